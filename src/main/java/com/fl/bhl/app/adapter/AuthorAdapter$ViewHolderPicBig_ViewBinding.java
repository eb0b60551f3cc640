/*
 * Fills the five view fields of AuthorAdapter.ViewHolderPicBig from its row layout when
 * ButterKnife.bind runs in the holder's constructor, and nulls them again in unbind. Each lookup
 * fails with an exception naming the field when the id is absent or the view has another type, so
 * the big-picture row layout must hold all five ids.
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

public class AuthorAdapter$ViewHolderPicBig_ViewBinding implements Unbinder {
  private AuthorAdapter.ViewHolderPicBig target;

  @UiThread
  public AuthorAdapter$ViewHolderPicBig_ViewBinding(AuthorAdapter.ViewHolderPicBig target,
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
    // Copying and then nulling target makes a second unbind throw instead of running twice.
    AuthorAdapter.ViewHolderPicBig target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPic1 = null;
    target.tvTime = null;
    target.label = null;
    target.acthor = null;
  }
}
