/*
 * Connects LoanFragment's annotated fields and its click handler to the views of its inflated
 * layout, and undoes that on unbind. The constructor looks up each view by ID and stores it in the
 * fragment. The three tab views also get a debouncing click listener that forwards to
 * onViewClicked. Those three views are kept in fields so that unbind can detach their listeners
 * after clearing the fragment's references.
 */
package com.fl.bhl.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LoanFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private LoanFragment target;

  /**
   * Kept only so unbind can remove the click listener from this tab.
   */
  private View text01View;

  private View text02View;

  private View text03View;

  @UiThread
  public LoanFragment_ViewBinding(final LoanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the layout lacks the ID or the
    // view has another type.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The lookup and the cast are split because this view is needed twice: as the text01 field and
    // as the click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.text01, "field 'text01' and method 'onViewClicked'");
    target.text01 = Utils.castView(view, R.id.text01, "field 'text01'", TextView.class);
    text01View = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on a tab does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text02, "field 'text02' and method 'onViewClicked'");
    target.text02 = Utils.castView(view, R.id.text02, "field 'text02'", TextView.class);
    text02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text03, "field 'text03' and method 'onViewClicked'");
    target.text03 = Utils.castView(view, R.id.text03, "field 'text03'", TextView.class);
    text03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanFragment target = this.target;
    // A second unbind throws instead of running on a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.text01 = null;
    target.text02 = null;
    target.text03 = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listeners are removed so these views no longer call into the fragment after unbinding.
    text01View.setOnClickListener(null);
    text01View = null;
    text02View.setOnClickListener(null);
    text02View = null;
    text03View.setOnClickListener(null);
    text03View = null;
  }
}
