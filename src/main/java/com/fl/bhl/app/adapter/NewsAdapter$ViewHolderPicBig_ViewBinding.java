/*
 * Looks up the five widgets of a big-picture news row by id in the given row view and assigns them
 * to the holder's fields. Each lookup fails with an exception that names the field if the id is
 * missing or holds another widget type.
 */
package com.fl.bhl.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;

public class NewsAdapter$ViewHolderPicBig_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolderPicBig target;

  @UiThread
  public NewsAdapter$ViewHolderPicBig_ViewBinding(NewsAdapter.ViewHolderPicBig target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.acthor = Utils.findRequiredViewAsType(source, R.id.acthor, "field 'acthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolderPicBig target = this.target;
    // A second call finds target already null and throws, so each binding unbinds once; the
    // reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPic1 = null;
    target.tvTime = null;
    target.label = null;
    target.acthor = null;
  }
}
