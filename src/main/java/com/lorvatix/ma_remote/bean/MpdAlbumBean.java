/*
 * Holds one album with its artist, a nullable id and an sn string, as a row in a sectioned list.
 * It extends JSectionEntity and always reports itself as a non-header row. A section string groups
 * albums, and the nested comparator orders those section strings. The bean parcels itself and
 * writes a presence byte before the nullable id.
 */
package com.lorvatix.ma_remote.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.JSectionEntity;

import java.util.Comparator;

public class MpdAlbumBean extends JSectionEntity implements Parcelable {

    /**
     * Neither constructor sets this field. It reaches the bean only through setSection or from a
     * Parcel, where it is stored between Album and sn.
     */
    private String section;

    private Long id;
    private String Album;
    private String sn;
    private String AlbumArtist;
    public MpdAlbumBean(){

    }
    public MpdAlbumBean(Long id, String Album, String sn,
            String AlbumArtist) {
        this.id = id;
        this.Album = Album;
        this.sn = sn;
        this.AlbumArtist = AlbumArtist;
    }
    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAlbum() {
        return Album;
    }

    public void setAlbum(String album) {
        Album = album;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAlbumArtist() {
        return AlbumArtist;
    }

    public void setAlbumArtist(String albumArtist) {
        AlbumArtist = albumArtist;
    }

    protected MpdAlbumBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        Album = in.readString();
        section = in.readString();
        sn = in.readString();
        AlbumArtist = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long cannot be written with writeLong, so a flag byte comes first. An id of 42
        // writes 1 and then 42, while a null id writes only 0. The Parcel constructor branches on
        // that byte to decide whether a long follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(Album);
        dest.writeString(section);
        dest.writeString(sn);
        dest.writeString(AlbumArtist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isHeader() {
        // Always false, so the adapter lays out every album as a body item, and any section
        // headers in the same list are other objects.
        return false;
    }

    public static final Creator<MpdAlbumBean> CREATOR = new Creator<MpdAlbumBean>() {
        @Override
        public MpdAlbumBean createFromParcel(Parcel in) {
            return new MpdAlbumBean(in);
        }

        @Override
        public MpdAlbumBean[] newArray(int size) {
            return new MpdAlbumBean[size];
        }
    };

    // Sorts "@" sections first and "#" sections last.
    public static class MPDAlbumComparator implements Comparator<String> {
        @Override
        public int compare(String first, String second) {
            // For example, compare("B", "A") reaches the last branch and returns
            // "B".compareTo("A") = 1. compare("#", "@") skips the -1 branch because first is not
            // "@" and second is not "#", then returns 1 because first is "#".
            if (first != null) {
                // "@" goes first and "#" goes last; equal sections compare as 0.
                if (first.equals(second)) {
                    return 0;
                } else if (first.equals("@") || second.equals("#")) {
                    return -1;
                } else if (first.equals("#") || second.equals("@")) {
                    return 1;
                } else {
                    // This is plain code-unit order, which is case-sensitive, so "Z" sorts before
                    // "a".
                    return first.compareTo(second);
                }
            } else {
                return 0;
            }
        }

        @Override
        public boolean equals(Object obj) {
            // The comparator holds no state, so any instance of this class is equal to another.
            return obj instanceof MPDAlbumComparator;
        }
    }
}
