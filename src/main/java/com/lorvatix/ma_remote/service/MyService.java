/*
 * Shows a modal "default device offline" dialog over the current activity when EventBus reports a
 * server outage, and removes it when the server comes back. onCreate registers the service as a
 * subscriber. onMessageEvent reacts on the main thread: an offline event carrying the count "3"
 * builds the dialog through createDisplayDialog and shows it, and an online event dismisses it.
 * The createDisplayAlertDialog field is the state shared by the build step, the show step, the
 * dialog's own button and the online dismissal. The service only works when started, because
 * binding throws.
 */
package com.lorvatix.ma_remote.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyService extends Service {

    private static final String NORMAL_CHANNEL_ID = "my_notification_normal";
    /**
     * Latest dialog built by createDisplayDialog; stays null until the first build on a page
     * outside the skip list.
     */
    private AlertDialog createDisplayAlertDialog;


    @Override
    public void onCreate() {
        super.onCreate();
        // 注册
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegates to the default, so the start intent carries nothing this service reads.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; every bind request ends in this exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    /**
     * Builds the offline dialog on the current activity but does not show it; callers show it. On
     * the listed pages nothing is built and an earlier dialog stays in the field only while showing.
     */
    public void createDisplayDialog() {
        // Used only for width: the dialog background is 75% of the display width, so a 1080 px
        // display gives 810 px.
        Display mDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

        AlertDialog.Builder builder = new AlertDialog.Builder(MyActivityManager.getInstance().getCurrentActivity());
        Log.d("simple", "createDisplayDialog:当前的activity " + MyActivityManager.getInstance().getCurrentActivity().getComponentName().getClassName());
        // Matching is by substring, so any class name containing one of the listed names is also
        // skipped.
        String className = MyActivityManager.getInstance().getCurrentActivity().getComponentName().getClassName();
        if (className.contains("AddDeviceActivity") || className.contains("AddDeviceListActivity")
                || className.contains("AddGuideActivity") || className.contains("AddGuideWifiActivity")
                || className.contains("AddMoreDeviceActivity") || className.contains("DownloadHdDoneActivity")
                || className.contains("GetVersionActivity") || className.contains("HostInfoActivity")
                || className.contains("InputIpActiviy") || className.contains("InputWifiPwdActivity")
                || className.contains("LineConnectActivity") || className.contains("NoNetWorkConfigActivity")
                || className.contains("NoWifiActivity") || className.contains("SearchDeviceActivity")
                || className.contains("SearchIpDeviceActivity") || className.contains("TipsActivity")
                || className.contains("UpdateHdDoneActivity") || className.contains("UpdateHdFailActivity")
                || className.contains("WifiConfigActivity") || className.contains("WifiListActivity")
                || className.contains("WifiSureInfoActivity") || className.contains("WifiTipsActivity")
                || className.contains("SettingParamsActivity")||className.contains("VerifyPasswordActivity")||className.contains("SplashSearchActivity")) {
            Log.d("simple", "isChangeSeverInfo: 当前页面不需要弹窗");
            // A dialog that is still showing is kept so a later KEY_SERVER_ONLINE event can still
            // dismiss it; the caller then finds it showing and does not show it again.
            if (createDisplayAlertDialog != null && !createDisplayAlertDialog.isShowing()) {
                createDisplayAlertDialog = null;
            }
        } else {
            View view = LayoutInflater.from(MyActivityManager.getInstance().getCurrentActivity()).inflate(R.layout.view_alert_dialog, null);
            LinearLayout linearLayoutBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
            // 调整dialog背景大小
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams((int) (mDisplay.getWidth() * 0.75),
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            frameParams.gravity = Gravity.CENTER;
            linearLayoutBg.setLayoutParams(frameParams);
            builder.setView(view);
            Button btNeg = (Button) view.findViewById(R.id.btn_neg);
            ImageView imgLine = (ImageView) view.findViewById(R.id.img_line);
            TextView txtMsg = (TextView) view.findViewById(R.id.txt_msg);
            // Hides the negative button, the divider and the message line, leaving only the title
            // and one confirm button.
            btNeg.setVisibility(View.GONE);
            imgLine.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
            Button btPos = (Button) view.findViewById(R.id.btn_pos);
            TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
            // The stored language setting picks the text, with "KEY_CN" passed as the fallback;
            // KEY_TC, KEY_CN and KEY_EN each set fixed strings, and any other value defers to the
            // system locale.
            String lanageType = (String) SPUtils.get(this, "KEY_LANGUAGE", "KEY_CN");
            if (lanageType.equals("KEY_TC")) {
                txtTitle.setText("默認連接設備已離線");
                btPos.setText("好的");
            } else if (lanageType.equals("KEY_CN")) {
                txtTitle.setText("默认连接设备已离线");
                btPos.setText("好的");
            } else if (lanageType.equals("KEY_EN")) {
                txtTitle.setText("Default device is offline");
                btPos.setText("OK");
            } else {
                Locale locale = getResources().getConfiguration().locale;
                String language = locale.getLanguage();
                // For a zh locale, country CN gets simplified text and any other country, such as
                // TW, gets traditional text; every non-zh language gets English.
                if (language.equals("zh")) {
                    String country = locale.getCountry();
                    if (country.equals("CN")) {
                        txtTitle.setText("默认连接设备已离线");
                        btPos.setText("好的");
                    } else {
                        txtTitle.setText("默認連接設備已離線");
                        btPos.setText("好的");
                    }
                } else {
                    txtTitle.setText("Default device is offline");
                    btPos.setText("OK");
                }
            }
            btPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so it dismisses whatever dialog the field
                    // holds then.
                    createDisplayAlertDialog.dismiss();
                }
            });
            createDisplayAlertDialog = builder.create();
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Neither the back key nor a tap outside closes the dialog; only the button or an
            // online event does.
            createDisplayAlertDialog.setCancelable(false);
            createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Runs on the main thread, which the dialog build, show and dismiss calls require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DevicesMessageEvent messageEvent) {
        if (messageEvent.getRecode().equals("KEY_SERVER_OFFLINE")) {
            String resCode = messageEvent.getContent();
            Log.d("simple", "isChangeSeverInfo: 传递过来的失败连接次数"+resCode);
            if (!TextUtils.isEmpty(resCode)) {
                // Content is a failure count sent as text; only exactly "3" acts, so "2" or "4"
                // change nothing.
                if (resCode.equals("3")) {
                    createDisplayDialog();
                    // The field can be null after the build on a skipped page, or hold a dialog
                    // already showing, so this check prevents a null call and a second show.
                    if (createDisplayAlertDialog != null && !createDisplayAlertDialog.isShowing()) {
                        Log.d("simple", "MadsSocketTask: seviceLog掉线弹窗show");
                        Log.d("simple", "isChangeSeverInfo: seviceLog掉线弹窗show");
                        createDisplayAlertDialog.show();
                    }
                }
            }
        } else if (messageEvent.getRecode().equals("KEY_SERVER_ONLINE")) {
            // The field is not cleared after dismissal; the next offline event rebuilds the dialog
            // anyway.
            if (createDisplayAlertDialog != null && createDisplayAlertDialog.isShowing()) {
                Log.d("simple", "MadsSocketTask: seviceLog掉线弹窗dismiss");
                Log.d("simple", "isChangeSeverInfo: seviceLog掉线弹窗dismiss");
                createDisplayAlertDialog.dismiss();
            }
        }
    }

}
