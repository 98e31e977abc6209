/*
 * Supplies a ViewPager with the fragments from the given list, one page per entry, in list order.
 */
package com.caltavio.gts.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器: 按顺序展示给定的 Fragment
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so pages follow later changes to this list once the pager is told that
     * its data has changed.
     */
    private final List<Fragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        // With this behavior only the visible page's fragment reaches the resumed state; the other
        // pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
