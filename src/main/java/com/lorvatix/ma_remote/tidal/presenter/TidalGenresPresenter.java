/*
 * Fetches the Tidal genre list on each call and hands it to a generic request view. Showing the
 * wait dialog is optional, but both callbacks dismiss it before passing on the list or the failure
 * code and message.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

import java.util.List;

public class TidalGenresPresenter extends BasePresenter<IBaseRequestView> {

    private final TidalApiService apiService;

    public TidalGenresPresenter(IBaseRequestView mView) {
        super(mView);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    public void genres(boolean isShowWaitDialog) {
        if (isShowWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.genres(), new DefaultSubscriber<List<TidalSummary>>() {
            @Override
            public void onSuccess(List<TidalSummary> list) {
                mView.dismissWaitDialog();
                // The list reaches the view exactly as returned, with no filtering or sorting.
                mView.onRequestSuccess(list);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, msg);
            }
        });
    }
}
