package com.lorvatix.ma_remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity(indexes = {
        @Index(value = "Date", unique = true)})
public class MpdDateBean {
    @Id
    private Long id;
    private String Date;
    private String sn;
    @Generated
    public MpdDateBean(Long id, String Date, String sn) {
        this.id = id;
        this.Date = Date;
        this.sn = sn;
    }
    @Generated
    public MpdDateBean() {
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getDate() {
        return Date;
    }
    public void setDate(String Date) {
        this.Date = Date;
    }
    public String getSn() {
        return sn;
    }
    public void setSn(String sn) {
        this.sn = sn;
    }
}
