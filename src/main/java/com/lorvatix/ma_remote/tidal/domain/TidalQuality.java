/*
 * Maps four audio quality levels among value strings, display names, drawable icons and list
 * positions. Each static lookup tests the constants in order and falls back on no match. The name,
 * icon and value lookups fall back to HI_RES, while getValuePosition falls back to LOW's position
 * 3. The setters change the shared enum constants for the whole app.
 */
package com.lorvatix.ma_remote.tidal.domain;

import com.lorvatix.ma_remote.R;

public enum TidalQuality {

    /**
     * Arguments are name, value, icon and position. For example, LOSSLESS has the name "HIFI" and
     * the value "LOSSLESS".
     */
    HI_RES("MASTER", "HI_RES",R.drawable.ic_master,0),
    LOSSLESS("HIFI", "LOSSLESS",R.drawable.ic_hifi,1),
    HIGH("HIGH", "HIGH",R.drawable.ic_high,2),
    LOW("NORMAL", "LOW",R.drawable.ic_normal,3);

    /**
     * Not final, because setName and setValue can change them.
     */
    private String name;
    private String value;

    private final int icon;
    private final int position;

     TidalQuality(String name , String value,int icon,int position){
        this.name = name;
        this.value = value;
        this.icon = icon;
        this.position = position;
    }

    /**
     * Calls equals on the constant's value, so a null argument gets the fallback instead of
     * throwing. "LOSSLESS" gives "HIFI", and an unknown value gives "MASTER".
     */
    public static String getNameByValue(String value) {
        if(HI_RES.value.equals(value)){
            return HI_RES.name;
        }
        if(LOSSLESS.value.equals(value)){
            return LOSSLESS.name;
        }
        if(HIGH.value.equals(value)){
            return HIGH.name;
        }
        if(LOW.value.equals(value)){
            return LOW.name;
        }
        return HI_RES.name;
    }

    /**
     * "HIGH" gives ic_high, and an unmatched value gives ic_master.
     */
    public static int getIconByValue(String value) {
        if(HI_RES.value.equals(value)){
            return HI_RES.icon;
        }
        if(LOSSLESS.value.equals(value)){
            return LOSSLESS.icon;
        }
        if(HIGH.value.equals(value)){
            return HIGH.icon;
        }
        if(LOW.value.equals(value)){
            return LOW.icon;
        }
        return HI_RES.icon;
    }


    /**
     * Reverse of getNameByValue. "NORMAL" gives "LOW", and an unknown name gives "HI_RES".
     */
    public static String getValueByName(String name) {
        if(HI_RES.name.equals(name)){
            return HI_RES.value;
        }
        if(LOSSLESS.name.equals(name)){
            return LOSSLESS.value;
        }
        if(HIGH.name.equals(name)){
            return HIGH.value;
        }
        if(LOW.name.equals(name)){
            return LOW.value;
        }
        return HI_RES.value;
    }

    /**
     * Position 2 gives ic_high. Any position outside 0 to 3 gives ic_master.
     */
    public static int getIconByPosition(int position) {
        if(HI_RES.position == position){
            return HI_RES.icon;
        }
        if(LOSSLESS.position == position){
            return LOSSLESS.icon;
        }
        if(HIGH.position == position){
            return HIGH.icon;
        }
        if(LOW.position == position){
            return LOW.icon;
        }
        return HI_RES.icon;
    }

    /**
     * "HI_RES" gives 0. Unlike the other lookups, an unmatched or null value falls back to LOW's
     * position 3.
     */
    public static int getValuePosition(String value) {
        if(HI_RES.value.equals(value)){
            return HI_RES.position;
        }
        if(LOSSLESS.value.equals(value)){
            return LOSSLESS.position;
        }
        if(HIGH.value.equals(value)){
            return HIGH.position;
        }
        if(LOW.value.equals(value)){
            return LOW.position;
        }
        return LOW.position;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so this changes the name every later lookup
     * returns anywhere in the app.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Changes the value that every lookup compares against, so strings that matched before may
     * stop matching.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
