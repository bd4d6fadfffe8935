/*
 * Carries a playlist name and its last-modified text between Android components by implementing
 * Parcelable, and can also be built directly from the two strings.
 */
package com.lorvatix.ma_remote.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MpdDisplayBean implements Parcelable {
    private String playlist;
    private String LastModified;

    /**
     * Reads the fields in the same order writeToParcel writes them, playlist then LastModified;
     * changing one order without the other swaps the two values.
     */
    protected MpdDisplayBean(Parcel in) {
        playlist = in.readString();
        LastModified = in.readString();
    }

    public static final Creator<MpdDisplayBean> CREATOR = new Creator<MpdDisplayBean>() {
        @Override
        public MpdDisplayBean createFromParcel(Parcel in) {
            return new MpdDisplayBean(in);
        }

        @Override
        public MpdDisplayBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects.
            return new MpdDisplayBean[size];
        }
    };

    public MpdDisplayBean(String string, String lastModified) {
        this.playlist = string;
        this.LastModified = lastModified;
    }

    public String getPlaylist() {
        return playlist;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getLastModified() {
        return LastModified;
    }

    public void setLastModified(String lastModified) {
        LastModified = lastModified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(playlist);
        parcel.writeString(LastModified);
    }
}
