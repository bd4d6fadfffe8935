/*
 * Loads the featured station listing for the home view in a given display language, optionally
 * behind a wait dialog. A successful response goes to getFeaturesSuccess as is. A failure closes
 * the dialog and passes the code and message to requestFailed.
 */
package com.lorvatix.ma_remote.vtuner.presenter;

import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.vtuner.domain.VtunerResponse;
import com.lorvatix.ma_remote.vtuner.network.VtunerApiService;
import com.lorvatix.ma_remote.vtuner.view.IVtunerHomeView;

import rx.Observable;

public class VtunerHomePresenter extends BasePresenter<IVtunerHomeView> {
    private final VtunerApiService apiService;

    public VtunerHomePresenter(IVtunerHomeView view) {
        super(view);
        apiService = RetrofitUtils.createVtunerService(VtunerApiService.class);
    }

    /**
     * dlang is forwarded as the query parameter of the same name; the caller chooses its value,
     * unlike the search presenter, which derives it from the app language.
     */
    public void getVtunerData(boolean showDialog, String dlang) {
        if (showDialog) {
            mView.showWaitDialog();
        }
        Observable<VtunerResponse> observable = apiService.featuredVtuner(dlang);
        addSubscription(observable, new DefaultSubscriber<VtunerResponse>() {
            @Override
            public void onSuccess(VtunerResponse data) {
                // The whole VtunerResponse is handed to the view without any checking or unpacking
                // here.
                mView.getFeaturesSuccess(data);
            }

            @Override
            public void onFailure(String code, String message) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, message);
            }
        });
    }
}
