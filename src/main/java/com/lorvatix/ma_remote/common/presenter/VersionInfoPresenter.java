/*
 * Requests version information for the address in ipInfo and passes the returned list to a
 * VersionInfoView. The call returns early if the service proxy is null, then registers the request
 * through BasePresenter.addSubscription.
 */
package com.lorvatix.ma_remote.common.presenter;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.HttpApiService;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.common.view.VersionInfoView;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.VersionInfo;

import java.util.List;

public class VersionInfoPresenter extends BasePresenter<VersionInfoView> {
    private final HttpApiService apiService = RetrofitUtils.createService(HttpApiService.class);

    public VersionInfoPresenter(VersionInfoView versionInfoView) {
        super(versionInfoView);
    }

    public void getVersionInfo(String ipInfo) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }

        // There is no flag here, so every call that passes the null check shows the wait dialog.
        mView.showWaitDialog();

        addSubscription(apiService.getVersionInfo(ipInfo), new DefaultSubscriber<List<VersionInfo>>() {
            @Override
            public void onSuccess(List<VersionInfo> list) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(list);
                Log.d(TAG, "onSuccess: getVersionInfo"+list);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                // The view is never told about a failure: it only sees the dialog close, and the
                // message goes to the debug log.
                mView.dismissWaitDialog();
                Log.d(TAG, "onFailure: getVersionInfo"+errorMessage);
            }
        });
    }
}
