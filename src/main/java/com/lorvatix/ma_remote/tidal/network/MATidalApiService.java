/*
 * Declares Retrofit endpoints, each returned as an RxJava Observable, for a separate service that
 * reads and stores streaming login settings and queues a track for playback.
 */
package com.lorvatix.ma_remote.tidal.network;

import com.lorvatix.ma_remote.tidal.domain.MAEmptyResponse;
import com.lorvatix.ma_remote.tidal.domain.PlayTrackRequest;
import com.lorvatix.ma_remote.tidal.domain.TidalConfigResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface MATidalApiService {

    @GET("getTidalConfig")
    Observable<TidalConfigResponse> getTidalConfig();

    /**
     * The three values go out as form fields in a urlencoded POST body, not as query parameters.
     */
    @FormUrlEncoded
    @POST("setTidalConfig")
    Observable<TidalConfigResponse> setTidalConfig(@Field("username") String username, @Field("password") String password, @Field("audioquality") String audioQuality);

    @POST("tidal/addqueue")
    Observable<MAEmptyResponse> addqueue(@Body PlayTrackRequest playTrackRequest);
}
