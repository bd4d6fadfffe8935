/*
 * Shows a "more" popup for one item and carries out the row the user taps. The item can be a local
 * MPD album, track, folder or MpdDisplayBean playlist, a vTuner item, or a Tidal or Qobuz album,
 * track, playlist or mix. newInstance packs the subject beans, a type string and a list index into
 * the arguments. onCreateView binds the views and calls iniData, which builds the presenters and
 * fills the header, then initView, which sets rows by type, wires the click handlers and starts
 * the favourite-state lookup. Local actions run at once and finish the host activity; remote ones
 * start a presenter request whose callback here enqueues, opens a screen or posts an EventBus
 * event, then finishes. Click-to-callback state lives in albumPosition, qobuzPlayTrack,
 * tidalPlayListDetail, isFavorites and static lists on the presenters and MainApplication.
 */
package com.lorvatix.ma_remote.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.CoverPlaylist;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.bean.FileEntryBean;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.dbmanage.FavoritesAlbumManage;
import com.lorvatix.ma_remote.dbmanage.FavoritesTrackManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AddDisplayActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AlbumDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.ArtistDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.TrackInfoActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.moudle.view.MyMusicUtils;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumSlugActivity;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzStatus;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzAddPlaylistFragment;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzArtistDetailActivity;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzAlbumDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzFavoritePresneter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzPlaylistDetailPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistDetaiView;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderName;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.fragment.TidalAddPlayListActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalArtistDetailActivity;
import com.lorvatix.ma_remote.tidal.presenter.TidalAlbumDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlayListDetailPresenter;
import com.lorvatix.ma_remote.tidal.view.INewView;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;
import com.navigation.androidx.Style;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Popup "more" menu shared by every library source (local MPD, Tidal, Qobuz). What it acts on is
 * decided at runtime by the class of tidalData and mpdAlbumDetailBean. Which rows are visible is
 * decided by the string in type. Each click handler is an if/else chain on instanceof, so the
 * first matching branch wins. A new bean type must be added to every handler that should support
 * it.
 *
 * One popup shared by the Tidal, Qobuz, vTuner and local-library screens. It implements each
 * presenter's view interface so all the presenters built in iniData can report back to this one
 * instance.
 *
 * Most presenter results close the hosting activity.
 */
public class PopupListViewFragment extends BaseFragment implements INewView, IPlaylistDetaiView, IAlbumDetailView, IFavoritesView, ITidalFavoritesView, ITidalAlbumDetailView, IPlaylistDetailView {

    /**
     * ButterKnife binding made in onCreateView. onDestroyView unbinds it and sets it back to null,
     * so a second pass through onDestroyView skips the unbind.
     */
    private Unbinder mBinder;

    @BindView(R.id.ll_ctrl)
    LinearLayout llCtrl;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;

