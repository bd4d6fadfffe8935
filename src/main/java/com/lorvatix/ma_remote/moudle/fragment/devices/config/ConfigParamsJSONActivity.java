/*
 * Shows the configuration entries for the saved default device, loaded as a list of DeviceElement
 * from a bundled JSON asset picked by the prefix of the device serial. onCreate binds the views,
 * then initView attaches the adapter to deviceElementAllIS before initData fills that list, since
 * initData notifies the adapter. Tapping a row dispatches on the element's prop. Standby, and
 * dimmer on some devices, open a bottom wheel dialog that sends a timer command over
 * MadsSingleSocket; other props open another screen with the element as an extra. A
 * KEY_ID_UPDATE_DEVICES_CONFIG event hands MainApplication.dacinfo to the adapter, closes the wait
 * dialog and reloads the list.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.contrarywind.view.WheelView;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DeviceElement;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.SettingParamsBean;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.adapter.ConfigParamsAdapter;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetTimeint;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 从json文件中读取指定型号的设备架构
 */
public class ConfigParamsJSONActivity extends BaseCommonActivity {

    private static final String TAG = "ConfigParamsJSONActivity";
    /**
     * Replaced whole by each successful parse; only its contents are copied into the adapter's
     * list.
     */
    private ArrayList<DeviceElement> deviceElements = new ArrayList<>();
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    private Unbinder bind;
    private ServerInfo defaultServer;
    private ConfigParamsAdapter configParamsAdapter;
    private String sn_first;
    /**
     * These values must match the switch labels in the confirm handler of timeSleepDialog, which
     * pick the command to send.
     */
    private final String STANDBY = "STANDBY";
    private final String DIMMER = "DIMMER";
    /**
     * The adapter's backing list; it is only cleared and refilled, never reassigned, so the
     * adapter sees every reload.
     */
    private final ArrayList<DeviceElement> deviceElementAllIS = new ArrayList<>();
    /**
     * Holds one bean per wheel item in the same order, so the wheel's selected index also indexes
     * this list; timeSleepDialog clears it before rebuilding.
     */
    private final ArrayList<SettingParamsBean> settingParamsBeanArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_config_params_json);

        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Runs on the main thread, so it can touch the adapter and dialogs directly; any other record
     * code is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_DEVICES_CONFIG")) {
            if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                configParamsAdapter.returnMap(MainApplication.dacinfo);
            }
            // Closes the wait dialog opened by the confirm button before the 5-second timeout in
            // showWaitDialog would.
            dismissWaitDialog();
            initData();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.myDevices_setting_deviceSetting));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(ConfigParamsJSONActivity.this);

        swipeRecycler.setLayoutManager(layoutManager);
        // The header takes adapter position 0, which is why the click handler shifts positions
        // down by one.
        View heard = getLayoutInflater().inflate(R.layout.params_detail_heard, swipeRecycler, false);


        swipeRecycler.addHeaderView(heard);
        View footer = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        //设置RecyclerView 自定义Footer
        swipeRecycler.addFooterView(footer);

        configParamsAdapter = new ConfigParamsAdapter(ConfigParamsJSONActivity.this, R.layout.item_config_params, deviceElementAllIS);
        swipeRecycler.setAdapter(configParamsAdapter);
        configParamsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 列表带有一个 header，需要减去
                position = position-1;
                // Props are compared exactly. "standby", "dimmer", "shortcut-screen" and
                // "shortcut-key" each have their own target, and any other prop opens the general
                // settings screen.
                if (deviceElementAllIS.get(position).getProp().equals("standby")) {
                    timeSleepDialog(deviceElementAllIS.get(position), STANDBY);
                } else if (deviceElementAllIS.get(position).getProp().equals("dimmer")) {
                    // For dimmer, the device check decides between the full settings screen and
                    // the wheel dialog.
                    if (SystemUtils.isDevicesElement1(ConfigParamsJSONActivity.this)) {
                        // The element travels as an Intent extra, so DeviceElement must be
                        // Serializable or Parcelable.
                        startActivity(new Intent(ConfigParamsJSONActivity.this, SettingParamsJSONActivity.class).putExtra("deviceElementAllIS", deviceElementAllIS.get(position)));
                    } else {
                        timeSleepDialog(deviceElementAllIS.get(position), DIMMER);
                    }
                } else if (deviceElementAllIS.get(position).getProp().equals("shortcut-screen")) {
                    startActivity(new Intent(ConfigParamsJSONActivity.this, HostnameMenuActivity.class).putExtra("deviceElementAllIS", deviceElementAllIS.get(position)));

                } else if (deviceElementAllIS.get(position).getProp().equals("shortcut-key")) {
                    startActivity(new Intent(ConfigParamsJSONActivity.this, RemoteControlCustomActivity.class).putExtra("deviceElementAllIS", deviceElementAllIS.get(position)));
                } else {
                    startActivity(new Intent(ConfigParamsJSONActivity.this, SettingParamsJSONActivity.class).putExtra("deviceElementAllIS", deviceElementAllIS.get(position)));
                }
            }
        });
    }

    /**
     * The adapter keeps a reference to deviceElementAllIS, so the list is refilled in place rather
     * than replaced. If no server is saved or the file was empty, deviceElements stays as it was
     * and the list is empty.
     */
    private void initData() {
        // Read again on every reload, so the file choice follows the currently saved default
        // server.
        defaultServer = SPUtils.getDefaultServer(ConfigParamsJSONActivity.this);
        JsonDataToString();
        deviceElementAllIS.clear();
        deviceElementAllIS.addAll(deviceElements);

        configParamsAdapter.notifyDataSetChanged();
    }


    /**
     * Reads the whole asset into one string, joining lines without separators, which does no harm
     * to JSON, then parses it with GsonUtil into deviceElements.
     */
    private void JsonDataToString() {

        if (defaultServer != null) {
            // Requires a serial of at least two characters; only the first two choose the file.
            String sn_first = defaultServer.getSn().substring(0, 2);
            String resultString = "";
            InputStreamReader isr = null;

            Log.i(TAG, "读取 json  文件 转化 String  ");
            try {
                // Two-letter prefixes are tested before single letters because contains("v") would
                // also match "vb". A serial starting VB selects device_element_X2.json, while one
                // starting V1 falls through to device_element_X.json. Since contains checks either
                // character, a prefix such as "1s" also matches "s".
                if (sn_first.toLowerCase().contains("vb")) {//读 device_element_X2.json
                    isr = new InputStreamReader(getAssets().open("device_element_X2.json"), StandardCharsets.UTF_8);
                } else if (sn_first.toLowerCase().contains("ub")) {//读 device_element_M2.json
                    isr = new InputStreamReader(getAssets().open("device_element_M2.json"), StandardCharsets.UTF_8);
                } else if (sn_first.toLowerCase().contains("wb")) {//读 device_element_I2.json
                    isr = new InputStreamReader(getAssets().open("device_element_I2.json"), StandardCharsets.UTF_8);
                }else if (sn_first.toLowerCase().contains("v")) {//读 device_element_X.json
                    isr = new InputStreamReader(getAssets().open("device_element_X.json"), StandardCharsets.UTF_8);
                } else if (sn_first.toLowerCase().contains("s")) {//读 device_element_P.json
                    isr = new InputStreamReader(getAssets().open("device_element_P.json"), StandardCharsets.UTF_8);
                } else if (sn_first.toLowerCase().contains("w")) {//读 device_element_I.json
                    isr = new InputStreamReader(getAssets().open("device_element_I.json"), StandardCharsets.UTF_8);
                } else if (sn_first.toLowerCase().contains("u")) {//读 device_element_M.json
                    isr = new InputStreamReader(getAssets().open("device_element_M.json"), StandardCharsets.UTF_8);
                }
                BufferedReader br = new BufferedReader(isr);
                String line;
                StringBuilder builder = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                isr.close();
                br.close();
                resultString = builder.toString();
                Log.i(TAG, builder.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An empty result, from an IOException or an empty file, leaves deviceElements
            // unchanged.
            if (!resultString.equals("")) {
                Log.d(TAG, "JsonDataToString:---- " + resultString);
                deviceElements = GsonUtil.jsonToList(resultString, DeviceElement.class);
            } else {
                Log.i(TAG, "resultString is null");
            }
        }

    }

    /**
     * Dismisses itself after 5000 ms, so the spinner cannot stay up if the device never answers; a
     * config event can close it sooner.
     */
    @Override
    public void showWaitDialog() {
        createDialog(true);

        ThreadUtils.getMainHandler().postDelayed(this::dismissWaitDialog,5000);
    }

    /**
     * Builds a bottom sheet with a wheel of the element's list entries. On confirm it sends the
     * chosen key as the standby or dimmer timer value.
     */
    private void timeSleepDialog(DeviceElement dealcamount, String type) {
        settingParamsBeanArrayList.clear();
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_time_minus_layout, null);
        TextView tv_destanks = view.findViewById(R.id.tv_destanks);

        dialog.setContentView(view);
        // The describe text is tried as a string resource name, with the title as fallback.
        int resId = SystemUtils.getResId(dealcamount.getDescribe(),R.string.class);
        if (resId != -1){
            tv_destanks.setText(getResources().getString(resId));
        } else {
            tv_destanks.setText(dealcamount.getTitle());
        }

// 获得dialog的window窗口
        Window window = dialog.getWindow();
// 设置window的位置, 底部
        window.setGravity(Gravity.BOTTOM);
// 设置窗口进入和退出动画效果
        window.setWindowAnimations(R.style.main_menu_animStyle);
// 设置宽度铺满全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final  WheelView wheelView = dialog.findViewById(R.id.wheel_view);

        wheelView.setCyclic(false);
        wheelView.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/SourceHanSansCN-Medium.otf"));
        wheelView.setTextColorCenter(getResources().getColor(R.color.text_default));
        List<String> datastring = new ArrayList<>();

        // Wheel order follows the map's entry order, and each key must be an integer string, since
        // parseInt throws on anything else.
        Set<Map.Entry<String, String>> entrySet = dealcamount.getList().entrySet();
        for (Map.Entry<String, String> entry : entrySet) {

            String param = String.valueOf(entry.getKey());
            String value = String.valueOf(entry.getValue());
            SettingParamsBean bean = new SettingParamsBean(value,param,0, "1");

            settingParamsBeanArrayList.add(bean);

            // Keys above 50 are divided by 60 with integer division, so key 300 with a resolvable
            // value shows "5 " plus that string, and key 90 shows 1. If the value is not a
            // resource name, the raw key and value are shown instead.
            if (Integer.parseInt(param)>50){
                int resourcesName= SystemUtils.getResId(value,R.string.class);
                if (resourcesName != -1){
                    value = Integer.parseInt(param) /60 +" " + getResources().getString(resourcesName);
                }else {
                    value = param + " " + value;
                }
            }else if (Integer.parseInt(param)==0){
                // Key 0 shows only the resolved text, or the raw value when no resource matches.
                int resourcesName= SystemUtils.getResId(value,R.string.class);
                if (resourcesName != -1){
                    value = getResources().getString(resourcesName);
                }
            } else {
                // Keys 1 to 50, and negative keys, show the key followed by the resolved or raw
                // value.
                int resourcesName= SystemUtils.getResId(value,R.string.class);
                if (resourcesName != -1){
                    value = param + " " + getResources().getString(resourcesName);
                }else {
                    value = param + " " + value;
                }
            }

            datastring.add("" + value);
        }

        wheelView.setAdapter(new ArrayWheelAdapter<>(datastring));

        dialog.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
// 确定按钮
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog();
// 获取到选中的值
                int currentItem = wheelView.getCurrentItem();
                String command = "";
                switch (type) {
                    case "STANDBY":
                        command = "set-hw-standby-timer";
                        break;
                    case "DIMMER":
                        command = "set-hw-dimmer-timer";
                        break;
                    default:
                        break;
                }

                // The selected index reads the matching bean, whose key is sent as the integer
                // timer value; the label shown on the wheel is never sent.
                SenderSetTimeint senderSetTimeint = new SenderSetTimeint(command, Integer.valueOf(settingParamsBeanArrayList.get(currentItem).getParamsKey()));
                MadsSingleSocket.getInstance().sendMessage(senderSetTimeint.toString());
                // Waits 300 ms after the timer command before checking whether the dimmer must
                // also be switched off.
                ThreadUtils.getMainHandler().postDelayed(() -> {
                    // Choosing key 0 while device info reports the dimmer as on sends a separate
                    // command to turn it off.
                    if (StringUtils.equals("0",settingParamsBeanArrayList.get(currentItem).getParamsKey())) {
                        // Before any device info has come in there is no dimmer state to switch off.
                        String rcdimmer = MainApplication.dacinfo == null ? null : MainApplication.dacinfo.getRcdimmer();
                        if (!StringUtils.isEmpty(rcdimmer) && rcdimmer.equals("on")) {
                            setDimmerOff();
                        }
                    }
                },300);

                // The dialog closes at once; the wait dialog stays until the config event or its
                // timeout.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Sends set-key-dimmer with the value off over the shared socket.
     */
    private void setDimmerOff() {
        SenderSetValue senderSetValue = new SenderSetValue("set-key-dimmer", "off");
        MadsSingleSocket.getInstance().sendMessage(senderSetValue.toString());
    }

    @Override
    protected void onDestroy() {
        // Setting bind to null after unbind keeps a second call from reaching the binding, whose
        // unbind throws once cleared.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
