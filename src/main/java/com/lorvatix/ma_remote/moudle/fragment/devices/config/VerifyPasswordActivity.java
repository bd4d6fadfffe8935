/*
 * Screen that joins a device to a chosen wireless network and reports the result. It takes the
 * device IP and target SSID from the launching intent, then reads a password from the user.
 * Confirm posts the SSID and password to the device's HTTP service on port 8899. If the device
 * accepts, the screen reads the device's WPA supplicant state, and on success it asks the
 * presenter for the device's new IP. Any failure along this chain shows one shared error dialog.
 * On success, the dialog offers to open SettingParamsJSONActivity at the new address.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.presenter.DevicesConfigPresent;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.common.view.IDevicesConfigView;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 验证密码
 */
public class VerifyPasswordActivity extends BaseCommonActivity implements IDevicesConfigView {
    /**
     * Views are injected by ButterKnife in onCreate and released in onDestroy, so they are only
     * usable between those two calls.
     */
    @BindView(R.id.tv_input_ssid)
    TextView tvInputSsid;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.shou_password)
    ImageView shouPassword;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Device address and network name copied from the "ip" and "ssid" intent extras; both go into
     * every request URL and dialog text.
     */
    private String ip;
    private String ssid;
    /**
     * Error codes compared against the device's errcode fields; 0 is the only value that advances
     * the flow.
     */
    public final int SUCCESS = 0;   //成功
    private final int SERVICE_ERROR = 40999;  //服务端错误，稍后再试
    private final int PASSWORD_ERROR = 40003; //密码错误
    private final String WPA_EMPTY = "1";    //无密码
    private final int ACCOUNT_ERROR = 40002; //用户名错误
    /**
     * Starts false, so the first tap on the eye icon applies password masking and each later tap
     * flips it back.
     */
    private boolean show = false;
    private DevicesConfigPresent devicesConfigPresent;
    /**
     * One dialog instance is built once and reused for both the failure and success messages, so
     * each use resets its title, message and button.
     */
    private IosAlertDialog alertDialog;
    /**
     * First WPA entry from a successful supplicant reply; showSwitchNetWork reads its SSID, so it
     * must be stored before getWifiIp is requested.
     */
    private WifiConfigResponse.WpaInfo wpaInfo;
    private Unbinder bind;

    /**
     * Inflates the layout and binds views before initView and initData touch any of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_verify_password);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Runs on the main thread for bus events; only the "KEY_ID_MADS_UPDATE" code refreshes the
     * progress bar, and every other code is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event){
        if(event.getRecode().equals("KEY_ID_MADS_UPDATE")){
            updateProgressBar();
        }
    }

    /**
     * Reads the intent extras and builds the prompt text in the app-selected language.
     */
    private void initData() {
        Intent intent = getIntent();
        ip = intent.getStringExtra("ip");
        ssid = intent.getStringExtra("ssid");
        tvTitle.setText(getResources().getString(R.string.wifi_connect));

        // Only simplified Chinese, traditional Chinese and English get a prompt; any other locale
        // leaves the layout's default text.
        Locale locale = SystemUtils.getSetLanguageLocale(this);
        if (Locale.CHINA.equals(locale)){
            tvInputSsid.setText("请输入“"+ssid+"无线网络的密码。");
        }else if (Locale.TAIWAN.equals(locale)){
            tvInputSsid.setText("請輸入“"+ssid+"”無線網路的密碼。");
        }else if (Locale.ENGLISH.equals(locale)) {
            tvInputSsid.setText("Enter the passwords of \""+ssid+"\"");
        }

    }

    private void initView() {
        // The presenter holds this activity as its IDevicesConfigView, whose onRequestIpInfo
        // handles the IP reply.
        devicesConfigPresent = new DevicesConfigPresent(this);
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        alertDialog = new IosAlertDialog(this).builder();

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Switches the confirm button's background between two drawables depending on whether
            // the field is empty. It does not block an empty submit.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    btConfirm.setBackgroundResource(R.drawable.dialog_bt_left_radius);
                } else {
                    btConfirm.setBackgroundResource(R.drawable.dialog_bt_right_radius);
                }
            }
        });

        shouPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show) {
                    shouPassword.setImageResource(R.drawable.icon_open_eyes);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    show = false;
                } else {
                    shouPassword.setImageResource(R.drawable.icon_close_eyes);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    show = true;
                }
            }
        });
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wait dialog stays up until one of the branches in setWifi or onRequestIpInfo
                // dismisses it.
                showWaitDialog();
                setWifi(etPassword.getText().toString());
            }
        });
    }


    /**
     * Runs two requests in a chain: a form POST to setWifiAndCheck with type 2, and a GET of
     * getWpaSupplicant with checkType 2. The second is sent only when the first returns errcode 0.
     */
    private void setWifi(String password) {
        String reboot = "http://" + ip + ":8899/setWifiAndCheck";
        String wifi = "http://" + ip + ":8899/getWpaSupplicant?checkType=2";
        RequestParams params = new RequestParams(reboot);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addParameter("ssid", "" + ssid);
        params.addParameter("password", password);
        params.addParameter("type", "2");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // For example, {"errcode":40003} skips the GET and shows the failure dialog
                    // immediately.
                    if ((int) jsonObject.get("errcode") == SUCCESS) {
                        RequestParams params = new RequestParams(wifi);
                        x.http().get(params, new Callback.CacheCallback<String>() {
                            @Override
                            public boolean onCache(String result) {
                                // Returning false declines any cached copy, so the supplicant
                                // state comes from a fresh request.
                                return false;
                            }

                            @Override
                            public void onSuccess(String result) {
                                WifiConfigResponse wifiConfigResponse = GsonUtil.GsonToBean(result, WifiConfigResponse.class);
                                // Branch handling is posted to the UI thread because it touches
                                // dialogs and views.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Password, account and server errors all lead to the same
                                        // failure dialog. Any other code leaves the wait dialog
                                        // showing.
                                        if (wifiConfigResponse.getErrorCode() == PASSWORD_ERROR) { //密码错误
                                            dismissWaitDialog();
                                            switchNetFieldDialog();
                                        } else if (wifiConfigResponse.getErrorCode() == ACCOUNT_ERROR) {//用户错误
                                            dismissWaitDialog();
                                            switchNetFieldDialog();
                                        } else if (wifiConfigResponse.getErrorCode() == SERVICE_ERROR) {//服务端错误
                                            dismissWaitDialog();
                                            switchNetFieldDialog();
                                        } else if (wifiConfigResponse.getErrorCode() == SUCCESS) {
                                            // The device's new IP is still unknown here;
                                            // getWifiIp(true, "2") fetches it, and the answer
                                            // arrives in onRequestIpInfo.
                                            wpaInfo = (WifiConfigResponse.WpaInfo) wifiConfigResponse.getWpa().get(0);
                                            devicesConfigPresent.getWifiIp(true, "2");
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                dismissWaitDialog();
                                switchNetFieldDialog();
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {
                                dismissWaitDialog();
                                switchNetFieldDialog();
                            }

                            @Override
                            public void onFinished() {

                            }
                        });

                    } else {
                        dismissWaitDialog();
                        switchNetFieldDialog();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged here.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("Navigation", "onError: " + ex);
                dismissWaitDialog();
                switchNetFieldDialog();
            }

            // The outer request only logs cancellation and completion.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("Navigation", "onCancelled: " + cex);
            }

            @Override
            public void onFinished() {
                Log.d("Navigation", "onFinished: onFinished");
            }
        });
    }

    /**
     * Reuses the shared dialog to say the device could not join ssid. The message is set only for
     * the three supported locales, and the close button just dismisses it.
     */
    private void switchNetFieldDialog() {
        alertDialog.setTitle(getResources().getString(R.string.myDevices_setting_switchNetwork_error_title));
        Locale locale = SystemUtils.getSetLanguageLocale(this);
        if (Locale.CHINA.equals(locale)){
            alertDialog.setMsg("无法连接到 " + ssid + " 无线网络\n请确认输入了正确的网络密码");
        }else if (Locale.TAIWAN.equals(locale)){
            alertDialog.setMsg("無法連接到 " + ssid + " 无线网络\n請確認輸入了正確的網絡密碼");
        }else if (Locale.ENGLISH.equals(locale)) {
            alertDialog.setMsg("Unable to join the network " + ssid + "\nplease check the passwords.");
        }
        alertDialog.setPositiveButton(getResources().getString(R.string.public_alert_close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * These IDevicesConfigView callbacks are left empty; this screen reacts only to
     * onRequestIpInfo.
     */
    @Override
    public void onRequestServerInfo(ServerInfo serverInfo) {

    }

    @Override
    public void onRequestWpaSupplicant(WifiConfigResponse bean) {

    }

    /**
     * Handles the presenter's IP reply. The wait dialog is dismissed first so that every branch
     * ends with it hidden.
     */
    @Override
    public void onRequestIpInfo(WifiConfigBean bean, String ip) {
        dismissWaitDialog();
        if (bean.getErrcode() == SERVICE_ERROR) {  //服务端错误
            switchNetFieldDialog();
        } else if (bean.getErrcode() == ACCOUNT_ERROR) {//用户错误
            switchNetFieldDialog();
        } else if (bean.getErrcode() == SUCCESS) {
            if (bean.getWpa() != null) {
                showSwitchNetWork(bean.getWpa().get(0).getWifiip());
            }
        }
    }

    /**
     * The ip parameter shadows the field: it is the address the device obtained on the new
     * network, not the one it was reached on.
     */
    private void showSwitchNetWork(String ip) {
        Locale locale = SystemUtils.getSetLanguageLocale(this);
        // Stays empty for locales other than the three handled below, giving a dialog with title
        // but no message.
        String content = "";
        if (Locale.CHINA.equals(locale)){
            content = "已成功切换至无线网络 " + wpaInfo.getSsid() + "。\nIP："+ip;
        }else if (Locale.TAIWAN.equals(locale)){
            content = "已成功切換至無線網絡 " + wpaInfo.getSsid() + "。\nIP："+ip;
        }else if (Locale.ENGLISH.equals(locale)) {
            content = "Connected to network  " + wpaInfo.getSsid() + "。\nIP："+ip;
        }

        alertDialog.setCancelable(false);
        // Chained builder calls configure and show the shared dialog in one expression.
        alertDialog.setGone()
                .setTitle(getResources().getString(R.string.myDevices_setting_switchNetwork_finsh_title)).setMsg(content)
                .setPositiveButton(getResources().getString(R.string.public_oK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the parameter screen with data "2" and the device's new address,
                        // so later requests go to the network it just joined.
                        Intent intent = new Intent(VerifyPasswordActivity.this, SettingParamsJSONActivity.class);
                        intent.putExtra("data", "2");
                        intent.putExtra("ip", ip);
                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    public void onRequestSuccess() {

    }

    @Override
    public void onRequestFailed(String type, String msg) {

    }

    @Override
    public void onRequestFailedIpInfo(String type, String msg) {

    }

    @Override
    public void onRequestFailedWpaSupplicant(String type, String msg) {

    }

    /**
     * Unbinds views before super.onDestroy and nulls the binder so a repeated call does nothing.
     */
    @Override
    protected void onDestroy() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    /**
     * Both overrides only delegate to BaseCommonActivity; they exist here as the
     * IDevicesConfigView implementations.
     */
    @Override
    public void showWaitDialog() {
        super.showWaitDialog();
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }
}
