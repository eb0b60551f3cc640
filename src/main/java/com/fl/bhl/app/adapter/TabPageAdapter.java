/*
 * Supplies a ViewPager with fragments and their tab titles from two lists that callers set
 * separately; entry i of titles labels page i of fragments.
 */
package com.fl.bhl.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages of fragments with a title each, in the same order.
 */
public class TabPageAdapter extends FragmentPagerAdapter {

    /**
     * Both lists start empty, so getCount is 0 until setFragments is called; titles needs at least
     * as many entries as fragments, or getPageTitle fails.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public TabPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(String[] titles) {
        setTitles(Arrays.asList(titles));
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
