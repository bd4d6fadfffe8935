/*
 * Declares the Retrofit endpoints of the device's HTTP service, plus one version lookup by
 * absolute URL. Every method returns an RxJava Observable except getServerInfoCall, which returns
 * a Call. Paths are relative, so they resolve against the base URL of whichever Retrofit instance
 * creates this interface.
 */
package com.lorvatix.ma_remote.common.http;

import com.lorvatix.ma_remote.bean.DiskInfoBeanResponse;
import com.lorvatix.ma_remote.bean.NasSpeedResponse;
import com.lorvatix.ma_remote.bean.WifiBean;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.bean.WifiRespondBean;
import com.lorvatix.ma_remote.common.presenter.CommonResponse;
import com.lorvatix.ma_remote.common.presenter.GetServerInfoResponse;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.VersionInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpApiService {

    @GET("getServerInfo")
    Observable<GetServerInfoResponse> getServerInfo();

    /**
     * Hits the same endpoint as getServerInfo, but returns a Call. A caller can then run it with
     * execute() on the current thread, or with enqueue(), instead of subscribing.
     */
    @GET("getServerInfo")
    Call<GetServerInfoResponse> getServerInfoCall();

    /**
     * Both values go into the query string, so each GET sends them URL-encoded, for example
     * ?cmd=a&data=b.
     */
    @GET("setAppCmd")
    Observable<CommonResponse> setDevicesConfig(@Query("cmd") String cmd, @Query("data") String data);

    @GET("getWifi")
    Observable<WifiConfigResponse> getWifi();

    @GET("getWpaSupplicant")
    Observable<WifiConfigResponse> getWpaSupplicant();

    @GET("getIP")
    Observable<WifiConfigBean> getWifiIp(@Query("type") String eth_name);

    //扫描周围wifi
    @GET("getWifilist")
    Observable<WifiConfigResponse<List<WifiBean>>> getAPWifiListInfo();
    //获取配网wifi
    @GET("getWifilistNow")
    Observable<WifiRespondBean> getConfigWifiListInfo();

    /**
     * Sent as a form-encoded POST body, so ssid and password are not placed in the URL.
     */
    @FormUrlEncoded
    @POST("SetWifi")
    Observable<WifiConfigResponse> setApSelectWifi(@Field("ssid") String ssid,@Field("password") String password,@Field("type") int type);

    @GET("setHostname")
    Observable<CommonResponse> setDevicesName(@Query("name") String name);

    /**
     * Carries the same seven fields as setNasGet, but as a form POST to addNas2. setNasGet sends
     * them in the query string to addNas instead.
     */
    @FormUrlEncoded
    @POST("addNas2")
    Observable<CommonResponse> setNas(@Field("alias") String alias, @Field("address") String address,
                                      @Field("path") String path, @Field("fstype") String fstype,
                                      @Field("username") String username, @Field("password") String password, @Field("isEditor") String isEditor);

    @GET("addNas")
    Observable<CommonResponse> setNasGet(@Query("alias") String alias, @Query("address") String address,
                                         @Query("path") String path, @Query("fstype") String fstype,
                                         @Query("username") String username, @Query("password") String password, @Query("isEditor") String isEditor);

    @GET("delNas")
    Observable<DiskInfoBeanResponse> deleteNas(@Query("alias") String alias);

    @GET("enableNas")
    Observable<CommonResponse> enableNas(@Query("alias") String alias,@Query("act") int act);

    @GET
    Observable<List<VersionInfo>> getVersionInfo(@Url String url);

    /**
     * The dev query takes the alias argument, and disk takes path.
     */
    @GET("umountDisk")
    Observable<DiskInfoBeanResponse> removeDisk(@Query("dev") String alias,@Query("disk") String path);

    @GET("getNasRate")
    Observable<NasSpeedResponse> nasSpeed(@Query("name") String name);

}
