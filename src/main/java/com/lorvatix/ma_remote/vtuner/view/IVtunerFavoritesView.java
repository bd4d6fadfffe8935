package com.lorvatix.ma_remote.vtuner.view;

import com.lorvatix.ma_remote.tidal.view.IBaseView;

/**
 * Callbacks of adding and removing vTuner favorites. position is the list row the request was
 * made for.
 */
public interface IVtunerFavoritesView extends IBaseView {

    /**
     * Both callbacks report the row position the request was made for, not a station.
     */
    void setVtunerFavorites(int position);

    void deleteVtunerFavorites(int position);

    void requestFailed(String errorCode, String message);
}
