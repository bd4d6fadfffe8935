/*
 * Loads one page of the user's favorite Qobuz playlists, sorted by a key the caller chooses, for a
 * generic request view. getFavoritesPlaylist picks the sort direction from the key and sends the
 * request with the stored auth token. It closes the wait dialog before passing either the bean or
 * the error code and message to the view.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class UserQobuzPlaylistPresenter extends BasePresenter<IBaseRequestView> {

    private final Context mContext;
    private final QobuzApiService apiService;
    /**
     * Sort direction sent with the request. It is kept in this field between calls.
     */
    private String ORDER_DIRECTION = "ASC";

    public UserQobuzPlaylistPresenter(Context context, IBaseRequestView view) {
        super(view);
        mContext = context;
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    public void getFavoritesPlaylist(boolean isShowDialog,String orderBy,int offset) {
        if (isShowDialog)
            mView.showWaitDialog();
        // "updated_at" sorts in descending order and "position" in ascending order. Any other key
        // reuses the direction from the previous call, or "ASC" on the first call.
        switch (orderBy){
            case "updated_at":
                ORDER_DIRECTION = "desc";
                break;
            case "position":
                ORDER_DIRECTION = "asc";
                break;
            default:
                break;
        }
        // Each page holds up to 100 playlists, starting at offset.
        addSubscription(apiService.getFavoritesPlaylist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), orderBy, ORDER_DIRECTION, 100, offset), new DefaultSubscriber<UserQobuzPlayListBean>() {
            @Override
            public void onSuccess(UserQobuzPlayListBean userQobuzPlayListBean) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(userQobuzPlayListBean);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, msg);
            }
        });
    }
}
