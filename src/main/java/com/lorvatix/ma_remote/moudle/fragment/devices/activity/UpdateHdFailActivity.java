/*
 * Sets the status bar for night or day mode and closes on Next; it keeps no state and reads no
 * extras.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.view.View;
import android.widget.Button;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

/**
 * The firmware update did not finish; the user can start it again from the device settings.
 */
public class UpdateHdFailActivity extends BaseActivity {
    private Button btnNext;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_hd_fail;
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
        // Next only finishes; the device settings screen underneath is shown again.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
