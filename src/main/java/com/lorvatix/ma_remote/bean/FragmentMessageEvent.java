/*
 * Carries a message between components: a recode string that identifies the message, plus an
 * optional payload that is either text content or a list of album tracks. Which constructor is
 * used decides the payload, and any payload it does not set stays null, so a receiver should read
 * the getter that matches the recode.
 */
package com.lorvatix.ma_remote.bean;

import java.util.ArrayList;

public class FragmentMessageEvent {
    private String recode;
    private String content;
    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList;

    public FragmentMessageEvent(String recode, ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList) {
        this.recode = recode;
        // The list is stored as passed, not copied, so later changes made by the sender are
        // visible to whoever holds this event.
        this.mpdAlbumDetailBeanList = mpdAlbumDetailBeanList;
    }

    public FragmentMessageEvent(String recode, String content) {
        this.recode = recode;
        this.content = content;
    }

    /**
     * Builds an event with no payload, so getContent and getMpdAlbumDetailBeanList both return
     * null for it.
     */
    public FragmentMessageEvent(String recode) {
        this.recode = recode;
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
