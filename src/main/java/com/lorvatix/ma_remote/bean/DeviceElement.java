package com.lorvatix.ma_remote.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * One row of a device settings page, read from the device_element JSON. prop is the setting key
 * sent to the device (empty for a spacer row), list maps each option's key to its label, and
 * multilevel is a number held as text, above 0 when the options sit on a sub-page. Serializable
 * so a row can be handed to the next settings screen in an Intent.
 */
public class DeviceElement implements Serializable {
    /**
     * Empty for a spacer row, which has no setting to send.
     */
    private String prop;
    private String title;
    private String describe;
    /**
     * Text in the JSON; parse it before comparing it with 0.
     */
    private String multilevel;
    private Map<String, String> list;

    public String getProp() {
        return prop;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getMultilevel() {
        return multilevel;
    }

    /**
     * Returns the parsed map itself; a caller's changes stay in this row.
     */
    public Map<String, String> getList() {
        return list;
    }
}
