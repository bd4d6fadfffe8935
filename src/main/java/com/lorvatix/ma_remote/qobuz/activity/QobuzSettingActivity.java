/*
 * Shows the Qobuz settings screen: the logged-in account name, the current streaming quality
 * label, a row that opens QobuzSettingDetailActivity to change quality, and a logout button.
 * Quality is read from AppPreferences. On devices that are not Element1 it is also requested from
 * the device over MadsSingleSocket and written back to the preferences. When the detail screen
 * returns with its "onRefresh" extra, the label is re-read from the preferences, which the detail
 * screen updates on each choice. Logout clears the stored login, posts events so other screens can
 * react, then closes this screen.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.qobuz.domian.QobuzQuality;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.SystemUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class QobuzSettingActivity extends BaseCommonActivity {


    @BindView(R.id.tv_tidal_acount)
    TextView tvTidalAcount;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_quality)
    RelativeLayout rlQuality;

    @BindView(R.id.bt_logout)
    Button btLogout;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_tidal_setting);
        bind = ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Receives DevicesMessageEvent on the main thread and refreshes the base class's play progress
     * only for "KEY_ID_MADS_UPDATE"; other keys are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")){
            updateProgressBar();
        }

    }

    private void initView() {
        flPlayBar.setVisibility(View.GONE);
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));

        rlQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QobuzSettingActivity.this, QobuzSettingDetailActivity.class);
                // Request code 1 is not checked in onActivityResult; any non-cancelled result that
                // carries an Intent triggers the refresh.
                startActivityForResult(intent,1);
            }
        });
        btLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored login is cleared before either branch, so it is gone locally whatever
                // the device later does.
                AppPreferences.getInstance().setQobuzLoginInfo("");
                // On Element1 no device message is needed, so the events go out and the screen
                // closes at once. Otherwise the same steps run only inside the reply callback for
                // "ma-qobuz-logout", as no error callback is passed.
                if (SystemUtils.isDevicesElement1(QobuzSettingActivity.this)){
                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                    finish();
                }else {
                    MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-qobuz-logout"), msg -> {
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                        finish();
                    },null);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SystemUtils.isDevicesElement1(QobuzSettingActivity.this)){
                    SystemUtils.startActivityTo(QobuzSettingActivity.this, ControlActivity.class);
                }else {
                    SystemUtils.startActivityTo(QobuzSettingActivity.this, Ex2ControlActivity.class);
                }
            }
        });

    }


    private void initData() {
        QobuzLoginUser qobuzLoginInfo = AppPreferences.getInstance().getQobuzLoginInfo();
        // With no saved login, the account, quality and title views keep whatever the layout gives
        // them.
        if (qobuzLoginInfo != null) {
            tvTidalAcount.setText(qobuzLoginInfo.getUser().getLogin());
            String nameByValue = QobuzQuality.getNameByValue(AppPreferences.getInstance().getQobuzAudioQuality());
            tvQuality.setText(nameByValue);
            tvTitle.setText(getResources().getString(R.string.streaming_qobuz_setting));
        }
        // For non-Element1 devices the quality is fetched from the device and the quality label
        // is refreshed once the reply arrives.
        if (!SystemUtils.isDevicesElement1(this)){
            getEx2QobuzQuality();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 is RESULT_CANCELED, so only results the detail screen set explicitly
        // with an Intent are handled; both of its exit paths put "onRefresh".
        if (resultCode!=0&&data!=null){
            String onRefresh = data.getStringExtra("onRefresh");
            if (onRefresh.equals("onRefresh")){
                String nameByValue = QobuzQuality.getNameByValue(AppPreferences.getInstance().getQobuzAudioQuality());
                tvQuality.setText(nameByValue);
            }
        }

    }

    /**
     * 局域网查询音频质量
     */
    private void getEx2QobuzQuality() {
        // The wait dialog is dismissed in both the reply and the error callback.
        showWaitDialog();
        MadsSingleSocket.getInstance().sendCallbackMsg(new Sender("ma-qobuz-info"), message -> {
            dismissWaitDialog();
            try {
                // The reply's "data" field is itself a JSON string, so it is parsed a second time
                // to reach "audioquality".
                JSONObject jsonObject = new JSONObject(message);
                String qobuzData = jsonObject.getString("data");
                JSONObject jsonObjectValue = new JSONObject(qobuzData);
                String audioQuality = jsonObjectValue.getString("audioquality");
                // The preference is written before the label, so later reads such as
                // onActivityResult and QobuzSettingDetailActivity.initData see the device's value.
                AppPreferences.getInstance().setQobuzAudioQuality(audioQuality);
                tvQuality.setText(QobuzQuality.getNameByValue(audioQuality));
            } catch (Exception e) {
                e.printStackTrace();
            }
        },error ->{
            dismissWaitDialog();
        });
    }

    private void getQobuzQuality() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding twice would throw, so the Unbinder is nulled after its single use.
        if (bind!=null){
            bind.unbind();
            bind=null;
        }
    }
}
