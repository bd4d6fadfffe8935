/*
 * Second Wi-Fi guide step: one option opens TipsActivity, and the other opens SearchDeviceActivity
 * with "connect" and "wifi" both set to 2. Both routes pass on the "deviceType" read in initView
 * and the incoming "splash" value. Only the search route finishes this screen, so pressing back
 * from the tips screen returns here. The subscription follows the sibling screens: register in
 * getLayoutID, unregister in onDestroy, and finish on code "10002".
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGuideWifiActivity extends BaseActivity {
    private ImageView ivBack;
    private RelativeLayout rlWifi;
    private RelativeLayout rlLineNetWork;
    private int deviceType;
    @Override
    public int getLayoutID() {
        EventBus.getDefault().register(this);
        return R.layout.activity_add_guide_wifi;
    }

    @Override
    public void initView() {
        // Same status-bar rule as the other add screens: a stored true night flag resets the bar,
        // otherwise it uses dark icons over ui_primary.
        boolean isNight = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();   //修改下拉菜单状态栏颜色
        }
        ivBack =findViewById(R.id.iv_back);
        rlWifi = findViewById(R.id.rl_wifi);
        rlLineNetWork = findViewById(R.id.rl_line_network);
        // Defaults to -1 when the extra is missing and is forwarded unchecked by both routes.
        deviceType = getIntent().getIntExtra("deviceType",-1);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddGuideWifiActivity.this,TipsActivity.class).putExtra("deviceType",deviceType).putExtra("splash",getIntent().getIntExtra("splash",-1)));
            }
        });

        rlLineNetWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two literal 2 values get their meaning from the receiving screen, and
                // finish() after startActivity removes this step from the back stack.
                startActivity(new Intent(AddGuideWifiActivity.this, SearchDeviceActivity.class).putExtra("connect",2).putExtra("deviceType",deviceType).putExtra("wifi",2).putExtra("splash",getIntent().getIntExtra("splash",-1)));
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent devicesMessageEvent) {
        // The same "10002" check as its siblings, so a single event closes this step along with
        // the earlier add screens.
        if (devicesMessageEvent.getRecode().equals("10002")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
