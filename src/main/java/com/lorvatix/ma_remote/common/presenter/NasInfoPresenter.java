/*
 * Sends NAS share and disk requests for an INasInfoView: enabling a share, adding one through
 * either of two endpoints, a speed test, deleting a share and removing a disk. Each method returns
 * early when the service proxy is null, shows a wait dialog only when its flag is true, and
 * registers the request through BasePresenter.addSubscription. Every callback dismisses the dialog
 * before it notifies the view. All failures go to onRequestFailed. Successes use the
 * onRequestSuccess overload for the response type, except the two removal calls, which use
 * onDeleteSuccess.
 */
package com.lorvatix.ma_remote.common.presenter;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.bean.DiskInfoBeanResponse;
import com.lorvatix.ma_remote.bean.NasSpeedResponse;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.HttpApiService;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.common.view.INasInfoView;

public class NasInfoPresenter extends BasePresenter<INasInfoView> {
    /**
     * One proxy per presenter, shared by all six request methods.
     */
    private final HttpApiService apiService = RetrofitUtils.createService(HttpApiService.class);

    public NasInfoPresenter(INasInfoView view) {
        super(view);
    }

    /**
     * ip and status go to enableNas unchanged; the presenter checks neither value.
     */
    public void setNasStatus(boolean b,String ip,int status) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.enableNas(ip,status), new DefaultSubscriber<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(commonResponse);
                // TAG is imported statically from android.content.ContentValues, so these lines
                // log under that class's tag. CommonResponse has no toString, so the response
                // appears in its default Object form.
                Log.d(TAG, "onSuccess: setNasStatus"+commonResponse);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
                // Only errorMessage is logged; error goes to the view but not into the log.
                Log.d(TAG, "onFailure: setNasStatus"+errorMessage);
            }
        });
    }

    /**
     * Adds a share through setNas, with the fourth argument fixed to "cifs", so callers cannot
     * pass any other value there.
     */
    public void addNasInfoPost(boolean b, String ip,String shareName,String label,String userName,String password,String options) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.setNas(ip, shareName,label, "cifs",userName, password, options), new DefaultSubscriber<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(commonResponse);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
            }
        });
    }

    /**
     * Takes the same arguments and has the same callbacks and fixed "cifs" value as
     * addNasInfoPost. Only the service method differs: this one calls setNasGet.
     */
    public void addNasInfoGet(boolean b, String ip,String shareName,String label,String userName,String password,String options) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.setNasGet(ip, shareName,label, "cifs",userName, password, options), new DefaultSubscriber<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(commonResponse);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
            }
        });
    }

    /**
     * ipPort goes to nasSpeed as one string, and the result reaches the view through the
     * onRequestSuccess overload that takes NasSpeedResponse.
     */
    public void nasSpeedTest(boolean b, String ipPort) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }

        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.nasSpeed(ipPort), new DefaultSubscriber<NasSpeedResponse>() {
            @Override
            public void onSuccess(NasSpeedResponse speedResponse) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(speedResponse);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
            }
        });
    }

    /**
     * Deletes by id alone. The DiskInfoBeanResponse reaches the view through onDeleteSuccess, the
     * same callback removeDisk uses.
     */
    public void deleteNas(boolean b, String id) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }

        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.deleteNas(id),new DefaultSubscriber<DiskInfoBeanResponse>() {
            @Override
            public void onSuccess(DiskInfoBeanResponse diskInfoBeanResponse) {
                mView.dismissWaitDialog();
                mView.onDeleteSuccess(diskInfoBeanResponse);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
            }
        });

    }

    /**
     * Unlike deleteNas, this also sends ipAddress; from onDeleteSuccess alone the view cannot tell
     * which of the two calls finished.
     */
    public void removeDisk(boolean b, String ipAddress, String id) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }

        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.removeDisk(ipAddress,id),new DefaultSubscriber<DiskInfoBeanResponse>() {
            @Override
            public void onSuccess(DiskInfoBeanResponse diskInfoBeanResponse) {
                mView.dismissWaitDialog();
                mView.onDeleteSuccess(diskInfoBeanResponse);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
            }
        });
    }
}
