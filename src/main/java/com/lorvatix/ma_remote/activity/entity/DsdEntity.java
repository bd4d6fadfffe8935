package com.lorvatix.ma_remote.activity.entity;

/**
 * One DSD filter choice: key is the label shown, value the filter name sent to the device. Built
 * the same way as PcmEntity.
 */
public class DsdEntity {
    private String key;
    private String value;
    /**
     * select has no getter; the marked row is passed to the adapter by its value instead.
     */
    private boolean select;

    public DsdEntity(String key, String value, boolean select) {
        this.key = key;
        this.value = value;
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
