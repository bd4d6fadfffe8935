/*
 * Holds three strings describing one device, its friendly name, model name and host address, each
 * null until set.
 */
package com.lorvatix.ma_remote.bean;

public class DevicesBean {
    /**
     * The fields are capitalized, so the setters assign them without this and the lowercase
     * parameter names do not shadow them.
     */
    private String FriendlyName;
    private String ModelName;
    private String HostAddress;

    public String getFriendlyName() {
        return FriendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        FriendlyName = friendlyName;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getHostAddress() {
        return HostAddress;
    }

    public void setHostAddress(String hostAddress) {
        HostAddress = hostAddress;
    }
}
