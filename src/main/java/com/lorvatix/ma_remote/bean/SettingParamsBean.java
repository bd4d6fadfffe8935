/*
 * Describes one setting entry by display name, key, a multilevel integer and an isCheck value held
 * as a string.
 */
package com.lorvatix.ma_remote.bean;

public class SettingParamsBean {

    private String paramsName;
    private String paramsKey;
    private int multilevel;
    private String isCheck;

    /**
     * Leaves paramsName, paramsKey and isCheck null and multilevel 0 until the setters are called.
     */
    public SettingParamsBean() {
    }

    public SettingParamsBean(String paramsName, String paramsKey, int multilevel,
                             String isCheck) {
        this.paramsName = paramsName;
        this.paramsKey = paramsKey;
        this.multilevel = multilevel;
        this.isCheck = isCheck;
    }

    public int getMultilevel() {
        return multilevel;
    }

    public void setMultilevel(int multilevel) {
        this.multilevel = multilevel;
    }

    public String getParamsName() {
        return paramsName;
    }

    public void setParamsName(String paramsName) {
        this.paramsName = paramsName;
    }

    public String getParamsKey() {
        return paramsKey;
    }

    public void setParamsKey(String paramsKey) {
        this.paramsKey = paramsKey;
    }

    /**
     * isCheck is a String, not a boolean, so tests against it must compare text and handle null.
     */
    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
