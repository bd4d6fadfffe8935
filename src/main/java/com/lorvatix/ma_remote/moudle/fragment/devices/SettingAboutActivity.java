/*
 * Shows details of the current device: model, serial number, hardware and firmware versions,
 * network names and addresses, MACs, storage sources and music library counts. initData chooses
 * the source. When SystemUtils.isDevicesElement1 holds, it asks DevicesConfigPresent for server
 * info and fills the views later in onRequestServerInfo. Otherwise it fills them at once from an
 * EX2DacInfo cached by SPUtils. Status events start a repeating task that animates the three count
 * views while MainApplication stats report a database update, and stop it once they no longer do;
 * onDestroy cancels that task and releases the ButterKnife bindings.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.presenter.DevicesConfigPresent;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.common.view.IDevicesConfigView;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.utils.BinaryUtils;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.ControllerPlayStatus;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingAboutActivity extends BaseCommonActivity implements IDevicesConfigView {
    @BindView(R.id.activity_model)
    TextView activityModel;
    @BindView(R.id.serial_num)
    TextView serialNum;
    @BindView(R.id.hardware_version)
    TextView hardwareVersion;
    @BindView(R.id.firmware_version)
    TextView firmwareVersion;
    @BindView(R.id.wireless_network_Name)
    TextView wirelessNetworkName;
    @BindView(R.id.cable_ip)
    TextView cableIp;
    @BindView(R.id.wifi_ip)
    TextView wifiIp;
    @BindView(R.id.mac_cable)
    TextView macCable;
    @BindView(R.id.mac_wifi)
    TextView macWifi;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.files_section_usb)
    TextView filesSectionUsb;
    @BindView(R.id.files_section_tf)
    TextView filesSectionTf;
    @BindView(R.id.files_section_nas)
    TextView filesSectionNas;
    @BindView(R.id.setting2)
    LinearLayout setting2;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.my_music_songs_number)
    TextView myMusicSongsNumber;
    @BindView(R.id.my_music_albums_number)
    TextView myMusicAlbumsNumber;
    @BindView(R.id.my_music_artists_number)
    TextView myMusicArtistsNumber;
    @BindView(R.id.setting3)
    LinearLayout setting3;
    @BindView(R.id.textview4)
    TextView textview4;
    @BindView(R.id.textview5)
    TextView textview5;
    @BindView(R.id.setting4)
    LinearLayout setting4;
    @BindView(R.id.textview6)
    TextView textview6;
    @BindView(R.id.setting5)
    LinearLayout setting5;
    @BindView(R.id.setting6)
    LinearLayout setting6;
    @BindView(R.id.ll_section_tf)
    LinearLayout llSectionTf;

    private Unbinder bind;
    private DevicesConfigPresent devicesConfigPresent;
    private EX2DacInfo defaultEX2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_setting_about);
        bind=ButterKnife.bind(this);
        // initView must run before initData, because initView creates the presenter that initData
        // may call.
        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // A progress code only refreshes the inherited progress bar, while a status code drives
        // the updating animation of the counts.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")){
            updateProgressBar();
        }else if (event.getRecode().equals("KEY_ID_STATUS_UPDATE")){
            // An update counts as running when the stats object and its updating value are both
            // present and that value parses to zero or more; null stats or a null value take the
            // else branch.
            if (MainApplication.stats != null && MainApplication.stats.getUpdatingDb() != null
                    && Integer.parseInt(MainApplication.stats.getUpdatingDb()) >= 0) {
                // mIsUpdating stops repeated status events from scheduling a second task while one
                // is already running.
                if (!mIsUpdating) {
                // Each new animation starts at frame 0, which draws three dots.
                mTextIndex=0;
                     // cycles the trailing dots while the music database is updating
                     mTask=new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public Object doInBackground() throws Throwable {
                            // Steps through three frames, each 500 ms apart, and returns to the
                            // first frame after the third. The trailing dots are drawn in the
                            // background01 colour, so the number of dots that show up changes from
                            // frame to frame. The views are written on the main thread, unless
                            // the task was cancelled meanwhile.
                            runOnUiThread(() -> {
                            if (isCanceled()) return;
                            switch (mTextIndex){
                                case 0:
                                    SpanUtils.with(myMusicSongsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme1))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append("...")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    SpanUtils.with(myMusicAlbumsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme1))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append("...")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    SpanUtils.with(myMusicArtistsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme1))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append("...")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    mTextIndex++;
                                    break;
                                case 1:
                                    SpanUtils.with(myMusicSongsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme2))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append("..")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    SpanUtils.with(myMusicAlbumsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme2))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append("..")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    SpanUtils.with(myMusicArtistsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme2))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append("..")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    mTextIndex++;
                                    break;
                                case 2:
                                    SpanUtils.with(myMusicSongsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme3))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append(".")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    SpanUtils.with(myMusicAlbumsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme3))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append(".")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    SpanUtils.with(myMusicArtistsNumber)
                                            .append(getString(R.string.setting_MpdUpdating_itme3))
                                            .setForegroundColor(getColor(R.color.text_default))
                                            .append(".")
                                            .setForegroundColor(getColor(R.color.background01))
                                            .create();
                                    mTextIndex=0;
                                    break;
                            }
                            });
                            return null;
                        }

                        @Override
                        public void onSuccess(Object result) {

                        }
                    };
                    // The task repeats every 500 milliseconds until it is cancelled in the else
                    // branch below or in onDestroy.
                    ThreadUtils.executeBySingleAtFixRate(mTask,500, TimeUnit.MILLISECONDS);
                    // The flag is set only after scheduling, so the next status event during the
                    // same update skips the block above.
                    mIsUpdating=true;
                }
            } else {
                // The stop branch runs only if an animation was started, so status events outside
                // an update leave the counts alone.
                if (mIsUpdating){
                    if (ObjectUtils.isNotEmpty(mTask)){
                        mTask.cancel();
                    }
                    // Plain counts from the stats replace the animated spans, with the number and
                    // a localized word joined by a space.
                    myMusicSongsNumber.setText(MainApplication.getStats().getSongs()+" "+getResources().getString(R.string.songs));
                    myMusicAlbumsNumber.setText(MainApplication.getStats().getAlbums()+" "+getResources().getString(R.string.songs));
                    myMusicArtistsNumber.setText(MainApplication.getStats().getArtists()+" "+getResources().getString(R.string.songs));
                    mIsUpdating=false;
                }
            }
        }
    }

    private void initView(){
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.myDevices_setting_deviceInfo);

        // The activity passes itself as the view, so presenter results come back through the
        // IDevicesConfigView callbacks below.
        devicesConfigPresent=new DevicesConfigPresent(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData(){
        // On this branch the views are filled only when onRequestServerInfo is called; until then
        // they keep their layout text.
        if (SystemUtils.isDevicesElement1(this)){
            devicesConfigPresent.getServerInfo(true);
        }else {
            // If nothing is cached, getDefaultEX2 gives null and every view keeps its layout text.
            defaultEX2 = SPUtils.getDefaultEX2(this);
            if (defaultEX2 != null){
                // The model label comes from the first two characters of the serial, so the serial
                // must be at least two characters long.
                setDevicesModeImg(activityModel,defaultEX2.getSn());
                serialNum.setText(defaultEX2.getSn());
                hardwareVersion.setText(defaultEX2.getHardware_version());
                firmwareVersion.setText(defaultEX2.getFirmware_version());
                wirelessNetworkName.setText(defaultEX2.getSsid());

                // An empty or null LAN address shows the not-connected text instead of a blank
                // field.
                if (!TextUtils.isEmpty(defaultEX2.getLan_ip())) {
                    cableIp.setText(defaultEX2.getLan_ip());
                } else {
                    cableIp.setText(getResources().getString(R.string.public_notConnected));
                }
                // Without a Wi-Fi address, the SSID set just above is replaced by the
                // not-connected text, so both Wi-Fi fields agree.
                if (!TextUtils.isEmpty(defaultEX2.getWifi_ip())) {
                    wirelessNetworkName.setText(defaultEX2.getSsid());
                    wifiIp.setText(defaultEX2.getWifi_ip());
                } else {
                    wifiIp.setText(getResources().getString(R.string.public_notConnected));
                    wirelessNetworkName.setText(getResources().getString(R.string.public_notConnected));
                }
                macWifi.setText(defaultEX2.getWifi_mac());
                macCable.setText(defaultEX2.getLan_mac());
                // This path has no TF card status, so the whole TF section is hidden.
                llSectionTf.setVisibility(View.GONE);

                // USB and NAS show as connected when the matching MainApplication collection has
                // at least one entry; an empty or null collection shows not connected.
                if (!CollectionUtil.isEmpty(MainApplication.getDiskinfo())){
                    filesSectionUsb.setText(getResources().getString(R.string.public_connected));
                }else {
                    filesSectionUsb.setText(getResources().getString(R.string.public_notConnected));
                }
                if (!CollectionUtil.isEmpty(MainApplication.getNas_status())){
                    filesSectionNas.setText(getResources().getString(R.string.public_connected));
                }else {
                    filesSectionNas.setText(getResources().getString(R.string.public_notConnected));
                }
                // Counts are written only when stats exist; otherwise the count views keep their
                // layout text.
                if (MainApplication.getStats() != null) {
                    myMusicSongsNumber.setText(MainApplication.getStats().getSongs()+" "+getResources().getString(R.string.songs));
                    myMusicAlbumsNumber.setText(MainApplication.getStats().getAlbums()+" "+getResources().getString(R.string.songs));
                    myMusicArtistsNumber.setText(MainApplication.getStats().getArtists()+" "+getResources().getString(R.string.songs));
                }
            }
        }

    }

    /**
     * Fills the views from the server info the presenter returns; a null result changes nothing.
     */
    @Override
    public void onRequestServerInfo(ServerInfo serverInfo) {
        if (serverInfo != null) {
            setDevicesModeImg(activityModel,serverInfo.getSn());
            serialNum.setText(serverInfo.getSn());
            hardwareVersion.setText(serverInfo.getHw_version());
            firmwareVersion.setText(serverInfo.getMcu_version());
            wirelessNetworkName.setText(serverInfo.getWifi_ssid());

            // Status 0x01 puts the address under the cable field and marks both Wi-Fi fields not
            // connected. 0x02 puts it under Wi-Fi and marks the cable not connected, keeping the
            // SSID set above. Any other status leaves both address fields unchanged.
            if (serverInfo.getNet_status().equals("0x01")){
                wifiIp.setText(getResources().getString(R.string.public_notConnected));
                wirelessNetworkName.setText(getResources().getString(R.string.public_notConnected));
                cableIp.setText(serverInfo.getIp());
            }else if (serverInfo.getNet_status().equals("0x02")){
                wifiIp.setText(serverInfo.getIp());
                cableIp.setText(getResources().getString(R.string.public_notConnected));
            }

            macWifi.setText(serverInfo.getWlan_mac());
            macCable.setText(serverInfo.getEth_mac());

            // The usb value is converted by BinaryUtils.hexTo, and the same result is passed to
            // all three status helpers.
            String usb = BinaryUtils.hexTo(serverInfo.getUsb());
            int ex2TfStatus = ControllerPlayStatus.setTfCardStatustext(usb);
            int ex2UsbStatus = ControllerPlayStatus.setUsbStatustext(usb);
            int ex2NasStatus = ControllerPlayStatus.setNasStatustext(usb);

            // Each source shows connected only when its helper returns exactly 1; any other value
            // shows not connected.
            if (ex2TfStatus == 1) {
                filesSectionTf.setText(getResources().getString(R.string.public_connected));
            } else {
                filesSectionTf.setText(getResources().getString(R.string.public_notConnected));
            }
            if (ex2UsbStatus == 1) {
                filesSectionUsb.setText(getResources().getString(R.string.public_connected));
            } else {
                filesSectionUsb.setText(getResources().getString(R.string.public_notConnected));
            }
            if (ex2NasStatus == 1) {
                filesSectionNas.setText(getResources().getString(R.string.public_connected));
            } else {
                filesSectionNas.setText(getResources().getString(R.string.public_notConnected));
            }

            if (MainApplication.getStats() != null) {
                myMusicSongsNumber.setText(MainApplication.getStats().getSongs()+" "+getResources().getString(R.string.songs));
                myMusicAlbumsNumber.setText(MainApplication.getStats().getAlbums()+" "+getResources().getString(R.string.songs));
                myMusicArtistsNumber.setText(MainApplication.getStats().getArtists()+" "+getResources().getString(R.string.songs));
            }

            // A serial whose first character is w or W, such as "WB12", hides the TF section; an
            // empty serial leaves it visible.
            if (!TextUtils.isEmpty(serverInfo.getSn())
                    && serverInfo.getSn().substring(0, 1).toLowerCase().indexOf("w") != -1) {
                llSectionTf.setVisibility(View.GONE);
            }

        }
    }

    /**
     * This screen only uses server info, so the other presenter callbacks are left empty.
     */
    @Override
    public void onRequestWpaSupplicant(WifiConfigResponse wifiConfigResponse) {

    }

    @Override
    public void onRequestSuccess() {

    }

    @Override
    public void onRequestFailed(String command, String value) {

    }

    @Override
    public void onRequestIpInfo(WifiConfigBean info, String internetStatus) {

    }

    @Override
    public void onRequestFailedIpInfo(String command, String value) {

    }

    @Override
    public void onRequestFailedWpaSupplicant(String command, String value) {

    }

    /**
     * Takes the first two characters of the serial, lowercases them and tests the prefixes in the
     * order listed. For example, "VA9" gives "va" and the text "element X". A prefix that matches
     * none of them leaves the text unchanged.
     */
    private void setDevicesModeImg(TextView textView, String sn) {
        String subSN = sn.substring(0, 2);
        if (subSN.toLowerCase().indexOf("vb")!=-1){
            textView.setText("element X2");
        }else if (subSN.toLowerCase().indexOf("ub")!=-1){
            textView.setText("element M2");
        }else if (subSN.toLowerCase().indexOf("wb")!=-1){
            textView.setText("element I2");
        }else if (subSN.toLowerCase().indexOf("va")!=-1){
            textView.setText("element X");
        }else if (subSN.toLowerCase().indexOf("sa")!=-1){
            textView.setText("element P");
        }else if (subSN.toLowerCase().indexOf("wa")!=-1){
            textView.setText("element I");
        }else if (subSN.toLowerCase().indexOf("ua")!=-1){
            textView.setText("element M");
        }
    }

    /**
     * True from the time the animation task is scheduled until a status event without an update
     * cancels it.
     */
    private boolean mIsUpdating;
    /**
     * The running animation task; it is cancelled on the stop branch and in onDestroy.
     */
    private ThreadUtils.SimpleTask<Object> mTask;
    /**
     * The current frame, cycling 0, 1, 2 and back to 0; it is read and written only inside the
     * runnable posted to the UI thread.
     */
    private int mTextIndex;
    @Override
    protected void onDestroy() {
        // Unbinding clears the injected view fields; setting bind to null keeps a repeated call
        // from unbinding twice.
        if (bind!=null){
            bind.unbind();
            bind=null;
        }
        // Cancelling here stops the repeating task from posting further updates to the views of a
        // destroyed activity.
        if (ObjectUtils.isNotEmpty(mTask)){
            mTask.cancel();
        }
        super.onDestroy();
    }
}
