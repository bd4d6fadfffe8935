/*
 * Holds one entry of a file listing, with a directory path, a file path and the tag fields of a
 * track, and carries it between Android components as a Parcelable. The type field serves two
 * roles: it is a plain property, and it is also the item type that a multi-type list adapter from
 * the BaseRecyclerViewAdapterHelper library reads through getItemType to pick a row layout.
 * Parceling works only because the Parcel constructor reads the fields in exactly the order that
 * writeToParcel writes them.
 */
package com.lorvatix.ma_remote.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FileEntryBean implements MultiItemEntity, Parcelable {
    private String directory;
    private String LastModified;
    /**
     * Returned by both getType and getItemType, so changing it through setType also changes which
     * row layout an adapter picks for this entry.
     */
    private int type;
    private String file;
    private String Format;
    /**
     * Time is an int and duration is a double. Both are stored and parceled separately, so setting
     * one never updates the other.
     */
    private int Time;
    private double duration;
    private String AlbumArtist;
    private String Album;
    private String Artist;
    private String Composer;
    private String Date;
    private String Genre;
    private String Track;
    private String Title;

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getLastModified() {
        return LastModified;
    }

    public void setLastModified(String lastModified) {
        LastModified = lastModified;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String format) {
        Format = format;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getAlbumArtist() {
        return AlbumArtist;
    }

    public void setAlbumArtist(String albumArtist) {
        AlbumArtist = albumArtist;
    }

    public String getAlbum() {
        return Album;
    }

    public void setAlbum(String album) {
        Album = album;
    }

    public String getArtist() {
        return Artist;
    }

    public void setArtist(String artist) {
        Artist = artist;
    }

    public String getComposer() {
        return Composer;
    }

    public void setComposer(String composer) {
        Composer = composer;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getGenre() {
        return Genre;
    }

    public void setGenre(String genre) {
        Genre = genre;
    }

    public String getTrack() {
        return Track;
    }

    public void setTrack(String track) {
        Track = track;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public int getItemType() {
        // Returns the same field as getType. The adapter calls this for each position to choose a
        // view type, so the value must be one of the types registered with that adapter.
        return type;
    }

    /**
     * Reads the fields back in the same order that writeToParcel wrote them. A Parcel has no field
     * names, so moving or dropping a line here without the matching line there misaligns every
     * later read.
     */
    protected FileEntryBean(Parcel in) {
        directory = in.readString();
        LastModified = in.readString();
        type = in.readInt();
        file = in.readString();
        Format = in.readString();
        Time = in.readInt();
        duration = in.readDouble();
        AlbumArtist = in.readString();
        Album = in.readString();
        Artist = in.readString();
        Composer = in.readString();
        Date = in.readString();
        Genre = in.readString();
        Track = in.readString();
        Title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(directory);
        dest.writeString(LastModified);
        dest.writeInt(type);
        dest.writeString(file);
        dest.writeString(Format);
        dest.writeInt(Time);
        dest.writeDouble(duration);
        dest.writeString(AlbumArtist);
        dest.writeString(Album);
        dest.writeString(Artist);
        dest.writeString(Composer);
        dest.writeString(Date);
        dest.writeString(Genre);
        dest.writeString(Track);
        dest.writeString(Title);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by its name when unparceling, so it must keep the
     * name CREATOR.
     */
    public static final Creator<FileEntryBean> CREATOR = new Creator<FileEntryBean>() {
        @Override
        public FileEntryBean createFromParcel(Parcel in) {
            return new FileEntryBean(in);
        }

        @Override
        public FileEntryBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when it
            // reads typed arrays.
            return new FileEntryBean[size];
        }
    };
}
