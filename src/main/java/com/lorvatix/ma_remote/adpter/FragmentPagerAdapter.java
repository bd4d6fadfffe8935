package com.lorvatix.ma_remote.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages and titles come from two parallel lists that the screen refills in place before calling
 * notifyDataSetChanged. Pages are keyed by fragment rather than by index, so a fragment that moves
 * to another tab keeps its state and a fragment that was dropped is detached.
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    /**
     * The titles list must be at least as long as the fragments list, or getPageTitle throws.
     */
    private final List<String> mTitles;

    public FragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        // Both lists are kept as given, not copied, so the screen's in-place refills are seen
        // here.
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Fragment's hashCode is identity-based, so the id follows the fragment object rather than
        // its slot.
        return mFragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mFragments.indexOf(object);
        // POSITION_NONE makes the pager drop the page of a fragment no longer in the list.
        return index == -1 ? POSITION_NONE : index;
    }
}
