/*
 * Launch screen that gets the user's consent where needed, then restores the Tidal and Qobuz
 * sessions held by the saved default player before opening the main screen. initView either shows
 * the consent dialog or goes straight to handlePermission, which copies the saved server's IP and
 * SN into Constant and picks one of two chains by device type. Element1 devices are asked over
 * HTTP on port 8899; other devices are reached through the MadsSingleSocket singleton, first for
 * DAC info, then Qobuz credentials, then Tidal login. Both chains end in getTidalTack, which tests
 * the access token and may refresh it. Every failure falls back to startSplashSearch or
 * MainActivity.
 */
package com.lorvatix.ma_remote;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.easysocket.entity.SocketAddress;
import com.google.gson.reflect.TypeToken;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.BeanHelper;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.bean.MaQobuzInfo;
import com.lorvatix.ma_remote.bean.MaTidalLoginVerify;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.AddDeviceActivity;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.socket.SocketResult;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.socket.sender.SenderValue;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.SplashTermsAlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Steps pass results through static and stored state, not return values: Constant holds the device
 * host and SN, TidalConstants.X_USER_TIDAL_TOKEN and MainApplication.tidalRefreshToken hold the
 * Tidal tokens, and AppPreferences keeps login info that later steps read back. Most steps run on
 * worker threads or in network callbacks, not on the main thread.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before the consent dialog appears, so the splash layout shows for one
     * second first.
     */
    private final int SPLASH_DISPLAY_LENGHT = 1000;
    /**
     * Created during construction on the main thread, so the posted dialog runnable runs on the
     * main looper.
     */
    Handler handler = new Handler();
    private SplashTermsAlertDialog dialog;
    /**
     * Set from the storage permission check in handlePermission; the routing there does not read
     * it.
     */
    private boolean mStoragePermissionGranted = false;

    @Override
    public int getLayoutID() {
        // The window cutout settings are applied here, each time the base class asks for the
        // layout, before the layout id is returned.
        setGoogleNotch();
        setMIUINotch();
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // Built once up front; it is shown only on the China or Taiwan path when consent has not
        // yet been stored.
        dialog = new SplashTermsAlertDialog(SplashActivity.this).builder();
        Locale locale = SystemUtils.getSetLanguageLocale(SplashActivity.this);
        // Only the China and Taiwan locales require stored consent; ENGLISH goes straight on, and
        // any other locale returned starts no flow from initView.
        if (Locale.CHINA.equals(locale) || Locale.TAIWAN.equals(locale)) {
            // Defaults to false, so a fresh install sees the dialog; it becomes true only in the
            // agree handler below.
            boolean isAgree = (boolean) SPUtils.get(SplashActivity.this, "KEY_IS_AGREE_TERMS", false);
            if (!isAgree) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog cannot be cancelled by back or an outside touch, so the user
                        // must pick one of the two buttons.
                        dialog.setGone().setCancelable(false)
                                .setTitle(getResources().getString(R.string.privacyProtect_alert_title))
                                .setMsg(getClickableSpan()).setNegativeButton(getResources().getString(R.string.public_disagree)
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Declining closes this activity and those below it in the
                                        // same task, so the app does not continue.
                                        finishAffinity();
                                    }
                                }).setPositiveButton(getResources().getString(R.string.public_agree), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Consent is persisted before continuing, so later
                                        // launches skip the dialog.
                                        SPUtils.put(SplashActivity.this, "KEY_IS_AGREE_TERMS", true);
                                        handlePermission();
                                    }
                                }).show();
                    }
                }, SPLASH_DISPLAY_LENGHT);
            } else {
                handlePermission();
            }
        } else if (Locale.ENGLISH.equals(locale)) {
            handlePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // handlePermission runs again only for request code 0; other codes are ignored here.
        if (requestCode == 0) {
            handlePermission();
        }
    }

    private void handlePermission() {
        // Only the granted state is recorded; this method makes no permission request itself.
        mStoragePermissionGranted = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        ServerInfo serverInfo = SPUtils.getDefaultServer(SplashActivity.this);
        AppPreferences.getInstance().getTidalLoginInfo();
        // Both branches run the same steps, so routing depends only on whether a default server is
        // saved: with one, its IP and SN become the global target device; without one, the user is
        // sent to AddDeviceActivity with extra splash=1.
        if (mStoragePermissionGranted) {
            if (serverInfo != null) {
                Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = serverInfo.getIp();
                Constant.KEY_IS_DEFAULT_DEVICES_SN = serverInfo.getSn();
                // Element1 devices are checked over HTTP by getVerifyLogin; all other device types
                // go through the socket chain that starts at EX2QobuzLogin.
                if (SystemUtils.isDevicesElement1(SplashActivity.this)) {
                    getVerifyLogin();
                } else {
                    EX2QobuzLogin();
                }
            } else {
                startActivity(new Intent(SplashActivity.this, AddDeviceActivity.class).putExtra("splash", 1));
                finish();
            }
        } else {
            if (serverInfo != null) {
                Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = serverInfo.getIp();
                Constant.KEY_IS_DEFAULT_DEVICES_SN = serverInfo.getSn();
                if (SystemUtils.isDevicesElement1(SplashActivity.this)) {
                    getVerifyLogin();
                } else {
                    EX2QobuzLogin();
                }
            } else {
                startActivity(new Intent(SplashActivity.this, AddDeviceActivity.class).putExtra("splash", 1));
                finish();
            }
        }
    }


    /**
     * 加入刘海屏Google机型的代码
     */
    private void setGoogleNotch() {
        /**
         * 支持刘海屏Google机型
         * P及以上可用此方法设置
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Lets the window layout extend into the display cutout along the short edges on API
            // 28 and above; older versions skip this.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * 加入刘海屏小米机型的代码
     */
    private void setMIUINotch() {
        try {
            // Looked up by reflection because addExtraFlags is not part of the public Window API;
            // where it is missing, the exception is only logged and startup continues.
            Method method = Window.class.getMethod("addExtraFlags",
                    int.class);
            method.invoke(getWindow(), 0x00000100 | 0x00000200 | 0x00000400);
        } catch (Exception e) {
            Log.i("launch", "addExtraFlags not found.");
        }
    }

    /**
     * 校验tidal的登录信息
     */
    private void getVerifyLogin() {
        // An empty host means there is no device to ask, so the flow goes straight to the search
        // screen.
        if (!StringUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The request runs on a new thread because Android does not allow network
                    // access on the main thread; both the connect and read timeouts are 5 seconds.
                    String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/VerifyLogin";
                    try {
                        URL posturl = new URL(url);
                        HttpURLConnection connection = (HttpURLConnection) posturl.openConnection();
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        connection.setRequestMethod("GET");
                        // A status other than 200 clears the stored Tidal login and opens the
                        // search screen.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            connection.getInputStream();
                            // 得到读取的内容(流)
                            InputStream inputStream = connection.getInputStream();
                            // 将流转化为字符串
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                            // Only the first line of the body is read, so the device's JSON reply
                            // has to arrive on a single line.
                            String tiding = reader.readLine();
                            JSONObject obj = new JSONObject(tiding);
                            // errcode 0 means the device holds a Tidal session; any other code,
                            // 40999 included, clears the stored login and opens the search screen.
                            if (obj.getInt("errcode") == 0) {
                                Log.e("EX2TidalQobuzLogin", "tidal登录成功");
                                String userinfo = obj.getString("user");
                                JSONObject user = new JSONObject(userinfo);
                                TidalLoginInfo info = new TidalLoginInfo();
                                info.setAccount(user.getString("username"));
                                info.setUserId(user.getLong("userId"));
                                info.setCountryCode(user.getString("countryCode"));
                                info.setAccess_token(obj.getString("access_token"));
                                info.setRefresh_token(obj.getString("refresh_token"));
                                // Saved before getTidalTack runs, because that method reads the
                                // country code back from AppPreferences.
                                AppPreferences.getInstance().setTidalLoginInfo(info.toString());

                                // getString throws when "quality" is missing, which lands in the
                                // catch below and clears the login; an empty value keeps the
                                // previously stored quality. Example: "1" maps to LOSSLESS, while
                                // "3" or an unknown value such as "7" maps to LOW.
                                if (!TextUtils.isEmpty(obj.getString("quality"))) {
                                    String audioQuality;
                                    switch (obj.getString("quality")) {
                                        case "0":
                                            audioQuality = "HI_RES";
                                            break;
                                        case "1":
                                            audioQuality = "LOSSLESS";
                                            break;
                                        case "2":
                                            audioQuality = "HIGH";
                                            break;
                                        case "3":
                                        default:
                                            audioQuality = "LOW";
                                            break;
                                    }
                                    AppPreferences.getInstance().setAudioquality(audioQuality);
                                }

                                TidalConstants.X_USER_TIDAL_TOKEN = obj.getString("access_token");
                                MainApplication.tidalRefreshToken = obj.getString("refresh_token");
                                // The tokens go into the globals first, because the favorites
                                // request reads TidalConstants.X_USER_TIDAL_TOKEN for its bearer
                                // header.
                                getTidalTack(MainApplication.tidalRefreshToken, info.getUserId());
                            } else if (obj.getInt("errcode") == 40999) {
                                AppPreferences.getInstance().setTidalLoginInfo(null);
                                Log.e("EX2TidalQobuzLogin", "tidal未登录" + obj);
                                startSplashSearch();
                            } else {
                                AppPreferences.getInstance().setTidalLoginInfo(null);
                                Log.e("EX2TidalQobuzLogin", "tidal未登录" + obj);
                                startSplashSearch();
                            }
                        } else {
                            Log.e("EX2TidalQobuzLogin", "获取tidal的登录信息错误");
                            AppPreferences.getInstance().setTidalLoginInfo(null);
                            startSplashSearch();
                        }
                    } catch (Exception e) {
                        // Any failure in the request or parsing, such as a timeout, bad JSON or a
                        // missing field, clears the stored Tidal login and opens the search
                        // screen.
                        e.printStackTrace();
                        AppPreferences.getInstance().setTidalLoginInfo(null);
                        startSplashSearch();
                    }
                }
            }).start();
        } else {
            startSplashSearch();
        }
    }

    /**
     * Uses a request for the user's favorite tracks as a token check. HTTP 200 means the access
     * token still works and the search screen opens. Any other status, for example 401, passes the
     * refresh token on to refreshToken.
     */
    private void getTidalTack(String refreshTokens, long tidalId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Requires login info saved by the caller; this read and the country code lookup
                // sit outside the try block.
                TidalLoginInfo info = AppPreferences.getInstance().getTidalLoginInfo();
                // The query asks for the first 14 favorites, oldest first, in the account's
                // country; only the status code is used, never the list.
                String languageCode = "limit=14&offset=0&order=DATE&orderDirection=ASC&countryCode=" + info.getCountryCode();
                String url = Constant.TIDAL_BASE_URL + "users/" + tidalId + "/favorites/tracks?" + languageCode;
                try {
                    URL posturl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) posturl.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setRequestMethod("GET");
                    connection.setRequestProperty("X-Tidal-Token", "YOUR_TIDAL_TOKEN");
                    connection.setRequestProperty("Authorization", "Bearer " + TidalConstants.X_USER_TIDAL_TOKEN);
                    int responseCode = connection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.e("EX2TidalQobuzLogin", "tidal请求收藏曲目成功");
                        startSplashSearch();
                    } else {
                        Log.e("EX2TidalQobuzLogin", "tidal请求收藏曲目失败刷新token");
                        refreshToken(refreshTokens);
                    }
                } catch (Exception e) {
                    // On a connection error the stored login is cleared and MainActivity opens
                    // directly instead of the search screen.
                    AppPreferences.getInstance().setTidalLoginInfo(null);
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    e.printStackTrace();
                    Log.e("EX2TidalQobuzLogin", "app初始化时请求tidal数据错误==" + e);
                }
            }
        }).start();
    }


    /**
     * 刷新tidal的accessToken
     *
     * @param refreshTokens
     */
    private void refreshToken(String refreshTokens) {
        // A refresh-token grant sent as a form POST; OkHttp runs it asynchronously, so this method
        // returns at once and the callbacks continue the flow.
        FormBody formBody = new FormBody.Builder()
                .add("refresh_token", refreshTokens)
                .add("client_id", "YOUR_TIDAL_CLIENT_ID")
                .add("grant_type", "refresh_token")
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url("https://auth.tidal.com/v1/oauth2/token")
                .addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN")
                .post(formBody).build();

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.e("EX2TidalQobuzLogin", "请求新的accesstoken失败" + e);
                // A transport failure clears the stored login and still moves on to MainActivity.
                AppPreferences.getInstance().setTidalLoginInfo(null);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                try {
                    JSONObject obj = new JSONObject(response.body().string());
                    Log.e("EX2TidalQobuzLogin", "tidal用户信息*************");
                    // Any reply whose text contains "status" counts as an error and goes to
                    // MainActivity without clearing the stored login. A reply with no access_token
                    // makes getString throw and reaches the catch below, which does clear it.
                    if (obj.toString().contains("status")) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    } else {
                        String aceessToken = obj.getString("access_token");
                        if (aceessToken != null && !TextUtils.isEmpty(aceessToken)) {
                            Log.e("EX2TidalQobuzLogin", "请求新的accesstoken成功");

                            // The new token also has to reach the device: Element1 gets it over
                            // HTTP, other device types through the socket.
                            if (SystemUtils.isDevicesElement1(SplashActivity.this)) {
                                requestUpdateToken(aceessToken);
                            } else {
                                Ex2RefreshToken(aceessToken);
                            }
                        } else {
                            Log.e("EX2TidalQobuzLogin", "请求新的accesstoken失败");
                            AppPreferences.getInstance().setTidalLoginInfo(null);
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppPreferences.getInstance().setTidalLoginInfo(null);
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

            }
        });
    }

    /**
     * Ex2刷新token
     *
     * @param accessToken
     */
    private void Ex2RefreshToken(String accessToken) {
        // The reply's content is not checked: any string that parses as a JSON object counts as
        // success, updating the global token and the stored login before MainActivity opens.
        MadsSingleSocket.getInstance().sendCallbackMsg(new SenderValue("ma-tidal-token", accessToken), new Utils.Consumer<String>() {
            @Override
            public void accept(String s) {
                Log.d("EX2TidalQobuzLogin", "callback: 刷新token------" + s);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(s);
                    TidalLoginInfo oldInfo = AppPreferences.getInstance().getTidalLoginInfo();
                    Log.e("EX2TidalQobuzLogin", "tidal用户信息*************" + obj);
                    Log.e("EX2TidalQobuzLogin", "更新token成功");
                    TidalConstants.X_USER_TIDAL_TOKEN = accessToken;
                    oldInfo.setAccess_token(accessToken);
                    AppPreferences.getInstance().setTidalLoginInfo(oldInfo.toString());
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("EX2TidalQobuzLogin", "更新token失败");
                    AppPreferences.getInstance().setTidalLoginInfo(null);
                    TidalConstants.X_USER_TIDAL_TOKEN = "";
                }
            }
        }, new Utils.Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // The socket error path clears the stored login and the global token, like the
                // parse failure above, and opens no screen from here.
                Log.e("EX2TidalQobuzLogin", "更新token失败");
                AppPreferences.getInstance().setTidalLoginInfo(null);
                TidalConstants.X_USER_TIDAL_TOKEN = "";
            }
        });
    }

    /**
     * Element1刷新token
     *
     * @param accessToken
     */
    private void requestUpdateToken(String accessToken) {
        // Same device port as getVerifyLogin; the device gets the new access token as a form POST.
        String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/tidalUpdateToken";
        FormBody formBody = new FormBody.Builder()
                .add("access_token", accessToken)
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .addHeader("X-Tidal-Token", "YOUR_TIDAL_TOKEN")
                .post(formBody).build();

        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.e("EX2TidalQobuzLogin", "更新token失败" + e);
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                try {
                    JSONObject obj = new JSONObject(response.body().string());
                    TidalLoginInfo oldInfo = AppPreferences.getInstance().getTidalLoginInfo();
                    Log.e("EX2TidalQobuzLogin", "tidal用户信息*************" + obj);
                    // Only errcode 0 keeps the login, with the new token copied into the saved
                    // info; either way MainActivity opens next. A transport failure in onFailure
                    // also opens MainActivity but leaves the stored login untouched.
                    if (obj.getInt("errcode") == 0) {
                        Log.e("EX2TidalQobuzLogin", "更新token成功");
                        TidalConstants.X_USER_TIDAL_TOKEN = accessToken;
                        oldInfo.setAccess_token(accessToken);
                        AppPreferences.getInstance().setTidalLoginInfo(oldInfo.toString());
                    } else {
                        Log.e("EX2TidalQobuzLogin", "更新token失败");
                        AppPreferences.getInstance().setTidalLoginInfo(null);
                        TidalConstants.X_USER_TIDAL_TOKEN = "";
                    }
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

            }
        });
    }

    /**
     * ex2查看qobuz的登录信息
     */
    private void EX2QobuzLogin() {
        if (!StringUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME)) {
            // Opens the socket to the default device; the rest of this chain is driven from
            // onSocketResponse, and a failed connection goes to the search screen.
            MadsSingleSocket.getInstance().initSocket(new SocketCallback() {
                @Override
                public void onSocketConnSuccess(SocketAddress socketAddress) {
                    super.onSocketConnSuccess(socketAddress);
                }

                @Override
                public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
                    super.onSocketConnFail(socketAddress, isNeedReconnect);
                    Log.e("EX2TidalQobuzLogin", "获取tidal的登录信息错误");
                    startSplashSearch();
                }

                @Override
                public void onSocketResponse(SocketAddress socketAddress, String originalResponse, String msg) {
                    super.onSocketResponse(socketAddress, originalResponse, msg);
                    // A reply carrying errorcode, data and version keys is taken as the device's
                    // first answer and triggers the get-dac-info request to the same IP. The check
                    // is plain text matching on the quoted key names.
                    if (originalResponse.contains("\"errorcode\"") && originalResponse.contains("\"data\"") && originalResponse.contains("\"version\"")) {
                        MadsSingleSocket.getInstance().sendMessage(new Sender("get-dac-info").toString(), socketAddress.getIp());
                    } else {
                        if (msg.contains("get-dac-info")) {
                            // One raw reply may hold several JSON objects, so it is split first.
                            // Each object with errorcode "0" and a data field is stored as
                            // EX2DacInfo under the same key, so later objects overwrite earlier
                            // ones.
                            List<String> jsonStrList = SocketManager.getJsonStrList(originalResponse);
                            if (ObjectUtils.isNotEmpty(jsonStrList)) {
                                for (String s : jsonStrList) {
                                    com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.parse(s);
                                    if (jsonObject != null && jsonObject.getString("errorcode").equals("0") && jsonObject.containsKey("data") && jsonObject.getString("data") != null) {
                                        try {
                                            EX2DacInfo ex2DacInfo = BeanHelper.beanAttributeValueTrim((com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.parse(jsonObject.getString("data")), EX2DacInfo.class);
                                            SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_EX2_DACINFO", JSON.toJSONString(ex2DacInfo));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // Runs even when the list is empty or every parse failed, so the Qobuz
                            // step does not depend on DAC info being stored.
                            getQobuzInfo();
                        }
                    }
                }
            });
        } else {
            startSplashSearch();
        }
    }

    private void startSplashSearch() {
        // Several callbacks can end up here; the top-activity check keeps a late one from opening
        // the search screen once this activity is no longer on top.
        if (ActivityUtils.getTopActivity() instanceof SplashActivity) {
            startActivity(new Intent(SplashActivity.this, SplashSearchActivity.class));
            finish();
        }
    }

    private void getQobuzInfo() {
        // The Qobuz credentials come from the device over the socket. With non-empty data the
        // login starts and the audio quality is saved while that login runs asynchronously; with
        // empty data neither the login nor the Tidal step follows.
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-qobuz-info"), (Utils.Consumer<String>) s -> {
            SocketResult<MaQobuzInfo> tidalLoginVerifySocketResult = GsonUtils.fromJson(s, new TypeToken<SocketResult<MaQobuzInfo>>() {
            }.getType());
            MaQobuzInfo maQobuzInfo = tidalLoginVerifySocketResult.getData();
            if (ObjectUtils.isNotEmpty(maQobuzInfo)) {
                loginPostByGet(maQobuzInfo.getUsername(), maQobuzInfo.getPassword());
                String audioQuality = maQobuzInfo.getAudioquality();
                AppPreferences.getInstance().setQobuzAudioQuality(audioQuality);
            }
        }, (Utils.Consumer<Integer>) integer -> {
            // A socket error clears the stored Qobuz login and moves straight on to the Tidal
            // step.
            AppPreferences.getInstance().setQobuzLoginInfo(null);
            EX2TidalLogin();
        });
    }


    private void EX2TidalLogin() {
        // Asks the device for its Tidal session. Quality codes map as in getVerifyLogin, so "0"
        // becomes HI_RES. Empty data stops the chain here, and a socket error opens the search
        // screen.
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-tidal-login-verify"), (Utils.Consumer<String>) s -> {
            SocketResult<MaTidalLoginVerify> tidalLoginVerifySocketResult = GsonUtils.fromJson(s, new TypeToken<SocketResult<MaTidalLoginVerify>>() {
            }.getType());
            MaTidalLoginVerify maTidalLoginVerify = tidalLoginVerifySocketResult.getData();
            if (ObjectUtils.isNotEmpty(maTidalLoginVerify)) {
                Log.e("EX2TidalQobuzLogin", "tidal登录成功");
                MaTidalLoginVerify.UserDTO userDTO = maTidalLoginVerify.getUser();
                // The fourth constructor argument is passed as an empty string; the info is stored
                // before getTidalTack for the same reason as in getVerifyLogin.
                TidalLoginInfo info = new TidalLoginInfo(userDTO.getUserId(), userDTO.getCountryCode(), userDTO.getUsername(), "", maTidalLoginVerify.getAccessToken(), maTidalLoginVerify.getRefreshToken());
                AppPreferences.getInstance().setTidalLoginInfo(info.toString());
                if (!TextUtils.isEmpty(maTidalLoginVerify.getQuality())) {
                    String audioQuality;
                    switch (maTidalLoginVerify.getQuality()) {
                        case "0":
                            audioQuality = "HI_RES";
                            break;
                        case "1":
                            audioQuality = "LOSSLESS";
                            break;
                        case "2":
                            audioQuality = "HIGH";
                            break;
                        case "3":
                        default:
                            audioQuality = "LOW";
                            break;
                    }
                    AppPreferences.getInstance().setAudioquality(audioQuality);
                }

                TidalConstants.X_USER_TIDAL_TOKEN = maTidalLoginVerify.getAccessToken();
                MainApplication.tidalRefreshToken = maTidalLoginVerify.getRefreshToken();
                getTidalTack(MainApplication.tidalRefreshToken, info.getUserId());
            }
        }, (Utils.Consumer<Integer>) ex -> startSplashSearch());
    }


    /**
     * 登录qobuz账号
     */
    private void loginPostByGet(String accountName, final String password) {
        // Sends the credentials as a form POST to the Qobuz login endpoint with 10-second
        // timeouts. Every outcome, whether success, network failure or parse error, continues to
        // EX2TidalLogin, so a Qobuz problem never blocks the Tidal step.
        final String app_id = "YOUR_QOBUZ_APP_ID";
        FormBody formBody = new FormBody.Builder()
                .add("app_id", app_id)
                .add("username", accountName)
                .add("password", password)
                .build();
        Request request = new Request.Builder()
                .url("http://www.qobuz.com/api.json/0.2/user/login")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(formBody)
                .build();
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("EX2TidalQobuzLogin", e.toString());
                EX2TidalLogin();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject obj = new JSONObject(response.body().string());
                    Log.e("EX2TidalQobuzLogin", "qobuz用户信息*************");
                    // getString throws when user_auth_token is absent, so a failed login reaches
                    // the JSONException branch, not this check. On success the whole reply, the
                    // token, the password and the user name are all saved, and the token is also
                    // set on MainApplication.
                    if (obj.getString("user_auth_token") != null) {
                        AppPreferences.getInstance().setQobuzLoginInfo(obj.toString());
                        SPUtils.put(SplashActivity.this, "QOBUZ_USER_TOKEN", obj.getString("user_auth_token"));
                        SPUtils.put(SplashActivity.this, "QOBUZ_USER_PASSWORD", password);
                        SPUtils.put(SplashActivity.this, "QOBUZ_USER_NAME", accountName);
                        MainApplication.setQobuz_user_auth_token(obj.getString("user_auth_token"));
                    }
                    EX2TidalLogin();
                } catch (JSONException e) {
                    e.printStackTrace();
                    EX2TidalLogin();
                } catch (IOException e) {
                    e.printStackTrace();
                    EX2TidalLogin();
                }
            }
        });
    }

    /**
     * 服务和隐私协议
     */
    private SpannableString getClickableSpan() {
        // The clickable ranges are fixed character offsets, 25 to 36 and 37 to 49, into the
        // localized message. Editing that string's text shifts which characters link to the terms
        // and privacy screens, and a message shorter than 49 characters makes setSpan throw.
        String message = getResources().getString(R.string.privacyProtect_alert_message);
        SpannableString spanableInfo = new SpannableString(message);
        // 设置可点击文字的范围
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the terms screen with a slide-up animation on top of this activity.
                startActivity(new Intent(SplashActivity.this, SplashServiceTermsActivity.class));
                overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_down);
            }

            // Without the underline, the color span is the only visual sign that this text is a
            // link.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置没有下划线
                ds.setUnderlineText(false);
            }
        }, 25, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置可点击文字的颜色
        spanableInfo.setSpan(new ForegroundColorSpan(getColor(R.color.text_default)), 25, 36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 设置可点击文字的范围
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The second range opens the privacy policy screen with the same animation.
                startActivity(new Intent(SplashActivity.this, SplashPrivacyPolicyActivity.class));
                overridePendingTransition(R.anim.fragment_slide_up, R.anim.fragment_slide_down);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //设置没有下划线
                ds.setUnderlineText(false);
            }
        }, 37, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置可点击文字的颜色
        spanableInfo.setSpan(new ForegroundColorSpan(getColor(R.color.text_default)), 37, 49, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanableInfo;
    }
}
