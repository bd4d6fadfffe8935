/*
 * Runs the home screen of the remote. It registers on EventBus, takes the default device's address
 * and serial into Constant, and builds the tab fragments only when a tab is first shown. The mini
 * play bar reads the player state kept in MainApplication's static fields. Its buttons send each
 * command to whichever source is active: through MadsSingleSocket for Roon, Spotify, AirPlay,
 * vTuner and Tidal, or queued on MPDConnection otherwise. Heartbeat events redraw the bar, track
 * whether the device is offline, refresh EX2 storage, hand album lists to DownloadService or
 * recreate the screen. onCreate's EventBus registration is matched by the unregister in onDestroy.
 */
package com.lorvatix.ma_remote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.DiskInfo;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.VtunerInfo;
import com.lorvatix.ma_remote.moudle.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicTabFragment;
import com.lorvatix.ma_remote.moudle.fragment.nowplay.NowPlayTabActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.UserTabFragment;
import com.lorvatix.ma_remote.moudle.fragment.radio.RadioFragment;
import com.lorvatix.ma_remote.moudle.fragment.setting.LanguageActivity;
import com.lorvatix.ma_remote.moudle.fragment.setting.MusicDimensionActivity;
import com.lorvatix.ma_remote.moudle.fragment.setting.ThemeModeActivity;
import com.lorvatix.ma_remote.moudle.fragment.setting.VideoHelpActivity;
import com.lorvatix.ma_remote.moudle.fragment.stream.StreamTabFragment;
import com.lorvatix.ma_remote.moudle.service.DownloadService;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.SocketStatsTask;
import com.lorvatix.ma_remote.service.MyService;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatCallback;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.navigation.androidx.NavigationFragment;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen: four tabs (my music, streaming, radio, favourites) over a mini play bar. It
 * starts what the rest of the app relies on: the offline-notice service, the MADS heartbeat to the
 * default device and the MPD status poll that keeps the library in step.
 */
public class MainActivity extends BaseActivity {

    ImageView ivMymusic;
    ImageView ivStream;
    ImageView ivRadio;
    ImageView ivFavorites;
    FrameLayout idContent;
    ProgressBar pbPlayBar;
    AppCompatImageView ivPlayCover;
    SourceHanSansCNTextView tvPlayBarTitle;
    TextView tvNowPlayStop;
    TextView tvPlayBarArtist;
    AppCompatImageView ivPlayBarLast;
    AppCompatImageView ivPlayBarPlay;
    AppCompatImageView ivPlayBarNext;
    RelativeLayout flPlayBar;
    RelativeLayout rlPlayBar;
    LinearLayout llMyMusic;
    LinearLayout llStream;
    LinearLayout llRadio;
    LinearLayout favorites;
    RelativeLayout drawerRLayout;
    TextView tvMymusic;
    TextView tvStream;
    TextView tvRadio;
    TextView tvFavorites;

