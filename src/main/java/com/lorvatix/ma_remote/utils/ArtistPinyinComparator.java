/*
 * Orders artists by lowercased artist name, so case is ignored; a null artist name throws
 * NullPointerException.
 */
package com.lorvatix.ma_remote.utils;

import com.lorvatix.ma_remote.bean.ArtistsBean;

import java.util.Comparator;

public class ArtistPinyinComparator implements Comparator<ArtistsBean> {

    public ArtistPinyinComparator() {
    }

    public int compare(ArtistsBean o1, ArtistsBean o2) {
        return o1.getArtist().toLowerCase().compareTo(o2.getArtist().toLowerCase());
    }
}
