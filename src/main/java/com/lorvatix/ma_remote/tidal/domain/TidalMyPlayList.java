/*
 * Pairs a playlist with a created string and a flag marking it as user-created, and can pass
 * through an Android Parcel. The Parcel constructor and writeToParcel must keep the same order:
 * created, playlist, then the flag stored as one byte.
 */
package com.lorvatix.ma_remote.tidal.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class TidalMyPlayList implements Parcelable {

    private String created;
    private TidalPlayList item;

    private boolean userCreatedPlaylist;

    /**
     * The public constructor always sets the flag to true and leaves created null.
     */
    public TidalMyPlayList(TidalPlayList item) {
        this.item = item;
        this.userCreatedPlaylist = true;
    }

    protected TidalMyPlayList(Parcel in) {
        created = in.readString();
        item = in.readParcelable(TidalPlayList.class.getClassLoader());
        // A byte of 1 means true and 0 means false. Any nonzero byte reads as true.
        userCreatedPlaylist = in.readByte() != 0;
    }

    public static final Creator<TidalMyPlayList> CREATOR = new Creator<TidalMyPlayList>() {
        @Override
        public TidalMyPlayList createFromParcel(Parcel in) {
            return new TidalMyPlayList(in);
        }

        @Override
        public TidalMyPlayList[] newArray(int size) {
            return new TidalMyPlayList[size];
        }
    };

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean isUserCreatedPlaylist() {
        return userCreatedPlaylist;
    }

    public void setUserCreatedPlaylist(boolean userCreatedPlaylist) {
        this.userCreatedPlaylist = userCreatedPlaylist;
    }

    public TidalPlayList getItem() {
        return item;
    }

    public void setItem(TidalPlayList item) {
        this.item = item;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(created);
        dest.writeParcelable(item, flags);
        // Parcel has no plain boolean write here, so the flag is packed into one byte that the
        // constructor reads back.
        dest.writeByte((byte) (userCreatedPlaylist ? 1 : 0));
    }
}
