/*
 * Callbacks for a playlist detail screen: playlist items, playlist track items, failures, and
 * fetched track lists headed either to a playlist or to playback.
 */
package com.lorvatix.ma_remote.tidal.view;

import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;

import java.util.List;

public interface IPlaylistDetailView extends IBaseView{
    void getPlaylistsSuccess(List<TidalPlaylistDetailItem> list);

    void getPlaylistsTrackSuccess(List<TidalPlaylistDetailItem> list);

    void requestFailed(String errorCode, String errorMessage);

    /**
     * The tracks arrive with the target playlist's id and title.
     */
    void getlistTracksToPlayList(List<TidalTrack> items, String playListId, String title);

    void getlistTracksForPlay(List<TidalTrack> items, boolean b);
}
