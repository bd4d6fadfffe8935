/*
 * Declares the Retrofit endpoints for the radio station service as RxJava Observables: a featured
 * listing, a search whose full URL the caller passes, and two form-encoded calls that add or
 * remove a favorite station by id and mac. The presenters build this interface through
 * RetrofitUtils and subscribe to the returned Observables, and Retrofit sends each request when
 * its Observable is subscribed.
 */
package com.lorvatix.ma_remote.vtuner.network;

import com.lorvatix.ma_remote.tidal.base.ResponseEmpty;
import com.lorvatix.ma_remote.vtuner.domain.VtunerResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface VtunerApiService {
    /**
     * Gets featured vtuner data
     */
    @GET("/")
    Observable<VtunerResponse> featuredVtuner(@Query("dlang") String dlang);

    @GET
    Observable<VtunerResponse> search(@Url String url, @Query("mac") String mac, @Query("dlang") String dlang, @Query("offset") int offset,
                                      @Query("limit") int limit, @Query("fver") String fver, @Query("query") String query);

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @HTTP(method = "POST", path = "http://mtrxaudio.vtuner.com/station/favorites", hasBody = true)
    Observable<ResponseEmpty> setFavoritesVtuner(@Field("id") long id, @Field("mac") String mac);

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @HTTP(method = "DELETE", path = "http://mtrxaudio.vtuner.com/station/favorites", hasBody = true)
    Observable<ResponseEmpty> deleteFavoritesVtuner(@Field("id") long id, @Field("mac") String mac);
}
