/*
 * Pages through a list of fragments supplied by the caller, using the page position directly as
 * the list index and the list size as the page count. The list is held by reference, so the
 * caller's later changes to it show through.
 */
package com.caltavio.gts.ui.adapter.workbench;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CurriculumnViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public CurriculumnViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
