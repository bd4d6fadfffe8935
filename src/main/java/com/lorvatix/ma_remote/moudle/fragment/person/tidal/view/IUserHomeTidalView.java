/*
 * Callbacks a view implements to receive a loaded list of feature items, confirmation that a name
 * was reset, or notice that a request failed.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.view;

import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

import java.util.List;

public interface IUserHomeTidalView extends IBaseView {
    void getFeaturesSuccess(List<TidalGenresSecondItem> features);

    void resetNameSuccess();

    void requestFailed();
}
