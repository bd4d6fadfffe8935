package com.lorvatix.ma_remote.moudle.fragment.devices.entity;

/**
 * One row of the device-type picker. deviceType is 0 to 6; selected is 0 for the marked row and
 * 1 for the others, as the adapter sets it.
 */
public class DeviceEntity {
    /**
     * deviceType is fixed at construction; only selected changes later.
     */
    private int deviceType;
    private int selected;

    /**
     * Values are stored as given; nothing here checks the 0 to 6 range.
     */
    public DeviceEntity(int deviceType, int selected) {
        this.deviceType = deviceType;
        this.selected = selected;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
