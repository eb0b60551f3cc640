package com.fl.bhl.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a URL into an ImageView.
 */
public class GlideUtil {

    public static void setImgUrl(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
