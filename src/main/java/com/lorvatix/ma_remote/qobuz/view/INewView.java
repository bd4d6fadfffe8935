/*
 * Callbacks that deliver a list of second-level genre items, or a failure that carries no detail.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

import java.util.List;

public interface INewView extends IBaseView {

    void getFeaturesSuccess(List<QobuzGenresSecondItem> value);

    void requestFailed();

}
