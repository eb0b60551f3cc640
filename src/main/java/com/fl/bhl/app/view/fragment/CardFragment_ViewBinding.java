/*
 * Fills every bound field of a CardFragment from the views under source. It also attaches
 * debounced click listeners to eight of those views, each forwarding the clicked view to
 * onViewClicked. Each lookup is required, so construction throws if an id is missing or the view
 * has the wrong type. The eight clickable views are also kept in private fields, because unbind
 * needs them to detach the listeners after it has nulled the target's fields.
 */
package com.fl.bhl.app.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fl.bhl.app.R;
import com.fl.bhl.app.weight.NoscorGridview;
import com.fl.bhl.app.weight.NoscorListview;
import com.youth.banner.Banner;

/**
 * Binds CardFragment's fields to views found under source and routes clicks on cardmore, remore
 * and the six card-type tiles to onViewClicked. unbind undoes both.
 */
public class CardFragment_ViewBinding implements Unbinder {
  private CardFragment target;

  /**
   * This field and the seven below keep the clickable views apart from the target, so unbind can
   * still reach them after nulling the target's fields.
   */
  private View cardmoreView;

  private View remoreView;

  private View oneView;

  private View twoView;

  private View threeView;

  private View fourView;

  private View fiveView;

  private View sixView;

  /**
   * Only the two-argument form exists, so the caller must supply the root view to search.
   */
  @UiThread
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; it holds the found view only between lookup and
    // cast.
    View view;
    // Fields without click handlers use findRequiredViewAsType, which finds and casts in one step.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", Banner.class);
    target.chaxun = Utils.findRequiredViewAsType(source, R.id.chaxun, "field 'chaxun'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoscorGridview.class);
    target.oneimg = Utils.findRequiredViewAsType(source, R.id.oneimg, "field 'oneimg'", ImageView.class);
    target.onename = Utils.findRequiredViewAsType(source, R.id.onename, "field 'onename'", TextView.class);
    target.oneneng = Utils.findRequiredViewAsType(source, R.id.oneneng, "field 'oneneng'", TextView.class);
    target.twoimg = Utils.findRequiredViewAsType(source, R.id.twoimg, "field 'twoimg'", ImageView.class);
    target.twoname = Utils.findRequiredViewAsType(source, R.id.twoname, "field 'twoname'", TextView.class);
    target.twoneng = Utils.findRequiredViewAsType(source, R.id.twoneng, "field 'twoneng'", TextView.class);
    target.threeimg = Utils.findRequiredViewAsType(source, R.id.threeimg, "field 'threeimg'", ImageView.class);
    target.threename = Utils.findRequiredViewAsType(source, R.id.threename, "field 'threename'", TextView.class);
    target.fourimg = Utils.findRequiredViewAsType(source, R.id.fourimg, "field 'fourimg'", ImageView.class);
    target.fourname = Utils.findRequiredViewAsType(source, R.id.fourname, "field 'fourname'", TextView.class);
    target.fiveimg = Utils.findRequiredViewAsType(source, R.id.fiveimg, "field 'fiveimg'", ImageView.class);
    target.fivename = Utils.findRequiredViewAsType(source, R.id.fivename, "field 'fivename'", TextView.class);
    target.siximg = Utils.findRequiredViewAsType(source, R.id.siximg, "field 'siximg'", ImageView.class);
    target.sixname = Utils.findRequiredViewAsType(source, R.id.sixname, "field 'sixname'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoscorListview.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    // The view is looked up once and then cast, so the same object serves as the field, the
    // listener host and the stored reference. The error message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.cardmore, "field 'cardmore' and method 'onViewClicked'");
    target.cardmore = Utils.castView(view, R.id.cardmore, "field 'cardmore'", TextView.class);
    cardmoreView = view;
    // ButterKnife's DebouncingOnClickListener lets one click through, then ignores further clicks
    // on any debounced view until the main thread's next turn. A double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // remore repeats the cardmore pattern; onViewClicked, not the binding, decides that both open
    // the same screen.
    view = Utils.findRequiredView(source, R.id.remore, "field 'remore' and method 'onViewClicked'");
    target.remore = Utils.castView(view, R.id.remore, "field 'remore'", TextView.class);
    remoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six tile containers follow the same pattern. One and two are RelativeLayouts, and three
    // to six are LinearLayouts, matching the field types in CardFragment.
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", RelativeLayout.class);
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", RelativeLayout.class);
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four, "field 'four' and method 'onViewClicked'");
    target.four = Utils.castView(view, R.id.four, "field 'four'", LinearLayout.class);
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five, "field 'five' and method 'onViewClicked'");
    target.five = Utils.castView(view, R.id.five, "field 'five'", LinearLayout.class);
    fiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.six, "field 'six' and method 'onViewClicked'");
    target.six = Utils.castView(view, R.id.six, "field 'six'", LinearLayout.class);
    sixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title is bound last; the order does not matter because each lookup is independent.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target first and then clears it, so a second unbind sees null and throws instead
    // of clearing twice.
    CardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including title. A field added there must
    // also be added here.
    target.viewpager = null;
    target.chaxun = null;
    target.lin = null;
    target.gridview = null;
    target.oneimg = null;
    target.onename = null;
    target.oneneng = null;
    target.twoimg = null;
    target.twoname = null;
    target.twoneng = null;
    target.threeimg = null;
    target.threename = null;
    target.fourimg = null;
    target.fourname = null;
    target.fiveimg = null;
    target.fivename = null;
    target.siximg = null;
    target.sixname = null;
    target.listview = null;
    target.more = null;
    target.cardmore = null;
    target.remore = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.title = null;

    // The listeners are removed so the views no longer call into the target, and then the stored
    // references are dropped.
    cardmoreView.setOnClickListener(null);
    cardmoreView = null;
    remoreView.setOnClickListener(null);
    remoreView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    sixView.setOnClickListener(null);
    sixView = null;
  }
}
