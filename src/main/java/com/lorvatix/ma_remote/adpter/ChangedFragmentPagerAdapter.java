package com.lorvatix.ma_remote.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages come from a fragment list the screen may change in place. Pages are keyed by fragment
 * rather than by index, so after notifyDataSetChanged a moved fragment is found again and a
 * removed one is detached.
 */
public class ChangedFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public ChangedFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The screen's list is kept as given, not copied, so changes the screen makes are seen
        // here after notifyDataSetChanged.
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
