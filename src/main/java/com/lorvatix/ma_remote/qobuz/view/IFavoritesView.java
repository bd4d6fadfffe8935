/*
 * Callbacks for favorites state: whether an item is a favorite, with a flag marking tracks, the
 * outcome of removal and deletion by type, and failures.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.QobuzStatus;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface IFavoritesView extends IBaseView {
    void getIsFavorites(QobuzStatus status,boolean isTrack);

    void requestFailed(String errorCode , String message);

    void removeSuccess(String type);

    void deleteSuccess(String type);

    void setFavoritesData();
}
