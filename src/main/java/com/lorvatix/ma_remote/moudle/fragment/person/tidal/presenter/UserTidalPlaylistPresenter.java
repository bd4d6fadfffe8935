/*
 * Lists the user's playlists from two requests. Favourite playlists (up to 50) are loaded first,
 * then the user's own playlists with the same offset and sort direction. handleData reports only
 * once both responses are cached, so the view gets a single merged list per call, or an error if
 * either request fails.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter;

import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayListResponse;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyPlayListResponse;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserTidalPlaylistPresenter extends BasePresenter<IBaseRequestView> {

    private final TidalApiService apiService;
    private final long userId;
    /**
     * Nulled whenever favourites arrive, which makes handleData wait for the matching
     * user-playlist page.
     */
    private TidalPlayListResponse playListResponse;
    private TidalMyPlayListResponse myPlayListResponse;
    /**
     * Persists between calls; an unrecognised order key keeps the previous direction.
     */
    private String ORDER_DIRECTION = "ASC";

    public UserTidalPlaylistPresenter(IBaseRequestView mView) {
        super(mView);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);

        // Set to 0 when no TIDAL login is stored.
        userId = AppPreferences.getInstance().getTidalLoginInfo() != null ? AppPreferences.getInstance().getTidalLoginInfo().getUserId() : 0;
    }

    public void playlistDetail(boolean showDialog, int offset, String order) {
        if (showDialog) {
            mView.showWaitDialog();
        }
        // Only "DATE" selects "DESC"; name-like keys select "ASC".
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
        addSubscription(apiService.favoriteMyPlaylists(userId, 50, offset, order, ORDER_DIRECTION), new DefaultSubscriber<TidalMyPlayListResponse>() {
            @Override
            public void onSuccess(TidalMyPlayListResponse myPlayListResponse) {
                UserTidalPlaylistPresenter.this.myPlayListResponse = myPlayListResponse;
                // Clearing this stops handleData from pairing the new favourites with the
                // user-playlist page from a previous call.
                playListResponse = null;

                // Because the user playlists are null at this point, this call only dismisses the
                // dialog; the view gets no list yet.
                handleData();

                // ORDER_DIRECTION here is the field read when the callback runs, so a call made in
                // between could change it.
                playlistDetail(userId, 50, offset, order, ORDER_DIRECTION);
            }

            @Override
            public void onFailure(String code, String messages) {
                // When favourites fail, the user-playlist request is never sent.
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, messages);
            }

        });
    }

    private void playlistDetail(long userId, int limit, int offset, String order, String ORDER_DIRECTION) {
        addSubscription(apiService.userPlaylists(userId, limit, offset, order, ORDER_DIRECTION), new DefaultSubscriber<TidalPlayListResponse>() {
            @Override
            public void onSuccess(TidalPlayListResponse tidalPlayListResponse) {
                playListResponse = tidalPlayListResponse;
                handleData();
            }

            @Override
            public void onFailure(String code, String messages) {
                // Still waiting on the null user playlists, so handleData only dismisses the
                // dialog before the error is reported.
                handleData();
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, messages);
            }
        });
    }

    private void handleData() {
        List<TidalGenresSecondItem> myCreatedPlays = new ArrayList<>();
        // Both responses must be cached. If both lists are empty, an empty list is still delivered
        // as success.
        if (playListResponse != null && myPlayListResponse != null) {
            /*
             * 将Tidal用户播放列表和个人保存的播放列表放到一起
             */
            if (!CollectionUtil.isEmpty(playListResponse.getItems())) {
                // User playlists always come before favourite playlists in the merged list.
                myCreatedPlays.add(new TidalGenresSecondItem(Collections.singletonList(playListResponse.getItems()), "playlist"));
            }
            if (!CollectionUtil.isEmpty(myPlayListResponse.getItems())) {
                myCreatedPlays.add(new TidalGenresSecondItem(Collections.singletonList(myPlayListResponse.getItems()), "tidalplaylist"));
            }

            mView.onRequestSuccess(myCreatedPlays);
        }
        // Runs whether or not data was delivered, so every handleData call closes the dialog.
        mView.dismissWaitDialog();
    }

}
