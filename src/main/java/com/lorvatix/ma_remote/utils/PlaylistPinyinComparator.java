package com.lorvatix.ma_remote.utils;

import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;

import java.util.Comparator;

/**
 * Orders a folder's tracks by lower-cased file path, as a file browser lists them.
 */
public class PlaylistPinyinComparator implements Comparator<MpdAlbumDetailBean> {

    public int compare(MpdAlbumDetailBean o1, MpdAlbumDetailBean o2) {
        // Whole paths are compared, so folder names weigh before file names. A null path throws.
        return o1.getFile().toLowerCase().compareTo(o2.getFile().toLowerCase());
    }
}
