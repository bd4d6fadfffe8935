/*
 * Wraps any object as one row of a sectioned list, with a header flag and an extra string; the
 * flag and object are fixed at construction while the string can change.
 */
package com.lorvatix.ma_remote.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class SortAlbumSection extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;
    private String string;

    public SortAlbumSection(boolean isHeader, Object object, String string) {
        this.isHeader = isHeader;
        this.object = object;
        this.string = string;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
