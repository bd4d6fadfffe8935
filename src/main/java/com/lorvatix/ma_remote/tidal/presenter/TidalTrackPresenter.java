/*
 * Loads pages of Tidal tracks for one view and reports each result back to it. Each of the four
 * public methods may first show the view's wait dialog. It then subscribes, through the base
 * class's addSubscription, to one service call with a fixed limit of 50 and the caller's offset.
 * On either outcome it closes the dialog and passes the response, or the error code and message,
 * to the view. The methods differ only in the endpoint and the id they forward, and all of them
 * share the service created once in the constructor.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class TidalTrackPresenter extends BasePresenter<IBaseRequestView> {
    private final TidalApiService apiService;
    /**
     * Read once at construction, and 0 when no Tidal login info is saved, so a login made later
     * does not reach an existing presenter.
     */
    private final long userId;

    public TidalTrackPresenter(IBaseRequestView iBaseRequestView) {
        super(iBaseRequestView);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
        userId = AppPreferences.getInstance().getTidalLoginInfo() != null ? AppPreferences.getInstance().getTidalLoginInfo().getUserId() :0L;
    }

    public void risingNewTracks(int offset, boolean showLoading) {
        if (showLoading) {
            mView.showWaitDialog();
        }
        // The limit is fixed at 50 while offset comes from the caller, so the caller keeps its own
        // paging position.
        addSubscription(apiService.risingNewTracks(50,offset), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse response) {
                // Runs on both outcomes whatever showLoading was, so the view must accept
                // dismissing a dialog it never showed.
                mView.dismissWaitDialog();
                mView.onRequestSuccess(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, msg);
            }
        });
    }

    /**
     * Takes showLoading first, unlike risingNewTracks, and recommendId goes to the service ahead
     * of the limit and offset.
     */
    public void featuredTracks(boolean showLoading, int offset , String recommendId) {
        if (showLoading) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.featuredTracks(recommendId,50, offset), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse response) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, msg);
            }
        });
    }

    public void genresTracks(boolean showLoading, int offset , String recommendId) {
        if (showLoading) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.genresTracks(recommendId,50,offset), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse response) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, msg);
            }
        });
    }

    public void artistTracks(boolean showLoading, int offset , long artistId) {
        if (showLoading) {
            mView.showWaitDialog();
        }
        // artistId is passed as a long, unlike the String ids of featuredTracks and genresTracks.
        addSubscription(apiService.artistTracks(artistId,50,offset), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse response) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(response);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, msg);
            }
        });
    }
}
