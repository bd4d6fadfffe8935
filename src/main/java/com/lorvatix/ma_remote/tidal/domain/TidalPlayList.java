/*
 * Carries a playlist between screens by Parcel: its uuid, title, kind, image id, track count and
 * creator. The Parcel constructor, reached through CREATOR, reads the fields in exactly the order
 * writeToParcel writes them, so a field added must go into both at the same place. The creator is
 * a nested parcelable rebuilt through its own CREATOR.
 */
package com.lorvatix.ma_remote.tidal.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A playlist as the Tidal API returns it. type is "EDITORIAL", "ARTIST" or "USER"; squareImage is
 * an image id that TidalImagePresenter turns into a URL.
 */
public class TidalPlayList implements Parcelable {

    /**
     * The playlist's key is this string uuid, where albums and tracks use a numeric id.
     */
    private String uuid;
    private String title;
    private String type;
    private String squareImage;
    private int numberOfTracks;
    private CreatorBean creator;

    /**
     * The read order must match writeToParcel.
     */
    protected TidalPlayList(Parcel in) {
        uuid = in.readString();
        title = in.readString();
        type = in.readString();
        squareImage = in.readString();
        numberOfTracks = in.readInt();
        // readParcelable uses CreatorBean's class loader to find its CREATOR; a creator written as
        // null comes back as null.
        creator = in.readParcelable(CreatorBean.class.getClassLoader());
    }

    public static final Creator<TidalPlayList> CREATOR = new Creator<TidalPlayList>() {
        @Override
        public TidalPlayList createFromParcel(Parcel in) {
            return new TidalPlayList(in);
        }

        @Override
        public TidalPlayList[] newArray(int size) {
            return new TidalPlayList[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getSquareImage() {
        return squareImage;
    }

    public int getNumberOfTracks() {
        return numberOfTracks;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(squareImage);
        dest.writeInt(numberOfTracks);
        // writeParcelable puts the creator's class name before its fields, which readParcelable
        // needs to rebuild it.
        dest.writeParcelable(creator, flags);
    }

    /**
     * Who made the playlist. Tidal sends a name only for artist playlists.
     */
    public static class CreatorBean implements Parcelable {

        /**
         * Parcelled as a single string; a null name passes through writeString and readString
         * unchanged.
         */
        private String name;

        protected CreatorBean(Parcel in) {
            name = in.readString();
        }

        public static final Creator<CreatorBean> CREATOR = new Creator<CreatorBean>() {
            @Override
            public CreatorBean createFromParcel(Parcel in) {
                return new CreatorBean(in);
            }

            @Override
            public CreatorBean[] newArray(int size) {
                return new CreatorBean[size];
            }
        };

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }
}
