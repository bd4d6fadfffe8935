/*
 * On Next it starts SearchDeviceActivity with connect and wifi both set to 2 and with deviceType
 * and splash passed on, then finishes itself. The back key is consumed, so the only ways off this
 * screen are Next or a DevicesMessageEvent with recode "10002". The EventBus subscription runs
 * from getLayoutID to onDestroy.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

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
 * After the device has joined the Wi-Fi network: the phone goes back to that network, then the
 * device is searched for there.
 */
public class WifiSureInfoActivity extends BaseActivity {
    private Button btnNext;

    @Override
    public int getLayoutID() {
        EventBus.getDefault().register(this);
        return R.layout.activity_wifi_sure_info;
    }

    @Override
    public void initView() {
        // Saved night flag, default false, picks the status bar style.
        boolean isNight = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deviceType and splash come from this screen's own intent, -1 when absent;
                // connect and wifi are fixed at 2.
                startActivity(new Intent(WifiSureInfoActivity.this, SearchDeviceActivity.class)
                        .putExtra("connect", 2)
                        .putExtra("wifi", 2)
                        .putExtra("deviceType", getIntent().getIntExtra("deviceType", -1))
                        .putExtra("splash", getIntent().getIntExtra("splash", -1)));
                // Finishing after the start removes this back-blocked screen from the stack, so
                // back from the search never returns here.
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent messageEvent) {
        // Any other recode is ignored.
        if (messageEvent.getRecode().equals("10002")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As on WifiConfigActivity, back is blocked while the set-up is half done.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key before super sees it, so the default back handling
            // that would finish the activity never runs.
            return true;
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
