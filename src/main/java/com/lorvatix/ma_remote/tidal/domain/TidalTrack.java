/*
 * Carries a track between screens by Parcel, along with its main artist, every credited artist and
 * its whole album. writeToParcel writes eleven fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order. The album is nested as a
 * full TidalAlbum and rebuilt through that class's own parcel code. PlayTrack copies id, title,
 * artist name, album title, duration and quality from a track when it is sent to the device's
 * queue.
 */
package com.lorvatix.ma_remote.tidal.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A track as the Tidal API returns it. itemUuid is only filled for tracks read from a playlist,
 * where it names the entry within that playlist.
 */
public class TidalTrack implements Parcelable {

    private long id;
    private String title;
    /**
     * Kept as an int here; PlayTrack turns it into text with String.valueOf.
     */
    private int duration;
    private boolean streamReady;
    private String version;
    private boolean explicit;
    private String audioQuality;
    private String itemUuid;
    private ArtistBean artist;
    private List<ArtistBean> artists;
    private TidalAlbum album;

    /**
     * The read order must match writeToParcel.
     */
    protected TidalTrack(Parcel in) {
        id = in.readLong();
        title = in.readString();
        duration = in.readInt();
        // Booleans come back from a byte, and any non-zero value is true.
        streamReady = in.readByte() != 0;
        version = in.readString();
        explicit = in.readByte() != 0;
        audioQuality = in.readString();
        // itemUuid is null for tracks not read from a playlist, and readString returns that null
        // unchanged.
        itemUuid = in.readString();
        // The track uses its own nested ArtistBean, not TidalAlbum.ArtistBean, so this class
        // loader is the one passed here.
        artist = in.readParcelable(ArtistBean.class.getClassLoader());
        artists = in.createTypedArrayList(ArtistBean.CREATOR);
        // Rebuilds the whole album through TidalAlbum's parcel constructor, which reads its own
        // nine fields and its artists.
        album = in.readParcelable(TidalAlbum.class.getClassLoader());
    }

    public static final Creator<TidalTrack> CREATOR = new Creator<TidalTrack>() {
        @Override
        public TidalTrack createFromParcel(Parcel in) {
            return new TidalTrack(in);
        }

        @Override
        public TidalTrack[] newArray(int size) {
            return new TidalTrack[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isStreamReady() {
        return streamReady;
    }

    public String getVersion() {
        return version;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public String getAudioQuality() {
        return audioQuality;
    }

    public String getItemUuid() {
        return itemUuid;
    }

    public ArtistBean getArtist() {
        return artist;
    }

    public List<ArtistBean> getArtists() {
        return artists;
    }

    public TidalAlbum getAlbum() {
        return album;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeInt(duration);
        dest.writeByte((byte) (streamReady ? 1 : 0));
        dest.writeString(version);
        dest.writeByte((byte) (explicit ? 1 : 0));
        dest.writeString(audioQuality);
        // itemUuid sits between audioQuality and artist, and the constructor reads it at the same
        // place.
        dest.writeString(itemUuid);
        dest.writeParcelable(artist, flags);
        dest.writeTypedList(artists);
        // The album is written last, its class name first and then its own fields through
        // TidalAlbum.writeToParcel.
        dest.writeParcelable(album, flags);
    }

    /**
     * A performing artist of the track.
     */
    public static class ArtistBean implements Parcelable {

        private long id;
        private String name;

        /**
         * Reads id and then name, the order writeToParcel below uses.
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
