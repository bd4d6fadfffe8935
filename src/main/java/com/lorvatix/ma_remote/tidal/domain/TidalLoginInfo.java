/*
 * Holds the signed-in Tidal account with its tokens and country code, and toString turns it into
 * JSON through GsonUtils so it can be kept as text and parsed back into this class. The password
 * has a setter but no getter, yet it is still part of the JSON, because Gson reads fields, not
 * getters.
 */
package com.lorvatix.ma_remote.tidal.domain;

import com.blankj.utilcode.util.GsonUtils;

/**
 * The signed-in Tidal account. It is stored in the preferences as its JSON text (see toString),
 * and the field names are the keys of that JSON.
 */
public class TidalLoginInfo {

    private long userId;
    private String countryCode;
    private String account;
    private String password;
    /**
     * The snake-case names stay as they are; a renamed field reads back as null from text stored
     * under the old key.
     */
    private String access_token;
    private String refresh_token;

    /**
     * The no-argument constructor gives JSON parsing an empty object to fill.
     */
    public TidalLoginInfo() {
    }

    public TidalLoginInfo(long userId, String countryCode, String account, String password,
                          String access_token, String refresh_token) {
        this.userId = userId;
        this.countryCode = countryCode;
        this.account = account;
        this.password = password;
        this.access_token = access_token;
        this.refresh_token = refresh_token;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /**
     * The JSON form, which is what gets stored.
     */
    @Override
    public String toString() {
        // Gson writes every non-null field, password and both tokens included.
        return GsonUtils.toJson(this);
    }
}
