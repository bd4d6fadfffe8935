/*
 * Builds the user's Qobuz favorites home screen by firing four requests at once, for tracks,
 * albums, artists and playlists, and merging their results into one sectioned list for the view.
 * The four callbacks share finishedRequestTimes and the four bean fields. Each callback stores its
 * bean on success, bumps the counter on success or failure, and calls handleData, which emits the
 * list only when the counter reaches four. resetName is a separate request that renames a playlist
 * and reports to the same view.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzTracksBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.view.IUserHomeQobuzView;
import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.ResponseEmpty;
import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserQobuzFavoritesPresenter extends BasePresenter<IUserHomeQobuzView> {

    private final Context mContext;
    private final QobuzApiService apiService;
    /**
     * Latest response of each favorites request. A failed request leaves the field at its previous
     * value, which starts as null, and handleData skips a null bean.
     */
    private UserQobuzAlbumsBean userQobuzAlbumsBean;
    private UserQobuzTracksBean userQobuzTracksBean;
    private UserQobuzArtistsBean userQobuzArtistsBean;
    private UserQobuzPlayListBean userQobuzPlayListBean;


    /**
     * Sort direction and sort key sent with the playlist request inside favoritesRequest.
     */
    private final String desc = "asc";
    private final String qobuzSort = "position";
    /**
     * Counts how many of the four requests have returned, whether they succeeded or not;
     * handleData builds the list only when it equals 4.
     */
    private int finishedRequestTimes = 0;

    public UserQobuzFavoritesPresenter(Context context, IUserHomeQobuzView view) {
        super(view);
        mContext = context;
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * Resets the counter before starting the requests, so the four new responses count from zero.
     * The offset goes to the tracks, albums and artists requests, while the playlist request
     * always starts at 0.
     */
    public void favoritesRequest(boolean isShowDialog,int offset) {
        finishedRequestTimes = 0;
        if (isShowDialog)
            mView.showWaitDialog();
        trackDetail(offset);
        albumDetail(offset);
        artistDetail(offset);
        getFavoritesPlaylist(qobuzSort, desc);
    }

    /**
     * Requests at most 3 favorite tracks for the preview section.
     */
    private void trackDetail(int offset) {
        addSubscription(apiService.getFavoritesTrack("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(),
                "tracks", 3, offset), new DefaultSubscriber<UserQobuzTracksBean>() {
            @Override
            public void onSuccess(UserQobuzTracksBean tracksBean) {
                userQobuzTracksBean = tracksBean;
                finishedRequestTimes += 1;
                handleData();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure still counts as a finished request, so the list can be built from the
                // other responses. The failed section is then left out, or it is built from a bean
                // kept from an earlier call.
                finishedRequestTimes += 1;
                handleData();
            }
        });
    }

    /**
     * The album preview is capped at 5, as are the artist and playlist previews.
     */
    private void albumDetail(int offset) {
        addSubscription(apiService.getFavoritesAlbum("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(),
                "albums", 5, offset), new DefaultSubscriber<UserQobuzAlbumsBean>() {
            @Override
            public void onSuccess(UserQobuzAlbumsBean albumsBean) {
                userQobuzAlbumsBean = albumsBean;
                finishedRequestTimes += 1;
                handleData();
            }

            @Override
            public void onFailure(String code, String msg) {
                finishedRequestTimes += 1;
                handleData();
            }
        });
    }

    private void artistDetail(int offset) {
        addSubscription(apiService.getFavoritesArtist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(),
                "artists", 5, offset), new DefaultSubscriber<UserQobuzArtistsBean>() {
            @Override
            public void onSuccess(UserQobuzArtistsBean artistsBean) {
                userQobuzArtistsBean = artistsBean;
                finishedRequestTimes += 1;
                handleData();
            }

            @Override
            public void onFailure(String code, String msg) {
                finishedRequestTimes += 1;
                handleData();
            }
        });
    }

    /**
     * Playlists are sorted by the given key and direction, with a limit of 5 and an offset of 0.
     */
    private void getFavoritesPlaylist( String sort, String desc) {
        addSubscription(apiService.getFavoritesPlaylist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(),
                sort, desc, 5, 0), new DefaultSubscriber<UserQobuzPlayListBean>() {
            @Override
            public void onSuccess(UserQobuzPlayListBean playListBean) {
                userQobuzPlayListBean = playListBean;
                finishedRequestTimes += 1;
                handleData();
            }

            @Override
            public void onFailure(String code, String msg) {
                finishedRequestTimes += 1;
                handleData();
            }
        });
    }

    /**
     * Calls made before the fourth response build nothing and only dismiss the wait dialog.
     */
    private void handleData() {
        List<QobuzGenresSecondItem> list = new ArrayList<>();
        // build the sections only once all four requests have returned
        if (4 == finishedRequestTimes) {
            // Each non-empty section adds two entries. The first is a title item with the
            // localized heading and the server's total count. The second is one item whose single
            // list element is the whole items list, tagged with the section type. With tracks and
            // albums non-empty and the others empty, the view gets four entries: track title,
            // tracks, album title, albums.
            if (userQobuzTracksBean != null && !CollectionUtil.isEmpty(userQobuzTracksBean.getTracks().getItems())) {
                list.add(new QobuzGenresSecondItem(mContext.getString(R.string.public_favorite_track), "title", userQobuzTracksBean.getTracks().getTotal()));
                list.add(new QobuzGenresSecondItem(Collections.singletonList(userQobuzTracksBean.getTracks().getItems()), "tracks"));
            }
            if (userQobuzAlbumsBean != null && !CollectionUtil.isEmpty(userQobuzAlbumsBean.getAlbums().getItems())) {
                list.add(new QobuzGenresSecondItem(mContext.getString(R.string.public_favorite_album), "title", userQobuzAlbumsBean.getAlbums().getTotal()));
                list.add(new QobuzGenresSecondItem(Collections.singletonList(userQobuzAlbumsBean.getAlbums().getItems()), "albums"));
            }
            if (userQobuzArtistsBean != null && !CollectionUtil.isEmpty(userQobuzArtistsBean.getArtists().getItems())) {
                list.add(new QobuzGenresSecondItem(mContext.getString(R.string.public_favorite_artist), "title", userQobuzArtistsBean.getArtists().getTotal()));
                list.add(new QobuzGenresSecondItem(Collections.singletonList(userQobuzArtistsBean.getArtists().getItems()), "artist"));
            }
            if (userQobuzPlayListBean != null && !CollectionUtil.isEmpty(userQobuzPlayListBean.getPlaylists().getItems())) {
                list.add(new QobuzGenresSecondItem(mContext.getString(R.string.library_segment_playlists), "title", userQobuzPlayListBean.getPlaylists().getTotal()));
                list.add(new QobuzGenresSecondItem(Collections.singletonList(userQobuzPlayListBean.getPlaylists().getItems()), "playlist"));
            }
            // Runs once all four requests are in, and the list is empty when every section is
            // empty or failed.
            mView.getFeaturesSuccess(list);
        }
        mView.dismissWaitDialog();
    }

    /**
     * Renames the playlist playlistId to name. The response body is empty, so success only
     * triggers resetNameSuccess, and any failure maps to requestFailed without the code or
     * message.
     */
    public void resetName(boolean isShowDialog,String playlistId,String name) {
        if (isShowDialog)
            mView.showWaitDialog();
        addSubscription(apiService.resetNamePlaylist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(),playlistId, name), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.resetNameSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed();
            }
        });
    }
}