    @BindView(R.id.ll_detail_album)
    LinearLayout llDetailAlbum;
    @BindView(R.id.ll_add_playlist)
    LinearLayout llAddPlaylist;
    @BindView(R.id.ll_play_all)
    LinearLayout llPlayAll;
    @BindView(R.id.ll_play_random)
    LinearLayout llPlayRandom;
    @BindView(R.id.ll_addPlayqueueEnd)
    LinearLayout llAddPlayqueueEnd;
    @BindView(R.id.ll_playlist_more)
    LinearLayout llPlaylistMore;
    @BindView(R.id.ll_detail_addPlaylist)
    LinearLayout llDetailAddPlaylist;
    @BindView(R.id.ll_user_create_playlist)
    LinearLayout llUserCreatePlaylist;
    @BindView(R.id.ll_delete_playlist)
    LinearLayout llDeletePlaylist;
    @BindView(R.id.ll_sand_lock)
    LinearLayout llSandLock;
    @BindView(R.id.ll_sand_lock_off)
    LinearLayout llSandLockOff;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_reset_name)
    LinearLayout llResetName;

    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    /**
     * Favourites row. Its field name differs from its layout id ll_track_list_more. Every
     * favourite-state update rewrites ivFavorites, tvFavorites and isFavorites together, and a
     * click on this row reads isFavorites to choose between removing and adding.
     */
    @BindView(R.id.ll_track_list_more)
    LinearLayout llTrackAddFavorites;
    @BindView(R.id.ll_go_to_album)
    LinearLayout llGoToAlbum;
    @BindView(R.id.ll_go_to_artist)
    LinearLayout llGoToArtist;
    @BindView(R.id.ll_track_remove)
    LinearLayout llTrackRemove;
    @BindView(R.id.ll_track_info)
    LinearLayout llTrackInfo;

    @BindView(R.id.ll_delete_display)
    LinearLayout llDeleteDisplay;
    @BindView(R.id.ll_now_play_more)
    LinearLayout llNowPlayMore;
    @BindView(R.id.ll_next_song)
    LinearLayout llNextSong;

    /**
     * Header cover. iniData's branches write it, setPlaylistCover replaces it later from a
     * background task, and many fallbacks put a default drawable here when no cover file exists.
     */
    @BindView(R.id.iv_tidal_cover)
    ImageView ivTidalCover;
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;
    @BindView(R.id.tv_favorites)
    TextView tvFavorites;


    @BindView(R.id.tv_plat_all)
    TextView tvPlatAll;
    @BindView(R.id.tv_tidal_more_name)
    TextView tvTidalMoreName;
    @BindView(R.id.tv_tidal_more_artist_name)
    TextView tvTidalMoreArtistName;
    /**
     * Close control; initView sets its click to finish the host activity with no other action.
     */
    @BindView(R.id.iv_close)
    TextView ivClose;

    /**
     * Menu variant string taken from the arguments. initView's switch picks the visible rows from
     * it, and the MpdDisplayBean branches compare it with
     * TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE and
     * TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE to act either on the playlist's track array or on
     * the playlist by name.
     */
    private String type;
    /**
     * Only the value "USER" is ever tested. It makes llTrackRemove visible in iniData, and every
     * branch of the remove-track handler requires it again before doing anything.
     */
    private String playlistType;

    /**
     * Track list for a local album or an MPD playlist's contents. When non-empty, its first
     * element supplies the header cover and names and the album name used for favourites and queue
     * actions. Most handlers reach it only when tidalData and mpdAlbumDetailBean are both null;
     * the MpdDisplayBean branches read it directly.
     */
    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanArray;
    /**
     * Items of a Tidal mix, filled by getPlaylistsSuccess after iniData asks for them. Until that
     * callback runs it is null, and the three mix handlers then build an empty track list.
     */
    private List<TidalPlaylistDetailItem> tidalPlayListDetail;

    /**
     * Main subject of the menu. It can be any of the many bean types tested below; null means the
     * MPD branches that use mpdAlbumDetailBean run instead.
     *
     * Any of the bean types tested in iniData. A type that matches no branch leaves the header at
     * its layout defaults.
     */
    private Object tidalData;
    /**
     * Track-level subject. For some Qobuz types it is the specific track inside the container held
     * by tidalData, so several branches require both fields to match a pair of types.
     *
     * Held as Object because it may be an MpdAlbumDetailBean or a Qobuz track item; instanceof
     * checks pick the branch.
     */
    private Object mpdAlbumDetailBean;
    /**
     * Current favourite state of the subject; the favourites handler removes when true and adds
     * when false. It starts false and is set by getFavoritesStatus, setFavoriteView,
     * getIsFavorites, getPlaylistSubscribers and the subscribe callbacks. A click before an
     * asynchronous answer arrives therefore takes the add path.
     */
    private boolean isFavorites = false;
    private ToastUtil toastUtil;
    /**
     * One dialog built in initView and reused both for the default-device alert shown by the row
     * handlers and for qobuzLoginOutStatus; each use sets its title and button again before
     * show().
     */
    private IosAlertDialog offLineDialog;
    private IosAlertDialog loginError;

    /**
     * Presenters, all created in iniData with this fragment passed as their view, which is why the
     * class implements the view interfaces whose callbacks follow further down.
     */
    private QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter;
    private QobuzFavoritePresneter qobuzFavoritePresneter;
    private QobuzOperationPresenter qobuzOperationPresenter;
    private QobuzPlaylistDetailPresenter qobuzPlaylistDetailPresenter;
    private TidalAlbumDetailPresenter tidalAlbumDetailPresenter;
    private TidalFavoritePresneter tidalFavoritePresneter;
    private TidalOperationPresenter tidalOperationPresenter;
    private TidalPlayListDetailPresenter tidalPlayListDetailPresenter;

    /**
     * Shared list of Qobuz tracks handed to addQobuzSongToEnqueue. SetQobuzplayTrack,
     * getPlaylistForPlay and the QobuzPlaylistBean queue branches each clear it before refilling,
     * so tracks from an earlier build are not enqueued again.
     */
    private final List<QobuzPlayTrack> qobuzPlayTrack = new ArrayList<>();
    /**
     * Decoded playlist covers kept by setPlaylistCover; cleared and refilled there on the IO
     * thread, then copied into the array given to CombineBitmap.
     */
    private final List<Bitmap> bitmapsImg = new ArrayList<>();

    /**
     * Index of the chosen track inside the track list carried by a TrackBean or QobuzPlaylistBean
     * in tidalData. The TrackBean add-to-playlist paths and the TrackBean and QobuzPlaylistBean
     * favourite paths read it. Bundle.getInt gives 0 when the argument is absent.
     */
    private int position;
    /**
     * Queue insertion index shared between a click and the later enqueue callback. The next-song
     * handler sets it to getStats().getSong() plus one, or 0 when there are no stats or the state
     * is "stop"; the add-to-end handler sets -1. Example: current song index 6 gives 7.
     * getAlbumTracksSuccess, getAlbumTracksForPlay, getlistTracksToPlayList and
     * getlistTracksForPlay read it.
     */
    private int albumPosition;

    /**
     * Argument keys follow the fields, not the parameter names: the second parameter is stored as
     * "mpdAlbumDetailBean", the fourth (bean) as "tidalData", and the ArrayList parameter named
     * tidalData as "mpdAlbumDetailBeanArray". Both Object parameters are cast to Parcelable first,
     * so each must be Parcelable or null or the cast throws ClassCastException. position goes in
     * unchanged for the list-index uses described on the field.
     */
    public static PopupListViewFragment newInstance(int position, String type,  Object mpdAlbumDetailBeanArray, Object bean, ArrayList<Parcelable> tidalData, String playlistType) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("playlistType", playlistType);
        args.putParcelable("tidalData", (Parcelable) bean);
        args.putParcelable("mpdAlbumDetailBean", (Parcelable) mpdAlbumDetailBeanArray);
        args.putParcelableArrayList("mpdAlbumDetailBeanArray", tidalData);
        args.putInt("position", position);
        PopupListViewFragment fragment = new PopupListViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCustomStyle(Style style) {
        //透明沉浸式背景
        style.setStatusBarColor(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached and the fragment framework
        // adds it to the container.
        View viewMain = inflater.inflate(R.layout.fragment_more_dialog, container, false);
        mBinder = ButterKnife.bind(this, viewMain);
        // Order is required here. The bind must come first because iniData and initView change the
        // bound rows. iniData must precede initView, because initView's getFavoritesStatus and
        // handlers use the presenters and fields that iniData sets. initView's type switch then
        // runs last and overrides row visibility chosen by iniData.
        iniData();
        initView();
        return viewMain;
    }

    /**
     * 点击遮罩层，外围layout关闭
     */
    PopupListViewActivity.MyTouchListener myTouchListener = new PopupListViewActivity.MyTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Only ACTION_DOWN is examined. When ViewUtils.inRangeOfView returns true for llCtrl
            // and this event, the host activity is finished and true is returned so the event
            // counts as consumed; a false result, and every other action, returns false and lets
            // the touch continue.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                boolean dispatchTouchEvent = ViewUtils.inRangeOfView(llCtrl, ev);
                if (dispatchTouchEvent) {
                    getActivity().finish();
                }
                return dispatchTouchEvent;
            }
            return false;
        }
    };

    /**
     * Builds all eight presenters, reads the arguments, then fills the header in three passes: a
     * chain on tidalData, a block for a non-empty mpdAlbumDetailBeanArray, and a block for an
     * MpdAlbumDetailBean in mpdAlbumDetailBean. Each pass writes over cover and text left by an
     * earlier one, so a local MpdAlbumDetailBean always ends with its own title and cover. Some
     * branches also change row visibility or start a presenter request.
     */
    private void iniData() {
        // Presenters are created before the arguments are read because the TidalMix branch further
        // down already calls tidalPlayListDetailPresenter during this method.
        tidalOperationPresenter = new TidalOperationPresenter(getActivity(), this);
        tidalFavoritePresneter = new TidalFavoritePresneter(getContext(), this);

        qobuzOperationPresenter = new QobuzOperationPresenter(getActivity(), this);
        qobuzPlaylistDetailPresenter = new QobuzPlaylistDetailPresenter(getContext(), this);
        qobuzAlbumDetailPresenter = new QobuzAlbumDetailPresenter(getContext(), this);
        qobuzFavoritePresneter = new QobuzFavoritePresneter(getContext(), this);

        // These two Tidal presenters take only the view, while the others also receive the
        // activity or context.
        tidalAlbumDetailPresenter = new TidalAlbumDetailPresenter(this);
        tidalPlayListDetailPresenter = new TidalPlayListDetailPresenter(this);

        // The keys read here are exactly the ones newInstance writes; getParcelable returns null
        // for a key holding null, which is how an absent bean reaches the null checks in the
        // handlers.
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        playlistType = arguments.getString("playlistType");
        mpdAlbumDetailBean = arguments.getParcelable("mpdAlbumDetailBean");
        mpdAlbumDetailBeanArray = arguments.getParcelableArrayList("mpdAlbumDetailBeanArray");
        tidalData = arguments.getParcelable("tidalData");
        position = arguments.getInt("position");
        // TextUtils.isEmpty guards the equals call, so a null or empty playlistType simply leaves
        // the remove row at its layout visibility.
        if (!TextUtils.isEmpty(playlistType) && playlistType.equals("USER")) {
            llTrackRemove.setVisibility(View.VISIBLE);
        }
        // Album-like subjects (TidalAlbum, Qobuz new-release and artist album items, MpdAlbumBean)
        // also relabel tvPlatAll with public_album_play; the other branches keep its layout text.
        if (tidalData instanceof TidalAlbum) {
            tvPlatAll.setText(getResources().getString(R.string.public_album_play));
            // Boolean.TRUE.equals treats a missing or non-Boolean KEY_IS_NIGHT value as day mode.
            // In this and every similar pair below, the two arms differ only in the placeholder
            // drawable passed to GlideImageDisplayer.
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                // The size suffix "320x320.jpg" is appended directly to whatever getImageUrl
                // returns for the cover id; the same suffix is used for all Tidal album, playlist
                // and track covers here.
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalAlbum) tidalData).getCover()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalAlbum) tidalData).getCover()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            // A null or empty title shows public_unknown_album; the artist line below does the
            // same with public_unknown_artist. Both still call getArtist() first, so the album's
            // artist object itself is dereferenced unconditionally.
            tvTidalMoreName.setText(((TidalAlbum) tidalData).getTitle()!=null && !TextUtils.isEmpty(((TidalAlbum) tidalData).getTitle())?((TidalAlbum) tidalData).getTitle():getActivity().getResources().getString(R.string.public_unknown_album));
            tvTidalMoreArtistName.setText(((TidalAlbum) tidalData).getArtist().getName()!=null && !TextUtils.isEmpty(((TidalAlbum) tidalData).getArtist().getName())?((TidalAlbum) tidalData).getArtist().getName():getActivity().getResources().getString(R.string.public_unknown_artist));
        } else if (tidalData instanceof TidalAlbumDetailItem) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getCover()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getCover()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getTitle()!=null && !TextUtils.isEmpty(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getTitle())?((TidalAlbumDetailItem) tidalData).getTidalAlbum().getTitle():getActivity().getResources().getString(R.string.public_unknown_album));
            tvTidalMoreArtistName.setText(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getArtist().getName()!=null && !TextUtils.isEmpty(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getArtist().getName())?((TidalAlbumDetailItem) tidalData).getTidalAlbum().getArtist().getName():getActivity().getResources().getString(R.string.public_unknown_artist));
        } else if (tidalData instanceof TidalPlayList) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalPlayList) tidalData).getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalPlayList) tidalData).getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalPlayList) tidalData).getTitle()!=null && !TextUtils.isEmpty(((TidalPlayList) tidalData).getTitle())?((TidalPlayList) tidalData).getTitle():getActivity().getResources().getString(R.string.public_unknown_album));
            // Subtitle by playlist type: "EDITORIAL" gives "by TIDAL", "ARTIST" gives "by " plus
            // the creator's name, and any other type gives "by MY". Example: an ARTIST playlist
            // whose creator name is "Nova" shows "by Nova".
            if(((TidalPlayList) tidalData).getType().equals("EDITORIAL")){
                tvTidalMoreArtistName.setText("by TIDAL");
            }else if(((TidalPlayList) tidalData).getType().equals("ARTIST")){
                tvTidalMoreArtistName.setText("by " + ((TidalPlayList) tidalData).getCreator().getName());
            }else{
                tvTidalMoreArtistName.setText("by MY");
            }
        } else if (tidalData instanceof TidalMyPlayList) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalMyPlayList) tidalData).getItem().getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalMyPlayList) tidalData).getItem().getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalMyPlayList) tidalData).getItem().getTitle()!=null && !TextUtils.isEmpty(((TidalMyPlayList) tidalData).getItem().getTitle())?((TidalMyPlayList) tidalData).getItem().getTitle():"");
            if(((TidalMyPlayList) tidalData).getItem().getType().equals("EDITORIAL")){
                tvTidalMoreArtistName.setText("by TIDAL");
            }else if(!((TidalMyPlayList) tidalData).getItem().getType().equals("ARTIST")){
                tvTidalMoreArtistName.setText("by MY");
            }
        } else if (tidalData instanceof TidalTrack) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalTrack) tidalData).getAlbum().getCover()) + "320x320.jpg", R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, new TidalImagePresenter().getImageUrl(((TidalTrack) tidalData).getAlbum().getCover()) + "320x320.jpg", R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalTrack) tidalData).getTitle());
            tvTidalMoreArtistName.setText(((TidalTrack) tidalData).getArtist().getName());
        } else if (tidalData instanceof TidalMix) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                // Mix images are used as given by getImages().getM(), with no size suffix
                // appended.
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((TidalMix) tidalData).getImages().getM(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((TidalMix) tidalData).getImages().getM(), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((TidalMix) tidalData).getTitle()!=null && !TextUtils.isEmpty(((TidalMix) tidalData).getTitle())?((TidalMix) tidalData).getTitle():getActivity().getResources().getString(R.string.public_unknown_album));
            StringBuilder builder = new StringBuilder();
            // Joins the mix's artist names with ", " and no trailing separator. Example: artists
            // A, B and C give "A, B, C"; one artist gives just its name; an empty list leaves an
            // empty subtitle.
            for (int i = 0; i < ((TidalMix) tidalData).getArtists().size(); i++) {
                builder.append(((TidalMix.Artists) ((TidalMix) tidalData).getArtists().get(i)).getName());
                if (i != ((TidalMix) tidalData).getArtists().size() - 1) {
                    builder.append(", ");
                }
            }

            tvTidalMoreArtistName.setText(builder.toString());
            // Requests the mix items now so the play, shuffle, next and end handlers have tracks
            // to enqueue; getPlaylistsSuccess stores them in tidalPlayListDetail when they arrive.
            tidalPlayListDetailPresenter.getMixesItems(true, ((TidalMix) tidalData).getId());
        } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
            // Uses the first rectangle image only, when the playlist has one.
            if (CollectionUtil.isEmpty(((SceneBean.PlaylistsBean.ItemsBean) tidalData).getImage_rectangle())) {
                ivTidalCover.setImageDrawable(null);
            } else if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getImage_rectangle().get(0), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getImage_rectangle().get(0), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((SceneBean.PlaylistsBean.ItemsBean) tidalData).getName());
        } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
            tvPlatAll.setText(getResources().getString(R.string.public_album_play));
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getImage().getLarge(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getImage().getLarge(), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getTitle());
            tvTidalMoreArtistName.setText(((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getArtist().getName());
        } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
            tvPlatAll.setText(getResources().getString(R.string.public_album_play));
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getImage().getLarge(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getImage().getLarge(), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getTitle());
            tvTidalMoreArtistName.setText(((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getArtist().getName());
        } else if (tidalData instanceof TrackBean) {
            if (mpdAlbumDetailBean instanceof TrackBean.TracksBean.ItemsBean) {
                ViewUtils.setStreamThemeDrawable(getActivity(),1,((TrackBean) tidalData).getImage().getLarge(), ivTidalCover);
                tvTidalMoreName.setText(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getTitle());
                tvTidalMoreArtistName.setText(((TrackBean) tidalData).getArtist().getName());
            } else {
                tvTidalMoreName.setText(((TrackBean) tidalData).getTitle());
                tvTidalMoreArtistName.setText(((TrackBean) tidalData).getArtist().getName());
                ViewUtils.setStreamThemeDrawable(getActivity(), 0, ((TrackBean) tidalData).getImage().getLarge(),ivTidalCover);
            }
        } else if (tidalData instanceof QobuzPlaylistBean) {
            if (((QobuzPlaylistBean) tidalData).getImage_rectangle() != null) {
                if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzPlaylistBean) tidalData).getImage_rectangle().get(0), R.drawable.icon_track_default_night);
                } else {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzPlaylistBean) tidalData).getImage_rectangle().get(0), R.drawable.icon_track_default);
                }
            } else {
                if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzPlaylistBean) tidalData).getImages150().get(0), R.drawable.icon_track_default_night);
                } else {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzPlaylistBean) tidalData).getImages150().get(0), R.drawable.icon_track_default);
                }
            }
            tvTidalMoreName.setText(((QobuzPlaylistBean) tidalData).getName());
            // Owner names containing "qobuz" in any letter case show "Qobuz", all others "MY".
            // Example: an owner named "QOBUZ Editors" lowercases to "qobuz editors" and shows
            // "Qobuz".
            if (!TextUtils.isEmpty(((QobuzPlaylistBean) tidalData).getOwner().getName())) {
                if (((QobuzPlaylistBean) tidalData).getOwner().getName().toLowerCase().contains("qobuz")) {
                    tvTidalMoreArtistName.setText("Qobuz");
                } else {
                    tvTidalMoreArtistName.setText("MY");
                }
            }
        } else if (tidalData instanceof VtunerData) {
            if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((VtunerData) tidalData).getLogo(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(getContext(), ivTidalCover, ((VtunerData) tidalData).getLogo(), R.drawable.icon_track_default);
            }
            tvTidalMoreName.setText(((VtunerData) tidalData).getName());

        } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
            if (!CollectionUtil.isEmpty(((UserQobuzPlayListBean.PlaylistsBean.ItemsBean)tidalData).getImages150())){
                if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean)tidalData).getImages150().get(0), R.drawable.icon_track_default_night);
                }else{
                    GlideImageDisplayer.display(getContext(), ivTidalCover, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean)tidalData).getImages150().get(0), R.drawable.icon_track_default);
                }
            }
            tvTidalMoreName.setText(((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getName());
            if (!TextUtils.isEmpty(((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getOwner().getName())) {
                if (((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getOwner().getName().toLowerCase().contains("qobuz")) {
                    tvTidalMoreArtistName.setText("Qobuz");
                } else {
                    tvTidalMoreArtistName.setText("MY");
                }
            }

            // The signed-in user's own playlist hides the add-to-favorites row and shows the
            // user-playlist row instead. Any other owner gets the add-to-favorites row.
            if(((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getOwner() != null) {
                // Exact, case-sensitive comparison between the playlist owner's name and the login
                // of the Qobuz user stored in AppPreferences. initView's type switch runs later
                // and may set llTrackAddFavorites visible again.
                if (!((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getOwner().getName().equals(AppPreferences.getInstance().getQobuzLoginInfo().getUser().getLogin())) {
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                } else {
                    llTrackAddFavorites.setVisibility(View.GONE);
                    llUserCreatePlaylist.setVisibility(View.VISIBLE);
                }
            }

        } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
            if (!CollectionUtil.isEmpty(((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean)tidalData).getImages150())){
                if (Boolean.TRUE.equals(SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false))) {
                    GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean)tidalData).getImages150().get(0), R.drawable.icon_track_default_night);
                }else{
                    GlideImageDisplayer.display(getContext(), ivTidalCover, ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean)tidalData).getImages150().get(0), R.drawable.icon_track_default);
                }
            }
            tvTidalMoreName.setText(((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getName());
            llTrackAddFavorites.setVisibility(View.VISIBLE);

        }  else if (tidalData instanceof MpdAlbumBean) {
            tvPlatAll.setText(getResources().getString(R.string.public_album_play));
            if (SystemUtils.isDevicesElement1(getActivity())) {
                // Element1 layout. Example for album "Blue": if the preference "Ablum_Blue" is
                // empty, try <Pictures>/<AlbumDir_LOCAL>/Blue/0.png, then
                // <Pictures>/<AlbumDir_Net>/Blue.png, and fall back to icon_album_default when
                // neither exists.
                if (((String) SPUtils.get(getContext(), "Ablum_" + ((MpdAlbumBean) tidalData).getAlbum(), "")).equals("")) {
                    File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File tempFile = new File(dir + "/" + Constant.AlbumDir_LOCAL);
                    File albumImage = new File(tempFile + "/" + ((MpdAlbumBean) tidalData).getAlbum() + "/0.png");
                    if (!albumImage.exists()) {
                        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + ((MpdAlbumBean) tidalData).getAlbum() + ".png");
                        if (file.exists()) {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,file, ivTidalCover);
                        } else {
                            ivTidalCover.setImageResource(R.drawable.icon_album_default);
                        }
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,albumImage, ivTidalCover);
                    }
                } else {
                    // A non-empty "Ablum_" preference is taken as a full file path and used as-is;
                    // a path to a missing file shows icon_album_default.
                    File file1 = new File((String) SPUtils.get(getActivity(), "Ablum_" + ((MpdAlbumBean) tidalData).getAlbum(), ""));
                    if (!file1.exists()) {
                        ivTidalCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,file1, ivTidalCover);
                    }
                }
            } else {
                // Other devices keep covers under the serial number of the saved default server,
                // when one is set. Example: album "A B" with serial S gives
                // <Pictures>/S/<EX2_AlbumDir_LOCAL>/A+B/A+B.png, since URLEncoder turns a space
                // into "+" and "/" into "%2F"; without a serial the S segment is omitted.
                String albumId = ((MpdAlbumBean) tidalData).getAlbum();
                String sn = "";
                ServerInfo serverInfo = SPUtils.getDefaultServer(getActivity());
                if (serverInfo != null && !TextUtils.isEmpty(serverInfo.getSn())) {
                    sn = serverInfo.getSn();
                }
                String coverImagePath = null;
                try {
                    coverImagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (!TextUtils.isEmpty(sn) ? sn + "/" : "") + Constant.EX2_AlbumDir_LOCAL
                            + "/" + URLEncoder.encode(albumId, "utf-8") + "/" + URLEncoder.encode(albumId, "utf-8") + ".png";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                File tempFile = new File(coverImagePath);
                if (!tempFile.exists()) {
                    ivTidalCover.setImageResource(R.drawable.icon_album_default);
                } else {
                    ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,tempFile, ivTidalCover);
                }
            }
            // An empty album name shows public_unknown_album; the subtitle is the bean's album
            // artist.
            tvTidalMoreName.setText(((MpdAlbumBean) tidalData).getAlbum().equals("") ? getActivity().getResources().getString(R.string.public_unknown_album) : ((MpdAlbumBean) tidalData).getAlbum());
            tvTidalMoreArtistName.setText(((MpdAlbumBean) tidalData).getAlbumArtist());
        }  else if (tidalData instanceof FileEntryBean) {
            // Shows the last path segment. Example: "/music/jazz/live" gives "live"; a path with
            // no "/" has index -1 and is shown whole; a path ending in "/" shows an empty title.
            int span = ((FileEntryBean) tidalData).getDirectory().lastIndexOf("/");
            tvTidalMoreName.setText(((FileEntryBean) tidalData).getDirectory().substring(span+1));
        } else if (tidalData instanceof MpdDisplayBean) {
            tvTidalMoreName.setText(((MpdDisplayBean) tidalData).getPlaylist());
            tvTidalMoreArtistName.setText("");
            if (!SystemUtils.isDevicesElement1(getActivity())) {
                setPlaylistCover(((MpdDisplayBean) tidalData).getPlaylist());
            }
        }

        // The first track stands for the whole list. icon_track_default is set first so the header
        // never keeps a cover from the tidalData pass; on the playlist-detail path below,
        // setPlaylistCover replaces it only later, so the placeholder shows until then.
        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
            ivTidalCover.setImageResource(R.drawable.icon_track_default);
            if (SystemUtils.isDevicesElement1(getActivity())) {
                if (((String) SPUtils.get(getContext(), "Ablum_" + mpdAlbumDetailBeanArray.get(0).getAlbum(), "")).equals("")) {
                    File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File tempFile = new File(dir + "/" + Constant.AlbumDir_LOCAL);
                    File albumImage = new File(tempFile + "/" + mpdAlbumDetailBeanArray.get(0).getAlbum() + "/0.png");
                    if (!albumImage.exists()) {
                        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + mpdAlbumDetailBeanArray.get(0).getAlbum() + ".png");
                        if (file.exists()) {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 1,file, ivTidalCover);
                        } else {
                            ivTidalCover.setImageResource(R.drawable.icon_album_default);
                        }
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 1,albumImage, ivTidalCover);
                    }
                } else {
                    File file2 = new File((String) SPUtils.get(getActivity(), "Ablum_" + mpdAlbumDetailBeanArray.get(0).getAlbum(), ""));
                    if (!file2.exists()) {
                        ivTidalCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,file2, ivTidalCover);
                    }
                }
            } else {
                // For this type tidalData must be an MpdDisplayBean, as it is cast without a
                // check: the header then shows the playlist name and combined cover rather than
                // the first track's album.
                if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                    tvTidalMoreName.setText(((MpdDisplayBean) tidalData).getPlaylist());
                    tvTidalMoreArtistName.setText("");
                    if (!SystemUtils.isDevicesElement1(getActivity())) {
                        setPlaylistCover(((MpdDisplayBean) tidalData).getPlaylist());
                    }
                } else {
                    String albumId = mpdAlbumDetailBeanArray.get(0).getAlbum();
                    String sn = "";
                    ServerInfo serverInfo = SPUtils.getDefaultServer(getActivity());
                    if (serverInfo != null && !TextUtils.isEmpty(serverInfo.getSn())) {
                        sn = serverInfo.getSn();
                    }

                    // An empty album id skips the path build and shows icon_album_default
                    // directly.
                    if (!TextUtils.isEmpty(albumId)) {
                        String coverImagePath = null;
                        try {
                            coverImagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (!TextUtils.isEmpty(sn) ? sn + "/" : "") + Constant.EX2_AlbumDir_LOCAL
                                    + "/" + URLEncoder.encode(albumId, "utf-8") + "/" + URLEncoder.encode(albumId, "utf-8") + ".png";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        File tempFile = new File(coverImagePath);
                        if (!tempFile.exists()) {
                            ivTidalCover.setImageResource(R.drawable.icon_album_default);
                        } else {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,tempFile, ivTidalCover);
                        }
                    } else {
                        ivTidalCover.setImageResource(R.drawable.icon_album_default);
                    }
                    // ObjectUtils.isEmpty treats null and "" alike, so either shows the unknown
                    // album or unknown artist string.
                    tvTidalMoreName.setText(!ObjectUtils.isEmpty(mpdAlbumDetailBeanArray.get(0).getAlbum()) ? mpdAlbumDetailBeanArray.get(0).getAlbum() : getContext().getResources().getString(R.string.public_unknown_album));
                    tvTidalMoreArtistName.setText(!ObjectUtils.isEmpty(mpdAlbumDetailBeanArray.get(0).getArtist()) ? mpdAlbumDetailBeanArray.get(0).getArtist() : getContext().getResources().getString(R.string.public_unknown_artist));
                }
            }
        } else if(type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
            llNextSong.setVisibility(View.GONE);
            llAddPlayqueueEnd.setVisibility(View.GONE);
            llDetailAddPlaylist.setVisibility(View.GONE);
        }
        // A local track overrides the header title. A null artist hides the go-to-artist row and
        // leaves the subtitle from any earlier pass.
        if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
            tvTidalMoreName.setText(((MpdAlbumDetailBean) mpdAlbumDetailBean).getTitle());
            if (((MpdAlbumDetailBean) mpdAlbumDetailBean).getArtist() != null) {
                tvTidalMoreArtistName.setText(((MpdAlbumDetailBean) mpdAlbumDetailBean).getArtist());
            } else {
                llGoToArtist.setVisibility(View.GONE);
            }
            // Same lookup as the album case, but a found search-path file is drawn with first
            // argument 1 instead of 0, and when neither search file exists the fallback is
            // icon_track_default rather than icon_album_default.
            if (SystemUtils.isDevicesElement1(getActivity())) {
                if (((String) SPUtils.get(getContext(), "Ablum_" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum(), "")).equals("")) {
                    File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    File tempFile = new File(dir + "/" + Constant.AlbumDir_LOCAL);
                    File albumImage = new File(tempFile + "/" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum()+"/0.png");
                    if (!albumImage.exists()) {
                        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_Net + "/" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum() + ".png");
                        if (file.exists()) {
                            ViewUtils.setMyMusicThemeDrawable(getActivity(), 1,file, ivTidalCover);
                        } else {
                            ivTidalCover.setImageResource(R.drawable.icon_track_default);
                        }
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 1,albumImage, ivTidalCover);
                    }
                } else {
                    File file1 = new File((String) SPUtils.get(getActivity(), "Ablum_" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum(), ""));
                    if (!file1.exists()) {
                        ivTidalCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        ViewUtils.setMyMusicThemeDrawable(getActivity(), 0,file1, ivTidalCover);
                    }
                }
            } else {
                // Non-Element1 devices first look up a preference keyed "<title>_<artist>";
                // example: title "Intro", artist "Kai" gives key "Intro_Kai". Its stored value,
                // URL-encoded, names both the folder and the file. This path uses
                // Constant.KEY_IS_DEFAULT_DEVICES_SN instead of the saved server's serial.
                String img_path_album = (String) SPUtils.get(getActivity(), ((MpdAlbumDetailBean) mpdAlbumDetailBean).getTitle() + "_" + ((MpdAlbumDetailBean) mpdAlbumDetailBean).getArtist(), "");
               if (!TextUtils.isEmpty(img_path_album)) {
                   String coverImagePath = null;
                   try {
                       coverImagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? "" : Constant.KEY_IS_DEFAULT_DEVICES_SN + "/") + Constant.EX2_AlbumDir_LOCAL
                               + "/" + URLEncoder.encode(img_path_album, "utf-8") + "/" + URLEncoder.encode(img_path_album, "utf-8") + ".png";
                   } catch (UnsupportedEncodingException e) {
                       e.printStackTrace();
                   }
                   File tempFile = new File(coverImagePath);
                   if (!tempFile.exists()) {
                       ivTidalCover.setImageResource(R.drawable.icon_album_default);
                   } else {
                       ViewUtils.setMyMusicThemeDrawable(getActivity(),0,tempFile,ivTidalCover);
                   }
               } else if (!TextUtils.isEmpty(((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum())) {
                   String coverImagePath = null;
                   try {
                       coverImagePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? "" : Constant.KEY_IS_DEFAULT_DEVICES_SN + "/")
                               + Constant.EX2_AlbumDir_LOCAL + "/" + URLEncoder.encode(((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum(), "utf-8") + "/"
                               + URLEncoder.encode(((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum(), "utf-8") + ".png";
                   } catch (UnsupportedEncodingException e) {
                       e.printStackTrace();
                   }
                   File tempFile = new File(coverImagePath);
                   if (!tempFile.exists()) {
                       ivTidalCover.setImageResource(R.drawable.icon_album_default);
                   } else {
                       ViewUtils.setMyMusicThemeDrawableClearCache(getActivity(),0,tempFile,ivTidalCover,true);
                   }
               } else {
                   // A track with neither a preference entry nor an album name gets
                   // icon_album_default.
                   ivTidalCover.setImageResource(R.drawable.icon_album_default);
               }
            }
        }
    }

    /**
     * Builds the two dialogs, applies the per-type row visibility, draws the blurred background,
     * asks for the initial favourite state and registers every click handler. Handlers read the
     * fields at click time, so values filled later by callbacks, such as tidalPlayListDetail or
     * isFavorites, are seen. The not-found check on MainApplication.dacinfo guards every handler
     * except rename, delete, remove-track and introduce.
     */
    private void initView() {
        loginError = new IosAlertDialog(getActivity()).builder();
        offLineDialog = new IosAlertDialog(getActivity()).builder();
        // One MyMusicUtils instance from MainApplication, captured here and used by all
        // local-library branches of the handlers.
        MyMusicUtils myMusicUtils = MainApplication.getMyMusicUtils();
        if (type != null) {
            // Each case only sets the rows it names. Rows it omits keep the visibility from the
            // layout and iniData, so leaving a row out of a case does not hide it. A null type
            // skips the switch and an unknown string matches no case.
            switch (type) {
                case "TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE":
                case "TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE":
                    llDetailAddPlaylist.setVisibility(View.GONE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llUserCreatePlaylist.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_FAVOTRITES_CREATE_PLAYLIST_MORE":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llUserCreatePlaylist.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_FAVOTRITES_PLAYLIST_MORE":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_QOBUZ_FAVOTRITES_PLAYLIST_MORE":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_FAVORITES_PLAYLIST_DETAIL_TRACK_ITEM_MORE":
                    // The only case that hides the cover header, giving a track popup with no
                    // cover, title or artist block.
                    llCover.setVisibility(View.GONE);
                    llAddPlaylist.setVisibility(View.GONE);
                    llGoToAlbum.setVisibility(View.GONE);
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_HOME_ALBUM_MORE":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.GONE);
                    llGoToAlbum.setVisibility(View.GONE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_HOME_MIX_MORE":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    break;

                case "TYPE_HOME_ALBUM_DETAIL_TRACK_HEARD_MORE":
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_MORE_FILE":
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_HOME_ALBUM_DETAIL_TRACK_HEARD_MORE":
                case "TYPE_QOBUZ_HOME_ALBUM_DETAIL_TRACK_HEARD_MORE":
                case "TYPE_TIDAL_HOME_PLAYLIST_DETAIL_TRACK_HEARD_MORE":
                case "TYPE_QOBUZ_PLAYLIST_ALBUM_HEARD_MORE":
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_MORE_ALBUM_DETAIL_ITEM":
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackInfo.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_QOBUZ_HOME_ALBUM_DETAIL_TRACK_ITEM_MORE":
                    // These Qobuz cases show the cover header explicitly, so it stays visible
                    // whatever the layout default is.
                    llCover.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.GONE);
                    llGoToAlbum.setVisibility(View.GONE);
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_QOBUZ_HOME_TRACK_ITEM_MORE":
                    llCover.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.GONE);
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_HOME_TRACK_MORE":
                case "TYPE_QOBUZ_HOME_PLAYLIST_DETAIL_TRACK_ITEM_MORE":
                case "TYPE_TIDAL_MIX_TRACK_ITEM_MORE":
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.GONE);
                    break;
                case "TYPE_TIDAL_HOME_PLAYLIST_MORE":
                case "TYPE_QOBUZ_HOME_PLAYLIST_MORE":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_MORE_NOW_PLAY_DETAIL":
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_HOME_ALBUM_DETAIL_TRACK_ITEM_MORE":
                    llAddPlaylist.setVisibility(View.GONE);
                    llGoToAlbum.setVisibility(View.GONE);
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_TIDAL_MIX_DETAIL_MORE":
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_QOBUZ_HOME_ALBUM_MORE":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    llIntroduce.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_MORE_ALBUM_DETAIL":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_QOBUZ_HOME_ALBUM_DETAIL_HEADER_MORE":
                    llCover.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.GONE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    llIntroduce.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_QOBUZ_ARTIST_DETAIL_TRACK_ITEM_MORE":
                    llCover.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.GONE);
                    llGoToArtist.setVisibility(View.GONE);
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
                // Update-track popups hide the favourites row even if iniData showed it, and
                // expose the track-info row.
                case "KEY_ID_UPDATE_TRACK_MORE":
                    llAddPlaylist.setVisibility(View.GONE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackAddFavorites.setVisibility(View.GONE);
                    llNowPlayMore.setVisibility(View.VISIBLE);
                    llTrackInfo.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_MORE_FOLDER":
                    llPlay.setVisibility(View.VISIBLE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    break;
                // vTuner popups only add the favourites row; getFavoritesStatus reads its state
                // from the bean's own flag.
                case "TYPE_VTUNER_DETAIL_MORE":
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The blurred background always comes from the default track icon, not from the subject's
        // cover, so it looks the same for every item.
        Bitmap myImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_track_default);
        BlurDrawable drawable = new BlurDrawable(getContext(), getResources(), myImage);
        // setBlur(128) is applied before getBlurDrawable so the returned drawable carries that
        // blur value.
        drawable.setBlur(128);
        ivBlur.setImageDrawable(drawable.getBlurDrawable());
        // Initial favourite lookup with the toast off. Local types answer at once from the
        // database; remote types answer through a presenter callback, so isFavorites may still be
        // false when the user first taps the row.
        getFavoritesStatus(tidalData, false);

        ivClose.setOnClickListener(v -> getActivity().finish());

        // Play-all. Folders and local albums go through MyMusicUtils and close at once. Remote
        // subjects first clear the MPD queue, then load tracks through a presenter, whose callback
        // enqueues and closes. Any other subject, such as TidalTrack, TrackBean or VtunerData,
        // matches no branch and the popup stays open.
        llPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no value in MainApplication.dacinfo, the not-found alert is shown and the
                // method returns, leaving the popup open.
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (tidalData instanceof FileEntryBean) {
                    // 播放文件夹内所有歌曲
                    myMusicUtils.playFolderAll(((FileEntryBean) tidalData).getDirectory(), 4);

                    getActivity().finish();
                } else if (tidalData instanceof MpdAlbumBean) {
                    // 播放专辑下所有歌曲
                    myMusicUtils.playAllOrRandom(((MpdAlbumBean) tidalData).getAlbum(), false);
                    getActivity().finish();

                } else if (tidalData instanceof TidalAlbum) {
                    // Tidal专区

                    MPDControl.clearPlayList(getContext());
                    tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbum) tidalData).getId(), false, 0, true);

                } else if (tidalData instanceof TidalPlayList) {
                    MPDControl.clearPlayList(getContext());

                    // TidalPlayListDetailPresenter.tracks is a static list shared by all
                    // instances; it is cleared before each fetch so tracks from an earlier request
                    // are not played again.
                    TidalPlayListDetailPresenter.tracks.clear();
                    tidalPlayListDetailPresenter.listTracksForPlay(((TidalPlayList) tidalData).getUuid(), false, 0, TidalConstants.ORDER_NAME);
                } else if (tidalData instanceof TidalMyPlayList) {
                    MPDControl.clearPlayList(getContext());

                    TidalPlayListDetailPresenter.tracks.clear();
                    tidalPlayListDetailPresenter.listTracksForPlay(((TidalMyPlayList) tidalData).getItem().getUuid(), false, 0, TidalConstants.ORDER_NAME);
                } else if (tidalData instanceof TidalMix) {
                    MPDControl.clearPlayList(getContext());

                    // Unwraps each stored mix item into its TidalTrack. Example: 12 items of which
                    // 2 report isStreamReady false give 10 tracks. Before getPlaylistsSuccess has
                    // run the list is empty.
                    List<TidalTrack> tidalTracks = new ArrayList<>();
                    if (!CollectionUtil.isEmpty(tidalPlayListDetail)) {
                        for (TidalPlaylistDetailItem item : tidalPlayListDetail) {
                            tidalTracks.add(item.getTidalTrack().getItem());
                        }
                    }
                    tidalTracks.removeIf(track -> !track.isStreamReady());
                    // The mix is enqueued directly from memory, with no presenter round trip, and
                    // this branch does not finish the activity.
                    tidalOperationPresenter.addSongToEnqueue(tidalTracks, true, 0, false);
                } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    // Qobuz album: getAlbumTrackPlay is called with last argument false here and
                    // true in the shuffle handler.
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId(), false);
                } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId(), false);
                } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId(), false);
                } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    // QobuzPlaylistDetailPresenter.itemsBeans is static too; it is cleared before
                    // the playlist fetch for the same reason as the Tidal tracks list.
                    QobuzPlaylistDetailPresenter.itemsBeans.clear();
                    qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, true, 0, false);
                } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    QobuzPlaylistDetailPresenter.itemsBeans.clear();
                    qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, true, 0, false);
                }
            }
        });

        // Same as play-all, but each branch passes the shuffle flag as true.
        llPlayRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (tidalData instanceof FileEntryBean) {
                    // 播放文件夹内所有歌曲
                    myMusicUtils.playFolderAll(((FileEntryBean) tidalData).getDirectory(), 5);

                    getActivity().finish();
                } else if (tidalData instanceof MpdAlbumBean) {
                    // 播放专辑下所有歌曲
                    myMusicUtils.playAllOrRandom(((MpdAlbumBean) tidalData).getAlbum(), true);
                    getActivity().finish();

                } else if (tidalData instanceof TidalAlbum) {
                    // Tidal专区

                    MPDControl.clearPlayList(getContext());
                    // Compared with play-all, the second argument is true; the start index stays
                    // 0.
                    tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbum) tidalData).getId(), true, 0, true);

                } else if (tidalData instanceof TidalPlayList) {
                    MPDControl.clearPlayList(getContext());

                    TidalPlayListDetailPresenter.tracks.clear();
                    tidalPlayListDetailPresenter.listTracksForPlay(((TidalPlayList) tidalData).getUuid(), true, 0, TidalConstants.ORDER_NAME);
                } else if (tidalData instanceof TidalMyPlayList) {
                    MPDControl.clearPlayList(getContext());

                    TidalPlayListDetailPresenter.tracks.clear();
                    tidalPlayListDetailPresenter.listTracksForPlay(((TidalMyPlayList) tidalData).getItem().getUuid(), true, 0, TidalConstants.ORDER_NAME);
                } else if (tidalData instanceof TidalMix) {
                    MPDControl.clearPlayList(getContext());

                    List<TidalTrack> tidalTracks = new ArrayList<>();
                    if (!CollectionUtil.isEmpty(tidalPlayListDetail)) {
                        for (TidalPlaylistDetailItem item : tidalPlayListDetail) {
                            tidalTracks.add(item.getTidalTrack().getItem());
                        }
                    }
                    tidalTracks.removeIf(track -> !track.isStreamReady());
                    // The mix is enqueued with the last argument true, the same list-building
                    // steps as play-all otherwise.
                    tidalOperationPresenter.addSongToEnqueue(tidalTracks, true, 0, true);
                } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId(), true);
                } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId(), true);
                } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId(), true);
                } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    QobuzPlaylistDetailPresenter.itemsBeans.clear();
                    qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, true, 0, true);
                } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    QobuzPlaylistDetailPresenter.itemsBeans.clear();
                    qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, true, 0, true);
                }
            }
        });

        // Play-next. Shows the add-to-queue toast, then inserts after the current song. Single
        // tracks are enqueued immediately and close. Albums and playlists store an insertion index
        // and fetch their tracks, and the enqueue callback closes. Local subjects go through
        // MyMusicUtils, MPDControl or a direct MPD command.
        llNextSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                // startSong is stats' next-song value while playing or paused, and 0 when there
                // are no stats or the state is "stop". The single-track and Tidal album branches
                // pass it; most others use getSong() plus one instead.
                int startSong = 0;
                if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                    startSong = 0;
                } else {
                    startSong = MainApplication.getStats().getNextsong();
                }

                // The toast shows before any branch runs, so it also appears when no branch
                // matches the subject.
                ToastUtil toast = new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addToPlayqueue) + "\n" + getResources().getString(R.string.public_toast_comingSoon), 1);
                toast.show();

                if (tidalData != null) {
                    // A single Tidal track is wrapped in a one-element list and enqueued right
                    // here.
                    if (tidalData instanceof TidalTrack) {
                        // Tidal专区
                        List<TidalTrack> tidalTracks = new ArrayList<>();
                        tidalTracks.add((TidalTrack) tidalData);
                        tidalOperationPresenter.addSongToEnqueue(tidalTracks, false, startSong, false);
                        getActivity().finish();
                    } else if (tidalData instanceof TidalAlbum) {
                        tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbum) tidalData).getId(), false, startSong, false);
                    } else if (tidalData instanceof TidalAlbumDetailItem) {
                        tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getId(), false, startSong, false);
                    } else if (tidalData instanceof TidalPlayList) {
                        TidalPlayListDetailPresenter.tracks.clear();
                        // Stored for getlistTracksToPlayList, which enqueues at this index once
                        // the playlist tracks arrive. Example: current song 2 gives 3; stopped
                        // gives 0.
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        // Arguments passed are the playlist uuid, 0, ORDER_NAME and an empty
                        // string.
                        tidalPlayListDetailPresenter.listTrackToPlayList(((TidalPlayList) tidalData).getUuid(), 0, TidalConstants.ORDER_NAME, "");
                    } else if (tidalData instanceof TidalMix) {
                        // The mix enqueues at once from tidalPlayListDetail, using the freshly
                        // computed albumPosition.
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        List<TidalTrack> tidalTracks = new ArrayList<>();
                        if (!CollectionUtil.isEmpty(tidalPlayListDetail)) {
                            for (TidalPlaylistDetailItem item : tidalPlayListDetail) {
                                tidalTracks.add(item.getTidalTrack().getItem());
                            }
                        }
                        tidalTracks.removeIf(track -> !track.isStreamReady());
                        tidalOperationPresenter.addSongToEnqueue(tidalTracks, false, albumPosition, false);
                    } else if (tidalData instanceof TrackBean && mpdAlbumDetailBean instanceof TrackBean.TracksBean.ItemsBean) {
                        List<QobuzPlayTrack> qobuzPlayTracks = new ArrayList<>();
                        QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();

                        qobuzPlayTrack.setAlbum(((TrackBean) tidalData).getTitle());
                        qobuzPlayTrack.setArtist(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getPerformer().getName());
                        qobuzPlayTrack.setAudioquality("5");
                        qobuzPlayTrack.setCover(((TrackBean) tidalData).getImage().getLarge());
                        qobuzPlayTrack.setDuration(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getDuration());
                        qobuzPlayTrack.setId(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId() + "");
                        qobuzPlayTrack.setTitle(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getTitle());
                        qobuzPlayTracks.add(qobuzPlayTrack);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTracks, false, startSong, false);
                        getActivity().finish();

                    } else if (tidalData instanceof QobuzArtistAlbumBean && mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                        List<QobuzPlayTrack> qobuzPlayTracks = new ArrayList<>();
                        QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();

                        qobuzPlayTrack.setAlbum(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getAlbum().getTitle());
                        qobuzPlayTrack.setArtist(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getPerformer().getName());
                        qobuzPlayTrack.setAudioquality("5");
                        qobuzPlayTrack.setCover(((QobuzArtistAlbumBean) tidalData).getImage().getLarge());
                        qobuzPlayTrack.setDuration(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getDuration() + "");
                        qobuzPlayTrack.setId(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getId() + "");
                        qobuzPlayTrack.setTitle(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getTitle());
                        qobuzPlayTracks.add(qobuzPlayTrack);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTracks, false, startSong, false);
                        getActivity().finish();
                    } else if (tidalData instanceof QobuzPlaylistBean && mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                        List<QobuzPlayTrack> qobuzPlayTracks = new ArrayList<>();
                        QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();

                        qobuzPlayTrack.setAlbum(((QobuzPlaylistBean) tidalData).getName());
                        qobuzPlayTrack.setArtist(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getArtist().getName());
                        qobuzPlayTrack.setAudioquality("5");
                        qobuzPlayTrack.setCover(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getImage().getLarge());
                        qobuzPlayTrack.setDuration(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getDuration());
                        qobuzPlayTrack.setId(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId() + "");
                        qobuzPlayTrack.setTitle(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getTitle());
                        qobuzPlayTracks.add(qobuzPlayTrack);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTracks, false, startSong, false);
                        getActivity().finish();
                    } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        int endSong = 0;
                        if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                            endSong = 0;
                        } else {
                            endSong = MainApplication.getStats().getSong() + 1;
                        }
                        qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, false, endSong, true);
                    } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                        // Album items store albumPosition and fetch the tracks;
                        // getAlbumTracksSuccess reads the stored index when it enqueues them.
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        qobuzAlbumDetailPresenter.getAlbumTrack(true, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        qobuzAlbumDetailPresenter.getAlbumTrack(true, ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        qobuzAlbumDetailPresenter.getAlbumTrack(true, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof TrackBean) {
                        // A TrackBean without a selected track enqueues the whole album;
                        // SetQobuzplayTrack rebuilds qobuzPlayTrack from its tracks first.
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        SetQobuzplayTrack((TrackBean) tidalData);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, false, albumPosition, false);
                        getActivity().finish();
                    } else if (tidalData instanceof QobuzPlaylistBean) {
                        // A full Qobuz playlist already in memory is enqueued without a fetch.
                        // Only displayable tracks are kept: 8 items with 3 not displayable give 5
                        // entries.
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }

                        List<QobuzPlaylistBean.TracksBean.ItemsBean> itemsBeans = new ArrayList<>();
                        itemsBeans.addAll(((QobuzPlaylistBean) tidalData).getTracks().getItems());
                        // The shared qobuzPlayTrack list is emptied before the loop so only this
                        // playlist's tracks are enqueued.
                        qobuzPlayTrack.clear();
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            if (itemsBeans.get(i).isDisplayable()) {
                                QobuzPlayTrack track = new QobuzPlayTrack();
                                track.setAlbum(((QobuzPlaylistBean) tidalData).getName());
                                track.setArtist(itemsBeans.get(i).getAlbum().getArtist().getName());
                                track.setAudioquality("5");
                                track.setCover(itemsBeans.get(i).getAlbum().getImage().getLarge());
                                track.setDuration(itemsBeans.get(i).getDuration());
                                track.setId(itemsBeans.get(i).getId() + "");
                                track.setTitle(itemsBeans.get(i).getTitle());
                                qobuzPlayTrack.add(track);
                            }
                        }
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, false, albumPosition, false);
                        // getActivity() is checked for null and isFinishing so the close is
                        // skipped when the fragment is detached or already closing.
                        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        qobuzAlbumDetailPresenter.getAlbumTrack(true, ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();

                        int endSong = 0;
                        if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                            endSong = 0;
                        } else {
                            endSong = MainApplication.getStats().getSong() + 1;
                        }
                        qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, false, endSong, true);
                    } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();

                        int endSong = 0;
                        if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                            endSong = 0;
                        } else {
                            endSong = MainApplication.getStats().getSong() + 1;
                        }
                        qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getId() + "", 0, false, endSong, true);
                    } else if (tidalData instanceof MpdAlbumBean) {
                        myMusicUtils.nextOrEndSong(((MpdAlbumBean) tidalData).getAlbum(), 1);
                        getActivity().finish();
                    } else if (tidalData instanceof FileEntryBean) {
                        myMusicUtils.nextOrEndSongFile(((FileEntryBean) tidalData).getDirectory(), 1);

                        getActivity().finish();
                    } else if (tidalData instanceof MpdDisplayBean) {
                        // The detail type inserts the playlist's track array through
                        // MPDControl.nextSong and skips it when empty; the list type loads the
                        // playlist by name. Both close the popup.
                        if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                            if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                                MPDControl.nextSong(getActivity(), mpdAlbumDetailBeanArray);
                            }
                        } else if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE")) {
                            // The static playlistPlayType is set before the load call; the
                            // add-to-end handler sets 2 instead.
                            MainApplication.playlistPlayType = 1;
                            MPDControl.getMyMusicDisplayDetail(getActivity(), ((MpdDisplayBean) tidalData).getPlaylist());
                        }
                        getActivity().finish();
                    }
                } else if ((mpdAlbumDetailBean != null)) {
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        // The shared MPD command list is cleared so it holds only this
                        // add-at-index command when connectToServer runs.
                        MPDConnection.getInstance(getContext()).commentList.clear();
                        MPDConnection.getInstance(getContext()).commentList.add(
                                MPDCommands.MPD_COMMAND_ADD_FILE_AT_INDEX(((MpdAlbumDetailBean) mpdAlbumDetailBean).getFile(), albumPosition)
                        );
                        MPDConnection.getInstance(getActivity()).connectToServer();
                        getActivity().finish();
                    }
                } else if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                    myMusicUtils.nextOrEndSong(mpdAlbumDetailBeanArray.get(0).getAlbum(), 1);
                    getActivity().finish();
                }
            }
        });

        // Add-to-end. Same dispatch as play-next, but the toast names the queue end and every
        // remote position argument or stored albumPosition is -1. Local subjects pass 2 to
        // MyMusicUtils, and a single local track is appended by file path. No playback stats are
        // read except in the search-playlist branch.
        llAddPlayqueueEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }

                ToastUtil toast = new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_playqueueEnd), 2);
                toast.show();
                if (tidalData != null) {
                    if (tidalData instanceof TidalTrack) {
                        // Tidal专区
                        List<TidalTrack> tidalTracks = new ArrayList<>();
                        tidalTracks.add((TidalTrack) tidalData);
                        // -1 is the position this handler passes for every Tidal enqueue, direct
                        // or through a presenter.
                        tidalOperationPresenter.addSongToEnqueue(tidalTracks, false, -1, false);
                        getActivity().finish();
                    } else if (tidalData instanceof TidalAlbum) {
                        tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbum) tidalData).getId(), false, -1, false);
                    } else if (tidalData instanceof TidalAlbumDetailItem) {
                        tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getId(), false, -1, false);
                    } else if (tidalData instanceof TidalPlayList) {
                        // Stored so getlistTracksToPlayList enqueues the fetched playlist tracks
                        // with -1 as well.
                        albumPosition = -1;
                        TidalPlayListDetailPresenter.tracks.clear();
                        tidalPlayListDetailPresenter.listTrackToPlayList(((TidalPlayList) tidalData).getUuid(), 0, TidalConstants.ORDER_NAME, "");
                    } else if (tidalData instanceof TidalMix) {
                        List<TidalTrack> tidalTracks = new ArrayList<>();
                        if (!CollectionUtil.isEmpty(tidalPlayListDetail)) {
                            for (TidalPlaylistDetailItem item : tidalPlayListDetail) {
                                tidalTracks.add(item.getTidalTrack().getItem());
                            }
                        }
                        // Mix tracks come from tidalPlayListDetail with the stream-ready filter
                        // applied, exactly as in play-next.
                        tidalTracks.removeIf(track -> !track.isStreamReady());
                        tidalOperationPresenter.addSongToEnqueue(tidalTracks, false, -1, false);
                    } else if (tidalData instanceof TrackBean && mpdAlbumDetailBean instanceof TrackBean.TracksBean.ItemsBean) {
                        List<QobuzPlayTrack> qobuzPlayTracks = new ArrayList<>();
                        QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();

                        qobuzPlayTrack.setAlbum(((TrackBean) tidalData).getTitle());
                        qobuzPlayTrack.setArtist(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getPerformer().getName());
                        qobuzPlayTrack.setAudioquality("5");
                        qobuzPlayTrack.setCover(((TrackBean) tidalData).getImage().getLarge());
                        qobuzPlayTrack.setDuration(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getDuration());
                        qobuzPlayTrack.setId(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId() + "");
                        qobuzPlayTrack.setTitle(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getTitle());
                        qobuzPlayTracks.add(qobuzPlayTrack);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTracks, false, -1, false);
                        getActivity().finish();

                    } else if (tidalData instanceof QobuzArtistAlbumBean && mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                        List<QobuzPlayTrack> qobuzPlayTracks = new ArrayList<>();
                        QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();

                        qobuzPlayTrack.setAlbum(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getAlbum().getTitle());
                        qobuzPlayTrack.setArtist(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getPerformer().getName());
                        qobuzPlayTrack.setAudioquality("5");
                        qobuzPlayTrack.setCover(((QobuzArtistAlbumBean) tidalData).getImage().getLarge());
                        qobuzPlayTrack.setDuration(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getDuration() + "");
                        qobuzPlayTrack.setId(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getId() + "");
                        qobuzPlayTrack.setTitle(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getTitle());
                        qobuzPlayTracks.add(qobuzPlayTrack);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTracks, false, -1, false);
                        getActivity().finish();
                    } else if (tidalData instanceof QobuzPlaylistBean && mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                        List<QobuzPlayTrack> qobuzPlayTracks = new ArrayList<>();
                        QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();

                        qobuzPlayTrack.setAlbum(((QobuzPlaylistBean) tidalData).getName());
                        qobuzPlayTrack.setArtist(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getArtist().getName());
                        qobuzPlayTrack.setAudioquality("5");
                        qobuzPlayTrack.setCover(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getImage().getLarge());
                        qobuzPlayTrack.setDuration(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getDuration());
                        qobuzPlayTrack.setId(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId() + "");
                        qobuzPlayTrack.setTitle(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getTitle());
                        qobuzPlayTracks.add(qobuzPlayTrack);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTracks, false, -1, false);
                        getActivity().finish();
                    } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                        // Scene playlists pass -1 directly as the fifth argument of
                        // getPlaylistDetailBeanForPlay.
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        albumPosition = -1;
                        qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, false, -1, true);
                    } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                        albumPosition = -1;
                        qobuzAlbumDetailPresenter.getAlbumTrack(true, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                        albumPosition = -1;
                        qobuzAlbumDetailPresenter.getAlbumTrack(true, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof TrackBean) {
                        albumPosition = -1;
                        SetQobuzplayTrack((TrackBean) tidalData);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, false, albumPosition, true);
                        getActivity().finish();
                    } else if (tidalData instanceof QobuzPlaylistBean) {
                        // Same displayable-only rebuild as play-next; the static itemsBeans list
                        // is cleared too, though this branch does not fetch.
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        albumPosition = -1;
                        List<QobuzPlaylistBean.TracksBean.ItemsBean> itemsBeans = new ArrayList<>();
                        itemsBeans.addAll(((QobuzPlaylistBean) tidalData).getTracks().getItems());
                        qobuzPlayTrack.clear();
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            if (itemsBeans.get(i).isDisplayable()) {
                                QobuzPlayTrack track = new QobuzPlayTrack();
                                track.setAlbum(((QobuzPlaylistBean) tidalData).getName());
                                track.setArtist(itemsBeans.get(i).getAlbum().getArtist().getName());
                                track.setAudioquality("5");
                                track.setCover(itemsBeans.get(i).getAlbum().getImage().getLarge());
                                track.setDuration(itemsBeans.get(i).getDuration());
                                track.setId(itemsBeans.get(i).getId() + "");
                                track.setTitle(itemsBeans.get(i).getTitle());
                                qobuzPlayTrack.add(track);
                            }
                        }
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, false, albumPosition, false);
                        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                        albumPosition = -1;
                        qobuzAlbumDetailPresenter.getAlbumTrack(true, ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        albumPosition = -1;
                        qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, false, -1, true);
                    } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        int endSong = 0;
                        if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                            endSong = 0;
                        } else {
                            endSong = MainApplication.getStats().getSong();
                        }
                        // The request passes -1 as the position, as every other end-of-queue
                        // branch does.
                        qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getId() + "", 0, false, -1, true);
                    } else if (tidalData instanceof MpdAlbumBean) {
                        myMusicUtils.nextOrEndSong(((MpdAlbumBean) tidalData).getAlbum(), 2);
                        getActivity().finish();
                    } else if (tidalData instanceof FileEntryBean) {
                        myMusicUtils.nextOrEndSongFile(((FileEntryBean) tidalData).getDirectory(), 2);

                        getActivity().finish();
                    } else if (tidalData instanceof MpdDisplayBean) {
                        if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                            if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                                MPDControl.endSong(getActivity(), mpdAlbumDetailBeanArray);
                            }
                        } else if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE")) {
                            // Marks the load as an end-of-queue add by setting 2 before the
                            // playlist is loaded by name.
                            MainApplication.playlistPlayType = 2;
                            MPDControl.getMyMusicDisplayDetail(getActivity(), ((MpdDisplayBean) tidalData).getPlaylist());
                        }
                        getActivity().finish();
                    }
                } else if ((mpdAlbumDetailBean != null)) {
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                        // A single local track is appended by its file path through MPDControl,
                        // and the popup closes.
                        MPDControl.addToEndPlayList(getContext(), ((MpdAlbumDetailBean) mpdAlbumDetailBean).getFile());
                        getActivity().finish();
                    }
                } else if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                    myMusicUtils.nextOrEndSong(mpdAlbumDetailBeanArray.get(0).getAlbum(), 2);
                    getActivity().finish();
                }
            }
        });

        // Add-to-playlist with detail. Qobuz tracks are handed over as a comma-joined ID string
        // set on MainApplication before QobuzAddPlaylistFragment starts. Tidal beans travel as the
        // "Object" extra of TidalAddPlayListActivity. Local tracks open AddDisplayActivity. Album
        // and scene, user or search playlist subjects first fetch their tracks through a presenter
        // and leave the popup open here.
        llDetailAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (tidalData != null) {
                    if (tidalData instanceof TrackBean) {

                        // Pops the back stack, then takes the track at position from the
                        // TrackBean's own list; position must be within that list.
                        getFragmentManager().popBackStack();
                        MainApplication.setQobuzAddPlaylistTrackIds(((TrackBean.TracksBean.ItemsBean) ((TrackBean) tidalData).getTracks().getItems().get(position)).getId());
                        startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
                    } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                        //添加到播放列表
                        qobuzAlbumDetailPresenter.getAlbumTrackInfo(
                                true,
                                ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                        //添加到播放列表
                        qobuzAlbumDetailPresenter.getAlbumTrackInfo(
                                true,
                                ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                        //添加到播放列表
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        // For the album types above (getAlbumTrackInfo) and these playlist types,
                        // only the presenter request is made here; nothing is started or closed in
                        // this handler.
                        qobuzPlaylistDetailPresenter.getPlaylistDetailList(
                                true,
                                ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId(),
                                0);
                    } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                        //添加到播放列表
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        qobuzPlaylistDetailPresenter.getPlaylistDetailList(
                                true,
                                ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId(),
                                0);
                    } else if (tidalData instanceof QobuzPlaylistBean) {
                        // The static itemsBeans list is cleared, but the IDs come from the bean's
                        // own tracks, so no fetch is needed.
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        List<QobuzPlaylistBean.TracksBean.ItemsBean> itemsBeans = new ArrayList<>();
                        itemsBeans.addAll(((QobuzPlaylistBean) tidalData).getTracks().getItems());
                        // Joins every track ID with commas, displayable or not. Example: IDs "11",
                        // "12", "13" give "11,12,13"; one track gives just its ID; no tracks give
                        // "" and the screen still opens.
                        String trackIds = "";
                        for (int i = 0; i < itemsBeans.size(); i++) {
                            if (i == 0) {
                                trackIds = itemsBeans.get(i).getId();
                            } else {
                                trackIds = trackIds + "," + itemsBeans.get(i).getId();
                            }
                        }
                        MainApplication.setQobuzAddPlaylistTrackIds(trackIds);
                        startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
                        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    } else if (tidalData instanceof TidalTrack) {
                        // All five Tidal types share the same screen and extra key; the bean is
                        // cast to Parcelable for putExtra.
                        startActivity(new Intent(getActivity(), TidalAddPlayListActivity.class).putExtra("Object", (Parcelable) tidalData));
                        getActivity().finish();
                    } else if (tidalData instanceof TidalPlayList) {
                        startActivity(new Intent(getActivity(), TidalAddPlayListActivity.class).putExtra("Object", (Parcelable) tidalData));
                        getActivity().finish();
                    } else if (tidalData instanceof TidalMyPlayList) {
                        startActivity(new Intent(getActivity(), TidalAddPlayListActivity.class).putExtra("Object", (Parcelable) tidalData));
                        getActivity().finish();
                    } else if (tidalData instanceof TidalAlbum) {
                        startActivity(new Intent(getActivity(), TidalAddPlayListActivity.class).putExtra("Object", (Parcelable) tidalData));
                        getActivity().finish();
                    } else if (tidalData instanceof TidalMix) {
                        startActivity(new Intent(getActivity(), TidalAddPlayListActivity.class).putExtra("Object", (Parcelable) tidalData));
                        getActivity().finish();
                    } else if (tidalData instanceof MpdAlbumBean) {
                        // 添加到列表
                        myMusicUtils.addAlbumPlaylist(3, ((MpdAlbumBean) tidalData).getAlbum());
                        // Local album and folder go through MyMusicUtils with first argument 3,
                        // and the popup closes at once because nothing is fetched.
                        getActivity().finish();
                    } else if (tidalData instanceof FileEntryBean) {
                        // 添加到列表
                        myMusicUtils.addFolderToPlaylist(3, ((FileEntryBean) tidalData).getDirectory());
                        getActivity().finish();
                    } else if (tidalData instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                        // Pops the back stack before starting the add screen; the ID is read from
                        // the track in mpdAlbumDetailBean.
                        getFragmentManager().popBackStack();
                        MainApplication.setQobuzAddPlaylistTrackIds(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId());
                        startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
                    } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                        qobuzAlbumDetailPresenter.getAlbumTrackInfo(
                                true,
                                ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof QobuzArtistAlbumBean) {
                        // Only an artist-album bean paired with one of its tracks does anything;
                        // the numeric track ID is turned into a string.
                        if (mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                            getFragmentManager().popBackStack();
                            MainApplication.setQobuzAddPlaylistTrackIds(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getId() + "");
                            startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
                        }
                    } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                        // Search-result playlist IDs are numeric here, so they are turned into a
                        // string for the request.
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        qobuzPlaylistDetailPresenter.getPlaylistDetailList(
                                true,
                                ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getId() + "",
                                0);
                    } else if (tidalData instanceof MpdDisplayBean) {
                        // For the detail type this calls nextOrEndSong with 1, the same call
                        // play-next makes for an album, and closes only when the array is
                        // non-empty. The list type loads the playlist by name without setting
                        // playlistPlayType and without closing.
                        if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                            if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                                myMusicUtils.nextOrEndSong(mpdAlbumDetailBeanArray.get(0).getAlbum(), 1);
                                getActivity().finish();
                            }
                        } else if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE")) {
                            MPDControl.getMyMusicDisplayDetail(getActivity(), ((MpdDisplayBean) tidalData).getPlaylist());
                        }
                    } else if (tidalData instanceof MpdDisplayBean) {
                        if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                            if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                                MPDControl.endSong(getActivity(), mpdAlbumDetailBeanArray);
                            }
                        } else if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE")) {
                            MPDControl.getMyMusicDisplayDetail(getActivity(), ((MpdDisplayBean) tidalData).getPlaylist());
                        }
                        getActivity().finish();
                    }
                } else if (mpdAlbumDetailBean != null) {
                    // A single local track is wrapped in a one-element ArrayList, which is what
                    // lets the cast to ArrayList succeed for the extra.
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                        List<MpdAlbumDetailBean> mpdAlbum = new ArrayList<>();
                        mpdAlbum.add(((MpdAlbumDetailBean) mpdAlbumDetailBean));
                        Intent intent = new Intent(getActivity(), AddDisplayActivity.class);
                        intent.putParcelableArrayListExtra("mpdAlbumDetailBeans", (ArrayList<? extends Parcelable>) mpdAlbum);
                        startActivity(intent);
                        // overridePendingTransition is called right after startActivity so the
                        // alpha animations apply to that transition.
                        getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        getActivity().finish();
                    }
                } else if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                    // A track array goes to AddDisplayActivity whole under the same
                    // "mpdAlbumDetailBeans" key.
                    Intent intent = new Intent(getActivity(), AddDisplayActivity.class);
                    intent.putParcelableArrayListExtra("mpdAlbumDetailBeans", mpdAlbumDetailBeanArray);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    getActivity().finish();
                }

            }
        });

        // Plain add-to-playlist. It handles only a Tidal track, a TrackBean's selected track, a
        // local track and a Qobuz playlist track held in mpdAlbumDetailBean; any other subject
        // matches no branch and the popup stays open.
        llAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (tidalData != null) {
                    if (tidalData instanceof TidalTrack) {
                        startActivity(new Intent(getActivity(), TidalAddPlayListActivity.class).putExtra("Object", (Parcelable) tidalData));
                        getActivity().finish();
                    } else if (tidalData instanceof TrackBean) {
                        getFragmentManager().popBackStack();
                        // Any exception from the lookup or start, such as a position beyond the
                        // track list or an item of another class, is caught and logged under the
                        // tag "Navigation", and the popup is not closed.
                        try {
                            MainApplication.setQobuzAddPlaylistTrackIds(((TrackBean.TracksBean.ItemsBean) ((TrackBean) tidalData).getTracks().getItems().get(position)).getId());
                            startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
                        } catch (Exception e) {
                            Log.d("Navigation", "onClick:llAddPlaylist " + e);
                        }
                    }
                } else if (mpdAlbumDetailBean != null) {
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                        List<MpdAlbumDetailBean> mpdAlbum = new ArrayList<>();
                        mpdAlbum.add(((MpdAlbumDetailBean) mpdAlbumDetailBean));
                        Intent intent = new Intent(getActivity(), AddDisplayActivity.class);
                        intent.putParcelableArrayListExtra("mpdAlbumDetailBeans", (ArrayList<? extends Parcelable>) mpdAlbum);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        getActivity().finish();
                    } else if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                        // Here the ID is set on MainApplication before the back stack is popped,
                        // the reverse of the TrackBean path; neither path closes the popup.
                        MainApplication.setQobuzAddPlaylistTrackIds(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId());
                        getFragmentManager().popBackStack();
                        startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
                    }
                }
            }
        });

        llTrackInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }

                // Only a local MpdAlbumDetailBean opens TrackInfoActivity; the bean is passed
                // whole as the extra.
                if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                    // 歌曲信息
                    startActivity(new Intent(getActivity(), TrackInfoActivity.class)
                            .putExtra("mpdAlbumDetailBean", (Parcelable) mpdAlbumDetailBean));
                    getActivity().finish();
                }
            }
        });

        // Go-to-album. Opens the album screen for the subject's source, then always finishes the
        // host activity, so a subject that matches no branch simply closes the popup.
        llGoToAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }

                // 前往专辑
                if (tidalData != null) {
                    // Tidal
                    if (tidalData instanceof TidalTrack) {
                        // A Tidal track passes its whole album object as the "album" extra.
                        startActivity(new Intent(getActivity(), TidalDetailAlbumActivity.class)
                                .putExtra("album", ((TidalTrack) tidalData).getAlbum()));
                    } else if (tidalData instanceof QobuzPlaylistBean) {
                        if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                            startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class)
                                    .putExtra("title", ((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getTitle())
                                    .putExtra("albumId", ((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getId())
                            );
                        }
                    } else if (tidalData instanceof QobuzArtistAlbumBean) {
                        if (mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                            startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class)
                                    .putExtra("title", ((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getAlbum().getTitle())
                                    .putExtra("albumId", ((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getAlbum().getId())
                            );
                        }
                    } else if (tidalData instanceof TrackBean) {
                        // For a whole-album TrackBean the bean's own title and ID identify the
                        // album.
                        startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class)
                                .putExtra("title", ((TrackBean) tidalData).getTitle())
                                .putExtra("albumId", ((TrackBean) tidalData).getId())
                        );
                    }
                } else if (mpdAlbumDetailBean != null) {
                    // Mpd
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                        // A null or empty album name is passed as "", so AlbumDetailActivity
                        // always receives a non-null string.
                        startActivity(new Intent(getActivity(), AlbumDetailActivity.class)
                                .putExtra("albumName", ObjectUtils.isEmpty(((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum()) ? "" : ((MpdAlbumDetailBean) mpdAlbumDetailBean).getAlbum()));
                    } else if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                        startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class)
                                .putExtra("title", ((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getTitle())
                                .putExtra("albumId", ((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getId())
                        );
                    }
                }
                getActivity().finish();
            }
        });

        // Go-to-artist. Tidal artist IDs travel as long values under "artistId", Qobuz IDs as
        // strings under QobuzConstants.ARTISTID. Like go-to-album, it finishes the host activity
        // even when no branch matches.
        llGoToArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }

                // 前往艺术家
                if (tidalData != null) {
                    // Tidal
                    if (tidalData instanceof TidalTrack) {
                        String artistName = ((TidalTrack) tidalData).getArtist().getName();
                        long artistId = ((TidalTrack) tidalData).getArtist().getId();
                        startActivity(new Intent(getActivity(), TidalArtistDetailActivity.class)
                                .putExtra("title", artistName)
                                .putExtra("artistId", artistId));
                    } else if (tidalData instanceof TidalAlbum) {
                        // Only the TidalAlbum branch pops the back stack before opening the artist
                        // screen.
                        getFragmentManager().popBackStack();
                        String artistName = ((TidalAlbum) tidalData).getArtist().getName();
                        long artistId = ((TidalAlbum) tidalData).getArtist().getId();
                        startActivity(new Intent(getActivity(), TidalArtistDetailActivity.class)
                                .putExtra("title", artistName)
                                .putExtra("artistId", artistId));
                    } else if (tidalData instanceof TrackBean) {
                        String artistName = ((TrackBean) tidalData).getArtist().getName();
                        String artistId = ((TrackBean) tidalData).getArtist().getId();
                        startActivity(new Intent(getActivity(), QobuzArtistDetailActivity.class)
                                .putExtra("title", artistName)
                                .putExtra(QobuzConstants.ARTISTID, artistId));
                    } else if (tidalData instanceof QobuzPlaylistBean) {
                        if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                            startActivity(new Intent(getActivity(), QobuzArtistDetailActivity.class)
                                    .putExtra("title", ((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getArtist().getName())
                                    .putExtra(QobuzConstants.ARTISTID, ((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getArtist().getId())
                            );
                        }
                    }
                } else if (mpdAlbumDetailBean != null) {
                    // Mpd
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                        // A local track passes its artist name; iniData hides this row when that
                        // name is null.
                        startActivity(new Intent(getActivity(), ArtistDetailActivity.class)
                                .putExtra("artistName", ((MpdAlbumDetailBean) mpdAlbumDetailBean).getArtist()));
                    } else if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                        startActivity(new Intent(getActivity(), QobuzArtistDetailActivity.class)
                                .putExtra("title", ((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getArtist().getName())
                                .putExtra(QobuzConstants.ARTISTID, ((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getAlbum().getArtist().getId())
                        );
                    }
                }
                getActivity().finish();
            }
        });

        // Favourites toggle. isFavorites picks removal or addition, and each side dispatches by
        // subject. Tidal calls use the stored Tidal login's user ID. Qobuz albums and tracks use
        // the favourite presenter with "album" or "track". Qobuz playlists subscribe or
        // unsubscribe. Local items change the local database and close at once; the remote
        // branches do not call finish() here.
        llTrackAddFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }

                if (isFavorites) {
                    // 取消收藏
                    if (tidalData != null) {
                        if (tidalData instanceof TidalTrack) {
                            // The remove calls take the Tidal user ID from AppPreferences; a
                            // missing login there would fail on the getUserId call.
                            tidalFavoritePresneter.removeFavoritesTrack(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalTrack) tidalData).getId());


                        } else if (tidalData instanceof TidalAlbum) {
                            tidalFavoritePresneter.removeFavoritesAlbum(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalAlbum) tidalData).getId());


                        } else if (tidalData instanceof TidalMyPlayList) {
                            tidalFavoritePresneter.removeFavoritesPlaylist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalMyPlayList) tidalData).getItem().getUuid());


                        } else if (tidalData instanceof TidalPlayList) {
                            tidalFavoritePresneter.removeFavoritesPlaylist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalPlayList) tidalData).getUuid());


                        } else if (tidalData instanceof TrackBean) {
                            // A TrackBean alone means the album itself; with a track-level bean
                            // present, the ID is taken from the track at position in the
                            // TrackBean's list, not from mpdAlbumDetailBean.
                            if (mpdAlbumDetailBean == null) {
                                qobuzFavoritePresneter.deleteQobuzFavorites(((TrackBean) tidalData).getId(), "album", true);
                            } else {
                                qobuzFavoritePresneter.deleteQobuzFavorites(((TrackBean.TracksBean.ItemsBean) ((TrackBean) tidalData).getTracks().getItems().get(position)).getId(), "track", true);
                            }

                        } else if (tidalData instanceof QobuzArtistAlbumBean) {
                            if (mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                                qobuzFavoritePresneter.deleteQobuzFavorites(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getId() + "", "track", true);
                            }
                        } else if (tidalData instanceof QobuzPlaylistBean) {
                            // The QobuzPlaylistBean ID also comes from its own track list at
                            // position.
                            qobuzFavoritePresneter.deleteQobuzFavorites(((QobuzPlaylistBean.TracksBean.ItemsBean) ((QobuzPlaylistBean) tidalData).getTracks().getItems().get(position)).getId(), "track", true);
                        } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId(), "album", true);
                        } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId(), "album", true);
                        } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId(), "album", true);
                        } else if (tidalData instanceof QobuzPlaylistBean) {
                        } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                            // Scene, search and user playlists are removed by unsubscribing, not
                            // through the favourite presenter.
                            qobuzPlaylistDetailPresenter.unsubscribePlayList(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId());
                        } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                            qobuzPlaylistDetailPresenter.unsubscribePlayList(true, ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getId() + "");
                        } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
