/*
 * Builds a streaming screen with a tab strip over a ViewPager, holding a TIDAL home page at index
 * 0 and a Qobuz home page at index 1, under a toolbar with device name, search and control
 * buttons. onCreateView binds the views, registers with EventBus and then runs initView, which
 * creates the pages, the adapter, the tabs and the click listeners. The search button's visibility
 * and target depend on selectPage and on the TIDAL and Qobuz logins read from AppPreferences.
 * These are rechecked on tab selection, in onResume and on a KEY_ID_STATUS_REPLACE_QOBUZ event.
 * Device events either post message 204 to mHandler to redraw the device name and icon, or switch
 * the toolbar to its offline look.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.adpter.ChangedFragmentPagerAdapter;
import com.lorvatix.ma_remote.adpter.StreamTabPagerAdapter;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.DevicesActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.qobuz.search.QobuzSearchActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.search.TidalSearchActivity;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StreamTabFragment extends BaseFragment {

    @BindView(R.id.iv_toolbar_devices_type)
    AppCompatImageView ivToolbarDevicesType;
    @BindView(R.id.devices_name)
    TextView devicesName;
    @BindView(R.id.cl_devices)
    ConstraintLayout clDevices;
    @BindView(R.id.iv_search)
    ImageButton ivSearch;
    @BindView(R.id.iv_control)
    ImageButton ivControl;
    @BindView(R.id.tab_layout)
    QMUITabSegment tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private final String substringTrackName = "";
    private TidalLoginInfo mTidalLoginInfo;

    private final String albumCover = "";

    private ChangedFragmentPagerAdapter mFragmentPagerAdapter;
    private StreamTabPagerAdapter streamTabPagerAdapter;
    private TidalHomeFragment tidalHomeFragment;
    private QobuzHomeFragment qobuzHomeFragment;
    private MpdCurrentSong mpdCurrentSong;
    private Unbinder bind;
    private QobuzLoginUser mQobuzLoginUser;
    /**
     * Index of the current tab: 0 means TIDAL and any other value means Qobuz. It starts at 0 and
     * changes only in onTabSelected.
     */
    private int selectPage;

    /**
     * Built once in initView and shown again on each control tap while no DAC info is present.
     */
    private IosAlertDialog offLineDialog;
    // refreshes the device name and type icon in the toolbar
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 204:
                    // Required because the message may arrive after the fragment has detached, and
                    // getResources would then throw.
                    if (isAdded()) {
                        devicesName.setTextColor(getResources().getColor(R.color.text_light));
                        ServerInfo mServerInfo = SPUtils.getDefaultServer(getContext());
                        if (mServerInfo != null) {
                            // On Element1 devices the saved server's hostname is shown. On other
                            // devices the ex2 service name is shown only when it is non-empty, so
                            // otherwise the old text stays. The icon is set from the serial number
                            // in either case.
                            if (SystemUtils.isDevicesElement1(getContext())) {
                                devicesName.setText(mServerInfo.getHostname());
                            } else if (ObjectUtils.isNotEmpty(MainApplication.ex2DacStatus)
                                    && !StringUtils.isEmpty(MainApplication.ex2DacStatus.getServicename())) {
                                devicesName.setText(MainApplication.ex2DacStatus.getServicename());
                            }
                            ViewUtils.setDevicesModeImg(ivToolbarDevicesType, mServerInfo.getSn());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Kept parallel with mTitles, so index i of each list describes the same page. The adapter
     * reads this list and initTab reads the titles.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stream_tabbar, container, false);
        // Views must be bound before registering and before initView, because event handlers and
        // initView both touch the bound fields.
        bind = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initView();
        return rootView;
    }

    /**
     * Runs on the main thread. Both logins are reloaded on every event before the recode is
     * checked, so even an unmatched recode refreshes the cached logins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        mTidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        mQobuzLoginUser = AppPreferences.getInstance().getQobuzLoginInfo();
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            // The name and icon are redrawn only when DAC info exists; otherwise the event changes
            // nothing on screen.
            if (MainApplication.getDacinfo() != null) {
                mHandler.sendEmptyMessage(204);
            }
        } else if (event.getRecode().equals("KEY_SERVER_OFFLINE")) {
            ViewUtils.setOffLineInfo(getActivity(), ivToolbarDevicesType, devicesName);
        } else if (event.getRecode().equals("KEY_ID_STATUS_REPLACE_QOBUZ")) {
            // Same visibility rule as onTabSelected and onResume: for tab 0 the TIDAL login is
            // checked, for any other tab the Qobuz login.
            if (selectPage == 0) {
                if (mTidalLoginInfo != null) {
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    ivSearch.setVisibility(View.GONE);
                }
            } else {
                if (mQobuzLoginUser != null) {
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    ivSearch.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initView() {
        offLineDialog = new IosAlertDialog(getContext()).builder();
        if (MainApplication.dacinfo == null) {
            ViewUtils.setOffLineInfo(getActivity(), ivToolbarDevicesType, devicesName);
        }
        tidalHomeFragment = new TidalHomeFragment();
        qobuzHomeFragment = new QobuzHomeFragment();

        // The initial search visibility assumes tab 0, the TIDAL page, is showing.
        mTidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        if (mTidalLoginInfo != null) {
            ivSearch.setVisibility(View.VISIBLE);
        } else {
            ivSearch.setVisibility(View.GONE);
        }
        // These lists are fields that outlive the view, so clearing them keeps a recreated view
        // from duplicating pages and tabs.
        mFragments.clear();
        mTitles.clear();
        mFragments.add(tidalHomeFragment);
        mTitles.add("TIDAL");

        mQobuzLoginUser = AppPreferences.getInstance().getQobuzLoginInfo();
        if (mQobuzLoginUser != null) {
            // The Qobuz token is copied to MainApplication only when logged in, but the stored
            // password is copied either way.
            MainApplication.setQobuz_user_auth_token(mQobuzLoginUser.getUser_auth_token());
        }
        MainApplication.setQobuz_user_password((String) SPUtils.get(getContext(), "QOBUZ_USER_PASSWORD", ""));
        mFragments.add(qobuzHomeFragment);
        mTitles.add("Qobuz");

        // The child fragment manager is used because the pages are nested inside this fragment.
        mFragmentPagerAdapter = new ChangedFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(mFragmentPagerAdapter);
        initTab();

        // The tab listener is added later, so this call does not run onTabSelected, and selectPage
        // keeps its current value.
        tabLayout.selectTab(0);


        clDevices.setOnClickListener(view -> {
            // Debounces the tap so rapid taps do not open DevicesActivity twice.
            if (!SystemUtils.isFastDoubleClick()) {
                Intent intent = new Intent(getActivity(), DevicesActivity.class);
                startActivity(intent);
            }
        });
        ivSearch.setOnClickListener(view -> {
            // When the matching login is missing, the tap does nothing; the button is hidden in
            // that state anyway.
            if (selectPage > 0) {
                if (mQobuzLoginUser != null) {
                    Intent intent = new Intent(getActivity(), QobuzSearchActivity.class);
                    startActivity(intent);
                }
            } else {
                if (mTidalLoginInfo != null) {
                    Intent intent = new Intent(getActivity(), TidalSearchActivity.class);
                    startActivity(intent);
                }
            }
        });

        ivControl.setOnClickListener(view -> {
            // With no DAC info an alert is shown instead of navigating. Otherwise Element1 devices
            // open ControlActivity and all others open Ex2ControlActivity.
            if (MainApplication.dacinfo == null) {
                offLineDialog
                        .setGone()
                        .setCancelable(false)
                        .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                        .setPositiveButton(getResources().getString(R.string.public_oK), null)
                        .show();
            } else {
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    SystemUtils.startActivityTo(getActivity(), ControlActivity.class);
                } else {
                    SystemUtils.startActivityTo(getActivity(), Ex2ControlActivity.class);
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Stored first so the search click and the event handler act on the tab now
                // showing.
                selectPage = index;
                if (index == 0) {
                    if (mTidalLoginInfo != null) {
                        ivSearch.setVisibility(View.VISIBLE);
                    } else {
                        ivSearch.setVisibility(View.GONE);
                    }
                } else {
                    if (mQobuzLoginUser != null) {
                        ivSearch.setVisibility(View.VISIBLE);
                    } else {
                        ivSearch.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    private void initTab() {
        QMUITabBuilder builder = tabLayout.tabBuilder();
        builder.setNormalColor(getActivity().getColor(R.color.text_lighter))
                .setSelectColor(getActivity().getColor(R.color.text_default))
                .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < mTitles.size(); i++) {
            tabLayout.addTab(builder.setText(mTitles.get(i))
                    .build(getContext()));
        }
        // 20dp is converted to pixels once and used both for the gap between tabs and for the
        // strip's left and right padding.
        int leftRightSpace = QMUIDisplayHelper.dp2px(getContext(), 20);
        tabLayout.setItemSpaceInScrollMode(leftRightSpace);
        tabLayout.setPadding(leftRightSpace, 0, leftRightSpace, 0);
        // Runs after the tabs are added, linking tab taps to page changes and page swipes to the
        // selected tab.
        tabLayout.setupWithViewPager(viewPager, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logins are reread on each resume, so a login or logout made in another screen while this
        // one was paused updates the search button.
        TidalLoginInfo mTidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        QobuzLoginUser mQobuzLoginUser = AppPreferences.getInstance().getQobuzLoginInfo();
        this.mTidalLoginInfo = mTidalLoginInfo;
        this.mQobuzLoginUser = mQobuzLoginUser;
        if (selectPage == 0) {
            if (mTidalLoginInfo != null) {
                ivSearch.setVisibility(View.VISIBLE);
            } else {
                ivSearch.setVisibility(View.GONE);
            }
        } else {
            if (mQobuzLoginUser != null) {
                ivSearch.setVisibility(View.VISIBLE);
            } else {
                ivSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered first, so no event can reach handlers that touch views after they are
        // cleared below.
        EventBus.getDefault().unregister(this);
        // The Unbinder is nulled after use because a second unbind call throws.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

}
