/*
 * Orders albums by album name, ignoring case, for sorting album lists.
 */
package com.lorvatix.ma_remote.utils;

import android.util.Log;

import com.lorvatix.ma_remote.bean.MpdAlbumBean;

import java.util.Comparator;

public class AlbumPinyinComparator implements Comparator<MpdAlbumBean> {

    public AlbumPinyinComparator() {
    }

    public int compare(MpdAlbumBean o1, MpdAlbumBean o2) {
        // The logged value is the case-sensitive comparison, which can differ from the
        // case-insensitive one returned.
        Log.d("ContentValues", "compare: o1.getSection()=="+o1.getAlbum()+"***"+"o2.getSection()"+o2.getAlbum()+"***____________"+o1.getAlbum().compareTo(o2.getAlbum()));
        // Lowercasing makes "Abc" and "abc" compare equal (0); a null album name throws
        // NullPointerException.
        return o1.getAlbum().toLowerCase().compareTo(o2.getAlbum().toLowerCase());
    }
}
