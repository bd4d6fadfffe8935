/*
 * Runs the music library screen: a QMUI tab bar linked to a ViewPager of category sub-fragments, a
 * toolbar with the device name and icon, and buttons for search, device list and playback control.
 * It is registered as the MyMusicView with MainApplication.getMyMusicUtils(), and its callbacks
 * store a pending action in the shared type field before asking MPDControl for a track list. The
 * list comes back later as a DevicesMessageEvent on EventBus, where refershFavoriteView picks the
 * action by type and then resets type to 0. The EventBus registration is made in onCreateView and
 * released in onDestroyView, so the two calls stay paired.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.adpter.FragmentPagerAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.dbmanage.FavoritesAlbumManage;
import com.lorvatix.ma_remote.dbmanage.FavoritesTrackManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.DevicesActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.search.SearchActivity;
import com.lorvatix.ma_remote.moudle.view.MyMusicView;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.PlaylistPinyinComparator;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MyMusicView: the favorites methods act at once, while the playlist and folder methods
 * only set type and start a request whose reply is handled in refershFavoriteView.
 */
public class MyMusicTabFragment extends BaseFragment implements MyMusicView {

    /**
     * ButterKnife fills these bound views in onCreateView, and they hold values only between bind
     * and unbind.
     */
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.contentViewPager)
    ViewPager mViewPager;
    /**
     * The nine sub-fragments are created once in initView; refreshTab reuses the same instances
     * and only changes which of them appear in mFragments.
     */
    private AlbumFragment mAlbumFragment;
    private ArtistFragment mArtistFragment;
    private TrackFragment mTrackFragment;
    private GenreFragment mGenreFragment;
    private ComposerFragment mComposerFragment;
    private PerformerFragment mPerformerFragment;
    private DateFragment mDateFragment;
    private LabelFragment mLabelFragment;
    private StoragePathFragment mStoragePathFragment;
    private FragmentPagerAdapter mFragmentPagerAdapter;
    @BindView(R.id.iv_toolbar_devices_type)
    AppCompatImageView ivToolbarDevicesType;
    @BindView(R.id.devices_name)
    TextView devicesName;
    private float startX;
    private float startY;

    // 离线提示会话框
    private IosAlertDialog offLineDialog;

    @BindView(R.id.iv_search)
    ImageButton ivSearch;
    @BindView(R.id.iv_control)
    ImageButton ivControl;
    @BindView(R.id.cl_devices)
    ConstraintLayout clDevices;

    private AlertDialog updateMusicAlertDialog;//更新数据库提示

    private IosAlertDialog updateResult;//提示扫描结束，并提示还有多少首歌

    /**
     * Kept so onDestroyView can release the bindings; it is set to null afterwards so a second
     * release does nothing.
     */
    private Unbinder mBinder;

    /**
     * mFragments and mTitles run in parallel: index i of each describes the same tab, and both the
     * adapter and initTab read them, so they must always be filled together and in the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * A single slot for every pending request: whichever reply is handled next uses the value set
     * last, and after handling it is set back to 0, which matches no branch.
     */
    private int type = 0; //1 nextSong ---- 2 endSong ---- 3 多个播放列表选择添加至 ---- 4 顺序播放文件夹 ---- 5 随机播放文件夹

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_mymusic_tabbar, container, false);
        // Binding must come before initView, which sets listeners on the bound views.
        mBinder = ButterKnife.bind(this, view);
        // Paired with the unregister call in onDestroyView; EventBus throws if the same subscriber
        // is registered twice without an unregister in between.
        EventBus.getDefault().register(this);
        // Gives the shared music helper this fragment as its view, so the MyMusicView callbacks
        // below reach this instance.
        MainApplication.getMyMusicUtils().setMyMusicView(this);
        // Shown by the control button when no device information is available.
        offLineDialog = new IosAlertDialog(getContext()).builder();
        updateMymusicDialog();
        initView();
        return view;
    }

    /**
     * Runs on the main thread and dispatches on the event's recode string; getRecode() must not be
     * null, because each branch calls equals on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            if (MainApplication.dacinfo != null) {
                // The toolbar refresh goes through mHandler as message 204 instead of updating the
                // views here.
                mHandler.sendEmptyMessage(204);
                // 检查 `udisk_status` 是否大于 0
                if (MainApplication.dacinfo.getUdisk_status()>0){
                    // The udisk and nas status checks only write log lines.
                    Log.d("Navigation","udisk_status值: "+MainApplication.dacinfo.getUdisk_status());
                }
                if (MainApplication.dacinfo.getNas_status()>0){
                    Log.d("Navigation","nas_status值: "+MainApplication.dacinfo.getNas_status());
                }

            }
        } else if (event.getRecode().equals("KEY_ID_STATUS_UPDATE")) {

        } else if (event.getRecode().equals("KEY_IS_CHANGE_MUSIC_TAB")) {
            // Rebuilds the tab list from the saved display preference.
            refreshTab();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_ALBUM_DETAIL_PROGRESS")) {
            // Reply for an album request: the list is used in the order received, with no sort,
            // and types 4 and 5 have no branch here.
            ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList = event.getMpdAlbumDetailBeanList();
            // Example: nextOrEndSong(id, 1) sets type to 1, so this reply goes to
            // MPDControl.nextSong; with type 3 the list is passed to AddDisplayActivity instead.
            if (type == 1) {
                MPDControl.nextSong(getContext(), mpdAlbumDetailBeanList);
            } else if (type == 2) {
                MPDControl.endSong(getContext(), mpdAlbumDetailBeanList);
            } else if (type == 3) {//多个播放列表选择添加至
                Intent intent = new Intent(getActivity(), AddDisplayActivity.class);
                intent.putParcelableArrayListExtra("mpdAlbumDetailBeans", mpdAlbumDetailBeanList);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
            // Reset even when no branch matched, so a later reply nobody asked for does nothing.
            type = 0;
        } else if (event.getRecode().equals("KEY_ID_REQUEST_ALL_TRACK_FOLDER")) {
            // Reply for a folder request: the tracks arrive as JSON text, and a null or empty
            // string skips all work, though type is still reset below.
            String content = event.getContent();
            if (!TextUtils.isEmpty(content)) {
                // Parsed into beans and sorted with PlaylistPinyinComparator before any action, so
                // queued or played folders follow that order.
                ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList = GsonUtil.jsonToList(content, MpdAlbumDetailBean.class);
                Collections.sort(mpdAlbumDetailBeanList, new PlaylistPinyinComparator());
                if (type == 1) {
                    MPDControl.nextSong(getContext(), mpdAlbumDetailBeanList);
                } else if (type == 2) {
                    MPDControl.endSong(getContext(), mpdAlbumDetailBeanList);
                } else if (type == 3) {//多个播放列表选择添加至
                    Intent intent = new Intent(getActivity(), AddDisplayActivity.class);
                    intent.putParcelableArrayListExtra("mpdAlbumDetailBeans", mpdAlbumDetailBeanList);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                } else if (type == 4) {//播放该文件夹目录下所有歌曲
                    // Types 4 and 5, sequential and random folder playback, are handled only in
                    // this folder branch.
                    MPDControl.playAllFolder(getContext(), mpdAlbumDetailBeanList);
                } else if (type == 5) {//随机播放该文件夹目录下所有歌曲
                    MPDControl.playAllFolderRandom(getContext(), mpdAlbumDetailBeanList);
                }
            }
            type = 0;
        } else if (event.getRecode().equals("KEY_SERVER_OFFLINE")) {
            // The offline and online events both go through ViewUtils.setOffLineInfo with the
            // toolbar icon and name views.
            ViewUtils.setOffLineInfo(getActivity(), ivToolbarDevicesType, devicesName);
        } else if (event.getRecode().equals("KEY_SERVER_ONLINE")) {
            ViewUtils.setOffLineInfo(getActivity(), ivToolbarDevicesType, devicesName);
        }
    }

    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates the
     * fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 204 is the only code handled; any other what value is ignored.
            if (msg.what == 204) {
                // After unbind the bound views are null, so this guard covers a message that
                // arrives after onDestroyView.
                if (devicesName != null) {
                    devicesName.setTextColor(getResources().getColor(R.color.text_light));
                    // With no default server saved, only the text colour changes.
                    ServerInfo defaultServer = SPUtils.getDefaultServer(getContext());
                    if (defaultServer != null) {
                        if (MainApplication.dacinfo != null) {
                            // Element1 devices show the saved hostname; other devices show
                            // ex2DacStatus's service name when it is present and non-empty, and
                            // otherwise the text is left as it was.
                            if (SystemUtils.isDevicesElement1(getContext())) {
                                devicesName.setText(defaultServer.getHostname());
                            } else {
                                if (ObjectUtils.isNotEmpty(MainApplication.ex2DacStatus)) {
                                    if (!StringUtils.isEmpty(MainApplication.ex2DacStatus.getServicename())) {
                                        devicesName.setText(MainApplication.ex2DacStatus.getServicename());
                                    }
                                }
                            }
                        }
                        // The icon follows the saved server's sn and is set even when dacinfo is
                        // null.
                        ViewUtils.setDevicesModeImg(ivToolbarDevicesType, defaultServer.getSn());
                    }
                }
            }
        }
    };

    /**
     * Builds the result dialog, sets the click listeners and the first tab set, and wires the
     * adapter to the pager; it needs the views bound first.
     */
    private void initView() {
        updateResult = new IosAlertDialog(getActivity()).builder();
        // 设置离线
        if (MainApplication.dacinfo == null) {
            // With no device information the toolbar starts in the offline state.
            ViewUtils.setOffLineInfo(getActivity(), ivToolbarDevicesType, devicesName);
        }
        clDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the device row guards against fast double clicks.
                if (!SystemUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), DevicesActivity.class));
                }
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without device information a non-cancelable notice is shown; otherwise the
                // control screen is chosen by device type, ControlActivity for Element1 and
                // Ex2ControlActivity for the rest.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                } else {
                    if (SystemUtils.isDevicesElement1(getActivity())) {
                        SystemUtils.startActivityTo(getActivity(), ControlActivity.class);
                    } else {
                        SystemUtils.startActivityTo(getActivity(), Ex2ControlActivity.class);
                    }
                }
            }
        });


        // The fragment object can outlive its view, so each new view creates a fresh set of
        // sub-fragments here.
        mAlbumFragment = new AlbumFragment();
        mTrackFragment = new TrackFragment();
        mArtistFragment = new ArtistFragment();
        mGenreFragment = new GenreFragment();
        mComposerFragment = new ComposerFragment();
        mPerformerFragment = new PerformerFragment();
        mDateFragment = new DateFragment();
        mLabelFragment = new LabelFragment();
        mStoragePathFragment = new StoragePathFragment();

        // Cleared first because the lists are fields; without this a recreated view would append a
        // second copy of every tab.
        mFragments.clear();
        mTitles.clear();
        // The order is fixed: albums, tracks and artists first, then any optional tabs, then files
        // last.
        mFragments.add(mAlbumFragment);
        mTitles.add(getString(R.string.library_segment_albums));
        mFragments.add(mTrackFragment);
        mTitles.add(getString(R.string.library_segment_tracks));
        mFragments.add(mArtistFragment);
        mTitles.add(getString(R.string.library_segment_artists));

        // Each optional tab is included when the saved string contains its localized title as a
        // substring. Example: a value containing the genre and label titles gives six tabs
        // (albums, tracks, artists, genres, labels, files); the default empty string gives four.
        String displayTitle = (String) SPUtils.get(getActivity(), "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", "");
        if (displayTitle.contains(getString(R.string.library_segment_genres))) {
            mFragments.add(mGenreFragment);
            mTitles.add(getString(R.string.library_segment_genres));
        }
        if (displayTitle.contains(getString(R.string.library_segment_composers))) {
            mFragments.add(mComposerFragment);
            mTitles.add(getString(R.string.library_segment_composers));
        }
        if (displayTitle.contains(getString(R.string.library_segment_performers))) {
            mFragments.add(mPerformerFragment);
            mTitles.add(getString(R.string.library_segment_performers));
        }
        if (displayTitle.contains(getString(R.string.library_segment_ages))) {
            mFragments.add(mDateFragment);
            mTitles.add(getString(R.string.library_segment_ages));
        }
        if (displayTitle.contains(getString(R.string.library_segment_labels))) {
            mFragments.add(mLabelFragment);
            mTitles.add(getString(R.string.library_segment_labels));
        }

        mFragments.add(mStoragePathFragment);
        mTitles.add(getString(R.string.library_segment_files));

        // The tabs are built from mTitles before the adapter is set on the pager.
        initTab();

        mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // The limit equals the tab count, so every page stays alive offscreen instead of being
        // rebuilt on swipe.
        mViewPager.setOffscreenPageLimit(mFragments.size());//预加载数量
        // The pager always starts on the albums tab.
        mViewPager.setCurrentItem(0);
    }


    /**
     * Repeats the tab build from initView with the same fragment instances, except that the first
     * three titles come from the public_album, public_track and public_artist strings.
     */
    private void refreshTab() {
        mFragments.clear();
        mTitles.clear();
        mFragments.add(mAlbumFragment);
        mTitles.add(getString(R.string.public_album));
        mFragments.add(mTrackFragment);
        mTitles.add(getString(R.string.public_track));
        mFragments.add(mArtistFragment);
        mTitles.add(getString(R.string.public_artist));
        String displayTitle = (String) SPUtils.get(getActivity(), "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", "");
        if (displayTitle.contains(getString(R.string.library_segment_genres))) {
            mFragments.add(mGenreFragment);
            mTitles.add(getString(R.string.library_segment_genres));
        }
        if (displayTitle.contains(getString(R.string.library_segment_composers))) {
            mFragments.add(mComposerFragment);
            mTitles.add(getString(R.string.library_segment_composers));
        }
        if (displayTitle.contains(getString(R.string.library_segment_performers))) {
            mFragments.add(mPerformerFragment);
            mTitles.add(getString(R.string.library_segment_performers));
        }
        if (displayTitle.contains(getString(R.string.library_segment_ages))) {
            mFragments.add(mDateFragment);
            mTitles.add(getString(R.string.library_segment_ages));
        }
        if (displayTitle.contains(getString(R.string.library_segment_labels))) {
            mFragments.add(mLabelFragment);
            mTitles.add(getString(R.string.library_segment_labels));
        }

        mFragments.add(mStoragePathFragment);
        mTitles.add(getString(R.string.library_segment_files));
        // reset removes the existing tabs; without it initTab would append a second set, because
        // addTab only adds.
        mTabSegment.reset();
        initTab();
        // The adapter is notified after both lists are rebuilt, and the pager then goes back to
        // the first tab.
        mFragmentPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0);

    }

    /**
     * Adds one tab per entry of mTitles in list order, reusing one builder and changing only its
     * text for each tab.
     */
    private void initTab() {
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setNormalColor(getActivity().getColor(R.color.text_lighter));
        builder.setSelectColor(getActivity().getColor(R.color.text_default));

        builder.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        for (int i = 0; i < mTitles.size(); i++) {
            mTabSegment.addTab(builder.setText(mTitles.get(i)).build(getContext()));
        }
        // 20 dp is used both as the space between tabs and as the bar's left and right padding.
        int sidePadding = QMUIDisplayHelper.dp2px(getContext(), 20);
        mTabSegment.setItemSpaceInScrollMode(sidePadding);//设置间隔
        mTabSegment.setPadding(sidePadding, 0, sidePadding, 0);//设置距离
        // Passing false keeps the tabs added above instead of taking titles from the adapter.
        mTabSegment.setupWithViewPager(mViewPager, false);

    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are released, so no main-thread event handler runs against
        // unbound views.
        EventBus.getDefault().unregister(this);
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }

    /**
     * 列表 点击播放ALL或随机ALL
     *
     * @param activity
     * @param isRandomAll
     */
    @Override
    public void playAllOrRandom(String activity, boolean isRandomAll) {
        // The flag chooses between random and sequential playback of all tracks; the activity
        // string is passed to MPDControl as it is.
        Log.d("Navigation", "playAllOrRandom: -----------" + isRandomAll);
        if (isRandomAll) {
            MPDControl.playRandomAllTrack(getContext(), activity);
        } else {
            MPDControl.playAllTrack(getContext(), activity);
        }

    }

    /**
     * 获取文件夹下所有曲目，按 type 处理
     *
     * @param strPath 文件路径
     * @param type
     */
    @Override
    public void playFolderAll(String strPath, int type) {
        Log.d("Navigation", "playFolderAll: ------------" + strPath + "--------" + type);
        // Stored before the request so refershFavoriteView can act on the track list when it
        // arrives.
        this.type = type;
// 兼容V1设备
        if (SystemUtils.isDevicesElement1(getActivity())) {
                MPDControl.getFolderAllTrack(getContext(), strPath);
        } else {//先发送播放命令，延迟后获取曲目
            // Other devices first get an mpd-play command over the socket, then the folder tracks
            // are requested 300 ms later on the main handler; getContext() is read only when that
            // delayed task runs.
            MadsSingleSocket.getInstance().sendMessage(new Sender("mpd-play").toString());
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MPDControl.getFolderAllTrack(getContext(), strPath);
                }
            }, 300);

        }
    }

    /**
     * nextSongFile & endSongFile
     *
     * @param strPath
     * @param type    1--nextSongFile 2--endSongFile
     */
    @Override
    public void nextOrEndSongFile(String strPath, int type) {
        // Same request as the Element1 path of playFolderAll, without the play command or the
        // delay.
        Log.d("Navigation", "playFolderAll: ------------" + strPath + "--------" + type);
        this.type = type;
        MPDControl.getFolderAllTrack(getContext(), strPath);
    }

    /**
     * @param type    1--nextSong 2--endSong 3--多个播放列表选择添加至
     * @param albumId
     */
    @Override
    public void nextOrEndSong(String albumId, int type) {
        // The album detail reply is handled in the KEY_ID_UPDATE_ALBUM_DETAIL_PROGRESS branch
        // according to the stored type.
        this.type = type;
        Log.d("Navigation", "nextSong: -----------------");
        MPDControl.requestAlbumDetail(getContext(), albumId);
    }

    /**
     * 仅输出日志
     *
     * @param trackList
     */
    @Override
    public void addTackPlaylist(ArrayList<MpdAlbumDetailBean> trackList) {
        // The track list is not used.
        Log.d("Navigation", "addPlaylist: ------------------");
    }

    /**
     * @param type    1--nextSong 2--endSong 3--多个播放列表选择添加至
     * @param albumId
     */
    @Override
    public void addAlbumPlaylist(int type, String albumId) {
        // Does the same as nextOrEndSong, with the parameters in the other order.
        this.type = type;
        MPDControl.requestAlbumDetail(getContext(), albumId);
    }

    /**
     * @param type    1--nextSong 2--endSong 3--多个播放列表选择添加至
     * @param strPath
     */
    @Override
    public void addFolderToPlaylist(int type, String strPath) {
        // Does the same as nextOrEndSongFile, with the parameters in the other order.
        this.type = type;
        MPDControl.getFolderAllTrack(getContext(), strPath);

    }

    @Override
    public void addFavorites(MpdAlbumDetailBean trackDetailBean) {
        // Copies the track's tags into a new FavoritesTrack tied to
        // Constant.KEY_IS_DEFAULT_DEVICES_SN; the numeric duration is stored as a string.
        FavoritesTrack favoritesTrack = new FavoritesTrack();
        favoritesTrack.setSn(Constant.KEY_IS_DEFAULT_DEVICES_SN);
        favoritesTrack.setFile(trackDetailBean.getFile());
        favoritesTrack.setLastModified(trackDetailBean.getLastModified());
        favoritesTrack.setFormat(trackDetailBean.getFormat());
        favoritesTrack.setTime(trackDetailBean.getTime());

        favoritesTrack.setDuration(String.valueOf(trackDetailBean.getDuration()));
        favoritesTrack.setAlbumArtist(trackDetailBean.getAlbumArtist());
        favoritesTrack.setAlbum(trackDetailBean.getAlbum());
        favoritesTrack.setArtist(trackDetailBean.getArtist());
        favoritesTrack.setComposer(trackDetailBean.getComposer());
        favoritesTrack.setDate(trackDetailBean.getDate());
        favoritesTrack.setGenre(trackDetailBean.getGenre());
        favoritesTrack.setTrack(trackDetailBean.getTrack());
        favoritesTrack.setTitle(trackDetailBean.getTitle());

        favoritesTrack.setPos(trackDetailBean.getPos());

        // The record is inserted first, and only then is the confirmation toast shown.
        FavoritesTrackManage.insertStats(favoritesTrack);
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
    }

    @Override
    public void deleteFavorites(MpdAlbumDetailBean trackDetailBean) {
        //删除歌曲收藏
        FavoritesTrackManage.deleteTrack(trackDetailBean.getFile());
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
    }

    /**
     * @param mpdAlbumDetailBeans
     * @param isRandomALL:        true--随机 false--顺序
     */
    @Override
    public void playFavoritesPlayLists(ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans, boolean isRandomALL) {
        if (isRandomALL) { //随机
            // A null or empty list does nothing and shows no message.
            if (!ObjectUtils.isEmpty(mpdAlbumDetailBeans))
                MPDControl.playAllFolderRandom(getActivity(), mpdAlbumDetailBeans);
        } else {
            if (!ObjectUtils.isEmpty(mpdAlbumDetailBeans))
                MPDControl.playAllFolder(getActivity(), mpdAlbumDetailBeans);
        }
    }

    @Override
    public void addAlbumFavorites(ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans) {
        // Only the first element's album and artist are used; the rest of the list is ignored, and
        // a null or empty list adds nothing.
        if (mpdAlbumDetailBeans != null && !mpdAlbumDetailBeans.isEmpty()) {
            FavoritesAlbum favoritesAlbum = new FavoritesAlbum();
            favoritesAlbum.setArtist(mpdAlbumDetailBeans.get(0).getArtist());
            favoritesAlbum.setSn(Constant.KEY_IS_DEFAULT_DEVICES_SN);
            favoritesAlbum.setAlbum(mpdAlbumDetailBeans.get(0).getAlbum());
            FavoritesAlbumManage.insertAlbum(favoritesAlbum);
            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
        }

    }

    @Override
    public void deleteAlbumFavorites(ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans) {
        if (mpdAlbumDetailBeans != null && !mpdAlbumDetailBeans.isEmpty()) {
            //取消专辑收藏
            FavoritesAlbumManage.deleteAlbum(mpdAlbumDetailBeans.get(0).getAlbum());
            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        }
    }

    /**
     * Builds the update dialog without showing it; the transparent window lets the layout's own
     * background show, and neither the back key nor a touch outside can close it.
     */
    public void updateMymusicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_music, null);
        builder.setView(dialogView);
        updateMusicAlertDialog = builder.create();
        updateMusicAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        updateMusicAlertDialog.setCancelable(false);
        updateMusicAlertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the scan-finished count in a language chosen from the saved preference, which defaults
     * to KEY_CN; with no stats nothing is shown. Example: 120 songs under KEY_EN gives "120 tracks
     * in total", and each Chinese branch puts 120 in place of the * in its template.
     */
    private void updateResult() {//提示扫描结束，并提示还有多少首歌
        if (MainApplication.getStats() != null) {
            int distinct = MainApplication.getStats().getSongs();
            String language = (String) SPUtils.get(getActivity(), "KEY_LANGUAGE", "KEY_CN");
            //  如果是繁体中文
            if (language.equals("KEY_TC")) {
                String description = "共有*首曲目";
                int i = distinct;
                description = description.replace("*", String.valueOf(i));
                updateResult.setGone().setCancelable(false).setTitle(getString(R.string.library_alert_loadFinsh_title)).setMsg(description)
                        .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                // 如果是简体中文
            } else if (language.equals("KEY_CN")) {
                String description = "共有*首曲目";
                int i = distinct;
                description = description.replace("*", String.valueOf(i));
                updateResult.setGone().setCancelable(false).setTitle(getString(R.string.library_alert_loadFinsh_title)).setMsg(description)
                        .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                // 如果是英文
            } else if (language.equals("KEY_EN")) {
                String description = String.valueOf(distinct) + " tracks in total";
                updateResult.setGone().setCancelable(false).setTitle(getString(R.string.library_alert_loadFinsh_title)).setMsg(description)
                        .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                // 手机未设置APP语言
            } else {
                // An unknown saved value falls back to the system locale: language zh uses the
                // Chinese template for every region, and any other language uses the English text.
                Locale locale = getActivity().getResources().getConfiguration().locale;
                // 如果是中文
                if (locale.getLanguage().equals("zh")) {
                    // 如果是大陆的地区
                    if (locale.getCountry().equals("CN")) {
                        String description = "共有*首曲目";
                        int i = distinct;
                        description = description.replace("*", String.valueOf(i));
                        updateResult.setGone().setCancelable(false).setTitle(getString(R.string.library_alert_loadFinsh_title)).setMsg(description)
                                .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                        // 如果是繁体的地区
                    } else {
                        String description = "共有*首曲目";
                        int i = distinct;
                        description = description.replace("*", String.valueOf(i));
                        updateResult.setGone().setCancelable(false).setTitle(getString(R.string.library_alert_loadFinsh_title)).setMsg(description)
                                .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    }
                    // 手机未设置为中文
                } else {
                    String description = String.valueOf(distinct) + " tracks in total";
                    updateResult.setGone().setCancelable(false).setTitle(getString(R.string.library_alert_loadFinsh_title)).setMsg(description)
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                }
            }
        }
    }
}
