/*
 * Adds a device by scanning a QR code. The scan button checks for a camera and the camera
 * permission, then opens the zxing capture screen. The scanned link carries a Base64 payload that
 * must decode to an IP address. The activity opens a socket to that IP and chains three replies: a
 * version reply leads to get-dac-info, and that reply leads to get-dac-status. It merges the info
 * and status replies into a ServerInfo and wakes a Handler, which rejects already-saved or
 * unsupported devices before handing the device to AddMoreDeviceActivity. The fields serverInfo,
 * mEX2DacInfo and scanIp carry state between these asynchronous steps, so each step depends on the
 * previous one having filled them.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.easysocket.entity.SocketAddress;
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
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog2;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The layout and the EventBus registration come from getLayoutID, and the views are wired in
 * initView. Everything after that is driven by the scan result, the permission result, the socket
 * callbacks and the handler field.
 */
public class AddEx2Device2Activity extends BaseActivity {
    /**
     * This is the standard Base64 alphabet, not the URL-safe one. A payload with characters
     * outside it makes decode throw IllegalArgumentException, which onActivityResult catches and
     * reports through inValiableDialog.
     */
    private final Base64.Decoder decoder = Base64.getDecoder();
    private TextView guideContent;
    private ImageView ivBack;
    private Button btnScan;
    private ImageView ivDevices;

    /**
     * Holds the saved devices, reloaded from SPUtils key "SERVERINFO_lIST" on each valid scan. The
     * handler reads it only to check serial numbers for duplicates, and it stays empty when
     * nothing is stored.
     */
    public List<ServerInfo> serverInfoList = new ArrayList<>();
    /**
     * Holds exactly the scanned device after the handler clears and refills it. It is passed as
     * the Serializable extra "selectList".
     */
    public List<ServerInfo> serverInfos = new ArrayList<>();

    private String TAG = "AddEx2Device2Activity";
    /**
     * Ties the capture screen's result back to the check in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Despite its name it records the camera permission, and checkPermission recomputes it on
     * every call.
     */
    private boolean mStoragePermissionGranted = false;
    /**
     * Read from the intent extra, with -1 when absent. Values 0, 1 and 2 pick the guide animation,
     * and the raw value is forwarded to the next screens.
     */
    private int deviceType;
    /**
     * Set only in readJsonSuccess when the serial prefix is accepted. The handler treats null as
     * "no usable device" and sends the user to SearchIpDeviceActivity.
     */
    private ServerInfo serverInfo;
    /**
     * Filled from the get-dac-info reply. The get-dac-status branch reads it, which is why status
     * is requested only after this field has been assigned.
     */
    private EX2DacInfo mEX2DacInfo;
    /**
     * The decoded IP address. It is reused for the set-app-connection message and passed as "ip"
     * to GetVersionActivity.
     */
    private String scanIp;
    private String downloadUrl;

    @Override
    public int getLayoutID() {
        // Registration is tied to the base class asking for the layout. From then on addNotice
        // receives DevicesMessageEvent posts.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        return R.layout.activity_ex2_add_guide;
    }

