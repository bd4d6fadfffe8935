/*
 * Converts text to uppercase toneless pinyin with pinyin4j. toHanyuPinyin turns each Han character
 * into its first listed reading and copies every other character unchanged. getFirstLetter reduces
 * a string to one index letter, or to undefinedAlhpa when there is no letter to use.
 */
package com.lorvatix.ma_remote.view;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 中文转拼音
 */
public class PinYinUtils {

    /**
     * Returned by getFirstLetter for text without a usable first letter; MyLetterListView displays
     * it as "#".
     */
    public final static String undefinedAlhpa = "ZZ";

    public static String toHanyuPinyin(String chinese) {
        String pinyinStr = "";
        // A null argument throws NullPointerException at trim, and surrounding whitespace is
        // dropped before conversion.
        char[] newChar = chinese.trim().toCharArray();//转为单个字符
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            for (int i = 0; i < newChar.length; i++) {
                // Only characters from U+4E00 to U+9FA5 are looked up, so "中a" becomes "ZHONGa"
                // with the letter passed through. A character with several readings contributes
                // only the first one returned.
                if (String.valueOf(newChar[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] array = PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat);
                    if (array != null && array.length > 0) {
                        pinyinStr += array[0];
                    } else {
                        pinyinStr += newChar[i];
                    }
                } else {
                    pinyinStr += newChar[i];
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, the characters converted up to that point are returned.
            e.printStackTrace();
        }

        return pinyinStr;
    }

    /**
     * 获取首字母
     * @param chinese
     * @return 汉字返回拼音首字母，英文直接返回首字母（大写），数字及其它特殊字符返回undefinedAlhpa
     */
    public static String getFirstLetter(String chinese) {
        String alpha = "";
        char[] newChar = chinese.trim().toCharArray();//转为单个字符
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            // An empty or all-whitespace string yields the placeholder.
            if (newChar == null || newChar.length == 0) {
                alpha += undefinedAlhpa;
            } else {
                String first = String.valueOf(newChar[0]);
                // Examples: "北京" gives "B", "apple" gives "A", and "3D" and "@x" both give
                // undefinedAlhpa.
                if (first.matches("[\\u4E00-\\u9FA5]+")) {
                    String[] array = PinyinHelper.toHanyuPinyinStringArray(newChar[0], defaultFormat);
                    if (array != null && array.length > 0) {
                        alpha += array[0].substring(0, 1);
                        alpha = alpha.toUpperCase();
                    } else {
                        alpha += undefinedAlhpa;
                    }
                } else if (first.matches("[0-9]+")) {
                    alpha += undefinedAlhpa;
                } else if (first.matches("[a-zA-Z]+")) {
                    alpha += newChar[0];
                    alpha = alpha.toUpperCase(); // 统一大写
                } else {
                    alpha += undefinedAlhpa;
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }

        return alpha;
    }
}
