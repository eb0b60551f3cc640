/*
 * Overrides getLayoutId, initView and initListener from BaseActivity. initView sets the status bar
 * icon style, then fills a TabPageAdapter with a card fragment and a loan fragment in the order of
 * mTabsTitle. The tab bar takes its titles from the pager's adapter, and the back button finishes
 * the activity.
 */
package com.fl.bhl.app.view.activity;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.TabPageAdapter;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.view.fragment.InviteCardFragment;
import com.fl.bhl.app.view.fragment.InviteLoanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请明细: the card and loan records of the user's invites in two tabs.
 */
public class InviteListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index i is the title of fragments.get(i), so the two must keep the same length and order.
     */
    private String[] mTabsTitle = {"信用卡", "贷款"};
    private List<Fragment> fragments = new ArrayList<>();
    private TabPageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_list;
    }

    @ColorInt
    protected int getStatusBarColor() {
        //返回状态栏颜色
        return Color.WHITE;
    }

    /**
     * Luminance of 0.5 or more counts as light. White at 1.0 passes, so the status bar icons turn
     * dark.
     */
    protected boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    @Override
    protected void initView() {
        if (isLightColor(getStatusBarColor())) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        // An empty user id lists the records of all invited users.
        fragments.add(InviteCardFragment.newInstance(""));
        // This is added second to match the second title, 贷款.
        fragments.add(InviteLoanFragment.newInstance(""));
        adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setTitles(mTabsTitle);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // The adapter is set on the pager first, because the tab bar reads its page titles from
        // it.
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, any limit of 1 or more keeps both fragments alive, so 3 changes
        // nothing beyond that.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the screen and returns to the previous activity on the back stack.
                finish();
            }
        });
    }
}
