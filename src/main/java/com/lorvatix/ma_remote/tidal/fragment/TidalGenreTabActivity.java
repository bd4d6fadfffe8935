/*
 * Shows one genre as tabs, with one page for each kind of content the genre offers. onCreate sets
 * the layout, binds the views with ButterKnife, then builds the tabs, in that order, because
 * initView uses the bound tabLayout and viewPager. The tabs and the pager follow each other both
 * ways: swipes are forwarded to the tab strip by a page listener, and tab taps move the pager
 * through onTabSelect. onDestroy releases the bindings once.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.MusicTabPagerAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One TIDAL genre (the "tidalSummary" extra) in tabs: its playlists, albums and tracks, one tab for
 * each kind the genre offers, each page asking by the genre's path.
 */
public class TidalGenreTabActivity extends BaseCommonActivity implements OnTabSelectListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Filled only in initView, in the same order as the tab titles; the pager adapter gets this
     * list as its pages.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, since ButterKnife looks the views up in
        // this layout.
        initContentView(R.layout.fragment_genre_detail_tab);
        bind = ButterKnife.bind(this);
        initView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        // The extra is required: its fields are read on the next lines with no null check.
        TidalSummary tidalSummary = getIntent().getParcelableExtra("tidalSummary");
        String name = tidalSummary.getName();
        String path = tidalSummary.getPath();
        tvTitle.setTypeface(MainApplication.tf);
        tvTitle.setText(name);

        // Titles and pages are added together, so tab i shows page i.
        List<String> titles = new ArrayList<>();
        // Each kind appears only when the genre flags it. For example, a genre with playlists and
        // tracks but no albums gets two tabs: playlists at 0 and tracks at 1.
        if (tidalSummary.isHasPlaylists()) {
            titles.add(getString(R.string.library_segment_playlists));
            // Each page gets the genre name, the GENRES source, an empty string and the genre
            // path; albums and tracks also get 0.
            mFragments.add(TidalPlaylistFragment.newInstance(name, TidalConstants.GENRES, "", path));
        }
        if (tidalSummary.isHasAlbums()) {
            titles.add(getString(R.string.library_segment_albums));
            mFragments.add(TidalAlbumFragment.newInstance(name, TidalConstants.GENRES, "", path, 0));
        }
        if (tidalSummary.isHasTracks()) {
            titles.add(getString(R.string.library_segment_tracks));
            mFragments.add(TidalTracksFragment.newInstance(name, TidalConstants.GENRES, "", path, 0));
        }

        tabLayout.setTabSpaceEqual(true);
        // The title array has exactly one entry per fragment, because both lists grew in the same
        // branches.
        tabLayout.setTitle(titles.toArray(new String[0]));
        tabLayout.setOnTabSelectListener(this);
        viewPager.setAdapter(new MusicTabPagerAdapter(mFragments, getSupportFragmentManager()));
        // Passes every pager event to the tab strip, so the indicator tracks a swipe as it
        // happens.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        // Smooth-scrolls to the tapped tab's page; the page listener then echoes the selection
        // back to the tab strip.
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Tapping the tab that is already selected does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unbind to a single call; a second call to the binding's
        // unbind would throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
