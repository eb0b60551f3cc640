/*
 * Wires the fragment's rv and refreshLayout fields to the views with those ids under the given
 * root view. It uses ButterKnife's findRequiredViewAsType, which fails straight away if an id is
 * missing or has another view type. unbind clears both fields.
 */
package com.fl.bhl.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteCardFragment_ViewBinding implements Unbinder {
  private InviteCardFragment target;

  @UiThread
  public InviteCardFragment_ViewBinding(InviteCardFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCardFragment target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
