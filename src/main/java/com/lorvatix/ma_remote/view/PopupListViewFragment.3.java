package com.lorvatix.ma_remote.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.FileEntryBean;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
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
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.fragment.TidalAddPlayListActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalArtistDetailActivity;
import com.lorvatix.ma_remote.tidal.presenter.TidalAlbumDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlayListDetailPresenter;
import com.lorvatix.ma_remote.tidal.view.INewView;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.ToastUtil;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Popup "more" menu shared by every library source (local MPD, Tidal, Qobuz). What it acts on is
 * decided at runtime by the class of tidalData and mpdAlbumDetailBean. Which rows are visible is
 * decided by the string in type. Each click handler is an if/else chain on instanceof, so the
 * first matching branch wins. A new bean type must be added to every handler that should support
 * it.
 */
public class PopupListViewFragment extends BaseFragment implements INewView, IPlaylistDetaiView, IAlbumDetailView, IFavoritesView, ITidalFavoritesView, ITidalAlbumDetailView, IPlaylistDetailView {
    /**
     * Reused buffer of Qobuz tracks handed to addQobuzSongToEnqueue. It is cleared before each
     * rebuild, so a second click never enqueues the previous selection again.
     */
    private final List<QobuzPlayTrack> qobuzPlayTrack = new ArrayList<>();

