package com.lorvatix.ma_remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

import java.util.Comparator;

@Entity(indexes = {
        @Index(value = "Label", unique = true)})
public class MpdLabelBean {
    @Id
    private Long id;
    private String Label;
    private String sn;
    @Transient
    private String section;
    @Generated
    public MpdLabelBean(Long id, String Label, String sn) {
        this.id = id;
        this.Label = Label;
        this.sn = sn;
    }
    @Generated
    public MpdLabelBean() {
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
    public String getLabel() {
        return Label;
    }
    public void setLabel(String Label) {
        this.Label = Label;
    }
    public String getSn() {
        return sn;
    }
    public void setSn(String sn) {
        this.sn = sn;
    }
    // Sections "@" sort first and "#" last, the rest alphabetically.
    public static class MpdLabelBeanComparator implements Comparator<MpdLabelBean> {
        @Override
        public int compare(MpdLabelBean o1, MpdLabelBean o2) {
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
            return obj instanceof MpdLabelBeanComparator;
        }
    }
}
