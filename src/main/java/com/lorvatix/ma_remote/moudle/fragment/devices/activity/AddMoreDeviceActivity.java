/*
 * Runs after the user has picked devices to add. It merges the selection from the intent into the
 * stored server list, removes duplicates and saves the list. It makes the first selected device
 * the current server and shows only the selection. Pressing Next either tells listeners that
 * devices were added and closes, or, on the splash flow, runs a login chain. The chain is
 * getQobuzInfo, then loginPostByGet, then EX2TidalLogin, or getVerifyLogin for Element1 devices.
 * Every branch of the chain ends by opening MainActivity, posting a "10002" event and finishing.
 * State moves between steps through Constant, AppPreferences, SPUtils and MainApplication statics,
 * not through return values.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MaQobuzInfo;
import com.lorvatix.ma_remote.bean.MaTidalLoginVerify;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.adapter.AddListAdapter;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketResult;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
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

/**
 * Back is swallowed in onKeyDown, so the Next button is the only way out of this screen.
 */
public class AddMoreDeviceActivity extends BaseActivity {
    private RecyclerView rvData;
    private Button btnNext;
    /**
     * Devices passed in through the "selectList" extra. They are the adapter's rows, and the first
     * one becomes the current server.
     */
    private List<ServerInfo> list = new ArrayList<>();
    private AddListAdapter listAdapter;
    /**
     * The stored list merged with the selection. It starts empty, so the addAll in initView still
     * works when nothing has been saved yet.
     */
    private List<ServerInfo> serverInfos = new ArrayList<>();


    @Override
    public int getLayoutID() {
        return R.layout.activity_add_more_device;
    }

