/*
 * Fetches one page of up to 50 favourite artists for the logged-in user, sorted by the given order
 * key. The direction is derived from that key and stored in a field. The response, or the error
 * code and message, is forwarded to the view, and the wait dialog is dismissed either way.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter;

import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyArtistResponse;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class UserTidalArtistPresenter extends BasePresenter<IBaseRequestView> {

    private final TidalApiService apiService;
    private final long userId;
    /**
     * Keeps its previous value when the order key is unrecognised. Because of this, a key such as
     * "RELEASE_DATE" gets whatever direction the last recognised key set.
     */
    private String ORDER_DIRECTION = "ASC";

    public UserTidalArtistPresenter(IBaseRequestView mView) {
        super(mView);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);

        // Falls back to 0 when no TIDAL login is stored, and is fixed for the presenter's
        // lifetime.
        userId = AppPreferences.getInstance().getTidalLoginInfo() != null ? AppPreferences.getInstance().getTidalLoginInfo().getUserId() : 0;
    }

    public void artistDetail(boolean showDialog, int offset, String order) {
        if (showDialog) {
            mView.showWaitDialog();
        }

        // Unlike the album presenter, only "DATE" selects "DESC" here. Every name-like key selects
        // "ASC".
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

        // Requests 50 items starting at offset; the caller advances offset for the next page.
        addSubscription(apiService.favoriteArtists(userId, 50, offset, order, ORDER_DIRECTION),
                new DefaultSubscriber<TidalMyArtistResponse>() {
                    @Override
                    public void onSuccess(TidalMyArtistResponse artistResponse) {
                        mView.dismissWaitDialog();
                        mView.onRequestSuccess(artistResponse);
                    }

                    @Override
                    public void onFailure(String code, String messages) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(code, messages);
                    }

                });
    }

}
