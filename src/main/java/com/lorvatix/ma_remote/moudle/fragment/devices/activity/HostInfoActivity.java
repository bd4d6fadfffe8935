/*
 * Shows a pairing step in a device-connection flow. It reads a device type from the launching
 * intent, picks one of two connection illustrations, and on "next" opens SearchDeviceActivity with
 * that type plus fixed connection extras, then closes itself. It stays registered on EventBus for
 * its lifetime and closes when a device event with code "10002" arrives. The hardware back key is
 * swallowed, so the screen is left through the back icon, the next button or that event.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.view.KeyEvent;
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

public class HostInfoActivity extends BaseActivity implements View.OnClickListener {
    private Button btnNext;
    private ImageView ivBack, mIvDevice;
    private int deviceType;

    @Override
    public int getLayoutID() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_host_info;
    }

    @Override
    public void initView() {
        // The stored flag defaults to false, so dark status-bar icons on the primary colour are
        // the default styling.
        boolean nightMode = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (nightMode) {
            ImmersionBar.with(this)
                    .reset()
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
        }
        // Missing extra yields -1. Any value other than 6, including -1, gets the generic
        // illustration.
        deviceType = getIntent().getIntExtra("deviceType", -1);
        mIvDevice = findViewById(R.id.iv_device);
        ivBack = findViewById(R.id.iv_back);
        btnNext = findViewById(R.id.btn_next);
        if (deviceType==6){
            mIvDevice.setImageResource(R.drawable.ic_lines_connect_i);
        }else {
            mIvDevice.setImageResource(R.drawable.lines_connect);
        }
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // The "connect" and "wifi" extras are fixed, while "splash" is passed through as
                // received (-1 if absent). Finishing keeps this step out of the back stack.
                startActivity(new Intent(this, SearchDeviceActivity.class)
                        .putExtra("connect", 2)
                        .putExtra("wifi", 0)
                        .putExtra("deviceType", deviceType)
                        .putExtra("splash", getIntent().getIntExtra("splash", -1)));
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent messageEvent) {
        // Events with any other code are ignored.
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
        // Returning true consumes back presses. Other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
