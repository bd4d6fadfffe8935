/*
 * Sends the Wi-Fi name, password and security type from the Intent to the device's setWifi
 * endpoint as soon as the screen opens, then shows the outcome. A success reply with errcode 0
 * switches to a second device picture after three seconds and reveals the confirmation tips and
 * the next button. An error code or a failed request turns the button into a retry that closes
 * this screen. The screen also closes on a DevicesMessageEvent whose recode is "10002", and the
 * back key is blocked.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.element.controlremote.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.MsgEntity;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WifiConfigActivity extends BaseActivity {

    private TextView tvTips;
    private ImageView ivWifiDevice;
    private ImageView ivWifiDevice2;
    private CheckBox cbSure;
    private LinearLayout llTips;
    private Button btnNext;
    private String wifiName;
    private String pwd;
    private int type;
    /**
     * Set when the setWifi request fails; it changes the next button from moving forward to
     * closing this screen.
     */
    private boolean needRetry;

    @Override
    public int getLayoutID() {
        // Registered here and unregistered in onDestroy, so the 10002 event can close the screen
        // while it is alive.
        EventBus.getDefault().register(this);
        return R.layout.activity_wifi_config;
    }

    @Override
    public void initView() {

        // Night mode resets the status bar; day mode uses dark icons over the primary color.
        boolean iS_NIGHT = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        // 初始化沉浸式
        if (iS_NIGHT){
            ImmersionBar.with(this)
                    .reset()
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
        }


        tvTips = findViewById(R.id.tv_tips);
        ivWifiDevice = findViewById(R.id.iv_wifi_device);
        ivWifiDevice2 = findViewById(R.id.iv_wifi_device2);
        cbSure = findViewById(R.id.cb_sure);
        llTips = findViewById(R.id.ll_tips);
        btnNext = findViewById(R.id.btn_next);

        wifiName = getIntent().getStringExtra("wifiName");
        pwd = getIntent().getStringExtra("password");
        type = getIntent().getIntExtra("type", -1);

        // deviceType chooses the animated picture; any value other than 3 to 6 leaves the image
        // unset.
        switch (getIntent().getIntExtra("deviceType", -1)) {
            case 3:
                Glide.with(this).asGif().load(R.drawable.ani_x).into(ivWifiDevice);
                break;
            case 5:
                ivWifiDevice.setImageResource(R.drawable.ani_m);
                Glide.with(this).asGif().load(R.drawable.ani_m).into(ivWifiDevice);
                break;
            case 4:
                ivWifiDevice.setImageResource(R.drawable.ani_p);
                Glide.with(this).asGif().load(R.drawable.ani_p).into(ivWifiDevice);
                break;
            case 6:
                ivWifiDevice.setImageResource(R.drawable.ani_i);
                Glide.with(this).asGif().load(R.drawable.ani_i).into(ivWifiDevice);
                break;
        }

        // The request is sent once, from initView; only its callbacks make the next button
        // visible.
        setWifi(wifiName, pwd, type);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failed attempt the button goes back to the screen where the network is
                // entered, to set up again. Otherwise the next step is gated on the confirmation
                // checkbox. The splash and deviceType extras are passed on unchanged.
                if (needRetry) {
                    // Returns to the previous screen to enter the network again; no request is
                    // repeated here.
                    finish();
                } else if (cbSure.isChecked()) {
                    startActivity(new Intent(WifiConfigActivity.this, WifiSureInfoActivity.class).putExtra("splash",getIntent().getIntExtra("splash",-1)).
                            putExtra("deviceType", getIntent().getIntExtra("deviceType", -1)));
                } else {
                    T.showShort(WifiConfigActivity.this, getResources().getString(R.string.addDevices_configureWifi_enterWifi_bottomDescription));
                }
            }
        });
    }

    private void setWifi(String wifiName, String pwd, int type) {
        RequestParams requestParams = new RequestParams(Constant.WIFI_URL + "setWifi");
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // String concatenation turns a missing extra into the text "null", and a missing type is
        // sent as "-1".
        requestParams.addBodyParameter("ssid", wifiName + "");
        requestParams.addBodyParameter("password", pwd + "");
        requestParams.addBodyParameter("type", type + "");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MsgEntity msgEntity = GsonUtil.GsonToBean(result, MsgEntity.class);
                // Any nonzero errcode counts as failure and makes the same screen changes as a
                // network error in onError.
                if (msgEntity.getErrcode() != 0) {
                    needRetry = true;
                    tvTips.setText(getResources().getString(R.string.wifi_config_fail));
                    btnNext.setText(getResources().getString(R.string.reset_config));
                    btnNext.setVisibility(View.VISIBLE);
                } else {
                    // The success screen appears after a fixed 3000 ms delay, and the second image
                    // is set as a plain resource rather than loaded through Glide.
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            tvTips.setText(getResources().getString(R.string.wifi_config));
                            ivWifiDevice.setVisibility(View.GONE);
                            ivWifiDevice2.setVisibility(View.VISIBLE);
                            switch (getIntent().getIntExtra("deviceType", -1)) {
                                case 3:
                                    ivWifiDevice2.setImageResource(R.drawable.ani_x);
                                    break;
                                case 5:
                                    ivWifiDevice2.setImageResource(R.drawable.ani_m);
                                    break;
                                case 4:
                                    ivWifiDevice2.setImageResource(R.drawable.ani_p);
                                    break;
                                case 6:
                                    ivWifiDevice2.setImageResource(R.drawable.ani_i);
                                    break;
                            }
                            llTips.setVisibility(View.VISIBLE);
                            btnNext.setVisibility(View.VISIBLE);
                        }
                    }, 3000);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same failure display as a nonzero errcode, so the button then closes the screen.
                needRetry = true;
                tvTips.setText(getResources().getString(R.string.wifi_config_fail));
                btnNext.setText(getResources().getString(R.string.reset_config));
                btnNext.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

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
        // Consumes the back key, so the user leaves only through the retry button or the 10002
        // event; moving on to WifiSureInfoActivity keeps this screen underneath.
        if (keyCode == event.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
