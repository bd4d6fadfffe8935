/*
 * One entry in an artist detail list. It holds an artist header, a section title with a string
 * view type, or a list of mixed objects with a view type. Each constructor fills only its own
 * fields and leaves the rest null.
 */
package com.lorvatix.ma_remote.tidal.domain;

import java.util.List;

public class TidalArtistDetailItem {
    private TidalArtist tidalArtist;
    private String viewType;
    private String title;
    /**
     * Holds objects of any type, so a reader must cast each element according to viewType.
     */
    private List<Object> tidalDataList;

    /**
     * This constructor leaves viewType null, so code that switches on viewType must allow for
     * null.
     */
    public TidalArtistDetailItem(TidalArtist artist) {
        this.tidalArtist = artist;
    }

    public TidalArtistDetailItem(String title, String viewType){
        this.title = title;
        this.viewType = viewType;
    }

    public TidalArtistDetailItem(List<Object> tidalDataList, String viewType) {
        this.tidalDataList = tidalDataList;
        this.viewType = viewType;
    }

    public TidalArtist getTidalArtist() {
        return tidalArtist;
    }

    public void setTidalArtist(TidalArtist tidalArtist) {
        this.tidalArtist = tidalArtist;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Object> getTidalDataList() {
        return tidalDataList;
    }

    public void setTidalDataList(List<Object> tidalDataList) {
        this.tidalDataList = tidalDataList;
    }
}
