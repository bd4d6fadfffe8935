package com.lorvatix.ma_remote.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * EventBus event carrying a recode string plus either text content or an album track list;
 * whichever the constructor does not take stays null.
 */
public class DevicesMessageEvent {
    private String recode;
    private String content;
    private ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList;

    public DevicesMessageEvent(String recode) {
        this.recode = recode;
    }

    public DevicesMessageEvent(String recode, String content) {
        this.recode = recode;
        this.content = content;
    }

    /**
     * The tracks are copied into a new list, so later changes to the caller's list do not reach
     * the subscribers.
     */
    public DevicesMessageEvent(String recode, List<MpdAlbumDetailBean> mpdAlbumDetailBeanList) {
        this.recode = recode;
        // A null list throws NullPointerException here. Only the list is new; the track objects
        // are shared with the caller.
        this.mpdAlbumDetailBeanList = new ArrayList<>(mpdAlbumDetailBeanList);
    }

    public String getRecode() {
        return recode;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<MpdAlbumDetailBean> getMpdAlbumDetailBeanList() {
        // Null unless the list constructor was used. The returned list is the event's own, so
        // changes reach every later reader.
        return mpdAlbumDetailBeanList;
    }
}
