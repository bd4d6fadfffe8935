/*
 * Playlist-creation and add-to-playlist-by-id callbacks; unlike the other views here, it does not
 * extend IBaseView.
 */
package com.lorvatix.ma_remote.tidal.view;

import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;

public interface ITidalOperationView {

    void createPlayListSuccess(TidalPlayList tidalPlayList);

    void addInfoToPlayList(String playListId);
}
