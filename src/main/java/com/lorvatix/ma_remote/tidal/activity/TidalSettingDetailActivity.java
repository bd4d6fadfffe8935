package com.lorvatix.ma_remote.tidal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderValueInt;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * TIDAL quality picker: one row per quality, the tick on the chosen one. The device is given the
 * quality's position (0 HI_RES to 3 LOW): Element1 over :8899/tidal/SetQuality, EX2 over MADS.
 */
public class TidalSettingDetailActivity extends BaseCommonActivity implements View.OnClickListener {

    @BindView(R.id.right1)
    TextView right1;
    @BindView(R.id.right2)
    TextView right2;
    @BindView(R.id.right3)
    TextView right3;
    @BindView(R.id.right4)
    TextView right4;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.RelativeLayout1)
    RelativeLayout RelativeLayout1;
    @BindView(R.id.RelativeLayout2)
    RelativeLayout RelativeLayout2;
    @BindView(R.id.RelativeLayout3)
    RelativeLayout RelativeLayout3;
    @BindView(R.id.RelativeLayout4)
    RelativeLayout RelativeLayout4;
    private Unbinder bind;
    private AlertDialog loadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_tidal_setting_detail);
        bind = ButterKnife.bind(this);
        // However this screen is left, the settings screen is told to read the quality again.
        setResult(RESULT_OK, new Intent().putExtra("onRefresh", "onRefresh"));
        initData();
        initView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        flPlayBar.setVisibility(View.GONE);
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        progressBar();
        RelativeLayout1.setOnClickListener(this);
        RelativeLayout2.setOnClickListener(this);
        RelativeLayout3.setOnClickListener(this);
        RelativeLayout4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        imagegone();
        switch (view.getId()) {
            case R.id.RelativeLayout1:
                right1.setVisibility(View.VISIBLE);
                setQuality(TidalQuality.HI_RES.getValue());
                break;
            case R.id.RelativeLayout2:
                right2.setVisibility(View.VISIBLE);
                setQuality(TidalQuality.LOSSLESS.getValue());
                break;
            case R.id.RelativeLayout3:
                right3.setVisibility(View.VISIBLE);
                setQuality(TidalQuality.HIGH.getValue());
                break;
            case R.id.RelativeLayout4:
                right4.setVisibility(View.VISIBLE);
                setQuality(TidalQuality.LOW.getValue());
                break;
        }
    }

    private void imagegone() {
        right1.setVisibility(View.INVISIBLE);
        right2.setVisibility(View.INVISIBLE);
        right3.setVisibility(View.INVISIBLE);
        right4.setVisibility(View.INVISIBLE);
    }

    private void initData() {
        String audioquality = AppPreferences.getInstance().getAudioquality();
        if (audioquality.equals(TidalQuality.HI_RES.getValue())) {
            right1.setVisibility(View.VISIBLE);
        } else if (audioquality.equals(TidalQuality.LOSSLESS.getValue())) {
            right2.setVisibility(View.VISIBLE);
        } else if (audioquality.equals(TidalQuality.HIGH.getValue())) {
            right3.setVisibility(View.VISIBLE);
        } else if (audioquality.equals(TidalQuality.LOW.getValue())) {
            right4.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(getResources().getString(R.string.streaming_tidal_quality_title));
    }

    /**
     * EX2 takes the quality over MADS without a reply, and it is saved at once. Element1 answers
     * over HTTP; the quality is saved only when the device reports errcode 0.
     */
    private void setQuality(String quality) {
        int position = TidalQuality.getValuePosition(quality);
        if (!SystemUtils.isDevicesElement1(this)) {
            MadsSingleSocket.getInstance().sendMessage(new SenderValueInt("ma-tidal-quality", position).toString());
            AppPreferences.getInstance().setAudioquality(quality);
            return;
        }
        loadingProgress.show();
        new Thread(() -> {
            String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/tidal/SetQuality?Quality=" + position;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                if (conn.getResponseCode() == 200) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    JSONObject jsonObject = new JSONObject(br.readLine());
                    if (jsonObject.getInt("errcode") == 0) {
                        AppPreferences.getInstance().setAudioquality(quality);
                    }
                }
            } catch (Exception e) {
                Log.e("setQuality", "error " + e);
            }
            runOnUiThread(() -> loadingProgress.dismiss());
        }).start();
    }

    private void progressBar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(LayoutInflater.from(this).inflate(R.layout.common_progress, null));
        loadingProgress = builder.create();
        loadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