    /**
     * ButterKnife binding made in onCreate and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * One slot per tab index 0 to 3. A slot stays null until showTab creates it or onCreate finds
     * it under the tag "tab" plus its index.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * First two characters of the default device's serial. It stays null when no default device is
     * saved, and then a tap on the play bar does nothing.
     */
    private String sn_first;
    /**
     * Title whose cover was last requested. Compared with the current title so the same cover is
     * not loaded again on every heartbeat.
     */
    private String song = "";
    /**
     * Set by KEY_SERVER_OFFLINE and cleared by the next KEY_ID_MADS_UPDATE, so KEY_SERVER_ONLINE
     * is posted once per outage.
     */
    private boolean offline;
    /**
     * App-specific pictures folder plus AlbumDir_Q. It is the first local place searched for a
     * vTuner station logo.
     */
    private File imageFileDirctory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // SPUtils.get returns an Object, so the stored night flag is cast. False is the default
        // when nothing was saved.
        if ((Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        ServerInfo defaultServer = SPUtils.getDefaultServer(this);
        if (defaultServer != null) {
            // Stored before the play bar is drawn, because every cover URL in initProgressInfo is
            // built from this hostname.
            Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = defaultServer.getIp();
            Constant.KEY_IS_DEFAULT_DEVICES_SN = defaultServer.getSn();
            sn_first = defaultServer.getSn().substring(0, 2);
        }
        imageFileDirctory = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Q);

        startService(new Intent(this, MyService.class));
        MadsHeartbeatSocket.getInstance().initSocket();
        // Connects only when SocketStatsTask has no socket yet. A recreate or a second start
        // therefore does not open another connection.
        if (SocketStatsTask.getInstance(this).socket == null) {
            SocketStatsTask.getInstance(this).connectToServer();
        }

        // After a recreate (a language change) the tabs shown before come back from the fragment
        // manager. A tab is added when it is first shown (showTab), so the radio tab reads the
        // device's info after the heartbeat's first reply.
        for (int i = 0; i < fragments.length; i++) {
            // Tabs never shown come back as null here, leaving their slot for showTab to fill.
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // Runs after the lookup above, so a restored first tab is shown again rather than added a
        // second time.
        showTab(0);
        initDrawer();
        initPlayBar();
        initProgressInfo();
    }

    /**
     * Index 0 to 2 gives the music, stream and radio tabs. Any other index falls to the favourites
     * tab.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new MyMusicTabFragment();
            case 1:
                return new StreamTabFragment();
            case 2:
                return new RadioFragment();
            default:
                // The favourites tab pushes its "more" pages (MyMusicFavorites*Fragment) on a
                // navigation stack of its own.
                NavigationFragment navigation = new NavigationFragment();
                navigation.setRootFragment(new UserTabFragment());
                return navigation;
        }
    }

    /**
     * Maps each bottom-bar row to its tab index. Clicks from any other view id are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_music:
                showTab(0);
                break;
            case R.id.ll_stream:
                showTab(1);
                break;
            case R.id.ll_radio:
                showTab(2);
                break;
            case R.id.favorites:
                showTab(3);
                break;
        }
    }

    /**
     * Index must be 0 to 3. The fragment is added only the first time, under the same "tab" plus
     * index tag onCreate looks up. The tab is then shown and every other created tab hidden in the
     * same transaction, so fragments keep their state while switching.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.id_content, fragments[index], "tab" + index);
        }
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        // Icons and titles are listed in tab order, so position i here must stay the same tab as
        // fragments[i].
        ImageView[] icons = {ivMymusic, ivStream, ivRadio, ivFavorites};
        TextView[] titles = {tvMymusic, tvStream, tvRadio, tvFavorites};
        for (int i = 0; i < icons.length; i++) {
            // Only the chosen tab is selected and drawn in the default text colour; the rest use
            // the lighter colour.
            icons[i].setSelected(i == index);
            titles[i].setTextColor(getResources().getColor(i == index ? R.color.text_default : R.color.text_lighter));
        }
    }

    /**
     * The right-hand drawer holds the app settings.
     */
    private void initDrawer() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The screens and rows arrays are parallel: row i opens screen i. Both must keep the same
        // order and length.
        Class<?>[] screens = {LanguageActivity.class, ThemeModeActivity.class, MusicDimensionActivity.class, VideoHelpActivity.class};
        int[] rows = {R.id.rl_setting_language, R.id.rl_setting_theme, R.id.rl_setting_dimension, R.id.rl_setting_help};
        for (int i = 0; i < rows.length; i++) {
            // Copied to a local per loop pass so each anonymous listener keeps its own screen.
            Class<?> screen = screens[i];
            drawerRLayout.findViewById(rows[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The drawer is closed before the new screen starts, so it is shut on return.
                    drawerLayout.closeDrawer(drawerRLayout);
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }

    /**
     * The play bar acts like the one of BaseCommonActivity, with a previous button as on the now
     * playing screen.
     */
    private void initPlayBar() {
        flPlayBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The now playing screen needs a known default device, shown by a non-empty serial
                // prefix.
                if (!TextUtils.isEmpty(sn_first)) {
                    startActivity(new Intent(MainActivity.this, NowPlayTabActivity.class));
                    overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_down);
                }
            }
        });
        // The first matching branch wins. Channel selections "19" (Roon) and "22" (Spotify) send
        // bare command strings. The EX2 streaming sources send commands wrapped in Sender.
        // Anything else falls back to MPD. For example, with chsel "3", streaming source
        // "network-airplay" and AirPlay status "1", the single message sent is airplay-apause.
        ivPlayBarPlay.setOnClickListener(v -> {
            if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                if (MainApplication.mpdsRoonBean != null) {
                    // A Roon state other than playing or paused sends nothing.
                    if (MainApplication.mpdsRoonBean.getState().equals("playing")) {
                        MadsSingleSocket.getInstance().sendMessage("roon-pause");
                    } else if (MainApplication.mpdsRoonBean.getState().equals("paused")) {
                        MadsSingleSocket.getInstance().sendMessage("roon-play");
                    }
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                if (MainApplication.madsSpotifyBean != null && MainApplication.madsSpotifyBean.getStatus().equals("playing")) {
                    MadsSingleSocket.getInstance().sendMessage("spotify-pause");
                } else if (MainApplication.madsSpotifyBean != null && MainApplication.madsSpotifyBean.getStatus().equals("paused")) {
                    MadsSingleSocket.getInstance().sendMessage("spotify-play");
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-roon", MainApplication.ex2DacStatus.getStreaming_source())) {
                if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus) && StringUtils.equals(MainApplication.ex2RoonStatus.getState(), "playing")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("roon-pause").toString());
                } else {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("roon-play").toString());
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-airplay", MainApplication.ex2DacStatus.getStreaming_source())) {
                // AirPlay status "1" is treated as playing and "0" as paused. Other values send
                // nothing.
                if (StringUtils.equals(MainApplication.ex2AirPlayStatus.getStatus(), "1")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("airplay-apause").toString());
                } else if (StringUtils.equals(MainApplication.ex2AirPlayStatus.getStatus(), "0")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("airplay-aplay").toString());
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-spotify", MainApplication.ex2DacStatus.getStreaming_source())) {
                // Any Spotify status other than playing sends the play command.
                if (MainApplication.ex2SpotifyStatus.getStatus().equals("playing")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("spotify-apause").toString());
                } else {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("spotify-aplay").toString());
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-vtuner", MainApplication.ex2DacStatus.getStreaming_source())) {
                // vTuner and Tidal both take their state from the MPD status, so "play" pauses and
                // "pause" resumes.
                if (MainApplication.ex2MpdStatus.getState().equals("play")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("vtuner-pause").toString());
                } else if (MainApplication.ex2MpdStatus.getState().equals("pause")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("vtuner-play").toString());
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-tidal", MainApplication.ex2DacStatus.getStreaming_source())) {
                if (MainApplication.ex2MpdStatus.getState().equals("play")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("tidal-apause").toString());
                } else if (MainApplication.ex2MpdStatus.getState().equals("pause")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("tidal-aplay").toString());
                }
            } else if (MainApplication.getStats() != null) {
                // The shared queue is emptied first so connectToServer carries only this command.
                // In a state such as "stop" the queue stays empty but connectToServer is still
                // called.
                MPDConnection.getInstance(this).commentList.clear();
                if (MainApplication.getStats().getState().equals("play")) {
                    MPDConnection.getInstance(this).commentList.add("pause");
                } else if (MainApplication.getStats().getState().equals("pause")) {
                    MPDConnection.getInstance(this).commentList.add("play");
                }
                MPDConnection.getInstance(this).connectToServer();
            }
        });
        ivPlayBarLast.setOnClickListener(v -> {
            // Unlike play, previous and next do nothing at all until dacinfo has arrived.
            if (!ObjectUtils.isEmpty(MainApplication.dacinfo)) {
                if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                    MadsSingleSocket.getInstance().sendMessage("roon-prev");
                } else if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                    MadsSingleSocket.getInstance().sendMessage("spotify-prev");
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-roon", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("roon-prev").toString());
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-airplay", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("airplay-aprevious").toString());
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-spotify", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("spotify-aprev").toString());
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-tidal", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("tidal-aprev").toString());
                } else {
                    // There is no vTuner branch, so a vTuner source also ends up here and sends
                    // MPD "previous".
                    MPDConnection.getInstance(this).commentList.clear();
                    MPDConnection.getInstance(this).commentList.add("previous");
                    MPDConnection.getInstance(this).connectToServer();
                }
            }
        });
        ivPlayBarNext.setOnClickListener(v -> {
            if (!ObjectUtils.isEmpty(MainApplication.dacinfo)) {
                if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                    MadsSingleSocket.getInstance().sendMessage("roon-next");
                } else if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                    MadsSingleSocket.getInstance().sendMessage("spotify-next");
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-roon", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("roon-next").toString());
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-airplay", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("airplay-anext").toString());
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-spotify", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("spotify-anext").toString());
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-tidal", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("tidal-anext").toString());
                } else {
                    // As with previous, vTuner and any unlisted source send MPD "next".
                    MPDConnection.getInstance(this).commentList.clear();
                    MPDConnection.getInstance(this).commentList.add("next");
                    MPDConnection.getInstance(this).connectToServer();
                }
            }
        });
    }

    /**
     * A heartbeat reply after the device was reported offline means it is back: that is posted as
     * KEY_SERVER_ONLINE for the tabs and the offline notice. A language change rebuilds the
     * screen in the new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Every heartbeat update redraws the play bar, whether or not the device had been offline.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            if (offline) {
                offline = false;
                EventBus.getDefault().post(new DevicesMessageEvent("KEY_SERVER_ONLINE"));
            }
            initProgressInfo();
        } else if (event.getRecode().equals("KEY_SERVER_OFFLINE")) {
            offline = true;
        } else if (event.getRecode().equals("UPDATE_LANGUAGE")) {
            // recreate destroys this instance and builds a new one, which finds the shown tabs
            // again by their tags.
            recreate();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_EX2_FILE_DATA")) {
            getEx2Storage();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_CHANGE_ALBUM")) {
            // A library sync hands over its albums: their covers are fetched from the web in the
            // background. (The artists' pictures are fetched by the Artists tab, with DownUtil.)
            ArrayList<MpdAlbumBean> albums = GsonUtil.jsonToList(event.getContent(), MpdAlbumBean.class);
            startService(new Intent(this, DownloadService.class).putParcelableArrayListExtra("mpdAlbumBean", albums));
        }
    }

    /**
     * The EX2 heartbeat tells only whether a USB disk or NAS share is in. When that changes, the
     * disks (storage-info) and NAS shares (nas-list) are asked for and kept where the files tab
     * reads them, as the Element1 heartbeat keeps them, and the same change events are posted.
     */
    private void getEx2Storage() {
        // The new USB and NAS flags are kept first, so a later heartbeat can be compared against
        // them.
        MainApplication.sEx2UdiskStatus = MainApplication.dacinfo.getUdisk_status();
        MainApplication.sEx2NasStatus = MainApplication.dacinfo.getNas_status();
        // Both requests answer asynchronously. Each reply's "data" field holds the disk list or
        // the NAS share list, parsed before it is stored.
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("storage-info"), result -> MadsHeartbeatCallback.keepDiskInfos(
                GsonUtil.jsonToList(JSONObject.parseObject(result).getString("data"), DiskInfo.class)), null);
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("nas-list"), result -> MadsHeartbeatCallback.keepNasStatus(
                JSONObject.parseObject(result).getString("data")), null);
    }

    /**
     * Draws the play bar from the shared player state, as BaseCommonActivity does.
     */
    private void initProgressInfo() {
        // Nothing is drawn until the first device status has arrived.
        if (MainApplication.dacinfo == null) {
            return;
        }
        // Non-Element1 devices choose the cover by streaming source first and then draw the bar.
        // Element1 draws the bar first and then loads a Roon or Spotify cover by channel.
        if (!SystemUtils.isDevicesElement1(this)) {
            // Local library playback draws its cover from the song's file, title and artist, but
            // only while MPD is not stopped.
            if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma") && !ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(), "stop")) {
                ViewUtils.getNowPlayCoverFile(this, ivPlayCover, MainApplication.mpd_currentsong.getFile(), MainApplication.mpd_currentsong.getTitle(), MainApplication.mpd_currentsong.getArtist());
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma-tidal") || StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma-qobuz")) && !ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(), "stop")) {
                // A preference "Ablum_" plus the album name holds the path of a cover saved
                // earlier. An empty value means none is saved.
                if (StringUtils.isEmpty((String) SPUtils.get(this, "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), ""))) {
                    if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong.getFile()) && MainApplication.mpd_currentsong.getFile().contains("cover=")) {
                        // Uses the text after the first "cover=". For a file ending in
                        // "?id=7&cover=abc", "abc" is passed on as the cover.
                        ViewUtils.setStreamThemeDrawable(this, 0, MainApplication.mpd_currentsong.getFile().split("cover=")[1], ivPlayCover);
                    } else {
                        ivPlayCover.setImageResource(R.drawable.icon_album_default);
                    }
                } else {
                    File file = new File((String) SPUtils.get(this, "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), ""));
                    // A saved path whose file has been deleted shows the default album icon.
                    if (!file.exists()) {
                        ivPlayCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(this, 0, file, ivPlayCover);
                    }
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-vtuner") && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(), "stop")) {
                if (!ObjectUtils.isEmpty(MainApplication.vtunerInfo) && !ObjectUtils.isEmpty(MainApplication.vtunerInfo.getItem())) {
                    VtunerInfo.Item vtunerItem = MainApplication.vtunerInfo.getItem();
                    // Logo search order: a path saved under "Ablum_" plus the logo, then the
                    // AlbumDir_Q folder, then the AlbumDir_LOCAL folder, then the logo value
                    // itself as a stream cover.
                    if (StringUtils.isEmpty((String) SPUtils.get(this, "Ablum_" + vtunerItem.getLogo(), ""))) {
                        File stream = new File(imageFileDirctory + "/" + vtunerItem.getLogo() + "/0.png");
                        if (!stream.exists()) {
                            File localFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL + "/" + vtunerItem.getLogo() + "/0.png");
                            if (localFile.exists()) {
                                ViewUtils.setMyMusicThemeDrawable(this, 0, localFile, ivPlayCover);
                            } else {
                                ViewUtils.setStreamThemeDrawable(this, 0, vtunerItem.getLogo(), ivPlayCover);
                            }
                        } else {
                            ViewUtils.setMyMusicThemeDrawable(this, 0, stream, ivPlayCover);
                        }
                    } else {
                        File file = new File((String) SPUtils.get(this, "Ablum_" + vtunerItem.getLogo(), ""));
                        if (!file.exists()) {
                            ivPlayCover.setImageResource(R.drawable.icon_album_default);
                        } else {
                            ViewUtils.setMyMusicThemeDrawable(this, 0, file, ivPlayCover);
                        }
                    }
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-roon")) {
                // Reloads only when the Roon title changes. The URL is the same for every track,
                // so memory and disk caches are skipped to avoid showing the previous cover.
                if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus) && !StringUtils.equals(song, MainApplication.ex2RoonStatus.getNow_playing().getTitle())) {
                    song = MainApplication.ex2RoonStatus.getNow_playing().getTitle();
                    String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=roonready";
                    Glide.with(this).load(url).placeholder(nightTrackDefault()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivPlayCover);
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-airplay")) {
                // Unlike Roon and Spotify, the AirPlay cover is requested on every update, not
                // only when the title changes.
                if (!ObjectUtils.isEmpty(MainApplication.ex2AirPlayStatus)) {
                    String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=airplay";
                    song = MainApplication.ex2AirPlayStatus.getTitle();
                    ViewUtils.setStreamThemeDrawable(this, 0, url, ivPlayCover);
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-spotify")) {
                if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus) && !StringUtils.equals(song, MainApplication.ex2SpotifyStatus.getTitle())) {
                    song = MainApplication.ex2SpotifyStatus.getTitle();
                    ViewUtils.setStreamThemeDrawable(this, 0, "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=spotify", ivPlayCover);
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-tidal")) {
                // Tidal's title comes from the MPD current song, not from a status of its own.
                if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !StringUtils.equals(song, MainApplication.mpd_currentsong.getTitle())) {
                    song = MainApplication.mpd_currentsong.getTitle();
                    ViewUtils.setStreamThemeDrawable(this, 0, "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=tidal", ivPlayCover);
                }
            }
            // Runs for every source, including one that matched none of the branches above.
            ViewUtils.setProgressBaInfo(this, ivPlayCover, ivPlayBarPlay, ivPlayBarNext, tvPlayBarTitle, tvPlayBarArtist, pbPlayBar, ivPlayCover);
        } else {
            ViewUtils.setProgressBaInfo(this, ivPlayCover, ivPlayBarPlay, ivPlayBarNext, tvPlayBarTitle, tvPlayBarArtist, pbPlayBar, ivPlayCover);
            String title = null;
            String url = null;
            // Only channel "19" with a now playing entry and channel "22" with Spotify status give
            // a URL. Other channels leave the cover as it is.
            if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19") && MainApplication.mpdsRoonBean != null && MainApplication.mpdsRoonBean.getNow_playing() != null) {
                title = MainApplication.mpdsRoonBean.getNow_playing().getTitle();
                url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=roonCover";
            } else if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "22") && MainApplication.madsSpotifyBean != null) {
                title = MainApplication.madsSpotifyBean.getTitle();
                url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=spotifyCover";
            }
            // As in BaseCommonActivity, the cover is fetched 1.5 s after the title changes, so
            // the device has written the new cover file by then.
            if (url != null && !StringUtils.equals(song, title)) {
                song = title;
                // Copied to a final local so the delayed Runnable can read it.
                String coverUrl = url;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have been destroyed during the delay, and Glide will
                        // not start a load for a destroyed activity.
                        if (!isDestroyed()) {
                            // A signature from the current time makes every load miss Glide's
                            // cache, since the cover URL is the same for every track.
                            Glide.with(MainActivity.this).load(coverUrl).signature(new ObjectKey(System.currentTimeMillis())).placeholder(nightTrackDefault()).into(ivPlayCover);
                        }
                    }
                }, 1500);
            }
        }
    }

    /**
     * Placeholder cover that follows the saved night-mode flag.
     */
    private int nightTrackDefault() {
        return (Boolean) SPUtils.get(this, "KEY_IS_NIGHT", false) ? R.drawable.icon_track_default_night : R.drawable.icon_track_default;
    }

    @Override
    protected void onDestroy() {
        // Without this, EventBus would keep this destroyed instance and go on delivering events to
        // it.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
