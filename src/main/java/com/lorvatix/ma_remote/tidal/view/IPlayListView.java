/*
 * Playlist view callbacks: adding to a playlist succeeded, a playlist response arrived, or a
 * request failed.
 */
package com.lorvatix.ma_remote.tidal.view;

import com.lorvatix.ma_remote.tidal.domain.TidalPlayListResponse;

public interface IPlayListView extends IBaseView{

    void addToPlayListSuccess();

    void getPlaylistSuccess(TidalPlayListResponse item);

    void requestFailed(String errorCode, String message);
}
