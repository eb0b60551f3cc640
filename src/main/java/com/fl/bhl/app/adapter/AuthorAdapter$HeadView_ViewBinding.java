/*
 * Binds the banner view of AuthorAdapter.HeadView by id when ButterKnife.bind runs in the header
 * holder's constructor, and clears it again on unbind.
 */
package com.fl.bhl.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;
import com.youth.banner.Banner;

public class AuthorAdapter$HeadView_ViewBinding implements Unbinder {
  private AuthorAdapter.HeadView target;

  @UiThread
  public AuthorAdapter$HeadView_ViewBinding(AuthorAdapter.HeadView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", Banner.class);
  }

  /**
   * Works once: target is nulled before the field, so a second call finds it null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorAdapter.HeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
