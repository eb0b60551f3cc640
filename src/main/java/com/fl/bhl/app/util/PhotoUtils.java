/*
 * Starts the gallery, camera and crop screens with startActivityForResult. Their results come back
 * to the caller's onActivityResult under the given request codes. The camera and crop targets are
 * kept in static fields so the caller can read them once the result arrives, and each new call
 * overwrites the previous value. getImageAbsolutePath then turns the returned URI into a file
 * path.
 */
package com.fl.bhl.app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Picks a picture from the gallery or the camera and crops it to a square.
 */
public class PhotoUtils {

    /** Where the camera writes its picture. */
    public static Uri imageUriFromCamera;
    /** Where the crop writes its result. */
    public static Uri cropImageUri;

    public static void openLocalImage(Activity activity, int requestCode) {
        // The gallery returns the picked image's content URI in the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCameraImage(Activity activity, int requestCode) {
        // An empty MediaStore image row is inserted first, so the camera gets a content URI to
        // write its full-size picture to.
        imageUriFromCamera = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropImage(Activity activity, Uri source, int requestCode) {
        // The millisecond timestamp gives each crop its own file, for example crop_<millis>.jpg in
        // the external cache dir.
        cropImageUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
        // If no installed app handles this action, startActivityForResult throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        // This lets the crop app read the source content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // An aspect ratio of 1:1 with a 300 by 300 pixel output gives the square crop.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // With no bitmap in the result, the crop app writes the JPEG to cropImageUri, and the
        // caller reads it from there.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file path behind a file: or content: URI. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // A file: URI already carries the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other URIs are resolved by querying the MediaStore DATA column. The first row's value is
        // the path; with no cursor or no row the result is null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
