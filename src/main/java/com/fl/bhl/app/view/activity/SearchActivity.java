/*
 * Sets up a pager of three list fragments (news, card and loan), each given its own "type"
 * argument, with tab titles from mTabsTitle. Tapping tvSearch posts an EventMode on the default
 * EventBus carrying the typed text. The back button closes the screen.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.adapter.TabPageAdapter;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.mode.EventMode;
import com.fl.bhl.app.view.fragment.MineCollectionCardFragment;
import com.fl.bhl.app.view.fragment.MineCollectionLoanFragment;
import com.fl.bhl.app.view.fragment.MineCollectionNewsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索: the three list fragments in search mode; each search is sent to them as event 10002.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab titles, in the same order as the fragments added in initView: news, card, loan.
     */
    private String[] mTabsTitle = {"文章", "信用卡", "贷款"};
    /**
     * Filled once in initView and handed to TabPageAdapter together with the titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabPageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @ColorInt
    protected int getStatusBarColor() {
        //返回状态栏颜色
        return Color.WHITE;
    }

    /**
     * Color.WHITE has luminance 1.0, so the light-status-bar flag is chosen.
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
        // A non-empty "type" puts each fragment in search mode.
        MineCollectionNewsFragment newsFragment = new MineCollectionNewsFragment();
        Bundle bundle = new Bundle();
        // The values "article", "card" and "loan" go one to each fragment, and each fragment gets
        // its own Bundle.
        bundle.putString("type", "article");
        newsFragment.setArguments(bundle);
        MineCollectionCardFragment cardFragment = new MineCollectionCardFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "card");
        cardFragment.setArguments(bundle2);
        MineCollectionLoanFragment loanFragment = new MineCollectionLoanFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "loan");
        loanFragment.setArguments(bundle3);
        fragments.add(newsFragment);
        fragments.add(cardFragment);
        fragments.add(loanFragment);
        adapter = new TabPageAdapter(getSupportFragmentManager());
        adapter.setTitles(mTabsTitle);
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's page titles and keeps tab and
        // page selection in step.
        tabLayout.setupWithViewPager(viewPager);
        // All three pages stay loaded, so each one receives every search.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventMode mode = new EventMode();
                // 10002 is the event type for a search, and the text travels in the nickename
                // field. An empty box is still posted, as an empty string.
                mode.setType(10002);
                mode.setNickename(etSearch.getText().toString());
                // Only subscribers registered on the default bus at this moment receive the event.
                EventBus.getDefault().post(mode);
            }
        });
    }
}
