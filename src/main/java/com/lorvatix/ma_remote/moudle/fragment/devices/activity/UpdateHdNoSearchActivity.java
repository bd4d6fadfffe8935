/*
 * Checks whether a device on the local Wi-Fi subnet reports the expected firmware after an update.
 * A click shows a progress dialog the user cannot dismiss and starts a search thread. That thread
 * splits host addresses 1 to 254 among ten worker threads, which query each address through
 * ServerService, collect responding devices deduplicated by SN, and record which saved profiles
 * were seen. After joining the workers, the search thread posts a result to mainHandler on the
 * main thread. mainHandler opens the done screen if a device's firmware equals the mcu_version
 * extra, or the failure screen if no address answered.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.net.ServerService;
import com.lorvatix.ma_remote.bean.MPDServerProfile;
import com.lorvatix.ma_remote.searchdevice.ServersPresenter;
import com.lorvatix.ma_remote.utils.BinaryUtils;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UpdateHdNoSearchActivity extends BaseActivity {

    /**
     * Message codes for mainHandler: 2 carries the sorted list of found profiles in msg.obj, 1
     * signals that no host answered, and 3 is posted after each address that yielded no device.
     */
    private static final int WHAT_FIND_SERVER_LIST = 2;
    private static final int WHAT_NOF_FIND_SERVER = 1;
    private static final int SEARCH_SERVER_TOTAL = 3;

    private Button btnNext;
    private LinkedList<Runnable> mTasks;
    private String mcuVersion;
    /**
     * Guards the results the worker threads share: the found list, the SN map, the found flag and
     * the finished-worker count.
     */
    private final Object lockObj = new Object();
    /**
     * Held by mainHandler around each message it handles.
     */
    private final Object lockObj1 = new Object();

    /**
     * Built once by searchDialog() from initView(); the button click shows it, and only the
     * found-list branch of mainHandler dismisses it.
     */
    private AlertDialog searchAlertDialog;
    private final boolean mIsContinue = true;
    public List<ServerInfo> serverInfos = new ArrayList();
    ArrayList<MPDServerProfile> savedProfiles = new ArrayList<>();
    /**
     * Set to 1 once the connections string has been written, so it is written at most once per
     * activity instance even if the search runs again.
     */
    int hasSavedConnections = 0;
    /**
     * Worker threads of the current search, kept so the search thread can join them before it
     * reports.
     */
    private List<Thread> executorService = new ArrayList();
    private String connections = "";
    /**
     * Count of probed addresses that yielded no device, capped at 254.
     */
    private int mSearchTotal = 0;

        @Override
        public int getLayoutID() {
           return R.layout.activity_update_hd_no_search;
        }

        @Override
        public void initView() {
            // Firmware version the updated device is expected to report; mainHandler compares it
            // with each found device's firmware.
            mcuVersion = getIntent().getStringExtra("mcu_version");

            // Night mode resets the status bar to its defaults; day mode uses dark status-bar
            // icons over the primary color.
            boolean iS_NIGHT = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
            // 初始化沉浸式
            if (iS_NIGHT){
                ImmersionBar.with(this)
                        .reset()
                        .init();
            }else {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                        .init();
            }


            btnNext = findViewById(R.id.btn_next);

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user cannot dismiss the dialog, so it stays up until mainHandler handles
                    // a found-list result or the screen finishes.
                    searchAlertDialog.show();
                    reSearch();
                }
            });

            // Must run before any click, because the click handler calls show() on the dialog this
            // creates.
            searchDialog();
        }

        /**
         * Loads the saved device profiles from preferences, clears the shared server list, and
         * runs the scan on a new background thread so that network probes stay off the main
         * thread. If no JSON is stored, savedProfiles keeps its earlier contents, which start out
         * empty.
         */
        private void reSearch(){
            String str = (String) SPUtils.get(UpdateHdNoSearchActivity.this, "KEY_DEVICES_JSON", "");
            if (!TextUtils.isEmpty(str)) {
                savedProfiles = fromToJson(str, new TypeToken<ArrayList<MPDServerProfile>>() {}.getType());
            }
            ServersPresenter.Companion.setServers(null);
            searchThread = new Thread() {
                @Override
                public void run() {
                    // One-element arrays let the anonymous worker classes update these values;
                    // every write to them happens under lockObj.
                    final boolean[] flagHasFound = {false};
                    final ArrayList<MPDServerProfile> list = new ArrayList();
                    final Map<String, String> map = new HashMap<>();
                    final int[] finishedWorkers = {0};
                    // 获取wifi服务，获取当前连接wifi的IP地址
                    WifiManager wifiManager = (WifiManager) MainApplication.INSTANCE.getSystemService(Context.WIFI_SERVICE);
                    int ipAddress =wifiManager.getConnectionInfo().getIpAddress();
                    // 将wifi的IP地址前三位作为局域网ip
                    final String ip= (ipAddress & 0xFF) + "." +
                            ((ipAddress >> 8 ) & 0xFF) + "." +
                            ((ipAddress >> 16 ) & 0xFF) + ".";
                    long currentTimeMillis = System.currentTimeMillis();
                    // Range bounds for the ten workers. Worker 0 scans 1 to 25 and worker k scans
                    // des[k-1] to des[k], giving 25 to 50, then 50 to 75, up to 225 to 254, so
                    // each boundary address such as 25 or 50 is probed by two workers.
                    int[] des = new int[]{25, 50, 75, 100, 125, 150, 175, 200, 225, 254};
                    try {
                        synchronized (UpdateHdNoSearchActivity.this.executorService) {
                            // A fresh list for each search, so the finally block joins only this
                            // search's workers.
                            UpdateHdNoSearchActivity.this.executorService =  new ArrayList();
                        }
                        for (int i2 = 0; i2 < des.length; i2++) {
                            final int start = i2 != 0 ? des[i2 - 1] : 1;
                            final int end = des[i2];

                            Log.d("weizh", "开始：" + start + "  end: " + end);
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Thread.currentThread().setName(start + " thread start");
                                    Log.d("666666", "开始：" + start + "  " + Thread.currentThread().getName());
                                    // Each address is probed in turn; a null result and an
                                    // exception both fall through to the progress count below.
                                    for (int i2 = start; i2 <= end; i2++) {
                                        String str = ip + i2;
                                        try {
                                            ServerInfo serverInfo = ServerService.getServerInfo(str);
                                            if (serverInfo != null) {
                                                synchronized (UpdateHdNoSearchActivity.this.lockObj) {
                                                    Log.d("666666", "扫描中：" +  start + "  i = " + i2 + "   " + Thread.currentThread().getName());
                                                    Log.d("weizh", Thread.currentThread().getName() + "  当前扫描到主机serverInfo.wificonfig_random = " + serverInfo.getWificonfig_random() + "  " + str);
                                                    // Built from the reply. The profile takes the
                                                    // reported hostname as its name but stores the
                                                    // probed IP as its hostname, with a creation time in
                                                    // seconds, port 6600, and streaming and default both
                                                    // off.
                                                    MPDServerProfile mpdServerProfile = new MPDServerProfile(serverInfo.getHostname(), false, new Date().getTime() / 1000);
                                                    mpdServerProfile.setProfileName(serverInfo.getHostname());
                                                    mpdServerProfile.setHostname(str);
                                                    mpdServerProfile.setPassword("");
                                                    mpdServerProfile.setModel(serverInfo.getModel());
                                                    mpdServerProfile.setSN(serverInfo.getSn());
                                                    mpdServerProfile.setMcu_version(serverInfo.getMcu_version());
                                                    mpdServerProfile.setmFwVersion(serverInfo.getFw_version());
                                                    mpdServerProfile.setHwVersion(serverInfo.getHw_version());
                                                    mpdServerProfile.setEthMac(serverInfo.getEth_mac());
                                                    mpdServerProfile.setWlanMac(serverInfo.getWlan_mac());

                                                    // The reported Wi-Fi signal string is converted
                                                    // through BinaryUtils.hexString10binaryInt and kept
                                                    // as decimal text.
                                                    mpdServerProfile.setWifi_dbm(BinaryUtils.hexString10binaryInt(serverInfo.getWifi_dbm()) + "");
                                                    mpdServerProfile.setNet_status(serverInfo.getNet_status());
                                                    mpdServerProfile.setPort(6600);
                                                    mpdServerProfile.setStreamingURL("");
                                                    mpdServerProfile.setStreamingEnabled(false);
                                                    mpdServerProfile.setDefaultEnabled(false);
                                                    Log.e("reSearch", "serverInfo.net_status=3333=" + serverInfo.getNet_status());
                                                    if (map != null && !map.containsKey(mpdServerProfile.getSN())) {
                                                        map.put(mpdServerProfile.getSN(), mpdServerProfile.getSN());
                                                        flagHasFound[0] = true;
                                                        list.add(mpdServerProfile);
                                                    }
                                                    // a found host is not counted in the search total
                                                    continue;
                                                }
                                            }
                                        } catch (Exception e3) {
                                            e3.printStackTrace();
                                        }
                                        // Only addresses that gave no device reach this count. The
                                        // overlapping ranges make 263 probes in all (25 + 8 × 26 +
                                        // 30), so up to 263 can land here, hence the cap at 254.
                                        mSearchTotal++;
                                        if (mSearchTotal > 254) {
                                            mSearchTotal = 254;
                                        }
                                        // Posts a progress code to mainHandler after each address
                                        // that gave no device.
                                        mainHandler.sendEmptyMessage(SEARCH_SERVER_TOTAL);
                                    }
                                    Log.d("weizh", "结束： " + start + "  " + Thread.currentThread().getName());
                                    // The last worker to finish writes the connections string
                                    // once, using all devices found. Each saved
                                    // profile gets "0" if its SN was found and "1" if not, with a
                                    // comma after every entry.
                                    synchronized (UpdateHdNoSearchActivity.this.lockObj) {
                                    finishedWorkers[0]++;
                                    // For saved profiles A, B and C with only B found, the stored
                                    // string is "1,0,1,".
                                    if (hasSavedConnections == 0 && finishedWorkers[0] == des.length){
                                        for (int i = 0; i < savedProfiles.size(); i++) {
                                            boolean hasFind = false;
                                            for (int j = 0; j < list.size(); j++) {
                                                if (savedProfiles.get(i).getSN().equals(list.get(j).getSN())){
                                                    hasFind = true;
                                                }
                                            }
                                            if (hasFind){
                                                connections = connections + "0" + ",";
                                            } else {
                                                connections = connections + "1" + ",";
                                            }
                                        }
                                        Log.e(connections, "reSearch()------connections");
                                        SPUtils.put(UpdateHdNoSearchActivity.this, "KEY_IS_CONNECTIONS", connections);
                                        hasSavedConnections = 1;
                                    }
                                    }
                                }
                            });
                            synchronized (UpdateHdNoSearchActivity.this.executorService) {
                                // Registered before start() so that the finally block can join it.
                                UpdateHdNoSearchActivity.this.executorService.add(thread);
                            }
                            thread.start();
                        }
                    } finally {
                        try {
                            synchronized (UpdateHdNoSearchActivity.this.executorService) {
                                if (UpdateHdNoSearchActivity.this.executorService != null) {
                                    for (int i = 0; i < UpdateHdNoSearchActivity.this.executorService.size(); i++) {
                                        Thread threadt2 = (Thread) UpdateHdNoSearchActivity.this.executorService.get(i);
                                        if (threadt2 != null) {
                                            try {
                                                // Waits up to 9 seconds for each worker in turn, so
                                                // the search thread waits at most 90 seconds in
                                                // total for the ten workers.
                                                threadt2.join(9000);
                                            } catch (InterruptedException e12) {
                                                e12.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e13) {
                            e13.printStackTrace();
                        }
                    }
                    // The result is read after the joins. If no device was found, the failure code
                    // is sent; otherwise the profiles are sorted by ServersPresenter.sortServer,
                    // published through setServers and sent to mainHandler.
                    if (!flagHasFound[0]) {
                        mainHandler.sendEmptyMessage(WHAT_NOF_FIND_SERVER);
                    } else {
                        ArrayList profileArrayList = (ArrayList) ServersPresenter.Companion.sortServer(list);
                        Message msg = new Message();
                        msg.what = WHAT_FIND_SERVER_LIST;
                        msg.obj = profileArrayList;
                        ServersPresenter.Companion.setServers(profileArrayList);
                        mainHandler.sendMessage(msg);
                    }
                    Log.d(String.valueOf(System.currentTimeMillis() - currentTimeMillis), "给出结果");
                }
            };
            searchThread.start();
        }

        Thread searchThread;

        /**
         * Generic Gson parse; the caller supplies the full generic type through a TypeToken, as
         * reSearch does for the saved profile list.
         */
        public <T> T fromToJson(String gsonString, Type type) {
            Gson gson = new Gson();
            return gson.fromJson(gsonString, type);
        }

    /**
     * Created while the activity is constructed on its thread, so messages posted by the search
     * threads are handled on the main thread.
     */
    private final Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                synchronized (lockObj1) {
                    switch (msg.what) {
                        case WHAT_FIND_SERVER_LIST:
                            ArrayList<MPDServerProfile> mpdServerProfiles = (ArrayList<MPDServerProfile>) msg.obj;
                            for (int i = 0; i < mpdServerProfiles.size(); i++) {
                                    // Success means a found device reports a firmware version
                                    // equal to the mcu_version passed in the Intent. If no device
                                    // matches, the dialog is closed and the screen stays open.
                                    if (mpdServerProfiles.get(i).getmFwVersion().equals(mcuVersion)) {
                                        startActivity(new Intent(UpdateHdNoSearchActivity.this, DownloadHdDoneActivity.class));
                                        finish();
                                    }
                            }
                            // Reached even after a match has started the done screen; with no
                            // match the dialog closes and the button can start a new search.
                            searchAlertDialog.dismiss();
                            break;
                        // Posted only when no address answered at all, not when devices answered
                        // with a different firmware.
                        case WHAT_NOF_FIND_SERVER:
                            startActivity(new Intent(UpdateHdNoSearchActivity.this, UpdateHdFailActivity.class));
                            finish();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Creates the dialog hidden, with a transparent window background so only the inflated layout
     * shows, and turns off dismissal by back press or by a touch outside it.
     */
    public void searchDialog(){
        AlertDialog.Builder searchBuilder = new AlertDialog.Builder(UpdateHdNoSearchActivity.this);
        final LayoutInflater inflaterserach = LayoutInflater.from(UpdateHdNoSearchActivity.this);
        View layoutserach = inflaterserach.inflate(R.layout.dialog_update_search, null);
        searchBuilder.setView(layoutserach);
        searchAlertDialog = searchBuilder.create();
        searchAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        searchAlertDialog.setCancelable(false);
        searchAlertDialog.setCanceledOnTouchOutside(false);
    }

}