    private QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter;
    private TidalOperationPresenter tidalOperationPresenter;
    private TidalFavoritePresneter tidalFavoritePresneter;
    private QobuzFavoritePresneter qobuzFavoritePresneter;
    private QobuzOperationPresenter qobuzOperationPresenter;
    private TidalAlbumDetailPresenter tidalAlbumDetailPresenter;
    private TidalPlayListDetailPresenter tidalPlayListDetailPresenter;
    private QobuzPlaylistDetailPresenter qobuzPlaylistDetailPresenter;
    @BindView(R.id.ll_play)
    LinearLayout llPlay;
    @BindView(R.id.ll_play_all)
    LinearLayout llPlayAll;
    @BindView(R.id.ll_play_random)
    LinearLayout llPlayRandom;
    @BindView(R.id.ll_next_song)
    LinearLayout llNextSong;
    @BindView(R.id.ll_addPlayqueueEnd)
    LinearLayout llAddPlayqueueEnd;
    @BindView(R.id.ll_add_playlist)
    LinearLayout llAddPlaylist;
    @BindView(R.id.ll_detail_album)
    LinearLayout llDetailAlbum;
    @BindView(R.id.ll_detail_addPlaylist)
    LinearLayout llDetailAddPlaylist;
    @BindView(R.id.ll_track_info)
    LinearLayout llTrackInfo;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.ll_go_to_album)
    LinearLayout llGoToAlbum;
    @BindView(R.id.ll_go_to_artist)
    LinearLayout llGoToArtist;
    @BindView(R.id.ll_track_list_more)
    LinearLayout llTrackAddFavorites;
    @BindView(R.id.ll_now_play_more)
    LinearLayout llNowPlayMore;
    @BindView(R.id.ll_user_create_playlist)
    LinearLayout llUserCreatePlaylist;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_reset_name)
    LinearLayout llResetName;
    @BindView(R.id.ll_delete_display)
    LinearLayout llDeleteDisplay;

    @BindView(R.id.ll_track_remove)
    LinearLayout llTrackRemove;

    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_close)
    TextView ivClose;
    /**
     * List of MPD tracks used when neither tidalData nor mpdAlbumDetailBean applies. Only its
     * first element's album is read for next/end queueing; the whole list is passed to
     * AddDisplayActivity and MPDControl.
     */
    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanArray;
    /**
     * Main subject of the menu. It can be any of the many bean types tested below; null means the
     * MPD branches that use mpdAlbumDetailBean run instead.
     */
    private Object tidalData;
    /**
     * Track-level subject. For some Qobuz types it is the specific track inside the container held
     * by tidalData, so several branches require both fields to match a pair of types.
     */
    private Object mpdAlbumDetailBean;
    /**
     * Index into the track list of a TrackBean or QobuzPlaylistBean. It must be within range of
     * getTracks().getItems(), or get(position) throws.
     */
    private int position;
    /**
     * Queue insertion index shared with the asynchronous presenter callbacks. A value of -1 means
     * append at the end; song+1 means right after the current song.
     */
    private int albumPosition;
    private boolean isFavorites = false;
    private IosAlertDialog offLineDialog;
    private IosAlertDialog loginError;
    private String type;
    private String playlistType;
    private List<TidalPlaylistDetailItem> tidalPlayListDetail;


    /**
     * Sets visibility of the menu rows for the current type, then wires every row's click handler.
     * type must already be set, or only the default visibilities apply. The rows hidden by default
     * are decided by the layout; this switch only changes the ones it lists.
     */
    private void initView() {
        loginError = new IosAlertDialog(getActivity()).builder();
        offLineDialog = new IosAlertDialog(getActivity()).builder();
        MyMusicUtils myMusicUtils = MainApplication.getMyMusicUtils();
        // An unknown type, or a null one, leaves every row at its layout visibility.
        if (type != null) {
            switch (type) {
                // Both MPD saved-playlist variants share the same rows. The detail-vs-list
                // difference is handled in the click handlers by comparing type again.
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
                case "TYPE_TIDAL_HOME_ALBUM_DETAIL_TRACK_HEARD_MORE":
                case "TYPE_QOBUZ_HOME_ALBUM_DETAIL_TRACK_HEARD_MORE":
                case "TYPE_TIDAL_HOME_PLAYLIST_DETAIL_TRACK_HEARD_MORE":
                case "TYPE_QOBUZ_PLAYLIST_ALBUM_HEARD_MORE":
                case "TYPE_MORE_FILE":
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_MORE_ALBUM_DETAIL_ITEM":
                    llDetailAlbum.setVisibility(View.VISIBLE);
                    llTrackInfo.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_QOBUZ_HOME_ALBUM_DETAIL_TRACK_ITEM_MORE":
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
                    llAddPlaylist.setVisibility(View.VISIBLE);
                    break;
                case "TYPE_QOBUZ_HOME_ALBUM_DETAIL_HEADER_MORE":
                    llCover.setVisibility(View.VISIBLE);
                    llAddPlaylist.setVisibility(View.GONE);
                    llDetailAlbum.setVisibility(View.VISIBLE);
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
                // This key hides the favorites row explicitly, unlike every other case, which only
                // ever turns it on.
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
                case "TYPE_VTUNER_DETAIL_MORE":
                    llTrackAddFavorites.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // A blurred default track icon is used as the background.
        Bitmap myImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon_track_default);
        BlurDrawable drawable = new BlurDrawable(getContext(), getResources(), myImage);
        // 128 is the blur radius passed to BlurDrawable.
        drawable.setBlur(128);
        ivBlur.setImageDrawable(drawable.getBlurDrawable());
        // Loads the initial favorite state; isFavorites decides whether the favorites row adds or
        // removes.
        getFavoritesStatus(tidalData, false);

        // The menu lives in its own activity, so closing finishes that activity rather than
        // popping a fragment.
        ivClose.setOnClickListener(v -> getActivity().finish());

        // Replaces the queue and plays the whole container in order. Every remote branch clears
        // the MPD playlist first, so the presenter's add starts from an empty queue at index 0.
        llPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every action needs a selected device. Without one a non-cancelable alert is
                // shown and nothing is queued.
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
                    // false = not shuffled, 0 = start index, true = start playback. The activity
                    // is not finished here; it is left to the presenter callbacks.
                    tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbum) tidalData).getId(), false, 0, true);

                } else if (tidalData instanceof TidalPlayList) {
                    MPDControl.clearPlayList(getContext());

                    // Static track cache shared across presenter instances. It is cleared so that
                    // pages fetched by listTracksForPlay are not appended to tracks from an
                    // earlier playlist.
                    TidalPlayListDetailPresenter.tracks.clear();
                    tidalPlayListDetailPresenter.listTracksForPlay(((TidalPlayList) tidalData).getUuid(), false, 0, TidalConstants.ORDER_NAME);
                } else if (tidalData instanceof TidalMyPlayList) {
                    MPDControl.clearPlayList(getContext());

                    TidalPlayListDetailPresenter.tracks.clear();
                    tidalPlayListDetailPresenter.listTracksForPlay(((TidalMyPlayList) tidalData).getItem().getUuid(), false, 0, TidalConstants.ORDER_NAME);
                } else if (tidalData instanceof TidalMix) {
                    MPDControl.clearPlayList(getContext());

                    // Mixes are not fetched again. They are built from the detail items already
                    // loaded into tidalPlayListDetail, so an empty or null list enqueues nothing.
                    List<TidalTrack> tidalTracks = new ArrayList<>();
                    if (!CollectionUtil.isEmpty(tidalPlayListDetail)) {
                        for (TidalPlaylistDetailItem item : tidalPlayListDetail) {
                            tidalTracks.add(item.getTidalTrack().getItem());
                        }
                    }
                    // Tracks that are not stream-ready are dropped before enqueueing; otherwise
                    // the server would be sent items that cannot play.
                    tidalTracks.removeIf(track -> !track.isStreamReady());
                    tidalOperationPresenter.addSongToEnqueue(tidalTracks, true, 0, false);
                } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId(), false);
                } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId(), false);
                } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId(), false);
                } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    // Static item cache of the Qobuz playlist presenter. It is cleared so that
                    // paging for this playlist starts empty.
                    QobuzPlaylistDetailPresenter.itemsBeans.clear();
                    qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, true, 0, false);
                } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    QobuzPlaylistDetailPresenter.itemsBeans.clear();
                    qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, true, 0, false);
                }
            }
        });

        // Same as play-all, but each branch passes the shuffle flag as true. The Qobuz
        // artist-album item type has no branch here, so random play does nothing for it.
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
                    tidalOperationPresenter.addSongToEnqueue(tidalTracks, true, 0, true);
                } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId(), true);
                } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                    MPDControl.clearPlayList(getContext());
                    qobuzAlbumDetailPresenter.getAlbumTrackPlay(true, ((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId(), true);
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

        // Inserts the selection right after the current song. A stopped player, or no stats,
        // inserts at 0. The toast is shown before the request is sent, so it appears even if the
        // add later fails.
        llNextSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                int startSong = 0;
                // Stats report the next song's queue index directly; it is used as the insert
                // position for the single-track branches.
                if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                    startSong = 0;
                } else {
                    startSong = MainApplication.getStats().getNextsong();
                }

                ToastUtil toast = new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addToPlayqueue) + "\n" + getResources().getString(R.string.public_toast_comingSoon), 1);
                toast.show();

                if (tidalData != null) {
                    if (tidalData instanceof TidalTrack) {
                        // Tidal专区
                        List<TidalTrack> tidalTracks = new ArrayList<>();
                        tidalTracks.add((TidalTrack) tidalData);
                        // false = do not start playback; startSong is the insert index.
                        tidalOperationPresenter.addSongToEnqueue(tidalTracks, false, startSong, false);
                        getActivity().finish();
                    } else if (tidalData instanceof TidalAlbum) {
                        // Album adds finish asynchronously; the presenter is responsible for
                        // closing this activity.
                        tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbum) tidalData).getId(), false, startSong, false);
                    } else if (tidalData instanceof TidalAlbumDetailItem) {
                        tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getId(), false, startSong, false);
                    } else if (tidalData instanceof TidalPlayList) {
                        TidalPlayListDetailPresenter.tracks.clear();
                        // Playlist tracks arrive later through a callback, which reads
                        // albumPosition. For that reason it must be set before listTrackToPlayList
                        // is called. Example: current song index 3 playing gives insert at 4.
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        tidalPlayListDetailPresenter.listTrackToPlayList(((TidalPlayList) tidalData).getUuid(), 0, TidalConstants.ORDER_NAME, "");
                    } else if (tidalData instanceof TidalMix) {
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
                        // Every Qobuz entry built here uses audio quality "5".
                        qobuzPlayTrack.setAudioquality("5");
                        qobuzPlayTrack.setCover(((TrackBean) tidalData).getImage().getLarge());
                        qobuzPlayTrack.setDuration(((TrackBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getDuration());
                        // The + "" concatenations turn numeric ids into the String the play track
                        // expects.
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
                        // Qobuz playlists pass the insert index as endSong in the call itself,
                        // rather than through albumPosition.
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        int endSong = 0;
                        if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                            endSong = 0;
                        } else {
                            endSong = MainApplication.getStats().getSong() + 1;
                        }
                        qobuzPlaylistDetailPresenter.getPlaylistDetailBeanForPlay(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId(), 0, false, endSong, true);
                    } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        // The album track callback reads albumPosition to decide where the fetched
                        // tracks go.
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
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }
                        // Fills the qobuzPlayTrack field from the album, which is then enqueued as
                        // a whole.
                        SetQobuzplayTrack((TrackBean) tidalData);
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, false, albumPosition, false);
                        getActivity().finish();
                    } else if (tidalData instanceof QobuzPlaylistBean) {
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        albumPosition = 0;
                        if (!(MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop"))) {
                            albumPosition = MainApplication.getStats().getSong() + 1;
                        }

                        // Only displayable tracks are queued, so the enqueued count can be smaller
                        // than the playlist's track count.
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
                        // Guard against finishing an activity that is already gone or closing.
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
                        // type may be null when tidalData is an MpdDisplayBean, in which case
                        // these equals calls throw. Both saved-playlist types are set together
                        // with that bean.
                        if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                            if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                                MPDControl.nextSong(getActivity(), mpdAlbumDetailBeanArray);
                            }
                        } else if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE")) {
                            // playlistType 1 tells the MPD detail loader to insert next; the end
                            // handler sets 2.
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
                        // commentList is a shared command buffer on the MPD connection singleton.
                        // It is cleared so that only this add runs on the next connectToServer.
                        MPDConnection.getInstance(getContext()).commentList.clear();
                        MPDConnection.getInstance(getContext()).commentList.add(
                                MPDCommands.MPD_COMMAND_ADD_FILE_AT_INDEX(((MpdAlbumDetailBean) mpdAlbumDetailBean).getFile(), albumPosition)
                        );
                        MPDConnection.getInstance(getActivity()).connectToServer();
                        getActivity().finish();
                    }
                } else if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                    // The mode argument 1 means insert next; 2 in the end handler means append.
                    myMusicUtils.nextOrEndSong(mpdAlbumDetailBeanArray.get(0).getAlbum(), 1);
                    getActivity().finish();
                }
            }
        });

        // Appends the selection to the end of the queue. -1 is used as the "end" index throughout.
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
                        tidalOperationPresenter.addSongToEnqueue(tidalTracks, false, -1, false);
                        getActivity().finish();
                    } else if (tidalData instanceof TidalAlbum) {
                        tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbum) tidalData).getId(), false, -1, false);
                    } else if (tidalData instanceof TidalAlbumDetailItem) {
                        tidalAlbumDetailPresenter.albumDetailPlay(((TidalAlbumDetailItem) tidalData).getTidalAlbum().getId(), false, -1, false);
                    } else if (tidalData instanceof TidalPlayList) {
                        // Set before the request, since the asynchronous playlist callback reads
                        // albumPosition.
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
                        // This single-album path passes true as the last argument, unlike the
                        // next-song version.
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, false, albumPosition, true);
                        getActivity().finish();
                    } else if (tidalData instanceof QobuzPlaylistBean) {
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
                        // The search-playlist path always appends with -1; the endSong computed
                        // above is not passed.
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
                            MainApplication.playlistPlayType = 2;
                            MPDControl.getMyMusicDisplayDetail(getActivity(), ((MpdDisplayBean) tidalData).getPlaylist());
                        }
                        getActivity().finish();
                    }
                } else if ((mpdAlbumDetailBean != null)) {
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                        MPDControl.addToEndPlayList(getContext(), ((MpdAlbumDetailBean) mpdAlbumDetailBean).getFile());
                        getActivity().finish();
                    }
                } else if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                    myMusicUtils.nextOrEndSong(mpdAlbumDetailBeanArray.get(0).getAlbum(), 2);
                    getActivity().finish();
                }
            }
        });

        // "Add to playlist" row. Qobuz selections first collect track ids into MainApplication and
        // then open the picker. Tidal items are passed as a Parcelable extra, so every Tidal bean
        // type listed must implement Parcelable or the cast throws.
        llDetailAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainApplication.dacinfo == null) {
                    offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).setPositiveButton(getResources().getString(R.string.public_oK), null).show();
                    return;
                }
                if (tidalData != null) {
                    if (tidalData instanceof TrackBean) {

                        // The back stack is popped before the picker is opened.
                        getFragmentManager().popBackStack();
                        // Picks a single track id out of the album using position.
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
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        List<QobuzPlaylistBean.TracksBean.ItemsBean> itemsBeans = new ArrayList<>();
                        itemsBeans.addAll(((QobuzPlaylistBean) tidalData).getTracks().getItems());
                        // Builds a comma-separated id list. Example: ids a, b, c give "a,b,c"; an
                        // empty track list gives "".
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
                        getActivity().finish();
                    } else if (tidalData instanceof FileEntryBean) {
                        // 添加到列表
                        myMusicUtils.addFolderToPlaylist(3, ((FileEntryBean) tidalData).getDirectory());
                        getActivity().finish();
                    } else if (tidalData instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                        getFragmentManager().popBackStack();
                        // The id is read from mpdAlbumDetailBean even though the match was made on
                        // tidalData.
                        MainApplication.setQobuzAddPlaylistTrackIds(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId());
                        startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
                    } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                        qobuzAlbumDetailPresenter.getAlbumTrackInfo(
                                true,
                                ((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId());
                    } else if (tidalData instanceof QobuzArtistAlbumBean) {
                        if (mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                            getFragmentManager().popBackStack();
                            MainApplication.setQobuzAddPlaylistTrackIds(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getId() + "");
                            startActivity(new Intent(getActivity(), QobuzAddPlaylistFragment.class));
                        }
                    } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                        QobuzPlaylistDetailPresenter.itemsBeans.clear();
                        qobuzPlaylistDetailPresenter.getPlaylistDetailList(
                                true,
                                ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getId() + "",
                                0);
                    } else if (tidalData instanceof MpdDisplayBean) {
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
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                        List<MpdAlbumDetailBean> mpdAlbum = new ArrayList<>();
                        mpdAlbum.add(((MpdAlbumDetailBean) mpdAlbumDetailBean));
                        Intent intent = new Intent(getActivity(), AddDisplayActivity.class);
                        // AddDisplayActivity expects a Parcelable ArrayList under
                        // "mpdAlbumDetailBeans", even for a single track.
                        intent.putParcelableArrayListExtra("mpdAlbumDetailBeans", (ArrayList<? extends Parcelable>) mpdAlbum);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        getActivity().finish();
                    }
                } else if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanArray)) {
                    Intent intent = new Intent(getActivity(), AddDisplayActivity.class);
                    intent.putParcelableArrayListExtra("mpdAlbumDetailBeans", mpdAlbumDetailBeanArray);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    getActivity().finish();
                }

            }
        });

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
                        // Exceptions from a bad position or an unexpected item type are only
                        // logged, and the menu stays open.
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

                if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                    // 歌曲信息
                    startActivity(new Intent(getActivity(), TrackInfoActivity.class)
                            .putExtra("mpdAlbumDetailBean", (Parcelable) mpdAlbumDetailBean));
                    getActivity().finish();
                }
            }
        });

        // Every path finishes the menu, even when no branch matched and nothing was opened.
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
                        startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class)
                                .putExtra("title", ((TrackBean) tidalData).getTitle())
                                .putExtra("albumId", ((TrackBean) tidalData).getId())
                        );
                    }
                } else if (mpdAlbumDetailBean != null) {
                    // Mpd
                    if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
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
                        // Tidal artist ids are long; Qobuz artist ids are passed as String under
                        // QobuzConstants.ARTISTID.
                        long artistId = ((TidalTrack) tidalData).getArtist().getId();
                        startActivity(new Intent(getActivity(), TidalArtistDetailActivity.class)
                                .putExtra("title", artistName)
                                .putExtra("artistId", artistId));
                    } else if (tidalData instanceof TidalAlbum) {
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

        // Toggles the favorite state according to isFavorites, loaded in getFavoritesStatus. Tidal
        // calls need a stored Tidal login, because they read its user id.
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
                            tidalFavoritePresneter.removeFavoritesTrack(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalTrack) tidalData).getId());


                        } else if (tidalData instanceof TidalAlbum) {
                            tidalFavoritePresneter.removeFavoritesAlbum(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalAlbum) tidalData).getId());


                        } else if (tidalData instanceof TidalMyPlayList) {
                            tidalFavoritePresneter.removeFavoritesPlaylist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalMyPlayList) tidalData).getItem().getUuid());


                        } else if (tidalData instanceof TidalPlayList) {
                            tidalFavoritePresneter.removeFavoritesPlaylist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), ((TidalPlayList) tidalData).getUuid());


                        } else if (tidalData instanceof TrackBean) {
                            // "track" and "album" are the item kinds sent to the Qobuz favorites
                            // service.
                            qobuzFavoritePresneter.deleteQobuzFavorites(((TrackBean.TracksBean.ItemsBean) ((TrackBean) tidalData).getTracks().getItems().get(position)).getId(), "track", true);

                        } else if (tidalData instanceof QobuzArtistAlbumBean) {
                            if (mpdAlbumDetailBean instanceof QobuzArtistAlbumBean.TracksBean.ItemsBeanX) {
                                qobuzFavoritePresneter.deleteQobuzFavorites(((QobuzArtistAlbumBean.TracksBean.ItemsBeanX) mpdAlbumDetailBean).getId() + "", "track", true);
                            }
                        } else if (tidalData instanceof QobuzPlaylistBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((QobuzPlaylistBean.TracksBean.ItemsBean) ((QobuzPlaylistBean) tidalData).getTracks().getItems().get(position)).getId(), "track", true);
                        } else if (tidalData instanceof NewReleasesBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((NewReleasesBean.AlbumsBean.ItemsBean) tidalData).getId(), "album", true);
                        } else if (tidalData instanceof QobuzArtistAlbumBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((QobuzArtistAlbumBean.AlbumsBean.ItemsBean) tidalData).getId(), "album", true);
                        } else if (tidalData instanceof UserQobuzAlbumsBean.AlbumsBean.ItemsBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((UserQobuzAlbumsBean.AlbumsBean.ItemsBean) tidalData).getId(), "album", true);
                        } else if (tidalData instanceof QobuzPlaylistBean) {
                        } else if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                            qobuzPlaylistDetailPresenter.unsubscribePlayList(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId());
                        } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                            qobuzPlaylistDetailPresenter.unsubscribePlayList(true, ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getId() + "");
                        } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
