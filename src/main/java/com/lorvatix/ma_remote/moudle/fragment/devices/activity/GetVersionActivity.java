/*
 * Lets the user start a firmware package download on a device at the ip extra, and shows progress
 * until the device reports the package complete. btnNext sends downloadUrl to the device's
 * downloadVersion endpoint on port 8899. On success a dialog opens and handler schedules
 * checkDownloadVersion, which keeps polling with packageSize and feeds progress back through
 * handler as message 201. A finished download passes ver, ip, time and mcu_version on to
 * DownloadHdDoneActivity, while a reported failure or request error shows downloadFail, whose
 * retry button restarts the download.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.element.controlremote.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.dialog.DownloadDialog;
import com.lorvatix.ma_remote.moudle.fragment.devices.entity.MsgEntity;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GetVersionActivity extends BaseActivity {
    private ImageView ivBack;
    private TextView tvInfo;
    private Button btnNext;
    /**
     * Package size as a string. It is sent with every check and parsed as an int to draw progress,
     * so it must hold a decimal integer.
     */
    private String packageSize;
    private String versonCode;
    private String downloadUrl;
    private String ip;
    private DownloadDialog dialog;
    /**
     * Latest check reply; it is set before message 201 is sent, and handler reads it to draw
     * progress.
     */
    private MsgEntity msgEntity;
    /**
     * Duration passed unchanged to DownloadHdDoneActivity, where it bounds the install progress;
     * -1 when the extra is missing.
     */
    private int time;

    @Override
    public void initView() {

        if ((boolean)SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false)){
            ImmersionBar.with(this)
                    .reset()
                    .init();
        }else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
        }


        ivBack = findViewById(R.id.iv_back);
        tvInfo = findViewById(R.id.tv_info);
        btnNext = findViewById(R.id.btn_next);
        versonCode = getIntent().getStringExtra("ver");
        downloadUrl = getIntent().getStringExtra("downloadUrl");
        packageSize = getIntent().getStringExtra("size");
        ip = getIntent().getStringExtra("ip");
        time = getIntent().getIntExtra("time", -1);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the download URL extra is missing or empty.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    downloadHd(downloadUrl);
                }
            }
        });

        // The KEY_EN setting, or any locale other than Chinese, puts a space before the version; a
        // Chinese locale joins it directly.
        if (((String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "")).equals("KEY_EN")){
            tvInfo.setText(getResources().getString(R.string.update_info_before) + " " + versonCode + getResources().getString(R.string.update_info_after));
        }else if (getResources().getConfiguration().locale.getLanguage().equals("zh")){
            tvInfo.setText(getResources().getString(R.string.update_info_before) + versonCode + getResources().getString(R.string.update_info_after));
        }else {
            tvInfo.setText(getResources().getString(R.string.update_info_before) + " " + versonCode + getResources().getString(R.string.update_info_after));
        }


    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_getversion;
    }

    /**
     * The progress dialog is created only when this request succeeds. An error here just logs, and
     * the user can tap btnNext again.
     */
    private void downloadHd(String url) {
        Log.e("download", "http://" + ip + ":8899/downloadVersion");
        Log.e("download", url);
        RequestParams params = new RequestParams("http://" + ip + ":8899/downloadVersion");
        params.addBodyParameter("url", url);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.e("download", "开始下载");
                dialog = new DownloadDialog(GetVersionActivity.this).builder().setCancelable(false);
                dialog.setTitle(getResources().getString(R.string.downloading_package));
                dialog.show();
                handler.sendEmptyMessage(200);

            }

            //请求异常后的回调
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("download", ex.getMessage() + "下载出错");

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Log.e("download", "请求结束");
            }
        });

    }


    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 200 starts a check one second later. Any other message (201) redraws the dialog from
            // msgEntity, with packageSize as the bar's maximum and the reported data as its
            // position.
            if (msg.what == 200) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        checkDownloadVersion(packageSize);
                    }
                }, 1000);
            } else {
                int progress = msgEntity.getData() / Integer.parseInt(packageSize);
                dialog.setMsg(getResources().getString(R.string.download_done) + progress + getResources().getString(R.string.download_progress));
                dialog.setProgress(Integer.parseInt(packageSize), msgEntity.getData());
            }
        }
    };


    private void checkDownloadVersion(String size) {

        RequestParams params = new RequestParams("http://" + ip + ":8899/checkDownloadVersion");
        params.addBodyParameter("size", size);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                msgEntity = GsonUtil.GsonToBean(result, MsgEntity.class);
                // errcode 0 opens the next screen after half a second, copying mcu_version from
                // this activity's own intent. 40697 draws progress and polls again immediately,
                // with no delay between requests. 40696 only shows a toast and ends the polling,
                // as does any unlisted code.
                switch (msgEntity.getErrcode()) {
                    case 0:
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.dismiss();
                                startActivity(new Intent(GetVersionActivity.this, DownloadHdDoneActivity.class).putExtra("ver", versonCode).putExtra("ip", ip).putExtra("time", time)
                                        .putExtra("mcu_version", getIntent().getStringExtra("mcu_version")));
                                finish();
                            }
                        }, 500);
                        break;
                    case 40696:
                        T.showShort(GetVersionActivity.this, "开始升级");
                        break;
                    case 40697:
                        handler.sendEmptyMessage(201);
                        checkDownloadVersion(packageSize);
                        break;
                    case 40698:
                        Log.e("download", "下载失败");
                        // A reported failure closes the progress dialog before offering a retry,
                        // so a retry that succeeds opens a fresh one.
                        dialog.dismiss();
                        downloadFail();
                        break;

                }
            }

            //请求异常后的回调
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("download", ex.getMessage() + "下载出错");
                dialog.dismiss();
                downloadFail();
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
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so only ivBack can leave this screen; other keys
        // get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 下载失败弹窗
     */
    private void downloadFail() {
        // Cancel only closes the alert and leaves this screen as it is. Retry reruns downloadHd
        // with the same URL, which opens a new progress dialog if the request succeeds.
        IosAlertDialog alertDialog = new IosAlertDialog(this).builder();
        alertDialog.setTitle(getResources().getString(R.string.device_update_hd));
        alertDialog.setMsg(getResources().getString(R.string.device_update_hd_fail));
        alertDialog.setNegativeButton(getResources().getString(R.string.public_alert_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        alertDialog.setPositiveButton(getResources().getString(R.string.re_download), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(downloadUrl)) {
                    downloadHd(downloadUrl);
                }
                alertDialog.dismiss();

            }
        });

        alertDialog.show();

    }
}
