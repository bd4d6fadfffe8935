/*
 * Callback interface through which a Qobuz user-home screen receives loaded feature items, request
 * failures and name-reset success.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

import java.util.List;

public interface IUserHomeQobuzView extends IBaseView {

    void getFeaturesSuccess(List<QobuzGenresSecondItem> featuresBeans);

    void requestFailed();

    void resetNameSuccess();

}
