/*
 * Maps each audio quality option to a display label, a drawable id and a value string.
 * getNameByValue and getIconByValue compare a value against the four constants in declaration
 * order and fall back to HIRES192 when nothing matches.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import com.lorvatix.ma_remote.R;

public enum  QobuzQuality {
    HIRES192("24bit Hi-Res/up to 192kHz", R.drawable.qobuz_hi_res_audio, "27"),
    HIRES96("24bit Hi-Res/up to 96kHz", R.drawable.qobuz_hi_res_audio, "7"),
    /**
     * CD16 and MP3320 carry icon 0 instead of a drawable resource id.
     */
    CD16("CD-16bit/44.1kHz", 0, "6"),
    MP3320("MP3-320kbps", 0, "5");

    private String name;
    private int icon;
    private String value;

    QobuzQuality(String name, int icon,String value) {
        this.name = name;
        this.icon = icon;
        this.value = value;
    }

    /**
     * equals is called on the constant's value, so a null argument does not throw and falls
     * through to the default. Example: "6" matches CD16 and returns "CD-16bit/44.1kHz", while "99"
     * or null returns the HIRES192 label.
     */
    public static String getNameByValue(String value) {
        if (HIRES192.value.equals(value)) {
            return HIRES192.name;
        } else if (HIRES96.value.equals(value)) {
            return HIRES96.name;
        } else if (CD16.value.equals(value)) {
            return CD16.name;
        } else if (MP3320.value.equals(value)) {
            return MP3320.name;
        } else {
            return HIRES192.name;
        }
    }

    /**
     * Works the same way as getNameByValue. Example: "5" returns MP3320's icon 0, and an unknown
     * value returns the HIRES192 drawable.
     */
    public static int getIconByValue(String value) {
        if (HIRES192.value.equals(value)) {
            return HIRES192.icon;
        } else if (HIRES96.value.equals(value)) {
            return HIRES96.icon;
        } else if (CD16.value.equals(value)) {
            return CD16.icon;
        } else if (MP3320.value.equals(value)) {
            return MP3320.icon;
        } else {
            return HIRES192.icon;
        }
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Enum constants are single shared instances, so these setters change the label, icon or value
     * for every user of the constant. The static lookups above then compare against the changed
     * value.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
