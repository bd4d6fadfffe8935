/*
 * Runs the install stage of a firmware update on a device reached at the ip extra. A tap on
 * btnNext asks the device's port 8899 service to apply the update and opens a progress dialog.
 * myRunnale then ticks about once a second, moving timer toward totalTime and sending message 200
 * to handler. handler polls getServerInfo while time remains, and makes one final
 * getServerInfoOnTime check once time is up. Poll replies come back as message 201; a reported
 * fw_version equal to mcuVersion leads to UpdateHdDoneActivity, and the failure paths lead to
 * UpdateHdFailActivity, UpdateHdNoSearchActivity or GetVersionActivity. timer, entity, postNum and
 * downNum are shared by the ticking runnable, the handler and the HTTP callbacks.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.element.controlremote.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.dialog.UpdateDialog;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.MsgEntity;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.ServerInfoEntity;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownloadHdDoneActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tvInfo;
    private Button btnNext;
    private String ip;
    private UpdateDialog dialog;
    /**
     * Number of roughly one-second ticks allowed before the final check, read from the time extra.
     * It is -1 when the extra is absent, so the very first tick already goes to the final check.
     */
    private int totalTime;
    /**
     * Version the device must report once the install is applied; it is compared with fw_version
     * in every poll reply.
     */
    private String mcuVersion;
    /**
     * Latest poll reply, overwritten by both getServerInfo and getServerInfoOnTime; it stays null
     * until a poll succeeds.
     */
    private ServerInfoEntity entity;
    private final int time = 100;
    /**
     * Schedules myRunnale; removeCallbacks on this handler is what stops the ticking.
     */
    private final Handler mHandler = new Handler();
    /**
     * Ticks elapsed so far; only myRunnale increments it, and it never goes past totalTime.
     */
    private int timer = 0;
    @Override
    public void initView() {

        // Night mode resets the status bar to its default; day mode uses dark icons over the
        // primary colour.
        if ((boolean)SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)){
            ImmersionBar.with(this)
                    .reset()
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
        }
        ip = getIntent().getStringExtra("ip");
        totalTime = getIntent().getIntExtra("time", -1);
        mcuVersion = getIntent().getStringExtra("mcu_version");

        ivBack = findViewById(R.id.iv_back);
        tvInfo = findViewById(R.id.tv_info);
        btnNext = findViewById(R.id.btn_next);
        // The in-app KEY_EN setting takes priority over the system locale. Both English branches
        // add a Firmware prefix, but only the KEY_EN branch puts a space before the string
        // resource.
        if (((String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "")).equals("KEY_EN")){
            tvInfo.setText("Firmware " + getIntent().getStringExtra("ver") + " " + getResources().getString(R.string.ver_download_done));
        }else if (getResources().getConfiguration().locale.getLanguage().equals("en")){
            tvInfo.setText("Firmware " + getIntent().getStringExtra("ver") + getResources().getString(R.string.ver_download_done));
        }else {
            tvInfo.setText(getIntent().getStringExtra("ver") + " " + getResources().getString(R.string.ver_download_done));
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be cancelled, so the user leaves only through one of the
                // navigation branches below. It must exist before updateVersion or the first tick
                // runs, because every later path calls dialog methods.
                dialog = new UpdateDialog(DownloadHdDoneActivity.this).builder().setCancelable(false);
                dialog.setTitle(getResources().getString(R.string.update_grading));
                dialog.setMsg(getResources().getString(R.string.download_done) +" 0% " + getResources().getString(R.string.update_grading_des));
                dialog.show();
                // The install request and the first tick start together. The tick does not wait
                // for the install reply, so polling begins while the device is still handling the
                // request.
                updateVersion();
                mHandler.post(myRunnale);
            }
        });
    }

    /**
     * postNum allows a single 2-second restart of the ticks when a poll reply is unusable. downNum
     * makes sure the fail screen is opened only once, even if more unusable replies arrive
     * afterwards.
     */
    private int postNum = 0;
    private int downNum = 0;
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 200 comes from each tick and asks for a poll. Any other what value (201 from
            // getServerInfo) means entity has just been refreshed.
            if (msg.what == 200){
                if(timer < totalTime){
                    getServerInfo();
                }else {
                    getServerInfoOnTime();
                }
            }else {
                if (entity != null) {
                    if (entity.getData() != null) {
                        // A reply whose fw_version differs is ignored here, and the next tick
                        // polls again.
                        if (entity.getData().getFw_version().equals(mcuVersion)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A match before time runs out jumps the bar to full, stops
                                    // the ticks and leaves after a 1-second pause so 100% is
                                    // visible. A match after time is up leaves at once.
                                    if (timer < totalTime) {
                                        dialog.setProgress(totalTime, totalTime);

                                        if (((String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "")).equals("KEY_EN")){
                                            dialog.setMsg("100% " + getResources().getString(R.string.download_done) + getResources().getString(R.string.update_grading_des));
                                        }else if (getResources().getConfiguration().locale.getLanguage().equals("en")){
                                            dialog.setMsg("100% " + getResources().getString(R.string.download_done) + getResources().getString(R.string.update_grading_des));
                                        }else {
                                            dialog.setMsg(getResources().getString(R.string.download_done) + "100%" + getResources().getString(R.string.update_grading_des));

                                        }
                                        mHandler.removeCallbacks(myRunnale);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                                startActivity(new Intent(DownloadHdDoneActivity.this, UpdateHdDoneActivity.class).putExtra("ver", getIntent().getStringExtra("ver")));
                                                finish();
                                            }
                                        }, 1000);

                                    } else {
                                        dialog.dismiss();
                                        startActivity(new Intent(DownloadHdDoneActivity.this, UpdateHdDoneActivity.class).putExtra("ver", getIntent().getStringExtra("ver")));
                                        finish();
                                    }
                                }
                            });
                        }
                    }else {
                        // Before time is up, an empty reply is ignored because ticks are still
                        // polling. After time is up, a late reply takes the one restart: with
                        // totalTime 60 and timer 60, postNum becomes 1 and a tick runs 2 s later.
                        // That tick sends 200, which goes to getServerInfoOnTime because timer is
                        // no longer below totalTime.
                        if (timer >= totalTime){
                            if (postNum >= 1){
                                if (downNum == 0) {
                                    dialog.dismiss();
                                    startActivity(new Intent(DownloadHdDoneActivity.this, UpdateHdFailActivity.class));
                                    finish();
                                }
                                downNum ++;
                            }else {
                                postNum ++;
                                mHandler.postDelayed(myRunnale, 2000);
                            }
                        }
                    }
                }else {
                    // A null entity follows the same one-restart rule, whatever the timer value.
                    if (postNum >= 1){
                        if (downNum == 0) {
                            dialog.dismiss();
                            startActivity(new Intent(DownloadHdDoneActivity.this, UpdateHdFailActivity.class));
                            finish();
                        }
                        downNum ++;
                    }else {
                        postNum ++;
                        mHandler.postDelayed(myRunnale, 2000);
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_download_hd_done;
    }

    /**
     * Asks the device to apply the downloaded firmware. Only three errcode values act: 40693
     * repeats the request at once; 40694 goes back to GetVersionActivity with a download error
     * toast; and 40696 opens the fail screen, with both of the last two stopping the ticks first.
     * Other codes and request errors leave the decision to the ticking poll.
     */
    private void updateVersion() {
        RequestParams params = new RequestParams("http://" + ip + ":8899/updateVersion");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                MsgEntity msgEntity = GsonUtil.GsonToBean(result, MsgEntity.class);
                switch (msgEntity.getErrcode()) {
                    case 40693:
                        updateVersion();
                        break;
                    case 40694:
                        mHandler.removeCallbacks(myRunnale);
                        dialog.dismiss();
                        startActivity(new Intent(DownloadHdDoneActivity.this, GetVersionActivity.class));
                        finish();
                        T.showShort(DownloadHdDoneActivity.this, getResources().getString(R.string.myDevices_setting_upgrade_download_error));
                        break;
                    case 40696:
                        mHandler.removeCallbacks(myRunnale);
                        dialog.dismiss();
                        startActivity(new Intent(DownloadHdDoneActivity.this, UpdateHdFailActivity.class));
                        finish();
                        break;
                }
            }

            //请求异常后的回调
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Each run advances the bar by one tick, reschedules itself a second later and sends 200 for a
     * poll. Once timer reaches totalTime it sends 200 without rescheduling, so that last message
     * leads to the final check.
     */
    private final Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                if(timer < totalTime){
                    timer ++;
                    dialog.setProgress(totalTime, timer);
                    double p_db = (double) timer/ (double) totalTime;
                    // Locale.US forces a dot as the decimal separator, so parseDouble can read the
                    // formatted string back under any device locale. Example: timer 3 and
                    // totalTime 4 give 0.75, which is formatted as 0.75 and shown as 75%.
                    DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
                    p_db = Double.parseDouble(df.format(p_db));
                    int progress_int = (int) (p_db*100);

                    if (((String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "")).equals("KEY_EN")){
                        dialog.setMsg(progress_int + "% " + getResources().getString(R.string.download_done) + getResources().getString(R.string.update_grading_des));
                    }else if (getResources().getConfiguration().locale.getLanguage().equals("en")){
                        dialog.setMsg(progress_int + "% " + getResources().getString(R.string.download_done) + getResources().getString(R.string.update_grading_des));
                    }else {
                        dialog.setMsg(getResources().getString(R.string.download_done) + progress_int + "%" + getResources().getString(R.string.update_grading_des));

                    }

                    mHandler.postDelayed(this, 1000);
                    handler.sendEmptyMessage(200);
                }else {
                    handler.sendEmptyMessage(200);
                }
            });
        }
    };

    /**
     * Poll used while time remains. A successful reply replaces entity and reaches handler as 201;
     * a failed request changes nothing, and the next tick polls again.
     */
    private void getServerInfo() {
        RequestParams params = new RequestParams("http://" + ip + ":8899/getServerInfo");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d("update", "result:" + result);
                entity = GsonUtil.GsonToBean(result, ServerInfoEntity.class);
                handler.sendEmptyMessage(201);
            }

            //请求异常后的回调
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onFinished() {

            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }
    /**
     * Final check once time is up; it decides on the spot without going through handler. A
     * matching version opens the done screen and any other parsed reply opens the fail screen.
     */
    private void getServerInfoOnTime() {
        RequestParams params = new RequestParams("http://" + ip + ":8899/getServerInfo");
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d("update", "result:" + result);
                entity = GsonUtil.GsonToBean(result, ServerInfoEntity.class);
                // A reply without data is treated like a version mismatch.
                if (entity.getData() != null && entity.getData().getFw_version().equals(mcuVersion)) {
                    dialog.dismiss();
                    startActivity(new Intent(DownloadHdDoneActivity.this, UpdateHdDoneActivity.class).putExtra("ver", getIntent().getStringExtra("ver")));
                    finish();
                }else {
                    dialog.dismiss();
                    startActivity(new Intent(DownloadHdDoneActivity.this, UpdateHdFailActivity.class));
                    finish();
                }
            }

            //请求异常后的回调
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A request error at the final check opens UpdateHdNoSearchActivity instead,
                // passing mcuVersion along.
                dialog.dismiss();
                Intent intent = new Intent(DownloadHdDoneActivity.this, UpdateHdNoSearchActivity.class);
                intent.putExtra("mcu_version", mcuVersion);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFinished() {

            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
        });
    }
}
