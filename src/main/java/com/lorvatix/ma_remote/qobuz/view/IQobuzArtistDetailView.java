/*
 * Callbacks that deliver an artist's albums bean, either for display or for playback with an
 * isPlay flag, and failures with code then message.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface IQobuzArtistDetailView extends IBaseView {
    void getArtistDetailSuccess(QobuzArtistAlbumBean qobuzArtistAlbumBean);

    void getArtistDetailSuccessForPlay(QobuzArtistAlbumBean qobuzArtistAlbumBean, boolean isPlay);

    void requestFailed(String errorCode, String message);


}
