/*
 * Shows the cable set-up step with a device picture picked by deviceType, and on Next starts
 * HostInfoActivity with deviceType and splash passed on. It subscribes to EventBus in getLayoutID
 * and unsubscribes in onDestroy. While it is open, a DevicesMessageEvent with recode "10002"
 * closes it, as it does TipsActivity and WifiSureInfoActivity. Next does not finish this screen,
 * so it stays under HostInfoActivity on the back stack.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wired set-up: asks the user to connect the device to the router with a cable, then goes on to
 * the network check before the search.
 */
public class LineConnectActivity extends BaseActivity {
    private ImageView ivBack, ivDevice;
    private Button btnNext;
    private int deviceType;

    @Override
    public int getLayoutID() {
        // Registering here ties the subscription to layout creation; onDestroy is the matching
        // unregister, and EventBus throws if the same instance registers twice.
        EventBus.getDefault().register(this);
        return R.layout.activity_line_connect;
    }

    @Override
    public void initView() {
        // Night mode is a saved preference defaulting to false: night resets the status bar, day
        // uses dark icons over ui_primary.
        boolean isNight = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        // -1 when the extra is absent, which matches no case below.
        deviceType = getIntent().getIntExtra("deviceType", -1);
        ivBack = findViewById(R.id.iv_back);
        ivDevice = findViewById(R.id.iv_device);
        btnNext = findViewById(R.id.btn_next);
        // Only types 3 to 6 have a picture; any other value, including -1, leaves the image set by
        // the layout.
        switch (deviceType) {
            case 3:
                ivDevice.setImageResource(R.drawable.element_x_devices);
                break;
            case 4:
                ivDevice.setImageResource(R.drawable.element_p_devices);
                break;
            case 5:
                ivDevice.setImageResource(R.drawable.element_m_devices);
                break;
            case 6:
                ivDevice.setImageResource(R.drawable.element_i_devices);
                break;
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // splash is forwarded as received, or -1 if this screen got none.
                startActivity(new Intent(LineConnectActivity.this, HostInfoActivity.class)
                        .putExtra("deviceType", deviceType)
                        .putExtra("splash", getIntent().getIntExtra("splash", -1)));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent messageEvent) {
        // Any other recode is ignored; "10002" is the signal that closes every set-up screen
        // listening for it.
        if (messageEvent.getRecode().equals("10002")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
