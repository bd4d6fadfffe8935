/*
 * Carries a recode string plus either a content string or a list of MpdAlbumDetailBean, chosen by
 * which constructor is used; the field not given stays null. Setters can fill or change any field
 * later.
 */
package com.lorvatix.ma_remote.bean;

import java.util.ArrayList;

public class ControlMessageEvent {

    private String recode;

    private String content;

    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList;

    public ControlMessageEvent(String recode){
        this.recode = recode;
    }

    public ControlMessageEvent(String recode,String content){
        this.recode = recode;
        this.content = content;
    }

    /**
     * The list is stored by reference, so later changes by the sender are visible to whoever reads
     * the event.
     */
    public ControlMessageEvent(String recode, ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList){
        this.recode = recode;
        this.mpdAlbumDetailBeanList = mpdAlbumDetailBeanList;
    }

    public ArrayList<MpdAlbumDetailBean> getMpdAlbumDetailBeanList() {
        return mpdAlbumDetailBeanList;
    }

    public void setMpdAlbumDetailBeanList(ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList) {
        this.mpdAlbumDetailBeanList = mpdAlbumDetailBeanList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }
}
