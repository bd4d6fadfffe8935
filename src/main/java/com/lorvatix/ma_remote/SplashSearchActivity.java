/*
 * Checks at start-up whether the saved default device can be reached and, if so, opens
 * MainActivity. search() picks the probe by device type: either an HTTP getServerInfo call on a
 * worker thread or a MADS socket connect. Every outcome ends in searchResult on the UI thread. A
 * failed probe shows a reused dialog offering another search or device setup. Setup runs in
 * AddDeviceActivity and reports back through an EventBus event, which addNotice turns into a
 * successful result; the EventBus registration made in getLayoutID is undone in onDestroy.
 */
package com.lorvatix.ma_remote;

import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.easysocket.entity.SocketAddress;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.AddDeviceActivity;
import com.lorvatix.ma_remote.net.ServerService;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsSearchSocket;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Looks for the saved default device before the home screen opens: Element1 devices must answer
 * getServerInfo, the others must accept a MADS connection. When it is not found the user can
 * search again or set up a device; a device added from here opens the home screen.
 */
public class SplashSearchActivity extends BaseActivity {

    /**
     * Built on the first failed search and reused afterwards, so repeated failures never stack
     * several dialogs.
     */
    private IosAlertDialog2 dialog;

    @Override
    public int getLayoutID() {
        // Paired with the unregister in onDestroy; addNotice receives events only between the two
        // calls.
        EventBus.getDefault().register(this);
        return R.layout.activity_search_device;
    }

    @Override
    public void initView() {
        LottieAnimationView lottieAnimationView = findViewById(R.id.animation_view);
        // The stored night flag picks both the status bar style and which Lottie asset plays while
        // the search runs.
        if ((Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)) {
            ImmersionBar.with(this).reset().init();
            lottieAnimationView.setAnimation("night_theme.json");
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
            lottieAnimationView.setAnimation("day_theme.json");
        }
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        // Started after the animation begins, so the user sees it running during the probe.
        search();
    }

    private void search() {
        ServerInfo serverInfo = SPUtils.getDefaultServer(this);
        // Having no saved device counts as not found, so the dialog appears at once.
        if (serverInfo == null) {
            searchResult(false);
        } else if (SystemUtils.isDevicesElement1(serverInfo.getSn())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread because it does network I/O; a null reply means the
                    // device was not found.
                    boolean found = ServerService.getServerInfo(serverInfo.getIp()) != null;
                    runOnUiThread(() -> searchResult(found));
                }
            }).start();
        } else {
            MadsSearchSocket.getInstance().initSocket(serverInfo.getIp(), new SocketCallback() {
                @Override
                public void onSocketConnSuccess(SocketAddress socketAddress) {
                    super.onSocketConnSuccess(socketAddress);
                    runOnUiThread(() -> searchResult(true));
                    // The connection only proves the device is reachable, so it is closed right
                    // after the result is posted.
                    MadsSearchSocket.getInstance().destroyConnection(socketAddress.getIp());
                }

                @Override
                public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
                    super.onSocketConnFail(socketAddress, isNeedReconnect);
                    runOnUiThread(() -> searchResult(false));
                    MadsSearchSocket.getInstance().destroyConnection(socketAddress.getIp());
                }
            });
        }
    }

    private void searchResult(boolean found) {
        // Probe callbacks can arrive after the activity is already finishing, e.g. once addNotice
        // has opened MainActivity; this stops a second start or a dialog on a closing window.
        if (isFinishing()) {
            return;
        }
        if (found) {
            startActivity(new Intent(this, MainActivity.class));
            // Finished so that Back from the home screen does not return here.
            finish();
            return;
        }
        if (dialog == null) {
            dialog = new IosAlertDialog2(this).builder().setCancelable(false);
            dialog.setTitle(getResources().getString(R.string.no_search_devices));
            dialog.setPositiveButton(getResources().getString(R.string.repeat_search), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    search();
                }
            });
            dialog.setNegativeButton(getResources().getString(R.string.reset_config), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // This activity stays open underneath, so the success event from setup can
                    // still reach addNotice.
                    startActivity(new Intent(SplashSearchActivity.this, AddDeviceActivity.class).putExtra("KEY_DEVICES_START_ADD_DEVICES", 1));
                }
            });
        }
        dialog.show();
    }

    /**
     * "10002" comes when the device set-up started here has added a device and made it the
     * default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent messageEvent) {
        if (messageEvent.getRecode().equals("10002")) {
            searchResult(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
