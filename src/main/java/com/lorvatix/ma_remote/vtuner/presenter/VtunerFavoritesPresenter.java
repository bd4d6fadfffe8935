/*
 * Adds or removes a favorite station on behalf of a view. Each call can show a wait dialog first,
 * then sends the form request through BasePresenter.addSubscription. On success the view gets back
 * the list position it passed in, so it can update that row. On failure the dialog is closed and
 * the code and message go to requestFailed.
 */
package com.lorvatix.ma_remote.vtuner.presenter;

import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.base.ResponseEmpty;
import com.lorvatix.ma_remote.vtuner.network.VtunerApiService;
import com.lorvatix.ma_remote.vtuner.view.IVtunerFavoritesView;

import rx.Observable;

public class VtunerFavoritesPresenter extends BasePresenter<IVtunerFavoritesView> {
    private final VtunerApiService apiService;

    public VtunerFavoritesPresenter(IVtunerFavoritesView view) {
        super(view);
        // The service proxy is built once per presenter and reused for every request it sends.
        apiService = RetrofitUtils.createVtunerService(VtunerApiService.class);
    }

    /**
     * position is never sent to the server; it is handed back unchanged in setVtunerFavorites so
     * the caller knows which item the result belongs to.
     */
    public void setVtunerData(boolean showDialog, long id, String mac, int position) {
        if (showDialog) {
            mView.showWaitDialog();
        }
        Observable<ResponseEmpty> observable = apiService.setFavoritesVtuner(id, mac);
        addSubscription(observable, new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty data) {
                mView.dismissWaitDialog();
                mView.setVtunerFavorites(position);
            }

            @Override
            public void onFailure(String code, String message) {
                // This closes the wait dialog whether or not showDialog opened one, then passes on
                // the code and message that DefaultSubscriber supplies.
                mView.dismissWaitDialog();
                mView.requestFailed(code, message);
            }
        });
    }

    /**
     * Follows the same flow as setVtunerData but sends the DELETE request; on success the view
     * receives deleteVtunerFavorites(position).
     */
    public void deleteVtunerData(boolean showDialog, long id, String mac, int position) {
        if (showDialog) {
            mView.showWaitDialog();
        }
        Observable<ResponseEmpty> observable = apiService.deleteFavoritesVtuner(id, mac);
        addSubscription(observable, new DefaultSubscriber<ResponseEmpty>() {
            @Override
            public void onSuccess(ResponseEmpty data) {
                mView.deleteVtunerFavorites(position);
            }

            @Override
            public void onFailure(String code, String message) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, message);
            }
        });
    }
}
