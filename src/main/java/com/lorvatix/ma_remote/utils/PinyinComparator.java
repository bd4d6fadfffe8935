package com.lorvatix.ma_remote.utils;

import com.lorvatix.ma_remote.bean.MpdAlbumBean;

import java.util.Comparator;

/**
 * Orders albums by their letter section A-Z with "#" last, then by lower-cased title.
 */
public class PinyinComparator implements Comparator<MpdAlbumBean> {

    public int compare(MpdAlbumBean o1, MpdAlbumBean o2) {
        if (o1.getSection().equals(o2.getSection())) {
            // Inside one section, titles compare by lower-casing, not by locale collation.
            return o1.getAlbum().toLowerCase().compareTo(o2.getAlbum().toLowerCase());
        } else if (o1.getSection().equals("#")) {
            return 1;
        } else if (o2.getSection().equals("#")) {
            return -1;
        }
        return o1.getSection().compareTo(o2.getSection());
    }
}
