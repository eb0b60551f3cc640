/*
 * Butter Knife binding for MineFragment. It assigns the fragment's annotated view fields and
 * routes clicks from ten views to onViewClicked. The constructor looks up each view in source and
 * casts it to the field's type. It also keeps every click view in its own field, so unbind can
 * detach the listeners. unbind nulls the fragment's fields and listeners and throws if it is
 * called a second time.
 */
package com.fl.bhl.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Click views are kept here, including the three that have no field on the fragment, so their
   * listeners can be removed later.
   */
  private View xiugaiView;
  private View shenqingView;
  private View moneyView;
  private View allsoucangView;
  private View allmesView;
  private View allnumView;
  private View allsetView;
  private View alljiangView;
  private View alltuichuView;
  private View allpasswordView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source. The
   * quoted description names the field or method in that error.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // A view that needs both a field and a click handler is looked up once, then cast and stored
    // in both places.
    view = Utils.findRequiredView(source, R.id.xiugai, "field 'xiugai' and method 'onViewClicked'");
    target.xiugai = Utils.castView(view, R.id.xiugai, "field 'xiugai'", TextView.class);
    xiugaiView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shenqing, "field 'shenqing' and method 'onViewClicked'");
    target.shenqing = Utils.castView(view, R.id.shenqing, "field 'shenqing'", TextView.class);
    shenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money, "field 'money' and method 'onViewClicked'");
    target.money = Utils.castView(view, R.id.money, "field 'money'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.allsoucang, "field 'allsoucang' and method 'onViewClicked'");
    target.allsoucang = Utils.castView(view, R.id.allsoucang, "field 'allsoucang'", LinearLayout.class);
    allsoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allmes, "field 'allmes' and method 'onViewClicked'");
    target.allmes = Utils.castView(view, R.id.allmes, "field 'allmes'", LinearLayout.class);
    allmesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allnum, "field 'allnum' and method 'onViewClicked'");
    target.allnum = Utils.castView(view, R.id.allnum, "field 'allnum'", LinearLayout.class);
    allnumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allset, "field 'allset' and method 'onViewClicked'");
    target.allset = Utils.castView(view, R.id.allset, "field 'allset'", LinearLayout.class);
    allsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // alljiang, alltuichu and allpassword have only a click handler and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.alljiang, "method 'onViewClicked'");
    alljiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alltuichu, "method 'onViewClicked'");
    alltuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allpassword, "method 'onViewClicked'");
    allpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fragment's view fields are nulled first, then every listener is removed, so the views stop
   * referencing the fragment. Calling it again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.head = null;
    target.nickname = null;
    target.xiugai = null;
    target.phone = null;
    target.shenqing = null;
    target.money = null;
    target.lin = null;
    target.allsoucang = null;
    target.allmes = null;
    target.allnum = null;
    target.allset = null;

    xiugaiView.setOnClickListener(null);
    xiugaiView = null;
    shenqingView.setOnClickListener(null);
    shenqingView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
    allsoucangView.setOnClickListener(null);
    allsoucangView = null;
    allmesView.setOnClickListener(null);
    allmesView = null;
    allnumView.setOnClickListener(null);
    allnumView = null;
    allsetView.setOnClickListener(null);
    allsetView = null;
    alljiangView.setOnClickListener(null);
    alljiangView = null;
    alltuichuView.setOnClickListener(null);
    alltuichuView = null;
    allpasswordView.setOnClickListener(null);
    allpasswordView = null;
  }
}
