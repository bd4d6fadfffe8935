/*
 * Holds the favorited ids of each kind as string lists. Each of the four check methods returns
 * true only when its list is non-empty according to CollectionUtil and contains the given id. The
 * lists start empty, and the setters replace them wholesale.
 */
package com.lorvatix.ma_remote.tidal.domain;

import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TidalFavoriteIds {

    /**
     * Every list starts as an empty ArrayList, so a new instance reports nothing as favorited.
     * VIDEO has no check method.
     */
    private List<String> VIDEO = new ArrayList<>();
    private List<String> ALBUM = new ArrayList<>();
    private List<String> PLAYLIST = new ArrayList<>();
    private List<String> ARTIST = new ArrayList<>();
    private List<String> TRACK = new ArrayList<>();

    public List<String> getVIDEO() {
        return VIDEO;
    }

    public void setVIDEO(List<String> VIDEO) {
        this.VIDEO = VIDEO;
    }

    public List<String> getALBUM() {
        return ALBUM;
    }

    public void setALBUM(List<String> ALBUM) {
        this.ALBUM = ALBUM;
    }

    public List<String> getPLAYLIST() {
        return PLAYLIST;
    }

    public void setPLAYLIST(List<String> PLAYLIST) {
        this.PLAYLIST = PLAYLIST;
    }

    public List<String> getARTIST() {
        return ARTIST;
    }

    public void setARTIST(List<String> ARTIST) {
        this.ARTIST = ARTIST;
    }

    public List<String> getTRACK() {
        return TRACK;
    }

    public void setTRACK(List<String> TRACK) {
        this.TRACK = TRACK;
    }

    /**
     * Matches with String equals, so a numeric id must be passed in the same string form that is
     * stored in the list.
     */
    public boolean tarckFavorited(String trackId) {
        return !CollectionUtil.isEmpty(this.TRACK) && this.TRACK.contains(trackId);
    }

    public boolean albumFavorited(String albumId) {
        return !CollectionUtil.isEmpty(this.ALBUM) && this.ALBUM.contains(albumId);
    }

    public boolean playlistFavorited(String playlistId) {
        return !CollectionUtil.isEmpty(this.PLAYLIST) && this.PLAYLIST.contains(playlistId);
    }

    public boolean artistFavorited(String artistId) {
        return !CollectionUtil.isEmpty(this.ARTIST) && this.ARTIST.contains(artistId);
    }
}
