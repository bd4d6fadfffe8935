/*
 * Signs the user in to Tidal and keeps the app's Tidal tokens in step with the connected device's
 * tokens. The login button only opens TidalOAutoLoginActivity. getTidalLogin instead asks the
 * device for the login it has stored, over MadsSingleSocket or, when SystemUtils.isDevicesElement1
 * holds, over the device's HTTP service. A login that is found is written to AppPreferences,
 * TidalConstants.X_USER_TIDAL_TOKEN and MainApplication.tidalRefreshToken, then tested with a
 * favorites request. If that request fails, the refresh token is traded for a new access token,
 * which goes back to the device by the same transport choice. Most dead ends clear the saved login
 * and open the login activity.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MaTidalLoginVerify;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.socket.SocketResult;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.socket.sender.SenderValue;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TidalLoginFragment extends BaseFragment {


    /**
     * These views are filled in by ButterKnife.bind in onCreateView and released by unbind in
     * onDestroyView, so they are only valid between those two calls.
     */
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_login)
    Button btLogin;

    /**
     * Built once in initView and reused as the non-cancelable "already logged in" alert that
     * getTidalTack shows after a successful favorites request.
     */
    private IosAlertDialog offLineDialog;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bindings.
     */
    private Unbinder bind;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_tidal, container, false);
        // Binding has to happen before initView, because initView sets a listener on btLogin.
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        offLineDialog = new IosAlertDialog(getContext()).builder();
    // The button does not check for an existing login; every tap goes straight to the OAuth login
    // activity.
    btLogin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intens = new Intent(getActivity(), TidalOAutoLoginActivity.class);
            startActivity(intens);
        }
    });
    }


    /**
     *
     * 获取tidal登录信息--或者获取token*/
    private void getTidalLogin() {
        // The device type picks the transport: isDevicesElement1 devices answer over HTTP, and all
        // others over the socket protocol.
        if (SystemUtils.isDevicesElement1(getActivity())){
            getVerifyLogin();
        }else {
            EX2TidalLogin();
        }
    }

    private void EX2TidalLogin() {
        // The first lambda gets the raw JSON reply and the second gets an error code. Nothing is
        // sent when the reply has an empty data object, so the callback then ends without
        // dismissing or navigating.
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-tidal-login-verify"), result -> {
            Type type = new TypeToken<SocketResult<MaTidalLoginVerify>>() {}.getType();
            SocketResult<MaTidalLoginVerify> maTidalLoginResult = GsonUtils.fromJson(result, type);
            MaTidalLoginVerify maTidalLoginVerify = maTidalLoginResult.getData();
            if (ObjectUtils.isNotEmpty(maTidalLoginVerify)){
                Log.e("EX2TidalQobuzLogin","tidal登录成功");
                MaTidalLoginVerify.UserDTO userBean = maTidalLoginVerify.getUser();
                // The login must be saved before getTidalTack runs, because that method reads the
                // country code back from AppPreferences.
                TidalLoginInfo tidalLoginInfo = new TidalLoginInfo(userBean.getUserId(), userBean.getCountryCode(), userBean.getUsername(), "", maTidalLoginVerify.getAccessToken(),maTidalLoginVerify.getRefreshToken());
                AppPreferences.getInstance().setTidalLoginInfo(tidalLoginInfo.toString());
                // An empty quality string leaves the saved audio quality unchanged.
                if (!TextUtils.isEmpty(maTidalLoginVerify.getQuality())){
                    String quality ="LOW";
                    // Device codes map as "0" to HI_RES, "1" to LOSSLESS, "2" to HIGH and "3" to
                    // LOW. Any other non-empty code, for example "7", matches no case and keeps
                    // the default LOW.
                    switch (maTidalLoginVerify.getQuality()){
                        case "0":
                            quality="HI_RES";
                            break;
                        case "1":
                            quality="LOSSLESS";
                            break;
                        case "2":
                            quality="HIGH";
                            break;
                        case "3":
                            quality="LOW";
                            break;
                    }
                    AppPreferences.getInstance().setAudioquality(quality);
                }
                // The global token must be set before getTidalTack, whose Authorization header
                // reads X_USER_TIDAL_TOKEN.
                TidalConstants.X_USER_TIDAL_TOKEN =maTidalLoginVerify.getAccessToken();
                String refresh_token = maTidalLoginVerify.getRefreshToken();
                MainApplication.tidalRefreshToken = refresh_token;
                // The refresh token is passed along so that getTidalTack can call refreshToken if
                // the access token turns out to be rejected.
                getTidalTack(refresh_token, tidalLoginInfo.getUserId());
            }

        }, errorCode -> {
            // A failed socket request is treated as "not logged in": the stored login is cleared,
            // the wait dialog is closed and the user is sent to log in.
            AppPreferences.getInstance().setTidalLoginInfo(null);
            dismissWaitDialog();
            Intent intent = new Intent(getActivity(),TidalOAutoLoginActivity.class);
            startActivity(intent);

        });
    }

    private void getVerifyLogin() {
        // With no known device hostname there is nobody to ask, so the user goes directly to the
        // login activity.
        if (Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME != null) {
            // The blocking HttpURLConnection work runs on a new background thread. The success and
            // failure steps below also run on that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String mURL = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/VerifyLogin";
                    try {

                        URL url = new URL(mURL);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        // Connecting and reading are each limited to 5000 ms. A timeout throws and
                        // lands in the outer catch, which only prints it.
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        conn.setRequestMethod("GET");
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream inputStream = conn.getInputStream();
                            inputStream = conn.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                            // Only the first line of the body is read, so the reply is expected to
                            // be one JSON object on a single line.
                            String result = reader.readLine();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // An errcode of 0 means the device holds a Tidal login. The "user"
                                // field is itself a JSON string, so it is parsed a second time.
                                if (jsonObject.getInt("errcode")==0) {
                                    Log.e("EX2TidalQobuzLogin","tidal登录成功");
                                    String user = jsonObject.getString("user");
                                    JSONObject jsonObject1 = new JSONObject(user);
                                    TidalLoginInfo tidalLoginInfo = new TidalLoginInfo();
                                    tidalLoginInfo.setAccount(jsonObject1.getString("username"));
                                    tidalLoginInfo.setUserId(jsonObject1.getLong("userId"));
                                    tidalLoginInfo.setCountryCode(jsonObject1.getString("countryCode"));
                                    tidalLoginInfo.setAccess_token(jsonObject.getString("access_token"));
                                    tidalLoginInfo.setRefresh_token(jsonObject.getString("refresh_token"));
                                    AppPreferences.getInstance().setTidalLoginInfo(tidalLoginInfo.toString());
                                    // getString throws JSONException for a missing key, and the
                                    // catch below only prints it. Processing stops at that key,
                                    // but anything already written to AppPreferences stays.
                                    if (!TextUtils.isEmpty(jsonObject.getString("quality"))){
                                        String quality ="LOW";
                                        switch (jsonObject.getString("quality")){
                                            case "0":
                                                quality="HI_RES";
                                                break;
                                            case "1":
                                                quality="LOSSLESS";
                                                break;
                                            case "2":
                                                quality="HIGH";
                                                break;
                                            case "3":
                                                quality="LOW";
                                                break;
                                        }
                                        AppPreferences.getInstance().setAudioquality(quality);
                                    }
                                    TidalConstants.X_USER_TIDAL_TOKEN =jsonObject.getString("access_token");
                                    String refresh_token = jsonObject.getString("refresh_token");
                                    MainApplication.tidalRefreshToken = refresh_token;
                                    getTidalTack(refresh_token, tidalLoginInfo.getUserId());
                                }else if(jsonObject.getInt("errcode")==40999){
                                    AppPreferences.getInstance().setTidalLoginInfo(null);
                                    Log.e("EX2TidalQobuzLogin","tidal未登录"+jsonObject);
                                    dismissWaitDialog();
                                    Intent intent = new Intent(getActivity(),TidalOAutoLoginActivity.class);
                                    startActivity(intent);
                                }else {
                                    AppPreferences.getInstance().setTidalLoginInfo(null);
                                    Log.e("EX2TidalQobuzLogin","tidal未登录"+jsonObject);
                                    dismissWaitDialog();
                                    Intent intent = new Intent(getActivity(),TidalOAutoLoginActivity.class);
                                    startActivity(intent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A non-200 status gets the same handling as a non-zero errcode.
                            Log.e("EX2TidalQobuzLogin","获取tidal的登录信息错误");
                            AppPreferences.getInstance().setTidalLoginInfo(null);
                            dismissWaitDialog();
                            Intent intent = new Intent(getActivity(),TidalOAutoLoginActivity.class);
                            startActivity(intent);

                        }
                    } catch (Exception e) {
                        // I/O failures, timeouts and malformed URLs are only printed here; no
                        // dialog is dismissed and no screen is opened.
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            dismissWaitDialog();
            Intent intent = new Intent(getActivity(),TidalOAutoLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 请求tidal收藏曲目，失败时刷新token*/
    private void getTidalTack(String refresh_token,long userId) {
        // The favorites request serves as a check that X_USER_TIDAL_TOKEN still works; the tracks
        // in the reply are never read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
                // For example, userId 123 with stored country code "SE" asks for
                // users/123/favorites/tracks with limit=14, offset=0 and countryCode=SE, relative
                // to TIDAL_BASE_URL.
                String urlParam = Constant.TIDAL_BASE_URL + "users/" + userId + "/favorites/tracks?limit=14&offset=0&order=DATE&orderDirection=ASC&countryCode=" + tidalLoginInfo.getCountryCode();
                try {
                    URL url = new URL(urlParam);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    // Each request sends two credentials: the fixed client token header and the
                    // user's access token as a Bearer authorization.
                    conn.setRequestProperty("X-Tidal-Token", "YOUR_TIDAL_TOKEN");
                    conn.setRequestProperty("Authorization", "Bearer " + TidalConstants.X_USER_TIDAL_TOKEN);
                    int responseCode = conn.getResponseCode();
                    // Only HTTP 200 counts as a valid token. Any other status, such as 401, leads
                    // to refreshToken with the saved refresh token.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.e("EX2TidalQobuzLogin","tidal请求收藏曲目成功");
                        // The dialog must be shown on the main thread, so the work is handed over
                        // from this background thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitDialog();
                                offLineDialog.setGone().setCancelable(false).setTitle(getString(R.string.streaming_tidal_alert_TidalLoginedin)).setPositiveButton(getResources().getString(R.string.public_oK), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming the alert posts KEY_TIDAL_QOBUZ_STATUS_UPDATE
                                        // so that subscribers can refresh their login state.
                                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_TIDAL_QOBUZ_STATUS_UPDATE"));
                                    }
                                }).show();
                            }
                        });
                    }else {
                        Log.e("EX2TidalQobuzLogin","tidal请求收藏曲目失败刷新token");
                        refreshToken(refresh_token);
                    }
                } catch (Exception e) {
                    Log.e("EX2TidalQobuzLogin","app初始化时请求tidal数据错误=="+e);
                    // Network errors still post the status event, so subscribers re-read the state
                    // even though nothing was changed.
                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_TIDAL_QOBUZ_STATUS_UPDATE"));
                }
            }
        }).start();
    }

    /**
     * @param refresh_token 本地存储refresh token
     * 根据refresh_token 请求新的 access_token */
    private void refreshToken(String refresh_token) {
        // This is an OAuth refresh_token grant form that carries the saved refresh token and the
        // client id.
        FormBody build3 = new FormBody.Builder()
                .add("refresh_token", refresh_token)
                .add("client_id", "YOUR_TIDAL_CLIENT_ID")
                .add("grant_type", "refresh_token")
                .build();
        Request request = new Request.Builder()
                .url("https://auth.tidal.com/v1/oauth2/token")
                .addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN")
                .post(build3)
                .build();
        // A new client with 5000 ms timeouts is built for each call rather than shared.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS).build();
        // enqueue runs the request asynchronously, and both callbacks run on an OkHttp worker
        // thread rather than the main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only logged; the wait dialog stays open and the stored
                // login is kept.
                Log.e("EX2TidalQobuzLogin","请求新的accesstoken失败"+e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    Log.e("EX2TidalQobuzLogin", "tidal用户信息*************");
                    // Any reply whose JSON text contains "status" anywhere is treated as an error
                    // body. The user is sent to log in, but the stored login is not cleared on
                    // this path.
                    if (jsonObject.toString().contains("status")) {
                        dismissWaitDialog();
                        Intent intent = new Intent(getActivity(),TidalOAutoLoginActivity.class);
                        startActivity(intent);
                    } else {
                        // getString throws JSONException when access_token is absent, which sends
                        // control to the catch below.
                        String access_token = jsonObject.getString("access_token");
                        if (access_token == null||TextUtils.isEmpty(access_token)) {
                            dismissWaitDialog();
                            Log.e("EX2TidalQobuzLogin","请求新的accesstoken失败");
                            AppPreferences.getInstance().setTidalLoginInfo(null);
                            Intent intent = new Intent(getActivity(),TidalOAutoLoginActivity.class);
                            startActivity(intent);

                        } else {
                            Log.e("EX2TidalQobuzLogin","请求新的accesstoken成功");
                            // The same device-type test as getTidalLogin decides whether the new
                            // token reaches the device over HTTP or over the socket.
                            if (SystemUtils.isDevicesElement1(getActivity())){
                                requestUpdateToken(access_token);
                            }else {
                                Ex2RefreshToken(access_token);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks access_token, clears the stored login
                    // and opens the login activity.
                    e.printStackTrace();
                    dismissWaitDialog();
                    AppPreferences.getInstance().setTidalLoginInfo(null);
                    Intent intent = new Intent(getActivity(),TidalOAutoLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     *更新设备上的token
     */
    private void requestUpdateToken(String access_token){
        // The new access token is posted as a form field to the device's tidalUpdateToken endpoint
        // on the same host and port as VerifyLogin.
        String  url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/tidalUpdateToken";
        FormBody formBody = new FormBody.Builder().add("access_token", access_token).build();
        Request request2 = new Request.Builder().url(url).addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN").post(formBody).build();
        OkHttpClient okHttpClient2 = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS).build();
        okHttpClient2.newCall(request2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure is only logged, and the app keeps its old access token.
                Log.e("EX2TidalQobuzLogin","更新token失败"+e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // The stored login is read before the branch because the success path copies
                    // the new token into it.
                    TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
                    Log.e("EX2TidalQobuzLogin", "tidal用户信息*************" + jsonObject);
                    // errcode 0 means the device accepted the token. Only then does the app adopt
                    // it; the stored refresh token stays as it was.
                    if (jsonObject.getInt("errcode")==0){
                        Log.e("EX2TidalQobuzLogin","更新token成功");
                        TidalConstants.X_USER_TIDAL_TOKEN =access_token;
                        tidalLoginInfo.setAccess_token(access_token);
                        AppPreferences.getInstance().setTidalLoginInfo(tidalLoginInfo.toString());
                    }else {
                        Log.e("EX2TidalQobuzLogin","更新token失败");
                        // If the device refuses, both the stored login and the global token are
                        // cleared, so the app counts as logged out.
                        AppPreferences.getInstance().setTidalLoginInfo(null);
                        TidalConstants.X_USER_TIDAL_TOKEN ="";
                    }
                    // Both outcomes close the wait dialog and post the status event, so listeners
                    // re-read the new state.
                    dismissWaitDialog();
                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_TIDAL_QOBUZ_STATUS_UPDATE"));
                } catch (JSONException e) {
                    // A reply that is not JSON is only printed; the dialog stays open and no event
                    // is posted.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ex2 通过socket更新设备上的accesstoken
     */
    private void Ex2RefreshToken(String access_token){
        // Any reply counts as success: its content is only logged, and the app then adopts the
        // token exactly as requestUpdateToken does for errcode 0.
        MadsSingleSocket.getInstance().sendCallbackMsg(new SenderValue("ma-tidal-token", access_token), response -> {
            Log.d("EX2TidalQobuzLogin", "callback: 刷新token------" + response);
            TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
            Log.e("EX2TidalQobuzLogin","更新token成功");
            TidalConstants.X_USER_TIDAL_TOKEN =access_token;
            tidalLoginInfo.setAccess_token(access_token);
            AppPreferences.getInstance().setTidalLoginInfo(tidalLoginInfo.toString());
            dismissWaitDialog();
            EventBus.getDefault().post(new DevicesMessageEvent("KEY_TIDAL_QOBUZ_STATUS_UPDATE"));
        }, errorCode -> {
            Log.e("EX2TidalQobuzLogin","更新token失败");
            // On a socket error the login and the global token are cleared. This path neither
            // closes the wait dialog nor posts the status event.
            AppPreferences.getInstance().setTidalLoginInfo(null);
            TidalConstants.X_USER_TIDAL_TOKEN ="";

        });
    }

    @Override
    public void onDestroyView() {
        // The null check, together with resetting bind to null, means a second onDestroyView call
        // does not unbind again. unbind runs before super.onDestroyView.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

}
