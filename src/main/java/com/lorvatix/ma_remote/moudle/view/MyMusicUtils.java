/*
 * Relays music-library actions to whichever MyMusicView was last registered through
 * setMyMusicView. These actions cover playing all or at random, playing folders, adding to
 * playlists and managing favorites. Each relay method checks for a null view first. Calls made
 * before a view is registered, or after it is cleared with null, are therefore dropped silently.
 * Nothing is queued or reported. Arguments, including list references, reach the view unchanged,
 * so any check on index, path or role is left to the view implementation.
 */
package com.lorvatix.ma_remote.moudle.view;

import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;

import java.util.ArrayList;

public class MyMusicUtils {

    MyMusicView myMusicView;

    public MyMusicView getMyMusicView() {
        return myMusicView;
    }

    public void setMyMusicView(MyMusicView myMusicView) {
        this.myMusicView = myMusicView;
    }

    /**
     * The type string and role flag are not interpreted here; the registered view decides what
     * they select.
     */
    public void playAllOrRandom(String type, boolean role){
        if(myMusicView != null){
            myMusicView.playAllOrRandom(type,role);
        }
    }

    public void playFolderAll(String path, int index){
        if(myMusicView != null){
            myMusicView.playFolderAll(path,index);
        }
    }

    public void nextOrEndSong(String path, int index){
        if(myMusicView != null){
            myMusicView.nextOrEndSong(path,index);
        }
    }

    public void nextOrEndSongFile(String path, int index){
        if(myMusicView != null){
            myMusicView.nextOrEndSongFile(path,index);
        }
    }

    /**
     * The view receives the same index and fileName, with no range or emptiness check on this
     * side.
     */
    public void addAlbumPlaylist(int index, String fileName){
        if(myMusicView != null){
            myMusicView.addAlbumPlaylist(index,fileName);
        }
    }

    public void addFolderToPlaylist(int index, String path){
        if(myMusicView != null){
            myMusicView.addFolderToPlaylist(index,path);
        }
    }

    public void addFavorites(MpdAlbumDetailBean bean){
        if(myMusicView != null){
            myMusicView.addFavorites(bean);
        }
    }

    public void deleteFavorites(MpdAlbumDetailBean bean){
        if(myMusicView != null){
            myMusicView.deleteFavorites(bean);
        }
    }

    public void playFavoritesPlayLists(ArrayList<MpdAlbumDetailBean> data, boolean b){
        if(myMusicView != null){
            myMusicView.playFavoritesPlayLists(data,b);
        }
    }

    /**
     * The view gets the caller's own ArrayList reference, so changes either side makes to it are
     * visible to the other.
     */
    public void addAlbumFavorites(ArrayList<MpdAlbumDetailBean> data) {
        if (myMusicView != null) {
            myMusicView.addAlbumFavorites(data);
        }
    }

    public void deleteAlbumFavorites(ArrayList<MpdAlbumDetailBean> data) {
        if (myMusicView != null) {
            myMusicView.deleteAlbumFavorites(data);
        }
    }



}
