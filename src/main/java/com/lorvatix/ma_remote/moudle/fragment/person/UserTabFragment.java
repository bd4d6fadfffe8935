/*
 * Builds the user tab page: a QMUITabSegment over a ViewPager with pages for My Music, TIDAL,
 * Qobuz and vTuner, where TIDAL and Qobuz appear only when AppPreferences holds a login for them.
 * The four page fragments are created once per view and reused whenever the parallel mFragments
 * and mTitles lists are rebuilt by initView or refreshView. EventBus events drive updates: a
 * user-tab event rebuilds the tabs, a device update posts message 204 to mHandler to refresh the
 * device name and icon, and online or offline events refresh the toolbar. Toolbar taps open the
 * device list, a control screen or an offline alert, and a hidden search button picks a search
 * screen from the tab count and the selected tab.
 */
package com.lorvatix.ma_remote.moudle.fragment.person;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.adpter.MusicTabPagerAdapter;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.DevicesActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.search.SearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.UserMyMusicFavoritesFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.UserQobuzFavoritesFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.UserTidalFavoritesFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.vtuner.UserVtunerFragment;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.qobuz.search.QobuzSearchActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.search.TidalSearchActivity;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.vtuner.search.RadioSearchActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserTabFragment extends BaseFragment implements OnTabSelectListener {
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_toolbar_devices_type)
    AppCompatImageView ivToolbarDevicesType;
    @BindView(R.id.devices_name)
    TextView devicesName;
    @BindView(R.id.iv_search)
    ImageButton ivSearch;
    @BindView(R.id.iv_control)
    ImageButton ivControl;
    @BindView(R.id.cl_devices)
    ConstraintLayout clDevices;

    /**
     * mTitles and mFragments are parallel: title i labels page i, so both lists must be edited
     * together and keep the same order.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    private MusicTabPagerAdapter musicTabPagerAdapter;
    /**
     * Login state cached by initView and refreshView; the search handler reads both fields to
     * decide which service sits at tab 1 or 2.
     */
    private TidalLoginInfo tidalLoginInfo;
    private QobuzLoginUser qobuzLoginInfo;
    private UserVtunerFragment mUserVtunerFragment;
    private UserMyMusicFavoritesFragment mUserMyMusicFavoritesFragment;
    private Unbinder mBinder;
    private String languageType;

    /**
     * One dialog is built per view and reused on every control tap made while no device is known.
     */
    private IosAlertDialog offLineDialog;
    private UserTidalFavoritesFragment mUserTidalFavoritesFragment;
    private UserQobuzFavoritesFragment mUserQobuzFavoritesFragment;

    private MpdCurrentSong mpdCurrentSong;
    private final String substringTrackName = "";
    private final String albumCover = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_person_tabbar, container, false);
        mBinder = ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        offLineDialog = new IosAlertDialog(getContext()).builder();
        // These four instances are reused by refreshView, so rebuilding the tabs does not create
        // new pages.
        mUserMyMusicFavoritesFragment = new UserMyMusicFavoritesFragment();
        mUserTidalFavoritesFragment = UserTidalFavoritesFragment.newInstance("TIDAL");
        mUserQobuzFavoritesFragment = UserQobuzFavoritesFragment.newInstance("Qobuz");
        mUserVtunerFragment = UserVtunerFragment.newInstance();
        initView();
        initData();
        return mView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        // Message 204 is posted only when device info exists; the handler then updates the device
        // name and mode icon.
        if (devicesMessageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            if (MainApplication.dacinfo != null) {
                mHandler.sendEmptyMessage(204);
            }
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_USER_TAB")) {
            Log.d("UserTabFragment", "callback: 更新我的 tab页");
            refreshView();
        } else if (devicesMessageEvent.getRecode().equals("KEY_SERVER_OFFLINE")) {
            // Offline and online events both call setOffLineInfo with the toolbar icon and name
            // views.
            ViewUtils.setOffLineInfo(getActivity(),ivToolbarDevicesType,devicesName);
        } else if (devicesMessageEvent.getRecode().equals("KEY_SERVER_ONLINE")) {
            ViewUtils.setOffLineInfo(getActivity(),ivToolbarDevicesType,devicesName);
        }
    }


    private void initView() {

        // Clearing first keeps a repeated call from adding duplicate pages.
        mFragments.clear();
        mTitles.clear();
        // All four pages are added and then pruned. For example, with no TIDAL login and a Qobuz
        // login, the result is My Music, Qobuz, vTuner: three tabs.
        mFragments.add(mUserMyMusicFavoritesFragment);

        mTitles.add(getResources().getString(R.string.tabbar_title_myMusic));
        mFragments.add(mUserTidalFavoritesFragment);
        mTitles.add("TIDAL");
        mFragments.add(mUserQobuzFavoritesFragment);
        mTitles.add("Qobuz");
        mFragments.add(mUserVtunerFragment);
        mTitles.add(getResources().getString(R.string.tabbar_title_vtuner));
        // The adapter is set before the pruning below, so notifyDataSetChanged runs after the
        // removals.
        musicTabPagerAdapter = new MusicTabPagerAdapter(mFragments, getChildFragmentManager());
        mViewPager.setAdapter(musicTabPagerAdapter);
        tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        if (null == tidalLoginInfo) {
            mFragments.remove(mUserTidalFavoritesFragment);
            // remove(Object) drops the first title equal to "TIDAL", which keeps the title list
            // matched to the page list.
            mTitles.remove("TIDAL");
            Log.d("UserTabFragment", "callback: tidal无数据");
        }
        qobuzLoginInfo = AppPreferences.getInstance().getQobuzLoginInfo();
        if (null == qobuzLoginInfo) {
            mFragments.remove(mUserQobuzFavoritesFragment);
            mTitles.remove("Qobuz");
            Log.d("UserTabFragment", "callback: qobuz无数据");
        }
        musicTabPagerAdapter.notifyDataSetChanged();
        initTab();
        // Tab 0 is always My Music, since that page is never removed.
        mTabSegment.selectTab(0);

    }

    /**
     * Rebuilds the lists in the same order as initView (My Music, TIDAL if logged in, Qobuz if
     * logged in, vTuner), so tab positions stay consistent with the search handler.
     */
    private void refreshView() {
        mTitles.clear();
        mFragments.clear();
        mFragments.add(mUserMyMusicFavoritesFragment);
        mTitles.add(getResources().getString(R.string.tabbar_title_myMusic));
        tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
        if (null != tidalLoginInfo) {

            Log.d("UserTabFragment", "callback: tidal无数据");
            mFragments.add(mUserTidalFavoritesFragment);
            mTitles.add("TIDAL");
        }
        qobuzLoginInfo = AppPreferences.getInstance().getQobuzLoginInfo();
        if (null != qobuzLoginInfo) {
            Log.d("UserTabFragment", "callback: qobuz无数据");
            mFragments.add(mUserQobuzFavoritesFragment);
            mTitles.add("Qobuz");
        }
        mFragments.add(mUserVtunerFragment);
        mTitles.add(getResources().getString(R.string.tabbar_title_vtuner));
        // Clears the existing tabs, because initTab only adds tabs and would otherwise append a
        // second set.
        mTabSegment.reset();
        initTab();
        musicTabPagerAdapter.notifyDataSetChanged();
        mTabSegment.selectTab(0);
    }


    private void initTab() {
        // One styled tab is added per entry of mTitles, in list order, with gray normal and dark
        // selected text anchored to the bottom center.
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setNormalColor(getActivity().getColor(R.color.text_lighter));
        builder.setSelectColor(getActivity().getColor(R.color.text_default));
        builder.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < mTitles.size(); i++)
            mTabSegment.addTab(builder.setText(mTitles.get(i)).build(getContext()));
        // 20dp, converted to pixels, serves as both the gap between tabs and the left and right
        // padding of the segment.
        int space = QMUIDisplayHelper.dp2px(getContext(), 20);
        mTabSegment.setItemSpaceInScrollMode(space);
        mTabSegment.setPadding(space, 0, space, 0);
        // Passing false keeps the tabs added above instead of taking titles from the adapter.
        mTabSegment.setupWithViewPager(mViewPager, false);

    }

    private void initData() {
        // With no device info at startup, the toolbar shows the offline state at once.
        if (null==MainApplication.dacinfo){
            ViewUtils.setOffLineInfo(getActivity(),ivToolbarDevicesType,devicesName);
        }
        clDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters rapid repeat taps so DevicesActivity is not started
                // twice.
                if (!SystemUtils.isFastDoubleClick()) {
                    Intent devicesintent = new Intent(getActivity(), DevicesActivity.class);
                    startActivity(devicesintent);
                }

            }
        });
        // The button is hidden, but its handler stays attached and takes effect if the button is
        // shown again.
        ivSearch.setVisibility(View.GONE);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite its name, this holds the tab count. My Music and vTuner are always
                // present, so 2 means no streaming login, 3 means one login and 4 means both; any
                // other count does nothing.
                int tabIndex = mTabSegment.getTabCount();
                //只有vtuner没有其他服务商登录
                if (tabIndex == 2) {
                    int currentItem = mTabSegment.getSelectedIndex();
                    switch (currentItem) {
                        case 0:
                            startActivity(new Intent(getActivity(), SearchActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(getActivity(), RadioSearchActivity.class));
                            break;
                    }

                    //只有一个服务商登录
                } else if (tabIndex == 3) {
                    int currentItem = mTabSegment.getSelectedIndex();
                    switch (currentItem) {
                        case 0:
                            startActivity(new Intent(getActivity(), SearchActivity.class));
                            break;
                        case 1:
                            if (null != qobuzLoginInfo) {
                                startActivity(new Intent(getActivity(), QobuzSearchActivity.class));
                            } else if (null != tidalLoginInfo) {
                                startActivity(new Intent(getActivity(), TidalSearchActivity.class));
                            }
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), RadioSearchActivity.class));
                            break;
                    }

                    //有二个服务商登录
                } else if (tabIndex == 4) {
                    int currentItem = mTabSegment.getSelectedIndex();
                    switch (currentItem) {
                        case 0:
                            startActivity(new Intent(getActivity(), SearchActivity.class));
                            break;
                        case 1:
                            if (null != tidalLoginInfo) {
                                startActivity(new Intent(getActivity(), TidalSearchActivity.class));
                            }
                            break;
                        case 2:
                            if (null != qobuzLoginInfo) {
                                startActivity(new Intent(getActivity(), QobuzSearchActivity.class));
                            }
                            break;
                        case 3:
                            startActivity(new Intent(getActivity(), RadioSearchActivity.class));
                            break;
                    }
                }
            }
        });
        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no device info, an alert with a single OK button is shown;
                // setCancelable(false) means it can only be closed with that button.
                if (null == MainApplication.dacinfo) {
                    offLineDialog.setGone()
                            .setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                } else {
                    // isDevicesElement1 chooses between the two control screens.
                    if (SystemUtils.isDevicesElement1(getActivity())) {
                        SystemUtils.startActivityTo(getActivity(), ControlActivity.class);
                    } else {
                        SystemUtils.startActivityTo(getActivity(), Ex2ControlActivity.class);
                    }

                }

            }
        });

    }


    @Override
    public void onDestroyView() {
        // Unlike PlaylistMoreFragment, this fragment's view teardown only unregisters from
        // EventBus and unbinds the views.
        EventBus.getDefault().unregister(this);
        if (null != mBinder) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onTabSelect(int index) {
        // The true flag scrolls the pager smoothly to the selected page.
        mViewPager.setCurrentItem(index, true);
    }

    @Override
    public void onTabReselect(int index) {

    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment, so handleMessage runs there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 204:
                    // The isAdded check skips the update when the fragment is detached, because
                    // getResources and getContext need an attached fragment.
                    if (isAdded()) {
                        devicesName.setTextColor(getResources().getColor(R.color.text_light));
                        //获取设备模式信息
                        ServerInfo serverInfo = SPUtils.getDefaultServer(getContext());
                        if (null != serverInfo) {
                            // Element1 devices show the server hostname; other devices show the
                            // service name from ex2DacStatus, and the old text stays when that
                            // name is empty.
                            if (SystemUtils.isDevicesElement1(getContext())) {
                                devicesName.setText(serverInfo.getHostname());
                            } else {
                                if (ObjectUtils.isNotEmpty(MainApplication.ex2DacStatus) && !StringUtils.isEmpty(MainApplication.ex2DacStatus.getServicename()))
                                    devicesName.setText(MainApplication.ex2DacStatus.getServicename());
                            }
                            // The mode icon is chosen from the server's serial number; when
                            // serverInfo is null, only the text color changes.
                            ViewUtils.setDevicesModeImg(ivToolbarDevicesType, serverInfo.getSn());
                            break;
                        }
                    }
            }
        }
    };

}
