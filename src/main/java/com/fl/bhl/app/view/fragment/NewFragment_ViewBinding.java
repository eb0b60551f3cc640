/*
 * Binds the seven NewFragment view fields to their views in a given root view and clears them
 * again on unbind.
 */
package com.fl.bhl.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;

public class NewFragment_ViewBinding implements Unbinder {
  private NewFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type makes the constructor throw,
   * naming the field in the message.
   */
  @UiThread
  public NewFragment_ViewBinding(NewFragment target, View source) {
    this.target = target;

    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", TextView.class);
    target.alllogo = Utils.findRequiredViewAsType(source, R.id.alllogo, "field 'alllogo'", LinearLayout.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFragment target = this.target;
    // A second unbind is refused with an exception, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, so later access to
    // them sees null.
    target.searchContent = null;
    target.rlSearch = null;
    target.logo = null;
    target.alllogo = null;
    target.msg = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
