/*
 * Lets the user type a device IP, pre-filled with the first three octets of the phone's Wi-Fi
 * address, then identifies the device at that address and hands it on to the add-device screen.
 * For device types 0 to 2 it opens a socket through MadsSingleSocket and follows a fixed exchange:
 * a handshake reply triggers get-dac-info, whose EX2DacInfo is kept in mEX2DacInfo; that then
 * triggers get-dac-status, whose DacInfo is merged with it into serverInfo. Other types fetch
 * serverInfo from ServerService on a background thread. Both paths end by posting to handler,
 * which checks the MCU version and the saved device list by serial. Connection or parse failures
 * open SearchIpDeviceActivity instead.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.easysocket.entity.SocketAddress;
import com.element.controlremote.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.BeanHelper;
import com.lorvatix.ma_remote.bean.DacInfo;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.SysEntity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.UpdateInfoEntity;
import com.lorvatix.ma_remote.net.ServerService;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class InputIpActiviy extends BaseActivity {
    private Button btnNext;
    private ImageView ivBack;
    private EditText etIp;
    private ServerInfo serverInfo;
    /**
     * Holds the device to pass to AddMoreDeviceActivity; handler clears it before adding, so it
     * has at most one entry.
     */
    public List<ServerInfo> serverInfos = new ArrayList<>();
    /**
     * Devices already saved under the "SERVERINFO_lIST" key, loaded on each Next tap and used by
     * handler to spot a serial that was added before.
     */
    public List<ServerInfo> serverInfoList = new ArrayList<>();
    private String downloadUrl, version;

    @Override
    public int getLayoutID() {
        // Registers for EventBus here, paired with the unregister in onDestroy, so addNotice can
        // close this screen.
        EventBus.getDefault().register(this);
        return R.layout.activity_input_ip;
    }

    private static final String TAG = "InputIpActiviy";
    /**
     * Set on the first matching connection failure so a single attempt opens the search screen
     * once; reset before each new connection.
     */
    private boolean mIsConnFail;
    /**
     * Makes readJsonSuccess act once per attempt, since one reply can hold several JSON objects;
     * readFail and each new attempt reset it.
     */
    private boolean mIsReadSuccess;

    @Override
    public void initView() {
        boolean nightMode = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (nightMode) {
            ImmersionBar.with(this)
                    .reset()
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
        }
        // Chooses the lookup path in the Next handler: 0, 1 and 2 use the socket exchange,
        // anything else (including the -1 default) uses ServerService.
        int deviceType = getIntent().getIntExtra("deviceType", -1);
        ivBack = findViewById(R.id.iv_back);
        btnNext = findViewById(R.id.btn_next);
        etIp = findViewById(R.id.et_ip);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One callback object serves every connection attempt made from this screen; it drives the
        // request chain by reacting to each reply in turn.
        SocketCallback socketCallback = new SocketCallback() {
            @Override
            public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
                // Tears down the connection for the address currently typed, before checking
                // whether this screen is still in front.
                MadsSingleSocket.getInstance().destroyConnection(etIp.getText().toString().trim());
                // Ignores failures once another screen is on top, so a late callback does not
                // navigate from elsewhere.
                if (!(ActivityUtils.getTopActivity() instanceof InputIpActiviy)) {
                    return;
                }
                // Only a failure for the IP still in the field counts, and only the first one, so
                // a stale connection to an older address cannot trigger navigation.
                if (StringUtils.equals(socketAddress.getIp(),etIp.getText().toString().trim())
                        && !mIsConnFail){
                    mIsConnFail = true;
                    startActivity(new Intent(InputIpActiviy.this, SearchIpDeviceActivity.class));
                    clearLoading();
                }
            }
            @Override
            public void onSocketResponse(SocketAddress socketAddress, String result, String command) {
                if(!(ActivityUtils.getTopActivity() instanceof InputIpActiviy)){
                    return;
                }
                // A reply holding errorcode, data and version keys is treated as the opening
                // handshake and answered with get-dac-info; later replies are routed by the
                // command they answer.
                if (result.contains("\"errorcode\"")
                        && result.contains("\"data\"")
                        && result.contains("\"version\"")){
                    //连接socket发get-dac-info
                    MadsSingleSocket.getInstance().sendMessage(new Sender("get-dac-info").toString(),socketAddress.getIp());
                }else if (!StringUtils.isEmpty(command) && command.contains("get-dac-info")){
                    // One reply string can carry several JSON objects; each is handled separately,
                    // and an empty split is a failure.
                    List<String> jsonStrList = SocketManager.getJsonStrList(result);
                    if(ObjectUtils.isEmpty(jsonStrList)){
                        readFail();
                        return;
                    }
                    for(String str : jsonStrList){
                        JSONObject mJsonObject = (JSONObject) JSONObject.parse(str);
                        if (mJsonObject != null && mJsonObject.getString("errorcode").equals("0")
                                && mJsonObject.containsKey("data")
                                && mJsonObject.getString("data") != null){
                            try {
                                JSONObject dataJsonObject = (JSONObject) JSONObject.parse(mJsonObject.getString("data"));
                                // Kept in a field because the later get-dac-status reply needs
                                // these values to fill in the DacInfo.
                                mEX2DacInfo = BeanHelper.beanAttributeValueTrim(dataJsonObject, EX2DacInfo.class);
                                //保存到sp
                                SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_EX2_DACINFO", JSON.toJSONString(mEX2DacInfo));
                                // get-dac-status is sent only after get-dac-info parsed, so
                                // mEX2DacInfo is set before the status reply arrives.
                                MadsSingleSocket.getInstance().sendMessage(new Sender("get-dac-status").toString(),socketAddress.getIp());
                            }catch (Exception e){
                                e.printStackTrace();
                                readFail();
                            }
                        }else {
                            readFail();
                        }

                    }
                }else if (!StringUtils.isEmpty(command) && command.contains("get-dac-status")){
                    List<String> jsonStrList = SocketManager.getJsonStrList(result);
                    if(ObjectUtils.isEmpty(jsonStrList)){
                        readFail();
                        return;
                    }
                    for(String str : jsonStrList){
                        try {
                            JSONObject mJsonObject = (JSONObject) JSONObject.parse(str);
                            if(mJsonObject!=null && mJsonObject.getString("errorcode").equals("0") && mJsonObject.containsKey("data")){
                                // The status data supplies the base DacInfo; identity and network
                                // fields below are copied over from the earlier EX2DacInfo.
                                DacInfo mDacInfo = BeanHelper.beanAttributeValueTrim((JSONObject) JSONObject.parse(mJsonObject.getString("data")), DacInfo.class);
                                mDacInfo.setHostname(mEX2DacInfo.getHostname());
                                mDacInfo.setIp(mEX2DacInfo.getWifi_ip().isEmpty() ? mEX2DacInfo.getLan_ip() : mEX2DacInfo.getWifi_ip());
                                mDacInfo.setSn(mEX2DacInfo.getSn());
                                mDacInfo.setMcu_version(mEX2DacInfo.getHardware_version());
                                mDacInfo.setEth_mac(mEX2DacInfo.getLan_mac());
                                mDacInfo.setFw_version(mEX2DacInfo.getFirmware_version());
                                mDacInfo.setHw_version(mEX2DacInfo.getHardware_version());
                                // Encodes the active interface: nic "wlan0" gives "0x02", any
                                // other value gives "0x01".
                                mDacInfo.setNet_status(mEX2DacInfo.getNic().equals("wlan0") ? "0x02" : "0x01");
                                readJsonSuccess(mDacInfo);
                            }else {
                                readFail();
                            }
                        }catch (Exception e){
                            readFail();
                        }
                    }
                }else {
                    // Any reply that is neither the handshake nor an answer to the two known
                    // commands ends the attempt as a failure.
                    readFail();
                }
            }

            // Builds serverInfo from the merged DacInfo, then posts to handler and closes the
            // socket; the mIsReadSuccess guard stops duplicate objects from posting twice.
            public void readJsonSuccess(DacInfo mDacInfo) {
                if (!mIsReadSuccess){
                    mIsReadSuccess = true;
                }else {
                    return;
                }
                Log.d(TAG, "callback: 解析成功------" + mDacInfo.getHostname());
                String sn = mDacInfo.getSn();
                if (!TextUtils.isEmpty(sn)) {
                    // Only the first two characters of the serial are checked, case-insensitively:
                    // "HD1234" gives "hd", which matches, so serverInfo is built.
                    String type = sn.substring(0, 2);
                    if (type.toLowerCase().indexOf("vb") != -1 || type.toLowerCase().indexOf("hd") != -1 || type.toLowerCase().indexOf("ub") != -1
                            || type.toLowerCase().indexOf("wb") != -1) {
                        // When the prefix does not match, serverInfo is left as it was and handler
                        // still runs, taking its null branch if nothing was set before.
                        serverInfo = new ServerInfo();
                        serverInfo.setHostname(mDacInfo.getHostname());
                        serverInfo.setIp(mDacInfo.getIp());
                        serverInfo.setSn(mDacInfo.getSn());
                        serverInfo.setMcu_version(mDacInfo.getMcu_version());
                        serverInfo.setEth_mac(mDacInfo.getLan_mac());
                        serverInfo.setWlan_mac(mDacInfo.getWlan_mac());
                        serverInfo.setWifi_dbm(mDacInfo.getWifi_dbm());
                        serverInfo.setFw_version(mDacInfo.getFw_version());
                        serverInfo.setHw_version(mDacInfo.getHw_version());
                        serverInfo.setNet_status(mDacInfo.getNet_status());
                        serverInfo.setServiceName(mDacInfo.getServicename());
                        serverInfo.setInternet(mDacInfo.getInternet());
                        mDacInfo.setInternet(mEX2DacInfo.getInternet());
                    }
                }
                // The message number is not read by handler; any message triggers its checks.
                handler.sendEmptyMessage(10001);
                MadsSingleSocket.getInstance().destroyConnection(etIp.getText().toString().trim());
            }
            // Sends the user to the manual search screen, hides the loading view and allows a
            // later success to be handled again.
            public void readFail() {
                if(!(ActivityUtils.getTopActivity() instanceof InputIpActiviy)){
                    return ;
                }
                startActivity(new Intent(InputIpActiviy.this, SearchIpDeviceActivity.class));
                clearLoading();
                mIsReadSuccess = false;
            }
        };
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etIp.getText().toString().trim().isEmpty()) {
                    T.showShort(InputIpActiviy.this, getResources().getString(R.string.titile_ip));
                    return;
                }
                // The saved list is read fresh on each tap so the duplicate check sees devices
                // added since the screen opened.
                String SERVERINFO_LIST = (String) SPUtils.get(InputIpActiviy.this, "SERVERINFO_lIST", "");
                if (!TextUtils.isEmpty(SERVERINFO_LIST)) {
                    serverInfoList = GsonUtil.jsonToList(SERVERINFO_LIST, ServerInfo.class);
                }
                showLoading();
                if (deviceType == 0||deviceType == 1||deviceType == 2) {
                    String ip = etIp.getText().toString().trim();
                    // Drops any existing connection to this IP and waits 300 ms before opening a
                    // new one, resetting both guard flags just before connecting.
                    MadsSingleSocket.getInstance().destroyConnection(ip);
                    ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsConnFail = false;
                            mIsReadSuccess = false;
                            MadsSingleSocket.getInstance().initSocket(ip,false,socketCallback);
                        }
                    }, 300);
                } else {
                    getServerInfo();
                }
            }
        });

        etIp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches the Next button's look between the empty and filled styles as the field
                // changes.
                if (etIp.getText().toString().isEmpty()) {
                    btnNext.setBackgroundResource(R.drawable.button_style2);
                } else {
                    btnNext.setBackgroundResource(R.drawable.button_style);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pre-fills the field with a prefix that ends in a dot, leaving the last octet for the
        // user to type.
        etIp.setText(getIp());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent messageEvent) {
        // Another screen posts "10002" to close this one; any other code is ignored.
        if (messageEvent.getRecode().equals("10002")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getServerInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread and posts back to handler, which runs on the main thread; a
                // null result leads to the search screen.
                serverInfo = ServerService.getServerInfo(etIp.getText().toString().trim());
                handler.sendEmptyMessage(10001);
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the hardware back key, so only the back icon closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Created on the main thread with the no-argument constructor, so messages from the socket
     * callback or the ServerService thread are handled on the main thread, where the UI can be
     * touched.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If this screen is no longer on top or no device was identified, the user goes to the
            // search screen.
            if (ActivityUtils.getTopActivity() instanceof InputIpActiviy && serverInfo != null) {
                // SystemUtils.testMcu with 8 decides whether the firmware is new enough to add; if
                // not, an upgrade dialog is shown instead.
                if (SystemUtils.testMcu(serverInfo.getMcu_version(), 8)) {
                    serverInfos.clear();
                    if (!CollectionUtils.toString(serverInfos).contains(serverInfo.getSn())) {
                        serverInfos.add(serverInfo);
                    }
                    int size = serverInfoList.size();
                    for (int i = 0; i < size; i++) {
                        // A serial already in the saved list stops the add: with saved serials A
                        // and B and a found serial B, the alert appears and nothing is opened.
                        if (serverInfoList.get(i).getSn().equals(serverInfos.get(0).getSn())) {
                            IosAlertDialog2 dialog2 = new IosAlertDialog2(InputIpActiviy.this).builder();
                            dialog2.setTitle(getResources().getString(R.string.device_already));
                            dialog2.setCancelable(false);
                            dialog2.setPositiveButton(getResources().getString(R.string.public_oK), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                    clearLoading();
                                }
                            });
                            dialog2.show();
                            // Returning here skips the clearLoading call at the end; the dialog's
                            // OK button clears the loading view instead.
                            return;
                        }
                    }
                    // Forwards the one-item list along with the deviceType and splash extras this
                    // screen was started with, defaulting each to -1.
                    Intent intent = new Intent(InputIpActiviy.this, AddMoreDeviceActivity.class)
                            .putExtra("selectList", (Serializable) serverInfos)
                            .putExtra("deviceType", getIntent().getIntExtra("deviceType", -1))
                            .putExtra("splash", getIntent().getIntExtra("splash", -1));
                    startActivity(intent);
                } else {
                    final IosAlertDialog2 dialog = new IosAlertDialog2(InputIpActiviy.this).builder();
                    dialog.setMsg(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_detail));
                    dialog.setTitle(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_title));
                    dialog.setCancelable(false);
                    dialog.setPositiveButton(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_goUpgrade), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getVersionUpdate();
                        }
                    });
                    dialog.show();
                }
            } else {
                // Also reached when the top activity check fails, which opens the search screen
                // from this handler anyway.
                startActivity(new Intent(InputIpActiviy.this, SearchIpDeviceActivity.class));
            }
            // Hides the loading view once a dialog is shown or a screen has been started, except
            // on the duplicate path that returned above.
            clearLoading();
        }
    };

    /**
     * Set by the get-dac-info reply and read when the get-dac-status reply arrives; it is null
     * until the first of these succeeds.
     */
    private EX2DacInfo mEX2DacInfo;

    private void getVersionUpdate() {
        // Sends the device's firmware version and a JSON summary of its identity to the update
        // server as the ver and sys parameters.
        String ver = serverInfo.getFw_version();
        String model = serverInfo.getModel();
        SysEntity sysEntity = new SysEntity(serverInfo.getModel(), serverInfo.getSn(), serverInfo.getEth_mac(), serverInfo.getWlan_mac(), serverInfo.getHw_version(), serverInfo.getFw_version(), serverInfo.getMcu_version(), "", "");
        String sysJson = JSON.toJSONString(sysEntity);
        Log.e("version", "oldVersoin：" + ver);
        RequestParams params = new RequestParams("https://updates.example/image/new.php");
        params.addBodyParameter("ver", ver);
        params.addBodyParameter("sys", sysJson);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UpdateInfoEntity updateInfoEntity = GsonUtil.GsonToBean(result, UpdateInfoEntity.class);
                Log.e("version", "localVersoin：" + ver + "------" + updateInfoEntity.getMcu_version());
                downloadUrl = updateInfoEntity.getDownloadurl();
                // Compares the device's firmware version with the server's mcu_version; only when
                // they differ does it open GetVersionActivity and close this screen.
                if (!ver.equals(updateInfoEntity.getMcu_version())) {
                    // Note the extras: "ver" receives the server's mcu_version, and "mcu_version"
                    // receives its ver field.
                    startActivity(new Intent(InputIpActiviy.this, GetVersionActivity.class)
                            .putExtra("ver", updateInfoEntity.getMcu_version())
                            .putExtra("downloadUrl", downloadUrl)
                            .putExtra("size", updateInfoEntity.getSize())
                            .putExtra("mcu_version", updateInfoEntity.getVer())
                            .putExtra("ip", etIp.getText().toString().trim())
                            .putExtra("time", updateInfoEntity.getTime()));
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private String getIp() {
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiManager returns the IPv4 address as an int with the first octet in the lowest byte.
        int ipAddress = wifiInfo.getIpAddress();
        return intToIp(ipAddress);
    }

    // Builds only the first three octets; the user completes the last one
    private String intToIp(int i) {
        // Reads the low byte first: 0x0101A8C0 gives 192 (0xC0), 168 (0xA8) and 1, producing
        // "192.168.1.".
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + ".";
    }
}
