/*
 * Runs a speed test for a NAS, given by the intent extra "name", and shows the result on a meter
 * and a coloured message. Pressing a start button shows a modal dialog whose progress bar animates
 * to 100. One device type sends the request through NasInfoPresenter, and the answer comes back in
 * onRequestSuccess(NasSpeedResponse). Other devices wait for the animation to end, then send a
 * "nas-rate" request over the socket with success and error callbacks. Each path closes the
 * dialog, reveals the result area and the retest button, and sorts the rate into three levels at
 * fixed thresholds. The ButterKnife Unbinder in bind is set to null in onDestroy, and every result
 * handler checks it first.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.DiskInfoBeanResponse;
import com.lorvatix.ma_remote.bean.NasSpeedResponse;
import com.lorvatix.ma_remote.common.presenter.CommonResponse;
import com.lorvatix.ma_remote.common.presenter.NasInfoPresenter;
import com.lorvatix.ma_remote.common.view.INasInfoView;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderAlias;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.LinerView;

import hbb.view.meterview.MeterView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.kotlinandroid.customlibrary.view.LineProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NasSpeedTestActivity extends BaseCommonActivity implements INasInfoView {
    @BindView(R.id.bt_start_test)
    Button btStartTest;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.ll_speed_result)
    LinearLayout llSpeedResult;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.bt_test)
    Button btTest;
    @BindView(R.id.meter)
    MeterView meter;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Non-null only while the views are bound.
     */
    private Unbinder bind;
    /**
     * The progress bar inside the current dialog; a new one replaces it each time
     * speedTestDialog() runs.
     */
    private LinerView progress;
    private AlertDialog createDisplayAlertDialog;
    private NasInfoPresenter nasInfoPresenter;
    /**
     * Labels for the meter's scale, filled once in initData().
     */
    private final ArrayList<String> arrayList = new ArrayList<String>();
    /**
     * Null when the intent has no "name" extra; it is passed as-is to the presenter and the socket
     * request.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the @BindView fields in the
        // window's views. initView() then uses those fields, so this order must stay.
        initContentView(R.layout.fragment_nas_speed_test);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent cmd) {
        // Other event codes are ignored. Events arrive on the main thread, because of
        // ThreadMode.MAIN.
        if (cmd.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        flPlayBar.setVisibility(View.GONE);
        ivControl.setVisibility(View.GONE);
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));

        // Builds the dialog and sets progress before any click can call startTest(), which uses
        // both fields.
        speedTestDialog();
        tvTitle.setText(getResources().getString(R.string.nas_speed));
        nasInfoPresenter = new NasInfoPresenter(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btStartTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTest();
            }
        });
        btTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the old dialog and progress bar with newly inflated ones, so the retest
                // animates a fresh bar.
                speedTestDialog();
                startTest();
            }
        });
    }

    private void initData() {
        name = getIntent().getStringExtra("name");
        arrayList.add("0");
        arrayList.add("15");
        arrayList.add("30");
        arrayList.add("45");
        arrayList.add("60");
        arrayList.add("75");
        arrayList.add("125");
        // Seven labels, from "0" to "125", are handed to the meter as its scale.
        meter.setScaleArray(arrayList);
    }


    @Override
    public void onRequestSuccess(CommonResponse commonResponse) {

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            progress.setCurProgress(msg.arg1);
            handler.postDelayed(updateProgress, 300);
        }
    };

    Runnable updateProgress = new Runnable() {
        int i = 0;

        @Override
        public void run() {
            i = i + 10;
            Message msg = handler.obtainMessage();
            msg.arg1 = i;
            handler.sendMessage(msg);
            if (i == 100) {
                handler.removeCallbacks(updateProgress);
            }
        }

    };

    @Override
    public void onDeleteSuccess(DiskInfoBeanResponse libraryDevicesBean) {
    }


    @Override
    public void onRequestSuccess(NasSpeedResponse nasSpeedBean) {
        // The presenter path animates the bar again, so the result only appears when this second
        // animation ends.
        progress.setMaxProgress(100);
        progress.setCurProgress(100, 3000);
        progress.setOnAnimationEndListener(new LineProgressBar.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                // Nothing is shown once the screen is gone (its views are unbound).
                if (bind == null) return;
                createDisplayAlertDialog.dismiss();
                llSpeedResult.setVisibility(View.VISIBLE);
                btTest.setVisibility(View.VISIBLE);
                if (nasSpeedBean != null) {
                    if (nasSpeedBean.getErrcode() == 0) {
                        double rate = Double.parseDouble(nasSpeedBean.getRate());
                        Log.e("NasSpeed", rate + "");
                        DecimalFormat df = new DecimalFormat("0.00");
                        // A rate of 5120 or more is "good", and the meter gets rate/1024 cast down
                        // to an int: 10240 gives 10, and 5500 gives 5. Exactly 0 is an error.
                        // Anything between is "normal".
                        if (rate >= 5120) {
                            tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_good));
                            tvSpeed.setTextColor(getResources().getColor(R.color.colors_green));
                            meter.runSource((int) (rate / 1024));
                            tvInfo.setText(getResources().getString(R.string.nas_text));
                        } else if (rate == 0) {
                            tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_error));
                            tvSpeed.setTextColor(getResources().getColor(R.color.colors_red));
                        } else {
                            tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_normal));
                            tvSpeed.setTextColor(getResources().getColor(R.color.colors_green));
                        }
                    } else if (nasSpeedBean.getErrcode() == 999) {
                        tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_error));
                    } else if (nasSpeedBean.getErrcode() == 997) {
                        tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_error));
                        tvSpeed.setTextColor(Color.parseColor("#EB5757"));
                    } else {
                        tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_low));
                        tvSpeed.setTextColor(Color.parseColor("#F2C94C"));
                    }
                } else {
                    // A null response counts as an error.
                    tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_error));
                    tvSpeed.setTextColor(Color.parseColor("#EB5757"));
                }
            }
        });
    }


    @Override
    public void onRequestFailed(String msg, String title) {

    }


    /**
     * Builds the dialog but does not show it. Because it cannot be cancelled by back or an outside
     * touch, only the result handlers close it.
     */
    public void speedTestDialog() {
        AlertDialog.Builder singleBulder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nas_speed, null);
        singleBulder.setView(view);
        progress = view.findViewById(R.id.progress);

        createDisplayAlertDialog = singleBulder.create();
        // A transparent window background lets the inflated layout's own shape show.
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        progress.setProgressColor(getResources().getColor(R.color.auto_color));

    }

    private void startTest() {
        // Starts the bar's run to 100. The socket path below waits for that run to end before it
        // sends anything.
        progress.setMaxProgress(100);
        progress.setCurProgress(100, 3000);
        createDisplayAlertDialog.show();
        // Both buttons stay hidden until a result handler shows the retest button again.
        btTest.setVisibility(View.GONE);
        btStartTest.setVisibility(View.GONE);
        // The device check decides the path: the presenter (result in onRequestSuccess) or the
        // direct socket request below.
        if (SystemUtils.isDevicesElement1(NasSpeedTestActivity.this)) {
            nasInfoPresenter.nasSpeedTest(false, name);
        } else {

            progress.setOnAnimationEndListener(new LineProgressBar.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                }
            });
            // This listener replaces the one set just above, so the socket request is sent only
            // once the animation ends.
            progress.setOnAnimationEndListener(() ->
                    MadsSingleSocket.getInstance().sendCallbackMsg(new SenderAlias("nas-rate", name), (msg) -> {
                // 处理正常返回消息
                if (bind == null) return;
                createDisplayAlertDialog.dismiss();
                llSpeedResult.setVisibility(View.VISIBLE);
                btTest.setVisibility(View.VISIBLE);
                // The reply is JSON turned into a NasSpeedResponse. Only its rate is read here,
                // with the same three levels as the presenter path, and errcode is not checked.
                NasSpeedResponse nasSpeedBean = GsonUtil.GsonToBean(msg, NasSpeedResponse.class);
                double rate = Double.parseDouble(nasSpeedBean.getRate());
                Log.e("NasSpeed", rate + "");
                DecimalFormat df = new DecimalFormat("0.00");
                if (rate >= 5120) {
                    tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_good));
                    tvSpeed.setTextColor(getResources().getColor(R.color.colors_green));
                    meter.runSource((int) (rate / 1024));
                    tvInfo.setText(getResources().getString(R.string.nas_text));
                } else if (rate == 0) {
                    tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_error));
                    tvSpeed.setTextColor(getResources().getColor(R.color.colors_red));
                } else {
                    tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_normal));
                    tvSpeed.setTextColor(getResources().getColor(R.color.colors_green));
                }
                return;
            }, (code) -> {
                //处理错误回调消息
                if (bind == null) return;
                createDisplayAlertDialog.dismiss();
                llSpeedResult.setVisibility(View.VISIBLE);
                btTest.setVisibility(View.VISIBLE);
                // These four codes show the error text. Any other code shows the low result.
                if (code.intValue() == 40805 || code.intValue() == 40806 || code.intValue() == 40809 || code.intValue() == -1) {
                    tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_error));
                    tvSpeed.setTextColor(Color.parseColor("#EB5757"));
                } else {
                    tvSpeed.setText(getResources().getString(R.string.library_file_nasTest_low));
                    tvSpeed.setTextColor(Color.parseColor("#F2C94C"));
                }
                return;
            }));
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing bind after unbind() stops a second unbind, which would throw, and makes every
        // result handler return early.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // The test dialog goes with the screen; the result handlers above then show nothing.
        createDisplayAlertDialog.dismiss();
        super.onDestroy();
    }
}
