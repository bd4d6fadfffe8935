package com.lorvatix.ma_remote.utils;

import com.lorvatix.ma_remote.view.PinYinUtils;

public class PinyinUtils {

    /**
     * A name in pinyin for grouping by first letter; the conversion is view.PinYinUtils'.
     */
    public static String getPingYin(String inputString) {
        // Passes the input straight through. Null and empty input are handled by PinYinUtils.
        return PinYinUtils.toHanyuPinyin(inputString);
    }
}
