/*
 * Abstract activity that puts a mini now-playing bar above a content frame and controls the
 * connected player from it. onCreate applies the keep-screen-on and night-mode preferences and
 * binds the bar views. It also wires the bar to open NowPlayTabActivity and its buttons to queue
 * play, pause or next commands on the shared MPDConnection. A subclass adds its own layout with
 * initContentView. updateProgressBar refreshes the bar from the static status objects on
 * MainApplication, choosing a cover source by device type and streaming source, and uses the song
 * field so remote covers reload only when the title changes. The class also serves IBaseView's
 * wait dialog and turns the hardware volume keys into device volume commands through NetManager.
 */
package com.lorvatix.ma_remote.moudle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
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
import com.lorvatix.ma_remote.activity.netmanager.NetManager;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.VtunerInfo;
import com.lorvatix.ma_remote.moudle.fragment.nowplay.NowPlayTabActivity;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.tidal.view.IBaseView;
import com.lorvatix.ma_remote.utils.DialogHelper;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.LoadingDialog;
import com.lorvatix.ma_remote.view.RoundImageView;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.navigation.androidx.AwesomeActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * A subclass gets the shared bar layout from this onCreate and adds its own content afterwards, so
 * every subclass answers IBaseView's wait-dialog calls the same way.
 */
public abstract class BaseSearchActivity extends AwesomeActivity implements IBaseView {
    /**
     * Created lazily by createDialog on the first showWaitDialog and reused for every later call;
     * null until then.
     */
    private LoadingDialog dialog;

    private MpdCurrentSong mpdCurrentSong;

    private RoundImageView ivPlayCover;
    private AppCompatImageView ivPlayBarPlay, ivPlayBarNext;
    private TextView tvPlayBarTitle, tvPlayBarArtist;
    /**
     * Public so subclasses can reach them. These, like the private bar views, are bound in
     * onCreate and are null before super.onCreate returns.
     */
    public RelativeLayout flPlayBar;
    private ProgressBar pbPlayBar;
    private FrameLayout fl_layout;
    public AppCompatImageView ivSetting;

    public TextView textBg, textNum;
    public SourceHanSansCNTextView tvSelectAll;
    public LinearLayout genreListView;

    private final String albumCover = "";
    private final String substringTrackName = "";
    private final String substringArtistName = "";

    /**
     * Title of the track whose cover one of the stream branches in initProgressInfo last loaded.
     * All branches share it, so a remote cover is fetched only when the new title differs from
     * this value, whichever source reported it.
     */
    private String song = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls below and before initContentView, because every
        // bar view and the fl_layout container live in this layout.
        setContentView(R.layout.include_play_search_bar);

        // Events reach this instance's @Subscribe methods, including any a subclass declares,
        // until onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Keep-screen-on defaults to true when the preference was never saved. The else branch
        // clears the flag, so switching the preference off takes effect.
        Boolean isOn = (Boolean) SPUtils.get(this, "KEY_SCREEN_KEEP_ON", true);
        if(Boolean.TRUE.equals(isOn)) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // In night mode ImmersionBar is reset to its defaults; otherwise the status bar gets dark
        // text and icons with ui_primary as its colour. The cast expects the stored value to be a
        // Boolean.
        if((Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)) {
            ImmersionBar.with(this)
                    .reset()
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
        }

        ivPlayCover = findViewById(R.id.iv_play_cover);
        ivPlayBarPlay = findViewById(R.id.iv_play_bar_play);
        ivPlayBarNext = findViewById(R.id.iv_play_bar_next);
        tvPlayBarTitle = findViewById(R.id.tv_play_bar_title);
        tvPlayBarArtist = findViewById(R.id.tv_play_bar_artist);
        pbPlayBar = findViewById(R.id.pb_play_bar);
        ivSetting = findViewById(R.id.iv_setting);
        flPlayBar = findViewById(R.id.fl_play_bar);
        genreListView = findViewById(R.id.genre_list);
        textBg = findViewById(R.id.text_background);
        textNum = findViewById(R.id.text_number);
        tvSelectAll = findViewById(R.id.tv_select_all);

