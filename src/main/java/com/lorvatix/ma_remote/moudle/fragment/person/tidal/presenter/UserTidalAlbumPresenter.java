/*
 * Fetches one page of up to 50 favourite albums for the logged-in user, sorted by the given order
 * key. The sort direction is derived from that key and kept in a field between calls. The
 * response, or the error code and message, goes to the view, and the wait dialog is dismissed in
 * both outcomes.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter;

import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyAlbumResponse;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class UserTidalAlbumPresenter extends BasePresenter<IBaseRequestView> {

    private final TidalApiService apiService;
    private final long userId;
    /**
     * Holds its last value between calls, so an unrecognised key reuses the previous direction.
     * For example, "DATE" followed by an unknown key still sends "DESC".
     */
    private String ORDER_DIRECTION = "ASC";

    public UserTidalAlbumPresenter(IBaseRequestView mView) {
        super(mView);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);

        // Read once at construction and set to 0 when no login is stored, so a later login needs a
        // new presenter.
        userId = AppPreferences.getInstance().getTidalLoginInfo() != null ? AppPreferences.getInstance().getTidalLoginInfo().getUserId() : 0;
    }

    public void albumDetail(boolean showDialog, int offset, String order) {
        if (showDialog) {
            mView.showWaitDialog();
        }

        // Name-like keys sort ascending. Both "DATE" and "RELEASE_DATE" sort newest first.
        switch (order) {
            case "ARTIST":
            case "ALBUM":
            case "NAME":
                ORDER_DIRECTION = "ASC";
                break;
            case "DATE":
            case "RELEASE_DATE":
                ORDER_DIRECTION = "DESC";
                break;
            default:
                break;
        }

        // The page size is fixed at 50; paging comes only from the offset the caller passes.
        addSubscription(apiService.favoriteAlbums(userId, 50, offset, order, ORDER_DIRECTION), new DefaultSubscriber<TidalMyAlbumResponse>() {
            @Override
            public void onSuccess(TidalMyAlbumResponse albumResponse) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(albumResponse);
            }

            @Override
            public void onFailure(String code, String messages) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, messages);
            }

        });
    }

}
