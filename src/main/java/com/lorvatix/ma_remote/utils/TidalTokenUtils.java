/*
 * Renews the TIDAL token through a chain of asynchronous calls. refreshToken posts the refresh
 * token, and its callback picks a delivery method by device type. Only a delivery the device
 * confirms reaches saveToken. saveToken and clearLogin both write the static
 * TidalConstants.X_USER_TIDAL_TOKEN and the stored login info, so the two decide what later
 * readers of the token see. A rejected refresh, an unreadable reply or a refused delivery clears
 * the login. A network failure while talking to the device only logs.
 */
package com.lorvatix.ma_remote.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderValue;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Renews an expired TIDAL access token: asks auth.tidal.com for a new one with the refresh token,
 * hands it to the device (Element1 over HTTP, EX2 over MADS), stores it in the login info and
 * has the TIDAL screens load again.
 * When the refresh fails the stored login is cleared, so the user signs in again.
 */
public class TidalTokenUtils {

    private static final String TAG = "TidalTokenUtils";

    /**
     * Returns at once; the outcome arrives only in the callback, on an OkHttp background thread.
     */
    public static void refreshToken(Context context, String refreshToken) {
        FormBody formBody = new FormBody.Builder()
                .add("refresh_token", refreshToken)
                .add("client_id", "YOUR_TIDAL_CLIENT_ID")
                .add("grant_type", "refresh_token")
                .build();
        Request request = new Request.Builder()
                .url("https://auth.tidal.com/v1/oauth2/token")
                .addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN")
                .post(formBody).build();
        newClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "refresh token failed " + e);
                // A network failure is treated like a rejected refresh: the login is dropped so
                // the user signs in again.
                clearLogin();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Any reply body is parsed, whatever its HTTP status. A body without
                    // access_token gives an empty string from optString and so ends in clearLogin.
                    JSONObject obj = new JSONObject(response.body().string());
                    String accessToken = obj.optString("access_token");
                    if (TextUtils.isEmpty(accessToken)) {
                        clearLogin();
                    } else if (SystemUtils.isDevicesElement1(context)) {
                        updateElement1Token(accessToken);
                    } else {
                        updateEx2Token(accessToken);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON also drops the login.
                    clearLogin();
                }
            }
        });
    }

    /**
     * Posts the token to port 8899 on the default device hostname. Only errcode 0 in the reply
     * leads to saveToken.
     */
    private static void updateElement1Token(String accessToken) {
        String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/tidalUpdateToken";
        FormBody formBody = new FormBody.Builder()
                .add("access_token", accessToken)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN")
                .post(formBody).build();
        newClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The login and the current token stay as they were; only a reply that refuses the
                // token clears them.
                Log.e(TAG, "device token update failed " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject obj = new JSONObject(response.body().string());
                    // A reply without errcode makes getInt throw, which is caught below and only
                    // logged.
                    if (obj.getInt("errcode") == 0) {
                        saveToken(accessToken);
                    } else {
                        clearLogin();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "device token update failed " + e);
                }
            }
        });
    }

    private static void updateEx2Token(String accessToken) {
        // Sends the token as an "ma-tidal-token" value on the shared MADS socket. The String
        // consumer saves the token and the Integer consumer clears the login.
        MadsSingleSocket.getInstance().sendCallbackMsg(new SenderValue("ma-tidal-token", accessToken), new Utils.Consumer<String>() {
            @Override
            public void accept(String s) {
                saveToken(accessToken);
            }
        }, new Utils.Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                clearLogin();
            }
        });
    }

    /**
     * Sets the in-memory token first. When no login info is stored, only that static field
     * changes, but the reload event is still posted.
     */
    private static void saveToken(String accessToken) {
        TidalConstants.X_USER_TIDAL_TOKEN = accessToken;
        TidalLoginInfo info = AppPreferences.getInstance().getTidalLoginInfo();
        if (info != null) {
            info.setAccess_token(accessToken);
            AppPreferences.getInstance().setTidalLoginInfo(info.toString());
        }
        // The TIDAL home and My TIDAL load again with the new token.
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_IS_UPDATE_TIDAL_TOKEN_HOME_INFO"));
    }

    private static void clearLogin() {
        // Storing null removes the saved login. Blanking the shared token means its next reader
        // sees an empty string, not the expired token.
        AppPreferences.getInstance().setTidalLoginInfo(null);
        TidalConstants.X_USER_TIDAL_TOKEN = "";
    }

    /**
     * Each request builds its own client with 5 s connect, read and write limits; no client is
     * shared between calls.
     */
    private static OkHttpClient newClient() {
        return new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
    }
}
