/*
 * Feeds a ViewPager from a fragment list and a parallel title list, where title i belongs to
 * fragment i. Both lists are kept by reference, so later changes the caller makes to them show up
 * here.
 */
package com.lorvatix.ma_remote.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    //用于存放每个fragment对应的标题
    private ArrayList<String> mChannels;

    public ChannelPagerAdapter(List<Fragment> fragments, ArrayList<String> channels, FragmentManager fm) {
        super(fm);
        //把fragments中的值传给 mFragments
        mFragments = fragments == null ? new ArrayList<>() : fragments;
        //把channels中的值传给 mChannels
        mChannels = channels == null ? new ArrayList<>() : channels;
    }

    @Override
    public Fragment getItem(int i) {
        //返回对应的Fragment
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        //获取对应的fragment个数
        return mFragments.size();
    }

    //获取对应的标题
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if fewer titles than fragments were supplied.
        return mChannels.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every fragment makes the pager drop and rebuild all pages on
        // each notifyDataSetChanged.
        return POSITION_NONE;
    }

}
