/*
 * Loads one page of the logged-in user's favorite TIDAL tracks and passes the result to the view.
 * The constructor builds the API service and reads the user id once. trackDetail picks a sort
 * direction from the sort key, then requests 50 items at the caller's offset. On success and on
 * failure it closes the wait dialog before reporting to the view.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter;

import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyTrackResponse;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class UserTidalTrackPresenter extends BasePresenter<IBaseRequestView> {
    /**
     * Kept between calls: a sort key the switch does not list leaves the direction the previous
     * call set, starting from ASC.
     */
    private String ORDER_DIRECTION = "ASC";
    private final TidalApiService apiService;
    private final long userId;

    public UserTidalTrackPresenter(IBaseRequestView view) {
        super(view);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
        // Read only once; with no stored login info the id stays 0, and a later login is not seen
        // by this instance.
        userId = AppPreferences.getInstance().getTidalLoginInfo() != null ? AppPreferences.getInstance().getTidalLoginInfo().getUserId() : 0;
    }

    public void trackDetail(boolean isShowDialog, int offset, String order) {
        if(isShowDialog) {
            mView.showWaitDialog();
        }

        // A null order throws NullPointerException here. For example, "DATE" selects DESC and
        // "NAME" selects ASC.
        switch (order) {
            case "NAME", "ARTIST", "ALBUM" -> ORDER_DIRECTION = "ASC";
            case "DATE", "RELEASE_DATE" -> ORDER_DIRECTION = "DESC";
        }

        addSubscription(apiService.favoriteTracks(userId, 50,  offset, order, ORDER_DIRECTION), new DefaultSubscriber<TidalMyTrackResponse>() {
            @Override
            public void onSuccess(TidalMyTrackResponse response) {
                // Called even when isShowDialog was false.
                mView.dismissWaitDialog();
                mView.onRequestSuccess(response);
            }

            @Override
            public void onFailure(String code, String message) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, message);

            }
        });
    }
}
