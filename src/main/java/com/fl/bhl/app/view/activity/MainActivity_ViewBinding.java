/*
 * The constructors set MainActivity's four tab fields from the layout, and unbind clears them
 * once. A second unbind throws, because target is nulled first.
 */
package com.fl.bhl.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;

/**
 * Binds the bottom-bar tabs into MainActivity, and clears them again.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or its view is not a
    // TextView.
    target.tabNew = Utils.findRequiredViewAsType(source, R.id.tab_new, "field 'tabNew'", TextView.class);
    target.tabCard = Utils.findRequiredViewAsType(source, R.id.tab_card, "field 'tabCard'", TextView.class);
    target.tabLoan = Utils.findRequiredViewAsType(source, R.id.tab_loan, "field 'tabLoan'", TextView.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNew = null;
    target.tabCard = null;
    target.tabLoan = null;
    target.tabMine = null;
  }
}
