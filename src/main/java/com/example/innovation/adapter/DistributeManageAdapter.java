package com.example.innovation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen, one fragment each. The list is kept as passed, so fragments the caller
 * adds later show after notifyDataSetChanged.
 */
public class DistributeManageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public DistributeManageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
