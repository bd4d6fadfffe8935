/*
 * Converts between hex strings, ints and binary digit strings, chiefly turning a
 * two-character-prefixed hex string into a binary string of at least four digits.
 */
package com.lorvatix.ma_remote.utils;

import android.text.TextUtils;

public class BinaryUtils {

    /**
     * Returned for a null or empty input instead of parsing.
     */
    private static final int UNKNOWN_HEIGHT_DATA = -1;

    //去掉两位前缀后按十六进制解析为int
    public static int hexString10binaryInt(String s){
        if (TextUtils.isEmpty(s)) {
            return  UNKNOWN_HEIGHT_DATA;
        }
        // E.g. "0x0A" gives 10; nothing after the prefix, or non-hex digits, throw
        // NumberFormatException, and a one-character string throws
        // StringIndexOutOfBoundsException.
        return Integer.parseInt(s.substring(2),16);
    }


    //Integer提供了内建函数直接转换
    public static String hexStringToByte(int n){
        return Integer.toBinaryString(n);
    }

    //非负十进制
    public static String Decimal2Binary(int n){
        // Zero or negative n skips the loop and returns an empty string; e.g. 6 gives "110".
        String digits[] = {"0","1"};
        String a = "";
        while(n>0){
            a = digits[n%2]+a;
            n/=2;
        }
        return a;
    }

    /**
     * Left-pads with zeros to lenth digits, e.g. (5, 4) gives "0101"; longer values are not
     * truncated, and a negative value gives all 32 bits.
     */
    public static String toBinary(int decimalInt,int lenth){
        int tempVal = 1 << lenth;
        String emptyStr = Integer.toBinaryString(tempVal).substring(1);//lenth 个 0
        String tempStr = Integer.toBinaryString(decimalInt);

        if(tempStr.length() < lenth){
            tempStr = emptyStr.substring(tempStr.length()) + tempStr;//补齐低于总位数的位数
        }

        return tempStr;
    }

    public static String hexTo(String s){
        // An empty input becomes -1, which yields thirty-two ones rather than four digits.
        return toBinary(hexString10binaryInt(s),4);
    }


}
