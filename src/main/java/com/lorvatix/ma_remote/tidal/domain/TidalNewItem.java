package com.lorvatix.ma_remote.tidal.domain;

/**
 * A row of the featured list: a header (viewType 1) with only a title, or an entry (viewType 2)
 * with the path of its featured category and the kind of content it lists.
 */
public class TidalNewItem {

    private String title;
    private String path;
    /**
     * 1 for a header, 2 for an entry. Headers leave path and type null.
     */
    private int viewType;
    private String type;

    public TidalNewItem(String title, int viewType) {
        this.title = title;
        this.viewType = viewType;
    }

    public TidalNewItem(String title, String path, int viewType, String type) {
        this.title = title;
        this.path = path;
        this.viewType = viewType;
        this.type = type;
    }

    /**
     * Null on header rows.
     */
    public String getPath() {
        return path;
    }
}
