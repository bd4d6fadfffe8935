/*
 * Provides a base screen for the app's activities: it installs a shared layout with a title bar, a
 * frame for the subclass's own content and a mini now-playing bar, then binds those views and
 * their buttons. State is read from and written to statics shared with the rest of the app:
 * MainApplication holds the device info and playback status objects, and Constant receives the
 * default server's host and serial. A subclass calls super.onCreate, then initContentView with its
 * own layout, and calls updateProgressBar whenever playback state changes so the cover, title and
 * buttons follow the active source. Play/pause and next commands go to one of two transports,
 * chosen from the channel code in dacinfo or the Ex2 streaming source: MadsSingleSocket messages
 * or the MPDConnection command queue. It also provides IBaseView's loading dialog, routes the
 * hardware volume keys to the device, and has a Glide loader that picks its placeholder by image
 * type and theme.
 */
package com.lorvatix.ma_remote.moudle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.activity.netmanager.NetManager;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.VtunerInfo;
import com.lorvatix.ma_remote.moudle.fragment.nowplay.NowPlayTabActivity;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.tidal.view.IBaseView;
import com.lorvatix.ma_remote.utils.DialogHelper;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.CustomRoundAngleImageView;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.LoadingDialog;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.navigation.androidx.AwesomeActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract base for screens. A subclass must call super.onCreate before initContentView, because
 * fl_layout, the title bar and the play bar all come from the layout set in onCreate, and
 * findViewById finds nothing before that.
 */
public abstract class BaseCommonActivity extends AwesomeActivity implements IBaseView {

