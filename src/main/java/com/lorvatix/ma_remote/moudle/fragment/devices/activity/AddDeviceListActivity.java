/*
 * Lists the devices passed in through the intent, lets the user tick entries and forwards the
 * ticked ones to AddMoreDeviceActivity. Ticking an entry starts a background fetch of that
 * device's info, which is posted back to the handler. If the MCU version check fails, a dialog
 * offers an upgrade. Accepting it queries the update server with the device's details and, when
 * the server reports a different MCU version, opens GetVersionActivity. The hardware back key is
 * swallowed, so the screen is left through the back icon, the add button or the search button.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.adapter.AddListAdapter;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.SysEntity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.UpdateInfoEntity;
import com.lorvatix.ma_remote.net.ServerService;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddDeviceListActivity extends BaseActivity {
    private List<ServerInfo> list;
    private RecyclerView rvData;
    private AddListAdapter listAdapter;
    private Button btnAdd;
    /**
     * Selection counter raised and lowered by item clicks; the add button only acts while it is
     * above zero.
     */
    private int num;
    private int deviceType;
    private ImageView ivBack;
    private final List<ServerInfo> selectList = new ArrayList<>();
    private TextView tvTitle;
    /**
     * Value of the "wifi" extra, -1 when absent; 0 and 2 pick the title, and it is also passed to
     * the adapter and to the search screen.
     */
    private int isWifi;
    private Button btnSearch;
    private final boolean isSelected = false;
    /**
     * Device info from the most recent handler message; getVersionUpdate reads this field, so it
     * must hold the device being upgraded before that call.
     */
    private ServerInfo serverInfo;
    public List<ServerInfo> serverInfos = new ArrayList<>();
    /**
     * A Handler built with no Looper argument is tied to the looper of the constructing thread,
     * here the activity's thread, so the dialog below is created on the UI thread even though the
     * info is fetched elsewhere.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Same what value that getServerInfo sets, so only those results reach this
                // branch.
                case 10001:
                    String ip = msg.getData().getString("ip");
                    serverInfo = (ServerInfo) msg.obj;
                    // Later fetches can overwrite serverInfo before the user taps the dialog; the
                    // click restores this captured copy so the upgrade query uses the device the
                    // dialog was shown for.
                    final ServerInfo info = serverInfo;
                    if (serverInfo != null) {
                        serverInfos.add(serverInfo);
                        // The dialog appears only when testMcu returns false for this device's MCU
                        // version with argument 8; otherwise the info is just stored.
                        if (!SystemUtils.testMcu(serverInfo.getMcu_version(), 8)) {
                            IosAlertDialog2 builder = new IosAlertDialog2(AddDeviceListActivity.this).builder();
                            builder.setMsg(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_detail));
                            builder.setTitle(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_title));
                            builder.setPositiveButton(getResources().getString(R.string.myDevices_addDevice_alert_VersionLow_goUpgrade), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    serverInfo = info;
                                    getVersionUpdate(ip);
                                }
                            });
                            builder.show();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // The adapter is given this same list object, so the selection flags read by the click
        // handlers are on these entries.
        list = (List<ServerInfo>) getIntent().getSerializableExtra("deviceList");
        deviceType = getIntent().getIntExtra("deviceType", -1);
        isWifi = getIntent().getIntExtra("wifi", -1);

        // Night-mode flag from preferences, false when never stored; it picks between a reset
        // status bar and dark status text.
        boolean isNight = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();   //修改下拉菜单状态栏颜色
        }

        btnAdd = findViewById(R.id.btn_add);
        btnSearch = findViewById(R.id.btn_sreach);
        rvData = findViewById(R.id.rv_data);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        // Only 0 and 2 change the title; any other value keeps the title from the layout.
        if (isWifi == 0) {
            tvTitle.setText(getResources().getString(R.string.addDevices_selectType_ConfigureLan_title));
        } else {
            if (isWifi == 2) {
                tvTitle.setText(getResources().getString(R.string.wifi_connect));
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(layoutManager);
        listAdapter = new AddListAdapter(R.layout.item_device_info, list, isWifi);
        rvData.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        btnAdd.setBackgroundResource(R.drawable.button_style2);
        btnAdd.setTextColor(getResources().getColor(R.color.white));

        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item's IP goes to the adapter first, and the branch below then reads
                // that item's isSelected value: 1 lowers the counter, anything else raises it.
                listAdapter.setClickPosition(list.get(position).getIp());
                if (list.get(position).isSelected() == 1) {
                    (num)--;
                    // When the count drops to zero or below, the button goes back to
                    // button_style2, now with text_default rather than the white text set at
                    // start.
                    if (num <= 0) {
                        btnAdd.setBackgroundResource(R.drawable.button_style2);
                        btnAdd.setTextColor(getResources().getColor(R.color.text_default));
                    } else {
                        btnAdd.setBackgroundResource(R.drawable.button_style);
                        btnAdd.setTextColor(getResources().getColor(R.color.text_white));
                    }
                } else {
                    num++;
                    btnAdd.setBackgroundResource(R.drawable.button_style);
                    btnAdd.setTextColor(getResources().getColor(R.color.text_white));
                    // A fetch starts only on this branch, so each tap that raises the counter
                    // queries that device again.
                    getServerInfo(list.get(position).getIp());
                }
                listAdapter.notifyItemChanged(position);
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter only gates the action; what is sent comes from the flags. With three
                // items of which two have isSelected 1, two entries are added.
                if (num > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected() == 1) {
                            selectList.add(list.get(i));
                        }
                    }

                    // The "splash" extra is passed on unchanged, -1 if absent, and this screen
                    // finishes so it is not on the back stack.
                    startActivity(new Intent(AddDeviceListActivity.this, AddMoreDeviceActivity.class).putExtra("selectList", (Serializable) selectList).putExtra("splash", getIntent().getIntExtra("splash", -1)));
                    finish();
                }
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the search screen with connect 2 and the current wifi and deviceType
                // values, then finishes this screen.
                startActivity(new Intent(AddDeviceListActivity.this, SearchDeviceActivity.class).putExtra("connect", 2).putExtra("wifi", isWifi).putExtra("deviceType", getIntent().getIntExtra("deviceType", -1)).putExtra("splash", getIntent().getIntExtra("splash", -1)));
                finish();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ServerService.getServerInfo is called on a new thread and the result is handed to the
     * handler together with the IP, so the dialog's upgrade action knows which address to use.
     */
    private void getServerInfo(final String ip) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ServerInfo info = ServerService.getServerInfo(ip);
                Message message = new Message();
                message.what = 10001;
                message.obj = info;
                Bundle bundle = new Bundle();
                bundle.putString("ip", ip);
                message.setData(bundle);
                // The message is sent even if the info is null; the handler then skips it.
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public int getLayoutID() {

        return R.layout.activity_add_device_list;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;// swallow the back key
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the device's MCU version and a JSON description built from serverInfo's fields, with
     * two empty strings at the end, as body parameters on a GET request.
     */
    private void getVersionUpdate(final String ip) {
        String ver = serverInfo.getMcu_version();
        String versoinCode = serverInfo.getModel();
        String sys = JSON.toJSONString(new SysEntity(serverInfo.getModel(), serverInfo.getSn(), serverInfo.getEth_mac(), serverInfo.getWlan_mac(), serverInfo.getHw_version(), serverInfo.getFw_version(), serverInfo.getMcu_version(), "", ""));
        RequestParams params = new RequestParams("https://update.example/image/new.php");
        params.addBodyParameter("ver", ver);
        params.addBodyParameter("sys", sys);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response string is parsed with Gson into UpdateInfoEntity.
                UpdateInfoEntity updateInfoEntity = GsonUtil.GsonToBean(result, UpdateInfoEntity.class);
                Log.e("version", "localVersoin：" + ver + "------" + updateInfoEntity.getMcu_version());
                String downloadurl = updateInfoEntity.getDownloadurl();
                // A plain string comparison against the MCU version the server reports; when they
                // match nothing happens and the user stays on this screen.
                if (!ver.equals(updateInfoEntity.getMcu_version())) {
                    // GetVersionActivity receives the server's version fields, download URL, size
                    // and time plus the device IP, and this screen finishes.
                    startActivity(new Intent(AddDeviceListActivity.this, GetVersionActivity.class).putExtra("ver", updateInfoEntity.getMcu_version()).putExtra("downloadUrl", downloadurl).putExtra("size", updateInfoEntity.getSize()).putExtra("mcu_version", updateInfoEntity.getVer()).putExtra("ip", ip).putExtra("time", updateInfoEntity.getTime()));
                    finish();

                }
            }

            @Override
            public void onError(Throwable error, boolean finished) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
