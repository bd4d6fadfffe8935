/*
 * Renders the now-playing control bar for a networked player and turns its buttons into transport
 * commands for whichever source is active. Playback state comes from static fields on
 * MainApplication: dacinfo with its chsel value and the mpdsRoonBean or madsSpotifyBean status,
 * the ex2 statuses keyed by ex2DacStatus's streaming source, or MPD stats with mpd_currentsong.
 * initData picks one of these and redraws the cover, title, times, seek bar and button icons.
 * Commands go out as text or Sender objects over the MadsSingleSocket singleton, as MPD commands
 * queued in MPDConnection's commentList and flushed by connectToServer, or as HTTP requests. Each
 * "KEY_ID_MADS_UPDATE" EventBus event repeats initData unless a seek-bar drag has cleared
 * ifUpdateSeekbar, which a Timer sets again 550 ms after release; favorite state goes through the
 * presenters built in iniView and comes back through the interface methods implemented here.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DacInfo;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdStatus;
import com.lorvatix.ma_remote.bean.VtunerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzQuality;
import com.lorvatix.ma_remote.qobuz.domian.QobuzStatus;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzFavoritePresneter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzTrackDetailPresenter;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.qobuz.view.ITrackDetailView;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.socket.sender.SenderPositionTime;
import com.lorvatix.ma_remote.socket.sender.SenderPositionValue;
import com.lorvatix.ma_remote.socket.sender.SenderValue;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalAlbumDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.FormatHelper;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.NowPlayMusicUtils;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.lorvatix.ma_remote.view.ScrollableSeekBar;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;
import com.lorvatix.ma_remote.vtuner.presenter.VtunerFavoritesPresenter;
import com.lorvatix.ma_remote.vtuner.view.IVtunerFavoritesView;
import com.navigation.androidx.Style;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the view for five presenters at once: each presenter built in iniView receives this
 * fragment and reports back through these interface methods. Seven of those methods have empty
 * bodies here; the others open the detail popup, set the favorite box, show toasts or post
 * EventBus refresh codes for other subscribers.
 */
public class NowPlayControlFragment extends BaseFragment implements ITidalAlbumDetailView, ITrackDetailView, IVtunerFavoritesView, ITidalFavoritesView, IFavoritesView {

    /**
     * Created in iniView with this fragment as its view. The more-button listener calls trackById
     * on it with the current track id parsed to a long; getTrackById is the method here that opens
     * the detail popup for a TidalTrack.
     */
    private TidalAlbumDetailPresenter tidalAlbumDetailPresenter;
    /**
     * Created in iniView with the context and this fragment. The more-button listener calls
     * getQobuzTrack on it with the current track id as a string, and getTracksSuccess is the
     * method here that opens the detail popup for a qobuz track item.
     */
    private QobuzTrackDetailPresenter qobuzTrackDetailPresenter;

    /**
     * Used by the favorite box to add or delete a station through setVtunerData or
     * deleteVtunerData; setVtunerFavorites and deleteVtunerFavorites below are the methods that
     * then update the box, its drawable and the toasts.
     */
    private VtunerFavoritesPresenter vtunerFavoritesPresenter;

    /**
     * Adds or removes a tidal track favorite from the favorite box and fetches the favorite id
     * list in getFavoritesStatus. Each call on it passes the user id from the stored tidal login,
     * so calls are made only when that login is present.
     */
    private TidalFavoritePresneter tidalFavoritePresneter;
    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView unbinds it, which sets the
     * bound view fields back to null, so code that may run later, such as posted runnables or
     * network callbacks, cannot count on those views.
     */
    private Unbinder mBinder;
    /**
     * Cover string last handled by the MPD branch of initData for tidal, qobuz and vtuner tracks.
     * A cover is loaded only when the current value differs from this one; any non-empty cover
     * differs from the initial empty string, and the value is stored even when it was not loaded.
     */
    private String albumCover = "";
    /**
     * Title for which a cover was last requested in the chsel "19", chsel "22" and "network-dlna"
     * branches. Those loads do not reuse Glide's cached image, so comparing against this title is
     * what keeps them from refetching on every status update; the new title is stored before the
     * load starts.
     */
    private String song = "";
    /**
     * One-shot Timer that turns status-driven redraws back on after a seek-bar drag. startTimer
     * creates it and stopTimer cancels it and sets it to null, because a cancelled Timer accepts
     * no more tasks.
     */
    private Timer mTimer;
    /**
     * The task run by mTimer; its only work is setting ifUpdateSeekbar to true. A TimerTask can be
     * scheduled once, so stopTimer discards it as well and startTimer builds a new one.
     */
    private TimerTask mTimerTask;

    /**
     * Adds, deletes and queries qobuz track favorites for the favorite box and getFavoritesStatus,
     * using the track id of mpd_currentsong and the type "track". Unlike the tidal presenter, the
     * status queries on it are made without checking the stored qobuz login.
     */
    private QobuzFavoritePresneter qobuzFavoritePresneter;

    /**
     * Shows the logo of the current source. iniView sets its width to a fifth of the screen width,
     * for example 216 px on a 1080 px wide screen; initData and stopView swap its image or hide
     * it.
     */
    @BindView(R.id.iv_track_source)
    ImageView ivTrackSource;

    // 播放条布局
    @BindView(R.id.now_playing_last)
    ImageButton nowPlayingLast;
    /**
     * Play and pause share this button. Its image is ic_icon_stop while the active source reports
     * playing and ic_icon_play when paused, stopped or unknown; stopView resets it to the play
     * image.
     */
    @BindView(R.id.now_playing_Play)
    ImageButton nowPlayingPlay;
    @BindView(R.id.now_playing_next)
    ImageButton nowPlayingNext;
    /**
     * Repeat button. Its tag holds the repeat mode last drawn by showRoonData, showSpotifyData or
     * setButtonsClickable: 0 for off, 1 for single-track repeat and 2 for repeat of the whole
     * list. The MPD and vtuner branches draw the icon without touching the tag.
     */
    @BindView(R.id.now_playing_bottomRepeatButton)
    ImageButton nowPlayingBottomRepeatButton;
    /**
     * Shuffle button. Its tag holds 1 when the last drawn state was shuffle on and 0 otherwise,
     * set by the same three methods as the repeat tag; comparing the new state against it decides
     * whether a change is announced with a toast.
     */
    @BindView(R.id.now_playing_random_button)
    ImageButton nowPlayingRandomButton;

    /**
     * initData hides this arrow when the MPD status is missing or stopped and shows it for the
     * "network-ma", "network-ma-tidal" and "network-ma-qobuz" sources; no click handling is
     * attached to it in this class.
     */
    @BindView(R.id.small_phone_arrow)
    ImageButton smallPhoneArrow;
    /**
     * Opens a detail view of the current track through its listener in iniView. It is hidden for
     * the roon, airplay, spotify and vtuner views, for "network-tidal" and "network-dlna", and by
     * stopView.
     */
    @BindView(R.id.ib_play_more)
    ImageButton ibPlayMore;
    //播放进度时间显示
    @BindView(R.id.now_playing_elapsedTime)
    TextView nowPlayingElapsedTime;
    /**
     * Shows the remaining time prefixed with "-" while an MPD or ex2 track plays, the total length
     * when an MPD track is paused or a chsel "19" or "22" track is drawn, "--:--" when stopped,
     * and nothing for vtuner stations.
     */
    @BindView(R.id.now_playing_duration)
    TextView nowPlayingDuration;
    /**
     * Progress is in whole seconds for every source: max is the track length and progress the
     * elapsed time. Spotify milliseconds are divided by 1000 before they reach the bar and
     * multiplied by 1000 again when a seek is sent.
     */
    @BindView(R.id.now_playing_seekBar)
    ScrollableSeekBar nowPlayingSeekBar;

    /**
     * Title view. Redraws compare its current text with the new title and rewrite it, together
     * with setSelected(true), only when they differ; stopped states put the not-playing string
     * here in the lighter colour.
     */
    @BindView(R.id.now_playing_track_name)
    SourceHanSansCNTextView nowPlayingTrackName;
    @BindView(R.id.now_playing_artist)
    TextView nowPlayingArtist;
    /**
     * Holds the audio format text. On the ex2 path it is hidden when there is no MQA drawable; a
     * non-empty text is what lets the channel icon be drawn in initData and showPlayInfo.
     */
    @BindView(R.id.now_playing_text_audio_properties)
    TextView nowPlayingTextAudioProperties;
    @BindView(R.id.streaming_quality)
    ImageView streamingQuality;//流媒体图标
    @BindView(R.id.iv_cover)
    ImageView ivCover;//封面
    /**
     * The channel icon is picked from the last field of a colon-separated audio string; counts
     * from 2 to 8 have icons and other counts clear it.
     */
    @BindView(R.id.iv_ch)
    ImageView ivCh;//声道
    /**
     * A checkbox used as the favorite heart. It has already toggled itself when its click listener
     * runs, so the listener reads the new state; when a request cannot be made for want of a login
     * the listener sets it back. Presenter callbacks and the vtuner checks then set it from server
     * answers.
     */
    @BindView(R.id.iv_favorite)
    AppCompatCheckBox ivFavorite;//收藏按钮
    /**
     * The MQA image comes from NowPlayMusicUtils and the device's audio format; a resource id of 0
     * clears it, and on the ex2 path a 0 also hides the audio text.
     */
    @BindView(R.id.mqa_image)
    ImageView mqaImage;
    /**
     * Cleared when a seek-bar drag starts and set again by the timer task 550 ms after release.
     * While it is false, "KEY_ID_MADS_UPDATE" events skip initData, so status arriving during the
     * drag or right after it does not move the bar away from the user's position.
     */
    private boolean ifUpdateSeekbar = true; //用于判断是否需要更新播放条

    /**
     * Last non-null MPD status seen; initData keeps the previous value when the application's
     * status is null, and reads its audio field for the channel icon on the MPD path.
     */
    private MpdStatus mpd_status; //slave当前播放状态
    /**
     * Title shown for an MPD track: the tag title, or when there is none the part of the file path
     * after the last "/". It keeps its previous value when there is no current song.
     */
    private String substringTrackName;
    /**
     * Result of splitting the MPD time field on ":"; for "83:245" it is {"83","245"}, read as 83 s
     * elapsed of a 245 s track, so the bar gets max 245 and progress 83 and the remaining time is
     * 245 - 83 = 162 s. When the field is null the previous split is kept.
     */
    private String[] timeInfoSep; //时间的分割字符串当前时间和总时间
    /**
     * Duration from MPD stats, parsed through its string form; in this class it feeds only the
     * rounding log, where 244.6 s is logged as 245.
     */
    private float duration; //时间Float型
    /**
     * First two characters of the default server's serial number, read in iniView; substring
     * throws StringIndexOutOfBoundsException if the serial is shorter than two characters.
     */
    private String sn_first;
    /**
     * Client for the vtuner favorites request made in getVtunermainDetailData; built once per view
     * in iniView.
     */
    private OkHttpClient okHttpClient;
    /**
     * Folder named by Constant.AlbumDir_Q under the app's external pictures directory;
     * showVtunerInfo looks for "<logo>/0.png" inside it before trying other places.
     */
    private File imageFileDirctory;//Qobuz、tdal等封面
    /**
     * Folder named by Constant.AlbumDir_Net under the pictures directory. initData and
     * showVtunerInfo declare locals with the same name, which shadow this field inside those
     * methods.
     */
    private File imageFileNetDirctory;
    /**
     * True from onCreateView until the first "KEY_ID_MADS_UPDATE" event. While true, showRoonData,
     * showSpotifyData and setButtonsClickable update the shuffle and repeat tags and icons without
     * toasts, so opening the screen does not announce modes that were already set.
     */
    private boolean isFirstInit = true;

