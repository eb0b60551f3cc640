/*
 * Links AdvertisementActivity's image, skip label and progress ring to views found by id, and
 * later releases them. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches a given root. findRequiredViewAsType checks that each view exists and
 * has the expected class. unbind nulls all three fields and forgets the target.
 */
package com.fl.bhl.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eralp.circleprogressview.CircleProgressView;
import com.fl.bhl.app.R;

public class AdvertisementActivity_ViewBinding implements Unbinder {
  private AdvertisementActivity target;

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.jump = Utils.findRequiredViewAsType(source, R.id.jump, "field 'jump'", TextView.class);
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress_view, "field 'circleProgressView'", CircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail fast instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.jump = null;
    target.circleProgressView = null;
  }
}
