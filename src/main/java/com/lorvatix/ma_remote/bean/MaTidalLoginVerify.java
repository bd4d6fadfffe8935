package com.lorvatix.ma_remote.bean;

import com.google.gson.annotations.SerializedName;

/**
 * TIDAL login stored on the device, the data of the ma-tidal-login-verify reply: the tokens, the
 * quality code ("0" to "3") and the TIDAL user.
 */
public class MaTidalLoginVerify {
    /**
     * Gson maps the snake_case JSON keys onto these fields, so the annotation value, not the field
     * name, must match the reply.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    private String quality;
    private UserDTO user;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getQuality() {
        return quality;
    }

    public UserDTO getUser() {
        return user;
    }

    public static class UserDTO {
        /**
         * A primitive long, so a reply without userId reads as 0, not null.
         */
        private long userId;
        private String countryCode;
        private String username;

        public long getUserId() {
            return userId;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getUsername() {
            return username;
        }
    }
}
