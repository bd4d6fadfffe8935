package com.lorvatix.ma_remote.moudle.fragment.devices.config;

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
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DeviceElement;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A device setting with up to eight fixed option rows (the element given as
 * "deviceElementAllIS"); the current option is marked, and a tap sends set-hw-&lt;prop&gt;.
 */
public class SettingParamsActivity extends BaseCommonActivity {

    TextView tvGenreName;
    TextView textview1, textview2, textview3, textview4, textview5, textview6, textview7, textview8;
    TextView right1, right2, right3, right4, right5, right6, right7, right8;
    RelativeLayout setting1, setting2, setting3, setting4, setting5, setting6, setting7, setting8;
    TextView instructions, instructions1;
    ImageView ivIisTypeA, ivIisTypeB, ivIisTypeC, ivIisTypeD;
    private Unbinder bind;
    private DeviceElement deviceElement;
    private final ArrayList<String> keys = new ArrayList<>();
    private TextView[] rights;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_setting_params);
        bind = ButterKnife.bind(this);
        deviceElement = (DeviceElement) getIntent().getSerializableExtra("deviceElementAllIS");
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setVisibility(View.GONE);
        tvTitle.setText(textOf(deviceElement.getTitle()));
        tvGenreName.setText(textOf(deviceElement.getTitle()));
        instructions.setText(textOf(deviceElement.getDescribe()));
        rights = new TextView[]{right1, right2, right3, right4, right5, right6, right7, right8};
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_DEVICES_CONFIG")) {
            initData();
        }
    }

    private void initData() {
        RelativeLayout[] settings = {setting1, setting2, setting3, setting4, setting5, setting6, setting7, setting8};
        TextView[] texts = {textview1, textview2, textview3, textview4, textview5, textview6, textview7, textview8};
        String current = "";
        if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
            current = JSONObject.parseObject(JSON.toJSONString(MainApplication.dacinfo)).getString(deviceElement.getProp().replace("-", "_"));
        }
        keys.clear();
        for (Map.Entry<String, String> entry : deviceElement.getList().entrySet()) {
            if (keys.size() < settings.length) {
                keys.add(entry.getKey());
                texts[keys.size() - 1].setText(textOf(entry.getValue()));
            }
        }
        for (int i = 0; i < settings.length; i++) {
            settings[i].setVisibility(i < keys.size() ? View.VISIBLE : View.GONE);
            rights[i].setVisibility(i < keys.size() && StringUtils.equals(current, keys.get(i)) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void configClick(View view) {
        int[] ids = {R.id.setting1, R.id.setting2, R.id.setting3, R.id.setting4, R.id.setting5, R.id.setting6, R.id.setting7, R.id.setting8};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId() && i < keys.size()) {
                int index = i;
                showWaitDialog();
                MadsSingleSocket.getInstance().sendCallbackMsg(new SenderSetValue("set-hw-" + deviceElement.getProp(), keys.get(index)), s -> runOnUiThread(() -> {
                    for (int j = 0; j < rights.length; j++) {
                        rights[j].setVisibility(j == index ? View.VISIBLE : View.INVISIBLE);
                    }
                    dismissWaitDialog();
                }), code -> dismissWaitDialog());
            }
        }
    }

    private String textOf(String name) {
        int resId = SystemUtils.getResId(name, R.string.class);
        return resId != -1 ? getResources().getString(resId) : name;
    }

    @Override
    protected void onDestroy() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }
}
