/*
 * Callbacks for the user's own playlists: the fetched list, a newly created playlist item,
 * confirmation that tracks were added, and failures.
 */
package com.lorvatix.ma_remote.qobuz.view;

import com.lorvatix.ma_remote.qobuz.domian.MyPlayListBean;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface IMyPlaylistView extends IBaseView {

    void getMyPlaylistSuccess(MyPlayListBean myPlayListBean);

    void requestFailed(String errorCode , String message);

    void createPlaylistSuccess(MyPlayListBean.PlaylistsBean.ItemsBean itemsBean);

    void addTrackPlaylistSuccess();

}
