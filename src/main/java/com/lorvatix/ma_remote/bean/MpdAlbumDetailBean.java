/*
 * Holds one track's tags and its queue position, and carries it between Android components as a
 * Parcelable. Lists of it travel inside FragmentMessageEvent. The Parcel constructor and
 * writeToParcel handle the fields from file through Pos in one fixed order, so the two must always
 * change together. Fields keep their defaults until set, so a bean made with the no-argument
 * constructor has null strings and zero numbers.
 */
package com.lorvatix.ma_remote.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MpdAlbumDetailBean implements Parcelable {
    private int Id;
    private String file;
    private String LastModified;
    private String Format;
    /**
     * Time is an int and duration is a double. Both are kept and parceled independently, and
     * setting one never changes the other.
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
    /**
     * Written last and read last, so a field added after it needs a matching write and read at the
     * end of both methods.
     */
    private int Pos;

    /**
     * Needed because the only other constructor is the protected Parcel one. Callers then fill the
     * fields through the setters.
     */
    public MpdAlbumDetailBean(){

    }

    /**
     * Reads in write order: file, LastModified, Format, Time, duration, the tag strings, then Pos.
     * If Time and duration were swapped in only one of the two methods, the double would be read
     * across the int's bytes and every later field would be misaligned.
     */
    protected MpdAlbumDetailBean(Parcel in) {
        file = in.readString();
        LastModified = in.readString();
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
        Pos = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file);
        dest.writeString(LastModified);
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
        dest.writeInt(Pos);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written is a file descriptor.
        return 0;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * The platform finds this field by its name when it unparcels a MpdAlbumDetailBean, for
     * example from a list inside a Bundle.
     */
    public static final Creator<MpdAlbumDetailBean> CREATOR = new Creator<MpdAlbumDetailBean>() {
        @Override
        public MpdAlbumDetailBean createFromParcel(Parcel in) {
            return new MpdAlbumDetailBean(in);
        }

        @Override
        public MpdAlbumDetailBean[] newArray(int size) {
            return new MpdAlbumDetailBean[size];
        }
    };

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLastModified() {
        return LastModified;
    }

    public void setLastModified(String lastModified) {
        LastModified = lastModified;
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

    public int getPos() {
        return Pos;
    }

    public void setPos(int pos) {
        Pos = pos;
    }
}
