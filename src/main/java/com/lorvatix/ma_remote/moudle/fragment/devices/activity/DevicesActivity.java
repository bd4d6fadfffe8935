/*
 * Shows the devices saved as JSON under "SERVERINFO_lIST" and manages which one is the default,
 * marked by Constant.KEY_IS_DEFAULT_DEVICES_SN. initData reloads the list into serverInfos, the
 * same list the adapter shows, and starts an asynchronous online check for each device, which
 * reports back on the UI thread through setOnline. Tapping, deleting and adding a device, the
 * result from ConfigActivity and the "10002" event all change the saved list or the default.
 * Changing the default goes through setDefaultServer, which closes the MADS and MPD connections,
 * saves the new device, resets cached device state and then reconnects.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easysocket.entity.SocketAddress;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.ConfigActivity;
import com.lorvatix.ma_remote.mpd.SocketStatsTask;
import com.lorvatix.ma_remote.net.ServerService;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSearchSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The saved devices ("SERVERINFO_lIST"), each checked for being online. Tapping another device
 * makes it the default, tapping the default opens its settings, swiping offers delete, and the
 * footer adds a device.
 */
public class DevicesActivity extends BaseCommonActivity {

    SwipeRecyclerView swipeRecycler;
    private Unbinder bind;
    private DevicesAdapter devicesAdapter;
    /**
     * The adapter holds this same list, so it is changed in place (clear, addAll, remove) and
     * never reassigned; otherwise the adapter would keep showing the old list.
     */
    private final List<ServerInfo> serverInfos = new ArrayList<>();
    /**
     * Built once and reused for every delete prompt.
     */
    private IosAlertDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds only after the content view is set, and initView must run before
        // initData because initData calls notifyDataSetChanged on the adapter that initView
        // creates.
        initContentView(R.layout.activity_devices);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Delivered on the main thread, so it can touch views and the adapter directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("10002")) {
            // A device was added and made the default; the MPD poll follows it too.
            setDefaultServer(this, SPUtils.getDefaultServer(this));
            // Reloads the saved list, which now holds the added device, and checks every device
            // online again.
            initData();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.myDevices_title);
        deleteDialog = new IosAlertDialog(this).builder();
        swipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        swipeRecycler.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // A single red delete item, 80 dp wide and as tall as the row, is shown on the
                // right of every row.
                SwipeMenuItem deleteItem = new SwipeMenuItem(DevicesActivity.this)
                        .setBackgroundColorResource(R.color.colors_special_warning)
                        .setText(getResources().getString(R.string.public_alert_delete))
                        .setTextColor(getResources().getColor(R.color.white))
                        .setWidth(ConvertUtils.dp2px(80))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        swipeRecycler.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu closes before the dialog opens; the position indexes serverInfos, and
                // the device is captured so the confirm button deletes that same instance.
                menuBridge.closeMenu();
                ServerInfo serverInfo = serverInfos.get(position);
                deleteDialog.setGone().setTitle(getResources().getString(R.string.myDevices_delete_title))
                        .setNegativeButton(getResources().getString(R.string.public_alert_cancel), null)
                        .setPositiveButton(getResources().getString(R.string.public_alert_delete), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDevice(serverInfo);
                            }
                        }).show();
            }
        });
        // Inflated with the recycler as parent but not attached, so the footer gets its layout
        // params.
        View footer = getLayoutInflater().inflate(R.layout.fragment_devices_footer, swipeRecycler, false);
        footer.findViewById(R.id.rl_add_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DevicesActivity.this, AddDeviceActivity.class));
            }
        });
        // The footer is added to the SwipeRecyclerView rather than to devicesAdapter, so the
        // adapter's data stays exactly serverInfos.
        swipeRecycler.addFooterView(footer);
        devicesAdapter = new DevicesAdapter(R.layout.item_devices, serverInfos);
        swipeRecycler.setAdapter(devicesAdapter);
        devicesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ServerInfo serverInfo = serverInfos.get(position);
                // Tapping the current default opens its settings with request code 1, answered in
                // onActivityResult; tapping any other device makes it the default.
                if (StringUtils.equals(serverInfo.getSn(), Constant.KEY_IS_DEFAULT_DEVICES_SN)) {
                    startActivityForResult(new Intent(DevicesActivity.this, ConfigActivity.class), 1);
                } else {
                    setDefaultServer(DevicesActivity.this, serverInfo);
                    // Redraws the rows so the default mark (iv_right) moves to the newly chosen
                    // device.
                    devicesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initData() {
        // Clearing first keeps repeated calls from duplicating entries; a missing or empty saved
        // string leaves the list empty.
        serverInfos.clear();
        String json = (String) SPUtils.get(this, "SERVERINFO_lIST", "");
        if (!TextUtils.isEmpty(json)) {
            serverInfos.addAll(GsonUtil.jsonToList(json, ServerInfo.class));
        }
        devicesAdapter.notifyDataSetChanged();
        for (ServerInfo serverInfo : serverInfos) {
            // Each check finishes on its own, so the rows start with whatever online state the
            // saved JSON holds and update as the answers arrive.
            checkOnline(serverInfo);
        }
    }

    /**
     * Element1 devices are online when getServerInfo at their address answers with their serial
     * number; the others when their MADS port accepts a connection.
     */
    private void checkOnline(ServerInfo serverInfo) {
        if (SystemUtils.isDevicesElement1(serverInfo.getSn())) {
            // getServerInfo is a network call, which Android does not allow on the main thread, so
            // it runs on a new thread and posts the result back with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ServerInfo found = ServerService.getServerInfo(serverInfo.getIp());
                    // Online only when something answers at that IP with the same serial number;
                    // if a different device answers there, this one shows as offline.
                    boolean online = found != null && StringUtils.equals(found.getSn(), serverInfo.getSn());
                    runOnUiThread(() -> setOnline(serverInfo, online));
                }
            }).start();
        } else {
            // The MADS path is a connect probe: success means online and failure means offline,
            // and in both cases the connection to that IP is destroyed right away.
            MadsSearchSocket.getInstance().initSocket(serverInfo.getIp(), new SocketCallback() {
                @Override
                public void onSocketConnSuccess(SocketAddress socketAddress) {
                    super.onSocketConnSuccess(socketAddress);
                    runOnUiThread(() -> setOnline(serverInfo, true));
                    MadsSearchSocket.getInstance().destroyConnection(socketAddress.getIp());
                }

                @Override
                public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
                    super.onSocketConnFail(socketAddress, isNeedReconnect);
                    runOnUiThread(() -> setOnline(serverInfo, false));
                    MadsSearchSocket.getInstance().destroyConnection(socketAddress.getIp());
                }
            });
        }
    }

    private void setOnline(ServerInfo serverInfo, boolean online) {
        // Changes the instance that was passed in; if initData has since refilled serverInfos,
        // that instance is no longer shown and the change is not displayed.
        serverInfo.setOnlineStatus(online);
        devicesAdapter.notifyDataSetChanged();
    }

    private void deleteDevice(ServerInfo serverInfo) {
        // The list is saved before the default is handled, because setDefaultServer reads
        // "SERVERINFO_lIST" back from storage and would otherwise write the deleted device back.
        serverInfos.remove(serverInfo);
        SPUtils.put(this, "SERVERINFO_lIST", JSON.toJSONString(serverInfos));
        if (StringUtils.equals(serverInfo.getSn(), Constant.KEY_IS_DEFAULT_DEVICES_SN)) {
            if (serverInfos.isEmpty()) {
                // No device is left: every connection is closed and the user starts over with
                // adding one.
                MadsHeartbeatSocket.getInstance().destroyConnection();
                MadsSingleSocket.getInstance().destroyConnection();
                SocketStatsTask.getInstance(this).deleteDevicesReleaseSocket();
                // Clearing the saved current server, the Constant fields and the cached DAC state
                // leaves no default device anywhere.
                SPUtils.put(this, "KEY_CURRENT_SERVER", "");
                Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = "";
                Constant.KEY_IS_DEFAULT_DEVICES_SN = "";
                MainApplication.dacinfo = null;
                MainApplication.ex2DacStatus = null;
                startActivity(new Intent(this, AddDeviceActivity.class).putExtra("splash", 1));
                // Finishes every activity in the task, so the add-device screen, started with
                // splash=1, is the only one left.
                finishAffinity();
                return;
            }
            // When other devices remain, the first one left in the list becomes the new default.
            setDefaultServer(this, serverInfos.get(0));
        }
        devicesAdapter.notifyDataSetChanged();
    }

    /**
     * ConfigActivity returns the default device's name after it may have been renamed; the list and
     * the saved default take it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code checked is 1 (not RESULT_OK), and the request code is not checked.
        if (resultCode == 1 && data != null) {
            // Read the saved list again: ConfigActivity saved an EX2's new service name to it.
            initData();
            // The device is matched by serial number from the "sn" extra and takes the "hostName"
            // extra as its new hostname.
            for (ServerInfo serverInfo : serverInfos) {
                if (StringUtils.equals(serverInfo.getSn(), data.getStringExtra("sn"))) {
                    serverInfo.setHostname(data.getStringExtra("hostName"));
                    if (StringUtils.equals(serverInfo.getSn(), Constant.KEY_IS_DEFAULT_DEVICES_SN)) {
                        // The tab bars show the default device's saved name.
                        SPUtils.put(this, "KEY_CURRENT_SERVER", JSON.toJSONString(serverInfo));
                    }
                }
            }
            // The whole list is saved with the new name; this also rewrites what initData just
            // read.
            SPUtils.put(this, "SERVERINFO_lIST", JSON.toJSONString(serverInfos));
            devicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes serverInfo the default device (also when only its IP changed): the heartbeat, the
     * single MADS connection and the MPD poll are moved to it, and the saved list takes its IP.
     */
    public static void setDefaultServer(Context context, ServerInfo serverInfo) {
        // The old connections are closed first, so no heartbeat or MPD poll stays on the previous
        // device while the switch is made.
        MadsHeartbeatSocket.getInstance().destroyConnection();
        MadsSingleSocket.getInstance().destroyConnection();
        SocketStatsTask.getInstance(context).deleteDevicesReleaseSocket();
        // "KEY_CURRENT_SERVER" holds the whole new default device as JSON.
        SPUtils.put(context, "KEY_CURRENT_SERVER", JSON.toJSONString(serverInfo));
        String json = (String) SPUtils.get(context, "SERVERINFO_lIST", "");
        if (!TextUtils.isEmpty(json)) {
            List<ServerInfo> list = GsonUtil.jsonToList(json, ServerInfo.class);
            for (ServerInfo item : list) {
                // Matches by serial number and copies the new IP, so a default device whose IP
                // changed is found at the new address next time. Devices with other serial numbers
                // are left as they were.
                if (StringUtils.equals(item.getSn(), serverInfo.getSn())) {
                    item.setIp(serverInfo.getIp());
                }
            }
            SPUtils.put(context, "SERVERINFO_lIST", JSON.toJSONString(list));
        }
        // KEY_IS_DEFAULT_DEVICES_HOSTNAME takes the IP, not a hostname; KEY_IS_DEFAULT_DEVICES_SN
        // is what the list uses to find the default device.
        Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = serverInfo.getIp();
        Constant.KEY_IS_DEFAULT_DEVICES_SN = serverInfo.getSn();
        // Cached device state is reset so nothing read from the previous device carries over; -1
        // is the reset value for the two EX2 statuses.
        MainApplication.dacinfo = null;
        MainApplication.ex2DacStatus = null;
        MainApplication.sEx2UdiskStatus = -1;
        MainApplication.sEx2NasStatus = -1;
        SPUtils.put(context, "KEY_IS_EX2_UPDATING", "");
        // Reconnecting comes last, after the saved server and the Constant fields already hold the
        // new device.
        MadsHeartbeatSocket.getInstance().initSocket();
        SocketStatsTask.getInstance(context).connectToServer();
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in onCreate; setting the field to null keeps
        // unbind from running twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    /**
     * One saved device: picture, name, IP, online state and the default mark.
     */
    private static class DevicesAdapter extends BaseQuickAdapter<ServerInfo, BaseViewHolder> {

        DevicesAdapter(int layoutResId, List<ServerInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerInfo item) {
            ViewUtils.setDevicesBothImg(helper.getView(R.id.iv_device), item.getSn());
            // Element1 devices always show their hostname; other devices show their service name,
            // or the hostname when the service name is empty.
            if (SystemUtils.isDevicesElement1(item.getSn())) {
                helper.setText(R.id.tv_device_name, item.getHostname());
            } else {
                helper.setText(R.id.tv_device_name, StringUtils.isEmpty(item.getServiceName()) ? item.getHostname() : item.getServiceName());
            }
            helper.setText(R.id.tv_device_ip, item.getIp());
            // Online rows show the connected text in the light colour; offline rows show the
            // not-online text in the warning colour.
            if (item.getOnlineStatus()) {
                helper.setText(R.id.tv_offline, R.string.public_connected);
                helper.setTextColor(R.id.tv_offline, getContext().getResources().getColor(R.color.text_light));
            } else {
                helper.setText(R.id.tv_offline, R.string.myDevices_list_notOnline);
                helper.setTextColor(R.id.tv_offline, getContext().getResources().getColor(R.color.colors_special_warning));
            }
            // The mark shows only on the row whose serial number equals
            // Constant.KEY_IS_DEFAULT_DEVICES_SN, so at most one device with that serial number
            // carries it.
            helper.setVisible(R.id.iv_right, StringUtils.equals(item.getSn(), Constant.KEY_IS_DEFAULT_DEVICES_SN));
        }
    }
}
