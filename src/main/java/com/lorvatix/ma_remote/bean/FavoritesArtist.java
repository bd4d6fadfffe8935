/*
 * Records a favourite artist tied to a serial number, built either all at once by the
 * four-argument constructor or empty by the no-argument one and then filled through setters.
 */
package com.lorvatix.ma_remote.bean;

public class FavoritesArtist {

    // 主键id
    private Long id;
    // 序列号
    private String sn;
    private String Artist;
    private String albumNum;

    public FavoritesArtist(Long id, String sn, String Artist, String albumNum) {
        this.id = id;
        this.sn = sn;
        this.Artist = Artist;
        this.albumNum = albumNum;
    }

    public FavoritesArtist() {
    }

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

    public String getArtist() {
        return Artist;
    }

    /**
     * The parameter is lower case and the field upper case, so this assignment writes the field
     * without needing this.
     */
    public void setArtist(String artist) {
        Artist = artist;
    }

    public String getAlbumNum() {
        return albumNum;
    }

    public void setAlbumNum(String albumNum) {
        this.albumNum = albumNum;
    }


}
