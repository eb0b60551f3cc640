/*
 * Binds MineEditActivity's views. Clicks on four of them (ivBack, baocun, allsix and allshengri)
 * go to the single target.onViewClicked, which receives the clicked view to tell them apart. The
 * other five fields are bound without listeners. Each clickable view is also kept in a private
 * field, so unbind can remove its listener after the target's fields are nulled.
 */
package com.fl.bhl.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineEditActivity_ViewBinding implements Unbinder {
  private MineEditActivity target;

  /**
   * Held only so unbind can detach the listener, since the target's own field is already null by
   * then.
   */
  private View ivBackView;

  private View baocunView;

  private View allsixView;

  private View allshengriView;

  @UiThread
  public MineEditActivity_ViewBinding(MineEditActivity target) {
    // Roots the lookup at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEditActivity_ViewBinding(final MineEditActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast for the field and reused for the listener. Either step
    // throws IllegalStateException if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops any click, on this or another debounced view, until the main
    // thread runs the re-enable it posts, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views get no listener; only their fields are set.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", TextView.class);
    target.shengri = Utils.findRequiredViewAsType(source, R.id.shengri, "field 'shengri'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baocun, "field 'baocun' and method 'onViewClicked'");
    target.baocun = Utils.castView(view, R.id.baocun, "field 'baocun'", Button.class);
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allsix, "field 'allsix' and method 'onViewClicked'");
    target.allsix = Utils.castView(view, R.id.allsix, "field 'allsix'", LinearLayout.class);
    allsixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allshengri, "field 'allshengri' and method 'onViewClicked'");
    target.allshengri = Utils.castView(view, R.id.allshengri, "field 'allshengri'", LinearLayout.class);
    allshengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.ivBack = null;
    target.head = null;
    target.nickname = null;
    target.phone = null;
    target.six = null;
    target.shengri = null;
    target.baocun = null;
    target.allsix = null;
    target.allshengri = null;

    // Removing the listeners stops the views holding these anonymous classes, which capture the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    allsixView.setOnClickListener(null);
    allsixView = null;
    allshengriView.setOnClickListener(null);
    allshengriView = null;
  }
}
