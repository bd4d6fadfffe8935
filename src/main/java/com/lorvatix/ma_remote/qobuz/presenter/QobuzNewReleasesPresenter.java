/*
 * Fetches Qobuz featured album lists for an INewReleasesView, either with an empty genre argument
 * or for one genre. Both methods pass 50 and the caller's i as the last two arguments. They
 * dismiss the dialog on either outcome and pass the NewReleasesBean, or the error code and
 * message, to the view.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.INewReleasesView;

public class QobuzNewReleasesPresenter extends BasePresenter<INewReleasesView> {

    private final QobuzApiService apiService;

    public QobuzNewReleasesPresenter(Context context, INewReleasesView mView) {
        super(mView);
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * type is passed through as the list type, and the genre argument is sent as an empty string.
     * isdialog only decides whether the wait dialog is shown.
     */
    public void featuredNewReleases(boolean isdialog, String type, int i) {
        if (isdialog){
            mView.showWaitDialog();
        }

        addSubscription(apiService.featuredAlbums("YOUR_QOBUZ_APP_ID", type, "", MainApplication.getQobuz_user_auth_token(), 50, i),
                new DefaultSubscriber<NewReleasesBean>() {

                    @Override
                    public void onSuccess(NewReleasesBean newReleasesBean) {
                        mView.dismissWaitDialog();
                        mView.getFeaturesSuccess(newReleasesBean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code,msg);
                    }
                });
    }

    /**
     * Works like featuredNewReleases but calls featuredAlbumsGenre with genreId instead of an
     * empty genre string. Both deliver to the same getFeaturesSuccess callback, so the callback
     * alone does not tell the view which method produced the result.
     */
    public void featuredNewReleasesGenreIds(boolean isdialog, String type, String genreId, int i) {
        if (isdialog){
            mView.showWaitDialog();
        }

        addSubscription(apiService.featuredAlbumsGenre("YOUR_QOBUZ_APP_ID", type, genreId, MainApplication.getQobuz_user_auth_token(), 50, i),
                new DefaultSubscriber<NewReleasesBean>() {

                    @Override
                    public void onSuccess(NewReleasesBean newReleasesBean) {
                        mView.dismissWaitDialog();
                        mView.getFeaturesSuccess(newReleasesBean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code,msg);
                    }
                });
    }
}
