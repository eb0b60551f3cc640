/*
 * Looks up the seven widgets of a three-picture news row by id and assigns them to the holder:
 * title, three images, time, label and the acthor text. Unbind clears the same seven fields.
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

public class NewsAdapter$ViewHolderPic_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolderPic target;

  @UiThread
  public NewsAdapter$ViewHolderPic_ViewBinding(NewsAdapter.ViewHolderPic target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field in the quoted text if the inflated
    // layout lacks that id or holds another widget type there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgPic1 = Utils.findRequiredViewAsType(source, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
    target.imgPic2 = Utils.findRequiredViewAsType(source, R.id.img_pic2, "field 'imgPic2'", ImageView.class);
    target.imgPic3 = Utils.findRequiredViewAsType(source, R.id.img_pic3, "field 'imgPic3'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.acthor = Utils.findRequiredViewAsType(source, R.id.acthor, "field 'acthor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolderPic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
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