//                              取消订阅
                            qobuzPlaylistDetailPresenter.unsubscribePlayList(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId());
                        } else if (tidalData instanceof MpdAlbumBean) {
                            ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans = new ArrayList<>();
                            // This local variable shadows the field of the same name; it is a
                            // fresh bean carrying only album and album artist, and the field is
                            // unchanged.
                            MpdAlbumDetailBean mpdAlbumDetailBean = new MpdAlbumDetailBean();
                            mpdAlbumDetailBean.setAlbum(((MpdAlbumBean) tidalData).getAlbum());
                            mpdAlbumDetailBean.setArtist(((MpdAlbumBean) tidalData).getAlbumArtist());
                            mpdAlbumDetailBeans.add(mpdAlbumDetailBean);
                            myMusicUtils.deleteAlbumFavorites(mpdAlbumDetailBeans);
                            getActivity().finish();
                        }
                    } else if (mpdAlbumDetailBean != null) {
                        // With tidalData null, a Qobuz playlist track is removed as a "track"
                        // favourite and a local track through MyMusicUtils.
                        if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId(), "track", true);
                        } else if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                            myMusicUtils.deleteFavorites(((MpdAlbumDetailBean) mpdAlbumDetailBean));
                            getActivity().finish();
                        }
                    } else if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                        // An album's tracks: their album is the favourite, as getFavoritesStatus reads.
                        myMusicUtils.deleteAlbumFavorites(mpdAlbumDetailBeanArray);
                        getActivity().finish();
                    }
                } else {
                    // 加入收藏
                    if (tidalData != null) {
                        if (tidalData instanceof TidalTrack) {
                            tidalFavoritePresneter.addFavoritesTrack(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalTrack) tidalData).getId());

                        } else if (tidalData instanceof TidalAlbum) {
                            tidalFavoritePresneter.addFavoritesAlbum(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalAlbum) tidalData).getId());

                        } else if (tidalData instanceof TidalMyPlayList) {
                            tidalFavoritePresneter.addFavoritesPlaylist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalMyPlayList) tidalData).getItem().getUuid());

                        } else if (tidalData instanceof TidalPlayList) {
                            tidalFavoritePresneter.addFavoritesPlaylist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalPlayList) tidalData).getUuid());

                        } else if (tidalData instanceof TrackBean) {
                            if (mpdAlbumDetailBean == null) {
                                // setQobuzFavoritesAlbum is used for both kinds; the second
                                // argument, "album" or "track", tells which.
                                qobuzFavoritePresneter.setQobuzFavoritesAlbum(((TrackBean) tidalData).getId(), "album");
                            } else {
                                qobuzFavoritePresneter.setQobuzFavoritesAlbum(((TrackBean.TracksBean.ItemsBean) ((TrackBean) tidalData).getTracks().getItems().get(position)).getId(), "track");
                            }

                        } else if (tidalData instanceof QobuzArtistAlbumBean) {
                            if (mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                                qobuzFavoritePresneter.setQobuzFavoritesAlbum(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getId() + "", "track");
                            }
                        } else if (tidalData instanceof QobuzPlaylistBean) {
                            qobuzFavoritePresneter.setQobuzFavoritesAlbum(((QobuzPlaylistBean.TracksBean.ItemsBean) ((QobuzPlaylistBean) tidalData).getTracks().getItems().get(position)).getId(), "track");
                        } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.setQobuzFavoritesAlbum(((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId(), "album");
                        } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.setQobuzFavoritesAlbum(((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId(), "album");
                        } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.setQobuzFavoritesAlbum(((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId(), "album");
                        } else if (tidalData instanceof QobuzPlaylistBean) {
                        } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                            // Adding a Qobuz playlist means subscribing to it, the counterpart of
                            // the unsubscribe calls above.
                            qobuzPlaylistDetailPresenter.subscribePlayList(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId());
                        } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
//                              订阅
                            qobuzPlaylistDetailPresenter.subscribePlayList(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId());
                        } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                            qobuzPlaylistDetailPresenter.subscribePlayList(true, ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getId() + "");
                        } else if (tidalData instanceof MpdAlbumBean) {
                            ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans = new ArrayList<>();
                            // Same shadowing local bean as in the remove path, passed as a
                            // one-element list to addAlbumFavorites.
                            MpdAlbumDetailBean mpdAlbumDetailBean = new MpdAlbumDetailBean();
                            mpdAlbumDetailBean.setAlbum(((MpdAlbumBean) tidalData).getAlbum());
                            mpdAlbumDetailBean.setArtist(((MpdAlbumBean) tidalData).getAlbumArtist());
                            mpdAlbumDetailBeans.add(mpdAlbumDetailBean);
                            myMusicUtils.addAlbumFavorites(mpdAlbumDetailBeans);

                            getActivity().finish();
                        }
                    } else if (mpdAlbumDetailBean != null) {
                        if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                            qobuzFavoritePresneter.setQobuzFavoritesAlbum(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId(), "track");
                        } else if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                            myMusicUtils.addFavorites(((MpdAlbumDetailBean) mpdAlbumDetailBean));
                            getActivity().finish();
                        }
                    } else if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                        // A track array is favourited as its album, matching how
                        // getFavoritesStatus reads its state by the first track's album.
                        myMusicUtils.addAlbumFavorites(mpdAlbumDetailBeanArray);
                        getActivity().finish();
                    }
                }
            }
        });

        // Rename. Each branch finishes the host activity first and then posts an event whose key
        // names the screen that should handle the rename; this popup does no renaming itself.
        llResetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tidalData instanceof MpdDisplayBean) {
                    getActivity().finish();
                    // The detail type posts the detail key; any other type with an MpdDisplayBean
                    // posts the list key.
                    if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_DETAIL_RESET_PLAYLIST_NAME");
                        EventBus.getDefault().post(event);
                    } else {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_RESET_PLAYLIST_NAME");
                        EventBus.getDefault().post(event);
                    }
                } else if (tidalData instanceof TidalPlayList) {
                    getActivity().finish();
                    // The key depends on the static MainApplication.isTidalPlaylistMore: "0", "1",
                    // and "2" or "3" each map to their own key; any other value posts nothing.
                    if (MainApplication.isTidalPlaylistMore.equals("0")) {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_TIDAL_RESET_PLAYLIST_MORE_NAME");
                        EventBus.getDefault().post(event);
                    } else if (MainApplication.isTidalPlaylistMore.equals("1")) {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_TIDAL_RESET_PLAYLIST_NAME");
                        EventBus.getDefault().post(event);
                    } else if (MainApplication.isTidalPlaylistMore.equals("2") || MainApplication.isTidalPlaylistMore.equals("3")) {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_TIDAL_RESET_PLAYLIST_DETAIL_NAME");
                        EventBus.getDefault().post(event);
                    }
                } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean){
                    getActivity().finish();
                    // For Qobuz user playlists "0" selects the more-menu key and every other value
                    // the plain playlist key.
                    if (MainApplication.isQobuzPlaylistMore.equals("0")) {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_QOBUZ_RESET_PLAYLIST_MORE_NAME");
                        EventBus.getDefault().post(event);
                    } else {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_QOBUZ_RESET_PLAYLIST_NAME");
                        EventBus.getDefault().post(event);
                    }
                } else {
                    // Any other subject, including none, posts the MPD playlist-detail rename key.
                    getActivity().finish();
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_DETAIL_RESET_PLAYLIST_NAME");
                    EventBus.getDefault().post(event);
                }
            }
        });

        // Delete playlist. An MpdDisplayBean playlist is removed by a direct MPD command and the
        // popup closes; Tidal and Qobuz user playlists go through their favourite presenters.
        // Other subjects do nothing.
        llDeleteDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tidalData instanceof MpdDisplayBean) {
                    // The shared command list is cleared so the removal command is the only one
                    // queued when connectToServer runs.
                    MPDConnection.getInstance(getActivity()).commentList.clear();
                    MPDConnection.getInstance(getActivity()).commentList.add(
                            MPDCommands.MPD_COMMAND_REMOVE_DISPLAY(((MpdDisplayBean) tidalData).getPlaylist())
                    );
                    MPDConnection.getInstance(getActivity()).connectToServer();
                    getActivity().finish();
                } else if (tidalData instanceof TidalPlayList) {
                    // Passes true and the playlist uuid to the presenter; this branch does not
                    // close the popup.
                    tidalFavoritePresneter.deleteDisplay(true,
                            ((TidalPlayList) tidalData).getUuid());
                } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                    qobuzFavoritePresneter.deleteDisplay(true,
                            ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId());
                }
            }
        });

        // Remove-track from a user playlist. The remote branches and the local check are separate
        // if statements, so more than one can run. The playlist and track to remove come from
        // static MainApplication fields, not from the beans.
        llTrackRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tidal and Qobuz removals use the playlist and track IDs held in MainApplication
                // and do not close the popup here.
                if (tidalData instanceof TidalTrack) {
                    if (playlistType.equals("USER")) {
                        tidalFavoritePresneter.removeTrackDisplay(true, MainApplication.tidalPlaylistUUID, MainApplication.tidalPlaylistTrackUUID);
                    }
                } else if (tidalData instanceof QobuzPlaylistBean) {
                    if (playlistType.equals("USER")) {
                        qobuzFavoritePresneter.removeTrackDisplay(true, MainApplication.qobuzPlaylistUUID, MainApplication.qobuzlPlaylistTrackUUID);
                    }
                }
                // A local track is removed by playlist name and track position from
                // MainApplication, sent as the only command on the shared MPD command list.
                if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                    if (playlistType.equals("USER")) {
                        MPDConnection.getInstance(getActivity()).commentList.clear();
                        MPDConnection.getInstance(getActivity()).commentList.add(
                                MPDCommands.MPD_COMMAND_REMOVE_TRACK_FROM_PLAYLIST(MainApplication.MyPlaylistName, MainApplication.MyPlaylistTrackPos)
                        );
                        MPDConnection.getInstance(getActivity()).connectToServer();
                        getActivity().finish();
                    }
                }
            }
        });

        // Album introduction. Each Qobuz album type opens QobuzAlbumSlugActivity with its ID and
        // the bean itself; the host activity finishes afterwards in every case, even when no
        // branch matched.
        llIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tidalData instanceof TrackBean) {
                    startActivity(new Intent(getActivity(), QobuzAlbumSlugActivity.class)
                            .putExtra("albumId", ((TrackBean) tidalData).getId())
                            .putExtra("tidalData", (TrackBean) tidalData));
                } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                    startActivity(new Intent(getActivity(), QobuzAlbumSlugActivity.class)
                            .putExtra("albumId", ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId())
                            .putExtra("tidalData", (NewReleasesBean.AlbumsBean.ItemsBean) tidalData));
                } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                    startActivity(new Intent(getActivity(), QobuzAlbumSlugActivity.class)
                            .putExtra("albumId", ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId())
                            .putExtra("tidalData", (UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData));
                } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                    startActivity(new Intent(getActivity(), QobuzAlbumSlugActivity.class)
                            .putExtra("albumId", ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId())
                            .putExtra("tidalData", (QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData));
                }
                getActivity().finish();
            }
        });
    }

    /**
     * Sets isFavorites and the heart row for the subject. Local and vTuner types answer at once;
     * Tidal and Qobuz types start a presenter request answered by getTidalFavorites,
     * getIsFavorites or getPlaylistSubscribers. The three blocks run in order and do not exclude
     * each other, so a later block can overwrite an earlier one's result. isShowToast is passed to
     * the Qobuz album and track queries.
     */
    public void getFavoritesStatus(Object data, boolean isShowToast) {
        // The container block runs only when there is no track-level bean, so a track popup
        // reports the track's state, not its album's.
        if (data != null && mpdAlbumDetailBean == null) {
            if (data instanceof TidalTrack || data instanceof TidalAlbum || data instanceof TidalMyPlayList || data instanceof TidalPlayList) {
                // All four Tidal types fetch the user's whole favourite-ID set; setFavoriteView
                // then checks the subject against it.
                tidalFavoritePresneter.getFavoritesId(true, AppPreferences.getInstance().getTidalLoginInfo().getUserId());
            } else if (data instanceof TrackBean) {
                // A TrackBean alone is checked as an "album" favourite by its own ID.
                qobuzFavoritePresneter.getQobuzIsFavorites(((TrackBean) data).getId(), "album", false, isShowToast);
            } else if (data instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                qobuzFavoritePresneter.getQobuzIsFavorites(((NewReleasesBean.AlbumsBean.ItemsBean) data).getId(), "album", false, isShowToast);
            } else if (data instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                qobuzFavoritePresneter.getQobuzIsFavorites(((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) data).getId(), "album", false, isShowToast);
            } else if (data instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                qobuzFavoritePresneter.getQobuzIsFavorites(((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) data).getId(), "album", false, isShowToast);
            } else if (data instanceof QobuzPlaylistBean) {
                // nothing to query for a Qobuz playlist
            } else if (data instanceof SceneBean.PlaylistsBean.ItemsBean) {
                // Playlists are favourites through subscription, so their state comes from the
                // subscriber list rather than the favourite presenter.
                qobuzPlaylistDetailPresenter.getPlaylistSubscribers(true, ((SceneBean.PlaylistsBean.ItemsBean) data).getId(), 0);
            } else if (data instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                qobuzPlaylistDetailPresenter.getPlaylistSubscribers(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) data).getId(), 0);
            } else if (data instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                qobuzPlaylistDetailPresenter.getPlaylistSubscribers(true, String.valueOf(((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) data).getId()), 0);
            } else if (data instanceof VtunerData) {
                // vTuner items carry their favourite flag themselves; no request is made.
                if (((VtunerData) data).isFavorite()) {
                    isFavorites = true;
                    ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                    tvFavorites.setText(R.string.public_deleteFavorite);
                } else {
                    isFavorites = false;
                    ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                    tvFavorites.setText(R.string.public_addFavorite);
                }
            } else if (data instanceof MpdAlbumBean) {
                // Local albums count as favourite when the local database has at least one
                // FavoritesAlbum row for the album name.
                List<FavoritesAlbum> favoritesAlbums = FavoritesAlbumManage.queryFavoritesAlbum(((MpdAlbumBean) data).getAlbum());
                if (favoritesAlbums != null && !favoritesAlbums.isEmpty()) {
                    isFavorites = true;
                    ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                    tvFavorites.setText(R.string.public_deleteFavorite);
                } else {
                    isFavorites = false;
                    ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                    tvFavorites.setText(R.string.public_addFavorite);
                }
            }
        }

        // Track-level block: Qobuz tracks are queried as "track" favourites, and local tracks are
        // looked up in the local database by file path.
        if (mpdAlbumDetailBean != null) {
            if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                qobuzFavoritePresneter.getQobuzIsFavorites(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId(), "track", false, isShowToast);
            } else if (mpdAlbumDetailBean instanceof TrackBean.TracksBean.ItemsBean) {
                // The third argument is true for TrackBean and artist-album tracks, and false on
                // the earlier Qobuz playlist-track check.
                qobuzFavoritePresneter.getQobuzIsFavorites(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId(), "track", true, isShowToast);
            } else if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                qobuzFavoritePresneter.getQobuzIsFavorites(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId(), "track", true, isShowToast);
            } else if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                List<FavoritesTrack> favoritesTracks = FavoritesTrackManage.queryFavoritesTrack(((MpdAlbumDetailBean) mpdAlbumDetailBean).getFile());
                if (favoritesTracks != null && !favoritesTracks.isEmpty()) {
                    isFavorites = true;
                    ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                    tvFavorites.setText(R.string.public_deleteFavorite);
                } else {
                    isFavorites = false;
                    ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                    tvFavorites.setText(R.string.public_addFavorite);
                }
            } else if (mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                qobuzFavoritePresneter.getQobuzIsFavorites(String.valueOf(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getId()), "track", true, isShowToast);
            }
        }

        // Runs after the blocks above and overrides them: a non-empty track array with a non-null
        // first album name is judged by that album's local favourite rows.
        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray) && mpdAlbumDetailBeanArray.get(0).getAlbum() != null) {
            List<FavoritesAlbum> favoritesAlbums1 = FavoritesAlbumManage.queryFavoritesAlbum(mpdAlbumDetailBeanArray.get(0).getAlbum());

            if (favoritesAlbums1 != null && !favoritesAlbums1.isEmpty()) {
                isFavorites = true;
                ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                tvFavorites.setText(R.string.public_deleteFavorite);
            } else {
                isFavorites = false;
                ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                tvFavorites.setText(R.string.public_addFavorite);
            }
        }
    }

    @Override
    public void getAlbumTracksSuccess(TrackBean data) {
        // Rebuilds the shared track list from the fetched album and enqueues it at albumPosition
        // as stored by the click. Example: next-song while song 4 plays stores 5; add-to-end
        // stores -1.
        SetQobuzplayTrack(data);
        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, false, albumPosition, false);
        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void getAlbumTracksForPlay(TrackBean data, boolean isRandom) {
        SetQobuzplayTrack(data);
        // The enqueue is posted 500 ms later on a Handler of the current thread, while finish()
        // below runs right away, so the enqueue happens after the close has been requested. It
        // reuses the shared qobuzPlayTrack list and albumPosition as they are when the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, true, albumPosition, isRandom);
            }
        }, 500);
        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void getAlbumTracksListSuccess(TrackBean data) {
        // Joins the fetched album's track IDs with commas, e.g. "21,22,23", stores them on
        // MainApplication and opens QobuzAddPlaylistFragment; an album with no tracks yields "".
        dismissWaitDialog();
        String trackIds = "";
        for (int i = 0; i < data.getTracks().getItems().size(); i++) {
            if (i == 0) {
                trackIds = data.getTracks().getItems().get(i).getId();
            } else {
                trackIds = trackIds + "," + data.getTracks().getItems().get(i).getId();
            }
        }
        MainApplication.setQobuzAddPlaylistTrackIds(trackIds);
        startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
            getActivity().finish();
        }

    }

    /**
     * Clears the shared list and adds one QobuzPlayTrack per track of the album. Album title,
     * artist and large cover are taken from the album for every entry, while duration, ID and
     * title come from each track. Example: a 12-track album gives 12 entries with the same cover.
     */
    private void SetQobuzplayTrack(TrackBean data) {
        qobuzPlayTrack.clear();
        for (int i = 0; i < data.getTracks().getItems().size(); i++) {
            QobuzPlayTrack qobuzPlayTrackItem = new QobuzPlayTrack();
            qobuzPlayTrackItem.setAlbum(data.getTitle());
            qobuzPlayTrackItem.setArtist(data.getArtist().getName());
            qobuzPlayTrackItem.setCover(data.getImage().getLarge());
            qobuzPlayTrackItem.setDuration(data.getTracks().getItems().get(i).getDuration());
            qobuzPlayTrackItem.setId("" + data.getTracks().getItems().get(i).getId());
            qobuzPlayTrackItem.setTitle(data.getTracks().getItems().get(i).getTitle());
            qobuzPlayTrack.add(qobuzPlayTrackItem);
        }
    }

    /**
     * 是否收藏
     */
    @Override
    public void getIsFavorites(QobuzStatus qobuzStatus, boolean isShow) {
        // Dismisses the wait dialog first. A null status leaves the favourite state unchanged.
        dismissWaitDialog();
        if (qobuzStatus != null) {
            // Any occurrence of "true" in the status string counts as favourite. isShow adds the
            // added or removed toast; the initial lookup passes false and the re-check after
            // setFavoritesData passes true.
            if (qobuzStatus.getStatus().indexOf("true") != -1) {
                isFavorites = true;
                ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                tvFavorites.setText(R.string.public_deleteFavorite);
                if (isShow) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
                }
            } else {
                isFavorites = false;
                ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                tvFavorites.setText(R.string.public_addFavorite);
                if (isShow) {
                    new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
                }
            }
        }
    }

    @Override
    public void getTidalFavorites(TidalFavoriteIds tidalFavorites) {
        // Stores the fetched ID set on MainApplication before setFavoriteView reads it back from
        // there.
        MainApplication.setTidalFavoriteIds(tidalFavorites);
        setFavoriteView(tidalData);
    }

    /**
     * Checks the subject against the Tidal favourite ID set from MainApplication, with IDs turned
     * into strings first. Tracks use tarckFavorited, albums albumFavorited, and both playlist
     * types playlistFavorited by uuid. Any other subject leaves the row unchanged.
     */
    private void setFavoriteView(Object data) {
        if (data instanceof TidalTrack) {
            if (MainApplication.getTidalFavoriteIds().tarckFavorited(String.valueOf((((TidalTrack) data).getId())))) {
                isFavorites = true;
                ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                tvFavorites.setText(R.string.public_deleteFavorite);
            } else {
                isFavorites = false;
                ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                tvFavorites.setText(R.string.public_addFavorite);
            }
        } else if (data instanceof TidalAlbum) {
            if (MainApplication.getTidalFavoriteIds().albumFavorited(String.valueOf((((TidalAlbum) data).getId())))) {
                isFavorites = true;
                ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                tvFavorites.setText(R.string.public_deleteFavorite);
            } else {
                isFavorites = false;
                ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                tvFavorites.setText(R.string.public_addFavorite);
            }
        } else if (data instanceof TidalMyPlayList) {
            if (MainApplication.getTidalFavoriteIds().playlistFavorited(String.valueOf(((TidalMyPlayList) data).getItem().getUuid()))) {
                isFavorites = true;
                ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                tvFavorites.setText(R.string.public_deleteFavorite);
            } else {
                isFavorites = false;
                ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                tvFavorites.setText(R.string.public_addFavorite);
            }
        } else if (data instanceof TidalPlayList) {
            if (MainApplication.getTidalFavoriteIds().playlistFavorited(String.valueOf((((TidalPlayList) data).getUuid())))) {
                isFavorites = true;
                ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                tvFavorites.setText(R.string.public_deleteFavorite);
            } else {
                isFavorites = false;
                ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                tvFavorites.setText(R.string.public_addFavorite);
            }
        }
    }

    @Override
    public void setTidalFavoritesData(boolean isSuccess) {
        // isSuccess true shows the added-to-favourites toast and false the removed toast, before
        // the update event is posted.
        if (isSuccess) {
            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
        } else {
            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        }
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        EventBus.getDefault().post(event);

        // A TidalMyPlayList change also posts the playlist-more delete key so that list can
        // refresh.
        if (tidalData instanceof TidalMyPlayList) {
            DevicesMessageEvent event2 = new DevicesMessageEvent("KEY_FAVORITES_TIDAL_DELETE_PLAYLIST_MORE");
            EventBus.getDefault().post(event2);
        }

        // ObjectUtils.isNotEmpty guards against a null activity when the fragment is already
        // detached, and isFinishing prevents a second finish() call.
        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    protected boolean isBackInteractive() {
        return false;
    }

    /**
     * Empty callbacks like this one exist only to complete the view interfaces this class
     * implements; their results are not used by the popup.
     */
    @Override
    public void getFeaturesSuccess(List<TidalGenresSecondItem> list) {

    }

    @Override
    public void getFeaturedItemSuccess(int option, String id) {

    }

    @Override
    public void deleteSuccess() {
        // Posts the Tidal favourites update key and then the playlist-more delete key, then
        // closes.
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_TIDAL_DELETE_PLAYLIST_MORE");
        EventBus.getDefault().post(event);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void removeSuccess() {
        // Posts the Tidal favourites update key and the playlist-detail favourites key, then
        // closes.
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_PLAYLIST_DETAIL_FAVORITES");
        EventBus.getDefault().post(event);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getPlaylistsSuccess(List<TidalPlaylistDetailItem> list) {

        // Only a mix subject uses this result. The first element's mix detail items are each
        // wrapped in a TidalPlaylistDetailItem, which the mix handlers later unwrap with
        // getTidalTrack().getItem().
        if (tidalData instanceof TidalMix) {
            List<TidalMyTrack> items = list.get(0).getTidalMixDetail().getItems();

            tidalPlayListDetail = new ArrayList<>();
            for (TidalMyTrack myTrack : items) {
                tidalPlayListDetail.add(new TidalPlaylistDetailItem(myTrack));
            }
        }
    }

    @Override
    public void getlistTracksToPlayList(List<TidalTrack> listTracks, String id, String title) {
        // An empty or null track list skips the enqueue, but the popup is closed either way.
        // albumPosition holds the index the click stored: getSong() plus one or -1.
        if (!CollectionUtil.isEmpty(listTracks)) {
            tidalOperationPresenter.addSongToEnqueue(listTracks, false, albumPosition, false);
        }
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getlistTracksForPlay(List<TidalTrack> listTracks, boolean editMode) {
        // Same as getlistTracksToPlayList, but the second enqueue argument is true and editMode is
        // forwarded as the last argument.
        if (!CollectionUtil.isEmpty(listTracks)) {
            tidalOperationPresenter.addSongToEnqueue(listTracks, true, albumPosition, editMode);
        }
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getPlaylistDetailBean(QobuzPlaylistBean playlistBean) {

    }

    @Override
    public void getPlaylistForPlay(List<QobuzPlaylistBean.TracksBean.ItemsBean> list, boolean isEdit, int lastPlaylistAddId, boolean lastTrackIsClick) {
        // Rebuilds the shared list from the fetched playlist. The album field gets the playlist
        // name only for SceneBean and QobuzPlaylistBean subjects; user and search playlists leave
        // it unset. The enqueue arguments are forwarded from the presenter unchanged.
        qobuzPlayTrack.clear();
        for (int k = 0; k < list.size(); k++) {
            QobuzPlayTrack qobuzPlayTrack1 = new QobuzPlayTrack();
            if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                qobuzPlayTrack1.setAlbum(((SceneBean.PlaylistsBean.ItemsBean) tidalData).getName());
            } else if (tidalData instanceof QobuzPlaylistBean) {
                qobuzPlayTrack1.setAlbum(((QobuzPlaylistBean) tidalData).getName());
            }
            qobuzPlayTrack1.setArtist(list.get(k).getAlbum().getArtist().getName());
            qobuzPlayTrack1.setAudioquality("5");
            qobuzPlayTrack1.setCover(list.get(k).getAlbum().getImage().getLarge());
            qobuzPlayTrack1.setDuration(list.get(k).getDuration());
            qobuzPlayTrack1.setId("" + list.get(k).getId());
            qobuzPlayTrack1.setTitle(list.get(k).getTitle());
            qobuzPlayTrack.add(qobuzPlayTrack1);
        }
        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, isEdit, lastPlaylistAddId, lastTrackIsClick);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getPlaylistHeardDetailBean(QobuzPlaylistBean playlistBean) {

    }

    @Override
    public void getPlaylistDetailTrackLIst(List<QobuzPlaylistBean.TracksBean.ItemsBean> listItems) {
        // Joins the playlist's track IDs with commas for QobuzAddPlaylistFragment, e.g. "7,8,9";
        // an empty list gives "" and the screen still opens.
        String trackIds = "";
        for (int i = 0; i < listItems.size(); i++) {
            if (i == 0) {
                trackIds = listItems.get(i).getId();
            } else {
                trackIds = trackIds + "," + listItems.get(i).getId();
            }
        }
        MainApplication.setQobuzAddPlaylistTrackIds(trackIds);
        Intent intent = new Intent(getActivity(), QobuzAddPlaylistFragment.class);

        startActivity(intent);

        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getPlaylistsTrackSuccess(List<TidalPlaylistDetailItem> list) {

    }

    @Override
    public void getTrackById(TidalTrack track) {

    }

    @Override
    public void getAlbumDetailPlay(List<TidalAlbumDetailItem> listTracks, boolean isPlay, int albumPosition, boolean mode) {
        // Only the first item is used; its album track list is enqueued. The parameters are passed
        // in another order than they arrive: mode goes second and isPlay last. The albumPosition
        // parameter shadows the field, so the stored click index is not used here.
        TidalAlbumDetailItem tidalAlbumDetailItem = listTracks.get(0);

        tidalOperationPresenter.addSongToEnqueue(tidalAlbumDetailItem.getAlbumTracks(), mode,
                albumPosition, isPlay);

        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getAlbumToPlaylistTracksSuccess(TidalTrackResponse tidalTrackResponse, String id) {

    }

    @Override
    public void removeSuccess(String playlistId) {
        // Posts the Qobuz favourites update key and the playlist-detail favourites key, then
        // closes.
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_PLAYLIST_DETAIL_FAVORITES");
        EventBus.getDefault().post(event);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void deleteSuccess(String playlistId) {
        // Posts only the Qobuz favourites update key, then closes.
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getAlbumTracksSuccess(List<TidalAlbumDetailItem> list) {
    }

    @Override
    public void setFavoritesData() {
        // After the update event, the subject's state is queried again with the toast enabled, and
        // the close is requested right after, without waiting for that answer.
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        getFavoritesStatus(tidalData, true);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }


    @Override
    public void getPlaylistSubscribers(String userId, String favoritesString) {
        // Plain substring test: the subject counts as subscribed when the user ID string occurs
        // anywhere in favoritesString.
        if (favoritesString.contains(userId)) {
            isFavorites = true;
            ivFavorites.setImageResource(R.drawable.ic_icon_heart);
            tvFavorites.setText(R.string.public_deleteFavorite);
        } else {
            isFavorites = false;
            ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
            tvFavorites.setText(R.string.public_addFavorite);
        }
    }

    @Override
    public void unsubscribePlayList() {
        // Sets the row to not-favourite at once, without a new query, shows the removed toast and
        // closes.
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        isFavorites = false;
        ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
        tvFavorites.setText(R.string.public_addFavorite);
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void subscribePlayList() {
        // Sets the row to favourite at once, shows the added toast and closes.
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        isFavorites = true;
        ivFavorites.setImageResource(R.drawable.ic_icon_heart);
        tvFavorites.setText(R.string.public_deleteFavorite);
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n"
                + getResources().getString(R.string.public_toast_myFavorite), 4).show();

        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void requestFailed(String error , String key) {

    }

    @Override
    public void onDestroyView() {
        // Unbinds before super.onDestroyView and nulls the binder, so a repeated call does not
        // unbind twice.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }

    // Downloads the playlist's cover images from the device and combines them into one grid cover.
    private void setPlaylistCover(String playlistId){
        // Sends a "cover-playlist" request with the playlist ID over MadsSingleSocket; the
        // response is handled off the main thread through ThreadUtils.executeByIo. The resulting
        // grid is drawn into ivTidalCover on the UI thread.
        MadsSingleSocket.getInstance().sendCallbackMsg(
                new SenderName("cover-playlist", playlistId),
                response -> ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

                    private Bitmap[] bitmaps;
                    private Bitmap[] bitmapsMore;

                    @Override
                    public Object doInBackground() throws Throwable {
                        // The response is parsed as JSON into CoverPlaylist; only error code 0
                        // with a non-empty cover list leads to any download.
                        CoverPlaylist coverPlaylist = JSONObject.parseObject(response, CoverPlaylist.class);
                        if (coverPlaylist.getErrorcode() == 0) {
                            List<String> coverList = coverPlaylist.getCovers();
                            if (!ObjectUtils.isEmpty(coverList)) {
                                bitmaps = new Bitmap[coverList.size()];
                                bitmapsMore = new Bitmap[4];
                                // Covers are cached under <Pictures>/<serial of default
                                // server>/<playlistId>; files from an earlier run are deleted
                                // first so only this response's covers remain.
                                File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                        + "/" + SPUtils.getDefaultServer(getActivity()).getSn()
                                        + "/" + playlistId);
                                if (FileUtils.isFileExists(file)){
                                    FileUtils.deleteAllInDir(file);
                                }
                                for (int i = 0; i < coverList.size(); i++) {
                                    if (!StringUtils.isEmpty(coverList.get(i))) {
                                        // Each non-empty cover path is URL-encoded with Uri.encode
                                        // and requested from the default device host on port 8899.
                                        // Example: "/music/a b.jpg" becomes
                                        // "%2Fmusic%2Fa%20b.jpg".
                                        String coverUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?path=" + Uri.encode(coverList.get(i));
                                        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so
                                        // the image is fetched at its original size. get() blocks
                                        // until the download completes, which is why this code
                                        // runs inside the IO task.
                                        File fileImg = Glide.with(getActivity()).load(coverUrl)
                                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                        if (!ObjectUtils.isEmpty(fileImg)) {
                                            File dst = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                                    + "/" + SPUtils.getDefaultServer(getActivity()).getSn()
                                                    + "/" + playlistId
                                                    + "/" + i + ".png");
                                            // The download is copied to "<index>.png", keeping the
                                            // cover's original index. An empty path or a failed
                                            // copy or decode leaves that slot of bitmaps null.
                                            if (FileUtils.copy(fileImg, dst)){
                                                if (FileUtils.isFileExists(dst)){
                                                    Bitmap bitmapCover;
                                                    try {
                                                        bitmapCover = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(Uri.fromFile(dst)));
                                                    } catch (FileNotFoundException e) {
                                                        e.printStackTrace();
                                                        bitmapCover = null;
                                                    }
                                                    bitmaps[i] = bitmapCover;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Compacts the non-null bitmaps into bitmapsImg in their original
                                // order. Example: 5 covers where the third path was empty give 4
                                // bitmaps.
                                bitmapsImg.clear();
                                for (int i = 0; i < bitmaps.length; i++) {
                                    if (bitmaps[i] != null){
                                        bitmapsImg.add(bitmaps[i]);
                                    }
                                }

                                // bitmapsMore is rebuilt with exactly as many slots as there are
                                // decoded bitmaps, so CombineBitmap receives no null entries.
                                bitmapsMore = new Bitmap[bitmapsImg.size()];
                                for (int i = 0; i < bitmapsImg.size(); i++) {
                                    bitmapsMore[i] = bitmapsImg.get(i);
                                }
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // CombineBitmap must run on the UI thread because it
                                        // writes into ivTidalCover. It lays out the bitmaps with
                                        // WechatLayoutManager at size 40 with a 1 gap in white,
                                        // and uses icon_playlist_default as placeholder.
                                        CombineBitmap.init(getActivity())
                                                .setLayoutManager(new WechatLayoutManager())
                                                .setSize(40)
                                                .setGap(1)
                                                .setGapColor(Color.parseColor("#ffffff"))
                                                .setPlaceholder(R.drawable.icon_playlist_default)
                                                .setBitmaps(bitmapsMore)
                                                .setImageView(ivTidalCover)
                                                .build();
                                    }
                                });
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                }), null
        );
    }

    /**
     * Reuses offLineDialog as a non-cancelable Qobuz login alert. Its positive button overwrites
     * the stored Qobuz login info with an empty string, posts the logout and user-tab update
     * events, and closes the host activity.
     */
    public void qobuzLoginOutStatus() {
        offLineDialog
                .setGone()
                .setCancelable(false)
                .setTitle(getString(R.string.streaming_tidal_alert_QobuzNotLogin))
                .setPositiveButton(getResources().getString(R.string.public_alert_true), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppPreferences.getInstance().setQobuzLoginInfo("");
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                        getActivity().finish();
                    }
                }).show();
    }
}
