/*
 * Shows two swipeable tabs, a loan list and a card list, under a back button. initView builds both
 * fragments, gives each its tab title as a "name" argument and hands them to a TabPageAdapter. It
 * then binds the TabLayout to the ViewPager so the tabs follow the pages. The same initView also
 * sets the status-bar icon style and the back click, which leaves initListener empty.
 */
package com.fl.bhl.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.fl.bhl.app.view.fragment.MineCardFragment;
import com.fl.bhl.app.view.fragment.MineLoanFragment;

import java.util.ArrayList;
import java.util.List;

public class ApplyActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index 0 labels MineLoanFragment and index 1 labels MineCardFragment, so this order must
     * match the order fragments are added below.
     */
    private String[] mTabsTitle = {"急用钱", "信用卡"};
    private List<Fragment> fragments = new ArrayList<>();
    private TabPageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @ColorInt
    protected int getStatusBarColor() {
        //返回状态栏颜色
        return Color.WHITE;
    }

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
        MineLoanFragment mineLoanFragment = new MineLoanFragment();
        // Each fragment gets its own Bundle, so the two "name" arguments stay separate.
        Bundle bundle = new Bundle();
        bundle.putString("name", mTabsTitle[0]);
        mineLoanFragment.setArguments(bundle);
        MineCardFragment mineCardFragment = new MineCardFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("name", mTabsTitle[1]);
        mineCardFragment.setArguments(bundle2);
        fragments.add(mineLoanFragment);
        fragments.add(mineCardFragment);
        adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setTitles(mTabsTitle);
        // Titles and fragments go into the adapter before it reaches the pager, so the pager sees
        // both pages from the start.
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds its tabs from the pager's current adapter, so it has to come
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 is more than the two pages need, so once both fragments are created the
        // pager keeps them both instead of destroying the hidden one.
        viewPager.setOffscreenPageLimit(3);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initListener() {
    }


}
