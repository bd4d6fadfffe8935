/*
 * Sends a user's Tidal favorite and playlist edits and passes each outcome to the favorites view.
 * Every method follows one shape: show the wait dialog (optional in three methods), subscribe one
 * API call, then dismiss the dialog on either outcome. Adds report true and removes report false
 * through setTidalFavoritesData, so the view learns the new favorite state but not which item
 * changed. Only deleteDisplay and removeTrackDisplay forward failures through requestFailed. The
 * favorite add and remove methods only hide the dialog when a call fails.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.base.ResponseEmpty;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;

public class TidalFavoritePresneter extends BasePresenter<ITidalFavoritesView> {

    private final TidalApiService apiService;
    private final Context mContext;

    public TidalFavoritePresneter(Context context, ITidalFavoritesView mView) {
        super(mView);
        mContext = context;
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    /**
     * Fetches the ids of the user's favorites. Dismissal is tied to the same flag as showing the
     * dialog, and on failure the view gets no callback.
     */
    public void getFavoritesId(final boolean isShowWaitDialog, long userId) {
        if (isShowWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.userFavoriteIds(userId), new DefaultSubscriber<TidalFavoriteIds>() {
            @Override
            public void onSuccess(TidalFavoriteIds tidalFavoriteIds) {
                mView.getTidalFavorites(tidalFavoriteIds);
                if (isShowWaitDialog) {
                    mView.dismissWaitDialog();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (isShowWaitDialog) {
                    mView.dismissWaitDialog();
                }
            }
        });
    }

    /**
     * The item id is converted to a String for this endpoint, while addFavoritesTrack passes its
     * Long unchanged.
     */
    public void addFavoritesAlbum(Long userId, long itemId) {
        mView.showWaitDialog();
        addSubscription(apiService.addFavoriteAlbums(userId, String.valueOf(itemId)), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                // Here the view is updated before the dialog is dismissed, the reverse of the
                // other add and remove methods. The true flag marks the item as now a favorite.
                mView.setTidalFavoritesData(true);
                mView.dismissWaitDialog();
            }

            // Failure only hides the dialog: setTidalFavoritesData is not called and no error
            // reaches the view.
            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
            }
        });
    }

    /**
     * Unlike the album and artist variants, both ids are passed as boxed Longs without conversion.
     */
    public void addFavoritesTrack(Long userId, Long itemId) {
        mView.showWaitDialog();
        addSubscription(apiService.addFavoriteTracks(userId, itemId), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.setTidalFavoritesData(true);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
            }
        });
    }

    /**
     * Same flow as addFavoritesAlbum, with the id turned into a String for the artists endpoint.
     */
    public void addFavoritesArtist(Long userId, long itemId) {
        mView.showWaitDialog();
        addSubscription(apiService.addFavoriteArtists(userId, String.valueOf(itemId)), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.setTidalFavoritesData(true);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
            }
        });
    }

    /**
     * Playlist ids are already Strings, so they are passed unchanged.
     */
    public void addFavoritesPlaylist(Long userId, String itemId) {
        mView.showWaitDialog();
        addSubscription(apiService.addFavoritePlaylists(userId, itemId), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.setTidalFavoritesData(true);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
            }
        });
    }

    /**
     * Mirrors addFavoritesAlbum but reports false to the view. Here the id goes out as a long.
     */
    public void removeFavoritesAlbum(Long userId, long itemId) {
        mView.showWaitDialog();
        addSubscription(apiService.removeFavoriteAlbums(userId, itemId), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.setTidalFavoritesData(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
            }
        });
    }

    /**
     * Unlike the other remove methods with numeric ids, this one converts the track id to a String
     * before sending it.
     */
    public void removeFavoritesTrack(Long userId, long itemId) {
        mView.showWaitDialog();
        addSubscription(apiService.removeFavoriteTracks(userId, String.valueOf(itemId)), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.setTidalFavoritesData(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
            }
        });
    }

    public void removeFavoritesArtist(Long userId, long itemId) {
        mView.showWaitDialog();
        addSubscription(apiService.removeFavoriteArtists(userId, itemId), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.setTidalFavoritesData(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
            }
        });
    }

    public void removeFavoritesPlaylist(Long userId, String itemId) {
        mView.showWaitDialog();
        addSubscription(apiService.removeFavoritePlaylists(userId, itemId), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.setTidalFavoritesData(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
            }
        });
    }

    /**
     * Deletes a whole playlist by uuid and reports success through deleteSuccess or failure
     * through requestFailed. The dialog is dismissed in both outcomes even when isShowWaitDialog
     * was false.
     */
    public void deleteDisplay(boolean isShowWaitDialog, String uuid) {
        if (isShowWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.deletePlaylists(uuid), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.deleteSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }

    /**
     * Removes one track from the playlist with the given uuid and reports through removeSuccess or
     * requestFailed. Dismissal does not depend on the show flag.
     */
    public void removeTrackDisplay(boolean isShowWaitDialog, String uuid, String trackId) {
        if (isShowWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.removeFromPlaylist(uuid, trackId), new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty responseEmpty) {
                mView.dismissWaitDialog();
                mView.removeSuccess();
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }



}
