/*
 * Callback contract that a music-library screen implements to receive playback, playlist and
 * favorites actions; MyMusicUtils relays most of them with their arguments unchanged.
 */
package com.lorvatix.ma_remote.moudle.view;

import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;

import java.util.ArrayList;

public interface MyMusicView {
    //媒体库首页接口
    void playAllOrRandom(String type, boolean role);
    void playFolderAll(String path, int index);
    void nextOrEndSong(String path, int index);
    void nextOrEndSongFile(String path, int index);
    //更多
    void addAlbumPlaylist(int index, String fileName);
    /**
     * MyMusicUtils passes its index argument into this action parameter.
     */
    void addFolderToPlaylist(int action, String path);
    //收藏
    void addFavorites(MpdAlbumDetailBean bean);
    void deleteFavorites(MpdAlbumDetailBean bean);
    void playFavoritesPlayLists(ArrayList<MpdAlbumDetailBean> data, boolean b);
    void addAlbumFavorites(ArrayList<MpdAlbumDetailBean> data);
    void deleteAlbumFavorites(ArrayList<MpdAlbumDetailBean> data);
    void addTackPlaylist(ArrayList<MpdAlbumDetailBean> data);
}
