package com.lorvatix.ma_remote.utils;

import com.lorvatix.ma_remote.bean.FileEntryBean;

import java.util.Comparator;

/**
 * Orders a storage listing folders first (type 0, then files type 1), each by lower-cased path,
 * which both kinds carry under "directory".
 */
public class StroragePinyinComparator implements Comparator<FileEntryBean> {

    public int compare(FileEntryBean o1, FileEntryBean o2) {
        if (o1.getType() != o2.getType()) {
            return o1.getType() - o2.getType();
        }
        return o1.getDirectory().toLowerCase().compareTo(o2.getDirectory().toLowerCase());
    }
}
