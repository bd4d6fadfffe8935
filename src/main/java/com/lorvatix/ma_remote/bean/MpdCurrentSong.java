/*
 * Holds the details of one song as plain fields: text values such as file, artist, album, title
 * and audio format, a whole-number Time, a list position, and fractional elapsed and duration
 * values. Every setter stores its argument as given, with no checks or conversion, and every
 * getter returns the stored value, so nulls pass straight through. Nothing is computed from other
 * fields, and Time, elapsed and duration are kept apart and never reconciled.
 */
package com.lorvatix.ma_remote.bean;

public class MpdCurrentSong {
    private String file;
    private String Last_Modified;
    private String Artist;
    private String Album;
    private String Title;
    private String Disc;
    /**
     * Time is a long while elapsed and duration are doubles, so a fractional duration cannot be
     * stored here without truncating it first.
     */
    private long Time;
    private String track;
    /**
     * Pos is a primitive int, so a song whose position was never set reads as 0, the same as the
     * first position.
     */
    private int Pos;
    private String Id;
    private double elapsed;
    private String samplerate;
    private String bits;
    private String quality;
    private String albumcover;
    private String Date;
    private String Genre;
    private String FavoriteUrl;
    private String Token;

    private String Performer;

    public void setId(String id) {
        this.Id = id;
    }

    /**
     * The sourcetype field is declared further down; Java lets methods use fields declared later
     * in the class, so moving the declaration changes nothing.
     */
    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    private String sourcetype;
    private String filetype;
    private String trackid;
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }


    public String getLast_Modified() {
        return Last_Modified;
    }

    public void setLast_Modified(String last_Modified) {
        Last_Modified = last_Modified;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public String getArtist() {
        return Artist;
    }

    public void setArtist(String artist) {
        Artist = artist;
    }

    public String getAlbum() {
        return Album;
    }

    public void setAlbum(String album) {
        Album = album;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public long getTime() {
        return Time;
    }

    public void setTime(long time) {
        Time = time;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    /**
     * This fractional length is separate from Time and setTime does not update it, so callers that
     * read both must set both.
     */
    private double duration;
    public int getPos() {
        return Pos;
    }

    public void setPos(int pos) {
        this.Pos = pos;
    }

    public String getId() {
        return Id;
    }

    /**
     * Leaves every String field null and Time, Pos, elapsed and duration at zero.
     */
    public MpdCurrentSong() {
    }

    public double getElapsed() {
        return elapsed;
    }

    public void setElapsed(double elapsed) {
        this.elapsed = elapsed;
    }

    public String getSamplerate() {
        return samplerate;
    }

    public void setSamplerate(String samplerate) {
        this.samplerate = samplerate;
    }

    public String getBits() {
        return bits;
    }

    public void setBits(String bits) {
        this.bits = bits;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getTrackid() {
        return trackid;
    }

    public void setTrackid(String trackid) {
        this.trackid = trackid;
    }

    public String getAlbumcover() {
        return albumcover;
    }

    public void setAlbumcover(String albumcover) {
        this.albumcover = albumcover;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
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

    public String getFavoriteUrl() {
        return FavoriteUrl;
    }

    public void setFavoriteUrl(String favoriteUrl) {
        FavoriteUrl = favoriteUrl;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }
}
