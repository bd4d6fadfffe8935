/*
 * Has the same callback shape as the saved-music listener, but each row passes the nested item
 * type from its Qobuz response. Title rows pass only the view and position.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz;

import android.view.View;

import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzTracksBean;

public interface OnUserQobuzMultipleLayoutClickListener {

    void onTitleItemClick(View view, int position);

    void onPlaylistItemClick(View view, int position, UserQobuzPlayListBean.PlaylistsBean.ItemsBean bean);

    void onTrackItemClick(View view, int position, UserQobuzTracksBean.TracksBean.ItemsBean bean);

    void onAlbumItemClick(View view, int position, UserQobuzAlbumsBean.AlbumsBean.ItemsBean bean);

    void onArtistItemClick(View view, int position, UserQobuzArtistsBean.ArtistsBean.ItemsBean bean);

    /**
     * The "more" (overflow) callbacks exist only for playlists and tracks, and the long-press
     * callback exists only for albums, so other row kinds have no secondary action here.
     */
    void onPlaylistItemMoreClick(View view, int position, UserQobuzPlayListBean.PlaylistsBean.ItemsBean bean);

    void onTrackItemMoreClick(View view, int position, UserQobuzTracksBean.TracksBean.ItemsBean bean);

    void onAlbumItemLongClick(View view, int position, UserQobuzAlbumsBean.AlbumsBean.ItemsBean bean);
}