    /**
     * Views looked up in onCreate from include_play_shape_bar. The public ones are left for
     * subclasses to show, hide or give listeners; the private ones are driven only by the play bar
     * logic in this class.
     */
    public AppCompatImageView ivBack;
    public RelativeLayout rlTitle;
    public AppCompatImageView ivControl;
    private CustomRoundAngleImageView ivPlayCover;
    private AppCompatImageView ivPlayBarPlay;
    private AppCompatImageView ivPlayBarNext;
    private TextView tvPlayBarTitle;
    private TextView tvPlayBarArtist;
    private ProgressBar pbPlayBar;
    public AppCompatImageView ivSetting;
    public AppCompatImageView apIvSort;
    public AppCompatImageView apFavSort;
    public RelativeLayout flPlayBar;
    /**
     * Created lazily by createDialog on first use and then reused. The dismiss paths close it but
     * leave the field set.
     */
    public LoadingDialog dialog;
    /**
     * The first two characters of the default server's serial number, for example "VB" from
     * "VB1234". It stays null when no default server is stored, and then the play bar click does
     * nothing.
     */
    private String sn_first;
    public SourceHanSansCNTextView tvTitle;
    private FrameLayout fl_layout;
    public LinearLayout genreListView;
    public TextView textBg;
    public TextView textNum;
    public SourceHanSansCNTextView tvSelectAll;
    private ServerInfo defaultServer;
    private final String substringTrackName = "";
    private final String substringArtistName = "";
    private final long lastSend = 0;
    private final String albumCover = "";
    /**
     * A folder under the app's external Pictures directory named by Constant.AlbumDir_Q. It is set
     * at the end of onCreate and is the first place initProgressInfo looks for a vtuner station
     * logo.
     */
    private File imageFileDirctory;
    /**
     * Built once here and reused by the control button each time no device info is present.
     */
    private IosAlertDialog offLineDialog;
    /**
     * Title of the track whose cover was last requested. The cover branches compare the current
     * title with it, so the image is fetched again only when the track changes. One field is
     * shared by every source, so switching source with the same title does not trigger a reload.
     */
    private String song = "";
    /**
     * The order of steps matters. setContentView must come before every findViewById, and the view
     * lookups must come before the listeners are attached below, or those calls would run on null
     * views.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_play_shape_bar);
        // Paired with unregister in onDestroy. EventBus refuses to register a class without a
        // @Subscribe method, and refershFavoriteView supplies one.
        EventBus.getDefault().register(this);
        offLineDialog = new IosAlertDialog(BaseCommonActivity.this).builder();
        // The screen is kept on unless the user turned KEY_SCREEN_KEEP_ON off. The default of true
        // means a fresh install keeps the screen on.
        Boolean isScreenOn = (Boolean) SPUtils.get(this, "KEY_SCREEN_KEEP_ON", true);
        if (Boolean.TRUE.equals(isScreenOn)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Night mode resets the status bar to ImmersionBar's defaults. Day mode asks for dark
        // status bar icons so they stay readable on the light primary colour.
        Boolean isNight = (Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        }else{
            ImmersionBar.with(this).statusBarDarkFont(true,getResources().getColor(R.color.ui_primary)).init();
        }
        ivBack = findViewById(R.id.iv_back);
        rlTitle = findViewById(R.id.rl_title);
        ivControl = findViewById(R.id.iv_control);
        ivPlayCover = findViewById(R.id.iv_play_cover);
        ivPlayBarPlay = findViewById(R.id.iv_play_bar_play);
        ivPlayBarNext = findViewById(R.id.iv_play_bar_next);
        tvPlayBarTitle = findViewById(R.id.tv_play_bar_title);
        tvPlayBarArtist = findViewById(R.id.tv_play_bar_artist);
        pbPlayBar = findViewById(R.id.pb_play_bar);
        ivSetting = findViewById(R.id.iv_setting);
        apIvSort = findViewById(R.id.ap_iv_sort);
        apFavSort = findViewById(R.id.ap_fav_sort);
        flPlayBar = findViewById(R.id.fl_play_bar);
        tvTitle = findViewById(R.id.tv_title);
        genreListView= findViewById(R.id.genre_list);
        textBg = findViewById(R.id.text_background);
        textNum = findViewById(R.id.text_number);
        tvSelectAll = findViewById(R.id.tv_select_all);
        // The default server's IP and serial are copied into Constant statics, which the cover
        // URLs in initProgressInfo read. When no server is stored, those statics keep whatever
        // value they already held.
        defaultServer = SPUtils.getDefaultServer(this);
        if (defaultServer != null) {
            Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = defaultServer.getIp();
            Constant.KEY_IS_DEFAULT_DEVICES_SN = defaultServer.getSn();
            sn_first = defaultServer.getSn().substring(0, 2);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A null dacinfo means no device status has arrived, so an alert is shown instead of
        // navigating. Otherwise Element1-model devices open ControlActivity and every other model
        // opens Ex2ControlActivity.
        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false)
                            .setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound))
                            .setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                } else {
                    if (SystemUtils.isDevicesElement1(BaseCommonActivity.this)) {
                        SystemUtils.startActivityTo(BaseCommonActivity.this, ControlActivity.class);
                    } else {
                        SystemUtils.startActivityTo(BaseCommonActivity.this, Ex2ControlActivity.class);
                    }
                }

            }
        });
        // Opens the now-playing screen with a slide-up transition, but only once a default server
        // has set sn_first. The serial prefixes vb, ub and wb lead to the same activity as every
        // other prefix.
        flPlayBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(sn_first)) {
                    if (sn_first.toLowerCase().indexOf("vb") != -1 || sn_first.toLowerCase().indexOf("ub") != -1 || sn_first.toLowerCase().indexOf("wb") != -1) {
                        Intent intent = new Intent(BaseCommonActivity.this, NowPlayTabActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_down);
                    } else {
                        Intent intent = new Intent(BaseCommonActivity.this, NowPlayTabActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_down);
                    }
                }
            }
        });
        // Conditions are tried top to bottom and the first match wins. Channels 19 and 22 in
        // dacinfo send bare strings for roon and spotify. The Ex2 streaming sources send commands
        // wrapped in Sender. Only when nothing matched and MPD stats exist is the MPD queue used.
        // Each branch toggles: a playing state sends a pause and a paused state sends a play.
        ivPlayBarPlay.setOnClickListener(v -> {
            // A chsel of "19" marks roon on this device path. A roon state other than playing or
            // paused sends nothing.
            if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                if(MainApplication.mpdsRoonBean!=null) {
                    if (MainApplication.mpdsRoonBean.getState().equals("playing")) {
                        MadsSingleSocket.getInstance().sendMessage("roon-pause");
                    } else if(MainApplication.mpdsRoonBean.getState().equals("paused")) {
                        MadsSingleSocket.getInstance().sendMessage("roon-play");
                    }
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                if(MainApplication.madsSpotifyBean != null && MainApplication.madsSpotifyBean.getStatus().equals("playing")){
                    MadsSingleSocket.getInstance().sendMessage("spotify-pause");
                }else if(MainApplication.madsSpotifyBean != null && MainApplication.madsSpotifyBean.getStatus().equals("paused")) {
                    MadsSingleSocket.getInstance().sendMessage("spotify-play");
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-roon", MainApplication.ex2DacStatus.getStreaming_source())) {
                // Any state other than playing sends roon-play, including a missing ex2RoonStatus,
                // since isEmpty is true for null.
                if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus) && StringUtils.equals(MainApplication.ex2RoonStatus.getState(), "playing")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("roon-pause").toString());
                } else {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("roon-play").toString());
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-airplay", MainApplication.ex2DacStatus.getStreaming_source())) {
                // AirPlay reports playing as status "1" and paused as "0". Any other value sends
                // nothing.
                if (StringUtils.equals(MainApplication.ex2AirPlayStatus.getStatus(), "1")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("airplay-apause").toString());
                } else if (StringUtils.equals(MainApplication.ex2AirPlayStatus.getStatus(), "0")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("airplay-aplay").toString());
                }
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-spotify", MainApplication.ex2DacStatus.getStreaming_source())) {

                // Every Spotify status other than playing sends spotify-aplay.
                if (MainApplication.ex2SpotifyStatus.getStatus().equals("playing")) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("spotify-apause").toString());
                } else {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("spotify-aplay").toString());
                }

            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-vtuner", MainApplication.ex2DacStatus.getStreaming_source())) {
                // The vtuner branch reads getState, like the tidal branch below.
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
                // The shared command list is cleared first so that only this one command is queued
                // before connectToServer runs. When the MPD state is neither play nor pause, for
                // example stop, the list stays empty and connectToServer is still called.
                MPDConnection.getInstance(this).commentList.clear();
                if (MainApplication.getStats().getState().equals("play")) {
                    MPDConnection.getInstance(this).commentList.add("pause");
                } else if (MainApplication.getStats().getState().equals("pause")) {
                    MPDConnection.getInstance(this).commentList.add("play");
                }
                MPDConnection.getInstance(BaseCommonActivity.this).connectToServer();
            }
        });
        // Unlike play/pause, next does nothing at all when dacinfo is empty, and the Ex2 source
        // checks sit inside that test. With dacinfo present and no match, network-vtuner included,
        // next goes through the MPD queue.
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
                }else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-tidal", MainApplication.ex2DacStatus.getStreaming_source())) {
                    MadsSingleSocket.getInstance().sendMessage(new Sender("tidal-anext").toString());
                } else {
                    MPDConnection.getInstance(this).commentList.clear();
                    MPDConnection.getInstance(this).commentList.add("next");
                    MPDConnection.getInstance(BaseCommonActivity.this).connectToServer();
                }
            }
        });
        // The path is built once here and read again for each vtuner cover lookup.
        File pictureDirctory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFileDirctory = new File(pictureDirctory + "/" + Constant.AlbumDir_Q);

    }

    /**
     * Inflates the subclass layout with a null parent, so its root layout params are dropped and
     * the frame's defaults apply, then appends it to fl_layout. Calling this twice stacks two
     * copies in the frame.
     */
    public void initContentView(int id){
        fl_layout = findViewById(R.id.fl_layout);
        View view = LayoutInflater.from(this).inflate(id, null);
        fl_layout.addView(view);
    }

