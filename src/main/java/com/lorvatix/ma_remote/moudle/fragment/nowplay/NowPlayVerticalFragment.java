/*
 * Hosts the now-playing screen as a vertical ViewPager2 with two pages: playback controls at
 * position 0 and track details at position 1. On each update event it decides whether the user may
 * swipe between the pages. That choice depends on the default server's serial-number prefix, the
 * streaming source or channel selection, and the playback state. Until the first such event
 * arrives, the pager keeps ViewPager2's default of user input enabled.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.navigation.androidx.Style;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NowPlayVerticalFragment extends BaseFragment {
    /**
     * Bound in onCreateView and cleared on unbind, so it is valid only between onCreateView and
     * onDestroyView.
     */
    @BindView(R.id.vertical_viewpager)
    ViewPager2 verticalViewpager;
    private Unbinder mBinder;

    @Override
    protected void onCustomStyle(Style style) {
        style.setScreenBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before iniView sets the adapter on the pager. The event registration is
        // undone in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_now_play_vertical, container, false);
        mBinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        iniView();
        return view;
    }


    /**
     * This runs on the main thread, as it calls setUserInputEnabled on the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteViews(DevicesMessageEvent event) {
        // Every branch below either sets a computed value or disables swiping, so each update
        // event leaves the pager in a defined state.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            ServerInfo defaultServer = SPUtils.getDefaultServer(getContext());
            // The serial number must be longer than 2 characters. Its first two characters,
            // lowercased, choose between the two rules below; a two-character serial number
            // disables swiping.
            if (!ObjectUtils.isEmpty(defaultServer) && defaultServer.getSn().length() > 2) {
                String name = defaultServer.getSn().substring(0, 2);
                if (name.toLowerCase().contains("vb") || name.toLowerCase().contains("ub") || name.toLowerCase().contains("wb")) {
                    if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus)) {
                        String ma = MainApplication.ex2DacStatus.getStreaming_source();
                        // For these serials, swiping is allowed only when the streaming source is
                        // one of the three exact values and the player state is not "stop". Any
                        // other source, or a missing DAC status, disables it.
                        if (StringUtils.equals("network-ma", ma) || StringUtils.equals("network-ma-tidal", ma) || StringUtils.equals("network-ma-qobuz", ma)) {
                            String stop = MainApplication.ex2MpdStatus.getState();
                            verticalViewpager.setUserInputEnabled(!StringUtils.equals("stop", stop));
                        } else {
                            verticalViewpager.setUserInputEnabled(false);
                        }
                    } else {
                        verticalViewpager.setUserInputEnabled(false);
                    }
                } else {

                    if (MainApplication.mpd_currentsong != null) {
                        if (MainApplication.mpd_currentsong.getFile() != null) {
                            // For other serials, swiping needs a current song with a file, a
                            // channel selection of exactly "8" or "18", and a source type other
                            // than "vtuner". getSourcetype must not be null here.
                            if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "8") || StringUtils.equals(MainApplication.dacinfo.getChsel(), "18")) {
                                verticalViewpager.setUserInputEnabled(!MainApplication.mpd_currentsong.getSourcetype().equals("vtuner"));
                            } else {
                                verticalViewpager.setUserInputEnabled(false);
                            }
                        } else {
                            verticalViewpager.setUserInputEnabled(false);
                        }
                    } else {
                        verticalViewpager.setUserInputEnabled(false);
                    }
                }
            } else {
                verticalViewpager.setUserInputEnabled(false);
            }
        }
    }

    /**
     * Creates both pages once per view creation; the list order fixes the page positions.
     */
    private void iniView() {
        final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        NowPlayControlFragment nowPlayControlFragment = new NowPlayControlFragment();
        NowPlayTrackInfoFragment nowPlayTrackInfoFragment = new NowPlayTrackInfoFragment();
        fragmentArrayList.add(nowPlayControlFragment);
        fragmentArrayList.add(nowPlayTrackInfoFragment);
        ViewPagerAdapter viewPagerFragmentAdapter = new ViewPagerAdapter(getActivity(), fragmentArrayList);
        verticalViewpager.setAdapter(viewPagerFragmentAdapter);
        verticalViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregistering right after the parent's teardown, and before unbinding, stops events from
        // reaching a pager field that is about to become null.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (null != mBinder) {
            mBinder.unbind();
            mBinder = null;
        }
    }

    /**
     * Serves the pre-built fragments from the list by position, and the list size is the page
     * count.
     */
    class ViewPagerAdapter extends FragmentStateAdapter {

        /**
         * Position in this list is the page index, so createFragment(0) returns the control page.
         */
        private final ArrayList<Fragment> fragmentArrayList;

        public ViewPagerAdapter(FragmentActivity activity, ArrayList<Fragment> fragmentArrayList) {
            // Tied to this fragment's lifecycle and child FragmentManager, not the activity's.
            super(NowPlayVerticalFragment.this.getChildFragmentManager(), NowPlayVerticalFragment.this.getLifecycle());
            this.fragmentArrayList = fragmentArrayList;
        }

        @Override
        public Fragment createFragment(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentArrayList.size();
        }


    }

}
