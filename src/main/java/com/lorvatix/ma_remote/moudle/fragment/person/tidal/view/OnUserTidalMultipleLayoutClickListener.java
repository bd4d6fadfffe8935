/*
 * Click callbacks for a sectioned list of the user's TIDAL content: a title row, plus playlist,
 * track, album, artist and a second playlist type. Each item callback passes the clicked view, a
 * level and the row's item. Tracks and both playlist types also have a separate "more" click, and
 * albums have a long click.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.view;

import android.view.View;

import com.lorvatix.ma_remote.tidal.domain.TidalMyAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalMyArtist;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;

public interface OnUserTidalMultipleLayoutClickListener {
    void onTitleItemClick(View view, int level);

    void onPlaylistItemClick(View view, int level, TidalPlayList item);

    void onPlaylistItemMoreClick(View view, int level, TidalPlayList item);

    void onTrackItemClick(View view, int level, TidalMyTrack item);

    void onTrackItemMoreClick(View view, int level, TidalMyTrack item);

    void onAlbumItemClick(View view, int level, TidalMyAlbum item);

    void onAlbumItemLongClick(View view, int level, TidalMyAlbum item);

    void onArtistItemClick(View view, int level, TidalMyArtist item);

    void onTidalPlaylistItemMoreClick(View view, int level, TidalMyPlayList item);

    void onTidalPlaylistItemClick(View view, int level, TidalMyPlayList item);
}
