package com.lorvatix.ma_remote.qobuz.view;

import android.view.View;

import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;

/**
 * Click callbacks for the items of a multi-layout Qobuz list: albums, playlists, artist albums and
 * tracks, settings, filter and section titles.
 */
public interface OnQobuzMultipleLayoutClickListener {
    /**
     * 新发行作品下album  item点击事件
     *
     * @param view  view
     * @param position  position
     * @param item  item
     */
    void onAlbumItemClick(View view, int position, NewReleasesBean.AlbumsBean.ItemsBean item);

    /**
     * 新发行作品下album  item长点击事件
     *
     * @param view  view
     * @param position  position
     * @param item  item
     */
    void onAlbumItemLongClick(View view, int position, NewReleasesBean.AlbumsBean.ItemsBean item);

    /**
     * playlistItem 的点击事件
     *
     * @param view  view
     * @param position  position
     * @param item  item
     */
    void onPlaylistItemClick(View view, int position, SceneBean.PlaylistsBean.ItemsBean item);

    /**
     * playlistItem 的长点击事件
     *
     * @param view  view
     * @param position  position
     * @param item  item
     */
    void onPlaylistItemLongClick(View view, int position, SceneBean.PlaylistsBean.ItemsBean item);

    /**
     * 艺术家下album  item点击事件
     *
     * @param view  view
     * @param position  position
     * @param item  item
     */
    void onArtistAlbumItemClick(View view, int position, QobuzArtistAlbumBean.AlbumsBean.ItemsBean item);

    /**
     * 设置点击事件
     */
    void onSettingItemClick();

    /**
     * 筛选点击事件
     *
     * @param view  view
     */
    void onSifitingItemClick(View view);

    /**
     * 艺术家下album  item更多点击事件
     *
     *  @param view  view
     * @param position  position
     * @param item  item
     */
    void onArtistAlbumItemMoreClick(View view, int position, QobuzArtistAlbumBean.AlbumsBean.ItemsBean item);

    /**
     * 艺术家下track  item 点击事件
     *
     * @param view  view
     * @param position  position
     * @param item  item
     */
    void onArtistTrackItemClick(View view, int position, QobuzArtistAlbumBean.TracksBean.ItemsBeanX item);

    /**
     * 艺术家下track  item 更多点击事件
     *
     * @param view  view
     * @param position  position
     * @param item  item
     */
    void onArtistTrackItemMoreClick(View view, int position, QobuzArtistAlbumBean.TracksBean.ItemsBeanX item);

    /**
     * feature item 的标题点击事件
     *
     * @param view  view
     * @param position  position
     */
    void onTitleItemClick(View view, int position);

}
