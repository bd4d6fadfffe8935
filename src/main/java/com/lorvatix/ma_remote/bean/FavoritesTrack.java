/*
 * Stores one favourite track's metadata alongside an id and a serial number, with a getter and
 * setter per field and no logic between them. The full constructor sets all sixteen fields in one
 * call, while the empty constructor leaves the object fields null and the two ints at 0.
 */
package com.lorvatix.ma_remote.bean;

public class FavoritesTrack {

    // 主键id
    private Long id;
    // 序列号
    private String sn;
    private String file;
    private String LastModified;
    private String Format;
    /**
     * Time is an int and duration is a String, and no code keeps them consistent; setting Time to
     * 245 leaves duration holding whatever text it had before.
     */
    private int Time;
    private String duration;
    private String AlbumArtist;
    private String Album;
    private String Artist;
    private String Composer;
    private String Date;
    private String Genre;
    private String Track;
    private String Title;
    /**
     * Pos is 0 in an instance made by the no-argument constructor, so 0 does not show whether a
     * position was set.
     */
    private int Pos;

    /**
     * Arguments are positional, and duration through Title are nine consecutive String parameters,
     * so passing Album and Artist in swapped order still compiles and silently stores each in the
     * other's field; keep calls in the declared order.
     */
    public FavoritesTrack(Long id, String sn, String file, String LastModified, String Format, int Time, String duration,
                          String AlbumArtist,String Album,String Artist,String Composer,String Date,String Genre,String Track
                            ,String Title,int Pos) {
        this.id = id;
        this.sn = sn;
        this.file = file;
        this.LastModified = LastModified;
        this.Format = Format;
        this.Time = Time;
        this.duration = duration;
        this.AlbumArtist = AlbumArtist;
        this.Album = Album;
        this.Artist = Artist;
        this.Composer = Composer;
        this.Date = Date;
        this.Genre = Genre;
        this.Track = Track;
        this.Title = Title;
        this.Pos = Pos;
    }

    public FavoritesTrack() { }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLastModified() {
        return LastModified;
    }

    /**
     * Parameter and field share the name LastModified, so the this. prefix is what makes the
     * assignment reach the field; without it the parameter would be assigned to itself and the
     * field would stay unchanged.
     */
    public void setLastModified(String LastModified) {
        this.LastModified = LastModified;
    }

    public String getFormat() {
        return Format;
    }

    public void setFormat(String Format) {
        this.Format = Format;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int Time) {
        this.Time = Time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAlbumArtist() {
        return AlbumArtist;
    }

    public void setAlbumArtist(String AlbumArtist) {
        this.AlbumArtist = AlbumArtist;
    }

    public String getAlbum() {
        return Album;
    }

    public void setAlbum(String Album) {
        this.Album = Album;
    }

    public String getArtist() {
        return Artist;
    }

    public void setArtist(String Artist) {
        this.Artist = Artist;
    }


    public String getComposer() {
        return Composer;
    }

    public void setComposer(String Composer) {
        this.Composer = Composer;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getGenre() {
        return Genre;
    }

    public void setGenre(String Genre) {
        this.Genre = Genre;
    }

    public String getTrack() {
        return Track;
    }

    public void setTrack(String Track) {
        this.Track = Track;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getPos() {
        return Pos;
    }

    public void setPos(int Pos) {
        this.Pos = Pos;
    }
}
