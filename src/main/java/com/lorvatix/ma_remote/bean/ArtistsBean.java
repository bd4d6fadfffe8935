package com.lorvatix.ma_remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.io.Serializable;
import java.util.Comparator;

@Entity
public class ArtistsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id(autoincrement = true)
    private Long id;
    private String Artist;
    private String Album;
    private String sn;
    private String albumNum;
    @Transient
    private String section;
    @Generated
    public ArtistsBean(Long id, String Artist, String Album, String sn,
            String albumNum) {
        this.id = id;
        this.Artist = Artist;
        this.Album = Album;
        this.sn = sn;
        this.albumNum = albumNum;
    }
    @Generated
    public ArtistsBean() {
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
    public String getArtist() {
        return Artist;
    }
    public void setArtist(String Artist) {
        this.Artist = Artist;
    }
    public String getAlbum() {
        return Album;
    }
    public void setAlbum(String Album) {
        this.Album = Album;
    }
    public String getSn() {
        return sn;
    }
    public void setSn(String sn) {
        this.sn = sn;
    }
    public String getAlbumNum() {
        return albumNum;
    }
    public void setAlbumNum(String albumNum) {
        this.albumNum = albumNum;
    }

    // Sections "@" sort first and "#" last, the rest alphabetically.
    public static class MPDArtistSectionComparator implements Comparator<ArtistsBean> {
        @Override
        public int compare(ArtistsBean o1, ArtistsBean o2) {
            if (o1.getSection().equals(o2.getSection())){
                return 0;
            } else if (o1.getSection().equals("@") || o2.getSection().equals("#")){
                return -1;
            } else if (o1.getSection().equals("#") || o2.getSection().equals("@")){
                return 1;
            } else {
                return o1.getSection().compareTo(o2.getSection());
            }
        }
        @Override
        public boolean equals(Object obj) {
            return obj instanceof MPDArtistSectionComparator;
        }
    }
}
