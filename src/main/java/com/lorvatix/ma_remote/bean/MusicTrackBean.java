package com.lorvatix.ma_remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

import java.util.Comparator;

@Entity(indexes = {
        @Index(value = "Title", unique = true)})
public class MusicTrackBean {
    @Id
    private Long id;
    private String Title;
    private String sn;
    @Transient
    private String section;
    private String Artist;

    @Generated(hash = 1975047664)
    public MusicTrackBean(Long id, String Title, String sn,
            String Artist) {
        this.id = id;
        this.Title = Title;
        this.sn = sn;
        this.Artist = Artist;
    }
    @Generated(hash = 16816169)
    public MusicTrackBean() {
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
    public String getTitle() {
        return Title;
    }
    public void setTitle(String Title) {
        this.Title = Title;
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
    public void setArtist(String Artist) {
        this.Artist = Artist;
    }

    // Sections "@" sort first and "#" last, the rest alphabetically.
    public static class MpdTrackComparator implements Comparator<MusicTrackBean> {
        @Override
        public int compare(MusicTrackBean o1, MusicTrackBean o2) {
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
            return obj instanceof MpdTrackComparator;
        }
    }
}
