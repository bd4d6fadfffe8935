/*
 * Plays a GIF chosen by deviceType, checks that a Wi-Fi name was typed, and starts
 * WifiConfigActivity with the name, password, an open-or-protected type, deviceType and splash. It
 * subscribes to EventBus in getLayoutID and unsubscribes in onDestroy; a DevicesMessageEvent with
 * recode "10002" finishes it. Next leaves this screen on the stack, so coming back keeps what was
 * typed.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.element.controlremote.utils.T;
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
 * Wi-Fi set-up tips: the phone joins the device's own hotspot, and the user enters the Wi-Fi
 * network the device should join; WifiConfigActivity then sends it to the device.
 */
public class TipsActivity extends BaseActivity {
    private ImageView ivBack, ivDevice;
    private EditText etWifiName, etPassword;
    private Button btnNext;
    private int deviceType;

    @Override
    public int getLayoutID() {
        EventBus.getDefault().register(this);
        return R.layout.activity_tips;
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
        // -1 when absent; it matches no case, so no animation is loaded.
        deviceType = getIntent().getIntExtra("deviceType", -1);
        ivBack = findViewById(R.id.iv_back);
        ivDevice = findViewById(R.id.iv_device);
        etWifiName = findViewById(R.id.et_wifi_name);
        etPassword = findViewById(R.id.et_password);
        btnNext = findViewById(R.id.btn_next);
        // The same animations as WifiConfigActivity, by device type.
        switch (deviceType) {
            case 3:
                Glide.with(this).asGif().load(R.drawable.ani_x).into(ivDevice);
                break;
            case 4:
                Glide.with(this).asGif().load(R.drawable.ani_p).into(ivDevice);
                break;
            case 5:
                Glide.with(this).asGif().load(R.drawable.ani_m).into(ivDevice);
                break;
            case 6:
                Glide.with(this).asGif().load(R.drawable.ani_i).into(ivDevice);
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
                // The name is trimmed, so a name of only spaces counts as empty and stops here
                // with a toast.
                String wifiName = etWifiName.getText().toString().trim();
                if (TextUtils.isEmpty(wifiName)) {
                    T.showShort(TipsActivity.this, getResources().getString(R.string.tips_wifi_name_empty));
                    return;
                }
                // The password is not trimmed: "" gives type 1, while " " counts as a password and
                // gives type 2.
                String password = etPassword.getText().toString();
                // type 1 is an open network, 2 one with a password.
                startActivity(new Intent(TipsActivity.this, WifiConfigActivity.class)
                        .putExtra("wifiName", wifiName)
                        .putExtra("password", password)
                        .putExtra("type", TextUtils.isEmpty(password) ? 1 : 2)
                        .putExtra("deviceType", deviceType)
                        .putExtra("splash", getIntent().getIntExtra("splash", -1)));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent messageEvent) {
        // Other recodes are ignored.
        if (messageEvent.getRecode().equals("10002")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in getLayoutID, so the closed screen receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