//                              取消订阅
                            qobuzPlaylistDetailPresenter.unsubscribePlayList(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId());
                        } else if (tidalData instanceof MpdAlbumBean) {
                            // MPD album favorites are keyed by album and artist, so a detail bean
                            // with only those two fields is enough.
                            ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans = new ArrayList<>();
                            // This local variable shadows the mpdAlbumDetailBean field within this
                            // branch.
                            MpdAlbumDetailBean mpdAlbumDetailBean = new MpdAlbumDetailBean();
                            mpdAlbumDetailBean.setAlbum(((MpdAlbumBean) tidalData).getAlbum());
                            mpdAlbumDetailBean.setArtist(((MpdAlbumBean) tidalData).getAlbumArtist());
                            mpdAlbumDetailBeans.add(mpdAlbumDetailBean);
                            myMusicUtils.deleteAlbumFavorites(mpdAlbumDetailBeans);
                            getActivity().finish();
                        }
                    } else if (mpdAlbumDetailBean != null) {
                        if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                            qobuzFavoritePresneter.deleteQobuzFavorites(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId(), "track", true);
                        } else if (mpdAlbumDetailBean instanceof MpdAlbumDetailBean) {
                            myMusicUtils.deleteFavorites(((MpdAlbumDetailBean) mpdAlbumDetailBean));
                            getActivity().finish();
                        }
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
                            qobuzFavoritePresneter.setQobuzFavoritesAlbum(((TrackBean.TracksBean.ItemsBean) ((TrackBean) tidalData).getTracks().getItems().get(position)).getId(), "track");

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
                            qobuzPlaylistDetailPresenter.subscribePlayList(true, ((SceneBean.PlaylistsBean.ItemsBean) tidalData).getId());
                        } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
