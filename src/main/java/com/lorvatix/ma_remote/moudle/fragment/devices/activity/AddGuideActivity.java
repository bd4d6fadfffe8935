/*
 * Offers three ways to connect the device picked on the previous screen: a wired connection,
 * Wi-Fi, or typing an IP address. initView reads the "deviceType" extra once into a field. Each
 * forward Intent carries that field and the original "splash" value, and the activity handles all
 * four clicks itself. Like the other add screens, it registers with EventBus in getLayoutID,
 * unregisters in onDestroy and finishes on event code "10002".
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddGuideActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout rlWifi;
    private RelativeLayout rlLineNetWork;
    private int deviceType;
    private TextView tvIp;
    private ImageView ivBack;
    @Override
    public int getLayoutID() {
        EventBus.getDefault().register(this);
        return R.layout.activity_add_guide;
    }

    @Override
    public void initView() {
        boolean isNight = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();   //修改下拉菜单状态栏颜色
        }
        // The value is -1 when the extra is missing, and it is passed on as received without any
        // check.
        deviceType = getIntent().getIntExtra("deviceType", -1);
        tvIp = findViewById(R.id.tv_ip);
        ivBack = findViewById(R.id.iv_back);
        rlWifi = findViewById(R.id.rl_wifi);
        rlLineNetWork = findViewById(R.id.rl_line_network);
        // Html.fromHtml underlines the IP prompt so it reads like a link; it gets the same click
        // listener as the other options.
        tvIp.setText(Html.fromHtml("<u>" + getResources().getString(R.string.titile_ip) + "<u/>"));
        ivBack.setOnClickListener(this);
        rlLineNetWork.setOnClickListener(this);
        rlWifi.setOnClickListener(this);
        tvIp.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_line_network:
                startActivity(new Intent(AddGuideActivity.this,LineConnectActivity.class).putExtra("deviceType",deviceType).putExtra("splash",getIntent().getIntExtra("splash",-1)));
                // Only the wired route finishes this screen, so pressing back from the
                // line-connect screen skips the guide, while the Wi-Fi and IP routes leave it on
                // the stack.
                finish();
                break;
            case R.id.rl_wifi:
                startActivity(new Intent(AddGuideActivity.this,AddGuideWifiActivity.class).putExtra("deviceType",deviceType).putExtra("splash",getIntent().getIntExtra("splash",-1)));
                break;
            case R.id.tv_ip:
                startActivity(new Intent(AddGuideActivity.this,InputIpActiviy.class).putExtra("deviceType",deviceType).putExtra("splash",getIntent().getIntExtra("splash",-1)));
                break;
                default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNotice(DevicesMessageEvent devicesMessageEvent) {
        // If the event closes the whole flow, this screen finishes together with the list screen.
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
