/*
 * A screen for renaming the device. onCreateView inflates the layout, binds views with
 * ButterKnife, pads the toolbar for the status bar, then wires the field and buttons in initView.
 * Pressing the reset button sends the non-empty text through a DevicesConfigPresent that was given
 * this fragment as its view, then pops the screen at once without waiting for a reply. Each
 * IDevicesConfigView callback here has an empty body, so no result of the request is shown on this
 * screen. onDestroyView releases the bindings.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.presenter.DevicesConfigPresent;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.common.view.IDevicesConfigView;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;

public class SettingNameFragment extends BaseFragment implements IDevicesConfigView {

    /**
     * Kept so onDestroyView can clear the bound fields; it is set to null after unbinding because
     * the binding throws if it is cleared twice.
     */
    private Unbinder bind;

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_genre_name)
    TextView tvGenreName;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.bt_reset_name)
    Button btResetName;

    /**
     * Created in initView with this fragment as its view, so its results arrive at the empty
     * callbacks below.
     */
    private DevicesConfigPresent devicesConfigPresent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting_name, container, false);
        // Binding has to come before initView, which reads ivBack, edittext and btResetName.
        bind = ButterKnife.bind(this, rootView);
        appendStatusBarPadding(llToolbar);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        devicesConfigPresent = new DevicesConfigPresent(this);
        // Prefilled only when the device info is loaded already; otherwise the field starts empty.
        if (MainApplication.getDacinfo() != null) {
            edittext.setText(MainApplication.getDacinfo().getHostname());
        }
        // consume every editor action
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireNavigationFragment().popFragment();
            }
        });

        btResetName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text returns early, so nothing is sent and the screen stays open; text
                // made only of spaces is not empty and is sent as typed.
                if(TextUtils.isEmpty(edittext.getText().toString())){
                    return;
                }
                devicesConfigPresent.setDevicesName(true, edittext.getText().toString());
                // Popping right after the call closes the screen whether or not the rename later
                // succeeds.
                requireNavigationFragment().popFragment();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRequestWpaSupplicant(WifiConfigResponse wifiConfigResponse) {

    }

    @Override
    public void onRequestFailedWpaSupplicant(String code, String msg) {

    }

    @Override
    public void onRequestIpInfo(WifiConfigBean wifiConfigBean, String response) {

    }

    @Override
    public void onRequestFailedIpInfo(String code, String msg) {

    }

    @Override
    public void onRequestSuccess() {

    }

    @Override
    public void onRequestFailed(String code, String msg) {

    }

    @Override
    public void onRequestServerInfo(ServerInfo serverInfo) {

    }

    private void initData() {

    }

}
