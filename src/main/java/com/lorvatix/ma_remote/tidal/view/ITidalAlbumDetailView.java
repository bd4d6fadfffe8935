/*
 * Album detail view callbacks: album track items, a failure, a single track, a track response to
 * add to a playlist by id, and items to play with shuffle, size and playlist-edit flags.
 */
package com.lorvatix.ma_remote.tidal.view;

import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;

import java.util.List;

public interface ITidalAlbumDetailView extends IBaseView{
    void getAlbumTracksSuccess(List<TidalAlbumDetailItem> list);

    void requestFailed(String errorCode, String errorMessage);

    void getTrackById(TidalTrack tidalTrack);

    void getAlbumToPlaylistTracksSuccess(TidalTrackResponse response, String playListId);

    void getAlbumDetailPlay(List<TidalAlbumDetailItem> list, boolean etShuffle, int size,boolean isEditPlaylist);
}
