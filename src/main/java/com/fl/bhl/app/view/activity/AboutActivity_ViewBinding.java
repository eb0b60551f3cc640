/*
 * Links AboutActivity's back icon and text field to views found by id, and later releases them.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * a given root. findRequiredViewAsType checks that each view exists and has the expected class.
 * unbind nulls both fields and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.fl.bhl.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.avout1 = Utils.findRequiredViewAsType(source, R.id.avout, "field 'avout1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.avout1 = null;
  }
}
