/*
 * Builds the user's favourites summary from a chain of requests. Tracks (3) come first, then
 * albums (5), then artists (5), and after artists succeed, user playlists and favourite playlists
 * (5 each) are fetched in parallel. A failed step ends the chain there. Every callback, success or
 * failure, calls handleData. handleData rebuilds the whole section list from whatever responses
 * are cached and pushes it to the view, so the view receives a growing list several times per
 * request. A track failure whose message mentions an authorization problem starts a token refresh.
 * The class also renames a playlist.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter;

import android.content.Context;
import android.util.Log;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.view.IUserHomeTidalView;
import com.lorvatix.ma_remote.tidal.base.ResponseEmpty;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayListResponse;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyAlbumResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyArtistResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyPlayListResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyTrackResponse;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.TidalTokenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserTidalFavoritesPresenter extends BasePresenter<IUserHomeTidalView> {

    private final Context mContext;
    private final TidalApiService apiService;
    private final long userId;

    private int finishedRequestTimes = 0;
    /**
     * These cached responses are never cleared by favoritesRequest. If a later chain fails
     * partway, sections from an earlier successful chain still appear in handleData's output.
     */
    private TidalMyTrackResponse trackResponse;
    private TidalMyAlbumResponse albumResponse;
    private TidalMyArtistResponse artistResponse;
    private TidalPlayListResponse playListResponse;
    private TidalMyPlayListResponse myPlayListResponse;

    /**
     * Shared by every step of the chain; each success callback passes the field, not its own
     * parameter, on to the next request.
     */
    private String ORDER_DIRECTION = "ASC";

    public UserTidalFavoritesPresenter(Context mContext, IUserHomeTidalView mView) {
        super(mView);
        this.mContext = mContext;
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);

        // Set to 0 when no TIDAL login is stored, and read only here.
        userId = AppPreferences.getInstance().getTidalLoginInfo() != null ? AppPreferences.getInstance().getTidalLoginInfo().getUserId() : 0;
    }

    /**
     * Entry point of the chain. Only the track request starts here; every later request is started
     * from the success callback before it.
     */
    public void favoritesRequest(boolean isDialog, int offset, String order){
        finishedRequestTimes = 0;
        if(isDialog){
            mView.showWaitDialog();
        }
        // Only "DATE" sorts descending. An unknown key keeps whatever direction the previous call
        // set.
        switch (order) {
            case "ARTIST":
            case "ALBUM":
            case "NAME":
                ORDER_DIRECTION = "ASC";
                break;
            case "DATE":
                ORDER_DIRECTION = "DESC";
                break;
            default:
                break;
        }
        trackDetail(userId,offset,order,ORDER_DIRECTION);
    }



    private void trackDetail(long userId, int offset, String order, String ORDER_DIRECTION) {
        // Only three tracks are fetched for the summary, against five for the other sections.
        addSubscription(apiService.favoriteTracks(userId, 3, offset, order, ORDER_DIRECTION), new DefaultSubscriber<TidalMyTrackResponse>() {
            @Override
            public void onSuccess(TidalMyTrackResponse trackResponse) {
                UserTidalFavoritesPresenter.this.trackResponse = trackResponse;
                // Starts the next request before handleData runs, so the track section appears
                // while albums are still loading.
                albumDetail(userId,offset,order,UserTidalFavoritesPresenter.this.ORDER_DIRECTION);
                handleData();
            }

            @Override
            public void onFailure(String code, String messages) {
                // Called even on failure so the wait dialog closes and the view still gets any
                // cached sections; the album step never starts.
                handleData();
                // The check is a case-insensitive substring match on the message text; for
                // example, "Unauthorized" or "invalid token" both trigger a refresh.
                if(messages.toLowerCase().contains("unauthorized")||messages.toLowerCase().contains("token")){
                    Log.e("requestLoginInfo", "token失效");
                    TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
                    if (tidalLoginInfo!=null){
                        // Copies the stored refresh token into the shared field before refreshing.
                        // With no stored login, whatever value that field already held is used.
                        MainApplication.tidalRefreshToken = tidalLoginInfo.getRefresh_token();
                    }
                    TidalTokenUtils.refreshToken(mContext,MainApplication.tidalRefreshToken);
                }

            }
        });
    }

    private void albumDetail(long userId, int offset, String order, String ORDER_DIRECTION) {
        // Five albums, the same count as the artist and playlist sections.
        addSubscription(apiService.favoriteAlbums(userId, 5, offset, order, ORDER_DIRECTION), new DefaultSubscriber<TidalMyAlbumResponse>() {
            @Override
            public void onSuccess(TidalMyAlbumResponse albumResponse) {
                UserTidalFavoritesPresenter.this.albumResponse = albumResponse;
                artistDetail(userId,offset,order,UserTidalFavoritesPresenter.this.ORDER_DIRECTION);
                handleData();
            }

            @Override
            public void onFailure(String code, String messages) {
                handleData();
            }

        });
    }

    private void artistDetail(long userId, int offset, String order, String ORDER_DIRECTION) {
        addSubscription(apiService.favoriteArtists(userId, 5, offset, order, ORDER_DIRECTION), new DefaultSubscriber<TidalMyArtistResponse>() {
            @Override
            public void onSuccess(TidalMyArtistResponse artistResponse) {
                UserTidalFavoritesPresenter.this.artistResponse = artistResponse;
                // Both playlist requests start together, so their responses can arrive in either
                // order and handleData may run with only one of them cached.
                playlistDetail(userId,offset, order, UserTidalFavoritesPresenter.this.ORDER_DIRECTION);
                myPlaylistDetail(userId,offset,order,UserTidalFavoritesPresenter.this.ORDER_DIRECTION);
                // Publishes the artist section at once, before the playlist requests complete.
                handleData();
            }

            @Override
            public void onFailure(String code, String messages) {
                handleData();
            }

        });
    }

    private void myPlaylistDetail(long userId, int offset, String order, String ORDER_DIRECTION) {
        addSubscription(apiService.favoriteMyPlaylists(userId, 5, offset, order, ORDER_DIRECTION), new DefaultSubscriber<TidalMyPlayListResponse>() {
            @Override
            public void onSuccess(TidalMyPlayListResponse myPlayListResponse) {
                UserTidalFavoritesPresenter.this.myPlayListResponse = myPlayListResponse;
                handleData();
            }

            @Override
            public void onFailure(String code, String messages) {
                handleData();
            }

        });
    }

    private void playlistDetail(long userId, int offset, String order,String orderDirection) {
        addSubscription(apiService.userPlaylists(userId, 5, offset, order,orderDirection), new DefaultSubscriber<TidalPlayListResponse>() {
            @Override
            public void onSuccess(TidalPlayListResponse tidalPlayListResponse) {
                playListResponse = tidalPlayListResponse;
                handleData();
            }

            @Override
            public void onFailure(String code, String messages) {
                handleData();
            }
        });
    }

    /**
     * The sections always come out in this order: tracks, albums, artists, playlist header, user
     * playlists, favourite playlists. Each section is a "title" item carrying the total count,
     * followed by one item that wraps the whole page list via singletonList.
     */
    private void handleData(){
        List<TidalGenresSecondItem> items = new ArrayList<>();
        if (trackResponse != null && !CollectionUtil.isEmpty(trackResponse.getItems())) {
            items.add(new TidalGenresSecondItem(mContext.getString(R.string.public_favorite_track),"title",trackResponse.getTotalNumberOfItems()));
            items.add(new TidalGenresSecondItem(Collections.singletonList(trackResponse.getItems()), "tracks"));
        }
        if (albumResponse != null && !CollectionUtil.isEmpty(albumResponse.getItems())) {
            items.add(new TidalGenresSecondItem(mContext.getString(R.string.public_favorite_album),"title",albumResponse.getTotalNumberOfItems()));
            items.add(new TidalGenresSecondItem(Collections.singletonList(albumResponse.getItems()), "albums"));
        }
        if (artistResponse != null && !CollectionUtil.isEmpty(artistResponse.getItems())) {
            items.add(new TidalGenresSecondItem(mContext.getString(R.string.public_favorite_artist),"title",artistResponse.getTotalNumberOfItems()));
            items.add(new TidalGenresSecondItem(Collections.singletonList(artistResponse.getItems()), "artist"));
        }
        // The shared playlist header needs both responses cached and at least one non-empty. Its
        // count is the sum of both totals, e.g. 12 user playlists plus 3 favourites gives 15.
        if (playListResponse != null && myPlayListResponse != null&&(!CollectionUtil.isEmpty(myPlayListResponse.getItems())||!CollectionUtil.isEmpty(playListResponse.getItems()))) {
            int playlistCount = playListResponse.getTotalNumberOfItems() + myPlayListResponse.getTotalNumberOfItems();
            items.add(new TidalGenresSecondItem(mContext.getString(R.string.library_segment_playlists),"title",playlistCount));
        }
        // Added without checking for the other response, so these rows can show before the header
        // appears, while the other playlist request is still pending.
        if (playListResponse != null && !CollectionUtil.isEmpty(playListResponse.getItems())) {
            items.add(new TidalGenresSecondItem(Collections.singletonList(playListResponse.getItems()), "playlist"));
        }
        if (myPlayListResponse != null && !CollectionUtil.isEmpty(myPlayListResponse.getItems())) {
            items.add(new TidalGenresSecondItem(Collections.singletonList(myPlayListResponse.getItems()), "tidalplaylist"));
        }
        // Runs on every callback, so the view is updated and the dialog dismissed once per
        // finished request.
        mView.getFeaturesSuccess(items);
        mView.dismissWaitDialog();
    }

    public void resetName(boolean isDialog, String playlistId, String newName) {
        if(isDialog){
            mView.showWaitDialog();
        }
        // The playlist is renamed with an empty string as the third argument. The view's failure
        // callback receives neither code nor message.
        addSubscription(apiService.updatePlaylist(playlistId, newName, ""), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.resetNameSuccess();
            }

            @Override
            public void onFailure(String code, String messages) {
                mView.dismissWaitDialog();
                mView.requestFailed();
            }

        });
    }
}
