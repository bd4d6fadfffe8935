/*
 * Lets the user view and change one device setting, described by the DeviceElement and type passed
 * in the Intent. onCreate either handles the "2" request right away and finishes, or builds the
 * screen. For the "wifi" element, the rows come from the presenter's Wi-Fi list callback; for any
 * other element, initData fills them from the element's list and the current values in
 * MainApplication.dacinfo. settingParamsBeans and keys are always rebuilt together, so a row
 * position indexes both lists. A tap opens the password screen, opens a 0–100 volume wheel, or
 * sends the choice over MadsSingleSocket and moves the check mark once the device replies.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.contrarywind.view.WheelView;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DeviceElement;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.SettingParamsBean;
import com.lorvatix.ma_remote.bean.WifiBean;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.presenter.DevicesConfigPresent;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.common.view.IDevicesConfigView;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.DevicesActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.adapter.SettingParamsAdapter;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.socket.sender.SenderSetValueint;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The options of one device setting (a row of the device_element JSON). A plain setting is one
 * choice from its list, sent as set-hw-&lt;prop&gt;; a multilevel one holds volume values, one
 * row per entry, each set with a wheel. type "customOne"/"customTwo" picks the function of a
 * remote custom key instead. The "wifi" element lists the networks the device sees, each row
 * leading to VerifyPasswordActivity; opened with data "2" after the device moved to another
 * network, it only takes the new IP for the default device.
 */
public class SettingParamsJSONActivity extends BaseCommonActivity implements IDevicesConfigView {

    /**
     * Compared with type: these pick shortcut_key1 or shortcut_key2 in currentKey, and the
     * shortcut commands in command(), ahead of the element's own prop.
     */
    private static final String CUSTOM_ONE = "customOne";
    private static final String CUSTOM_TWO = "customTwo";
    /**
     * The element whose rows are the Wi-Fi networks the device sees; a row asks for its password.
     */
    private static final String WIFI = "wifi";