    /**
     * Delivered on the main thread. An event whose recode equals "10002" closes this screen, and
     * every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent myEvent) {
        if (myEvent.getRecode().equals("10002")) {
            finish();
        }
    }

    @Override
    public void initView() {
        btnScan = findViewById(R.id.btn_scan);
        ivDevices = findViewById(R.id.iv_guide_devices);
        guideContent = findViewById(R.id.guide_content);
        ivBack = findViewById(R.id.iv_back);
        // LinkMovementMethod is what lets the ClickableSpan from getClickableSpan receive taps.
        // Without it the text still renders underlined, but tapping it does nothing.
        guideContent.setMovementMethod(LinkMovementMethod.getInstance());
        guideContent.setText(getClickableSpan());
        // Reads the night-mode flag, which defaults to false. Night mode resets the bar styling,
        // while day mode uses dark status-bar text over ui_primary.
        if ((boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)) {
            ImmersionBar.with(this).reset().init();
        } else
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();

        // A missing extra gives -1, which matches no case, so no guide animation is loaded.
        deviceType = getIntent().getIntExtra("deviceType", -1);
        // The CHINA and TAIWAN locales both select the _cn animations; every other locale falls to
        // the else branch.
        Locale locale = SystemUtils.getSetLanguageLocale(this);
        switch (deviceType) {
            case 0://ex2
                if (Locale.CHINA.equals(locale) || Locale.TAIWAN.equals(locale))
                    Glide.with(this).asGif().load(R.drawable.ex2_cn).into(ivDevices);
                else
                    Glide.with(this).asGif().load(R.drawable.ex2_en).into(ivDevices);

                break;
            case 1://em2
                if (Locale.CHINA.equals(locale) || Locale.TAIWAN.equals(locale))
                    Glide.with(this).asGif().load(R.drawable.em2_cn).into(ivDevices);
                else
                    Glide.with(this).asGif().load(R.drawable.em2_en).into(ivDevices);
                break;
            case 2://ei2
                if (Locale.CHINA.equals(locale) || Locale.TAIWAN.equals(locale))
                    Glide.with(this).asGif().load(R.drawable.ei2_cn).into(ivDevices);
                else
                    Glide.with(this).asGif().load(R.drawable.ei2_cn).into(ivDevices);
                break;
        }

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a camera the user only sees a one-button dialog, and scanning never
                // starts.
                boolean hasCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);  //判断设备是否支持摄像头
                if (!hasCamera) {
                    IosAlertDialog2 dialog2 = new IosAlertDialog2(AddEx2Device2Activity.this)
                            .builder();
                    dialog2.setTitle(getResources().getString(R.string.addDevices_scan_camerapermission4_ios) + "")
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.public_alert_true), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog2.dismiss();
                                }
                            });
                    dialog2.show();
                }
                else {
                    // checkPermission either opens the scanner at once or asks for the permission.
                    // In the second case scanning resumes from onRequestPermissionsResult.
                    Log.i("camera", "support");
                    //调起扫一扫
                    checkPermission();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_CODE_SCAN is handled. A cancelled scan, or a result
        // with null data, returns silently.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // The zxing capture screen returns the decoded text under "codedContent".
                String content = data.getStringExtra("codedContent");
                Log.d(TAG, "onActivityResult:未解码 " + content);
                if (!TextUtils.isEmpty(content)) {
                    // Only text starting with this fixed link prefix is accepted. Anything else
                    // shows the invalid-code dialog, as do empty text and a link with nothing
                    // after "parameter=".
                    if (content.startsWith("https://www.vendor.example/?parameter=")) {
                        // split cuts at every "parameter=", so str[1] is the text between the
                        // first occurrence and the next one, or the end of the string.
                        String[] str = content.split("parameter=");
                        if (str.length > 1) {
                            try {
                                Log.d("扫描结果为", "onActivityResult: " + new String(decoder.decode(str[1]), "UTF-8"));
                                // The decoded bytes become a string in the platform default
                                // charset, while the log lines around it decode as UTF-8.
                                scanIp = new String(decoder.decode(str[1]));
                                Log.d("扫描结果为", "onActivityResult: " + new String(decoder.decode(str[1]), "UTF-8"));
                                if (!TextUtils.isEmpty(scanIp)) {
                                    //判断是否是ip格式
                                    if (SystemUtils.isIPAddressByRegex(scanIp)) {
                                        // The saved list is reloaded on every scan so the
                                        // duplicate check sees the latest devices. An empty stored
                                        // value leaves the list from the previous load untouched.
                                        String json = (String) SPUtils.get(this, "SERVERINFO_lIST", "");
                                        if (!TextUtils.isEmpty(json)) {
                                            serverInfoList = GsonUtil.jsonToList(json, ServerInfo.class);
                                        }
                                        showLoading();
                                        // Any existing connection to this IP is torn down first.
                                        // The new initSocket call runs 300 ms later on the main
                                        // handler, so teardown and reconnection are kept apart.
                                        MadsSingleSocket.getInstance().destroyConnection(scanIp);
                                        //链接socket
                                        ThreadUtils.getMainHandler().postDelayed(() -> {
                                            MadsSingleSocket.getInstance().initSocket(scanIp, false, new SocketCallback() {
                                                @Override
                                                public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
                                                    // On connection failure the spinner is removed, and
                                                    // the failure dialog is built inside runOnUiThread
                                                    // so it is created on the main thread.
                                                    clearLoading();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            IosAlertDialog2 dialog = new IosAlertDialog2(AddEx2Device2Activity.this).builder();
                                                            dialog.setTitle(AddEx2Device2Activity.this.getResources().getString(R.string.no_search_devices) + "")
                                                                    .setCancelable(false)
                                                                    .setPositiveButton(AddEx2Device2Activity.this.getResources().getString(R.string.library_file_nas_rescan), new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            dialog.show();
                                                        }
                                                    });


                                                }

                                                @Override
                                                public void onSocketResponse(SocketAddress socketAddress, String response, String localIp) {
                                                    //收到版本信息后请求设备信息
                                                    if (response.contains("\"errorcode\"") && response.contains("\"data\"") && response.contains("\"version\"")) {
                                                        MadsSingleSocket.getInstance().sendMessage(new Sender("get-dac-info").toString(), socketAddress.getIp());
                                                    } else if (localIp.contains("get-dac-info")) {
                                                        // getJsonStrList may return several JSON strings for
                                                        // one response. Each one is handled in turn, and
                                                        // each one that fails calls readFail.
                                                        List<String> jsonStrList = SocketManager.getJsonStrList(response);
                                                        if (ObjectUtils.isNotEmpty(jsonStrList)) {
                                                            for (String str : jsonStrList) {
                                                                JSONObject object = (JSONObject) JSON.parse(str);
                                                                // The reply is accepted only when errorcode is "0"
                                                                // and data is present and non-null; anything else
                                                                // goes to readFail.
                                                                if (object != null && object.getString("errorcode").equals("0") && object.containsKey("data") && object.getString("data") != null) {
                                                                    try {
                                                                        JSONObject dacObject = (JSONObject) JSON.parse(object.getString("data"));
                                                                        // Values are trimmed while mapping into EX2DacInfo.
                                                                        // The result is also persisted as JSON under
                                                                        // KEY_CURRENT_EX2_DACINFO before status is
                                                                        // requested.
                                                                        mEX2DacInfo = BeanHelper.beanAttributeValueTrim(dacObject, EX2DacInfo.class);
                                                                        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_EX2_DACINFO", JSON.toJSONString(mEX2DacInfo));
                                                                        MadsSingleSocket.getInstance().sendMessage(new Sender("get-dac-status").toString(), socketAddress.getIp());
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                        // A parse or mapping exception here only clears the
                                                                        // spinner through readFail, so no dialog appears.
                                                                        readFail();
                                                                    }
                                                                } else {
                                                                    readFail();
                                                                }
                                                            }
                                                        } else {
                                                            readFail();
                                                        }
                                                    } else if (localIp.contains("get-dac-status")) {
                                                        List<String> jsonStrList = SocketManager.getJsonStrList(response);
                                                        if (ObjectUtils.isNotEmpty(jsonStrList)) {
                                                            for (String str2 : jsonStrList) {
                                                                try {
                                                                    JSONObject object = (JSONObject) JSON.parse(str2);
                                                                    if (object != null && object.getString("errorcode").equals("0") && object.containsKey("data")) {
                                                                        JSONObject dacObject = (JSONObject) JSON.parse(object.getString("data"));
                                                                        DacInfo dacInfo = BeanHelper.beanAttributeValueTrim(dacObject, DacInfo.class);
                                                                        dacInfo.setHostname(mEX2DacInfo.getHostname());
                                                                        dacInfo.setIp(mEX2DacInfo.getWifi_ip().isEmpty() ? mEX2DacInfo.getLan_ip() : mEX2DacInfo.getWifi_ip());
                                                                        dacInfo.setSn(mEX2DacInfo.getSn());
                                                                        dacInfo.setMcu_version(mEX2DacInfo.getHardware_version());
                                                                        dacInfo.setEth_mac(mEX2DacInfo.getLan_mac());
                                                                        dacInfo.setFw_version(mEX2DacInfo.getFirmware_version());
                                                                        dacInfo.setHw_version(mEX2DacInfo.getHardware_version());
                                                                        // net_status becomes "0x02" when nic equals "wlan0";
                                                                        // any other nic gives "0x01".
                                                                        dacInfo.setNet_status(mEX2DacInfo.getNic().equals("wlan0") ? "0x02" : "0x01");
                                                                        readJsonSuccess(dacInfo);
                                                                    } else {
                                                                        readFail();
                                                                    }
                                                                } catch (Exception e) {
                                                                    readFail();
                                                                }
                                                            }
                                                        } else {
                                                            readFail();
                                                        }

                                                    }


                                                }

                                                // Builds serverInfo only when the first two
                                                // characters of the serial, lowercased, are vb, hd,
                                                // ub or wb. For example "HD1234" gives "hd" and is
                                                // accepted, while "XY99" leaves serverInfo unset. A
                                                // serial shorter than two characters makes substring
                                                // throw, which the status branch's catch turns into
                                                // readFail.
                                                public void readJsonSuccess(DacInfo dacInfo) {
                                                    Log.d(TAG, "callback: 解析成功------" + dacInfo.getHostname());
                                                    String sn = dacInfo.getSn();
                                                    if (!TextUtils.isEmpty(sn)) {
                                                        String substring = sn.substring(0, 2);
                                                        if (substring.toLowerCase().indexOf("vb") != -1 || substring.toLowerCase().indexOf("hd") != -1 || substring.toLowerCase().indexOf("ub") != -1 || substring.toLowerCase().indexOf("wb") != -1) {
                                                            serverInfo = new ServerInfo();
                                                            serverInfo.setHostname(dacInfo.getHostname());
                                                            serverInfo.setIp(dacInfo.getIp());
                                                            serverInfo.setSn(dacInfo.getSn());
                                                            serverInfo.setMcu_version(dacInfo.getMcu_version());
                                                            serverInfo.setEth_mac(dacInfo.getLan_mac());
                                                            serverInfo.setWlan_mac(dacInfo.getWlan_mac());
                                                            serverInfo.setWifi_dbm(dacInfo.getWifi_dbm());
                                                            serverInfo.setFw_version(dacInfo.getFw_version());
                                                            serverInfo.setHw_version(dacInfo.getHw_version());
                                                            serverInfo.setNet_status(dacInfo.getNet_status());
                                                            serverInfo.setServiceName(dacInfo.getServicename());
                                                            serverInfo.setInternet(dacInfo.getInternet());
                                                        }
                                                    }
                                                    // The handler does not check msg.what. It tells
                                                    // success from rejection only by whether serverInfo
                                                    // is null.
                                                    handler.sendEmptyMessage(10001);
                                                }

                                                // On failure only the spinner is cleared; the user
                                                // gets no message.
                                                public void readFail() {
                                                    clearLoading();
                                                }
                                            });
                                        }, 300);

                                    } else {
                                        inValiableDialog();
                                    }

                                } else {
                                    inValiableDialog();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (IllegalArgumentException exception) {
                                exception.printStackTrace();
                                inValiableDialog();
                            }
                        } else {
                            inValiableDialog();

                        }
                    } else {
                        inValiableDialog();
                    }
                } else {
                    inValiableDialog();
                }
            }
        }
    }

    /**
     * Refreshes the stored permission state, then either starts scanning or asks the system for
     * the camera permission.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mStoragePermissionGranted = true;
        } else {
            mStoragePermissionGranted = false;
        }

        if (!mStoragePermissionGranted) {
            // Request code 0 must match the case in onRequestPermissionsResult, or a grant would
            // never start the scan.
            int REQUEST_CODE_CAMERA = 0x00;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        } else {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // When the permission is granted the scan starts. When it is denied, a dialog's
                // button opens this app's system details page so the user can grant it there.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    IosAlertDialog2 dialog2 = new IosAlertDialog2(AddEx2Device2Activity.this)
                            .builder();
                    dialog2.setMsg(getResources().getString(R.string.addDevices_scan_camerapermission1_Android) + "")
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.public_alert_true), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //调起系统界面允许权限
                                    Uri localUri = Uri.parse("package:" + getPackageName());
                                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, localUri);
                                    // FLAG_ACTIVITY_NEW_TASK makes the settings page start in its
                                    // own task.
                                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(localIntent);
                                }
                            });
                    dialog2.show();
                }
                break;
        }
    }

    /**
     * Configures the zxing screen for full-screen scanning with no bottom bar and custom texts and
     * back icon. The result comes back to onActivityResult under REQUEST_CODE_SCAN.
     */
    private void startScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setBackResource(R.drawable.ic_back_left);
        config.setTitleContent(getResources().getString(R.string.addDevices_scan_scanning_title));
        config.setTipContent(getResources().getString(R.string.addDevices_scan_scanning_description));
        config.setFullScreenScan(true);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * This one dialog serves every rejected scan: a wrong prefix, a missing payload, bad Base64,
     * an empty decode, or text that is not an IP.
     */
    private void inValiableDialog() {
        IosAlertDialog2 dialog = new IosAlertDialog2(this)
                .builder();
        dialog.setTitle(getResources().getString(R.string.addDevices_scan_camerapermission3_ios) + "")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.public_alert_true), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that builds the activity. It proceeds only while this activity is on top and serverInfo is
     * set, and otherwise opens SearchIpDeviceActivity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (ActivityUtils.getTopActivity() instanceof AddEx2Device2Activity && serverInfo != null) {

                // The device moves on only when SystemUtils.testMcu accepts its mcu version with
                // argument 8. Otherwise the low-version dialog offers an update check.
                if (SystemUtils.testMcu(AddEx2Device2Activity.this.serverInfo.getMcu_version(), 8)) {
                    serverInfos.clear();
                    serverInfos.add(serverInfo);
                    //判断是否已经添加过
                    for (int i = 0; i < serverInfoList.size(); i++) {
                        if (serverInfoList.get(i).getSn().equals(serverInfos.get(0).getSn())) {
                            IosAlertDialog2 dialog = new IosAlertDialog2(AddEx2Device2Activity.this).builder();
                            dialog.setTitle(AddEx2Device2Activity.this.getResources().getString(R.string.device_already) + "")
                                    .setCancelable(false)
                                    .setPositiveButton(AddEx2Device2Activity.this.getResources().getString(R.string.public_alert_true), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            clearLoading();
                                        }
                                    });
                            dialog.show();
                            return;
                        }
                    }
                    //重置EX2状态
                    MainApplication.sEx2UdiskStatus = -1;
                    MainApplication.sEx2NasStatus = -1;
                    SPUtils.put(Utils.getApp(), "KEY_IS_EX2_UPDATING", "");
                    if (!StringUtils.isEmpty(scanIp))
                        MadsSingleSocket.getInstance().sendMessage(new SenderSetValue("set-app-connection", "connected").toString(), scanIp);

