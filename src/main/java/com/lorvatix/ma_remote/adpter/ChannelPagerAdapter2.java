/*
 * Feeds a ViewPager from a private copy of a fragment list that updateData can replace, keeping
 * pages whose fragment survives and swapping in the rest. getItemPosition, instantiateItem and
 * destroyItem cooperate through the FragmentManager passed in. A surviving fragment keeps or moves
 * to its new index. A new one is added straight into the container, and a dropped one is removed
 * directly. No adapter state is saved.
 */
package com.lorvatix.ma_remote.adpter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter2 extends FragmentStatePagerAdapter {


    /**
     * Filled with addAll, so later edits to the caller's list have no effect until updateData is
     * called.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private FragmentManager mFragmentManager;

    public ChannelPagerAdapter2(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragmentManager = fm;
        if (fragments == null) {
            return;
        }
        this.mFragments.addAll(fragments);
    }

    /**
     * 刷新Fragment
     */
    public void updateData(List<Fragment> fragments){
        // A null list is ignored and the current pages stay as they are.
        if (fragments == null) {
            return;
        }
        mFragments.clear();
        mFragments.addAll(fragments);
        notifyDataSetChanged();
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
    public int getItemPosition(Object object) {

        // Example: old list [A,B], new list [B,C]; attached B reports index 0 and is moved, while
        // A is missing and gets POSITION_NONE, so the pager destroys it.
        if (((Fragment) object).isAdded() && mFragments.contains(object))
            return mFragments.indexOf(object);
        else {
            return POSITION_NONE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent may return a fragment it already holds for this position, which after an
        // update can differ from the list entry.
        Fragment fragment =(Fragment) super.instantiateItem(container, position);

        Fragment fragment1 = mFragments.get(position);
        if (fragment == fragment1) {
            return fragment;
        }
        // 新加入的Fragment
        mFragmentManager.beginTransaction().add(container.getId(), fragment1).commitNowAllowingStateLoss();
        return fragment1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        if (mFragments.contains(fragment)){
            // 保留的Fragment，交给父类处理
            super.destroyItem(container, position, (Fragment)object);
        }else {
            // 移除的Fragment，直接从FragmentManager中移除
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager stores no saved fragment states for this adapter.
        return null;
    }
}