    /**
     * Holds one row per bean plus a footer with the element's description; initView sets it up.
     */
    SwipeRecyclerView swipeRecycler;
    private Unbinder bind;
    /**
     * Read from the "deviceElementAllIS" extra; its prop, list and multilevel decide every branch
     * below. It stays null on the "2" path.
     */
    private DeviceElement deviceElement;
    /**
     * Taken from the "type" extra and also handed to the adapter; null for an ordinary setting.
     */
    private String type;
    private SettingParamsAdapter settingParamsAdapter;
    /**
     * One bean per row, in the same order as keys; the adapter shows this list directly.
     */
    private final ArrayList<SettingParamsBean> settingParamsBeans = new ArrayList<>();
    /**
     * The setting key behind each row, in row order.
     */
    private final ArrayList<String> keys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "2" path returns before initContentView and ButterKnife.bind, so no view or field is
        // set up; if no default server is stored it just finishes.
        if ("2".equals(getIntent().getStringExtra("data"))) {
            ServerInfo serverInfo = SPUtils.getDefaultServer(this);
            if (serverInfo != null) {
                serverInfo.setIp(getIntent().getStringExtra("ip"));
                DevicesActivity.setDefaultServer(this, serverInfo);
            }
            finish();
            return;
        }
        initContentView(R.layout.activity_setting_params_json);
        bind = ButterKnife.bind(this);
        // Must be present: getProp is called on it within a few lines.
        deviceElement = (DeviceElement) getIntent().getSerializableExtra("deviceElementAllIS");
        type = getIntent().getStringExtra("type");
        initView();
        // Wi-Fi rows arrive later through onRequestWpaSupplicant; the list stays empty until then.
        if (WIFI.equals(deviceElement.getProp())) {
            new DevicesConfigPresent(this).getWifiListInfo(true);
        } else {
            initData();
        }
    }

    /**
     * Runs on the main thread. A config update rebuilds the rows from fresh dacinfo, except for
     * Wi-Fi, whose rows do not come from dacinfo and would be overwritten.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            // Uses the base class's handling of a MADS update; the rows are left as they are.
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_DEVICES_CONFIG") && !WIFI.equals(deviceElement.getProp())) {
            initData();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setVisibility(View.GONE);
        tvTitle.setText(textOf(deviceElement.getTitle()));
        swipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        View footer = getLayoutInflater().inflate(R.layout.foot_setting_params_json, swipeRecycler, false);
        TextView tvDescribe = footer.findViewById(R.id.tv_describe);
        tvDescribe.setText(textOf(deviceElement.getDescribe()));
        // The footer sits below the rows and shows the element's description, or the raw text when
        // no string resource matches it.
        swipeRecycler.addFooterView(footer);
        settingParamsAdapter = new SettingParamsAdapter(this, R.layout.item_setting_params, settingParamsBeans, type);
        swipeRecycler.setAdapter(settingParamsAdapter);
        settingParamsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (WIFI.equals(deviceElement.getProp())) {
                    // Sends the SSID of the tapped row, with the default device hostname as "ip".
                    startActivity(new Intent(SettingParamsJSONActivity.this, VerifyPasswordActivity.class)
                            .putExtra("ip", Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME).putExtra("ssid", keys.get(position)));
                } else if (settingParamsBeans.get(position).getMultilevel() > 0) {
                    volumeDialog(position);
                } else {
                    select(position);
                }
            }
        });
    }

    /**
     * Rebuilds the rows from the element's list and the current values in dacinfo (keys with "-"
     * become "_", as in ConfigParamsAdapter).
     */
    private void initData() {
        // Starts as an empty map so every lookup gives null when dacinfo is empty; the JSON round
        // trip turns dacinfo into a map keyed by its JSON field names.
        Map<String, Object> map = new JSONObject();
        if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
            map = JSONObject.parseObject(JSON.toJSONString(MainApplication.dacinfo));
        }
        // The element's multilevel must be a decimal integer string; Integer.parseInt throws on
        // null or on any other text.
        int multilevel = Integer.parseInt(deviceElement.getMultilevel());
        // A missing value becomes the string "null", which matches no list key, so no row is
        // checked.
        String current = String.valueOf(map.get(currentKey()));
        settingParamsBeans.clear();
        keys.clear();
        // Rows follow the iteration order of the element's list map.
        for (Map.Entry<String, String> entry : deviceElement.getList().entrySet()) {
            keys.add(entry.getKey());
            if (multilevel > 0) {
                // A volume row reads its current value under the key with "-" replaced by "_" (for
                // example "a-b" becomes "a_b"). An absent value shows as empty, and the entry's
                // value becomes the row label.
                Object value = map.get(entry.getKey().replace("-", "_"));
                settingParamsBeans.add(new SettingParamsBean(value == null ? "" : String.valueOf(value), entry.getValue(), multilevel, ""));
            } else {
                // isCheck "0" marks the row whose key equals the current value; every other row
                // gets "1".
                settingParamsBeans.add(new SettingParamsBean(entry.getValue(), entry.getKey(), 0, StringUtils.equals(current, entry.getKey()) ? "0" : "1"));
            }
        }
        settingParamsAdapter.notifyDataSetChanged();
    }

    /**
     * The dacinfo key that holds the current choice. For example, prop "pcm-filter" with no custom
     * type gives "pcm_filter".
     */
    private String currentKey() {
        if (CUSTOM_ONE.equals(type)) {
            return "shortcut_key1";
        } else if (CUSTOM_TWO.equals(type)) {
            return "shortcut_key2";
        }
        return deviceElement.getProp().replace("-", "_");
    }

    /**
     * The command a choice is sent with. A custom type wins over the prop; "pcm-filter" gives
     * "set-key-pcm-filter", and any other prop "x" gives "set-hw-x".
     */
    private String command() {
        if (CUSTOM_ONE.equals(type)) {
            return SocketConfig.Command.SET_HW_SHORTCUT_KEY1;
        } else if (CUSTOM_TWO.equals(type)) {
            return SocketConfig.Command.SET_HW_SHORTCUT_KEY2;
        } else if (deviceElement.getProp().equals("pcm-filter") || deviceElement.getProp().equals("dsd-filter")) {
            return "set-key-" + deviceElement.getProp();
        }
        return "set-hw-" + deviceElement.getProp();
    }

    /**
     * The check mark moves only after the device answers. The success callback is posted to the UI
     * thread; on failure only the wait dialog closes and the old mark stays.
     */
    private void select(int position) {
        showWaitDialog();
        // The value sent is the list key of the tapped row, not its label.
        MadsSingleSocket.getInstance().sendCallbackMsg(new SenderSetValue(command(), keys.get(position)), s -> runOnUiThread(() -> {
            for (int i = 0; i < settingParamsBeans.size(); i++) {
                settingParamsBeans.get(i).setIsCheck(i == position ? "0" : "1");
            }
            settingParamsAdapter.notifyDataSetChanged();
            dismissWaitDialog();
        }), code -> dismissWaitDialog());
    }

    /**
     * A wheel from 0 to 100 for one volume row; the choice is sent as set-hw-&lt;key&gt;.
     */
    private void volumeDialog(int position) {
        // Shows a bottom sheet with a wheel; the dialog title is the row label, through textOf.
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_time_minus_layout, null);
        TextView tvDestanks = view.findViewById(R.id.tv_destanks);
        tvDestanks.setText(textOf(settingParamsBeans.get(position).getParamsKey()));
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final WheelView wheelView = dialog.findViewById(R.id.wheel_view);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(getResources().getColor(R.color.text_default));
        List<String> values = new ArrayList<>();
        // The wheel holds "0" to "100", so an item's index equals its value.
        for (int i = 0; i <= 100; i++) {
            values.add(String.valueOf(i));
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(values));
        // A current value of "35" selects index 35; an empty or out-of-range value leaves the
        // wheel at its default item.
        int index = values.indexOf(settingParamsBeans.get(position).getParamsName());
        if (index != -1) {
            wheelView.setCurrentItem(index);
        }
        dialog.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the index equals the value, the index is sent as is.
                int value = wheelView.getCurrentItem();
                // Volume rows use "set-hw-" plus the row's own key, not command(). The row is
                // updated at once, without waiting for a reply.
                MadsSingleSocket.getInstance().sendMessage(new SenderSetValueint("set-hw-" + keys.get(position), value).toString());
                settingParamsBeans.get(position).setParamsName(String.valueOf(value));
                settingParamsAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The networks of getWifilist, one row each.
     */
    @Override
    public void onRequestWpaSupplicant(WifiConfigResponse wifiConfigResponse) {
        // Clearing both lists first keeps rows and keys aligned; a null network list leaves an
        // empty screen.
        settingParamsBeans.clear();
        keys.clear();
        if (wifiConfigResponse.getWifi() != null) {
            for (WifiBean wifi : (List<WifiBean>) wifiConfigResponse.getWifi()) {
                keys.add(wifi.getSsid());
                // The SSID serves as both label and key, and isCheck "1" leaves every network
                // unmarked.
                settingParamsBeans.add(new SettingParamsBean(wifi.getSsid(), wifi.getSsid(), 0, "1"));
            }
        }
        settingParamsAdapter.notifyDataSetChanged();
    }

    /**
     * The view interface requires these callbacks; none of them does anything here, so a failed
     * Wi-Fi query leaves the list empty.
     */
    @Override
    public void onRequestServerInfo(ServerInfo serverInfo) {
    }

    @Override
    public void onRequestSuccess() {
    }

    @Override
    public void onRequestFailed(String type, String msg) {
    }

    @Override
    public void onRequestIpInfo(WifiConfigBean bean, String ip) {
    }

    @Override
    public void onRequestFailedIpInfo(String type, String msg) {
    }

    @Override
    public void onRequestFailedWpaSupplicant(String type, String msg) {
    }

    /**
     * The string resource of that name, or the name itself when there is none.
     */
    private String textOf(String name) {
        int resId = SystemUtils.getResId(name, R.string.class);
        return resId != -1 ? getResources().getString(resId) : name;
    }

    @Override
    protected void onDestroy() {
        // bind is still null when onCreate took the "2" path, so the check avoids calling unbind
        // on null.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
