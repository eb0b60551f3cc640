/*
 * Finds the carousel widget in a header row's view and stores it in the holder's viewPager field,
 * and unbind clears that field again; unbind may run only once, because it throws when the stored
 * holder is already gone.
 */
package com.fl.bhl.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;
import com.youth.banner.Banner;

public class NewsAdapter$HeadView_ViewBinding implements Unbinder {
  private NewsAdapter.HeadView target;

  @UiThread
  public NewsAdapter$HeadView_ViewBinding(NewsAdapter.HeadView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.HeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