    /**
     * Static variant of the play and pause toggle that first reports a command to the device over
     * HTTP. It sends cmd and data as query parameters to setAppCmd on port 8899 of the default
     * host, and only when that request succeeds toggles playback along the chsel "19", chsel "22"
     * or MPD paths. The views are passed in because a static method has no access to the
     * fragment's fields.
     */
    public static void selectPassNet(AppCompatCheckBox ivFavorite, ImageButton ibPlayMore, Context context, int cmd, int data) {
        RequestParams params = new RequestParams("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/setAppCmd");
        params.addQueryStringParameter("cmd", "" + cmd);
        params.addQueryStringParameter("data", "" + data);
        // The toggle lives in onSuccess, so a failed or cancelled request leaves playback and the
        // views unchanged; the other three callbacks are empty.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The chsel "19" path sends roon-pause or roon-play as plain text, chosen from
                // mpdsRoonBean's state; a null bean or any state other than "playing" or "paused"
                // sends nothing.
                if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {//Roon
                    if (MainApplication.mpdsRoonBean != null) {
                        if (MainApplication.mpdsRoonBean.getState().equals("playing")) {
                            MadsSingleSocket.getInstance().sendMessage("roon-pause");
                        } else if (MainApplication.mpdsRoonBean.getState().equals("paused")) {
                            MadsSingleSocket.getInstance().sendMessage("roon-play");
                        }
                    }
                } else if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {//Spotify
                    // The chsel "22" path does the same with madsSpotifyBean's status, sending
                    // spotify-pause or spotify-play.
                    if (MainApplication.madsSpotifyBean != null && MainApplication.madsSpotifyBean.getStatus().equals("playing")) {
                        MadsSingleSocket.getInstance().sendMessage("spotify-pause");
                    } else if (MainApplication.madsSpotifyBean != null && MainApplication.madsSpotifyBean.getStatus().equals("paused")) {
                        MadsSingleSocket.getInstance().sendMessage("spotify-play");
                    }
                } else {
                    // Each MPD action in this file clears the shared commentList of the
                    // MPDConnection singleton before adding its commands and then calls
                    // connectToServer, so the list holds only this action's commands when the
                    // connection starts.
                    MPDConnection.getInstance(context).commentList.clear();
                    if (MainApplication.getStats() != null) {
                        // "play" queues pause and shows the favorite box for a tidal, qobuz or
                        // vtuner track; "pause" queues play and hides the more button. Any other
                        // state queues nothing, yet connectToServer still runs with the empty
                        // list.
                        if (MainApplication.getStats().getState().equals("play")) {
                            MPDConnection.getInstance(context).commentList.add("pause");
                            if (ObjectUtils.isNotEmpty(MainApplication.mpd_currentsong)
                                    && (StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "tidal")
                                    || StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "qobuz")
                                    || StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "vtuner"))) {
                                Log.e("NowPlayControlFragment", "1");
                                ivFavorite.setVisibility(View.VISIBLE);
                            } else {
                                ivFavorite.setVisibility(View.INVISIBLE);
                            }
                            ibPlayMore.setVisibility(View.VISIBLE);
                        } else if (MainApplication.getStats().getState().equals("pause")) {
                            MPDConnection.getInstance(context).commentList.add("play");
                            ibPlayMore.setVisibility(View.INVISIBLE);
                        }
                        MPDConnection.getInstance(context).connectToServer();
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Gives the navigation style a transparent screen background for this fragment's screen.
     */
    @Override
    protected void onCustomStyle(Style style) {
        style.setScreenBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * Inflates and binds the layout before anything touches a view, registers for EventBus (undone
     * in onDestroyView), wires the listeners in iniView, and then draws the first state with
     * isFirstInit set to true so this first pass shows no mode-change toasts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nowplay_control, container, false);
        mBinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        iniView();
        isFirstInit = true;
        initData();
        return view;
    }

    /**
     * Runs on the main thread for every DevicesMessageEvent. Only "KEY_ID_MADS_UPDATE" has an
     * effect: it ends the first-render phase and redraws through initData unless a seek-bar drag
     * has paused updates; other codes change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent evnet) {
        if (evnet.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            // isFirstInit is cleared even when the redraw is skipped, so the next redraw that does
            // run may already show mode-change toasts.
            isFirstInit = false;
            if (ifUpdateSeekbar) {
                initData();
            }
        } else if (evnet.getRecode().equals("DEFAULT_IMG")) {

        }
    }

    /**
     * Builds the presenters and HTTP client, sizes the cover and source logo for the screen,
     * resolves the cover folders, attaches every button and seek-bar listener, and sets the
     * favorite box and more button for the song known at startup. It runs once per view, after
     * binding, from onCreateView.
     */
    private void iniView() {
        sn_first = SPUtils.getDefaultServer(getContext()).getSn().substring(0, 2);
        tidalAlbumDetailPresenter = new TidalAlbumDetailPresenter(this);
        qobuzTrackDetailPresenter = new QobuzTrackDetailPresenter(getContext(), this);
        vtunerFavoritesPresenter = new VtunerFavoritesPresenter(this);
        tidalFavoritePresneter = new TidalFavoritePresneter(getContext(), this);
        qobuzFavoritePresneter = new QobuzFavoritePresneter(getContext(), this);
        okHttpClient = new OkHttpClient();
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Integer division, so only screens at least twice as tall as they are wide skip the
        // resize. A 1080 x 1920 screen gives 1920 / 1080 = 1, so the cover width becomes (int)
        // (1920 * 0.4) = 768 px; a 1080 x 2340 screen gives 2 and keeps the layout width.
        if (height / width < 2) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivCover.getLayoutParams();
            layoutParams.width = (int) (height * 0.4);
            ivCover.setLayoutParams(layoutParams);
        }

        // The source logo is a fifth of the screen width on every screen, for example 1080 / 5 =
        // 216 px.
        ConstraintLayout.LayoutParams trackLayoutParams = (ConstraintLayout.LayoutParams) ivTrackSource.getLayoutParams();
        trackLayoutParams.width = width / 5;
        ivTrackSource.setLayoutParams(trackLayoutParams);
        // Both cover folders are resolved against the app-specific external pictures directory; no
        // file or folder is created here.
        File file = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFileDirctory = new File(file + "/" + Constant.AlbumDir_Q);
        imageFileNetDirctory = new File(file + "/" + Constant.AlbumDir_Net);


        //收藏按钮
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox iv = (CheckBox) v;
                Log.d("Navigation", "onClick: " + iv.isChecked());
                // True means the user is adding a favorite and false that they are removing one.
                // The target service is chosen from ex2DacStatus's streaming source on devices for
                // which isDevicesElement1 is false, and from mpd_currentsong's sourcetype
                // otherwise.
                boolean check = iv.isChecked();
                if (check) {
                    if (!SystemUtils.isDevicesElement1(getActivity())) {
                        if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma-tidal")) {
                            if (AppPreferences.getInstance().getTidalLoginInfo() != null) {
                                // Tidal favorites take the stored user id and the track id parsed
                                // as a long; a non-numeric track id throws NumberFormatException.
                                tidalFavoritePresneter.addFavoritesTrack(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), Long.parseLong(MainApplication.mpd_currentsong.getTrackid()));
                            } else {
                                // Without a stored tidal login nothing is sent, and flipping the
                                // box back makes it show the state from before the tap again.
                                ivFavorite.setChecked(!check);
                            }
                        } else if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma-qobuz")) {
                            if (AppPreferences.getInstance().getQobuzLoginInfo() != null) {
                                // Qobuz favorites pass the track id as a string with the type
                                // "track".
                                qobuzFavoritePresneter.setQobuzFavoritesAlbum(MainApplication.mpd_currentsong.getTrackid(), "track");
                            } else {
                                ivFavorite.setChecked(!check);
                            }
                        } else if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-vtuner")) {
                            // For the "network-vtuner" source the station id comes from
                            // vtunerInfo's item; if vtunerInfo, its item or the id is empty no
                            // request is made and the box keeps its new state.
                            if (!ObjectUtils.isEmpty(MainApplication.vtunerInfo)) {
                                if (!ObjectUtils.isEmpty(MainApplication.vtunerInfo.getItem())) {
                                    if (!StringUtils.isEmpty(MainApplication.vtunerInfo.getItem().getId())) {
                                        // setVtunerData receives true, the station id as a long,
                                        // the value of MainApplication.getVtuner(), which the
                                        // vtuner URLs in this file send as the mac parameter, and
                                        // 0.
                                        vtunerFavoritesPresenter.setVtunerData(true, Long.parseLong(MainApplication.vtunerInfo.getItem().getId()), MainApplication.getVtuner(), 0);
                                    }
                                }
                            }
                        }
                    } else {
                        // On the isDevicesElement1 path the choice follows mpd_currentsong's
                        // sourcetype; with no current song, or another sourcetype, no branch runs
                        // and the box keeps its new state.
                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && MainApplication.mpd_currentsong.getSourcetype().equals("tidal")) {
                            if (AppPreferences.getInstance().getTidalLoginInfo() != null) {
                                tidalFavoritePresneter.addFavoritesTrack(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), Long.parseLong(MainApplication.mpd_currentsong.getTrackid()));
                            } else {
                                ivFavorite.setChecked(!check);
                            }
                        } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && MainApplication.mpd_currentsong.getSourcetype().equals("qobuz")) {
                            if (AppPreferences.getInstance().getQobuzLoginInfo() != null) {
                                qobuzFavoritePresneter.setQobuzFavoritesAlbum(MainApplication.mpd_currentsong.getTrackid(), "track");
                            } else {
                                ivFavorite.setChecked(!check);
                            }
                        } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                            // Here the vtuner station id is the current song's track id rather
                            // than vtunerInfo's item id, and no login is checked.
                            vtunerFavoritesPresenter.setVtunerData(true, Long.parseLong(MainApplication.mpd_currentsong.getTrackid()), MainApplication.getVtuner(), 0);

                        }
                    }
                } else {
                    // Removal mirrors the add path with removeFavoritesTrack, deleteQobuzFavorites
                    // and deleteVtunerData, and the same rollback of the box when a login is
                    // missing.
                    if (!SystemUtils.isDevicesElement1(getActivity())) {
                        if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma-tidal")) {
                            if (AppPreferences.getInstance().getTidalLoginInfo() != null) {
                                tidalFavoritePresneter.removeFavoritesTrack(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), Long.parseLong(MainApplication.mpd_currentsong.getTrackid()));
                            } else {
                                ivFavorite.setChecked(!check);
                            }
                        } else if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma-qobuz")) {
                            if (AppPreferences.getInstance().getQobuzLoginInfo() != null) {
                                qobuzFavoritePresneter.deleteQobuzFavorites(MainApplication.mpd_currentsong.getTrackid(), "track", true);
                            } else {
                                ivFavorite.setChecked(!check);
                            }
                        } else if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-vtuner")) {
                            vtunerFavoritesPresenter.deleteVtunerData(true, Long.parseLong(MainApplication.vtunerInfo.getItem().getId()), MainApplication.getVtuner(), 0);
                        }
                    } else {
                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong)) {
                            if (MainApplication.mpd_currentsong.getSourcetype().equals("tidal")) {
                                if (AppPreferences.getInstance().getTidalLoginInfo() != null) {
                                    tidalFavoritePresneter.removeFavoritesTrack(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), Long.parseLong(MainApplication.mpd_currentsong.getTrackid()));
                                } else {
                                    ivFavorite.setChecked(!check);
                                }
                            } else if (MainApplication.mpd_currentsong.getSourcetype().equals("qobuz")) {
                                if (AppPreferences.getInstance().getQobuzLoginInfo() != null) {
                                    qobuzFavoritePresneter.deleteQobuzFavorites(MainApplication.mpd_currentsong.getTrackid(), "track", true);
                                } else {
                                    ivFavorite.setChecked(!check);
                                }
                            } else if (MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                                vtunerFavoritesPresenter.deleteVtunerData(true, Long.parseLong(MainApplication.mpd_currentsong.getTrackid()), MainApplication.getVtuner(), 0);
                            }
                        }


                    }
                }
            }
        });
        //播放 & 暂停
        nowPlayingPlay.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
                // Chooses the source in layers: dacinfo's chsel "19" or "22" first, sending plain
                // text commands; then ex2DacStatus's streaming source, sending Sender objects
                // turned into strings; and for every remaining case the MPD queue. Because dacinfo
                // is checked first, an ex2 source is used only when dacinfo is empty or its chsel
                // is neither value.
                if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {//Roon
                    if (MainApplication.mpdsRoonBean != null) {
                        if (MainApplication.mpdsRoonBean.getState().equals("playing")) {
                            MadsSingleSocket.getInstance().sendMessage("roon-pause");
                        } else if (MainApplication.mpdsRoonBean.getState().equals("paused")) {
                            MadsSingleSocket.getInstance().sendMessage("roon-play");
                        }
                    }
                } else if (!ObjectUtils.isEmpty(MainApplication.dacinfo) && StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {//Spotify
                    if (MainApplication.madsSpotifyBean != null && MainApplication.madsSpotifyBean.getStatus().equals("playing")) {
                        MadsSingleSocket.getInstance().sendMessage("spotify-pause");
                    } else if (MainApplication.madsSpotifyBean != null && MainApplication.madsSpotifyBean.getStatus().equals("paused")) {
                        MadsSingleSocket.getInstance().sendMessage("spotify-play");
                    }
                } else {
                    // For "network-roon" any state other than "playing", including a missing roon
                    // status, sends roon-play.
                    if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-roon", MainApplication.ex2DacStatus.getStreaming_source())) {
                        if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus) && StringUtils.equals(MainApplication.ex2RoonStatus.getState(), "playing")) {
                            MadsSingleSocket.getInstance().sendMessage(new Sender("roon-pause").toString());
                        } else {
                            MadsSingleSocket.getInstance().sendMessage(new Sender("roon-play").toString());
                        }
                    } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-airplay", MainApplication.ex2DacStatus.getStreaming_source())) {
                        // The airplay status "1" is treated as playing and "0" as paused, the same
                        // mapping initData uses to draw the button; any other value sends nothing.
                        if (StringUtils.equals(MainApplication.ex2AirPlayStatus.getStatus(), "1")) {
                            MadsSingleSocket.getInstance().sendMessage(new Sender("airplay-apause").toString());
                        } else if (StringUtils.equals(MainApplication.ex2AirPlayStatus.getStatus(), "0")) {
                            MadsSingleSocket.getInstance().sendMessage(new Sender("airplay-aplay").toString());
                        }
                    } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-spotify", MainApplication.ex2DacStatus.getStreaming_source())) {
                        if (MainApplication.ex2SpotifyStatus.getStatus().equals("playing")) {
                            MadsSingleSocket.getInstance().sendMessage(new Sender("spotify-apause").toString());
                        } else {
                            MadsSingleSocket.getInstance().sendMessage(new Sender("spotify-aplay").toString());
                        }
                    } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-vtuner", MainApplication.ex2DacStatus.getStreaming_source())) {
                        // vtuner and "network-tidal" sources read play or pause from ex2MpdStatus
                        // but send through the socket, not through the MPD queue.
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
                    } else {
                        // The MPD fallback also covers "network-ma", "network-ma-tidal",
                        // "network-ma-qobuz" and "network-dlna", which have no branch of their
                        // own; a stopped state queues nothing before connectToServer.
                        if (MainApplication.getStats() != null) {
                            MPDConnection.getInstance(getActivity()).commentList.clear();
                            if (MainApplication.getStats().getState().equals("play")) {
                                MPDConnection.getInstance(getActivity()).commentList.add("pause");
                            } else if (MainApplication.getStats().getState().equals("pause")) {
                                MPDConnection.getInstance(getActivity()).commentList.add("play");
                            }
                            MPDConnection.getInstance(getActivity()).connectToServer();
                        }
                    }
                }

            }
        });

        //上一首
        nowPlayingLast.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
                // Nothing happens when dacinfo is empty, even if an ex2 source is active. There is
                // no vtuner branch, so a vtuner source would fall through to the MPD previous
                // command; showVtunerInfo makes this button unclickable in that case.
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
                        // MPD previous for each source without a socket branch here, such as
                        // "network-ma" and its tidal and qobuz variants.
                        MPDConnection.getInstance(getContext()).commentList.clear();
                        MPDConnection.getInstance(getContext()).commentList.add("previous");
                        MPDConnection.getInstance(getContext()).connectToServer();
                    }
                }
            }
        });

        //下一首
        nowPlayingNext.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {

                // Same layering and the same dacinfo gate as the previous button, sending the next
                // command of each source.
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
                        MPDConnection.getInstance(getContext()).commentList.clear();
                        MPDConnection.getInstance(getContext()).commentList.add("next");
                        MPDConnection.getInstance(getContext()).connectToServer();
                    }
                }

            }
        });

        //循环
        nowPlayingBottomRepeatButton.setTag(0);
        // The tag starts at 0, meaning off, so the Integer casts in the show methods never meet a
        // null tag. A press only requests the next repeat mode; the icon and tag change when a
        // later status update is drawn.
        nowPlayingBottomRepeatButton.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {

                if (!ObjectUtils.isEmpty(MainApplication.dacinfo)) {
                    if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                        if (MainApplication.mpdsRoonBean != null) {
                            MadsSingleSocket.getInstance().sendMessage("roon-loop");
                        }
                    } else if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                        if (MainApplication.madsSpotifyBean != null) {
                            // Spotify repeat cycles 0 to 1 to 2 and back to 0; a value outside
                            // these sends nothing. For example a current repeat of 1 sends
                            // "spotify-repeat 2".
                            switch (MainApplication.madsSpotifyBean.getRepeat()) {
                                case 0:
                                    MadsSingleSocket.getInstance().sendMessage("spotify-repeat 1");
                                    break;
                                case 1:
                                    MadsSingleSocket.getInstance().sendMessage("spotify-repeat 2");
                                    break;
                                case 2:
                                    MadsSingleSocket.getInstance().sendMessage("spotify-repeat 0");
                                    break;
                            }
                        }
                    } else {
                        // The ex2 roon source sends one roon-loop command and leaves the choice of
                        // the next mode to the device.
                        if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-roon", MainApplication.ex2DacStatus.getStreaming_source())) {
                            if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus)) {
                                MadsSingleSocket.getInstance().sendMessage(new Sender("roon-loop").toString());
                            }
                        } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-spotify", MainApplication.ex2DacStatus.getStreaming_source())) {
                            if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus)) {
                                switch (MainApplication.ex2SpotifyStatus.getRepeat()) {
                                    case "0":
                                        MadsSingleSocket.getInstance().sendMessage(new SenderValue("spotify-arepeat", "1").toString());
                                        break;
                                    case "1":
                                        MadsSingleSocket.getInstance().sendMessage(new SenderValue("spotify-arepeat", "2").toString());
                                        break;
                                    case "2":
                                        MadsSingleSocket.getInstance().sendMessage(new SenderValue("spotify-arepeat", "0").toString());
                                        break;
                                }
                            }
                        } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-tidal", MainApplication.ex2DacStatus.getStreaming_source())) {
                            if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)) {
                                // "network-tidal" uses ex2MpdStatus's repeattidal with the same 0,
                                // 1, 2 cycle as spotify, sent as tidal-arepeat with the next
                                // value.
                                switch (MainApplication.ex2MpdStatus.getRepeattidal()) {
                                    case "0":
                                        MadsSingleSocket.getInstance().sendMessage(new SenderValue("tidal-arepeat", "1").toString());
                                        break;
                                    case "1":
                                        MadsSingleSocket.getInstance().sendMessage(new SenderValue("tidal-arepeat", "2").toString());
                                        break;
                                    case "2":
                                        MadsSingleSocket.getInstance().sendMessage(new SenderValue("tidal-arepeat", "0").toString());
                                        break;
                                }
                            }
                        } else {
                            MPDConnection.getInstance(getContext()).commentList.clear();
                            if (MainApplication.getStats() != null) {
                                // MPD cycles off, all, single: repeat 0 with single 0 turns repeat
                                // on; repeat 1 with single 0 turns consume off, repeat on and
                                // single on; anything else, such as single 1 with repeat 1, turns
                                // repeat and single off. With no stats the list is cleared and
                                // nothing is sent.
                                if (MainApplication.getStats().getRepeat() == 0 && MainApplication.getStats().getSingle() == 0) {
                                    //显示成全部循环
                                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_REPEAT(true));
                                    MPDConnection.getInstance(getContext()).connectToServer();
                                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on1), 10).show();
                                } else if (MainApplication.getStats().getRepeat() == 1 && MainApplication.getStats().getSingle() == 0) {
                                    //显示成单曲
                                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_CONSUME(false));
                                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_REPEAT(true));
                                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_SINGLE(true));
                                    MPDConnection.getInstance(getContext()).connectToServer();
                                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_singleCycle), 9).show();
                                } else {
                                    //显示成关闭
                                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_REPEAT(false));
                                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_SINGLE(false));
                                    MPDConnection.getInstance(getContext()).connectToServer();
                                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off1), 10).show();
                                }
                            }
                        }
                    }
                }

            }
        });

        //随机
        nowPlayingRandomButton.setTag(0);
        // The tag starts at 0, meaning shuffle off as drawn, so the first status draw compares
        // against a number rather than a null tag.
        nowPlayingRandomButton.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {

                if (!ObjectUtils.isEmpty(MainApplication.dacinfo)) {
                    if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                        MadsSingleSocket.getInstance().sendMessage("roon-shuffle");
                    } else if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                        // For chsel "22" a shuffle of 1 sends "spotify-shuffle 0" and any other
                        // value sends "spotify-shuffle 1", each with a toast for the requested
                        // state.
                        if (MainApplication.madsSpotifyBean.getShuffle() == 1) {
                            Log.e("madsSpotifyBean", "" + MainApplication.madsSpotifyBean.getShuffle());
                            MadsSingleSocket.getInstance().sendMessage("spotify-shuffle 0");
                            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off), 7).show();
                        } else {
                            Log.e("madsSpotifyBean", "" + MainApplication.madsSpotifyBean.getShuffle());
                            MadsSingleSocket.getInstance().sendMessage("spotify-shuffle 1");
                            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on), 7).show();
                        }
                    } else {
                        if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-roon", MainApplication.ex2DacStatus.getStreaming_source())) {
                            // The ex2 roon source sends roon-shuffle and leaves the new state to
                            // the device; spotify and "network-tidal" send 0 when the reported
                            // shuffle is "1" and 1 otherwise.
                            MadsSingleSocket.getInstance().sendMessage(new Sender("roon-shuffle").toString());
                        } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-spotify", MainApplication.ex2DacStatus.getStreaming_source())) {
                            if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus)) {
                                if (MainApplication.ex2SpotifyStatus.getShuffle().equals("1")) {
                                    MadsSingleSocket.getInstance().sendMessage(new SenderValue("spotify-ashuffle", "0").toString());
                                } else {
                                    MadsSingleSocket.getInstance().sendMessage(new SenderValue("spotify-ashuffle", "1").toString());
                                }
                            }
                        } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-tidal", MainApplication.ex2DacStatus.getStreaming_source())) {
                            if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)) {
                                if (StringUtils.equals(MainApplication.ex2MpdStatus.getShuffletidal(), "1")) {
                                    MadsSingleSocket.getInstance().sendMessage(new SenderValue("tidal-ashuffle", "0").toString());
                                } else {
                                    MadsSingleSocket.getInstance().sendMessage(new SenderValue("tidal-ashuffle", "1").toString());
                                }
                            }
                        } else {
                            MPDConnection.getInstance(getContext()).commentList.clear();
                            if (MainApplication.getStats() != null) {
                                // MPD random 0 turns random on and any other value turns it off;
                                // the toast reports the requested state before any status confirms
                                // it.
                                if (MainApplication.getStats().getRandom() == 0) {
                                    //显示成随机打开
                                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_RANDOM(true));
                                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on), 7).show();
                                } else {
                                    //显示成关闭
                                    MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SET_RANDOM(false));
                                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off), 7).show();
                                }
                                MPDConnection.getInstance(getContext()).connectToServer();
                            }
                        }
                    }
                }

            }
        });

        ibPlayMore.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {

                // Tidal and qobuz tracks hand their id to a presenter, and getTrackById or
                // getTracksSuccess here opens the popup for the result; vtuner does nothing; any
                // other source opens the popup at once with an MpdAlbumDetailBean built from the
                // current song. The roon, airplay and spotify views hide this button in their show
                // methods.
                if (!SystemUtils.isDevicesElement1(getActivity())) {
                    // For "network-ma-tidal" with an empty track id this test fails and the chain
                    // ends in the else branch, which opens the MPD-style popup instead.
                    if (MainApplication.ex2DacStatus.getStreaming_source().equals("network-ma-tidal") && !ObjectUtils.isEmpty(MainApplication.mpd_currentsong.getTrackid())) {
                        tidalAlbumDetailPresenter.trackById(Long.parseLong(MainApplication.mpd_currentsong.getTrackid()));
                    } else if (MainApplication.ex2DacStatus.getStreaming_source().equals("network-ma-qobuz")) {
                        qobuzTrackDetailPresenter.getQobuzTrack(true, MainApplication.mpd_currentsong.getTrackid());
                    } else if (MainApplication.ex2DacStatus.getStreaming_source().equals("network-vtuner")) {
                        // vtuner has no detail page
                    } else {
                        Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                        // Only file, album, artist and title are copied into the bean passed to
                        // the popup under "mpdAlbumDetailBean".
                        MpdAlbumDetailBean mpdAlbumDetailBean = new MpdAlbumDetailBean();
                        mpdAlbumDetailBean.setFile(MainApplication.mpd_currentsong.getFile());
                        mpdAlbumDetailBean.setAlbum(MainApplication.mpd_currentsong.getAlbum());
                        mpdAlbumDetailBean.setArtist(MainApplication.mpd_currentsong.getArtist());
                        mpdAlbumDetailBean.setTitle(MainApplication.mpd_currentsong.getTitle());
                        intent.putExtra("type", "TYPE_MORE_NOW_PLAY_DETAIL");
                        intent.putExtra("mpdAlbumDetailBean", mpdAlbumDetailBean);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    }
                } else {
                    // On the isDevicesElement1 path nothing happens without a current song or its
                    // sourcetype.
                    if (MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null) {
                        if (MainApplication.mpd_currentsong.getSourcetype().equals("tidal")) {
                            tidalAlbumDetailPresenter.trackById(Long.parseLong(MainApplication.mpd_currentsong.getTrackid()));
                        } else if (MainApplication.mpd_currentsong.getSourcetype().equals("qobuz")) {
                            qobuzTrackDetailPresenter.getQobuzTrack(true, MainApplication.mpd_currentsong.getTrackid());
                        } else if (MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                            // vtuner has no detail page
                        } else {
                            Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                            MpdAlbumDetailBean mpdAlbumDetailBean = new MpdAlbumDetailBean();
                            mpdAlbumDetailBean.setFile(MainApplication.mpd_currentsong.getFile());
                            mpdAlbumDetailBean.setAlbum(MainApplication.mpd_currentsong.getAlbum());
                            mpdAlbumDetailBean.setArtist(MainApplication.mpd_currentsong.getArtist());
                            mpdAlbumDetailBean.setTitle(MainApplication.mpd_currentsong.getTitle());
                            intent.putExtra("type", "TYPE_MORE_NOW_PLAY_DETAIL");
                            intent.putExtra("mpdAlbumDetailBean", mpdAlbumDetailBean);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        }
                    }
                }

            }
        });


        // 进度条拖动
        nowPlayingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress changes are not acted on; a seek is sent once, when the finger is lifted.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            // stopTimer cancels any pending re-enable left from a previous drag so it cannot turn
            // redraws back on mid-drag. SEEK_STATE "1" is posted for other subscribers, and the
            // parent is told not to intercept touches so a scrolling container does not take over
            // the drag.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("nowPlayingSeekBar", "拖动播放条 开始==" + seekBar.getProgress());
                stopTimer();
                ifUpdateSeekbar = false;
                EventBus.getDefault().post(new DevicesMessageEvent("SEEK_STATE", "1"));
                if (seekBar.getParent() != null) {
                    seekBar.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the seek for the active source, then starts the 550 ms timer that lets
                // redraws resume; until then status updates, which may still carry the old
                // position, do not redraw the bar. SEEK_STATE "0" is posted and the parent may
                // intercept touches again.
                EventBus.getDefault().post(new DevicesMessageEvent("SEEK_STATE", "0"));
                if (seekBar.getParent() != null) {
                    seekBar.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // As with the transport buttons, a seek is sent only when dacinfo is present. Roon
                // and MPD take seconds; spotify takes milliseconds, so a progress of 95 sends
                // "spotify-seek 3 95000" on chsel "22" and 95000 in a SenderPositionValue on
                // "network-spotify".
                if (!ObjectUtils.isEmpty(MainApplication.dacinfo)) {
                    if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "19")) {
                        MadsSingleSocket.getInstance().sendMessage("roon-seek 3 " + seekBar.getProgress());
                    } else if (StringUtils.equals(MainApplication.dacinfo.getChsel(), "22")) {
                        MadsSingleSocket.getInstance().sendMessage("spotify-seek 3 " + seekBar.getProgress() * 1000);
                    } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-roon", MainApplication.ex2DacStatus.getStreaming_source())) {
                        MadsSingleSocket.getInstance().sendMessage(new SenderPositionTime("roon-seek", String.valueOf(seekBar.getProgress())).toString());
                    } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-airplay", MainApplication.ex2DacStatus.getStreaming_source())) {
                        // airplay does not support seeking
                    } else if (!ObjectUtils.isEmpty(MainApplication.ex2DacStatus) && StringUtils.equals("network-spotify", MainApplication.ex2DacStatus.getStreaming_source())) {
                        MadsSingleSocket.getInstance().sendMessage(new SenderPositionValue("spotify-aseek", String.valueOf(seekBar.getProgress() * 1000)).toString());
                    } else {
                        // Each source without a branch above, including "network-tidal",
                        // "network-vtuner" and the "network-ma" variants, seeks through MPD in
                        // seconds.
                        MPDConnection.getInstance(getContext()).commentList.clear();
                        MPDConnection.getInstance(getContext()).commentList.add(MPDCommands.MPD_COMMAND_SEEK_SECONDS(seekBar.getProgress()));
                        MPDConnection.getInstance(getContext()).connectToServer();
                    }
                }

                // Started after the seek command is handed off, and it depends on the stopTimer
                // call in onStartTrackingTouch, since the task can be scheduled only once.
                startTimer();
                Log.e("nowPlayingSeekBar", "拖动播放条 结束==" + seekBar.getProgress());
            }
        });


        //初始化顶部状态
        if (MainApplication.mpd_currentsong != null) {
            // Initial favorite and more-button state for the song known when the view is built. A
            // vtuner song hides the more button and duration and asks the vtuner favorite URL;
            // tidal and qobuz songs that are playing or paused show both buttons and query their
            // favorite state; other playing songs hide the favorite box, a stopped one hides both,
            // and with no stats nothing changes.
            if (StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "vtuner")) {
                ibPlayMore.setVisibility(View.INVISIBLE);
                nowPlayingDuration.setVisibility(View.INVISIBLE);
                getVtunerFavor();
            } else {
                if (MainApplication.getStats() != null) {
                    if (MainApplication.getStats().getState().equals("play") || MainApplication.getStats().getState().equals("pause")) {
                        if (StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "tidal")) {
                            getFavoritesStatus("tidal");
                            ivFavorite.setVisibility(View.VISIBLE);
                            ibPlayMore.setVisibility(View.VISIBLE);
                        } else if (StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "qobuz")) {
                            getFavoritesStatus("qobuz");
                            ivFavorite.setVisibility(View.VISIBLE);
                            ibPlayMore.setVisibility(View.VISIBLE);
                        } else if (StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "vtuner")) {
                            getVtunerFavor();
                            ivFavorite.setVisibility(View.VISIBLE);
                            ibPlayMore.setVisibility(View.INVISIBLE);
                        } else {
                            ivFavorite.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ivFavorite.setVisibility(View.INVISIBLE);
                        ibPlayMore.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }
    }

    /**
     * Redraws the whole bar from the global playback state; it runs from onCreateView and from
     * each "KEY_ID_MADS_UPDATE" event while the bar is not being dragged. Devices for which
     * isDevicesElement1 is false are drawn from the ex2 statuses keyed by streaming source; the
     * rest from dacinfo, where chsel "19" and "22" have their own branches and every other value
     * is drawn from MPD stats.
     */
    private void initData() {
        //MPD播放状态
        if (MainApplication.getMpd_status() != null) {
            mpd_status = MainApplication.getMpd_status();
        }

        // The arrow is hidden for a stopped or unknown MPD state; later branches for specific
        // sources make it visible again.
        if (mpd_status != null && mpd_status.getState() != null) {
            if (mpd_status.getState().equals("stop")) {
                smallPhoneArrow.setVisibility(View.INVISIBLE);
            }
        } else {
            smallPhoneArrow.setVisibility(View.INVISIBLE);
        }

        // The heart drawable follows the box's checked state at the moment of the redraw; favorite
        // answers that arrive later set the checked state, and only the vtuner callbacks set the
        // drawable as well.
        if (ivFavorite.isChecked()) {
            ivFavorite.setButtonDrawable(R.drawable.ic_icon_heart_highlight);
        } else {
            ivFavorite.setButtonDrawable(R.drawable.ic_icon_play_heart);
        }

        if (!SystemUtils.isDevicesElement1(getActivity())) {
            if (MainApplication.ex2DacStatus != null) {
                // A resource id of 0 means no MQA drawable: the MQA image and the audio text are
                // hidden and the channel icon is cleared. A non-zero id shows both views.
                int resimg = NowPlayMusicUtils.getEX2MQADrawable(MainApplication.ex2DacStatus.getAudio_format());
                mqaImage.setImageResource(resimg);
                if (resimg != 0) {
                    mqaImage.setVisibility(View.VISIBLE);
                    nowPlayingTextAudioProperties.setVisibility(View.VISIBLE);
                } else {
                    mqaImage.setVisibility(View.INVISIBLE);
                    nowPlayingTextAudioProperties.setVisibility(View.INVISIBLE);
                    ivCh.setImageResource(0);
                }
                if (MainApplication.ex2DacStatus.getStreaming_source() != null) {

                    // Each case sets the source logo, then draws from that source's status; a
                    // missing status or an empty state falls back to stopView, as do unknown
                    // sources and a null streaming source.
                    switch (MainApplication.ex2DacStatus.getStreaming_source()) {
                        case "network-roon":
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_roon);

                            if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus) && !StringUtils.isEmpty(MainApplication.ex2RoonStatus.getState())) {
                                // "playing" and "paused" differ only in the play button image;
                                // showRoonData draws everything else. Any other state resets the
                                // bar with stopView.
                                switch (MainApplication.ex2RoonStatus.getState()) {
                                    case "playing":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                        showRoonData();
                                        break;
                                    case "paused":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        showRoonData();
                                        break;
                                    default:
                                        stopView();
                                        break;
                                }
                            } else {
                                stopView();
                            }
                            break;
                        // "network-ma" has no logo. Play and pause draw the track and enable
                        // previous and next through playView; "stop" resets; an unrecognised state
                        // leaves the views as they were. The favorite box is hidden after the
                        // switch whatever the state.
                        case "network-ma":
                            ivTrackSource.setImageResource(0);
                            if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.isEmpty(MainApplication.ex2MpdStatus.getState())) {
                                switch (MainApplication.ex2MpdStatus.getState()) {
                                    case "play":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                        streamingQuality.setImageResource(0);
                                        showPlayInfo();
                                        smallPhoneArrow.setVisibility(View.VISIBLE);
                                        ibPlayMore.setVisibility(View.VISIBLE);
                                        playView();
                                        break;
                                    //stop
                                    case "stop":
                                        stopView();
                                        break;
                                    case "pause":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        streamingQuality.setImageResource(0);
                                        showPlayInfo();
                                        smallPhoneArrow.setVisibility(View.VISIBLE);
                                        ibPlayMore.setVisibility(View.VISIBLE);
                                        playView();
                                        break;
                                    default:
                                        break;
                                }
                                ivFavorite.setVisibility(View.INVISIBLE);
                            } else {
                                stopView();
                            }
                            break;
                        // Airplay "1" is drawn as playing and "0" as paused, matching what the
                        // play button sends for each.
                        case "network-airplay":
                            ivTrackSource.setImageResource(R.drawable.ic_airplay);
                            if (!ObjectUtils.isEmpty(MainApplication.ex2AirPlayStatus) && !StringUtils.isEmpty(MainApplication.ex2AirPlayStatus.getStatus())) {
                                switch (MainApplication.ex2AirPlayStatus.getStatus()) {
                                    case "1":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                        showAirplayData();
                                        break;
                                    case "0":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        showAirplayData();
                                        break;
                                    default:
                                        stopView();
                                        break;
                                }
                            } else {
                                stopView();
                            }
                            break;

                        // "network-tidal" hides the favorite box, arrow and more button whatever
                        // the state, after the switch has drawn or reset the track.
                        case "network-tidal":
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_tidal);
                            if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.isEmpty(MainApplication.ex2MpdStatus.getState())) {
                                switch (MainApplication.ex2MpdStatus.getState()) {
                                    case "play":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                        streamingQuality.setImageResource(0);
                                        showPlayInfo();
                                        break;
                                    //stop
                                    case "stop":
                                        stopView();
                                        break;
                                    case "pause":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        streamingQuality.setImageResource(0);
                                        showPlayInfo();
                                        break;
                                    default:
                                        break;
                                }
                                ivFavorite.setVisibility(View.INVISIBLE);
                                smallPhoneArrow.setVisibility(View.INVISIBLE);

                                ibPlayMore.setVisibility(View.INVISIBLE);
                            } else {
                                stopView();
                            }
                            break;
                        case "network-ma-tidal":
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_tidal);
                            if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.isEmpty(MainApplication.ex2MpdStatus.getState())) {
                                switch (MainApplication.ex2MpdStatus.getState()) {
                                    case "play":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                        showPlayInfo();
                                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !StringUtils.isEmpty(MainApplication.mpd_currentsong.getQuality())) {
                                            // The tidal quality here is a number parsed from the
                                            // song's quality string and looked up by position; a
                                            // non-numeric quality throws NumberFormatException.
                                            // The MPD path looks the same string up by value
                                            // instead.
                                            int resid = TidalQuality.getIconByPosition(Integer.valueOf(MainApplication.mpd_currentsong.getQuality()));
                                            streamingQuality.setImageResource(resid);
                                        }
                                        // Each redraw in play or pause asks for the tidal favorite
                                        // id list again; getTidalFavorites then sets the box for
                                        // the current track.
                                        getFavoritesStatus("network-ma-tidal");
                                        ivFavorite.setVisibility(View.VISIBLE);
                                        smallPhoneArrow.setVisibility(View.VISIBLE);
                                        ibPlayMore.setVisibility(View.VISIBLE);
                                        break;
                                    //stop
                                    case "stop":
                                        stopView();
                                        break;
                                    case "pause":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        showPlayInfo();
                                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !StringUtils.isEmpty(MainApplication.mpd_currentsong.getQuality())) {
                                            int resid = TidalQuality.getIconByPosition(Integer.valueOf(MainApplication.mpd_currentsong.getQuality()));
                                            streamingQuality.setImageResource(resid);
                                        }
                                        getFavoritesStatus("network-ma-tidal");
                                        ivFavorite.setVisibility(View.VISIBLE);
                                        smallPhoneArrow.setVisibility(View.VISIBLE);
                                        ibPlayMore.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                stopView();
                            }
                            break;
                        case "network-ma-qobuz":
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_qobus);
                            if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.isEmpty(MainApplication.ex2MpdStatus.getState())) {
                                switch (MainApplication.ex2MpdStatus.getState()) {
                                    case "play":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                        showPlayInfo();
                                        getFavoritesStatus("network-ma-qobuz");
                                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !StringUtils.isEmpty(MainApplication.mpd_currentsong.getQuality())) {
                                            // Qobuz quality icons are looked up by the quality
                                            // string itself.
                                            int resid = QobuzQuality.getIconByValue(MainApplication.mpd_currentsong.getQuality());
                                            streamingQuality.setImageResource(resid);
                                        }
                                        ivFavorite.setVisibility(View.VISIBLE);
                                        smallPhoneArrow.setVisibility(View.VISIBLE);
                                        ibPlayMore.setVisibility(View.VISIBLE);
                                        break;
                                    //stop
                                    case "stop":
                                        stopView();
                                        break;
                                    case "pause":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        showPlayInfo();
                                        getFavoritesStatus("network-ma-qobuz");
                                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && !StringUtils.isEmpty(MainApplication.mpd_currentsong.getQuality())) {
                                            int resid = QobuzQuality.getIconByValue(MainApplication.mpd_currentsong.getQuality());
                                            streamingQuality.setImageResource(resid);
                                        }
                                        ivFavorite.setVisibility(View.VISIBLE);
                                        smallPhoneArrow.setVisibility(View.VISIBLE);
                                        ibPlayMore.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                stopView();
                            }
                            break;
                        // DLNA draws the track like the other MPD-fed sources and then greys out
                        // and disables previous, next, shuffle and repeat. This has to come after
                        // showPlayInfo, whose setButtonsClickable enables all four.
                        case "network-dlna":
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_dlan);
                            if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.isEmpty(MainApplication.ex2MpdStatus.getState())) {
                                switch (MainApplication.ex2MpdStatus.getState()) {
                                    case "play":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                        streamingQuality.setImageResource(0);
                                        showPlayInfo();
                                        break;
                                    //stop
                                    case "stop":
                                        stopView();
                                        break;
                                    case "pause":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        streamingQuality.setImageResource(0);
                                        showPlayInfo();
                                        break;
                                    default:
                                        break;
                                }
                                nowPlayingLast.setImageResource(R.drawable.ic_icon_last_gray);
                                nowPlayingNext.setImageResource(R.drawable.ic_icon_next_gray);
                                nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off_gray);
                                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_gray);
                                nowPlayingLast.setClickable(false);
                                nowPlayingNext.setClickable(false);
                                nowPlayingRandomButton.setClickable(false);
                                nowPlayingBottomRepeatButton.setClickable(false);

                                ivFavorite.setVisibility(View.INVISIBLE);
                                smallPhoneArrow.setVisibility(View.INVISIBLE);
                                ibPlayMore.setVisibility(View.INVISIBLE);
                            } else {
                                stopView();
                            }
                            break;
                        case "network-spotify":
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_spotify);
                            // The spotify status uses the strings "playing" and "paused", unlike
                            // the "play" and "pause" of ex2MpdStatus.
                            if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus) && !TextUtils.isEmpty(MainApplication.ex2SpotifyStatus.getStatus())) {
                                switch (MainApplication.ex2SpotifyStatus.getStatus()) {
                                    case "playing":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);

                                        showSpotifyData();
                                        break;
                                    case "paused":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        showSpotifyData();
                                        break;
                                    default:
                                        stopView();
                                        break;
                                }
                            } else {
                                stopView();
                            }
                            break;

                        case "network-vtuner":
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_vtuner);
                            if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) && !StringUtils.isEmpty(MainApplication.ex2MpdStatus.getState())) {
                                switch (MainApplication.ex2MpdStatus.getState()) {
                                    case "play":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                        // Each play or pause redraw of a vtuner station also
                                        // starts a favorites request through
                                        // getVtunerFavoritesInfo, whose answer sets the box on the
                                        // main thread from NetCallback.
                                        showVtunerInfo();
                                        getVtunerFavoritesInfo();
                                        break;
                                    //stop
                                    case "stop":
                                        stopView();
                                        break;
                                    case "pause":
                                        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                        showVtunerInfo();
                                        getVtunerFavoritesInfo();
                                        break;
                                    default:
                                        break;
                                }
                                smallPhoneArrow.setVisibility(View.INVISIBLE);
                            } else {
                                stopView();
                            }
                            break;
                        default:
                            stopView();
                            break;
                    }
                } else {
                    stopView();
                }
            } else {
                stopView();
            }
        } else {
            if (MainApplication.getDacinfo() != null) {
                DacInfo dacinfo = MainApplication.getDacinfo();
                //Roon

                if (!ObjectUtils.isEmpty(dacinfo) && StringUtils.equals(dacinfo.getChsel(), "19")) {
                    ivFavorite.setVisibility(View.INVISIBLE);
                    ibPlayMore.setVisibility(View.INVISIBLE);
                    if (MainApplication.mpdsRoonBean != null) {
                        int resid = NowPlayMusicUtils.getMQADrawable(dacinfo.getAudio_format());
                        mqaImage.setImageResource(resid);
                    }
                    // A non-empty audio string is split on "/" and its first two parts swapped, so
                    // "A/B" shows as "B/A"; a non-empty string therefore needs at least one "/".
                    // An empty string clears the text and the channel icon.
                    String audioinfo = NowPlayMusicUtils.SetRoonAudioConfigInfo(dacinfo, MainApplication.mpdsRoonBean);

                    if (audioinfo.equals("")) {
                        nowPlayingTextAudioProperties.setText(audioinfo);
                        ivCh.setImageResource(0);
                    } else {
                        String[] temp = audioinfo.split("/");
                        nowPlayingTextAudioProperties.setText(temp[1] + "/" + temp[0]);
                    }

                    // mpdsRoonBean is checked here as well, as above.
                    if (MainApplication.mpdsRoonBean != null && MainApplication.mpdsRoonBean.getNow_playing() != null) {
                        // Title, artist and logo are rewritten only when the title changes, so
                        // repeated updates for the same track leave the text as it is.
                        if (!nowPlayingTrackName.getText().toString().equals(MainApplication.mpdsRoonBean.getNow_playing().getTitle())) {

                            nowPlayingTrackName.setSelected(true);
                            nowPlayingTrackName.setText(MainApplication.mpdsRoonBean.getNow_playing().getTitle());
                            nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));
                            nowPlayingArtist.setVisibility(View.VISIBLE);

                            nowPlayingArtist.setText(MainApplication.mpdsRoonBean.getNow_playing().getArtist());
                            ivTrackSource.setVisibility(View.VISIBLE);
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_roon);
                        }
                        // Length and seek are seconds: a seek of 83 in a 245 s track sets max 245
                        // and progress 83 and shows the elapsed and total times, not the remaining
                        // time.
                        nowPlayingSeekBar.setMax(MainApplication.mpdsRoonBean.getNow_playing().getLength());
                        nowPlayingSeekBar.setProgress(MainApplication.mpdsRoonBean.getSeek());
                        nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS(MainApplication.mpdsRoonBean.getSeek()));
                        nowPlayingDuration.setText(FormatHelper.formatTracktimeFromS(MainApplication.mpdsRoonBean.getNow_playing().getLength()));
                        // The cover is fetched from the device's downloadCover endpoint with the
                        // current time as signature, so Glide never reuses a cached copy; the
                        // title check inside the runnable limits this to one fetch per title
                        // change.
                        String imgUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=roonCover";

                        // runOnUiThread runs the block at once when already on the main thread, as
                        // it is when called from the event subscriber.
                        getActivity().runOnUiThread(new Runnable() {@Override public void run() {
                                String song = MainApplication.mpdsRoonBean.getNow_playing().getTitle();
                                if (!NowPlayControlFragment.this.song.equals(song)) {
                                    Log.e("ivCover=", "1");
                                    NowPlayControlFragment.this.song = song;
                                    Boolean isNight = (Boolean) SPUtils.get(getActivity(), "KEY_IS_NIGHT", false);


                                    if (!getActivity().isFinishing()) {
                                        if (isNight) {
                                            ((RequestBuilder) Glide.with(getContext())
                                                    .load(imgUrl).signature(new ObjectKey(System.currentTimeMillis()))
                                                    .placeholder(R.drawable.icon_track_default_night)).into(ivCover);
                                        } else {
                                            ((RequestBuilder) Glide.with(getContext())
                                                    .load(imgUrl).signature(new ObjectKey(System.currentTimeMillis()))
                                                    .placeholder(R.drawable.icon_track_default)).into(ivCover);
                                        }
                                    }
                                }
                            }
                        });

                        // loop "disabled", "loop" and "loopone" map to the off, all and single
                        // icons; a null or other value leaves the icon as it was.
                        if (MainApplication.mpdsRoonBean.getLoop() != null) {
                            switch (MainApplication.mpdsRoonBean.getLoop()) {
                                case "disabled":
                                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation);
                                    break;
                                case "loop":
                                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_3);
                                    break;
                                case "loopone":
                                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_2);
                                    break;
                            }
                        }
                        if (MainApplication.mpdsRoonBean.isShuffle()) {
                            nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_on);
                        } else {
                            nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off);
                        }
                        // "stopped" clears the text and times, disables the bar and removes its
                        // thumb; of the branches in initData only the MPD one restores the thumb.
                        if (MainApplication.mpdsRoonBean.getState() != null) {
                            if (MainApplication.mpdsRoonBean.getState().equals("paused")) {//暂停
                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));

                            } else if (MainApplication.mpdsRoonBean.getState().equals("playing")) {//播放
                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));

                            } else if (MainApplication.mpdsRoonBean.getState().equals("stopped")) {//停止

                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                nowPlayingSeekBar.setProgress(0);
                                nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_lighter));
                                nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS(0));
                                nowPlayingDuration.setText(FormatHelper.formatTracktimeFromS(0));
                                nowPlayingTextAudioProperties.setVisibility(View.INVISIBLE);
                                ivCh.setImageResource(0);
                                nowPlayingSeekBar.setEnabled(false);
                                nowPlayingSeekBar.setThumb(null);
                                ivCh.setImageResource(0);
                            }
                        }

                    }
                } else if (!ObjectUtils.isEmpty(dacinfo) && StringUtils.equals(dacinfo.getChsel(), "22")) { //Spotify
                    ivFavorite.setVisibility(View.INVISIBLE);
                    ibPlayMore.setVisibility(View.INVISIBLE);

                    if (MainApplication.madsSpotifyBean != null) {
                        int resid = NowPlayMusicUtils.getMQADrawable(dacinfo.getAudio_format());
                        mqaImage.setImageResource(resid);
                    }
                    // Same swap of the first two "/" parts as the chsel "19" branch, built from
                    // madsSpotifyBean.
                    String audioinfo = NowPlayMusicUtils.SetSpotifyAudioConfigInfo(dacinfo, MainApplication.madsSpotifyBean);
                    if (audioinfo.equals("")) {
                        nowPlayingTextAudioProperties.setText(audioinfo);
                        ivCh.setImageResource(0);
                    } else {
                        String[] temp = audioinfo.split("/");
                        nowPlayingTextAudioProperties.setText(temp[1] + "/" + temp[0]);
                    }

                    if (MainApplication.madsSpotifyBean != null) {
                        if (!nowPlayingTrackName.getText().toString().equals(MainApplication.madsSpotifyBean.getTitle())) {
                            nowPlayingTrackName.setSelected(true);
                            nowPlayingTrackName.setText(MainApplication.madsSpotifyBean.getTitle());
                            nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));
                            nowPlayingArtist.setVisibility(View.VISIBLE);

                            nowPlayingArtist.setText(MainApplication.madsSpotifyBean.getArtist());

                            ivTrackSource.setVisibility(View.VISIBLE);
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_spotify);
                        }
                        nowPlayingSeekBar.setMax(MainApplication.madsSpotifyBean.getDuration() / 1000);
                        nowPlayingSeekBar.setProgress(MainApplication.madsSpotifyBean.getPosition() / 1000);
                        nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS(MainApplication.madsSpotifyBean.getPosition() / 1000));
                        nowPlayingDuration.setText(FormatHelper.formatTracktimeFromS(MainApplication.madsSpotifyBean.getDuration() / 1000));
                        String imgUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/downloadCover?name=spotifyCover";
                        getActivity().runOnUiThread(new Runnable() {@Override public void run() {
                                // The title is stored before the delayed load is posted, so
                                // updates arriving during the delay do not post it again.
                                String song = MainApplication.madsSpotifyBean.getTitle();
                                if (!NowPlayControlFragment.this.song.equals(song)) {
                                    NowPlayControlFragment.this.song = song;
                                    // Loading waits 1.5 s after a title change, and the activity
                                    // and the cover view are checked again at that point, as the
                                    // lambda may run after the fragment's view has gone.
                                    new Handler().postDelayed(new Runnable() {@Override public void run() {
                                            if (!ObjectUtils.isEmpty(getActivity()) && ivCover != null) {

                                                Boolean isNight = (Boolean) SPUtils.get(getActivity(), "KEY_IS_NIGHT", false);
                                                if (!getActivity().isFinishing()) {
                                                    if (isNight) {
                                                        ((RequestBuilder) Glide.with(getContext())
                                                                .load(imgUrl).signature(new ObjectKey(System.currentTimeMillis()))
                                                                .placeholder(R.drawable.icon_track_default_night)).into(ivCover);
                                                    } else {
                                                        ((RequestBuilder) Glide.with(getContext())
                                                                .load(imgUrl).signature(new ObjectKey(System.currentTimeMillis()))
                                                                .placeholder(R.drawable.icon_track_default)).into(ivCover);
                                                    }

                                                }
                                            }
                                        }
                                    }, 1500);
                                    Log.e("ivCover=", "2");
                                }
                            }
                        });

                        // Spotify repeat 1 shows the all icon and 2 the single icon, matching the
                        // MPD icons; other values leave the icon unchanged.
                        switch (MainApplication.madsSpotifyBean.getRepeat()) {
                            case 0:
                                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation);
                                break;
                            case 1:
                                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_3);
                                break;
                            case 2:
                                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_2);
                                break;
                        }
                        if (MainApplication.madsSpotifyBean.getShuffle() == 1) {
                            nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_on);
                        } else {
                            nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off);
                        }
                        if (MainApplication.madsSpotifyBean.getStatus() != null) {
                            if (MainApplication.madsSpotifyBean.getStatus().equals("paused")) {//暂停
                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));

                            } else if (MainApplication.madsSpotifyBean.getStatus().equals("playing")) {//播放
                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));

                            } else if (MainApplication.madsSpotifyBean.getStatus().equals("stopped")) {//停止
                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                nowPlayingSeekBar.setProgress(0);
                                nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_lighter));
                                nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS(0));
                                nowPlayingDuration.setText(FormatHelper.formatTracktimeFromS(0));
                                nowPlayingTextAudioProperties.setVisibility(View.INVISIBLE);
                                nowPlayingSeekBar.setEnabled(false);
                                nowPlayingSeekBar.setThumb(null);
                                ivCh.setImageResource(0);
                            }
                        }
                    }
                } else {
                    //MPD
                    if (MainApplication.getStats() != null) {
                        // The MPD state string; it stays "" only when stats are null, which the
                        // enclosing test already excludes.
                        String dlaService = "";
                        if (MainApplication.getStats() != null) {
                            dlaService = MainApplication.getStats().getState();
                        }

                        // Any state other than "stop", including an empty one, re-enables the bar
                        // and restores the thumb that stopped branches remove, then loads the
                        // cover for the current source.
                        if (!dlaService.equals("stop")) {
                            //判断MPD播放状态
                            nowPlayingSeekBar.setEnabled(true);
                            nowPlayingSeekBar.setThumb(getResources().getDrawable(R.drawable.ic_playing_icon_sliderthumb));
                            if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "tidal")) {
                                // Tidal covers are reloaded only when the cover string changes,
                                // and only strings containing "http" are handed to Glide; the new
                                // string is remembered in albumCover either way, so an unusable
                                // value is not retried.
                                if (MainApplication.mpd_currentsong.getAlbumcover() != null && !albumCover.equals(MainApplication.mpd_currentsong.getAlbumcover())) {
                                    if (MainApplication.mpd_currentsong.getAlbumcover().contains("http") || MainApplication.mpd_currentsong.getAlbumcover().contains("https")) {
                                        Log.e("Navigation", "initData: 正在播放曲目的封面URL：" + MainApplication.mpd_currentsong.getAlbumcover());
                                        if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "19")) {
                                            if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "22")) {
                                                ((RequestBuilder) Glide.with(getContext())
                                                        .load(MainApplication.mpd_currentsong.getAlbumcover())
                                                        .placeholder(R.drawable.icon_track_default)).into(ivCover);
                                                Log.e("ivCover=", "3");
                                            }
                                        }

                                    }
                                    albumCover = MainApplication.mpd_currentsong.getAlbumcover();
                                }
                            } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "qobuz")) {
                                // Qobuz covers go to Glide for any non-null string that differs
                                // from albumCover, without the "http" test.
                                if (MainApplication.mpd_currentsong.getAlbumcover() != null && !albumCover.equals(MainApplication.mpd_currentsong.getAlbumcover())) {
                                    if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "19")) {
                                        if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "22")) {
                                            ((RequestBuilder) Glide.with(getContext())
                                                    .load(MainApplication.mpd_currentsong.getAlbumcover())
                                                    .placeholder(R.drawable.icon_track_default)).into(ivCover);
                                            Log.e("ivCover=", "4");
                                        }
                                    }
                                    albumCover = MainApplication.mpd_currentsong.getAlbumcover();
                                }
                            } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "vtuner")) {
                                // A vtuner cover that is not a URL shows the default image; either
                                // way the value is remembered in albumCover.
                                if (MainApplication.mpd_currentsong.getAlbumcover() != null && !albumCover.equals(MainApplication.mpd_currentsong.getAlbumcover())) {
                                    if (MainApplication.mpd_currentsong.getAlbumcover().contains("http") || MainApplication.mpd_currentsong.getAlbumcover().contains("https")) {
                                        if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "19")) {
                                            if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "22")) {
                                                ((RequestBuilder) Glide.with(getContext())
                                                        .load(MainApplication.mpd_currentsong.getAlbumcover())
                                                        .placeholder(R.drawable.icon_track_default)).into(ivCover);
                                                Log.e("ivCover=", "5");
                                            }
                                        }
                                    } else {
                                        if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "19")) {
                                            if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "22")) {
                                                ivCover.setImageResource(R.drawable.icon_track_default);
                                                Log.e("ivCover=", "6");
                                            }
                                        }
                                    }
                                    albumCover = MainApplication.mpd_currentsong.getAlbumcover();
                                }
                            } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong)) {
                                // Local tracks have no albumCover guard, so this lookup runs on
                                // every redraw. The order is
                                // <pictures>/<AlbumDir_LOCAL>/<album>/0.png, then
                                // <pictures>/<AlbumDir_Net>/<album>.png, then the default image;
                                // for album "Blue" the first path ends in "Blue/0.png". When a
                                // file is found, a non-empty path saved under "Ablum_<album>" is
                                // shown in its place.
                                File file = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                File imageFileDirctory = new File(file + "/" + Constant.AlbumDir_LOCAL);
                                File imageFile = new File(imageFileDirctory + "/" + MainApplication.mpd_currentsong.getAlbum() + "/" + 0 + ".png");

                                if (!imageFile.exists()) {
                                    File imageFileNetDirctory = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + MainApplication.mpd_currentsong.getAlbum() + ".png");
                                    if (imageFileNetDirctory.exists()) {
                                        if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "19")) {
                                            if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "22")) {
                                                String resurl = (String) SPUtils.get(getContext(), "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), "");

                                                if (resurl.equals("")) {

                                                    ViewUtils.setMyMusicThemeDrawable(getActivity(), 1, imageFileNetDirctory, ivCover);
                                                } else {
                                                    File tempFile = new File(resurl);
                                                    ViewUtils.setMyMusicThemeDrawable(getActivity(), 1, tempFile, ivCover);

                                                }
                                                Log.e("ivCover=", "7");
                                            }
                                        }
                                    } else {
                                        if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "19")) {
                                            if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "22")) {
                                                ivCover.setImageResource(R.drawable.icon_track_default);
                                                Log.e("ivCover=", "8");
                                            }
                                        }
                                    }

                                } else {
                                    if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "19")) {
                                        if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "22")) {
                                            String resurl = (String) SPUtils.get(getContext(), "Ablum_" + MainApplication.mpd_currentsong.getAlbum(), "");
                                            if (resurl.equals("")) {
                                                ViewUtils.setMyMusicThemeDrawable(getActivity(), 1, imageFile, ivCover);
                                            } else {
                                                File tempFile = new File(resurl);
                                                ViewUtils.setMyMusicThemeDrawable(getActivity(), 1, tempFile, ivCover);
                                            }

                                            Log.e("ivCover=", "9");
                                        }
                                    }
                                }
                            }
                        } else {
                            // A stopped state hides favorite and more, disables the bar without a
                            // thumb, and shows the default cover and the not-playing text; the
                            // code after this block still runs.
                            ivFavorite.setVisibility(View.INVISIBLE);
                            ibPlayMore.setVisibility(View.INVISIBLE);

                            nowPlayingSeekBar.setEnabled(false);
                            nowPlayingSeekBar.setThumb(null);

                            if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "19")) {
                                if (ObjectUtils.isEmpty(dacinfo) || !StringUtils.equals(dacinfo.getChsel(), "22")) {
                                    ivCover.setImageResource(R.drawable.icon_track_default);
                                    Log.e("ivCover=", "15");
                                }
                            }
                            ivTrackSource.setVisibility(View.INVISIBLE);
                            ivCh.setImageResource(0);
                            //没有歌曲播放
                            nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
                            nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_lighter));
                        }

                        //播放歌曲
                        if (MainApplication.mpd_currentsong != null) {

                            // Without a tag title the file name is used: "music/Album/03
                            // Song.flac" gives "03 Song.flac", and a path without "/" is used
                            // whole, since lastIndexOf returns -1.
                            if (MainApplication.mpd_currentsong.getTitle() == null) {
                                if (MainApplication.mpd_currentsong.getFile() != null) {
                                    int start = MainApplication.mpd_currentsong.getFile().lastIndexOf("/");
                                    substringTrackName = MainApplication.mpd_currentsong.getFile().substring(start + 1, MainApplication.mpd_currentsong.getFile().length());

                                }
                            } else {
                                substringTrackName = MainApplication.mpd_currentsong.getTitle();
                            }
                        }


                        // Title, artist and logo visibility are rewritten only when the computed
                        // name differs from what is shown; an empty name shows the not-playing
                        // string in the lighter colour.
                        if (!nowPlayingTrackName.getText().toString().equals(substringTrackName)) {
                            ivTrackSource.setVisibility(View.VISIBLE);
                            nowPlayingTrackName.setSelected(true);
                            if (StringUtils.isEmpty(substringTrackName)) {
                                nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_lighter));
                            } else {
                                nowPlayingTrackName.setText(substringTrackName);
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));
                            }
                            nowPlayingArtist.setVisibility(View.VISIBLE);

                            if (MainApplication.mpd_currentsong != null) {
                                nowPlayingArtist.setText(!ObjectUtils.isEmpty(MainApplication.mpd_currentsong.getArtist()) ? MainApplication.mpd_currentsong.getArtist() : getResources().getString(R.string.public_unknown_artist));
                            }

                            // vtuner stations show no artist line.
                            if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "vtuner")) {
                                nowPlayingArtist.setVisibility(View.INVISIBLE);
                            } else {
                                nowPlayingArtist.setVisibility(View.VISIBLE);
                            }
                        }


                        //播放歌曲的来源
                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "qobuz")) {
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_qobus);
                            if (!TextUtils.isEmpty(MainApplication.mpd_currentsong.getQuality())) {
                                int resid = QobuzQuality.getIconByValue(MainApplication.mpd_currentsong.getQuality());
                                streamingQuality.setImageResource(resid);
                            }
                        } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "tidal")) {
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_tidal);
                            if (!TextUtils.isEmpty(MainApplication.mpd_currentsong.getQuality())) {
                                int resid = TidalQuality.getIconByValue(MainApplication.mpd_currentsong.getQuality());
                                streamingQuality.setImageResource(resid);
                            }
                        } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "vtuner")) {
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_vtuner);
                        }else if(!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "dlna")){
                            ivTrackSource.setImageResource(R.drawable.now_playing_type_dlan);
                        } else {
                            ivTrackSource.setVisibility(View.INVISIBLE);
                        }

                        int resimg = NowPlayMusicUtils.getMQADrawable(dacinfo.getAudio_format());
                        mqaImage.setImageResource(resimg);

                        //音频格式信息与声道图标
                        if (dacinfo != null) {
                            // The channel count is the last ":"-separated field of MPD's audio
                            // value, for example "44100:16:2" gives "2" and the 2ch icon; counts
                            // from 2 to 8 have icons and anything else clears it. The icon is also
                            // cleared when the audio text or the audio value is empty.
                            if (MainApplication.mpd_currentsong != null) {
                                if (mpd_status != null) {
                                    String audioinfo = NowPlayMusicUtils.setAudioConfigInfo(dacinfo, MainApplication.mpd_currentsong, mpd_status);
                                    nowPlayingTextAudioProperties.setText(audioinfo);
                                    String chinfo = mpd_status.getAudio();
                                    if (!StringUtils.isEmpty(audioinfo) && !StringUtils.isEmpty(chinfo)) {
                                        String[] temp = chinfo.split(":");
                                        chinfo = temp[temp.length - 1];
                                        switch (chinfo) {
                                            case "8":
                                                ivCh.setImageResource(R.drawable.ic_8ch);
                                                break;
                                            case "7":
                                                ivCh.setImageResource(R.drawable.ic_7ch);
                                                break;
                                            case "6":
                                                ivCh.setImageResource(R.drawable.ic_6ch);
                                                break;
                                            case "5":
                                                ivCh.setImageResource(R.drawable.ic_5ch);
                                                break;
                                            case "4":
                                                ivCh.setImageResource(R.drawable.ic_4ch);
                                                break;
                                            case "3":
                                                ivCh.setImageResource(R.drawable.ic_3ch);
                                                break;
                                            case "2":
                                                ivCh.setImageResource(R.drawable.ic_2ch);
                                                break;
                                            default:
                                                ivCh.setImageResource(0);
                                                break;
                                        }
                                    } else {
                                        ivCh.setImageResource(0);
                                    }
                                }
                            }
                        }


                        // A null time keeps the previous split, so the play and pause cases below
                        // reuse the older numbers in that case.
                        if (MainApplication.getStats().getTime() != null) {
                            timeInfoSep = MainApplication.getStats().getTime().split(":");
                        }

                        duration = Float.parseFloat(MainApplication.getStats().getDuration() + "");
                        Log.d("四舍五入后", "秒数--------------------" + (int) (duration + 0.5f));
                        // "play" shows elapsed and remaining time, so 83 of 245 shows 162 s after
                        // "-"; "pause" shows elapsed and the full 245 s; "stop" blanks both as
                        // "--:--" and hides the format, quality and source views. Other states
                        // change nothing here.
                        switch (dlaService) {
                            case "play":  //"play" 表示播放
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));
                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_stop);
                                nowPlayingSeekBar.setMax(Integer.valueOf(timeInfoSep[1])); //总时间
                                nowPlayingSeekBar.setProgress(Integer.valueOf(timeInfoSep[0]));//当前时间
                                nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS(Integer.valueOf(timeInfoSep[0])));
                                Log.d("播放进度", Integer.valueOf(timeInfoSep[1]) + "当前****" + Integer.valueOf(timeInfoSep[0]) + "剩余" + (Integer.valueOf(timeInfoSep[1]) - (Integer.valueOf(timeInfoSep[0]) + MainApplication.getStats().getXfade())));
                                nowPlayingDuration.setText("-" + FormatHelper.formatTracktimeFromS(Integer.valueOf(timeInfoSep[1]) - Integer.valueOf(timeInfoSep[0])));

                                mqaImage.setVisibility(View.VISIBLE);
                                nowPlayingTextAudioProperties.setVisibility(View.VISIBLE);
                                break;
                            case "stop": //"stop" 表示停止播放
                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                nowPlayingSeekBar.setProgress(0);
                                nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_lighter));
                                nowPlayingElapsedTime.setText("--:--");
                                nowPlayingDuration.setText("--:--");
                                nowPlayingArtist.setVisibility(View.INVISIBLE);
                                mqaImage.setVisibility(View.INVISIBLE);
                                nowPlayingTextAudioProperties.setVisibility(View.INVISIBLE);
                                streamingQuality.setVisibility(View.INVISIBLE);
                                ivTrackSource.setVisibility(View.INVISIBLE);
                                ivCh.setImageResource(0);
                                break;
                            case "pause"://"pause" 表示暂停播放
                                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_default));
                                nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);
                                nowPlayingSeekBar.setMax(Integer.valueOf(timeInfoSep[1])); //总时间
                                nowPlayingSeekBar.setProgress(Integer.valueOf(timeInfoSep[0]));//当前时间
                                nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS(Integer.valueOf(timeInfoSep[0])));
                                nowPlayingDuration.setText(FormatHelper.formatTracktimeFromS(Integer.valueOf(timeInfoSep[1])));
                                break;
                            default:
                                break;
                        }

                        //播放来源
                        if (MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null) {
                            if (StringUtils.equals(MainApplication.mpd_currentsong.getSourcetype(), "vtuner")) {
                                nowPlayingLast.setImageResource(R.drawable.ic_icon_last_gray);
                                nowPlayingNext.setImageResource(R.drawable.ic_icon_next_gray);
                                nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off_gray);
                                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_gray);
                                nowPlayingLast.setClickable(false);
                                nowPlayingNext.setClickable(false);
                                nowPlayingRandomButton.setClickable(false);
                                nowPlayingBottomRepeatButton.setClickable(false);
                            } else {
                                if (MainApplication.getStats().getRandom() == 1) {
                                    //显示成随机打开
                                    nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_on);
                                } else {
                                    //显示成关随机
                                    nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off);
                                }

                                // single 1 with repeat 1 is single-track repeat, single 0 with
                                // repeat 1 is whole-list repeat, and anything else, including
                                // single 1 with repeat 0, is drawn as off.
                                if (MainApplication.getStats().getSingle() == 1 && MainApplication.getStats().getRepeat() == 1) {//单曲循环
                                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_2);
                                } else if (MainApplication.getStats().getSingle() == 0 && MainApplication.getStats().getRepeat() == 1) { //全部循环
                                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_3);
                                } else {
                                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation);
                                }
                            }
                        } else {
                            nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
                            nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_lighter));
                            ivCh.setImageResource(0);
                        }
                    } else {

                        ivFavorite.setVisibility(View.INVISIBLE);
                        ibPlayMore.setVisibility(View.INVISIBLE);
                        //没有歌曲播放
                        nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
                        nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_lighter));
                        ivCh.setImageResource(0);
                    }
                }
            } else {
                ivFavorite.setVisibility(View.INVISIBLE);
                ibPlayMore.setVisibility(View.INVISIBLE);

                nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
                nowPlayingTrackName.setTextColor(getActivity().getColor(R.color.text_lighter));
                ivCh.setImageResource(0);
            }
        }
    }

    /**
     * roon正在播放
     */
    private void showRoonData() {
        // Draws the "network-roon" status from ex2RoonStatus: cover, title, audio text, seek bar,
        // times, and the shuffle and repeat states with toasts for changes. Outside the runnable
        // it reads ex2RoonStatus, its now_playing and its loop without checks, so initData calls
        // it only after confirming the status and a state.
        String imgUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=roonready";
        getActivity().runOnUiThread(new Runnable() {@Override public void run() {
                if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus)) {
                    if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus)) {
                        String coverUpdate = MainApplication.ex2RoonStatus.getCover_update();
                        // The cover is taken from the device's getCover endpoint only when the
                        // status says "ready"; otherwise the default image is set. The signature
                        // is cover_update, so Glide reuses its cached copy until the device
                        // changes that value.
                        if (MainApplication.ex2RoonStatus.getCover().equals("ready")) {
                            Boolean isNight = (Boolean) SPUtils.get(getActivity(), "KEY_IS_NIGHT", false);
                            if (!getActivity().isFinishing()) {
                                if (isNight) {
                                    ((RequestBuilder) Glide.with(getActivity())
                                            .load(imgUrl).signature(new ObjectKey(coverUpdate))
                                            .placeholder(R.drawable.icon_track_default_night)).into(ivCover);
                                } else {
                                    ((RequestBuilder) Glide.with(getActivity())
                                            .load(imgUrl).signature(new ObjectKey(coverUpdate))
                                            .placeholder(R.drawable.icon_track_default)).into(ivCover);
                                }
                            }

                        } else {
                            ivCover.setImageResource(R.drawable.icon_track_default);

                        }
                    }
                }
            }
        });
        //流媒体来源
        streamingQuality.setImageResource(0);
        nowPlayingTrackName.setTextColor(getResources().getColor(R.color.text_default));
        if (!nowPlayingTrackName.getText().toString().equals(MainApplication.ex2RoonStatus.getNow_playing().getTitle())) {
            nowPlayingTrackName.setSelected(true);
            nowPlayingTrackName.setText(MainApplication.ex2RoonStatus.getNow_playing().getTitle());

            nowPlayingArtist.setVisibility(View.VISIBLE);
            nowPlayingArtist.setText(StringUtils.isEmpty(MainApplication.ex2RoonStatus.getNow_playing().getArtist()) ? getActivity().getResources().getString(R.string.public_unknown_artist) : MainApplication.ex2RoonStatus.getNow_playing().getArtist());
        }

        // The audio text is the DAC's audio_fs followed by "/<bits>bit", so 24 bits gives audio_fs
        // + "/24bit"; with no stream format or 0 bits a single space follows instead.
        String lpcmInfo = "";
        String bitInfo = " ";
        if (MainApplication.ex2DacStatus.getAudio_fs() != null && !TextUtils.isEmpty(MainApplication.ex2DacStatus.getAudio_fs())) {
            lpcmInfo = MainApplication.ex2DacStatus.getAudio_fs();
        }
        if (!ObjectUtils.isEmpty(MainApplication.ex2RoonStatus.getStream_format())) {
            if (MainApplication.ex2RoonStatus.getStream_format().getBits_per_sample() != 0) {
                bitInfo = "/" + MainApplication.ex2RoonStatus.getStream_format().getBits_per_sample() + "bit";
            } else {
                bitInfo = " ";
            }
        }


        nowPlayingTextAudioProperties.setText(lpcmInfo + bitInfo);
        ivCh.setImageResource(0);
        // The bar's range and position are left alone while it has focus.
        if (!nowPlayingSeekBar.isFocused()) {
            nowPlayingSeekBar.setEnabled(true);
            // Length and seek arrive as strings, are parsed as doubles and truncated, so "245.9"
            // becomes 245; with a seek of 83 the remaining time below is 245 - 83 = 162 s.
            nowPlayingSeekBar.setMax((int) Double.parseDouble(MainApplication.ex2RoonStatus.getNow_playing().getLength()));
            nowPlayingSeekBar.setProgress((int) Double.parseDouble(MainApplication.ex2RoonStatus.getSeek()));
        }

        nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS((int) Double.parseDouble(MainApplication.ex2RoonStatus.getSeek())));
        nowPlayingDuration.setText("-" + FormatHelper.formatTracktimeFromS((int) Double.parseDouble(MainApplication.ex2RoonStatus.getNow_playing().getLength()) - ((int) Double.parseDouble(MainApplication.ex2RoonStatus.getSeek()))));

        //可以点击
        nowPlayingLast.setImageResource(R.drawable.ic_icon_last);
        nowPlayingNext.setImageResource(R.drawable.ic_icon_next);
        // Toasts fire only once the first update event has cleared isFirstInit, and only when the
        // tag holds a different last state: tag 0 with shuffle on shows the "on" toast and sets
        // tag 1, and the next update with shuffle still on finds tag 1 and stays quiet.
        if (MainApplication.ex2RoonStatus.getShuffle()) {
            //显示成随机打开
            if (!isFirstInit) {
                if (((Integer) nowPlayingRandomButton.getTag()) == 0) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on), 7).show();
                }
            }
            nowPlayingRandomButton.setTag(1);
            nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_on);

        } else {
            //显示成关随机
            if (!isFirstInit) {
                if (((Integer) nowPlayingRandomButton.getTag()) == 1) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off), 7).show();
                }
            }
            nowPlayingRandomButton.setTag(0);
            nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off);
        }

        // "disabled", "loop" and "loopone" set tags 0, 2 and 1; any other loop value leaves the
        // icon and tag as they were.
        switch (MainApplication.ex2RoonStatus.getLoop()) {
            case "disabled":
                if (!isFirstInit) {
                    if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 0) {
                        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off1), 10).show();
                    }
                }
                //关闭循环
                nowPlayingBottomRepeatButton.setTag(0);
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation);

                break;
            case "loop":
                if (!isFirstInit) {
                    if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 2) {
                        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on1), 10).show();
                    }
                }
                //全部循环
                nowPlayingBottomRepeatButton.setTag(2);
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_3);

                break;
            case "loopone":
                if (!isFirstInit) {
                    if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 1) {
                        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_singleCycle), 9).show();
                    }
                }
                //单曲循环
                nowPlayingBottomRepeatButton.setTag(1);
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_2);

                break;
        }

        // The roon view enables all four buttons and hides favorite, arrow and more.
        nowPlayingLast.setClickable(true);
        nowPlayingNext.setClickable(true);
        nowPlayingRandomButton.setClickable(true);
        nowPlayingBottomRepeatButton.setClickable(true);

        ivFavorite.setVisibility(View.INVISIBLE);
        smallPhoneArrow.setVisibility(View.INVISIBLE);
        ibPlayMore.setVisibility(View.INVISIBLE);
    }

    /**
     * airplay正在播放
     */
    private void showAirplayData() {
        // Draws the airplay status: cover, title, audio text, bar and times; shuffle and repeat
        // are greyed and disabled while previous and next stay clickable.
        String imgUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=airplay";
        getActivity().runOnUiThread(new Runnable() {@Override public void run() {
                if (!ObjectUtils.isEmpty(MainApplication.ex2AirPlayStatus)) {
                    if (!ObjectUtils.isEmpty(MainApplication.ex2AirPlayStatus)) {
                        // The airplay cover signature is the artist string, so Glide uses a new
                        // cache key only when the artist changes.
                        String coverUpdate = MainApplication.ex2AirPlayStatus.getArtist();
                        Log.e("ivCover=", "1");
                        if (MainApplication.ex2AirPlayStatus.getCover().equals("ready")) {
                            Boolean isNight = (Boolean) SPUtils.get(getActivity(), "KEY_IS_NIGHT", false);
                            if (!getActivity().isFinishing()) {
                                if (isNight) {
                                    ((RequestBuilder) Glide.with(getActivity())
                                            .load(imgUrl).signature(new ObjectKey(coverUpdate))
                                            .placeholder(R.drawable.icon_track_default_night)).into(ivCover);
                                } else {
                                    ((RequestBuilder) Glide.with(getActivity())
                                            .load(imgUrl).signature(new ObjectKey(coverUpdate))
                                            .placeholder(R.drawable.icon_track_default)).into(ivCover);
                                }
                            }

                        } else {
                            ivCover.setImageResource(R.drawable.icon_track_default);

                        }
                    }
                }
            }
        });

        //流媒体来源
        streamingQuality.setImageResource(0);
        nowPlayingTrackName.setTextColor(getResources().getColor(R.color.text_default));

        if (!nowPlayingTrackName.getText().toString().equals(MainApplication.ex2AirPlayStatus.getTitle())) {
            nowPlayingTrackName.setSelected(true);
            nowPlayingTrackName.setText(MainApplication.ex2AirPlayStatus.getTitle());
            nowPlayingArtist.setVisibility(View.VISIBLE);

            nowPlayingArtist.setText(StringUtils.isEmpty(MainApplication.ex2AirPlayStatus.getArtist()) ? getActivity().getResources().getString(R.string.public_unknown_artist) : MainApplication.ex2AirPlayStatus.getArtist());
        }

        String lpcmInfo = "";
        // The sample rate is formatted by NowPlayMusicUtils.getAudioInfo; an empty rate leaves the
        // first part of the text empty.
        if (!TextUtils.isEmpty(MainApplication.ex2AirPlayStatus.getSample_rate())) {
            lpcmInfo = NowPlayMusicUtils.getAudioInfo(MainApplication.ex2AirPlayStatus.getSample_rate());
        }

        String bitInfo = " ";
        // rate "f" gives "/16bit", a non-zero number gives "/<rate>bit", and a numeric zero a
        // single space; any other non-numeric rate makes Double.valueOf throw
        // NumberFormatException.
        if (!ObjectUtils.isEmpty(MainApplication.ex2AirPlayStatus.getRate())) {
            String rate = MainApplication.ex2AirPlayStatus.getRate();
            if (StringUtils.equals(rate, "f")) {
                bitInfo = "/16bit";
            } else if (Double.valueOf(rate) != 0) {
                bitInfo = "/" + MainApplication.ex2AirPlayStatus.getRate() + "bit";
            } else {
                bitInfo = " ";
            }

        }
        nowPlayingTextAudioProperties.setText(lpcmInfo + bitInfo);
        ivCh.setImageResource(0);
        if (!nowPlayingSeekBar.isFocused()) {
            nowPlayingSeekBar.setEnabled(true);
            // Duration and elapsed time are second strings truncated to int, handled the same way
            // as on the roon bar.
            nowPlayingSeekBar.setMax((int) Double.parseDouble(MainApplication.ex2AirPlayStatus.getDuration()));
            nowPlayingSeekBar.setProgress((int) Double.parseDouble(MainApplication.ex2AirPlayStatus.getElapsedTime()));
        }

        nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS((int) Double.parseDouble(MainApplication.ex2AirPlayStatus.getElapsedTime())));
        nowPlayingDuration.setText("-" + FormatHelper.formatTracktimeFromS((int) Double.parseDouble(MainApplication.ex2AirPlayStatus.getDuration()) - ((int) Double.parseDouble(MainApplication.ex2AirPlayStatus.getElapsedTime()))));


        nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off_gray);

        nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_gray);


        nowPlayingLast.setClickable(true);
        nowPlayingNext.setClickable(true);
        nowPlayingRandomButton.setClickable(false);
        nowPlayingBottomRepeatButton.setClickable(false);

        ivFavorite.setVisibility(View.INVISIBLE);
        smallPhoneArrow.setVisibility(View.INVISIBLE);
        ibPlayMore.setVisibility(View.INVISIBLE);
    }

    /**
     * spotify正在播放
     */
    private void showSpotifyData() {
        // Draws the "network-spotify" status from ex2SpotifyStatus with the same flow as
        // showRoonData, except that position and duration are milliseconds and shuffle and repeat
        // arrive as strings.
        String imgUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=spotify";
        getActivity().runOnUiThread(new Runnable() {@Override public void run() {
                if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus)) {
                    String coverUpdate = MainApplication.ex2SpotifyStatus.getCover_update();
                    if (MainApplication.ex2SpotifyStatus.getCover().equals("ready")) {
                        Boolean isNight = (Boolean) SPUtils.get(getActivity(), "KEY_IS_NIGHT", false);
                        if (!getActivity().isFinishing()) {
                            if (isNight) {
                                ((RequestBuilder) Glide.with(getActivity())
                                        .load(imgUrl).signature(new ObjectKey(coverUpdate))
                                        .placeholder(R.drawable.icon_track_default_night)).into(ivCover);
                            } else {
                                ((RequestBuilder) Glide.with(getActivity())
                                        .load(imgUrl).signature(new ObjectKey(coverUpdate))
                                        .placeholder(R.drawable.icon_track_default)).into(ivCover);
                            }
                        }

                    } else {
                        ivCover.setImageResource(R.drawable.icon_track_default);

                    }
                }
            }
        });

        //流媒体来源
        streamingQuality.setImageResource(0);
        nowPlayingTrackName.setTextColor(getResources().getColor(R.color.text_default));
        if (!nowPlayingTrackName.getText().toString().equals(MainApplication.ex2SpotifyStatus.getTitle())) {
            nowPlayingTrackName.setSelected(true);
            nowPlayingTrackName.setText(MainApplication.ex2SpotifyStatus.getTitle());
            nowPlayingArtist.setVisibility(View.VISIBLE);

            nowPlayingArtist.setText(StringUtils.isEmpty(MainApplication.ex2SpotifyStatus.getArtist()) ? getActivity().getResources().getString(R.string.public_unknown_artist) : MainApplication.ex2SpotifyStatus.getArtist());
        }

        String lpcmInfo = "";
        String bitInfo = "";
        if (MainApplication.ex2DacStatus.getAudio_fs() != null && !TextUtils.isEmpty(MainApplication.ex2DacStatus.getAudio_fs())) {
            lpcmInfo = MainApplication.ex2DacStatus.getAudio_fs();
        }
        // Unlike the airplay path, "0" is compared as text, so only the exact string "0" gives a
        // single space; "f" gives "/16bit" and any other value is shown as the bit depth.
        if (!ObjectUtils.isEmpty(MainApplication.ex2SpotifyStatus.getRate())) {
            String rate = MainApplication.ex2SpotifyStatus.getRate();
            if (StringUtils.equals(rate, "f")) {
                bitInfo = "/16bit";
            } else if (!StringUtils.equals(rate, "0")) {
                bitInfo = "/" + MainApplication.ex2SpotifyStatus.getRate() + "bit";
            } else {
                bitInfo = " ";
            }

        } else {
            bitInfo = " ";
        }


        nowPlayingTextAudioProperties.setText(lpcmInfo + bitInfo);
        ivCh.setImageResource(0);
        if (!nowPlayingSeekBar.isFocused()) {
            nowPlayingSeekBar.setEnabled(true);
            // Milliseconds become seconds: 245678 / 1000 gives 245. The remaining time below
            // truncates each value before subtracting, so 245678 and 83456 give 245 - 83 = 162 s.
            nowPlayingSeekBar.setMax((int) (Double.parseDouble(MainApplication.ex2SpotifyStatus.getDuration()) / 1000.f));
            nowPlayingSeekBar.setProgress((int) (Double.parseDouble(MainApplication.ex2SpotifyStatus.getPosition()) / 1000.f));
        }

        nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS((int) (Double.parseDouble(MainApplication.ex2SpotifyStatus.getPosition()) / 1000.f)));
        nowPlayingDuration.setText("-" + FormatHelper.formatTracktimeFromS((((int) Double.parseDouble(MainApplication.ex2SpotifyStatus.getDuration())) / 1000) - ((int) Double.parseDouble(MainApplication.ex2SpotifyStatus.getPosition())) / 1000));

        //可以点击
        nowPlayingLast.setImageResource(R.drawable.ic_icon_last);
        nowPlayingNext.setImageResource(R.drawable.ic_icon_next);
        // Any shuffle value other than "0" is drawn as on.
        if (MainApplication.ex2SpotifyStatus.getShuffle().equals("0")) {
            //显示成关随机
            if (!isFirstInit) {
                if (((Integer) nowPlayingRandomButton.getTag()) == 1) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off), 7).show();
                }
            }
            nowPlayingRandomButton.setTag(0);
            nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off);
        } else {
            //显示成随机打开
            if (!isFirstInit) {
                if (((Integer) nowPlayingRandomButton.getTag()) == 0) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on), 7).show();
                }
            }
            nowPlayingRandomButton.setTag(1);
            nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_on);
        }


        //spotify repeat参数：0、关闭列表循环；1、开启列表循环；2、开启单曲循环；
        if (MainApplication.ex2SpotifyStatus.getRepeat().equals("1")) {
            if (!isFirstInit) {
                if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 2) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on1), 10).show();
                }
            }
            //全部循环
            nowPlayingBottomRepeatButton.setTag(2);
            nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_3);

        } else if (MainApplication.ex2SpotifyStatus.getRepeat().equals("2")) {
            if (!isFirstInit) {
                if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 1) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_singleCycle), 9).show();
                }
            }
            //单曲循环
            nowPlayingBottomRepeatButton.setTag(1);
            nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_2);

        } else {
            if (!isFirstInit) {
                if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 0) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off1), 10).show();
                }
            }
            //关闭循环
            nowPlayingBottomRepeatButton.setTag(0);
            nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation);
        }


        nowPlayingLast.setClickable(true);
        nowPlayingNext.setClickable(true);
        nowPlayingRandomButton.setClickable(true);
        nowPlayingBottomRepeatButton.setClickable(true);

        ivFavorite.setVisibility(View.INVISIBLE);
        smallPhoneArrow.setVisibility(View.INVISIBLE);
        ibPlayMore.setVisibility(View.INVISIBLE);
    }

    /**
     * Draws a vtuner station from vtunerInfo's item and does nothing if either is missing. The
     * cover is a path saved under "Ablum_<logo>" when one is set; otherwise
     * <AlbumDir_Q>/<logo>/0.png, then <AlbumDir_LOCAL>/<logo>/0.png, and finally
     * setStreamThemeDrawable with the logo value. The bar is disabled with no duration, previous
     * and next are disabled, and shuffle and repeat follow MPD stats.
     */
    private void showVtunerInfo() {
        if (!ObjectUtils.isEmpty(MainApplication.vtunerInfo)) {
            if (!ObjectUtils.isEmpty(MainApplication.vtunerInfo.getItem())) {
                VtunerInfo.Item item = MainApplication.vtunerInfo.getItem();
                String oldResurl = (String) SPUtils.get(getContext(), "Ablum_" + item.getLogo(), "");
                if (oldResurl.equals("")) {
                    File imageFile = new File(imageFileDirctory + "/" + item.getLogo() + "/" + 0 + ".png");
                    if (!imageFile.exists()) {
                        File imageFileNetDirctory = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL + "/" + item.getLogo() + "/0.png");
                        if (imageFileNetDirctory.exists()) {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 0, imageFileNetDirctory, ivCover);
                        } else {
                            ViewUtils.setStreamThemeDrawable(getActivity(), 0, item.getLogo(), ivCover);
                        }
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0, imageFile, ivCover);
                    }
                } else {

                    // The saved path is read again here; a saved path whose file no longer exists
                    // shows the default image.
                    File tempFile = new File((String) SPUtils.get(getActivity(), "Ablum_" + item.getLogo(), ""));
                    if (!tempFile.exists()) {
                        ivCover.setImageResource(R.drawable.icon_track_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0, tempFile, ivCover);
                    }

                }

                nowPlayingTrackName.setTextColor(getResources().getColor(R.color.text_default));
                if (!nowPlayingTrackName.getText().toString().equals(item.getName())) {
                    nowPlayingTrackName.setSelected(true);
                    nowPlayingTrackName.setText(item.getName());
                    nowPlayingArtist.setVisibility(View.INVISIBLE);
                }
                // The audio text is built by setEX2AudioConfigInfo with the station item; a
                // non-empty result lets setEx2Ch draw the channel icon.
                String audioinfo = NowPlayMusicUtils.setEX2AudioConfigInfo(MainApplication.ex2DacStatus, MainApplication.ex2MpdStatus, MainApplication.mpd_currentsong, item);
                nowPlayingTextAudioProperties.setText(audioinfo);

                if (!StringUtils.isEmpty(audioinfo)) {
                    setEx2Ch();
                } else {
                    ivCh.setImageResource(0);
                }
                // Only the elapsed time is shown: the bar is disabled at 0 and the duration text
                // is blanked.
                nowPlayingSeekBar.setProgress(0);
                nowPlayingSeekBar.setEnabled(false);
                nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS((int) Double.parseDouble(MainApplication.ex2MpdStatus.getElapsed())));
                nowPlayingDuration.setText("");

                nowPlayingLast.setImageResource(R.drawable.ic_icon_last_gray);
                nowPlayingNext.setImageResource(R.drawable.ic_icon_next_gray);
                nowPlayingLast.setClickable(false);
                nowPlayingNext.setClickable(false);


                // Shuffle and repeat icons follow MPD stats with the same mapping as initData, and
                // both buttons stay clickable.
                if (MainApplication.getStats().getRandom() == 1) {
                    //显示成随机打开
                    nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_on);
                } else {
                    //显示成关随机
                    nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off);
                }

                if (MainApplication.getStats().getSingle() == 1 && MainApplication.getStats().getRepeat() == 1) {//单曲循环
                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_2);
                } else if (MainApplication.getStats().getSingle() == 0 && MainApplication.getStats().getRepeat() == 1) { //全部循环
                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_3);
                } else {
                    nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation);
                }

                nowPlayingRandomButton.setClickable(true);
                nowPlayingBottomRepeatButton.setClickable(true);
                ibPlayMore.setVisibility(View.INVISIBLE);

                streamingQuality.setImageResource(0);
                ivFavorite.setVisibility(View.VISIBLE);
                smallPhoneArrow.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Draws the channel icon from the last ":"-separated field of ex2MpdStatus's audio value, the
     * way initData does for MPD: "48000:24:6" gives the 6ch icon. An empty value leaves the icon
     * as it was; a null status clears it.
     */
    private void setEx2Ch() {
        if (MainApplication.ex2MpdStatus != null) {
            String channel = MainApplication.ex2MpdStatus.getAudio();
            if (!StringUtils.isEmpty(channel)) {
                String[] temp = channel.split(":");
                channel = temp[temp.length - 1];
                switch (channel) {
                    case "8":
                        ivCh.setImageResource(R.drawable.ic_8ch);
                        break;
                    case "7":
                        ivCh.setImageResource(R.drawable.ic_7ch);
                        break;
                    case "6":
                        ivCh.setImageResource(R.drawable.ic_6ch);
                        break;
                    case "5":
                        ivCh.setImageResource(R.drawable.ic_5ch);
                        break;
                    case "4":
                        ivCh.setImageResource(R.drawable.ic_4ch);
                        break;
                    case "3":
                        ivCh.setImageResource(R.drawable.ic_3ch);
                        break;
                    case "2":
                        ivCh.setImageResource(R.drawable.ic_2ch);
                        break;
                    default:
                        ivCh.setImageResource(0);
                        break;
                }
            }
        } else {
            ivCh.setImageResource(0);
        }
    }

    /**
     * Enables only previous and next with their normal icons; shuffle and repeat are left to other
     * code.
     */
    private void playView() {
        nowPlayingLast.setImageResource(R.drawable.ic_icon_last);
        nowPlayingNext.setImageResource(R.drawable.ic_icon_next);

        nowPlayingLast.setClickable(true);
        nowPlayingNext.setClickable(true);
    }

    //播放页面
    private void showPlayInfo() {
        // Draws a track fed through ex2MpdStatus and mpd_currentsong, and does nothing without a
        // current song. The cover depends on the streaming source: the device endpoint for
        // "network-tidal" and "network-dlna", a local lookup for "network-ma", the part after
        // "cover=" in the file for other sources, or the default image.
        if (MainApplication.mpd_currentsong != null) {
            if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-tidal")) {
                String imgUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=tidal";
                // For "network-tidal" a cover whose status is not "ready" leaves the current image
                // in place rather than setting the default.
                ThreadUtils.runOnUiThread(new Runnable() {@Override public void run() {
                        if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus)) {
                            String coverUpdate = MainApplication.ex2MpdStatus.getCover_update();
                            Log.e("ivCover=", "1");

                            if (MainApplication.ex2MpdStatus.getCover().equals("ready")) {

                                Boolean isNight = (Boolean) SPUtils.get(getActivity(), "KEY_IS_NIGHT", false);
                                if (!getActivity().isFinishing()) {
                                    if (isNight) {
                                        ((RequestBuilder) Glide.with(getActivity())
                                                .load(imgUrl).signature(new ObjectKey(coverUpdate))
                                                .placeholder(R.drawable.icon_track_default_night)).into(ivCover);
                                    } else {
                                        ((RequestBuilder) Glide.with(getActivity())
                                                .load(imgUrl).signature(new ObjectKey(coverUpdate))
                                                .placeholder(R.drawable.icon_track_default)).into(ivCover);
                                    }
                                }
                            }
                        }
                    }
                });
            } else if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-dlna")) {
                String imgUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?stream=dlna";
                // DLNA covers are loaded once per title, with no disk caching and no signature.
                getActivity().runOnUiThread(new Runnable() {@Override public void run() {
                        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong)) {
                            String song = MainApplication.mpd_currentsong.getTitle();
                            if (!NowPlayControlFragment.this.song.equals(song)) {
                                Log.e("ivCover=", "1");
                                NowPlayControlFragment.this.song = song;

                                Boolean isNight = (Boolean) SPUtils.get(getActivity(), "KEY_IS_NIGHT", false);
                                if (isNight) {
                                    ((RequestBuilder) Glide.with(getActivity())
                                            .load(imgUrl).placeholder(R.drawable.icon_track_default_night).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE))
                                            .into(ivCover);

                                } else {
                                    ((RequestBuilder) Glide.with(getActivity())
                                            .load(imgUrl).placeholder(R.drawable.icon_track_default).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE))
                                            .into(ivCover);
                                }
                            }
                        }
                    }
                });
            } else if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-ma")) {

                if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong)) {
                    ViewUtils.getNowPlayCoverFile(getActivity(), ivCover, MainApplication.mpd_currentsong.getFile(), MainApplication.mpd_currentsong.getTitle(), MainApplication.mpd_currentsong.getArtist());
                } else {
                    ivCover.setImageResource(R.drawable.icon_track_default);
                }
            } else if (MainApplication.mpd_currentsong.getFile().contains("cover=")) {
                // Everything after the first "cover=" becomes the cover, so
                // "stream?id=5&cover=abc" gives "abc"; if "cover=" appears twice only the part
                // between the two is taken.
                String coverUrl = MainApplication.mpd_currentsong.getFile().split("cover=")[1];
                ViewUtils.setStreamThemeDrawable(getActivity(), 0, coverUrl, ivCover);
            } else {
                ivCover.setImageResource(R.drawable.icon_track_default);
            }
            //播放歌曲
            if (MainApplication.mpd_currentsong != null) {
                // The title fallback is the part of the file path after the last "/".
                if (MainApplication.mpd_currentsong.getTitle() == null) {
                    if (MainApplication.mpd_currentsong.getFile() != null) {
                        int start = MainApplication.mpd_currentsong.getFile().lastIndexOf("/");
                        substringTrackName = MainApplication.mpd_currentsong.getFile().substring(start + 1);

                    }
                } else {
                    substringTrackName = MainApplication.mpd_currentsong.getTitle();
                }
            }
            nowPlayingTrackName.setTextColor(getResources().getColor(R.color.text_default));
            if (!nowPlayingTrackName.getText().toString().equals(substringTrackName)) {
                nowPlayingTrackName.setSelected(true);
                nowPlayingTrackName.setText(substringTrackName);
                nowPlayingArtist.setVisibility(View.VISIBLE);
                nowPlayingArtist.setText(StringUtils.isEmpty(MainApplication.mpd_currentsong.getArtist()) ? getActivity().getResources().getString(R.string.public_unknown_artist) : MainApplication.mpd_currentsong.getArtist());
            }

            String audioinfo = NowPlayMusicUtils.setEX2AudioConfigInfo(MainApplication.ex2DacStatus, MainApplication.ex2MpdStatus, MainApplication.mpd_currentsong, null);
            nowPlayingTextAudioProperties.setText(audioinfo);


            if (!StringUtils.isEmpty(audioinfo)) {
                setEx2Ch();
            } else {
                ivCh.setImageResource(0);
            }

            // The bar and the elapsed and remaining times change only while the bar lacks focus
            // and both duration and elapsed are present; both are second strings truncated to int.
            if (!nowPlayingSeekBar.isFocused()) {
                nowPlayingSeekBar.setEnabled(true);

                if (!ObjectUtils.isEmpty(MainApplication.ex2MpdStatus) &&
                        !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus.getDuration()) &&
                        !ObjectUtils.isEmpty(MainApplication.ex2MpdStatus.getElapsed())) {
                    nowPlayingSeekBar.setMax((int) Double.parseDouble(MainApplication.ex2MpdStatus.getDuration()));
                    nowPlayingSeekBar.setProgress((int) Double.parseDouble(MainApplication.ex2MpdStatus.getElapsed()));
                    nowPlayingElapsedTime.setText(FormatHelper.formatTracktimeFromS((int) Double.parseDouble(MainApplication.ex2MpdStatus.getElapsed())));
                    nowPlayingDuration.setText("-" + FormatHelper.formatTracktimeFromS((int) Double.parseDouble(MainApplication.ex2MpdStatus.getDuration()) - ((int) Double.parseDouble(MainApplication.ex2MpdStatus.getElapsed()))));
                }
            }
            // Runs after the track is drawn; for "network-dlna" initData greys the buttons again
            // after this call.
            setButtonsClickable();
        }
    }

    /**
     * Restores the previous and next icons, draws shuffle and repeat, and makes all four buttons
     * clickable. "network-tidal" reads shuffletidal and repeattidal from ex2MpdStatus and updates
     * the tags with change toasts; other sources read MPD stats and touch neither tags nor toasts.
     */
    private void setButtonsClickable() {
        nowPlayingLast.setImageResource(R.drawable.ic_icon_last);
        nowPlayingNext.setImageResource(R.drawable.ic_icon_next);

        if (StringUtils.equals(MainApplication.ex2DacStatus.getStreaming_source(), "network-tidal")) {
            if (StringUtils.equals(MainApplication.ex2MpdStatus.getShuffletidal(), "1")) {
                //显示成随机打开
                if (!isFirstInit) {
                    if (((Integer) nowPlayingRandomButton.getTag()) == 0) {
                        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on), 7).show();
                    }
                }
                nowPlayingRandomButton.setTag(1);
                nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_on);
            } else {
                //显示成关随机
                if (!isFirstInit) {
                    if (((Integer) nowPlayingRandomButton.getTag()) == 1) {
                        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off), 7).show();
                    }
                }
                nowPlayingRandomButton.setTag(0);
                nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off);
            }

            // repeattidal "2" is drawn as single-track repeat with tag 1, "1" as whole-list repeat
            // with tag 2, and anything else as off with tag 0.
            if (StringUtils.equals(MainApplication.ex2MpdStatus.getRepeattidal(), "2")) {//单曲循环
                if (!isFirstInit) {
                    if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 1) {
                        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_singleCycle), 9).show();
                    }
                }
                nowPlayingBottomRepeatButton.setTag(1);
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_2);
            } else if (StringUtils.equals(MainApplication.ex2MpdStatus.getRepeattidal(), "1")) { //全部循环
                if (!isFirstInit) {
                    if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 2) {
                        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_on1), 10).show();
                    }
                }
                nowPlayingBottomRepeatButton.setTag(2);
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_3);
            } else {
                if (!isFirstInit) {
                    if (((Integer) nowPlayingBottomRepeatButton.getTag()) != 0) {
                        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_random_off1), 10).show();
                    }
                }
                nowPlayingBottomRepeatButton.setTag(0);
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation);

            }

        } else {
            if (MainApplication.getStats().getRandom() == 1) {
                //显示成随机打开
                nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_on);
            } else {
                //显示成关随机
                nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off);
            }
            if (MainApplication.getStats().getSingle() == 1 && MainApplication.getStats().getRepeat() == 1) {//单曲循环
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_2);
            } else if (MainApplication.getStats().getSingle() == 0 && MainApplication.getStats().getRepeat() == 1) { //全部循环
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_3);
            } else {
                nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation);
            }
        }


        nowPlayingLast.setClickable(true);
        nowPlayingNext.setClickable(true);
        nowPlayingRandomButton.setClickable(true);
        nowPlayingBottomRepeatButton.setClickable(true);
    }


    /**
     * Resets the bar to the not-playing look: source, quality and MQA images cleared, the default
     * cover for the night or day setting, empty texts, "--:--" times, the play image, all four
     * mode and skip buttons greyed and disabled, and favorite, arrow and more hidden. The seek bar
     * is not disabled here.
     */
    private void stopView() {
        ivTrackSource.setImageResource(0);
        streamingQuality.setImageResource(0);
        mqaImage.setImageResource(0);

        Boolean isNight = (Boolean) SPUtils.get(getActivity(), "KEY_IS_NIGHT", false);
        if (isNight) {
            ivCover.setImageResource(R.drawable.icon_track_default_night);
        } else {
            ivCover.setImageResource(R.drawable.icon_track_default);
        }

        nowPlayingTrackName.setText(getActivity().getString(R.string.playing_playing_NotPlay));
        nowPlayingTrackName.setTextColor(getResources().getColor(R.color.text_lighter));
        nowPlayingArtist.setText("");
        nowPlayingTextAudioProperties.setText("");
        nowPlayingSeekBar.setProgress(0);
        nowPlayingElapsedTime.setText("--:--");
        nowPlayingDuration.setText("--:--");
        nowPlayingPlay.setImageResource(R.drawable.ic_icon_play);


        nowPlayingLast.setImageResource(R.drawable.ic_icon_last_gray);
        nowPlayingNext.setImageResource(R.drawable.ic_icon_next_gray);
        nowPlayingRandomButton.setImageResource(R.drawable.ic_icon_radom_off_gray);
        nowPlayingBottomRepeatButton.setImageResource(R.drawable.ic_icon_circulation_gray);
        nowPlayingLast.setClickable(false);
        nowPlayingNext.setClickable(false);
        nowPlayingRandomButton.setClickable(false);
        nowPlayingBottomRepeatButton.setClickable(false);

        ivFavorite.setVisibility(View.INVISIBLE);
        smallPhoneArrow.setVisibility(View.INVISIBLE);
        ibPlayMore.setVisibility(View.INVISIBLE);
        ivCh.setImageResource(0);
    }

    /**
     * 开始计时
     */
    private void startTimer() {
        // Called from onStopTrackingTouch. An existing timer and task are reused; stopTimer at the
        // start of the drag has normally set both to null, so a fresh pair is made.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the main thread; it only sets the flag
                    // that the event subscriber reads.
                    Log.e("nowPlayingSeekBar", "播放条开始更新");
                    ifUpdateSeekbar = true;
                }
            };
        }

        // A single run 550 ms later. Scheduling a TimerTask that was already scheduled throws
        // IllegalStateException, which is why each startTimer needs a stopTimer before it.
        if (mTimer != null && mTimerTask != null)
            mTimer.schedule(mTimerTask, 550);
    }

    /**
     * 取消计时器
     */
    private void stopTimer() {
        // Cancels a pending re-enable and drops both objects; with nothing pending it does
        // nothing.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }


    @Override
    public void deleteSuccess(String result) {

    }

    @Override
    public void getAlbumDetailPlay(List<TidalAlbumDetailItem> totalPlayList, boolean isLocal, int position, boolean isShuffle) {

    }

    @Override
    public void getAlbumToPlaylistTracksSuccess(TidalTrackResponse tidalTrackResponse, String albumId) {

    }

    @Override
    public void getAlbumTracksSuccess(List<TidalAlbumDetailItem> tidalAlbumDetailItems) {

    }

    /**
     * Opens the detail popup for a tidal track, passed under "tidalData" with type
     * "TYPE_MORE_NOW_PLAY_DETAIL"; a null track opens nothing. It calls getActivity without a
     * check, so it relies on the fragment still being attached.
     */
    @Override
    public void getTrackById(TidalTrack tidalTrack) {
        if (tidalTrack != null) {
            Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
            intent.putExtra("type", "TYPE_MORE_NOW_PLAY_DETAIL");
            intent.putExtra("tidalData", tidalTrack);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
    }


    @Override
    public void removeSuccess() {

    }

    @Override
    public void removeSuccess(String albumId) {

    }

    @Override
    public void deleteSuccess() {

    }

    /**
     * 获取qobuz歌曲信息
     */
    @Override
    public void getTracksSuccess(QobuzPlaylistBean.TracksBean.ItemsBean response) {
        // Qobuz track details go to the same popup under the key "mpdAlbumDetailBean", the key the
        // MPD path uses for its own bean type.
        if (response != null) {
            Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
            intent.putExtra("type", "TYPE_MORE_NOW_PLAY_DETAIL");
            intent.putExtra("mpdAlbumDetailBean", response);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
    }

    @Override
    public void getIsFavorites(QobuzStatus status, boolean isChange) {
        // The box is checked when the status string contains "true" anywhere. With isChange the
        // result is also announced and "KEY_ID_UPDATE_QOBUZ_FAVORITES" posted for other
        // subscribers; without it the box is only brought in line with the server.
        dismissWaitDialog();
        if (status != null) {
            if (status.getStatus().indexOf("true") != -1) {
                ivFavorite.setChecked(true);
                if (isChange) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
                }
            } else {
                ivFavorite.setChecked(false);
                if (isChange) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
                }
            }
            if (isChange) {
                DevicesMessageEvent evnet = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
                EventBus.getDefault().post(evnet);
            }
        }
    }

    @Override
    public void getTidalFavorites(TidalFavoriteIds tidalFavoriteIds) {
        // Stores the fetched tidal favorite ids globally and checks the box when they include the
        // current track id; without a current song the box is unchecked.
        MainApplication.setTidalFavoriteIds(tidalFavoriteIds);
        if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && MainApplication.getTidalFavoriteIds().tarckFavorited(MainApplication.mpd_currentsong.getTrackid())) {
            ivFavorite.setChecked(true);
        } else if (!ObjectUtils.isEmpty(MainApplication.mpd_currentsong) && MainApplication.getTidalFavoriteIds().tarckFavorited(MainApplication.mpd_currentsong.getTrackid())) {
            ivFavorite.setChecked(true);
        } else {
            ivFavorite.setChecked(false);
        }
    }

    @Override
    public void setVtunerFavorites(int resultData) {
        // Sets both the checked state and the highlighted drawable, since initData picks the
        // drawable only on a redraw, then posts two vtuner refresh codes.
        ivFavorite.setChecked(true);
        ivFavorite.setButtonDrawable(R.drawable.ic_icon_heart_highlight);
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER"));
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER_FAVORITES"));
    }

    @Override
    public void deleteVtunerFavorites(int resultData) {
        // Mirror of setVtunerFavorites for a removal, and it also dismisses the wait dialog.
        ivFavorite.setChecked(false);
        ivFavorite.setButtonDrawable(R.drawable.ic_icon_play_heart);
        dismissWaitDialog();
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER"));
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER_FAVORITES"));
    }

    @Override
    public void requestFailed(String code, String msg) {
        // Any failed favorite request unchecks the box, whether the tap was an add or a remove.
        if (ObjectUtils.isNotEmpty(ivFavorite)) {
            ivFavorite.setChecked(false);
            Log.d("Navigation", "requestFailed: activity为空");
        }

    }

    @Override
    public void setFavoritesData() {
        // Hands the current track id back to the qobuz presenter's getQobuzIsFavorites with true
        // as the last argument, while getFavoritesStatus passes false; here the song and id are
        // not checked first.
        qobuzFavoritePresneter.getQobuzIsFavorites(MainApplication.mpd_currentsong.getTrackid(), "track", false, true);
    }

    @Override
    public void setTidalFavoritesData(boolean isAdd) {
        // Only announces the change and posts "KEY_ID_UPDATE_TIDAL_FAVORITES"; the box already
        // shows the new state from the tap.
        if (isAdd) {
            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();

        } else {
            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        }
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES"));

    }

    private void getVtunerFavor() {
        // Requests the current song's favorite URL with "&mac=" and getVtuner() appended. A
        // non-empty answer that GsonUtil turns into a VtunerData sets the box from its favorite
        // flag; an empty answer or a null result leaves the box, and errors and cancellation are
        // only logged.
        if (MainApplication.mpd_currentsong != null) {
            RequestParams entity = new RequestParams(MainApplication.mpd_currentsong.getFavoriteUrl() + "&mac=" + MainApplication.getVtuner());
            x.http().get(entity, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    Log.d("Navigation", "onSuccess: " + result);
                    if (!TextUtils.isEmpty(result)) {
                        VtunerData data = GsonUtil.GsonToBean(result, VtunerData.class);
                        if (data != null) {
                            boolean isFavorite = data.isFavorite();
                            ivFavorite.setChecked(isFavorite);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.e("Navigation", "onError: ", ex);
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    Log.d("Navigation", "onCancelled: " + cex);
                }

                @Override
                public void onFinished() {
                    Log.d("Navigation", "onFinished: ");
                }
            });
        }
    }

    /**
     * Routes a favorite-status query: "tidal" and "network-ma-tidal" fetch the favorite id list
     * when a tidal login is stored; "qobuz" and "network-ma-qobuz" query the current track id when
     * there is one; any other value does nothing.
     */
    public void getFavoritesStatus(String musicType) {
        if (musicType.equals("tidal") || musicType.equals("network-ma-tidal")) {
            if (AppPreferences.getInstance().getTidalLoginInfo() != null) {
                tidalFavoritePresneter.getFavoritesId(false, AppPreferences.getInstance().getTidalLoginInfo().getUserId());
            }
        } else if (musicType.equals("qobuz")) {
            if (MainApplication.mpd_currentsong != null) {
                if (!TextUtils.isEmpty(MainApplication.mpd_currentsong.getTrackid())) {
                    qobuzFavoritePresneter.getQobuzIsFavorites(MainApplication.mpd_currentsong.getTrackid(), "track", false, false);
                }
            }
        } else if (musicType.equals("network-ma-qobuz")) {
            if (MainApplication.mpd_currentsong != null) {
                if (!TextUtils.isEmpty(MainApplication.mpd_currentsong.getTrackid())) {
                    qobuzFavoritePresneter.getQobuzIsFavorites(MainApplication.mpd_currentsong.getTrackid(), "track", false, false);
                }

            }
        }

    }

    /**
     * Delegates to BaseFragment; getIsFavorites and deleteVtunerFavorites call it once their
     * answers arrive.
     */
    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();

    }

    /**
     * Builds the vtuner favorites URL with the language from "KEY_LANGUAGE", defaulting to
     * "KEY_CN": "KEY_TC" gives dlang chi, "KEY_CN" chs, and "KEY_EN" or any other value eng. The
     * request asks for offset 0 and limit 50, so one page of up to 50 favorites is searched; it
     * starts on a new thread and NetCallback handles the answer.
     */
    public void getVtunerFavoritesInfo() {
        String language = (String) SPUtils.get(getActivity(), "KEY_LANGUAGE", "KEY_CN");
        String url = "http://mtrxaudio.vtuner.com/station/favorites?empty=&mac=" + MainApplication.getVtuner() + "&dlang=eng&offset=0&limit=50&fver=1.0";
        if (language.equals("KEY_TC")) {
            url = "http://mtrxaudio.vtuner.com/station/favorites?empty=&mac=" + MainApplication.getVtuner() + "&dlang=chi&offset=0&limit=50&fver=1.0";
        } else if (language.equals("KEY_CN")) {
            url = "http://mtrxaudio.vtuner.com/station/favorites?empty=&mac=" + MainApplication.getVtuner() + "&dlang=chs&offset=0&limit=50&fver=1.0";
        } else if (language.equals("KEY_EN")) {
            url = "http://mtrxaudio.vtuner.com/station/favorites?empty=&mac=" + MainApplication.getVtuner() + "&dlang=eng&offset=0&limit=50&fver=1.0";
        }
        // Copied into an effectively final local so the anonymous Runnable can capture it.
        String finalUrl = url;

        new Thread(new Runnable() {@Override public void run() {
                getVtunermainDetailData(finalUrl);
            }
        }).start();


    }

    /**
     * Builds and enqueues the request, and OkHttp calls NetCallback on its own thread. A URL that
     * OkHttp rejects throws while the request is built, which is caught and logged here.
     */
    private void getVtunermainDetailData(String url) {
        try {

            Request request = new Request.Builder()
                    .url(url)
                    .build();
            okHttpClient.newCall(request).enqueue(new NetCallback());

        } catch (Exception e) {
            Log.e("checkUpdate", "Exception==" + e.toString());
        }
    }

    /**
     * 回调函数
     */
    public class NetCallback implements okhttp3.Callback {

        @Override
        public void onFailure(Call arg0, IOException arg1) {
            // A network failure is only logged; the box keeps its state.
            Log.e("checkUpdate", "onFailure==" + arg1.getMessage());
        }

        @Override
        public void onResponse(Call arg0, Response arg1) {

            try {
                // body().string() reads the whole body once; a body that is not a JSON object or
                // lacks "Total" or "Data" throws JSONException, which is printed and leaves the
                // box unchanged.
                JSONObject jsonObject = new JSONObject(arg1.body().string());
                Log.e("vtuner_json", "总页码数" + jsonObject.getInt("Total"));
                String string = jsonObject.getString("Data");
                Log.e("vtuner_json", string);
                // This is a plain substring test, so an id that is part of a longer id also counts
                // as a match.
                // The check runs on an OkHttp thread, where all exceptions, including a null
                // vtunerInfo, are swallowed. The box is set on the main thread while still bound.
                boolean favorited = string.contains(MainApplication.vtunerInfo.getItem().getId());
                ThreadUtils.runOnUiThread(new Runnable() {@Override public void run() {
                        if (ivFavorite != null) {
                            ivFavorite.setChecked(favorited);
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before unbinding so no later event runs initData against cleared views; the
        // unbind sets the bound fields to null, which the ivFavorite null check in NetCallback
        // relies on.
        EventBus.getDefault().unregister(this);

        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }
}
