/*
 * Lets the user pick one of four Qobuz streaming qualities, each a row whose check mark is shown
 * for the current choice. On open, the check is set from the quality saved in AppPreferences.
 * Tapping a row moves the check and stores the row's QobuzQuality value; on devices that are not
 * Element1 it also sends the row's integer code to the device as "ma-qobuz-quality". Leaving by
 * the back icon or the system back button returns RESULT_OK with an "onRefresh" extra, so
 * QobuzSettingActivity re-reads the stored quality.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzQuality;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderValueInt;
import com.lorvatix.ma_remote.utils.SystemUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QobuzSettingDetailActivity extends BaseCommonActivity implements View.OnClickListener {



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
    private final String requestQuality = "LOW";
    private Unbinder bind;
    private AlertDialog loadingProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_qobuz_setting_detail);
        bind = ButterKnife.bind(this);
        initData();
        initView();

    }

    /**
     * Only "KEY_ID_MADS_UPDATE" refreshes the base class's play progress; other event keys are
     * ignored.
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
        progressBar();
        // The activity itself handles the four rows and both header icons, dispatched by view id
        // in onClick.
        RelativeLayout1.setOnClickListener(this);
        RelativeLayout2.setOnClickListener(this);
        RelativeLayout3.setOnClickListener(this);
        RelativeLayout4.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivControl.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result must carry "onRefresh", since QobuzSettingActivity compares that
                // extra before updating its label.
                Intent intent =new Intent();
                intent.putExtra("onRefresh", "onRefresh");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.iv_remote:
                // Opens ControlActivity for Element1 devices and Ex2ControlActivity for others, as
                // QobuzSettingActivity does.
                if(SystemUtils.isDevicesElement1(QobuzSettingDetailActivity.this)){
                    SystemUtils.startActivityTo(QobuzSettingDetailActivity.this, ControlActivity.class);
                }else {
                    SystemUtils.startActivityTo(QobuzSettingDetailActivity.this, Ex2ControlActivity.class);
                }
                break;
            case R.id.RelativeLayout1:
                // Each quality case first hides all four checks, so exactly one stays visible
                // after the tap.
                imagegone();
                right1.setVisibility(View.VISIBLE);
                if (!SystemUtils.isDevicesElement1(this)){
                    // The device gets the row's integer code (27 here) with no callback, while the
                    // preference stores the QobuzQuality value. The two are kept in step only by
                    // this switch, so a new row needs both.
                    MadsSingleSocket.getInstance().sendMessage(new SenderValueInt("ma-qobuz-quality",27).toString());
                }
                // The preference is written on every device type; on Element1 it is the only thing
                // that changes.
                AppPreferences.getInstance().setQobuzAudioQuality(QobuzQuality.HIRES192.getValue());
                break;
            case R.id.RelativeLayout2:
                imagegone();
                right2.setVisibility(View.VISIBLE);
                if (!SystemUtils.isDevicesElement1(this)){
                    MadsSingleSocket.getInstance().sendMessage(new SenderValueInt("ma-qobuz-quality",7).toString());
                }
                AppPreferences.getInstance().setQobuzAudioQuality(QobuzQuality.HIRES96.getValue());
                break;
            case R.id.RelativeLayout3:
                imagegone();
                right3.setVisibility(View.VISIBLE);
                if (!SystemUtils.isDevicesElement1(this)){
                    MadsSingleSocket.getInstance().sendMessage(new SenderValueInt("ma-qobuz-quality",6).toString());
                }
                AppPreferences.getInstance().setQobuzAudioQuality(QobuzQuality.CD16.getValue());
                break;
            case R.id.RelativeLayout4:
                imagegone();
                right4.setVisibility(View.VISIBLE);
                if (!SystemUtils.isDevicesElement1(this)){
                    MadsSingleSocket.getInstance().sendMessage(new SenderValueInt("ma-qobuz-quality",5).toString());
                }
                AppPreferences.getInstance().setQobuzAudioQuality(QobuzQuality.MP3320.getValue());
                break;
        }

    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden checks keep their space and the rows do not
     * shift.
     */
    private void imagegone() {
        right1.setVisibility(View.INVISIBLE);
        right2.setVisibility(View.INVISIBLE);
        right3.setVisibility(View.INVISIBLE);
        right4.setVisibility(View.INVISIBLE);

    }


    private void initData() {
        String qobuzQuality = AppPreferences.getInstance().getQobuzAudioQuality();

        // A stored value matching none of the four constants leaves the checks as the layout
        // defines them.
        if (qobuzQuality.equals(QobuzQuality.HIRES192.getValue())) {
            right1.setVisibility(View.VISIBLE);
        } else if (qobuzQuality.equals(QobuzQuality.HIRES96.getValue())) {
            right2.setVisibility(View.VISIBLE);
        } else if (qobuzQuality.equals(QobuzQuality.CD16.getValue())) {
            right3.setVisibility(View.VISIBLE);
        } else if (qobuzQuality.equals(QobuzQuality.MP3320.getValue())) {
            right4.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(getResources().getString(R.string.streaming_qobuz_quality_title));

    }


    /**
     * Creates, but does not show, a dialog holding the common_progress layout; the transparent
     * window background lets only that layout's own drawing appear.
     */
    private void progressBar() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);

        View notitleface = inflater.inflate(R.layout.common_progress, null);
        builder.setView(notitleface);
        loadingProgress = builder.create();
        loadingProgress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed(), which finishes the activity; a result
        // set after finishing would not reach QobuzSettingActivity.
        Intent intent =new Intent();
        intent.putExtra("onRefresh", "onRefresh");
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling bind after unbinding avoids the IllegalStateException that a second unbind
        // throws.
        if (bind!=null){
            bind.unbind();
            bind=null;
        }
    }



}
