package com.lorvatix.ma_remote.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages come from the screen's own fragment list, which it may shrink or rebuild in place before
 * notifyDataSetChanged; tab titles are set on the tab bar by the screen.
 */
public class MusicTabPagerAdapter extends ChangedFragmentPagerAdapter {

    public MusicTabPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        // The parent takes the manager first. The list is passed on as given, not copied.
        super(fm, fragments);
    }
}
