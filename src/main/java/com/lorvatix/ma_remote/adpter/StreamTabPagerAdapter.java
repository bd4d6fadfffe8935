/*
 * Serves the streaming-tab pages by index from the fragment list it was given. It keeps that list
 * reference, and with the default position-based item ids, a fragment already created for a
 * position is reused rather than fetched again.
 */
package com.lorvatix.ma_remote.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the streaming tab, one fragment per service.
 */
public class StreamTabPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public StreamTabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
