/*
 * Carries one featured, genre or mood entry between screens by Parcel: its name, its path and four
 * flags. The Parcel constructor and writeToParcel walk the fields in the same order, name, path,
 * then the flags for playlists, albums, tracks and videos, so a change to one must be mirrored in
 * the other.
 */
package com.lorvatix.ma_remote.tidal.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the featured, genres or moods lists. path is the key used in the follow-up
 * requests, and the has flags tell which kinds of content the entry offers.
 */
public class TidalSummary implements Parcelable {

    private String name;
    private String path;
    private boolean hasPlaylists;
    private boolean hasAlbums;
    private boolean hasTracks;
    private boolean hasVideos;

    /**
     * The read order must match writeToParcel.
     */
    protected TidalSummary(Parcel in) {
        name = in.readString();
        path = in.readString();
        // Each flag is one byte; any non-zero byte reads as true, and writeToParcel writes 1 or 0.
        hasPlaylists = in.readByte() != 0;
        hasAlbums = in.readByte() != 0;
        hasTracks = in.readByte() != 0;
        hasVideos = in.readByte() != 0;
    }

    public static final Creator<TidalSummary> CREATOR = new Creator<TidalSummary>() {
        @Override
        public TidalSummary createFromParcel(Parcel in) {
            return new TidalSummary(in);
        }

        @Override
        public TidalSummary[] newArray(int size) {
            return new TidalSummary[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isHasPlaylists() {
        return hasPlaylists;
    }

    public boolean isHasAlbums() {
        return hasAlbums;
    }

    public boolean isHasTracks() {
        return hasTracks;
    }

    public boolean isHasVideos() {
        return hasVideos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        // The flags must stay in the order playlists, albums, tracks, videos, as the constructor
        // reads them; swapping two lines would silently swap their values.
        dest.writeByte((byte) (hasPlaylists ? 1 : 0));
        dest.writeByte((byte) (hasAlbums ? 1 : 0));
        dest.writeByte((byte) (hasTracks ? 1 : 0));
        dest.writeByte((byte) (hasVideos ? 1 : 0));
    }
}