//                              订阅
                            qobuzPlaylistDetailPresenter.subscribePlayList(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId());
                        } else if (tidalData instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                            qobuzPlaylistDetailPresenter.subscribePlayList(true, ((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) tidalData).getId() + "");
                        } else if (tidalData instanceof MpdAlbumBean) {
                            ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans = new ArrayList<>();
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
                    }
                }
            }
        });

        // Rename happens in the screen that opened the menu. The menu closes first and posts an
        // EventBus key that the screen listens for.
        llResetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tidalData instanceof MpdDisplayBean) {
                    getActivity().finish();
                    if (type.equals("TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE")) {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_DETAIL_RESET_PLAYLIST_NAME");
                        EventBus.getDefault().post(event);
                    } else {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_RESET_PLAYLIST_NAME");
                        EventBus.getDefault().post(event);
                    }
                } else if (tidalData instanceof TidalPlayList) {
                    getActivity().finish();
                    // isTidalPlaylistMore records which screen opened the menu: "0", "1", or
                    // "2"/"3" for the detail screen. Any other value posts nothing.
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
                    if (MainApplication.isQobuzPlaylistMore.equals("0")) {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_QOBUZ_RESET_PLAYLIST_MORE_NAME");
                        EventBus.getDefault().post(event);
                    } else {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_QOBUZ_RESET_PLAYLIST_NAME");
                        EventBus.getDefault().post(event);
                    }
                } else {
                    getActivity().finish();
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_DETAIL_RESET_PLAYLIST_NAME");
                    EventBus.getDefault().post(event);
                }
            }
        });

        llDeleteDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tidalData instanceof MpdDisplayBean) {
                    // Deletes the MPD stored playlist through the shared command buffer; Tidal and
                    // Qobuz deletes go through their presenters.
                    MPDConnection.getInstance(getActivity()).commentList.clear();
                    MPDConnection.getInstance(getActivity()).commentList.add(
                            MPDCommands.MPD_COMMAND_REMOVE_DISPLAY(((MpdDisplayBean) tidalData).getPlaylist())
                    );
                    MPDConnection.getInstance(getActivity()).connectToServer();
                    getActivity().finish();
                } else if (tidalData instanceof TidalPlayList) {
                    tidalFavoritePresneter.deleteDisplay(true,
                            ((TidalPlayList) tidalData).getUuid());
                } else if (tidalData instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                    qobuzFavoritePresneter.deleteDisplay(true,
                            ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) tidalData).getId());
                }
            }
        });

        // Removes a track from a user-owned playlist only. The target ids come from static fields
        // set by the list screen before opening the menu. playlistType must be non-null here.
        llTrackRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tidalData instanceof TidalTrack) {
                    if (playlistType.equals("USER")) {
                        tidalFavoritePresneter.removeTrackDisplay(true, MainApplication.tidalPlaylistUUID, MainApplication.tidalPlaylistTrackUUID);
                    }
                } else if (tidalData instanceof QobuzPlaylistBean) {
                    if (playlistType.equals("USER")) {
                        qobuzFavoritePresneter.removeTrackDisplay(true, MainApplication.qobuzPlaylistUUID, MainApplication.qobuzlPlaylistTrackUUID);
                    }
                }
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

        // Opens the album description screen and passes both the id and the whole bean. The menu
        // is finished even when no type matches.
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
}
