/*
 * Builds the Qobuz home feed for a genre selection from three concurrent requests: new-release
 * albums, recently created playlists, and a second album list requested with the qobuzissims type.
 * Each successful response stores its bean in a field and rebuilds the whole section list.
 * INewView.getFeaturesSuccess can therefore be called once per arriving response, with later calls
 * holding more filled sections. A single failure calls requestFailed and dismisses the wait
 * dialog, and the other requests keep running.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.INewView;
import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QobuzHomeNewPresenter extends BasePresenter<INewView> {
    private final Context mContext;
    /**
     * These fields hold the latest result of each request. They are not cleared when featured runs
     * again, so until a new response arrives the rebuilt list still uses data from the previous
     * call.
     */
    private NewReleasesBean newReleasesBean;
    private NewReleasesBean newReleasesBean1;
    private SceneBean sceneBean;
    /**
     * featured resets this counter, and it goes up once per response, success or failure, so it
     * counts how many of the three requests have finished.
     */
    private int finishedRequestTimes = 0;

    private final QobuzApiService apiService;

    public QobuzHomeNewPresenter(Context context, INewView mView) {
        super(mView);
        this.mContext = context;
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * genreIds is passed unchanged to all three requests, and isShowDialog only decides whether
     * the wait dialog appears.
     */
    public void featured(String genreIds, boolean isShowDialog) {
        finishedRequestTimes = 0;
        if (isShowDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.featuredAlbums("YOUR_QOBUZ_APP_ID", "new-releases", genreIds, MainApplication.getQobuz_user_auth_token(), 10, 0),
                new DefaultSubscriber<NewReleasesBean>() {
                    @Override
                    public void onSuccess(NewReleasesBean newReleasesBean) {
                        QobuzHomeNewPresenter.this.newReleasesBean = newReleasesBean;
                        finishedRequestTimes++;
                        handleFeaturedList();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        finishedRequestTimes++;
                        mView.requestFailed();
                        mView.dismissWaitDialog();
                    }
                });

        addSubscription(apiService.featureHomedPlaylist("YOUR_QOBUZ_APP_ID", "last-created", genreIds, MainApplication.getQobuz_user_auth_token(), 10, 0),
                new DefaultSubscriber<SceneBean>() {
                    @Override
                    public void onSuccess(SceneBean sceneBean) {
                        QobuzHomeNewPresenter.this.sceneBean = sceneBean;
                        finishedRequestTimes++;
                        handleFeaturedList();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        finishedRequestTimes++;
                        mView.requestFailed();
                        mView.dismissWaitDialog();
                    }
                });

        addSubscription(apiService.featuredAlbums("YOUR_QOBUZ_APP_ID", "qobuzissims", genreIds, MainApplication.getQobuz_user_auth_token(), 10, 0),
                new DefaultSubscriber<NewReleasesBean>() {
                    @Override
                    public void onSuccess(NewReleasesBean newReleasesBean) {
                        QobuzHomeNewPresenter.this.newReleasesBean1 = newReleasesBean;
                        finishedRequestTimes++;
                        handleFeaturedList();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        finishedRequestTimes++;
                        mView.requestFailed();
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * Always emits the filter row, three title rows and the account row. Each data row follows its
     * title only if that bean is non-null and has a non-empty item list. Example: if only the
     * playlist response has arrived, the list is filter, new-releases title, playlists title,
     * playlist row, taste title, account, which is six entries.
     */
    private void handleFeaturedList() {
        List<QobuzGenresSecondItem> itemList = new ArrayList<>();

        itemList.add(new QobuzGenresSecondItem(mContext.getResources().getString(R.string.public_filter), QobuzConstants.SIFITING));

        itemList.add(new QobuzGenresSecondItem(mContext.getResources().getString(R.string.streaming_qobuz_albums_newReleases), "title"));
        if (newReleasesBean != null && !CollectionUtil.isEmpty(newReleasesBean.getAlbums().getItems())) {
            // The whole item list is wrapped as the single element of a singleton list, so the row
            // carries one element that is itself the album list.
            itemList.add(new QobuzGenresSecondItem(Collections.singletonList(newReleasesBean.getAlbums().getItems()), "albums"));
        }

        itemList.add(new QobuzGenresSecondItem(mContext.getResources().getString(R.string.streaming_qobuz_playlists), "title"));
        if (sceneBean != null && !CollectionUtil.isEmpty(sceneBean.getPlaylists().getItems())) {
            itemList.add(new QobuzGenresSecondItem(Collections.singletonList(sceneBean.getPlaylists().getItems()), "playlist"));
        }


        itemList.add(new QobuzGenresSecondItem(mContext.getResources().getString(R.string.streaming_qobuz_albums_taste), "title"));
        if (newReleasesBean1 != null && !CollectionUtil.isEmpty(newReleasesBean1.getAlbums().getItems())) {
            itemList.add(new QobuzGenresSecondItem(Collections.singletonList(newReleasesBean1.getAlbums().getItems()), "albums"));
        }

        itemList.add(new QobuzGenresSecondItem(mContext.getResources().getString(R.string.streaming_my_account), "setting"));
        // No success path in this class dismisses the wait dialog; only the failure callbacks do.
        mView.getFeaturesSuccess(itemList);
    }
}
