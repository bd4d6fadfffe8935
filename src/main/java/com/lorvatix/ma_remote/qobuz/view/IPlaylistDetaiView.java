/*
 * Callbacks for a playlist detail screen: header and full detail beans, the track list, follower
 * and progress strings, subscribe and unsubscribe confirmations, and failures.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

import java.util.List;

public interface IPlaylistDetaiView extends IBaseView {
    void getPlaylistDetailBean(QobuzPlaylistBean playListBean);

    void getPlaylistDetailTrackLIst(List<QobuzPlaylistBean.TracksBean.ItemsBean> list);

    void getPlaylistSubscribers(String followers, String connectProgressStr);

    void subscribePlayList();

    void unsubscribePlayList();

    void getPlaylistHeardDetailBean(QobuzPlaylistBean playListBean);

    /**
     * Hands tracks over for playback together with the shuffle setting, the start index and
     * whether to play.
     */
    void getPlaylistForPlay(List<QobuzPlaylistBean.TracksBean.ItemsBean> list, boolean isShuffle, int index, boolean isPlay);

    void requestFailed(String errorCode, String message);
}
