/*
 * Holds base URLs for outside web services and the local device's HTTP endpoint, plus string codes
 * for kinds of HTTP failure.
 */
package com.lorvatix.ma_remote.common.http;

import com.lorvatix.ma_remote.Constant;

public class BaseUrl {

    public static String THIRD_BASE_URL = "https://webservice.fanart.tv/v3/music/";
    public static String TIDAL_BASE_URL = "https://api.tidal.com/v1/";
    public static String TQOBUZ_BASE_URL = "http://www.qobuz.com/api.json/0.2/";

    /**
     * Built once at class load from the hostname constant, on port 8899.
     */
    public final static String WIFI_URL = "http://" + Constant.KEY_IS_DEFAULT_WIFI_HOSTNAME + ":8899/";


    public final static String EXCEPTION_HTTP_TIMEOUT = "-100";
    public final static String EXCEPTION_HTTP_OTHER = "-200";
    public final static String EXCEPTION_HTTP_UNAUTHORIZED = "401";


}
