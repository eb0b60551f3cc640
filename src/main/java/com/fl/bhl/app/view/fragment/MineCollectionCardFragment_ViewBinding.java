/*
 * Assigns the fragment's recyclerView and refreshLayout from views found by id under the root
 * view, and clears them in unbind. The lookups are required and typed, so a layout without either
 * id, or with a different view class, fails while binding.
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

public class MineCollectionCardFragment_ViewBinding implements Unbinder {
  private MineCollectionCardFragment target;

  @UiThread
  public MineCollectionCardFragment_ViewBinding(MineCollectionCardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionCardFragment target = this.target;
    // Only the first unbind succeeds; target is set to null, so a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
