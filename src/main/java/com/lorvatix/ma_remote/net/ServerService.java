/*
 * Asks a host on port 8899 over HTTP for its server information, using Retrofit with a Gson
 * converter, and returns the `data` field of the reply. It returns null when the request fails or
 * the reply has no usable data. The call blocks the calling thread until the reply arrives.
 */
package com.lorvatix.ma_remote.net;

import android.util.Log;

import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.common.http.HttpApiService;
import com.lorvatix.ma_remote.common.presenter.GetServerInfoResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerService {
    public static ServerInfo getServerInfo(String ipAddress){
        ServerInfo serverInfo = null;
        try {
            // A new Retrofit instance is built on every call because the base URL is made from
            // `ipAddress`.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://" + ipAddress + ":8899/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            HttpApiService httpApiService = retrofit.create(HttpApiService.class);
            Call<GetServerInfoResponse> getServerInfoCall = httpApiService.getServerInfoCall();
            Response<GetServerInfoResponse> response = null;
            try {
                // `execute()` runs the request synchronously; an IOException is printed and leaves
                // `response` null, so the method returns null.
                response = getServerInfoCall.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Retrofit gives a null body for non-2xx replies, so those also return null, as does a
            // body whose `data` is null.
            if(response != null){
                if(response.body() != null){
                    if(response.body() != null && response.body().data != null){
                        serverInfo = response.body().data;
                    }
                }
            }
        }catch (Exception e){
            // Catches anything else, such as the IllegalArgumentException Retrofit throws when
            // `ipAddress` does not form a valid base URL; the result stays null.
            Log.d("ContentValues", "getServerInfo: getServerInfo" + e);
        }

        return serverInfo;
    }
}
