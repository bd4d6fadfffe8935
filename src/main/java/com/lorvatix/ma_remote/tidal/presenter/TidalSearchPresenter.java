/*
 * Runs a Tidal search for key over the given types, 20 results per page at offset, and passes
 * either the result or the failure code and message to an IBaseRequestView.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalSearchDomain;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class TidalSearchPresenter extends BasePresenter<IBaseRequestView> {

    private final TidalApiService apiService;
    private final Context context;

    public TidalSearchPresenter(Context context, IBaseRequestView view) {
        super(view);
        this.context = context;
        this.apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    /**
     * On success the dialog is dismissed only when this call showed it, but on failure
     * dismissWaitDialog runs whatever isDialog was.
     */
    public void search(final boolean isDialog, String key, String types, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.search(key, types, 20, offset), new DefaultSubscriber<TidalSearchDomain>() {
            @Override
            public void onSuccess(TidalSearchDomain tidalSearchDomain) {
                mView.onRequestSuccess(tidalSearchDomain);
                if (isDialog) {
                    mView.dismissWaitDialog();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code,msg);
            }
        });
    }
}
