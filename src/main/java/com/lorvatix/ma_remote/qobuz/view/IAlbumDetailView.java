/*
 * Callbacks through which an album screen receives its track data, for display, as a list or for
 * playback, plus request failures.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface IAlbumDetailView extends IBaseView {
    void getAlbumTracksSuccess(TrackBean trackBean);

    void requestFailed(String message, String errorCode);

    void getAlbumTracksListSuccess(TrackBean trackBean);

    void getAlbumTracksForPlay(TrackBean trackBean, boolean isPlay);
}
