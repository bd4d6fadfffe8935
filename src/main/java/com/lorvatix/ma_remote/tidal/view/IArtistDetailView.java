/*
 * Callbacks for an artist detail screen: the detail item list, a failure with code and message, or
 * all artist tracks to play, optionally shuffled.
 */
package com.lorvatix.ma_remote.tidal.view;

import com.lorvatix.ma_remote.tidal.domain.TidalArtistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;

import java.util.List;

public interface IArtistDetailView extends IBaseView{
    void getArtistDetailSuccess(List<TidalArtistDetailItem> list);

    void requestFailed(String errorCode, String errorMessage);

    void getArtistAllTracksForPlay(List<TidalTrack> itemList, Boolean isShuffle);
}
