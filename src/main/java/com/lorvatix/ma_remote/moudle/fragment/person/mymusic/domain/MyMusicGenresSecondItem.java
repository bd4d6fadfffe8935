package com.lorvatix.ma_remote.moudle.fragment.person.mymusic.domain;

import java.util.List;

/**
 * One row of the My Music favorites home list. A "title" row carries a section title and its item
 * count; a "tracks", "albums", "artist" or "playlist" row carries, as the first element of
 * dataList, the list of items the row shows.
 */
public class MyMusicGenresSecondItem {
    private String title;
    private String type;
    private String num;
    private List<?> dataList;

    /**
     * A title row. Its dataList stays null.
     */
    public MyMusicGenresSecondItem(String title, String type, String num) {
        this.title = title;
        this.type = type;
        this.num = num;
    }

    /**
     * A data row. Its title and num stay null.
     */
    public MyMusicGenresSecondItem(List<?> dataList, String type) {
        this.dataList = dataList;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public List<?> getDataList() {
        return dataList;
    }
}