    /**
     * Public entry point for subclasses and event handlers to refresh the play bar. It only
     * delegates.
     */
    public void updateProgressBar() {
        initProgressInfo();
    }

    /**
     * Wraps the base context through SystemUtils.setLocal before anything else uses it, so
     * resources and getString resolve with the locale that call returns.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(SystemUtils.setLocal(newBase));
    }

    /**
     * Does nothing until dacinfo is known. For non-Element1 devices it picks the cover source from
     * ex2DacStatus.getStreaming_source() and then lets ViewUtils fill the rest of the bar. For
     * Element1 devices ViewUtils runs first, and only channels 19 and 22 then get a cover from the
     * device's downloadCover endpoint.
     */
    private void initProgressInfo() {
        if (MainApplication.dacinfo != null) {
            if (!SystemUtils.isDevicesElement1(this)) {
                // Library playback: the cover is resolved from the current MPD song's file, title
                // and artist, and is skipped while the MPD state is stop.
                if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma") && !ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(), "stop")) {
                    ViewUtils.getNowPlayCoverFile(this, ivPlayCover, MainApplication.mpd_currentsong.getFile(), MainApplication.mpd_currentsong.getTitle(), MainApplication.mpd_currentsong.getArtist());
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && (MainApplication.ex2DacStatus.getStreaming_source().equals("network-ma-tidal") || StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma-qobuz")) && !ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(), "stop")) {
                    // A cover path saved under "Ablum_" plus the album name wins. Without one, the
                    // text after "cover=" in the file URI is used, so a file ending in
                    // "?cover=abc.jpg" gives "abc.jpg". With neither, the default album icon is
                    // shown.
                    if (StringUtils.isEmpty((String) SPUtils.get(this, "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), ""))) {
                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong.getFile()) && MainApplication.mpd_currentsong.getFile().contains("cover=")) {
                            ViewUtils.setStreamThemeDrawable(this, 0, MainApplication.mpd_currentsong.getFile().split("cover=")[1], ivPlayCover);
                        } else {
                            ivPlayCover.setImageResource(R.drawable.icon_album_default);
                        }
                    } else {
                        // A saved path whose file no longer exists falls back to the default icon
                        // instead of an empty image.
                        File file = new File((String) SPUtils.get(this, "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), ""));
                        if (!file.exists()) {
                            ivPlayCover.setImageResource(R.drawable.icon_album_default);
                        } else {
                            ViewUtils.setMyMusicThemeDrawable(this, 0, file, ivPlayCover);
                        }

                    }
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-vtuner") && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(), "stop")) {
                    // The station logo is looked up in this order: a saved path under "Ablum_"
                    // plus the logo, then imageFileDirctory/<logo>/0.png, then the same name under
                    // AlbumDir_LOCAL, and finally the logo value itself passed to
                    // setStreamThemeDrawable. Nothing is set when vtunerInfo or its item is
                    // missing.
                    if (!ObjectUtils.isEmpty(MainApplication.vtunerInfo) && !ObjectUtils.isEmpty(MainApplication.vtunerInfo.getItem())) {
                        VtunerInfo.Item vtunerItem = MainApplication.vtunerInfo.getItem();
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
                    final String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=roonready";
                    // Posted through runOnUiThread so Glide and the view are used on the main
                    // thread. When this already runs on the main thread, the runnable executes at
                    // once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus) && MainApplication.ex2RoonStatus.getNow_playing() != null) {
                                String song = MainApplication.ex2RoonStatus.getNow_playing().getTitle();
                                // Reloads only when the title differs from the last one handled,
                                // so repeated status refreshes for the same track do not fetch the
                                // cover again.
                                if (!StringUtils.equals(BaseCommonActivity.this.song, song)) {
                                    Log.e("ivPlayCover=", "1");
                                    BaseCommonActivity.this.song = song;
                                    // The night preference chooses which placeholder shows while
                                    // the cover downloads.
                                    Boolean isscreenNight = (Boolean) SPUtils.get(BaseCommonActivity.this, "KEY_IS_NIGHT", false);
                                    if (isscreenNight) {
                                        // The disk and memory caches are turned off because the URL
                                        // never changes between tracks; caching it would show
                                        // the previous track's cover.
                                        Glide.with(BaseCommonActivity.this).load(url).placeholder(R.drawable.icon_track_default_night).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivPlayCover);
                                    } else {
                                        Glide.with(BaseCommonActivity.this).load(url).placeholder(R.drawable.icon_track_default).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivPlayCover);
                                    }

                                }
                            }
                        }
                    });


                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-airplay")) {
                    // Same endpoint as the roon branch with stream=airplay, and the title is taken
                    // from ex2AirPlayStatus.
                    final String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=airplay";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!ObjectUtils.isEmpty(MainApplication.ex2AirPlayStatus)) {
                                String song = MainApplication.ex2AirPlayStatus.getTitle();
                                // Unlike the other sources, the AirPlay cover is requested on
                                // every refresh, not only when the title changes.
                                ViewUtils.setStreamThemeDrawable(BaseCommonActivity.this, 0, url, ivPlayCover);
                                if (!StringUtils.equals(BaseCommonActivity.this.song, song)) {
                                    Log.e("ivPlayCover=", "1");
                                    BaseCommonActivity.this.song = song;
                                    ViewUtils.setStreamThemeDrawable(BaseCommonActivity.this, 0, url, ivPlayCover);
                                }
                            }
                        }
                    });
                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-spotify")) {

                    // Same pattern with stream=spotify, and the title is taken from
                    // ex2SpotifyStatus.
                    final String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=spotify";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus)) {
                                String song = MainApplication.ex2SpotifyStatus.getTitle();
                                if (!StringUtils.equals(BaseCommonActivity.this.song, song)) {
                                    Log.e("ivPlayCover=", "1");
                                    BaseCommonActivity.this.song = song;
                                    ViewUtils.setStreamThemeDrawable(BaseCommonActivity.this, 0, url, ivPlayCover);
                                }
                            }
                        }
                    });


                } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-tidal")) {
                    // For tidal the title comes from mpd_currentsong rather than from a tidal
                    // status object.
                    final String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=tidal";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong)) {
                                String song = MainApplication.mpd_currentsong.getTitle();
                                if (!StringUtils.equals(BaseCommonActivity.this.song, song)) {
                                    Log.e("ivPlayCover=", "1");
                                    BaseCommonActivity.this.song = song;
                                    ViewUtils.setStreamThemeDrawable(BaseCommonActivity.this, 0, url, ivPlayCover);

                                }
                            }
                        }
                    });
                }
                // Runs for every Ex2 source, including sources that matched no branch above, so
                // title, artist, buttons and progress are refreshed even when the cover is left as
                // it was.
                ViewUtils.setProgressBaInfo(this, ivPlayCover, ivPlayBarPlay, ivPlayBarNext, tvPlayBarTitle, tvPlayBarArtist, pbPlayBar, ivPlayCover);
            } else {
                // On Element1 devices ViewUtils runs before the cover logic, the reverse of the
                // Ex2 path, so channels 19 and 22 then replace whatever cover it set.
                ViewUtils.setProgressBaInfo(this, ivPlayCover, ivPlayBarPlay, ivPlayBarNext, tvPlayBarTitle, tvPlayBarArtist, pbPlayBar, ivPlayCover);
                if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                    // The downloadCover endpoint also keeps one fixed URL, so the ObjectKey
                    // signature below, built from the current time, gives each load a new cache
                    // key and Glide fetches the image again.
                    final String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=roonCover";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (MainApplication.mpdsRoonBean != null && MainApplication.mpdsRoonBean.getNow_playing() != null) {
                                String song = MainApplication.mpdsRoonBean.getNow_playing().getTitle();
                                if (!StringUtils.equals(BaseCommonActivity.this.song, song)) {
                                    BaseCommonActivity.this.song = song;
                                    // A Handler created here uses the main looper, because this
                                    // runnable runs on the UI thread. The cover load is posted
                                    // 1500 ms after the title change is seen.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Boolean isscreenNight = (Boolean) SPUtils.get(BaseCommonActivity.this, "KEY_IS_NIGHT", false);
                                            if (isscreenNight) {
                                                // Glide.with rejects a destroyed activity, and the
                                                // screen may close during the 1500 ms wait, so the
                                                // load is skipped in that case.
                                                if (!BaseCommonActivity.this.isDestroyed())
                                                    Glide.with(BaseCommonActivity.this).load(url).signature(new ObjectKey(System.currentTimeMillis())).placeholder(R.drawable.icon_track_default_night).into(ivPlayCover);
                                            } else {
                                                if (!BaseCommonActivity.this.isDestroyed())
                                                    Glide.with(BaseCommonActivity.this).load(url).signature(new ObjectKey(System.currentTimeMillis())).placeholder(R.drawable.icon_track_default).into(ivPlayCover);

                                            }
                                        }
                                    }, 1500);
                                    // Logged as soon as the delayed load is scheduled, before it
                                    // runs.
                                    Log.e("ivCover=", "2");
                                }

                            }
                        }
                    });

                } else if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                    final String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=spotifyCover";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // As in the roon branch above, nothing is done until madsSpotifyBean
                            // is known.
                            if (MainApplication.madsSpotifyBean == null) return;
                            // From here the spotify branch follows the roon one: compare the
                            // title, then load with a 1500 ms delay and a time-based signature.
                            String song = MainApplication.madsSpotifyBean.getTitle();

                            if (!StringUtils.equals(BaseCommonActivity.this.song, song)) {
                                BaseCommonActivity.this.song = song;
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Boolean isscreenNight = (Boolean) SPUtils.get(BaseCommonActivity.this, "KEY_IS_NIGHT", false);
                                        // A single destroyed check covers both placeholder
                                        // choices, unlike the roon branch, which checks inside
                                        // each one.
                                        if (!BaseCommonActivity.this.isDestroyed()) {
                                            if (isscreenNight) {
                                                Glide.with(BaseCommonActivity.this).load(url).signature(new ObjectKey(System.currentTimeMillis())).placeholder(R.drawable.icon_track_default_night).into(ivPlayCover);
                                            } else {
                                                Glide.with(BaseCommonActivity.this).load(url).signature(new ObjectKey(System.currentTimeMillis())).placeholder(R.drawable.icon_track_default).into(ivPlayCover);
                                            }
                                        }
                                    }
                                }, 1500);
                                Log.e("ivCover=", "2");
                            }

                        }
                    });

                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
    }

    /**
     * Shows a cancelable loading dialog and schedules dismissWaitDialog after 10 seconds, so the
     * dialog closes even if no caller dismisses it. An earlier dismiss does not cancel that timer.
     */
    @Override
    public void showWaitDialog() {
        createDialog(true);
        ThreadUtils.getMainHandler().postDelayed(this::dismissWaitDialog, 10_000);
    }

    /**
     * Skipped once the activity is finishing. Otherwise dismissal is delayed by 500 ms, so a
     * dialog shown and dismissed in quick succession is still visible briefly.
     */
    @Override
    public void dismissWaitDialog() {
        if (isFinishing()) {
            return;
        }
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss(dialog);
            }
        }, 500);
    }

    /**
     * Cancelability is fixed by the first call: setCanCancel applies only when the dialog is
     * built, so later calls with a different flag reuse the existing dialog unchanged. Does
     * nothing once finishing.
     */
    public void createDialog(boolean setCanCancel) {
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null)
                    dialog = new LoadingDialog.Builder().setCanCancel(setCanCancel)
                            .setCanceledOnTouchOutside(false)
                            .create(BaseCommonActivity.this);
                dialog.show();
            }
        });
    }

    /**
     * Dismisses at once, with neither the 500 ms delay nor the finishing check of
     * dismissWaitDialog. Does nothing when no dialog has been created yet.
     */
    public void clearDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Unregistering stops events from reaching a destroyed activity, and the volume dialog is
     * closed so it does not outlive the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DialogHelper.dismissVolumeDialog();
    }

    /**
     * The volume keys are consumed in every case, so the phone's own volume never changes on these
     * screens, even when no device is known. With dacinfo present, the volume dialog is shown and
     * one step is sent. Element1 devices get setVolNum with 2 for down and 1 for up; other models
     * get setVolNumEx2 with -1 and 1.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 降低音量
            if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                if (SystemUtils.isDevicesElement1(this)) {
                    DialogHelper.showVolumeDialog(NetManager.heartHandleVolume(), NetManager.heartHandleVolumeProgress(), true);
                    NetManager.setVolNum(2, null);
                } else {
                    DialogHelper.showVolumeDialog(null, NetManager.heartHandleVolumeEx2(), true);
                    NetManager.setVolNumEx2(-1, null);
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // 增大音量
            if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                if (SystemUtils.isDevicesElement1(this)) {
                    DialogHelper.showVolumeDialog(NetManager.heartHandleVolume(), NetManager.heartHandleVolumeProgress(), true);
                    NetManager.setVolNum(1, null);
                } else {
                    DialogHelper.showVolumeDialog(null, NetManager.heartHandleVolumeEx2(), true);
                    NetManager.setVolNumEx2(1, null);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Key releases of the volume keys are consumed as well, matching onKeyDown, so the system
     * never sees half of the key event.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // 减小音量
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            // 增大音量
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Loads a local file into imageView with a placeholder chosen by imageType: 0 is album, 1
     * track, 2 artist, 3 playlist. Any other value leaves the placeholder null. When clearCache is
     * true, the time-based signature gives the request a new cache key, so a changed file at the
     * same path is read again.
     */
    public void setMyMusicThemeDrawableClearCache(Activity context, int imageType, File file,
                                                  ImageView imageView, boolean clearCache) {
        // A non-empty KEY_THEME_CONFIG_EMPTY means the app's own KEY_IS_NIGHT flag decides the
        // theme. When it is empty, the system theme decides and KEY_SYSTEM_THEME is stored as
        // true.
        String value = (String) SPUtils.get(context, "KEY_THEME_CONFIG_EMPTY", "");
        Drawable drawable = null;
        if (!TextUtils.isEmpty(value)) {
            Boolean isNight = (Boolean) SPUtils.get(context, "KEY_IS_NIGHT", false);
            if (isNight) {
                switch (imageType) {
                    case 0:
                        drawable = context.getResources().getDrawable(R.drawable.icon_album_default_night);
                        break;
                    case 1:
                        drawable = context.getResources().getDrawable(R.drawable.icon_track_default_night);
                        break;
                    case 2:
                        drawable = context.getResources().getDrawable(R.drawable.icon_artist_default_night);
                        break;
                    case 3:
                        drawable = context.getResources().getDrawable(R.drawable.icon_playlist_default_night);
                        break;
                }
            } else {
                switch (imageType) {
                    case 0:
                        drawable = context.getResources().getDrawable(R.drawable.icon_album_default);
                        break;
                    case 1:
                        drawable = context.getResources().getDrawable(R.drawable.icon_track_default);
                        break;
                    case 2:
                        drawable = context.getResources().getDrawable(R.drawable.icon_artist_default);
                        break;
                    case 3:
                        drawable = context.getResources().getDrawable(R.drawable.icon_playlist_default);
                        break;
                }
            }
            // Both theme paths end in the same two Glide calls and differ only in the placeholder
            // chosen above.
            if (clearCache) {
                Glide.with(context).load(file).signature(new ObjectKey(System.currentTimeMillis())).placeholder(drawable).into(imageView);
            } else
                Glide.with(context).load(file).placeholder(drawable).into(imageView);
        } else {
            // 默认使用系统主题
            SPUtils.put(context, "KEY_SYSTEM_THEME", true);
            // 判断当前系统主题是否为深色模式
            int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. For example, 0x21
            // & 0x30 gives 0x20, which is UI_MODE_NIGHT_YES, so the night placeholders are used.
            if (mode == Configuration.UI_MODE_NIGHT_YES) {
                switch (imageType) {
                    case 0:
                        drawable = context.getResources().getDrawable(R.drawable.icon_album_default_night);
                        break;
                    case 1:
                        drawable = context.getResources().getDrawable(R.drawable.icon_track_default_night);
                        break;
                    case 2:
                        drawable = context.getResources().getDrawable(R.drawable.icon_artist_default_night);
                        break;
                    case 3:
                        drawable = context.getResources().getDrawable(R.drawable.icon_playlist_default_night);
                        break;
                }
            } else {
                switch (imageType) {
                    case 0:
                        drawable = context.getResources().getDrawable(R.drawable.icon_album_default);
                        break;
                    case 1:
                        drawable = context.getResources().getDrawable(R.drawable.icon_track_default);
                        break;
                    case 2:
                        drawable = context.getResources().getDrawable(R.drawable.icon_artist_default);
                        break;
                    case 3:
                        drawable = context.getResources().getDrawable(R.drawable.icon_playlist_default);
                        break;
                }
            }
            // Same load as in the app-theme path, now with a placeholder chosen from the system
            // night mode.
            if (clearCache) {
                Glide.with(context).load(file).signature(new ObjectKey(System.currentTimeMillis())).placeholder(drawable).into(imageView);
            } else
                Glide.with(context).load(file).placeholder(drawable).into(imageView);
        }
    }
}
