/*
 * Builds and caches the Retrofit clients the app talks through: one for the local device on port
 * 8899, one for the host in Constant.VTUNER_PATH, one for Tidal and one for Qobuz. Each factory
 * builds its Retrofit lazily inside a lock on the class, using 5-second OkHttp timeouts, the
 * converter from ResponseConverterFactory and the RxJava call adapter, then returns a service
 * proxy from it. The device and vTuner clients are dropped and rebuilt when their computed base
 * URL changes, so a new target host takes effect on the next create call. Tidal requests pass
 * through an interceptor that adds a country code, auth headers and ETag handling.
 */
package com.lorvatix.ma_remote.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.lorvatix.ma_remote.AppContext;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitUtils {

    /**
     * Each target has its own cached client, and all four are built under the same
     * RetrofitUtils.class lock.
     */
    private static Retrofit instance;
    private static Retrofit instanceVtuner;
    private static Retrofit instanceTidal;
    private static Retrofit instanceQobuz;

    /**
     * Uses a double check. The outer null test skips the lock once the client is built, and the
     * inner test stops two threads that both passed the first check from building it twice.
     */
    public static <T> T createTidalService(final Class<T> clazz) {
        if (instanceTidal == null) {
            synchronized (RetrofitUtils.class) {
                if (instanceTidal == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // Logs full request and response bodies in non-release builds, and nothing in
                    // release builds.
                    loggingInterceptor.setLevel(AppContext.isRelease() ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);
                    // okhttp基础配置
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(new TidalTokenInterceptor())
                            .addInterceptor(loggingInterceptor)  //启用调试 拦截器
                            .connectTimeout(5000, TimeUnit.MILLISECONDS)
                            .readTimeout(5000, TimeUnit.MILLISECONDS)
                            .writeTimeout(5000, TimeUnit.MILLISECONDS)
                            .build();

                    // Base URL comes from Constant.TIDAL_BASE_URL. The token interceptor is added
                    // before logging, so the logged request already shows the added headers and
                    // query.
                    instanceTidal = new Retrofit.Builder()
                            .baseUrl(Constant.TIDAL_BASE_URL)
                            .addConverterFactory(ResponseConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .build();
                }
            }
        }

        // create() runs on every call, but the Retrofit and its OkHttp client are shared.
        return instanceTidal.create(clazz);
    }

    /**
     * Built once against Constant.TQOBUZ_BASE_URL. Unlike the Tidal client, it adds no token
     * interceptor.
     */
    public static <T> T createQobuzService(final Class<T> clazz) {
        if (instanceQobuz == null) {
            synchronized (RetrofitUtils.class) {
                if (instanceQobuz == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(AppContext.isRelease() ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);
                    // okhttp基础配置
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addNetworkInterceptor(loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS))
                            .addInterceptor(loggingInterceptor)  //启用调试 拦截器
                            .connectTimeout(5000, TimeUnit.MILLISECONDS)
                            .readTimeout(5000, TimeUnit.MILLISECONDS)
                            .writeTimeout(5000, TimeUnit.MILLISECONDS)
                            .build();

                    instanceQobuz = new Retrofit.Builder()
                            .baseUrl(Constant.TQOBUZ_BASE_URL)
                            .addConverterFactory(ResponseConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .build();
                }
            }
        }

        return instanceQobuz.create(clazz);
    }

    /**
     * Returns null for a null class, or if building the client throws.
     */
    public static <T> T createService(final Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        // When no device host is set, the saved default server fills in both the host and the
        // serial. If no server is saved, the host stays empty.
        if (TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME)) {
            ServerInfo severInfo = SPUtils.getDefaultServer(MainApplication.INSTANCE);
            if (severInfo != null) {
                Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = severInfo.getIp();
                Constant.KEY_IS_DEFAULT_DEVICES_SN = severInfo.getSn();
            }
        }
        String base_url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/";
        // A changed host discards the cached client here, outside the lock, so the block below
        // rebuilds it against the new URL.
        if (instance != null && !base_url.equals(instance.baseUrl().toString())) {
            instance = null;
        }
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    try {
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        loggingInterceptor.setLevel(AppContext.isRelease() ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);
                        // okhttp基础配置
                        OkHttpClient client = new OkHttpClient.Builder()
                                .addInterceptor(new CommonParamsInterceptor())
                                .addInterceptor(loggingInterceptor)  //启用调试 拦截器
                                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                                .readTimeout(5000, TimeUnit.MILLISECONDS)
                                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                                .build();

                        instance = new Retrofit.Builder()
                                .baseUrl(base_url)
                                .addConverterFactory(ResponseConverterFactory.create())
                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                .client(client)
                                .build();
                    } catch (Exception e) {
                        // The failure is only logged and null is returned, so callers of
                        // createService must handle a null service.
                        Log.d("ContentValues", "createService: " + "createService" + e);
                        return null;
                    }

                }
            }
        }

        return instance.create(clazz);
    }

    public static <T> T createVtunerService(final Class<T> clazz) {

        // Retrofit requires a base URL ending in '/', and no port or slash is added here, so
        // VTUNER_PATH must supply them. An invalid value throws to the caller, since this method
        // has no catch.
        String base_url = "http://" + Constant.VTUNER_PATH;
        if (instanceVtuner != null && !base_url.equals(instanceVtuner.baseUrl().toString())) {
            instanceVtuner = null;
        }
        if (instanceVtuner == null) {
            synchronized (RetrofitUtils.class) {
                if (instanceVtuner == null) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(AppContext.isRelease() ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);
                    // okhttp基础配置
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(new CommonParamsInterceptor())
                            .addInterceptor(loggingInterceptor)  //启用调试 拦截器
                            .connectTimeout(5000, TimeUnit.MILLISECONDS)
                            .readTimeout(5000, TimeUnit.MILLISECONDS)
                            .writeTimeout(5000, TimeUnit.MILLISECONDS)
                            .build();

                    instanceVtuner = new Retrofit.Builder()
                            .baseUrl(base_url)
                            .addConverterFactory(ResponseConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(client)
                            .build();
                }
            }
        }

        return instanceVtuner.create(clazz);
    }

    /**
     * Rebuilds each request from the old one with the same scheme, host, method, body and URL,
     * adding no parameters, so the request goes on as sent.
     */
    private static class CommonParamsInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();
            HttpUrl.Builder builder = oldRequest.url().newBuilder();
            builder.scheme(oldRequest.url().scheme());
            builder.host(oldRequest.url().host());
            Request.Builder requestBuilder = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(builder.build());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }


    private static class TidalTokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();
            // Login info is null until it has been stored. In that case no countryCode query
            // parameter is added.
            TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
            HttpUrl.Builder builder = oldRequest.url().newBuilder();
            builder.scheme(oldRequest.url().scheme());
            builder.host(oldRequest.url().host());
            if(tidalLoginInfo != null) {
                builder.addQueryParameter("countryCode", tidalLoginInfo.getCountryCode());
            }
            // Every request carries the fixed X-Tidal-Token header, whether or not a user is
            // logged in.
            Request.Builder requestBuilder = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(builder.build())
                    .addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN");
            String access_token = tidalLoginInfo != null ? tidalLoginInfo.getAccess_token() : null;
            String currentToken = "";
            // A non-empty X_USER_TIDAL_TOKEN takes precedence over the stored access token for the
            // Bearer header.
            if (!TextUtils.isEmpty(TidalConstants.X_USER_TIDAL_TOKEN)) {
                currentToken = TidalConstants.X_USER_TIDAL_TOKEN;
                requestBuilder.addHeader("Authorization", "Bearer " + currentToken);
            } else {
                currentToken = access_token;
                requestBuilder.addHeader("Authorization", "Bearer " + currentToken);
            }

            // The stored tag is sent as If-None-Match only on POST, DELETE or PUT whose URL
            // contains "playlists" and "items" but not "favorites". For example, POST
            // .../playlists/abc/items gets it, but a GET to the same URL does not.
            String etag = AppPreferences.getInstance().getETag();
            if (!TextUtils.isEmpty(etag) && ("POST".equals(oldRequest.method()) || "DELETE".equals(oldRequest.method()) || "PUT".equals(oldRequest.method())) && oldRequest.url().toString().contains("playlists") &&
                    oldRequest.url().toString().contains("items") && !oldRequest.url().toString().contains("favorites")) {
                    requestBuilder.addHeader("If-None-Match", etag);
            }

            Request request = requestBuilder.build();
            Response proceed = chain.proceed(request);
            // Any response with an etag header, GETs included, overwrites the stored tag. The next
            // qualifying playlist write therefore sends the most recently seen tag.
            String eTag = proceed.header("etag");
            if (eTag != null && !TextUtils.isEmpty(eTag)) {
                AppPreferences.getInstance().setETag(eTag);
            }
            return proceed;
        }
    }

}
