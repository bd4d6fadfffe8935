/*
 * Wraps either an album header (viewType 0) or a track row (viewType 1) for an album detail list,
 * together with an optional list of album tracks. It can pass through an Android Parcel.
 * writeToParcel and the Parcel constructor must use the same field order: viewType, album, track,
 * then the track list.
 */
package com.lorvatix.ma_remote.tidal.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TidalAlbumDetailItem implements Parcelable {

    private int viewType;
    private TidalAlbum tidalAlbum;
    private TidalTrack tidalTrack;
    private List<TidalTrack> albumTracks;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other misreads every later field.
     */
    protected TidalAlbumDetailItem(Parcel in) {
        viewType = in.readInt();
        tidalAlbum = in.readParcelable(TidalAlbum.class.getClassLoader());
        tidalTrack = in.readParcelable(TidalTrack.class.getClassLoader());
        albumTracks = in.createTypedArrayList(TidalTrack.CREATOR);
    }

    public static final Creator<TidalAlbumDetailItem> CREATOR = new Creator<TidalAlbumDetailItem>() {
        @Override
        public TidalAlbumDetailItem createFromParcel(Parcel in) {
            return new TidalAlbumDetailItem(in);
        }

        @Override
        public TidalAlbumDetailItem[] newArray(int size) {
            return new TidalAlbumDetailItem[size];
        }
    };

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<TidalTrack> getAlbumTracks() {
        return albumTracks;
    }

    public void setAlbumTracks(List<TidalTrack> albumTracks) {
        this.albumTracks = albumTracks;
    }

    public TidalAlbum getTidalAlbum() {
        return tidalAlbum;
    }

    public void setTidalAlbum(TidalAlbum tidalAlbum) {
        this.tidalAlbum = tidalAlbum;
    }

    public TidalTrack getTidalTrack() {
        return tidalTrack;
    }

    public void setTidalTrack(TidalTrack tidalTrack) {
        this.tidalTrack = tidalTrack;
    }

    /**
     * Marks an album header. The track and the track list stay null.
     */
    public TidalAlbumDetailItem(TidalAlbum tidalAlbum) {
        this.tidalAlbum = tidalAlbum;
        this.viewType = 0;
    }

    /**
     * Marks a track row. The album and the track list stay null until set.
     */
    public TidalAlbumDetailItem(TidalTrack tidalTrack) {
        this.tidalTrack = tidalTrack;
        this.viewType = 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
        dest.writeParcelable(tidalAlbum, flags);
        dest.writeParcelable(tidalTrack, flags);
        // A null list is written as a null marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(albumTracks);
    }
}
