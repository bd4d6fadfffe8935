/*
 * Sets the status bar for night or day mode and gives the back arrow and the Next button the same
 * listener, which just finishes the activity. It keeps no state and subscribes to no events.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

/**
 * Shown when no device answers at the IP address the user entered; going back lets them correct
 * it and try again.
 */
public class SearchIpDeviceActivity extends BaseActivity {
    private ImageView ivBack;
    private Button btnNext;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_ip_device;
    }

    @Override
    public void initView() {
        // Saved night flag, default false; night resets the status bar, day uses dark icons over
        // ui_primary.
        boolean isNight = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        ivBack = findViewById(R.id.iv_back);
        btnNext = findViewById(R.id.btn_next);
        // One listener serves both buttons, so Next behaves exactly like back and returns to the
        // screen where the address was entered.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ivBack.setOnClickListener(back);
        btnNext.setOnClickListener(back);
    }
}
