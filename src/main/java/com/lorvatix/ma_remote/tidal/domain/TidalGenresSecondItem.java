package com.lorvatix.ma_remote.tidal.domain;

import java.util.List;

/**
 * A row of a sectioned list. type picks the row layout ("title", "tracks", "albums", ...). A title
 * row carries its text and, on the favorites screen, a count; a content row carries its whole
 * list as the single element of tidalDataList.
 */
public class TidalGenresSecondItem {

    private String title;
    private String type;
    /**
     * Stays 0 for rows built without a count.
     */
    private int num;
    /**
     * Null on title rows. Only the list constructor sets it.
     */
    private List<Object> tidalDataList;

    public TidalGenresSecondItem(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public TidalGenresSecondItem(String title, String type, int num) {
        this.title = title;
        this.type = type;
        this.num = num;
    }

    /**
     * For content rows. The title stays null.
     */
    public TidalGenresSecondItem(List<Object> tidalDataList, String type) {
        this.tidalDataList = tidalDataList;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public List<Object> getTidalDataList() {
        return tidalDataList;
    }
}
