/*
 * Carries a daily mix between screens by Parcel: its string id, title, image URLs and featured
 * artists. writeToParcel and the Parcel constructor must walk the fields in the same order, id,
 * title, images, artists. The nested Images and Artists classes each write and read their own
 * fields the same way and are rebuilt through their own CREATORs, so a field added to any of the
 * three classes must go into both its writer and its reader at the same place.
 */
package com.lorvatix.ma_remote.tidal.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One of the user's daily mixes. Unlike albums and playlists, its images come as ready URLs, one
 * per size.
 */
public class TidalMix implements Parcelable {

    private String id;
    private String title;
    private Images images;
    private List<Artists> artists;

    /**
     * The read order must match writeToParcel.
     */
    protected TidalMix(Parcel in) {
        id = in.readString();
        title = in.readString();
        // The class loader lets readParcelable find Images.CREATOR from the class name
        // writeParcelable stored; images written as null reads back as null.
        images = in.readParcelable(Images.class.getClassLoader());
        // Matches writeTypedList below; since only the elements' fields were written,
        // Artists.CREATOR rebuilds each one.
        artists = in.createTypedArrayList(Artists.CREATOR);
    }

    public static final Creator<TidalMix> CREATOR = new Creator<TidalMix>() {
        @Override
        public TidalMix createFromParcel(Parcel in) {
            return new TidalMix(in);
        }

        @Override
        public TidalMix[] newArray(int size) {
            return new TidalMix[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Images getImages() {
        return images;
    }

    public List<Artists> getArtists() {
        return artists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        // images is written with its class name so readParcelable can locate it; moving this line
        // needs the same move in the constructor.
        dest.writeParcelable(images, flags);
        dest.writeTypedList(artists);
    }

    /**
     * Image URLs keyed by size: M for lists, L for the detail header.
     */
    public static class Images implements Parcelable {

        private String M;
        private String L;

        protected Images(Parcel in) {
            // M is read before L, the order writeToParcel uses.
            M = in.readString();
            L = in.readString();
        }

        public static final Creator<Images> CREATOR = new Creator<Images>() {
            @Override
            public Images createFromParcel(Parcel in) {
                return new Images(in);
            }

            @Override
            public Images[] newArray(int size) {
                return new Images[size];
            }
        };

        public String getM() {
            return M;
        }

        public String getL() {
            return L;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(M);
            dest.writeString(L);
        }
    }

    /**
     * An artist featured in the mix.
     */
    public static class Artists implements Parcelable {

        private String name;

        protected Artists(Parcel in) {
            // name is the only value parcelled, so reader and writer each hold a single string.
            name = in.readString();
        }

        public static final Creator<Artists> CREATOR = new Creator<Artists>() {
            @Override
            public Artists createFromParcel(Parcel in) {
                return new Artists(in);
            }

            @Override
            public Artists[] newArray(int size) {
                return new Artists[size];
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
