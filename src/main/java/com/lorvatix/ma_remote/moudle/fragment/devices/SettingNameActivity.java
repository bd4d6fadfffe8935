/*
 * Lets the user rename the connected device. When the shared hostname constant is empty, it is
 * first filled from the saved default server. The text field is then prefilled with the DacInfo
 * hostname or service name, depending on SystemUtils.isDevicesElement1. Input passes through
 * UsernameDigitsInputFilter and a 64-byte cap. The button sends the name either through
 * DevicesConfigPresent or as a "set-hw-service-name" command on MadsSingleSocket. The presenter's
 * success and failure callbacks close the wait dialog.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DacInfo;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.presenter.DevicesConfigPresent;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.common.view.IDevicesConfigView;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.UsernameDigitsInputFilter;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingNameActivity extends BaseCommonActivity implements IDevicesConfigView {

    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.bt_reset_name)
    Button btResetName;

    /**
     * Returned by ButterKnife.bind in onCreate. onDestroy releases it and sets it to null.
     */
    private Unbinder bind;
    /**
     * Created in initView with this activity as its view. Its results arrive in onRequestSuccess
     * and onRequestFailed.
     */
    private DevicesConfigPresent devicesConfigPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, because the binding looks up views in the content that
        // this call installs.
        initContentView(R.layout.fragment_setting_name);
        bind = ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Only the "KEY_ID_MADS_UPDATE" code refreshes the progress bar. Every other event code is
        // ignored here.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        tvTitle.setText(R.string.myDevices_setting_deviceName);
        // Fills the shared constants only when the hostname constant is empty. The server's IP is
        // stored as the hostname. If there is no saved server, both constants stay as they were.
        if (TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME)) {
            ServerInfo serverInfo = SPUtils.getDefaultServer(this);
            if (serverInfo != null) {
                Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = serverInfo.getIp();
                Constant.KEY_IS_DEFAULT_DEVICES_SN = serverInfo.getSn();
            }
        }
        DacInfo dacInfo = MainApplication.getDacinfo();
        // If DacInfo is empty, the field is left blank and no name is prefilled.
        if (ObjectUtils.isNotEmpty(dacInfo)) {
            if (SystemUtils.isDevicesElement1(this)) {
                edittext.setText(dacInfo.getHostname());
            } else {
                edittext.setText(dacInfo.getServicename());
            }
        }
        devicesConfigPresent = new DevicesConfigPresent(this);
        // setFilters replaces any filters already on the field, so this filter is the only one
        // applied.
        edittext.setFilters(new InputFilter[]{new UsernameDigitsInputFilter()});
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limit the name to 64 bytes, dropping a character cut in half
                byte[] bytes = ConvertUtils.string2Bytes(s.toString());
                // Worked case, assuming the bytes are UTF-8: 22 three-byte characters make 66
                // bytes. Cutting at 64 keeps 21 whole characters plus one stray byte. That byte
                // decodes to U+FFFD and is removed, leaving 63 bytes. The setText below fires this
                // watcher again, but the new text is at most 64 bytes, so the second pass changes
                // nothing.
                if (bytes.length > 64) {
                    byte[] bytes1 = Arrays.copyOfRange(bytes, 0, 64);
                    String str = ConvertUtils.bytes2String(bytes1).replace("\ufffd", "");
                    edittext.setText(str);
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // shortened text.
                    edittext.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes every editor action, so the keyboard's action key does
                // nothing further.
                return true;
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btResetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wait dialog is shown only when there is a name to send.
                if (SystemUtils.isDevicesElement1(SettingNameActivity.this)) {
                    if (!TextUtils.isEmpty(edittext.getText().toString())) {
                        showWaitDialog();
                        // The activity closes straight after the request is handed to the
                        // presenter. It does not wait for onRequestSuccess or onRequestFailed.
                        devicesConfigPresent.setDevicesName(true, edittext.getText().toString());
                        finish();
                    }
                } else {
                    if (!StringUtils.isEmpty(edittext.getText().toString())) {
                        showWaitDialog();
                        // In this branch the activity closes only from the result callback. If no
                        // result comes back, the screen stays open with the wait dialog showing.
                        MadsSingleSocket.getInstance().sendCallbackMsg(new SenderSetValue("set-hw-service-name", edittext.getText().toString()), result -> finish(), null);
                    }
                }
            }
        });
    }

    /**
     * Empty; all setup happens in initView.
     */
    private void initData() {

    }

    @Override
    protected void onDestroy() {
        // The null check and reset make sure unbind() runs once. A second call on the ButterKnife
        // Unbinder throws.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestSuccess() {
        // Success and failure both close the wait dialog; neither one shows a message.
        dismissWaitDialog();
    }

    @Override
    public void onRequestFailed(String code, String errorMsg) {
        dismissWaitDialog();
    }

    /**
     * The remaining IDevicesConfigView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onRequestFailedIpInfo(String code, String errorMsg) {

    }

    @Override
    public void onRequestIpInfo(WifiConfigBean wifiConfigBean, String network) {

    }

    @Override
    public void onRequestWpaSupplicant(WifiConfigResponse wifiConfigResponse) {

    }

    @Override
    public void onRequestServerInfo(ServerInfo serverInfo) {

    }

    @Override
    public void onRequestFailedWpaSupplicant(String code, String errorMsg) {

    }
}
