package com.example.innovation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The two pages of the message screen (platform notices, my messages).
 */
public class MessagePageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mPages;

    public MessagePageAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        mPages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return mPages.get(position);
    }

    @Override
    public int getCount() {
        return mPages == null ? 0 : mPages.size();
    }
}
