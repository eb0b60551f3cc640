/*
 * Looks up each view by id in the decor view, or in a given root, and casts it to its field's
 * type; a missing view or one of another type throws, naming the field. Clicks are not wired here,
 * because ForGetActivity sets its own listeners. unbind nulls all four fields and rejects a second
 * call.
 */
package com.fl.bhl.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;

/**
 * Binds the back button, input fields and confirm button into ForGetActivity, and clears them
 * again.
 */
public class ForGetActivity_ViewBinding implements Unbinder {
  private ForGetActivity target;

  @UiThread
  public ForGetActivity_ViewBinding(ForGetActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetActivity_ViewBinding(ForGetActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForGetActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnConfirm = null;
  }
}
