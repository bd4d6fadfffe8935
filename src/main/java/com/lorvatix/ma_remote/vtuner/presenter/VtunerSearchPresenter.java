/*
 * Searches stations by text for a generic request view, asking for up to fifty results from a
 * caller-given offset. Each search maps the app's language setting to the service's language code
 * and adds the device value from MainApplication.getVtuner(). It reports either the response or
 * the failure to the view, closing the wait dialog in both cases.
 */
package com.lorvatix.ma_remote.vtuner.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.vtuner.domain.VtunerResponse;
import com.lorvatix.ma_remote.vtuner.network.VtunerApiService;

import java.util.Locale;

import rx.Observable;

public class VtunerSearchPresenter extends BasePresenter<IBaseRequestView> {
    private final VtunerApiService apiService;
    /**
     * The context is kept only to read the app's language setting, once per search.
     */
    private final Context context;

    public VtunerSearchPresenter(Context context, IBaseRequestView view) {
        super(view);
        this.context = context;
        apiService = RetrofitUtils.createVtunerService(VtunerApiService.class);
    }

    /**
     * The caller tracks offset between pages; the limit is fixed at 50 in the request below.
     */
    public void search(boolean showDialog, int offset, String searchText) {
        if (showDialog) {
            mView.showWaitDialog();
        }
        String dlang;
        // Locale.equals compares the whole locale, so only exact matches pick a Chinese code. For
        // example, zh_CN gives "chs", but plain zh or en_US matches neither constant and falls
        // through to "eng".
        Locale currentLocale = SystemUtils.getSetLanguageLocale(context);
        if (Locale.CHINA.equals(currentLocale)) {
            dlang = "chs";
        } else if (Locale.TAIWAN.equals(currentLocale)) {
            dlang = "chi";
        } else if (Locale.ENGLISH.equals(currentLocale)) {
            dlang = "eng";
        } else {
            dlang = "eng";
        }
        // The full URL overrides the service's base URL, "1.0" is sent as fver, and Retrofit
        // encodes the search text as a query value.
        Observable<VtunerResponse> observable = apiService.search("http://mtrxaudio.vtuner.com/station/search", MainApplication.getVtuner(), dlang,
                offset, 50, "1.0", searchText);
        addSubscription(observable, new DefaultSubscriber<VtunerResponse>() {
            @Override
            public void onSuccess(VtunerResponse data) {
                mView.onRequestSuccess(data);
                mView.dismissWaitDialog();
            }

            @Override
            public void onFailure(String code, String message) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, message);
            }
        });
    }
}
