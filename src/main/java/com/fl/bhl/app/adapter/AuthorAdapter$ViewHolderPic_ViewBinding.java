/*
 * Fills the seven view fields of AuthorAdapter.ViewHolderPic (the title, three image slots, time,
 * label and acthor views) from its row layout when ButterKnife.bind runs in the holder's
 * constructor, and nulls them in unbind. A lookup whose id is missing or whose view has another
 * type fails with an exception naming that field, so the layout must hold every id, img_pic2 and
 * img_pic3 included.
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

public class AuthorAdapter$ViewHolderPic_ViewBinding implements Unbinder {
  private AuthorAdapter.ViewHolderPic target;

  @UiThread
  public AuthorAdapter$ViewHolderPic_ViewBinding(AuthorAdapter.ViewHolderPic target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
    target.imgPic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'imgPic2'", ImageView.class);
    target.imgPic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'imgPic3'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.acthor = Utils.findRequiredViewAsType(source, R.id.acthor, "field 'acthor'", TextView.class);
  }

  /**
   * Clears every bound field so the holder keeps no view references; calling it again throws
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorAdapter.ViewHolderPic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgPic1 = null;
    target.imgPic2 = null;
    target.imgPic3 = null;
    target.tvTime = null;
    target.label = null;
    target.acthor = null;
  }
}
