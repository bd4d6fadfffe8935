/*
 * Keeps two on/off switches in SharedPreferences under CUSTOM_ONE and CUSTOM_TWO. Tapping an icon
 * flips the saved value, sends "on" or "off" with its key command over MadsSingleSocket, and
 * redraws. Tapping a row opens SettingParamsJSONActivity with type "customOne" or "customTwo" to
 * pick that key's function. initData runs in every onResume and on each
 * KEY_ID_UPDATE_DEVICES_CONFIG event, so labels refresh after coming back from the picker or when
 * the device config changes. ButterKnife binding made in onCreate is released in onDestroy.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DeviceElement;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two custom keys of the remote: each can be switched on or off, and its row opens the list
 * of functions to put on it.
 */
public class RemoteControlCustomActivity extends BaseCommonActivity {

    /**
     * Preference keys for the two switches; a key never saved reads as false, i.e. off.
     */
    private static final String CUSTOM_ONE = "SETTING_PARAMS_CONTROL_CUSTOM_ONE";
    private static final String CUSTOM_TWO = "SETTING_PARAMS_CONTROL_CUSTOM_TWO";

    ImageView ivOne;
    TextView tvOne;
    RelativeLayout rlOne;
    ImageView ivTwo;
    RelativeLayout rlTwo;
    TextView tvDescribe;
    TextView tvTwo;
    private Unbinder bind;
    private DeviceElement deviceElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_remote_control_custom);
        // Bound before initView, which sets listeners and text on these views.
        bind = ButterKnife.bind(this);
        deviceElement = (DeviceElement) getIntent().getSerializableExtra("deviceElementAllIS");
        // initData is not called here because onResume always follows onCreate and does it.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example from the function picker, so the labels
        // reflect the latest dacinfo.
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_DEVICES_CONFIG")) {
            // A config update from the device reloads the icons and labels.
            initData();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setVisibility(View.GONE);
        // Title and description use a string resource of the same name when one exists.
        tvTitle.setText(textOf(deviceElement.getTitle()));
        tvDescribe.setText(textOf(deviceElement.getDescribe()));
        ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchKey(CUSTOM_ONE, SocketConfig.Command.SET_HW_SHORTCUT_KEY1_EN);
            }
        });
        ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchKey(CUSTOM_TWO, SocketConfig.Command.SET_HW_SHORTCUT_KEY2_EN);
            }
        });
        rlOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type extra tells the picker which custom key it edits.
                startActivity(new Intent(RemoteControlCustomActivity.this, SettingParamsJSONActivity.class)
                        .putExtra("deviceElementAllIS", deviceElement).putExtra("type", "customOne"));
            }
        });
        rlTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RemoteControlCustomActivity.this, SettingParamsJSONActivity.class)
                        .putExtra("deviceElementAllIS", deviceElement).putExtra("type", "customTwo"));
            }
        });
    }

    /**
     * The on/off marks come from the saved switches (which SettingParamsAdapter reads as well), the
     * function names from the current values in dacinfo.
     */
    private void initData() {
        // The icons show the locally saved switch state, not a value read back from the device.
        ivOne.setImageResource((boolean) SPUtils.get(this, CUSTOM_ONE, false) ? R.drawable.ic_theme_select_true : R.drawable.ic_theme_select_false1);
        ivTwo.setImageResource((boolean) SPUtils.get(this, CUSTOM_TWO, false) ? R.drawable.ic_theme_select_true : R.drawable.ic_theme_select_false1);
        if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
            // dacinfo is turned into JSON and parsed again so its fields can be read by name; when
            // dacinfo is empty the labels stay as they were.
            JSONObject map = JSONObject.parseObject(JSON.toJSONString(MainApplication.dacinfo));
            // The label is the list entry for the function code the device reports for each key.
            String one = deviceElement.getList().get(map.getString("shortcut_key1"));
            String two = deviceElement.getList().get(map.getString("shortcut_key2"));
            // When the code has no entry in the list, the lookup is null and the text keeps its
            // previous value.
            if (one != null) {
                tvOne.setText(textOf(one));
            }
            if (two != null) {
                tvTwo.setText(textOf(two));
            }
        }
    }

    private void switchKey(String key, String command) {
        // Flips the saved value: false or unset becomes true and sends "on", true becomes false
        // and sends "off".
        boolean on = !(boolean) SPUtils.get(this, key, false);
        // The new value is saved before sending, so the icon follows the local value whatever the
        // device answers.
        SPUtils.put(this, key, on);
        MadsSingleSocket.getInstance().sendMessage(new SenderSetValue(command, on ? "on" : "off").toString());
        // Redraws both icons and labels, not only the one tapped.
        initData();
    }

    private String textOf(String name) {
        // -1 means no string resource has this name, and the name itself is shown.
        int resId = SystemUtils.getResId(name, R.string.class);
        return resId != -1 ? getResources().getString(resId) : name;
    }

    @Override
    protected void onDestroy() {
        // The null check plus reset makes the unbind happen at most once.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
