/*
 * Callbacks that deliver new releases as one NewReleasesBean, or a failure with code and message.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface INewReleasesView extends IBaseView {
    void getFeaturesSuccess(NewReleasesBean newReleasesBean);

    void requestFailed(String errorCode, String message);
}
