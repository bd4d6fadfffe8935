package com.lorvatix.ma_remote.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Builds beans from the "data" objects of EX2 replies. fastjson fills each field through its
 * setter and matches a key written with "-" or "_" ("dac-status", "dac_status") to the field
 * dac_status.
 */
public class BeanHelper {

    /**
     * The bean of clazz with every text value trimmed.
     */
    public static <T> T beanAttributeValueTrim(JSONObject object, Class<T> clazz) {
        return toBean(object, clazz, null);
    }

    /**
     * Like beanAttributeValueTrim, but leaves out the WiFi signal strength (wifi_dbm), so two
     * readings differing only in signal compare equal.
     */
    public static <T> T beanAttributeValueTrimNoWiFiDbm(JSONObject object, Class<T> clazz) {
        return toBean(object, clazz, "wifi_dbm");
    }

    private static <T> T toBean(JSONObject object, Class<T> clazz, String leftOutKey) {
        // A new object is filled so the caller's JSONObject stays unchanged.
        JSONObject trimmed = new JSONObject();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            // The key is normalized before comparing, so "wifi-dbm" and "wifi_dbm" are both left
            // out. With a null leftOutKey nothing is skipped.
            if (entry.getKey().replace('-', '_').equals(leftOutKey)) {
                continue;
            }
            Object value = entry.getValue();
            // Only String values are trimmed, e.g. " 35 " becomes "35"; numbers, nested objects
            // and nulls pass unchanged.
            trimmed.put(entry.getKey(), value instanceof String ? ((String) value).trim() : value);
        }
        return trimmed.toJavaObject(clazz);
    }
}
