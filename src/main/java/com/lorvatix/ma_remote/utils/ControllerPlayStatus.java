/*
 * Reads single 0/1 flags from a status string by position from its end: the last character for
 * USB, second-to-last for TF card, third-to-last for NAS.
 */
package com.lorvatix.ma_remote.utils;

public class ControllerPlayStatus {

    /**
     * E.g. "101" gives TF 0, USB 1, NAS 1; any character other than "1" yields 0, and a string
     * shorter than the needed position throws StringIndexOutOfBoundsException.
     */
    public static int setTfCardStatustext(String TfCardStatustext){
        String hhh = TfCardStatustext.substring(TfCardStatustext.length()-2,TfCardStatustext.length()-1);
        if(hhh.equals("1")){
            return 1;
        } else if(hhh.equals("0")){
            return 0;
        }
      return 0;
    }
    public static int setUsbStatustext(String UsbStatustext){
        String hhh = UsbStatustext.substring(UsbStatustext.length()-1);
        if(hhh.equals("1")){
            return 1;
        } else if(hhh.equals("0")){
            return 0;
        }
        return 0;
    }
    public static int setNasStatustext(String TfCardStatustext){
        String hhh = TfCardStatustext.substring(TfCardStatustext.length()-3,TfCardStatustext.length()-2);
        if(hhh.equals("1")){
            return 1;
        } else if(hhh.equals("0")){
            return 0;
        }

        return 0;
    }

}
