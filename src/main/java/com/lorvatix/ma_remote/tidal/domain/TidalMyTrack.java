/*
 * Pairs a track with a created string and a uuid, and can pass through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same order: created, uuid, then the
 * track.
 */
package com.lorvatix.ma_remote.tidal.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class TidalMyTrack implements Parcelable {

    private String created;
    private String uuid;
    /**
     * This field is public, so code can change it directly as well as through getItem and setItem.
     */
    public TidalTrack item;

    /**
     * The only declared constructor. It is protected, so other code gets instances through
     * CREATOR.
     */
    protected TidalMyTrack(Parcel in) {
        created = in.readString();
        uuid = in.readString();
        item = in.readParcelable(TidalTrack.class.getClassLoader());
    }

    public static final Creator<TidalMyTrack> CREATOR = new Creator<TidalMyTrack>() {
        @Override
        public TidalMyTrack createFromParcel(Parcel in) {
            return new TidalMyTrack(in);
        }

        @Override
        public TidalMyTrack[] newArray(int size) {
            return new TidalMyTrack[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public TidalTrack getItem() {
        return item;
    }

    public void setItem(TidalTrack item) {
        this.item = item;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(created);
        dest.writeString(uuid);
        dest.writeParcelable(item, flags);
    }
}
