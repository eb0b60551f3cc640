/*
 * Finds CardActivity's views in the decor view, or in a given root, and stores them in its fields.
 * It wires ivBack, leixing, dengji and more to target.onViewClicked through debounced listeners.
 * Each lookup throws if the id is missing or the view has another type, and the message names the
 * field. The four clickable views are also held here so unbind can remove their listeners.
 */
package com.fl.bhl.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which makes a second unbind throw.
   */
  private CardActivity target;

  /**
   * This and the next three views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View leixingView;

  private View dengjiView;

  private View moreView;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debounced listener ignores a click that arrives before the previous click's re-enable is
    // posted, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the one shared handler can tell which of the four
        // views was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leixing, "field 'leixing' and method 'onViewClicked'");
    target.leixing = Utils.castView(view, R.id.leixing, "field 'leixing'", LinearLayout.class);
    leixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dengji, "field 'dengji' and method 'onViewClicked'");
    target.dengji = Utils.castView(view, R.id.dengji, "field 'dengji'", LinearLayout.class);
    dengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ontext = Utils.findRequiredViewAsType(source, R.id.ontext, "field 'ontext'", TextView.class);
    target.oneimg = Utils.findRequiredViewAsType(source, R.id.oneimg, "field 'oneimg'", ImageView.class);
    target.twotext = Utils.findRequiredViewAsType(source, R.id.twotext, "field 'twotext'", TextView.class);
    target.twoimg = Utils.findRequiredViewAsType(source, R.id.twoimg, "field 'twoimg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails at this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references after unbind.
    target.ivBack = null;
    target.leixing = null;
    target.dengji = null;
    target.more = null;
    target.recyclerView = null;
    target.ontext = null;
    target.oneimg = null;
    target.twotext = null;
    target.twoimg = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    leixingView.setOnClickListener(null);
    leixingView = null;
    dengjiView.setOnClickListener(null);
    dengjiView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