    @Override
    public void initView() {
        // The caller must supply "selectList". A missing extra yields null, and the addAll(0,
        // list) below would then throw.
        list = (List<ServerInfo>) getIntent().getSerializableExtra("selectList");
        // A JSON array saved under "SERVERINFO_lIST". The empty-string default means no list has
        // been stored yet, and serverInfos stays empty.
        String deviceInfo = (String) SPUtils.get(this,"SERVERINFO_lIST","");
        if (!TextUtils.isEmpty(deviceInfo)) {
            serverInfos = GsonUtil.jsonToList(deviceInfo,ServerInfo.class);
        }

        // The selection goes in front of the stored entries. removeDuplicateOrder then adds the
        // selected servers to its TreeSet first, so a selected server wins over a stored one with
        // the same serial. For example, stored {sn "B", old ip} plus selected {sn "B", new ip}
        // keeps the new ip.
        serverInfos.addAll(0, list);
        List<ServerInfo> listData = removeDuplicateOrder(serverInfos);

        // With no current server yet, the first selected device is only written as current,
        // because the loop acts only at i == 0. An empty selection sets nothing. Otherwise
        // setDafaultServer also restarts the heartbeat socket for the new device.
        if (SPUtils.getDefaultServer(this) == null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    SPUtils.put(this, "KEY_CURRENT_SERVER", JSON.toJSONString(list.get(i)));
                    Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = list.get(i).getIp();
                    Constant.KEY_IS_DEFAULT_DEVICES_SN = list.get(i).getSn();
                }
            }
        } else {
            Log.d("设备列表有数据","initView: 设置最新设备为默认设备");
            setDafaultServer(list);
        }

        // The deduplicated list replaces the stored one entirely. It is saved whichever branch
        // above ran.
        SPUtils.put(this, "SERVERINFO_lIST", JSON.toJSONString(listData));

        // The status bar follows the saved night-mode flag, and dark icons are used only in day
        // mode.
        if ((Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, this.getResources().getColor(R.color.ui_primary)).init();
        }

        // The single socket is set up here, before Next can be pressed, because getQobuzInfo and
        // EX2TidalLogin send their requests through it.
        MadsSingleSocket.getInstance().initSocket(new SocketCallback());

        rvData = findViewById(R.id.rv_data);
        btnNext = findViewById(R.id.btn_next);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(linearLayoutManager);
        // The adapter is built from the new selection only, not from the merged listData.
        listAdapter = new AddListAdapter(R.layout.item_device_info, list,true);
        rvData.setAdapter(listAdapter);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "splash" extra defaults to -1, and only the value 1 starts the login chain.
                // Element1 devices log in over HTTP; all others ask the device over the socket,
                // starting with Qobuz.
                if (getIntent().getIntExtra("splash",-1) == 1) {
                    if (SystemUtils.isDevicesElement1(AddMoreDeviceActivity.this)) {
                        getVerifyLogin();
                    } else {
                        getQobuzInfo();
                    }
                } else {
                    // Outside the splash flow no login runs. Listeners get the "addDevices" event
                    // and the screen closes.
                    EventBus.getDefault().post(new DevicesMessageEvent("10002","addDevices"));
                    finish();
                }
            }
        });
    }

    /**
     * Asks the current device over HTTP for its Tidal login. The request runs on a new thread, and
     * every outcome continues from that thread to the same navigation step. If no default hostname
     * was set, the request is skipped and navigation happens at once.
     */
    private void getVerifyLogin() {
        if (Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The host comes from Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME, which initView
                    // has just set from the first selected device.
                    String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/VerifyLogin";
                    HttpURLConnection connection = null;
                    try {
                        URL url2 = new URL(url);
                        connection = (HttpURLConnection) url2.openConnection();
                        connection.setConnectTimeout(5000);
                        connection.setRequestMethod("GET");
                        if (connection.getResponseCode() == 200) {
                            InputStream inputStream = connection.getInputStream();
                            InputStream in = connection.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                            String line;
                            // Only the first line of the body is read, so the whole JSON object
                            // must be on one line. A body split over lines fails to parse and
                            // lands in the catch block.
                            line = reader.readLine();
                            JSONObject object = new JSONObject(line);
                            // errcode 0 means the device holds a Tidal login, and its tokens and
                            // user fields are copied into a TidalLoginInfo. Any other code, 40999
                            // included, clears the stored login and still navigates.
                            if (object.getInt("errcode") == 0) {
                                Log.e("requestLoginInfo", "tidal登录成功");
                                String user = object.getString("user");
                                // The "user" value is parsed a second time as its own object. A
                                // missing username, userId or countryCode throws and ends in the
                                // catch block.
                                JSONObject object1 = new JSONObject(user);
                                TidalLoginInfo loginInfo = new TidalLoginInfo();
                                loginInfo.setAccount(object1.getString("username"));
                                loginInfo.setUserId(object1.getLong("userId"));
                                loginInfo.setCountryCode(object1.getString("countryCode"));
                                loginInfo.setAccess_token( object.getString("access_token") );
                                loginInfo.setRefresh_token( object.getString("refresh_token") );
                                AppPreferences.getInstance().setTidalLoginInfo(loginInfo.toString());

                                // Maps the device's quality code to a name: "0" gives HI_RES, "1"
                                // LOSSLESS, "2" HIGH and "3" LOW. Any other code, such as "7",
                                // also gives LOW. A missing "quality" key throws JSONException,
                                // which is handled in the catch block.
                                if (!TextUtils.isEmpty(object.getString("quality"))) {
                                    String quality = "";
                                    switch (object.getString("quality")){
                                        case "0":
                                            quality = "HI_RES";
                                            break;
                                        case "1":
                                            quality = "LOSSLESS";
                                            break;
                                        case "2":
                                            quality = "HIGH";
                                            break;
                                        case "3":
                                            quality = "LOW";
                                            break;
                                        default:
                                            quality = "LOW";
                                            break;
                                    }
                                    AppPreferences.getInstance().setAudioquality(quality);
                                }


                                TidalConstants.X_USER_TIDAL_TOKEN = object.getString("access_token");
                                // Navigation happens only while this activity is still on top.
                                // Otherwise the results are stored, but no activity starts, no
                                // event is posted and this screen is not finished.
                                if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                                    startActivity(new Intent(AddMoreDeviceActivity.this, MainActivity.class));
                                    EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                                    finish();
                                }
                            } else if (object.getInt("errcode") == 40999) {
                                AppPreferences.getInstance().setTidalLoginInfo(null);
                                Log.e("requestLoginInfo", "tidal未登录" +object);
                                if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                                    startActivity(new Intent(AddMoreDeviceActivity.this, MainActivity.class));
                                    EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                                    finish();
                                }
                            } else {
                                AppPreferences.getInstance().setTidalLoginInfo(null);
                                Log.e("requestLoginInfo", "tidal未登录" +object);
                                if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                                    startActivity(new Intent(AddMoreDeviceActivity.this, MainActivity.class));
                                    EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                                    finish();
                                }
                            }
                        } else {
                            // A non-200 status counts as not logged in.
                            Log.e("requestLoginInfo", "获取tidal的登录信息错误");
                            AppPreferences.getInstance().setTidalLoginInfo(null);
                            if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                                startActivity(new Intent(AddMoreDeviceActivity.this, MainActivity.class));
                                EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, whether network, bad JSON or a missing key, clears the
                        // stored Tidal login but still moves on to MainActivity.
                        e.printStackTrace();
                        AppPreferences.getInstance().setTidalLoginInfo(null);
                        if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                            startActivity(new Intent(AddMoreDeviceActivity.this, MainActivity.class));
                            EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                            finish();
                        }
                    }
                }
            }).start();
        } else {
            if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                startActivity(new Intent(AddMoreDeviceActivity.this, MainActivity.class));
                EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                finish();
            }
        }
    }

    /**
     * Asks the device over the single socket for its Tidal tokens, using "ma-tidal-login-verify".
     * This is the last step of the socket login chain. The success callback and the failure
     * callback both end in the same top-activity check and navigation.
     */
    private void EX2TidalLogin() {
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-tidal-login-verify"), data -> {
            // The TypeToken keeps the generic argument, so Gson builds a MaTidalLoginVerify inside
            // SocketResult instead of a generic map.
            Type listType = new TypeToken<SocketResult<MaTidalLoginVerify>>() {}.getType();
            Object obj = GsonUtils.fromJson(data, listType);
            SocketResult<MaTidalLoginVerify> result = (SocketResult<MaTidalLoginVerify>) obj;
            MaTidalLoginVerify tidalLoginVerify = result.getData();
            // Empty data is treated as not logged in, and the stored Tidal login is cleared.
            if (ObjectUtils.isNotEmpty(tidalLoginVerify)) {
                Log.e("EX2TidalQobuzLogin", "tidal登录成功");
                MaTidalLoginVerify.UserDTO user = tidalLoginVerify.getUser();
                TidalLoginInfo loginInfo = new TidalLoginInfo(user.getUserId(),user.getCountryCode(),user.getUsername(),"",tidalLoginVerify.getAccessToken(),tidalLoginVerify.getRefreshToken());
                AppPreferences.getInstance().setTidalLoginInfo(loginInfo.toString());
                // Uses the same code-to-quality mapping as getVerifyLogin. Here an empty or null
                // quality just leaves the saved setting unchanged.
                if (!TextUtils.isEmpty(tidalLoginVerify.getQuality())) {
                    String quality = "";
                    switch (tidalLoginVerify.getQuality()){
                        case "0":
                            quality = "HI_RES";
                            break;
                        case "1":
                            quality = "LOSSLESS";
                            break;
                        case "2":
                            quality = "HIGH";
                            break;
                        case "3":
                            quality = "LOW";
                            break;
                        default:
                            quality = "LOW";
                            break;
                    }
                    AppPreferences.getInstance().setAudioquality(quality);
                }
                TidalConstants.X_USER_TIDAL_TOKEN = tidalLoginVerify.getAccessToken();
                // Unlike getVerifyLogin, this path also keeps the refresh token in
                // MainApplication.
                MainApplication.tidalRefreshToken = tidalLoginVerify.getRefreshToken();
                if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                    startActivity(new Intent(this, MainActivity.class));
                    EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                    finish();
                }
            } else {
                AppPreferences.getInstance().setTidalLoginInfo(null);
                if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                    startActivity(new Intent(this, MainActivity.class));
                    EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                    finish();
                }
            }
        },code->{
            AppPreferences.getInstance().setTidalLoginInfo(null);
            if (ActivityUtils.getTopActivity() instanceof AddMoreDeviceActivity) {

                startActivity(new Intent(this, MainActivity.class));
                EventBus.getDefault().post(new DevicesMessageEvent("10002"));
                finish();
            }
        });
    }

    /**
     * Asks the device for its Qobuz account. If one is returned, the Qobuz login runs and Tidal
     * follows from its callbacks. If none is returned, or the request fails, the Qobuz login is
     * cleared and Tidal follows directly. Either way EX2TidalLogin runs once.
     */
    private void getQobuzInfo() {
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-qobuz-info"), data -> {
            Type listType = new TypeToken<SocketResult<MaQobuzInfo>>() {}.getType();
            Object obj = GsonUtils.fromJson(data, listType);
            SocketResult<MaQobuzInfo> result = (SocketResult<MaQobuzInfo>) obj;
            MaQobuzInfo qobuzInfo = result.getData();

            if (ObjectUtils.isNotEmpty(qobuzInfo)) {
                loginPostByGet(qobuzInfo.getUsername(),qobuzInfo.getPassword());

                // The audio quality is saved right away, before the asynchronous Qobuz login has
                // finished.
                String audioquality = qobuzInfo.getAudioquality();
                AppPreferences.getInstance().setQobuzAudioQuality(audioquality);
            } else {
                AppPreferences.getInstance().setQobuzLoginInfo(null);
                EX2TidalLogin();
            }

        }, code->{
            AppPreferences.getInstance().setQobuzLoginInfo(null);
            EX2TidalLogin();
        });
    }

    /**
     * Sends the user name and password to the Qobuz login endpoint as a form POST. Every outcome
     * (network failure, a parsed reply, or a read or parse error) continues with EX2TidalLogin.
     */
    private void loginPostByGet(String userName, String password) {
        FormBody formBody = new FormBody.Builder()
                .add("app_id", "YOUR_QOBUZ_APP_ID")
                .add("username", userName)
                .add("password", password)
                .build();
        Request request = new Request.Builder()
                .url("https://www.qobuz.com/api.json/0.2/user/login")
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(formBody)
                .build();
        // A new client is built for each call, with 5000 ms limits on connect, read and write.
        OkHttpClient mCheckHeadlineHouseClient = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        // enqueue returns at once. The callbacks run on an OkHttp worker thread, so EX2TidalLogin
        // is started from there.
        mCheckHeadlineHouseClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("EX2TidalQobuzLogin",e.toString());
                EX2TidalLogin();
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject object = null;
                try {
                    object = new JSONObject(response.body().string());
                    Log.e("EX2TidalQobuzLogin","qobuz用户信息*************");
                    // getString throws JSONException when the reply has no user_auth_token, as
                    // with a rejected login. The catch block then goes on to Tidal without saving
                    // anything.
                    if (object.getString("user_auth_token") != null) {
                        AppPreferences.getInstance().setQobuzLoginInfo(object.toString());

                        // The token, password and user name go to SPUtils, and the token also goes
                        // to MainApplication. Later code can then reach the Qobuz session without
                        // this screen.
                        SPUtils.put(AddMoreDeviceActivity.this, "QOBUZ_USER_TOKEN", object.getString("user_auth_token"));
                        SPUtils.put(AddMoreDeviceActivity.this, "QOBUZ_USER_PASSWORD", password);
                        SPUtils.put(AddMoreDeviceActivity.this, "QOBUZ_USER_NAME", userName);
                        MainApplication.setQobuz_user_auth_token(object.getString("user_auth_token"));
                    }
                    // The Tidal step runs whether or not the Qobuz login produced a token.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes Back so the activity stays open. Other keys get the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Makes the first entry of the list the current server. An empty or null list changes nothing.
     */
    private void setDafaultServer(List<ServerInfo> list) {
        if (!CollectionUtil.isEmpty(list)) {
            // The heartbeat connection is torn down before the current server changes and started
            // again at the end. The new connection is therefore created only after the new host
            // and serial are stored.
            MadsHeartbeatSocket.getInstance().destroyConnection();
            SPUtils.put(this, "KEY_CURRENT_SERVER", JSON.toJSONString(list.get(0)));
            Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = list.get(0).getIp();
            Constant.KEY_IS_DEFAULT_DEVICES_SN = list.get(0).getSn();
            // The device status values are reset to -1 and the updating flag is cleared whenever
            // the current server switches.
            MainApplication.sEx2UdiskStatus = -1;
            MainApplication.sEx2NasStatus = -1;
            SPUtils.put(this, "KEY_IS_EX2_UPDATING", "");
            MadsHeartbeatSocket.getInstance().initSocket();
        }
    }

    // Drops servers with a repeated serial number; entries without one are all kept
    private List<ServerInfo> removeDuplicateOrder(List<ServerInfo> serverInfos) {
        // Servers are compared by serial number with String.compareTo, so "A1" sorts before "B2".
        // Equal serials count as the same element. TreeSet.add then leaves the first one in place
        // and discards the later one.
        Set<ServerInfo> set = new TreeSet<>(new Comparator<ServerInfo>() {
            @Override
            public int compare(ServerInfo o1, ServerInfo o2) {
                if (o1.getSn() != null && o2.getSn() != null) {
                    return o1.getSn().compareTo(o2.getSn());
                } else {
                    return 1;
                }
            }
        });
        set.addAll(serverInfos);
        // The list comes out in comparator order, not in input order. The selected servers placed
        // first by initView therefore need not stay first in the saved list.
        return new ArrayList<>(set);
    }
}