                    ThreadUtils.getMainHandler().postDelayed(()->{
                        startActivity(new Intent(AddEx2Device2Activity.this, AddMoreDeviceActivity.class).putExtra("selectList", (Serializable) serverInfos).putExtra("deviceType", getIntent().getIntExtra("deviceType",-1)).putExtra("splash",getIntent().getIntExtra("splash",-1)));
                        finish();
                    },300);
                } else {
                    IosAlertDialog2 dialog = new IosAlertDialog2(AddEx2Device2Activity.this).builder();
                    dialog.setMsg(AddEx2Device2Activity.this.getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_detail));
                    dialog.setTitle(AddEx2Device2Activity.this.getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_title));
                    dialog.setPositiveButton(AddEx2Device2Activity.this.getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_goUpgrade), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getVersionUpdate();
                        }
                    });
                    dialog.show();
                }
            } else {
                startActivity(new Intent(AddEx2Device2Activity.this,SearchIpDeviceActivity.class));
            }
            // Reached on every path except the duplicate return, so the spinner from the scan step
            // is cleared here.
            clearLoading();
        }
    };

    /**
     * 升级检测事件
     */
    private void getVersionUpdate() {
        // Sends the firmware version and a JSON SysEntity, holding model, serial, MACs, versions
        // and two empty strings, as parameters of a GET request to the update server.
        String ver = serverInfo.getFw_version();
        serverInfo.getModel();
        SysEntity sysEntity = new SysEntity(serverInfo.getModel(), serverInfo.getSn(), serverInfo.getEth_mac(), serverInfo.getWlan_mac(), serverInfo.getHw_version(), serverInfo.getFw_version(), serverInfo.getMcu_version(), "", "");
        String sysInfo = JSON.toJSONString(sysEntity);
        Log.e("version", "oldVersoin：" + ver);
        RequestParams entity = new RequestParams("https://update.vendor.example/image/new.php");
        entity.addBodyParameter("ver", ver);
        entity.addBodyParameter("sys", sysInfo);
        x.http().get(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // If the mcu_version in the response differs from the local firmware version,
                // opens GetVersionActivity with the response's data and finishes. When they are
                // equal the user stays on this screen.
                UpdateInfoEntity updateInfoEntity = GsonUtil.GsonToBean(result, UpdateInfoEntity.class);
                Log.e("version", "localVersoin：" + ver + "------" + updateInfoEntity.getMcu_version());
                downloadUrl = updateInfoEntity.getDownloadurl();
                if (!ver.equals(updateInfoEntity.getMcu_version())) {
                    startActivity(new Intent(AddEx2Device2Activity.this, GetVersionActivity.class).putExtra("ver", updateInfoEntity.getMcu_version()).putExtra("downloadUrl", downloadUrl).putExtra("size", updateInfoEntity.getSize()).putExtra("mcu_version", updateInfoEntity.getVer()).putExtra("ip", scanIp).putExtra("time", updateInfoEntity.getTime()));
                    finish();
                }
            }

            // Error, cancellation and completion callbacks are empty, so a failed check shows
            // nothing.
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
     * 带可点击链接的说明文字
     *
     * @return 说明文字
     */
    private SpannableString getClickableSpan() {
        // Finds the sub-string inside the full description and applies the click and blue-color
        // spans over [index, index + length). For example, full text "Can't scan? Enter IP" with
        // sub-string "Enter IP" gives index 12 and a span over 12..20.
        SpannableString spanString = new SpannableString(getResources().getString(R.string.addDevices_scan_description_Android));
        //新建一个可以添加进spanString中的可点击出来 ClickableSpan
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens manual IP entry and forwards the splash and deviceType extras unchanged.
                startActivity(new Intent(AddEx2Device2Activity.this, InputIpActiviy.class).putExtra("splash",getIntent().getIntExtra("splash",-1)).putExtra("deviceType", getIntent().getIntExtra("deviceType", -1)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //显示下划线
                ds.setUnderlineText(true);
            }
        };

        String fullText = getResources().getString(R.string.addDevices_scan_description_Android);
        String string = getResources().getString(R.string.addDevices_scan_description_sub);
        // Both strings must be translated so that the sub-string appears inside the full text in
        // every language. If it does not, index is -1 and setSpan rejects the negative start.
        int index = fullText.indexOf(string);
        Log.d(TAG, "getClickableSpan: 开始位置" + index + "结束位置" + (string.length() + index));
        //这里的index其实就是字符串前面无关字符的位数
        spanString.setSpan(clickableSpan, index, string.length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span flags differ only if text is inserted at the span edges. The text is never
        // edited here, so both spans cover the same fixed range.
        spanString.setSpan(new ForegroundColorSpan(getColor(R.color.colors_blue)), index, string.length() + index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spanString;

    }
}
