package com.lorvatix.ma_remote.vtuner.view;

import com.lorvatix.ma_remote.tidal.view.IBaseView;
import com.lorvatix.ma_remote.vtuner.domain.VtunerResponse;

/**
 * Callbacks of the vTuner home request: the station listing, or the failure.
 */
public interface IVtunerHomeView extends IBaseView {

    void getFeaturesSuccess(VtunerResponse response);

    /**
     * Same signature as in IVtunerFavoritesView, so one view can implement both.
     */
    void requestFailed(String errorCode, String message);
}
