/*
 * Builds one row per entry of the device element's list map: the value is the label and the key
 * the parameter key. A row's key is marked "0" if it appears in dacinfo's shortcut_screen, "1" if
 * not. Each tap flips one row, then sends all keys marked "0" over MadsSingleSocket, so the device
 * always gets the full set rather than a change. The rows live in settingParamsBeans, which the
 * adapter displays. A KEY_ID_MADS_UPDATE event only updates the progress bar.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DeviceElement;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.SettingParamsBean;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.adapter.HostNameAdapter;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Which screens the device's shortcut menu shows: a check list; every change sends the checked
 * keys, comma-separated, with set-hw-shortcut-screen.
 */
public class HostnameMenuActivity extends BaseCommonActivity {

    private RecyclerView rvData;
    private DeviceElement deviceElement;
    private HostNameAdapter hostNameAdapter;
    /**
     * Final and shared with the adapter; initData clears and refills this same list so the adapter
     * keeps its reference.
     */
    private final ArrayList<SettingParamsBean> settingParamsBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_hostname_menu);
        // The element passed in supplies both the title here and the rows in initData.
        deviceElement = (DeviceElement) getIntent().getSerializableExtra("deviceElementAllIS");
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setVisibility(View.GONE);
        // getResId gives -1 when no string resource has the title's name; the raw title is shown
        // then.
        int resId = SystemUtils.getResId(deviceElement.getTitle(), R.string.class);
        tvTitle.setText(resId != -1 ? getResources().getString(resId) : deviceElement.getTitle());
        rvData = findViewById(R.id.rv_data);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        hostNameAdapter = new HostNameAdapter(this, R.layout.item_hostname_menu, settingParamsBeans);
        rvData.setAdapter(hostNameAdapter);
        hostNameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SettingParamsBean bean = settingParamsBeans.get(position);
                // "0" means the key is in the shortcut list and "1" that it is not; the tap flips
                // it and redraws only that row.
                bean.setIsCheck(bean.getIsCheck().equals("0") ? "1" : "0");
                hostNameAdapter.notifyItemChanged(position);
                List<String> checked = new ArrayList<>();
                // Collects every row marked "0", in row order. For example, rows A "0", B "1" and
                // C "0" send "A,C"; with none marked an empty string is sent.
                for (SettingParamsBean item : settingParamsBeans) {
                    if (item.getIsCheck().equals("0")) {
                        checked.add(item.getParamsKey());
                    }
                }
                // The order of the keys follows the rows, which follow the iteration order of the
                // element's map.
                MadsSingleSocket.getInstance().sendMessage(new SenderSetValue(SocketConfig.Command.SET_HW_SHORTCUT_SCREEN, TextUtils.join(",", checked)).toString());
            }
        });
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Other recodes are ignored; this screen does not reload its rows on a config update.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    /**
     * The checked keys come from dacinfo's shortcut_screen, comma-separated.
     */
    private void initData() {
        List<String> current = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
            // dacinfo is turned into JSON and parsed again so the field can be read by name; if it
            // is empty or the field is missing or blank, no row starts marked.
            String value = JSONObject.parseObject(JSON.toJSONString(MainApplication.dacinfo)).getString("shortcut_screen");
            if (!TextUtils.isEmpty(value)) {
                // The split is exact, so "a, b" yields " b", which does not match a key "b".
                current = Arrays.asList(value.split(","));
            }
        }
        settingParamsBeans.clear();
        for (Map.Entry<String, String> entry : deviceElement.getList().entrySet()) {
            // Each row gets the label, the key, 0, and "0" if the key was in the current list or
            // "1" if not.
            settingParamsBeans.add(new SettingParamsBean(entry.getValue(), entry.getKey(), 0, current.contains(entry.getKey()) ? "0" : "1"));
        }
        // The whole list was replaced, so every row is redrawn.
        hostNameAdapter.notifyDataSetChanged();
    }
}