        // overridePendingTransition has to follow startActivity to apply the slide-up animation to
        // the activity just started.
        flPlayBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BaseSearchActivity.this, NowPlayTabActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_down);
            }
        });

        ivPlayBarPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stats snapshot the player state is unknown, so the tap is ignored.
                if (MainApplication.getStats() == null)
                    return;
                // commentList on the shared MPDConnection is the command queue that
                // connectToServer sends. Clearing it first means only the toggle goes out, and
                // commands another screen left queued are dropped. State "play" queues "pause" and
                // "pause" queues "play"; any other state leaves the list empty, but
                // connectToServer is still called.
                MPDConnection.getInstance(BaseSearchActivity.this).commentList.clear();
                if (MainApplication.getStats().getState().equals("play")) {
                    MPDConnection.getInstance(BaseSearchActivity.this).commentList.add("pause");

                } else if (MainApplication.getStats().getState().equals("pause")) {
                    MPDConnection.getInstance(BaseSearchActivity.this).commentList.add("play");
                }
                MPDConnection.getInstance(BaseSearchActivity.this).connectToServer();
            }
        });

        ivPlayBarNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same clear, add, connect order as the play button, with "next" as the single
                // command; no stats check is made here.
                MPDConnection.getInstance(BaseSearchActivity.this).commentList.clear();
                MPDConnection.getInstance(BaseSearchActivity.this).commentList.add("next");
                MPDConnection.getInstance(BaseSearchActivity.this).connectToServer();
            }
        });

        // imageFileDirctory is read by the vtuner branch of initProgressInfo, so updateProgressBar
        // must not run before onCreate finishes. It names the Constant.AlbumDir_Q folder under the
        // app's external Pictures directory.
        File externalFilesDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFileDirctory = new File(externalFilesDir + "/" + Constant.AlbumDir_Q);
    }

    /**
     * Inflates a subclass layout into fl_layout; call it after super.onCreate. With a null parent
     * the XML root's layout attributes are ignored and FrameLayout's default params, match_parent
     * both ways, apply. Each call adds another child instead of replacing the previous one.
     */
    public void initContentView(int layoutRes) {
        fl_layout = (FrameLayout) this.findViewById(R.id.fl_layout);
        View contentView = LayoutInflater.from(this).inflate(layoutRes, null);
        fl_layout.addView(contentView);
    }

    /**
     * All the work happens in initProgressInfo, which reads only static fields of MainApplication.
     */
    public void updateProgressBar() {
        initProgressInfo();
    }

    private final long lastSend = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before onCreate, makes every resource lookup of this
        // activity go through the context that SystemUtils.setLocal returns.
        super.attachBaseContext(SystemUtils.setLocal(newBase));
    }

    /**
     * Returns at once when dacinfo is null. Otherwise it takes the isDevicesElement1 path, keyed
     * by dacinfo.getChsel(), or the other path, keyed by ex2DacStatus.getStreaming_source(). At
     * most one branch of each chain runs per call, and when none matches the cover is not touched
     * here. The branches that set views directly, and setProgressBaInfo, run outside
     * runOnUiThread, so callers are expected to be on the main thread.
     */
    private void initProgressInfo() {
        if (MainApplication.dacinfo == null || null == MainApplication.dacinfo)
            return;
        if(SystemUtils.isDevicesElement1(this)) {
            // On this path titles, buttons and progress are refreshed before any cover reload; the
            // other path refreshes them after choosing the cover.
            ViewUtils.setProgressBaInfo(this, ivPlayCover, ivPlayBarPlay, ivPlayBarNext,
                    tvPlayBarTitle, tvPlayBarArtist, pbPlayBar, ivPlayCover);
            // chsel "19" reads MainApplication.mpdsRoonBean and fetches the roonCover image, and
            // "22" reads madsSpotifyBean and fetches spotifyCover. Other values do nothing beyond
            // the setProgressBaInfo call above.
            if(!ObjectUtils.isEmpty(MainApplication.dacinfo)&& StringUtils.equals(MainApplication.dacinfo.getChsel(),"19")){
                String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=roonCover";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(MainApplication.mpdsRoonBean != null && MainApplication.mpdsRoonBean.getNow_playing() != null) {
                            String title = MainApplication.mpdsRoonBean.getNow_playing().getTitle();
                            // The cover is reloaded only when the title changes, so repeated
                            // progress updates for the same track don't refetch. A null title from
                            // the bean is compared null-safely.
                            if (!StringUtils.equals(BaseSearchActivity.this.song, title)) {
                                BaseSearchActivity.this.song = title;
                                // The Handler is created inside runOnUiThread, so the delayed load
                                // also runs on the UI thread. It waits 1500 ms, and the
                                // isDestroyed checks keep Glide.with from being handed an activity
                                // that closed meanwhile. The timestamp ObjectKey gives each load a
                                // new cache key, so the same URL is fetched again rather than
                                // served from cache.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if((Boolean) SPUtils.get(BaseSearchActivity.this, "KEY_IS_NIGHT", false)) {
                                            if (!isDestroyed()) {
                                                Glide.with(BaseSearchActivity.this)
                                                        .load(url).signature(new ObjectKey(System.currentTimeMillis()))
                                                        .placeholder(R.drawable.icon_track_default_night)
                                                        .into(ivPlayCover);
                                            }
                                        }else {
                                            if (!isDestroyed()) {
                                                Glide.with(BaseSearchActivity.this)
                                                        .load(url).signature(new ObjectKey(System.currentTimeMillis()))
                                                        .placeholder(R.drawable.icon_track_default)
                                                        .into(ivPlayCover);
                                            }
                                        }
                                    }
                                }, 1500);
                                Log.e("ivCover=", "2");
                            }
                        }
                    }
                });
            }else if(!ObjectUtils.isEmpty(MainApplication.dacinfo)&& StringUtils.equals(MainApplication.dacinfo.getChsel(),"22")){
                String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=spotifyCover";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // As in the Roon branch, nothing is done until madsSpotifyBean is known.
                        if (MainApplication.madsSpotifyBean == null) return;
                        String title = MainApplication.madsSpotifyBean.getTitle();
                            if (!StringUtils.equals(BaseSearchActivity.this.song, title)) {
                                // song changes before the delayed load runs, so a second update
                                // carrying the same title during the 1500 ms wait schedules no
                                // further fetch.
                                BaseSearchActivity.this.song = title;
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The night preference is read once here and the destroyed
                                        // check wraps both loads; the outcome matches the chsel
                                        // "19" branch.
                                        Boolean isNight = (Boolean) SPUtils.get(BaseSearchActivity.this, "KEY_IS_NIGHT", false);
                                        if (!isDestroyed()) {
                                            if(isNight) {
                                                Glide.with(BaseSearchActivity.this)
                                                        .load(url).signature(new ObjectKey(System.currentTimeMillis()))
                                                        .placeholder(R.drawable.icon_track_default_night)
                                                        .into(ivPlayCover);
                                            }else {
                                                Glide.with(BaseSearchActivity.this)
                                                        .load(url).signature(new ObjectKey(System.currentTimeMillis()))
                                                        .placeholder(R.drawable.icon_track_default)
                                                        .into(ivPlayCover);
                                            }
                                        }
                                    }
                                }, 1500);
                                Log.e("ivCover=", "2");
                            }
                    }
                });
            }
        }else {
            // Needs both ex2 status objects, a current song and a state other than "stop"; the
            // lookup itself is left to ViewUtils.getNowPlayCoverFile with the song's file, title
            // and artist.
            if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus)
                    && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)
                    && MainApplication.ex2DacStatus.getStreaming_source().equals("network-ma")
                    && !ObjectUtils.isEmpty(MainApplication.mpd_currentsong)
                    && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(),"stop")) {
                ViewUtils.getNowPlayCoverFile(this, ivPlayCover, MainApplication.mpd_currentsong.getFile()
                        , MainApplication.mpd_currentsong.getTitle(), MainApplication.mpd_currentsong.getArtist());

            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus)
                    && (MainApplication.ex2DacStatus.getStreaming_source().equals("network-ma-tidal")
                    || MainApplication.ex2DacStatus.getStreaming_source().equals("network-ma-qobuz"))
                    && !ObjectUtils.isEmpty(MainApplication.mpd_currentsong)
                    && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)
                    && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(),"stop")) {

                // A path saved under "Ablum_" plus the album name wins. Without one, the text
                // after "cover=" in the song's file is used: "track?cover=abc" splits into
                // ["track?", "abc"] and "abc" is passed on. A saved path whose file no longer
                // exists shows icon_album_default.
                String albumArtPath = (String) SPUtils.get(this, "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), "");
                if (albumArtPath.equals("")) {
                    if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong.getFile())
                            && MainApplication.mpd_currentsong.getFile().contains("cover=")) {
                        ViewUtils.setStreamThemeDrawable(this, 0, MainApplication.mpd_currentsong.getFile().split("cover=")[1], ivPlayCover);
                    } else {
                        ivPlayCover.setImageResource(R.drawable.icon_album_default);
                    }
                } else {
                    File file = new File(albumArtPath);
                    if (!file.exists()) {
                        ivPlayCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(this, 0, file, ivPlayCover);
                    }
                }

            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus)
                    && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-vtuner")
                    && !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)
                    && !StringUtils.equals(MainApplication.ex2MpdStatus.getState(),"stop")) {
                // With no vtuner item the cover is left as it is. Otherwise sources are tried in
                // order: a path saved under "Ablum_" plus the logo, then 0.png in the logo's
                // folder under imageFileDirctory, then 0.png in the Constant.AlbumDir_LOCAL
                // folder, and last the logo value itself through setStreamThemeDrawable.
                if (ObjectUtils.isEmpty(MainApplication.vtunerInfo) || ObjectUtils.isEmpty(MainApplication.vtunerInfo.getItem())) {

                } else {

                    VtunerInfo.Item tmpItem = MainApplication.vtunerInfo.getItem();

                    String albumArtPath = (String) SPUtils.get(this, "Ablum_" + tmpItem.getLogo(), "");
                    if (albumArtPath.equals("")) {
                        File file = new File(imageFileDirctory + "/" + tmpItem.getLogo() + "/" + 0 + ".png");
                        if(!file.exists()){
                            File lfile = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" +  Constant.AlbumDir_LOCAL + "/" + tmpItem.getLogo() + "/" + 0 + ".png");
                            if (lfile.exists()) {
                                ViewUtils.setMyMusicThemeDrawable(this, 0, lfile, ivPlayCover);
                            } else {
                                ViewUtils.setStreamThemeDrawable(this, 0, tmpItem.getLogo(), ivPlayCover);
                            }
                        }else {
                            ViewUtils.setMyMusicThemeDrawable(this, 0, file, ivPlayCover);
                        }
                    } else {
                        // A saved path that points at a missing file shows icon_album_default and
                        // does not fall back to the folder or logo lookups.
                        File file = new File(albumArtPath);
                        if (!file.exists()) {
                            ivPlayCover.setImageResource(R.drawable.icon_album_default);
                        } else {
                            ViewUtils.setMyMusicThemeDrawable(this, 0, file, ivPlayCover);
                        }
                    }
                }

            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus)
                    && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-roon")) {
                // This source loads at once, without the 1500 ms wait of the chsel branches.
                // DiskCacheStrategy.NONE keeps the image off disk, and with the timestamp
                // signature every title change fetches from the device again.
                String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=roonready";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus)
                                && MainApplication.ex2RoonStatus.getNow_playing() != null) {
                            // getNow_playing() is null-checked here, as in the Element1 Roon
                            // branch.
                            String title = MainApplication.ex2RoonStatus.getNow_playing().getTitle();
                            if (!StringUtils.equals(BaseSearchActivity.this.song, title)) {
                                Log.e("ivPlayCover=", "1");
                                BaseSearchActivity.this.song = title;
                                if((Boolean) SPUtils.get(BaseSearchActivity.this, "KEY_IS_NIGHT", false)) {
                                    Glide.with(BaseSearchActivity.this)
                                            .load(url).signature(new ObjectKey(System.currentTimeMillis()))
                                            .placeholder(R.drawable.icon_track_default_night)
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(ivPlayCover);
                                } else {
                                    Glide.with(BaseSearchActivity.this)
                                            .load(url).signature(new ObjectKey(System.currentTimeMillis()))
                                            .placeholder(R.drawable.icon_track_default)
                                            .skipMemoryCache(false)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(ivPlayCover);
                                }
                            }
                        }
                    }
                });
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus)
                    && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-airplay")) {
                String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=airplay";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here the cover is set on every call while ex2AirPlayStatus is present; a
                        // title change also records the title in song and sets the cover once
                        // more.
                        if (!ObjectUtils.isEmpty(MainApplication.ex2AirPlayStatus)) {
                            String title = MainApplication.ex2AirPlayStatus.getTitle();
                            ViewUtils.setStreamThemeDrawable(BaseSearchActivity.this, 0, url, ivPlayCover);
                            if (!StringUtils.equals(BaseSearchActivity.this.song, title)) {
                                Log.e("ivPlayCover=", "1");
                                BaseSearchActivity.this.song = title;
                                ViewUtils.setStreamThemeDrawable(BaseSearchActivity.this, 0, url, ivPlayCover);
                            }
                        }
                    }
                });
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus)
                    && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-spotify")) {
                String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=spotify";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same title-change rule as the other stream branches, with the title from
                        // ex2SpotifyStatus.
                        if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus)) {
                            String title = MainApplication.ex2SpotifyStatus.getTitle();
                            if (!StringUtils.equals(BaseSearchActivity.this.song, title)) {
                                Log.e("ivPlayCover=", "1");
                                BaseSearchActivity.this.song = title;
                                ViewUtils.setStreamThemeDrawable(BaseSearchActivity.this, 0, url, ivPlayCover);
                            }
                        }
                    }
                });
            } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus)
                    && StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-tidal")) {
                String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=tidal";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // For "network-tidal" the title comes from mpd_currentsong, so a song
                        // change reported there triggers the reload from the stream cover URL.
                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong)) {
                            String title = MainApplication.mpd_currentsong.getTitle();
                            if (!StringUtils.equals(BaseSearchActivity.this.song, title)) {
                                Log.e("ivPlayCover=", "1");
                                BaseSearchActivity.this.song = title;
                                ViewUtils.setStreamThemeDrawable(BaseSearchActivity.this, 0, url, ivPlayCover);
                            }
                        }
                    }
                });
            }
            // Runs for every source, including those whose cover loads later on the UI thread, so
            // titles, buttons and progress refresh on each call.
            ViewUtils.setProgressBaInfo(this, ivPlayCover, ivPlayBarPlay, ivPlayBarNext,
                    tvPlayBarTitle, tvPlayBarArtist, pbPlayBar, ivPlayCover);
        }
    }

    // show the loading dialog, dismissed automatically after 10 seconds
    @Override
    public void showWaitDialog() {
        // The scheduled dismiss is never cancelled, and dismissWaitDialog adds its own 1000 ms, so
        // the dialog closes about 11 s after showing unless dismissed sooner.
        createDialog(true);
        Handler m = ThreadUtils.getMainHandler();
        m.postDelayed(this::dismissWaitDialog, 10 * 1000);
    }

    // dismiss the loading dialog after a short delay
    @Override
    public void dismissWaitDialog() {
        // The 1000 ms delay applies to every dismiss, explicit or timed. dialog is still null if
        // showWaitDialog has never run.
        ThreadUtils.runOnUiThreadDelayed(() -> LoadingDialog.dismiss(dialog), 1000);
    }

    /**
     * canCancel only matters when the dialog is first built; later calls reuse that instance and
     * keep its first setting. Taps outside never close it.
     */
    private void createDialog(final boolean canCancel) {
        runOnUiThread(new Runnable() {
            public void run() {
                if (dialog == null){
                    dialog = new LoadingDialog.Builder()
                            .setCanCancel(canCancel)
                            .setCanceledOnTouchOutside(false)
                            .create(BaseSearchActivity.this);
                }

                dialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no further events are delivered to this
        // destroyed activity; then any volume dialog opened by onKeyDown is closed.
        EventBus.getDefault().unregister(this);
        DialogHelper.dismissVolumeDialog();
    }

    private File imageFileDirctory;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are always consumed, even with dacinfo empty, so the phone's own volume does
        // not change while this screen has focus. With dacinfo set, the isDevicesElement1 path
        // calls setVolNum with 2 for down and 1 for up; the other path calls setVolNumEx2 with -1
        // and 1 and passes null as the dialog's first argument.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if(ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                if (SystemUtils.isDevicesElement1(this)) {
                    DialogHelper.showVolumeDialog(NetManager.heartHandleVolume(), NetManager.heartHandleVolumeProgress(), true);
                    NetManager.setVolNum(2, null);
                }else {
                    DialogHelper.showVolumeDialog(null, NetManager.heartHandleVolumeEx2(), true);
                    NetManager.setVolNumEx2(-1,null);
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if(ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                if (SystemUtils.isDevicesElement1(this)) {
                    DialogHelper.showVolumeDialog(NetManager.heartHandleVolume(), NetManager.heartHandleVolumeProgress(), true);
                    NetManager.setVolNum(1, null);
                }else {
                    DialogHelper.showVolumeDialog(null, NetManager.heartHandleVolumeEx2(), true);
                    NetManager.setVolNumEx2(1,null);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consuming the release too keeps a volume key whose press onKeyDown already handled from
        // reaching the default key handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
