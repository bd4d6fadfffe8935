/*
 * Callback contract for a multi-layout list of saved music. A title row, playlists, tracks, albums
 * and artists each report taps with their adapter position, and every kind except the title also
 * passes its row's bean. Only playlists and tracks have a "more" callback, and only albums have a
 * long-press callback.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic.view;

import android.view.View;

import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.FavoritesArtist;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;

public interface OnUserMyMusicMultipleLayoutClickListener {

    void onTitleItemClick(View view, int position);

    void onPlaylistItemClick(View view, int position, MpdDisplayBean bean);

    void onTrackItemClick(View view, int position, FavoritesTrack bean);

    void onAlbumItemClick(View view, int position, FavoritesAlbum bean);

    void onArtistItemClick(View view, int position, FavoritesArtist bean);

    void onPlaylistItemMoreClick(View view, int position, MpdDisplayBean bean);

    void onTrackItemMoreClick(View view, int position, FavoritesTrack bean);

    void onAlbumItemLongClick(View view, int position, FavoritesAlbum bean);
}
