/*
 * Callbacks that deliver one track item, typed as a playlist track, or a failure with code and
 * message.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface ITrackDetailView extends IBaseView {

    void getTracksSuccess(QobuzPlaylistBean.TracksBean.ItemsBean track);

    void requestFailed(String errorCode, String message);
}
