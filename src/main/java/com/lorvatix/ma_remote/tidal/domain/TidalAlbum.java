/*
 * Carries an album between screens by Parcel: writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, called through CREATOR, reads them back in that same order. The
 * nested artists travel as one parcelable plus a typed list, and both are rebuilt through
 * ArtistBean's own creator. The shown constructors only read a Parcel, so the fields are otherwise
 * set only by JSON parsing.
 */
package com.lorvatix.ma_remote.tidal.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An album as the Tidal API returns it. cover is an image id; TidalImagePresenter turns it into a
 * URL. Inside a track only id, title and cover are sent.
 */
public class TidalAlbum implements Parcelable {

    private long id;
    private String title;
    private String cover;
    private String releaseDate;
    private int numberOfTracks;
    private boolean explicit;
    private String audioQuality;
    private ArtistBean artist;
    private List<ArtistBean> artists;

    /**
     * The read order must match writeToParcel.
     */
    protected TidalAlbum(Parcel in) {
        id = in.readLong();
        title = in.readString();
        cover = in.readString();
        releaseDate = in.readString();
        numberOfTracks = in.readInt();
        // A boolean travels as one byte, and any non-zero byte reads as true.
        explicit = in.readByte() != 0;
        audioQuality = in.readString();
        // The class loader lets readParcelable find ArtistBean's CREATOR; an artist written as
        // null reads back as null.
        artist = in.readParcelable(ArtistBean.class.getClassLoader());
        // Pairs with writeTypedList; a list written as null comes back as null here.
        artists = in.createTypedArrayList(ArtistBean.CREATOR);
    }

    public static final Creator<TidalAlbum> CREATOR = new Creator<TidalAlbum>() {
        @Override
        public TidalAlbum createFromParcel(Parcel in) {
            return new TidalAlbum(in);
        }

        @Override
        public TidalAlbum[] newArray(int size) {
            return new TidalAlbum[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getNumberOfTracks() {
        return numberOfTracks;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public String getAudioQuality() {
        return audioQuality;
    }

    public ArtistBean getArtist() {
        return artist;
    }

    public List<ArtistBean> getArtists() {
        return artists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(releaseDate);
        dest.writeInt(numberOfTracks);
        // explicit is written as 1 or 0, which the constructor turns back with readByte() != 0.
        dest.writeByte((byte) (explicit ? 1 : 0));
        dest.writeString(audioQuality);
        // writeParcelable stores the artist's class name ahead of its fields, which is how
        // readParcelable locates ArtistBean.CREATOR.
        dest.writeParcelable(artist, flags);
        // Only the elements' fields are written, not their class, so the reader must pass
        // ArtistBean.CREATOR.
        dest.writeTypedList(artists);
    }

    /**
     * An artist credited on the album.
     */
    public static class ArtistBean implements Parcelable {

        private long id;
        private String name;

        /**
         * Reads id and then name, the order ArtistBean.writeToParcel writes them.
         */
        protected ArtistBean(Parcel in) {
            id = in.readLong();
            name = in.readString();
        }

        public static final Creator<ArtistBean> CREATOR = new Creator<ArtistBean>() {
            @Override
            public ArtistBean createFromParcel(Parcel in) {
                return new ArtistBean(in);
            }

            @Override
            public ArtistBean[] newArray(int size) {
                return new ArtistBean[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
        }
    }
}
