/*
 * Fills the six view fields of AuthorAdapter.ViewHolder from the single-picture row layout when
 * ButterKnife.bind runs in the holder's constructor, and nulls them again in unbind. A missing id
 * or a view of another type makes the lookup fail with an exception naming the field, so the
 * layout must hold all six ids, layout_hot included.
 */
package com.fl.bhl.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;

public class AuthorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthorAdapter.ViewHolder target;

  @UiThread
  public AuthorAdapter$ViewHolder_ViewBinding(AuthorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.acthor = Utils.findRequiredViewAsType(source, R.id.acthor, "field 'acthor'", TextView.class);
  }

  /**
   * Single use: target is nulled before the fields, so any later call finds it null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.layoutHot = null;
    target.tvTime = null;
    target.label = null;
    target.acthor = null;
  }
}
