package com.lorvatix.ma_remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

import java.util.Comparator;

@Entity(indexes = {
        @Index(value = "Performer", unique = true)})
public class MpdPerformer {
    @Id
    private Long id;
    private String Performer;
    private String sn;
    @Transient
    private String section;
    @Generated(hash = 1252153651)
    public MpdPerformer(Long id, String Performer, String sn) {
        this.id = id;
        this.Performer = Performer;
        this.sn = sn;
    }
    @Generated(hash = 1642431316)
    public MpdPerformer() {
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
    public String getPerformer() {
        return Performer;
    }
    public void setPerformer(String performer) {
        Performer = performer;
    }
    public String getSn() {
        return sn;
    }
    public void setSn(String sn) {
        this.sn = sn;
    }
    // Sections "@" sort first and "#" last, the rest alphabetically.
    public static class MpdPerformerComparator implements Comparator<MpdPerformer> {
        @Override
        public int compare(MpdPerformer o1, MpdPerformer o2) {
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
            return obj instanceof MpdPerformerComparator;
        }
    }
}
