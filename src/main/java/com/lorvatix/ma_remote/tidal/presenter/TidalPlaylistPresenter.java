/*
 * Loads pages of Tidal playlists by genre, featured group, master list, mood or the signed-in
 * user's own list, and creates playlists and adds tracks to them, reporting to an IPlayListView.
 * Each list request asks for 50 playlists at the caller's offset and passes the response to
 * getPlaylistSuccess unchanged, so the caller tracks the offsets. The user id is read once at
 * construction and is used both for the user's playlists and for playlist creation. An optional
 * ITidalOperationView, set through setOperationView, receives the uuid of each newly created
 * playlist.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.base.ResponseEmpty;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayListResponse;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IPlayListView;
import com.lorvatix.ma_remote.tidal.view.ITidalOperationView;

public class TidalPlaylistPresenter extends BasePresenter<IPlayListView> {
    private final TidalApiService apiService;
    /**
     * Read from the stored Tidal login at construction and 0 when no login info is stored; it is
     * not re-read if the login changes later.
     */
    private final long userId;
    /**
     * May stay null; createPlaylist checks it before use.
     */
    private ITidalOperationView iTidalOperationView;
    /**
     * Sort direction for user playlists; a sort name that matches no case keeps the previous
     * value.
     */
    private String ORDER_DIRECTION = "ASC";

    public TidalPlaylistPresenter(IPlayListView view) {
        super(view);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
        userId = AppPreferences.getInstance().getTidalLoginInfo() != null ? AppPreferences.getInstance().getTidalLoginInfo().getUserId() : 0L;
    }

    public void setOperationView(ITidalOperationView iTidalOperationView) {
        this.iTidalOperationView = iTidalOperationView;
    }

    /**
     * Every list loader follows the same shape: on success it dismisses the dialog and delivers
     * the response, and on failure it dismisses the dialog and passes the code and message to
     * requestFailed.
     */
    public void genresPlaylist(boolean isDialog, String genreId, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.genresPlaylist(genreId, 50, offset), new DefaultSubscriber<TidalPlayListResponse>() {
            @Override
            public void onSuccess(TidalPlayListResponse tidalPlayListResponse) {
                mView.dismissWaitDialog();
                mView.getPlaylistSuccess(tidalPlayListResponse);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }

    public void featuredPlaylists(boolean isDialog, String groupId, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.featuredPlaylists(groupId, 50, offset), new DefaultSubscriber<TidalPlayListResponse>() {
            @Override
            public void onSuccess(TidalPlayListResponse tidalPlayListResponse) {
                mView.dismissWaitDialog();
                mView.getPlaylistSuccess(tidalPlayListResponse);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }

    public void masterPlaylist(boolean isDialog, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.masterPlaylist(50, offset), new DefaultSubscriber<TidalPlayListResponse>() {
            @Override
            public void onSuccess(TidalPlayListResponse tidalPlayListResponse) {
                mView.dismissWaitDialog();
                mView.getPlaylistSuccess(tidalPlayListResponse);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }

    public void moodsPlaylist(boolean isDialog, String moodsId, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.moodsPlaylist(moodsId, 50, offset), new DefaultSubscriber<TidalPlayListResponse>() {
            @Override
            public void onSuccess(TidalPlayListResponse tidalPlayListResponse) {
                mView.dismissWaitDialog();
                mView.getPlaylistSuccess(tidalPlayListResponse);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }

    public void getUserPlaylistInfo(boolean isDialog, int offset, String ORDER_NAME) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        // There is no INDEX case here, unlike the detail presenter, so INDEX and unknown names
        // keep the prior direction.
        switch (ORDER_NAME) {
            case "DATE":
                ORDER_DIRECTION = "DESC";
                break;
            case "NAME":
            case "ALBUM":
            case "ARTIST":
                ORDER_DIRECTION = "ASC";
                break;
        }
        addSubscription(apiService.userPlaylists(userId, 50, offset, ORDER_NAME, ORDER_DIRECTION), new DefaultSubscriber<TidalPlayListResponse>() {
            @Override
            public void onSuccess(TidalPlayListResponse tidalPlayListResponse) {
                mView.dismissWaitDialog();
                mView.getPlaylistSuccess(tidalPlayListResponse);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }

    /**
     * Looks up the playlist uuid and adds the track ids at position 0 only if the lookup succeeds;
     * the returned playlist is not read. The add runs with isDialog false, so no second dialog
     * opens, and the add's own callbacks dismiss the dialog shown here.
     */
    public void playlistInfo(boolean isDialog, String uuid, String ids) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.playlistInfo(uuid),
                new DefaultSubscriber<TidalPlayList>() {
                    @Override
                    public void onSuccess(TidalPlayList response) {
                        addTracksToPlaylist(false, uuid, ids, 0);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * uuid, ids and position are passed to the service as given; success triggers
     * addToPlayListSuccess and failure triggers requestFailed.
     */
    public void addTracksToPlaylist(boolean isDialog, String uuid, String ids, int position) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.addTracksToPlaylist(uuid, ids, position),
                new DefaultSubscriber<ResponseEmpty>() {
                    @Override
                    public void onSuccess(ResponseEmpty response) {
                        mView.dismissWaitDialog();
                        mView.addToPlayListSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }

    /**
     * Creates a playlist called name for userId. On success the uuid of the new playlist goes to
     * the operation view if one is set; on failure the dialog is only dismissed.
     */
    public void createPlaylist(boolean isDialog, String name) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.createPlaylist(userId, name, ""),
                new DefaultSubscriber<TidalPlayList>() {
                    @Override
                    public void onSuccess(TidalPlayList playList) {
                        if (iTidalOperationView != null) {
                            iTidalOperationView.addInfoToPlayList(playList.getUuid());
                        }
                        mView.dismissWaitDialog();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                    }
                });
    }
}
