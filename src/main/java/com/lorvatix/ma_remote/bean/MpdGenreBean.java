package com.lorvatix.ma_remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

import java.util.Comparator;

@Entity(indexes = {
        @Index(value = "Genre", unique = true)})
public class MpdGenreBean {
    @Id
    private Long id;
    private String Genre;
    private String sn;
    @Transient
    private String section;
    @Generated
    public MpdGenreBean(Long id, String Genre, String sn) {
        this.id = id;
        this.Genre = Genre;
        this.sn = sn;
    }
    @Generated
    public MpdGenreBean() {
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
    public String getGenre() {
        return Genre;
    }
    public void setGenre(String Genre) {
        this.Genre = Genre;
    }
    public String getSn() {
        return sn;
    }
    public void setSn(String sn) {
        this.sn = sn;
    }
    // Sections "@" sort first and "#" last, the rest alphabetically.
    public static class MpdGenreSectionComparator implements Comparator<MpdGenreBean> {
        @Override
        public int compare(MpdGenreBean o1, MpdGenreBean o2) {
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
            return obj instanceof MpdGenreSectionComparator;
        }
    }
}
