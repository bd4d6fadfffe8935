/*
 * Runs a device search screen: a Bonjour browse collects network services for about two seconds,
 * then each discovered host is probed in turn over a socket to read its device information. The
 * results decide which add-device screen opens next. Discovered services land in
 * bonjourServiceList, are copied to MainApplication.devicesBeanList, and are then deduplicated
 * into getBonjourServiceList, a queue whose head is the host being probed. Each probe outcome
 * removes the head and calls handlerPost, which either schedules the next probe or, once the queue
 * is empty, runs finishConnect once per search. finishConnect turns the collected DacInfo records
 * into ServerInfo entries and filters them by the requested device type, then routes to a list
 * screen, a single-device screen, a firmware update prompt or a retry dialog.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.easysocket.entity.SocketAddress;
import com.element.controlremote.utils.SPUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.BeanHelper;
import com.lorvatix.ma_remote.bean.DacInfo;
import com.lorvatix.ma_remote.bean.DiskInfo;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.SysEntity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.UpdateInfoEntity;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.FindBonjourTool;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.BonjourInfoCallBack;
import com.lorvatix.ma_remote.view.IosAlertDialog2;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SearchDeviceActivity extends BaseActivity {
    private static final String TAG = "MadsSearchConnect";
    /**
     * Requested device type from the launching intent, -1 when absent; getinterCeptorList maps it
     * to a serial prefix, and it is passed on to the next screen.
     */
    private int deviceType;
    private LottieAnimationView lottieAnimationView;
    /**
     * Passed through unchanged to the next screen as the splash extra; -1 when the intent lacks
     * it.
     */
    private int splash;
    /**
     * Retry dialog from getNoSearchDevice2, kept so that a second call while it is showing does
     * not stack another one.
     */
    private IosAlertDialog2 dialog;
    private String connections = "";
    private FindBonjourTool findBonjourTool;
    private String addIp;
    private int num = 0;
    private boolean isFinished;
    private Disposable browseDisposable;
    /**
     * EX2 device info from the get-dac-info reply, held until the get-dac-status reply arrives so
     * that both can be merged into one DacInfo.
     */
    private EX2DacInfo mEX2DacInfo;
    Thread searchThread;

    /**
     * Services reported by the Bonjour callback; this list only grows during a search and is
     * cleared by the retry button.
     */
    private final List<NsdServiceInfo> bonjourServiceList = new ArrayList<>();
    /**
     * Device entries built from dacInfos in finishConnect; these are the candidates that
     * getinterCeptorList filters.
     */
    public List<ServerInfo> serverInfos = new ArrayList<>();
    /**
     * One DacInfo for each probe that ended in readJsonSuccess; deduplicated in finishConnect.
     */
    public List<DacInfo> dacInfos = new ArrayList<>();
    /**
     * Entries of interCeptorList whose serial equals the saved DEVICE_SN preference, used only
     * when the wifi extra is 1.
     */
    public List<ServerInfo> snInfos = new ArrayList<>();
    int sicy = 0;
    /**
     * Devices matching the requested type and not already stored; its size decides the routing in
     * finishConnect.
     */
    private List<ServerInfo> interCeptorList = new ArrayList();
    private int mSearchTotal = 0;
    private int count = 0;
    /**
     * Drives the discovery timer runnable on the thread that created the activity.
     */
    private Handler handler = new Handler();
    /**
     * Ticks of the discovery timer; discovery ends on the tick that brings it to 10.
     */
    private int sceonds;
    /**
     * Probe queue; replaced by a deduplicated copy in getServerInfo and consumed from index 0, one
     * device at a time.
     */
    private List<NsdServiceInfo> getBonjourServiceList = MainApplication.getDevicesBeanList();
    /**
     * Probes the head of getBonjourServiceList; rebuilt by each getServerInfo and rescheduled by
     * handlerPost.
     */
    private Runnable runnableEX2Devices;
    private Handler handlerEX2 = new Handler();
    /**
     * Host text of the last probed service; a queue head with the same host is skipped, so one
     * address is not probed twice in a row.
     */
    private String mLastHostName;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_device;
    }

    @Override
    public void initView() {

        // Discovery starts before the intent extras are read; the extras are needed only once the
        // search timer ends.
        initFindDevices();
        startSearch();

        deviceType = getIntent().getIntExtra("deviceType", -1);
        splash = getIntent().getIntExtra("splash", -1);
        addIp = getIntent().getStringExtra("ip");
        lottieAnimationView = findViewById(R.id.animation_view);
        // The night-mode preference picks both the status bar style and which Lottie animation
        // file loops while searching.
        if ((Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)) {
            ImmersionBar.with(this).reset().init();
            lottieAnimationView.setAnimation("night_theme.json");
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
            lottieAnimationView.setAnimation("day_theme.json");
        }
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * Creates a FindBonjourTool whose callback merges each reported service into
     * bonjourServiceList, then starts browsing.
     */
    private void initFindDevices() {
        findBonjourTool = new FindBonjourTool(this, new BonjourInfoCallBack() {
            @Override
            public void msgCallback(List<NsdServiceInfo> list) {
                // Each callback delivers a full list, so services already held are checked for
                // before adding.
                Log.d("xm--------list", String.valueOf(list.size()));
                for (int i = 0; i < list.size(); i++) {
                    NsdServiceInfo serviceInfo = list.get(i);
                    serviceInfo.getServiceName();
                    serviceInfo.getHost();
                    serviceInfo.getPort();
                    serviceInfo.getAttributes();
                    // contains uses NsdServiceInfo.equals, so an equal service reported again is
                    // not added twice; duplicates by name are removed later in getServerInfo.
                    if (!bonjourServiceList.contains(serviceInfo)) {
                        Log.e("findDevice", "run: 找到" + serviceInfo.getServiceName() + "--" + serviceInfo.getHost());
                        bonjourServiceList.add(serviceInfo);
                    }

                }
            }
        });
        findBonjourTool.start();

    }

    private void startSearch() {
        sceonds = 0;
        // The first tick runs after 100 ms and each later tick after 200 ms, so the tenth tick,
        // which ends discovery, comes about 1.9 s after start.
        handler.postDelayed(runnable, 100);
    }

    /**
     * Stops the Bonjour tool and empties the shared application list, so a later search starts
     * from nothing.
     */
    private void stopBrowse() {
        Log.d("TAG", "Stop browsing");
        findBonjourTool.stop();
        MainApplication.devicesBeanList.clear();
    }

    /**
     * Builds the probe queue from the discovered services and schedules the first probe 300 ms
     * later.
     */
    private void getServerInfo(List<NsdServiceInfo> devicesBeanList) {
        // The LinkedHashSet drops equal entries while keeping first-seen order.
        Set<NsdServiceInfo> set = new LinkedHashSet<NsdServiceInfo>(devicesBeanList);
        getBonjourServiceList = new ArrayList<NsdServiceInfo>(set);
        // Entries with the same service name are then removed, keeping the earliest one. Example:
        // names [A, B, A] give, for i = 0, j starting at 2 and removing index 2, which leaves [A,
        // B]; walking j downward keeps lower indices valid after each removal.
        for (int i = 0; i < getBonjourServiceList.size() - 1; i++) {
            for (int j = getBonjourServiceList.size() - 1; j > i; j--) {
                if (StringUtils.equals(getBonjourServiceList.get(j).getServiceName(), getBonjourServiceList.get(i).getServiceName())) {
                    getBonjourServiceList.remove(j);
                }
            }
        }
        // Reset for each search so that handlerPost can run finishConnect again and the first host
        // is not skipped as a repeat.
        isFinished = false;
        mLastHostName = null;
        runnableEX2Devices = new Runnable() {
            @Override
            public void run() {
                // Reads the head without removing it; every outcome path of getSocketConnect
                // removes it before moving on.
                if (!CollectionUtil.isEmpty(getBonjourServiceList)) {
                    NsdServiceInfo info = getBonjourServiceList.get(0);
                    getSocketConnect(info);
                }
            }
        };
        handlerEX2.postDelayed(runnableEX2Devices, 300);
    }

    /**
     * Runs when the probe queue is empty: it converts the probe results to ServerInfo entries,
     * filters them and chooses the next screen.
     */
    private void finishConnect() {
        // Stops any pending probe before the results are processed.
        handlerEX2.removeCallbacks(runnableEX2Devices);
        Log.e("runnableEX2Devices", "发现设备的连接逻辑结束");

        Set<DacInfo> set = new LinkedHashSet<DacInfo>(dacInfos);
        dacInfos = new ArrayList<DacInfo>(set);
        for (int i = 0; i < dacInfos.size(); i++) {
            // The first two characters of the serial choose the field mapping; serials need at
            // least two characters, because substring(0, 2) throws otherwise.
            String sn = dacInfos.get(i).getSn().substring(0, 2);
            ServerInfo serverInfo = new ServerInfo();
            // Serials not starting with vb, hd, ub or wb take the model and Ethernet MAC directly,
            // and net_status "1" becomes "0x01" while anything else becomes "0x02". Example:
            // serial "VA12" lowercases to "va", matches none of the four, so this branch runs.
            if (sn.toLowerCase().indexOf("vb") == -1 && sn.toLowerCase().indexOf("hd") == -1 && sn.toLowerCase().indexOf("ub") == -1 && sn.toLowerCase().indexOf("wb") == -1) {
                serverInfo.setHostname(dacInfos.get(i).getHostname());
                serverInfo.setIp(dacInfos.get(i).getIp());
                serverInfo.setSn(dacInfos.get(i).getSn());
                serverInfo.setModel(dacInfos.get(i).getModel());
                serverInfo.setMcu_version(dacInfos.get(i).getMcu_version());
                serverInfo.setWifi_dbm(dacInfos.get(i).getWifi_dbm());
                serverInfo.setEth_mac(dacInfos.get(i).getEth_mac());
                serverInfo.setFw_version(dacInfos.get(i).getFw_version());
                serverInfo.setHw_version(dacInfos.get(i).getHw_version());
                serverInfo.setNet_status(dacInfos.get(i).getNet_status().equals("1") ? "0x01" : "0x02");
                serverInfo.setInternet(dacInfos.get(i).getInternet());
            } else {
                // Serials starting with vb, hd, ub or wb copy the LAN MAC into eth_mac, also take
                // the WLAN MAC and service name, use the hardware version as mcu_version and keep
                // net_status as given.
                serverInfo.setHostname(dacInfos.get(i).getHostname());
                serverInfo.setIp(dacInfos.get(i).getIp());
                serverInfo.setSn(dacInfos.get(i).getSn());
                serverInfo.setMcu_version(dacInfos.get(i).getHw_version());
                serverInfo.setWifi_dbm(dacInfos.get(i).getWifi_dbm());
                serverInfo.setEth_mac(dacInfos.get(i).getLan_mac());
                serverInfo.setWlan_mac(dacInfos.get(i).getWlan_mac());
                serverInfo.setFw_version(dacInfos.get(i).getFw_version());
                serverInfo.setHw_version(dacInfos.get(i).getHw_version());
                serverInfo.setNet_status(dacInfos.get(i).getNet_status());
                serverInfo.setServiceName(dacInfos.get(i).getServicename());
                serverInfo.setInternet(dacInfos.get(i).getInternet());
            }
            serverInfos.add(serverInfo);
        }
        // New entries are appended to whatever serverInfos already holds, so the list is
        // deduplicated again here.
        Set<ServerInfo> set1 = new LinkedHashSet<ServerInfo>(serverInfos);
        serverInfos = new ArrayList<ServerInfo>(set1);
        getinterCeptorList();
        // With no matching device the retry dialog is shown; with exactly one, that device goes
        // straight to the firmware check; with several, the wifi extra picks the route.
        if (interCeptorList.size() > 0) {
            if (interCeptorList.size() > 1) {
                int wifi = getIntent().getIntExtra("wifi", -1);
                // Only 0, 1 and 2 are handled; 0 and 2 open the same list screen and differ only
                // in the wifi extra passed on.
                switch (wifi) {
                    case 0:
                        Intent intent = new Intent(this, AddDeviceListActivity.class);
                        intent.putExtra("deviceList", (Serializable) interCeptorList);
                        intent.putExtra("wifi", 0);
                        intent.putExtra("deviceType", deviceType);
                        intent.putExtra("splash", splash);
                        startActivity(intent);
                        finish();
                        break;
                    case 1:
                        // The saved DEVICE_SN is compared with each serial, so snInfos keeps only
                        // the previously stored device.
                        String ip = (String) SPUtil.get(this, "DEVICE_SN", "");
                        for (int j = 0; j < interCeptorList.size(); j++) {
                            if (ip.equals(interCeptorList.get(j).getSn())) {
                                snInfos.add(interCeptorList.get(j));
                            }
                        }
                        if (snInfos.size() != 0) {
                            // SystemUtils.testMcu, given the MCU version and 8, decides whether
                            // the device is added directly or an upgrade prompt is shown.
                            if (SystemUtils.testMcu(snInfos.get(0).getMcu_version(), 8)) {
                                startActivity(new Intent(SearchDeviceActivity.this, AddMoreDeviceActivity.class)
                                        .putExtra("selectList", (Serializable) snInfos)
                                        .putExtra("deviceType", deviceType)
                                        .putExtra("splash", splash));
                                finish();
                            } else {
                                // This prompt cannot be cancelled; its only button starts the
                                // update check for the first matched device.
                                IosAlertDialog2 dialog = new IosAlertDialog2(this)
                                        .builder()
                                        .setCancelable(false);
                                dialog.setMsg(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_detail));
                                dialog.setTitle(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_title));
                                dialog.setPositiveButton(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_goUpgrade), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getVersionUpdate(snInfos.get(0));

                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            // No candidate matched the saved serial, so the search is treated as
                            // having found nothing.
                            getNoSearchDevice2();
                        }
                        break;
                    case 2:
                        Intent intent1 = new Intent(this, AddDeviceListActivity.class);
                        intent1.putExtra("deviceList", (Serializable) interCeptorList);
                        intent1.putExtra("wifi", 2);
                        intent1.putExtra("deviceType", deviceType);
                        intent1.putExtra("splash", splash);
                        startActivity(intent1);
                        finish();
                        break;
                }

            } else {
                // A single match skips the list screen and goes through the same version check,
                // passing the one-element list.
                if (SystemUtils.testMcu(interCeptorList.get(0).getMcu_version(), 8)) {
                    startActivity(new Intent(SearchDeviceActivity.this, AddMoreDeviceActivity.class)
                            .putExtra("selectList", (Serializable) interCeptorList)
                            .putExtra("deviceType", deviceType)
                            .putExtra("splash", splash));
                    finish();

                } else {
                    // Same version prompt as above, built without setCancelable(false).
                    IosAlertDialog2 dialog = new IosAlertDialog2(this)
                            .builder();
                    dialog.setMsg(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_detail));
                    dialog.setTitle(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_title));
                    dialog.setPositiveButton(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_goUpgrade), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            getVersionUpdate(interCeptorList.get(0));


                        }
                    });
                    dialog.show();
                }
            }
        } else {
            getNoSearchDevice2();
        }
    }

    /**
     * Probes one queued service: it checks the host, derives an address, reopens a socket to it
     * and walks the reply sequence until readJsonSuccess or readFail advances the queue.
     */
    private void getSocketConnect(NsdServiceInfo info) {
        String hostName = String.valueOf(info.getHost());
        // Empty text or the same host as the previous probe removes the head without connecting
        // and moves on.
        if (TextUtils.isEmpty(hostName) || StringUtils.equals(mLastHostName, hostName)) {
            if (!CollectionUtil.isEmpty(getBonjourServiceList)) {
                getBonjourServiceList.remove(0);
            }
            handlerPost();
            return;
        }
        mLastHostName = hostName;
        Log.d(TAG, "同步测试: " + "连接socket---------" + hostName);
        String ip = hostName;
        if (hostName.contains("/")) {
            ip = hostName.split("/")[1];
        }
        // A dot is the only test of a usable address; any earlier connection to it is torn down
        // first so that the probe opens a fresh one.
        if (ip.contains(".")) {
            MadsSingleSocket.getInstance().destroyConnection(ip);
        } else {
            // 如果是ip不合法（解析器不返回IP，直接解析的hostname），不进行连接；同时也移除连接列表的第一个，继续进行下一次请求。
            if (!CollectionUtil.isEmpty(getBonjourServiceList)) {
                getBonjourServiceList.remove(0);
            }
            handlerPost();
            return;
        }

        // Captured for the callbacks below, which close this connection once the probe ends.
        String finalIp = ip;
        // The connect runs 100 ms after destroyConnection.
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 用ip连接
                MadsSingleSocket.getInstance().initSocket(finalIp, false, new SocketCallback() {
                    @Override
                    public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
                        super.onSocketConnFail(socketAddress, isNeedReconnect);
                        // Failures advance the queue only while this screen is on top, so a late
                        // callback after leaving it is ignored.
                        if (ActivityUtils.getTopActivity() instanceof SearchDeviceActivity) {
                            if (!CollectionUtil.isEmpty(getBonjourServiceList)) {
                                getBonjourServiceList.remove(0);
                            }
                            handlerPost();
                        }
                    }

                    @Override
                    public void onSocketResponse(SocketAddress socketAddress, String readData, String obtainData) {
                        super.onSocketResponse(socketAddress, readData, obtainData);
                        // Replies are ignored once another screen is on top.
                        if (!(ActivityUtils.getTopActivity() instanceof SearchDeviceActivity)) {
                            return;
                        }
                        // With no command attached, readData alone decides the next step: a 500
                        // skips the device, a reply with errorcode, data and version marks an EX2
                        // device, which is sent get-dac-info, and anything else is sent the plain
                        // getinfo command.
                        if (StringUtils.isEmpty(obtainData)) {
                            LogUtils.dTag(TAG, "ip: " + socketAddress.getIp() + ", port: " + socketAddress.getPort() + ", command: " + obtainData + ", readData: " + readData);
                            if (readData.contains("500")) {
                                // 返回500时跳过此设备，继续下一个。
                                if (!CollectionUtil.isEmpty(getBonjourServiceList)) {
                                    getBonjourServiceList.remove(0);
                                }
                                handlerPost();
                            } else if (readData.contains("\"errorcode\"") && readData.contains("\"data\"") && readData.contains("\"version\"")) {
                                // 是EX2设备；发送获取设备信息请求。
                                MadsSingleSocket.getInstance().sendMessage(new Sender("get-dac-info").toString(), socketAddress.getIp());
                            } else {
                                // 正常情况下，就是连接上了；执行发送指令操作
                                MadsSingleSocket.getInstance().sendMessage("getinfo", socketAddress.getIp());
                            }
                        } else if (obtainData.contains("getinfo")) {
                            LogUtils.dTag(TAG, "ip: " + socketAddress.getIp() + ", port: " + socketAddress.getPort() + ", command: " + obtainData + ", readData: " + readData);
                            // The reply is split into JSON strings; each one with errorcode "0"
                            // and a dacinfo field goes to readJsonSuccess, and any other goes to
                            // readFail.
                            List<String> jsonStrList = SocketManager.getJsonStrList(readData);
                            if (ObjectUtils.isNotEmpty(jsonStrList)) {
                                // 存放硬盘信息
                                ArrayList<DiskInfo> diskInfoList = new ArrayList<>();

                                // 设备信息
                                DacInfo dacInfo = null;

                                for (String jsonStr : jsonStrList) {
                                    JSONObject jsonObj = (JSONObject) JSONObject.parse(jsonStr);
                                    if (jsonObj != null) {
                                        String errorCode = jsonObj.getString("errorcode");  // 错误码
                                        if (errorCode.equals("0")) {  // 获取命令成功
                                            if (jsonObj.containsKey("dacinfo")) {
                                                dacInfo = GsonUtil.GsonToBean(jsonObj.getString("dacinfo"), DacInfo.class);
                                            }
                                            // dacInfo is declared outside the loop, so a value
                                            // parsed from an earlier string still counts for later
                                            // ones.
                                            if (dacInfo != null) {
                                                readJsonSuccess(dacInfo);
                                            } else {
                                                readFail();
                                            }
                                        } else {
                                            // 命令执行异常
                                            readFail();
                                        }
                                    } else {
                                        // json解析异常
                                        readFail();
                                    }
                                }
                                // The last parsed dacInfo, or null, is stored as the application's
                                // current receiver data, together with an empty disk list.
                                MainApplication.setCurrentReceiverData(null, null, null, null, diskInfoList, dacInfo, null);
                            } else {
                                readFail();
                            }

                        } // 获取设备信息
                        else if (obtainData.contains("get-dac-info")) {
                            LogUtils.dTag(TAG, "ip: " + socketAddress.getIp() + ", port: " + socketAddress.getPort() + ", command: " + obtainData + ", readData: " + readData);
                            // EX2 identity reply: it must carry errorcode "0" and a non-null data
                            // field, or the device is dropped through readFail.
                            List<String> jsonStrList = SocketManager.getJsonStrList(readData);
                            if (ObjectUtils.isNotEmpty(jsonStrList)) {
                                List<DiskInfo> diskInfoList = new ArrayList<>();
                                for (String jsonStr : jsonStrList) {
                                    // 解析的是ex2设备信息。
                                    JSONObject jsonObj = (JSONObject) JSONObject.parse(jsonStr);
                                    if (jsonObj != null) {
                                        String errorCode = jsonObj.getString("errorcode");  // 错误码
                                        if (errorCode.equals("0")) {  // 获取命令成功
                                            if (jsonObj.containsKey("data") && jsonObj.getString("data") != null) {
                                                try {
                                                    // The data field holds a nested JSON object, which
                                                    // is parsed again and converted by BeanHelper into
                                                    // EX2DacInfo.
                                                    jsonObj = (JSONObject) JSONObject.parse(jsonObj.getString("data"));
                                                    mEX2DacInfo = BeanHelper.beanAttributeValueTrim(jsonObj, EX2DacInfo.class);
                                                    // Stored both in mEX2DacInfo, for the status reply,
                                                    // and in preferences as JSON under
                                                    // KEY_CURRENT_EX2_DACINFO, before get-dac-status is
                                                    // sent.
                                                    SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_EX2_DACINFO", com.alibaba.fastjson.JSON.toJSONString(mEX2DacInfo));
                                                    // 发送获取设备状态信息
                                                    MadsSingleSocket.getInstance().sendMessage(new Sender("get-dac-status").toString(), socketAddress.getIp());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    readFail();
                                                }
                                            } else {
                                                readFail();
                                            }
                                        } else {
                                            // 命令执行异常
                                            readFail();
                                        }
                                    } else {
                                        // json解析异常
                                        readFail();
                                    }
                                }
                            } else {
                                readFail();
                            }
                        } // 获取设备状态信息，然后加入设备列表。
                        else if (obtainData.contains("get-dac-status")) {
                            LogUtils.dTag(TAG, "ip: " + socketAddress.getIp() + ", port: " + socketAddress.getPort() + ", command: " + obtainData + ", readData: " + readData);
                            // EX2 status reply; it completes the probe begun by get-dac-info.
                            List<String> jsonStrList = SocketManager.getJsonStrList(readData);
                            if (ObjectUtils.isNotEmpty(jsonStrList)) {
                                for (String jsonStr : jsonStrList) {
                                    try {
                                        // 解析的是ex2设备信息。
                                        JSONObject jsonObj = (JSONObject) JSONObject.parse(jsonStr);
                                        if (jsonObj != null) {
                                            String errorCode = jsonObj.getString("errorcode");  // 错误码
                                            if (errorCode.equals("0")) {  // 获取命令成功
                                                if (jsonObj.containsKey("data")) {
                                                    jsonObj = (JSONObject) JSONObject.parse(jsonObj.getString("data"));
                                                    // Status fields come from this reply; identity
                                                    // fields are filled from mEX2DacInfo, saved by the
                                                    // earlier get-dac-info reply.
                                                    DacInfo ex2DacInfo = BeanHelper.beanAttributeValueTrim(jsonObj, DacInfo.class);

                                                    // 处理获取的设备状态信息，放到设备信息来统一添加到设备列表
                                                    ex2DacInfo.setHostname(mEX2DacInfo.getHostname());
                                                    ex2DacInfo.setIp(mEX2DacInfo.getWifi_ip().isEmpty() ? mEX2DacInfo.getLan_ip() : mEX2DacInfo.getWifi_ip());
                                                    ex2DacInfo.setSn(mEX2DacInfo.getSn());
                                                    // The hardware version fills both mcu_version and
                                                    // hw_version.
                                                    ex2DacInfo.setMcu_version(mEX2DacInfo.getHardware_version());
                                                    ex2DacInfo.setEth_mac(mEX2DacInfo.getLan_mac());
                                                    ex2DacInfo.setFw_version(mEX2DacInfo.getFirmware_version());
                                                    ex2DacInfo.setHw_version(mEX2DacInfo.getHardware_version());
                                                    // Interface wlan0 maps to "0x02"; any other
                                                    // interface maps to "0x01".
                                                    ex2DacInfo.setNet_status(mEX2DacInfo.getNic().equals("wlan0") ? "0x02" : "0x01");

                                                    // 返回dacInfo设备信息。
                                                    readJsonSuccess(ex2DacInfo);
                                                } else {
                                                    readFail();
                                                }
                                            } else {
                                                // 命令执行异常
                                                readFail();
                                            }
                                        } else {
                                            // json解析异常
                                            readFail();
                                        }
                                    } catch (Exception e) {
                                        // Any exception while parsing or merging counts as a
                                        // failed read for this device.
                                        e.printStackTrace();
                                        readFail();
                                    }
                                }
                            } else {
                                readFail();
                            }
                        }
                    }

                    // Records the device, advances the queue and then closes the socket opened for
                    // this probe.
                    public void readJsonSuccess(DacInfo dacInfo) {
                        // 返回的设备信息添加到设备列表
                        LogUtils.d(TAG, "callback: " + "解析成功------" + dacInfo.getHostname());
                        dacInfos.add(dacInfo);
                        if (!CollectionUtil.isEmpty(getBonjourServiceList)) {
                            getBonjourServiceList.remove(0);
                        }
                        handlerPost();
                        // 断开持续循环的socket请求
                        MadsSingleSocket.getInstance().destroyConnection(finalIp);
                    }

                    // Advances the queue like a success but records nothing; each call removes one
                    // head entry.
                    public void readFail() {
                        // 解析失败的，从连接list中移除，然后重新继续连接。
                        LogUtils.d(TAG, "callback: " + "解析失败------");
                        if (!CollectionUtil.isEmpty(getBonjourServiceList)) {
                            getBonjourServiceList.remove(0);
                        }
                        handlerPost();
                        // 断开持续循环的socket请求
                        MadsSingleSocket.getInstance().destroyConnection(finalIp);
                    }
                });
            }
        }, 100);
    }

    /**
     * Shared step after each probe: an empty queue runs finishConnect, guarded by isFinished so
     * that it runs once per search; otherwise the next probe runs 100 ms later.
     */
    private void handlerPost() {
        if (ObjectUtils.isEmpty(getBonjourServiceList)) {
            // 列表为空，执行设备列表解析
            if (!isFinished) {
                isFinished = true;
                finishConnect();
            }
        } else {
            handlerEX2.postDelayed(runnableEX2Devices, 100);
        }
    }


    /**
     * 软件更新
     */
    private void getVersionUpdate(ServerInfo serverInfo) {
        // The local MCU version is sent as ver and compared with the server's answer.
        String ver = serverInfo.getMcu_version();
        serverInfo.getModel();
        // Device details are packed into SysEntity, with the last two fields empty, and sent as
        // JSON in the sys parameter.
        SysEntity sysEntity = new SysEntity(serverInfo.getModel(), serverInfo.getSn(), serverInfo.getEth_mac(), serverInfo.getWlan_mac(), serverInfo.getHw_version(), serverInfo.getFw_version(), serverInfo.getMcu_version(), "", "");
        String sys = JSON.toJSONString(sysEntity);
        String url = "https://firmware.example/image/new.php";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("ver", ver);
        params.addBodyParameter("sys", sys);
        // xUtils runs the request and delivers the callbacks; error, cancel and finish are
        // ignored, so the screen stays as it is.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UpdateInfoEntity version = GsonUtil.GsonToBean(result, UpdateInfoEntity.class);

                Log.e("version", "localVersoin：" + ver + "------" + version.getMcu_version());
                String downloadurl = version.getDownloadurl();
                // Only a differing server version opens the upgrade screen, which gets the
                // download URL, size, time and device IP; equal versions do nothing.
                if (!ver.equals(version.getMcu_version())) {
                    startActivity(new Intent(SearchDeviceActivity.this, GetVersionActivity.class)
                            .putExtra("ver", version.getMcu_version())
                            .putExtra("downloadUrl", downloadurl)
                            .putExtra("size", version.getSize())
                            .putExtra("mcu_version", version.getVer())
                            .putExtra("ip", serverInfo.getIp())
                            .putExtra("time", version.getTime()));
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

    /**
     * Fills interCeptorList with the serverInfos entries whose serial prefix matches deviceType
     * and which are not already stored.
     */
    private void getinterCeptorList() {
        Set<ServerInfo> set1 = new LinkedHashSet<ServerInfo>(serverInfos);
        serverInfos = new ArrayList<ServerInfo>(set1);
        String type = "";
        // Stored serial list; a serial found anywhere in this text marks a device as already
        // added.
        String sn_list = (String) SPUtils.get(this, "SERVERINFO_lIST", "");
        // deviceType 0 to 6 maps to a two-letter serial prefix; any other value leaves type empty,
        // and since every string contains "", all devices then match.
        switch (deviceType) {
            case 0:
                type = "vb";
                break;
            case 1:
                type = "ub";
                break;
            case 2:
                type = "wb";
                break;
            case 3:
                type = "va";
                break;
            case 4:
                type = "sa";
                break;
            case 5:
                type = "ua";
                break;
            case 6:
                type = "wa";
                break;
            default:
                break;
        }
        for (int i = 0; i < serverInfos.size(); i++) {
            // Example: deviceType 1 gives "ub", and serial "UB01" lowercases to "ub", so it
            // matches.
            if (serverInfos.get(i).getSn().substring(0, 2).toLowerCase().contains(type)) {
                // With a stored list, serials contained in it are excluded; without one, the
                // list's own string form is searched so that a serial is not added twice.
                if (!TextUtils.isEmpty(sn_list)) {
                    if (!sn_list.contains(serverInfos.get(i).getSn())) {
                        interCeptorList.add(serverInfos.get(i));
                    }
                } else {
                    if (!CollectionUtils.toString(interCeptorList).contains(serverInfos.get(i).getSn())) {
                        interCeptorList.add(serverInfos.get(i));
                    }

                }
            }
        }


    }

    /**
     * Shows the no-devices dialog, whose buttons either restart the whole search or close this
     * screen.
     */
    private void getNoSearchDevice2() {
        // A dialog that is already showing is left alone, so repeated failures show only one
        // dialog.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new IosAlertDialog2(SearchDeviceActivity.this)
                    .builder();
            dialog.setTitle(getResources().getString(R.string.no_search_devices));
            dialog.setCancelable(false);
            dialog.setPositiveButton(getResources().getString(R.string.repeat_search), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry clears every result list and, through stopBrowse, the shared
                    // application list before restarting discovery and the timer, so the new run
                    // starts empty.
                    bonjourServiceList.clear();
                    serverInfos.clear();
                    dacInfos.clear();
                    snInfos.clear();
                    interCeptorList.clear();
                    stopBrowse();
                    // A new Bonjour tool is created after the old one is stopped, replacing
                    // findBonjourTool.
                    initFindDevices();
                    startSearch();
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton(getResources().getString(R.string.reset_config), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();

                }
            });
            dialog.show();
        }
    }


    /**
     * 发现设备中
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.d("TAG", "run: ");
            // Each run counts one tick; on tick 10 the collected services are published to
            // MainApplication.devicesBeanList and probing can begin.
            sceonds++;
            if (sceonds == 10) {
                MainApplication.devicesBeanList.addAll(bonjourServiceList);
                // No results are processed if the activity is already finishing.
                if (!isFinishing()) {
                    handler.removeCallbacks(runnable);
                    // An empty result shows the retry dialog; otherwise getServerInfo starts
                    // probing on the UI thread.
                    if (CollectionUtil.isEmpty(MainApplication.getDevicesBeanList())) {
                        getNoSearchDevice2();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG, "callback: " + "搜索结果：" + MainApplication.getDevicesBeanList().size() + "个设备");
                                getServerInfo(MainApplication.getDevicesBeanList());
                            }
                        });
                    }

                }
            } else {
                // Until tick 10 the runnable reposts itself every 200 ms.
                handler.postDelayed(this, 200);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Dropping the probe runnable and stopping the browse end the search when the screen
        // closes; stopBrowse also clears the shared application list.
        runnableEX2Devices = null;
        stopBrowse();
        super.onDestroy();
    }
}
