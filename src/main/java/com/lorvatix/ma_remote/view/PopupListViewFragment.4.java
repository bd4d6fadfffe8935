package com.lorvatix.ma_remote.view;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.dbmanage.FavoritesAlbumManage;
import com.lorvatix.ma_remote.dbmanage.FavoritesTrackManage;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzStatus;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzAddPlaylistFragment;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzFavoritePresneter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzPlaylistDetailPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistDetaiView;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.view.INewView;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Popup of actions on one item from Tidal, Qobuz, vTuner or the local MPD library; implements
 * several presenter view interfaces so each presenter can report back here, and most results close
 * the hosting activity.
 */
public class PopupListViewFragment extends BaseFragment implements INewView, IPlaylistDetaiView, IAlbumDetailView, IFavoritesView, ITidalFavoritesView, ITidalAlbumDetailView, IPlaylistDetailView {

    private Object mpdAlbumDetailBean;
    private QobuzOperationPresenter qobuzOperationPresenter;
    private int albumPosition;
    private final List<QobuzPlayTrack> qobuzPlayTrack = new ArrayList<>();
    private QobuzFavoritePresneter qobuzFavoritePresneter;
    private boolean isFavorites = false;

    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;
    @BindView(R.id.tv_favorites)
    TextView tvFavorites;

    private TidalFavoritePresneter tidalFavoritePresneter;
    private Object tidalData;

    private QobuzPlaylistDetailPresenter qobuzPlaylistDetailPresenter;

    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanArray;


    public void getFavoritesStatus(Object data, boolean isShowToast) {
        if (data != null && mpdAlbumDetailBean == null) {
            if (data instanceof TidalTrack || data instanceof TidalAlbum || data instanceof TidalMyPlayList || data instanceof TidalPlayList) {
                // Tidal state is not read from the item itself: the full favorite id set is
                // fetched for the logged-in user and the view is updated later in
                // getTidalFavorites.
                tidalFavoritePresneter.getFavoritesId(true, AppPreferences.getInstance().getTidalLoginInfo().getUserId());
            } else if (data instanceof TrackBean) {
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
                qobuzPlaylistDetailPresenter.getPlaylistSubscribers(true, ((SceneBean.PlaylistsBean.ItemsBean) data).getId(), 0);
            } else if (data instanceof UserQobuzPlayListBean.PlaylistsBean.ItemsBean) {
                qobuzPlaylistDetailPresenter.getPlaylistSubscribers(true, ((UserQobuzPlayListBean.PlaylistsBean.ItemsBean) data).getId(), 0);
            } else if (data instanceof QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) {
                qobuzPlaylistDetailPresenter.getPlaylistSubscribers(true, String.valueOf(((QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean) data).getId()), 0);
            } else if (data instanceof VtunerData) {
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

        // A single track in mpdAlbumDetailBean takes precedence: when it is set, the first block
        // is skipped and only track favorite state is queried or read here.
        if (mpdAlbumDetailBean != null) {
            if (mpdAlbumDetailBean instanceof QobuzPlaylistBean.TracksBean.ItemsBean) {
                qobuzFavoritePresneter.getQobuzIsFavorites(((QobuzPlaylistBean.TracksBean.ItemsBean) mpdAlbumDetailBean).getId(), "track", false, isShowToast);
            } else if (mpdAlbumDetailBean instanceof TrackBean.TracksBean.ItemsBean) {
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

        // Runs independently of the two blocks above, so when the array is non-empty its album
        // lookup overwrites any heart state set earlier in this call; only the first element's
        // album name is used.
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
        SetQobuzplayTrack(data);
        // qobuzPlayTrack must be rebuilt first by SetQobuzplayTrack, since the presenter reads the
        // shared list.
        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, false, albumPosition, false);
        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void getAlbumTracksForPlay(TrackBean data, boolean isRandom) {
        SetQobuzplayTrack(data);
        // Enqueueing with play is delayed 500 ms on a Handler created on the calling thread, while
        // the activity is finished right away; the runnable still holds this fragment and the
        // presenter after finish.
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
     * Replaces the shared list contents rather than appending, so repeated callbacks never
     * duplicate tracks. Album title, artist and large cover come from the album and are copied
     * onto every track.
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
        dismissWaitDialog();
        if (qobuzStatus != null) {
            // Status is matched by substring, so any status text containing "true" counts as
            // favorited.
            if (qobuzStatus.getStatus().indexOf("true") != -1) {
                isFavorites = true;
                ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                tvFavorites.setText(R.string.public_deleteFavorite);
                // isShow is true only after a user toggle, so the initial status check updates the
                // icon without a toast.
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
        // Caches the fetched ids application-wide before redrawing, because setFavoriteView reads
        // them from MainApplication rather than from the argument.
        MainApplication.setTidalFavoriteIds(tidalFavorites);
        setFavoriteView(tidalData);
    }

    /**
     * Tidal types are checked by id against the cached favorite ids; tracks and albums use their
     * numeric id as a string, playlists use their uuid. Any other type leaves the view unchanged.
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
        if (isSuccess) {
            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
        } else {
            new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        }
        // Other screens listening on EventBus refresh their Tidal favorites from this event; the
        // playlist-specific event is also sent only when the item was one of the user's own
        // playlists.
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        EventBus.getDefault().post(event);

        if (tidalData instanceof TidalMyPlayList) {
            DevicesMessageEvent event2 = new DevicesMessageEvent("KEY_FAVORITES_TIDAL_DELETE_PLAYLIST_MORE");
            EventBus.getDefault().post(event2);
        }

        // The activity is finished only if it exists and is not already finishing, so a late
        // callback does not finish it twice.
        if (ObjectUtils.isNotEmpty(getActivity()) && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }
}
