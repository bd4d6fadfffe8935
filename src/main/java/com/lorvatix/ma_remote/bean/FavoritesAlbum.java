package com.lorvatix.ma_remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Stored favourite album of one device (sn), identified by album name.
 */
@Entity
public class FavoritesAlbum {
    @Id
    private Long id;
    private String sn;
    private String Album;
    private String Artist;
    @Generated
    public FavoritesAlbum(Long id, String sn, String Album, String Artist) {
        this.id = id;
        this.sn = sn;
        this.Album = Album;
        this.Artist = Artist;
    }
    @Generated
    public FavoritesAlbum() {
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
}
