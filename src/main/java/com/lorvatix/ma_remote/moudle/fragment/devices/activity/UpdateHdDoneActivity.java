/*
 * Sets the status bar for night or day mode, fills the info text from the "ver" extra, and closes
 * on Next.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

/**
 * The firmware update has finished and the device reports the new version.
 */
public class UpdateHdDoneActivity extends BaseActivity {
    private TextView tvInfo;
    private Button btnNext;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_hd_done;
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
        tvInfo = findViewById(R.id.tv_info);
        btnNext = findViewById(R.id.btn_next);
        // The version is the "ver" extra exactly as sent; if it is missing, null is passed as the
        // format argument.
        tvInfo.setText(getResources().getString(R.string.update_hd_done_info, getIntent().getStringExtra("ver")));
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
