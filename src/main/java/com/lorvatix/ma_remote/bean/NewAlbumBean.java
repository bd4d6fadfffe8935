package com.lorvatix.ma_remote.bean;

import java.util.Objects;

/**
 * An album and artist pair. Two beans are equal when both names are equal, so a set keeps one
 * entry per album of an artist.
 */
public class NewAlbumBean {
    private String albumTrack;
    private String artist;

    public void setAlbumTrack(String albumTrack) {
        this.albumTrack = albumTrack;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewAlbumBean)) {
            return false;
        }
        NewAlbumBean that = (NewAlbumBean) o;
        // Either name may be null; Objects.equals counts two nulls as equal.
        return Objects.equals(albumTrack, that.albumTrack) && Objects.equals(artist, that.artist);
    }

    @Override
    public int hashCode() {
        // Must use the same fields as equals, or a HashSet could keep two equal beans.
        return Objects.hash(albumTrack, artist);
    }
}
