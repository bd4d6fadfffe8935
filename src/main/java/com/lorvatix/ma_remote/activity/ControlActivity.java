/*
 * Runs the remote-control screen for one networked DAC. It copies the device snapshot in
 * MainApplication.dacinfo into string fields and paints the input, output, mute, standby and
 * volume widgets from them. User choices go to the device as HTTP GETs to setAppCmd on port 8899,
 * each carrying a numeric cmd and data code. Layout and volume math branch on substrings of the
 * model name (_x, _m, _p, _i). KEY_ID_MADS_UPDATE events reload the fields and repaint, while a
 * drag counter stops them from moving the volume arc during user adjustment; handleVolume and
 * heartHandleVolume apply the same per-model offsets in opposite directions to convert between arc
 * position and device volume.
 */
package com.lorvatix.ma_remote.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.element.controlremote.view.ColorArcProgressBar;
import com.element.controlremote.view.LockableNestedScrollView;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.netmanager.NetManager;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ControlActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.seek_bar)
    ColorArcProgressBar seekBar;

    @BindView(R.id.iv_open)
    ImageView ivOpen;

    @BindView(R.id.iv_usb)
    ImageView ivUsb;

    @BindView(R.id.iv_coaxial)
    ImageView ivCoaxial;

    @BindView(R.id.iv_optical)
    ImageView ivOptical;

    @BindView(R.id.iv_iis)
    ImageView ivIis;

    @BindView(R.id.iv_network)
    ImageView ivNetwork;

    @BindView(R.id.iv_voice)
    ImageView ivVoice;

    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    @BindView(R.id.tv_auto)
    TextView tvAuto;

    @BindView(R.id.tv_bal)
    TextView tvBal;

    @BindView(R.id.tv_unbal)
    TextView tvUnbal;

    @BindView(R.id.tv_lines)
    TextView tvLines;

    @BindView(R.id.tv_unbal1)
    TextView tvUnbal1;

    @BindView(R.id.tv_lines1)
    TextView tvLines1;

    @BindView(R.id.tv_db)
    TextView tvDb;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.iv_devices)
    ImageView ivDevices;

    @BindView(R.id.tv_device_sn)
    TextView tvDeviceSn;

    @BindView(R.id.group1)
    Group group1;

    @BindView(R.id.group0)
    Group group0;

    @BindView(R.id.scroll_view)
    LockableNestedScrollView scrollView;

    @BindView(R.id.view_bg_menu)
    View viewBgMenu;

    @BindView(R.id.view_bg_bar)
    View viewBgBar;

    @BindView(R.id.view_bg_bottom)
    View viewBgBottom;

    @BindView(R.id.view_bg_bottom1)
    View viewBgBottom1;

    /**
     * Last volume command as exactly four hex characters, built in the arc listener from the
     * converted device value and handed to NetManager.setVolume.
     */
    private String setvolume;
    private String model;
    /**
     * Device values copied from dacinfo as text; output, lineout, chsel and standby hold integers
     * and are parsed with Integer.parseInt where they are used, so a non-numeric value throws at
     * that call.
     */
    private String output;
    private String lineout;
    private String chsel;
    private String mute;
    private String gain;
    /**
     * True when the device reports mute as anything other than "true"; the voice button sends data
     * 1 in that state and data 2 otherwise.
     */
    private boolean voiceState;
    private boolean lineState;

    private String audioFormat;
    private String pcmFilter;
    private String dsdFilter;

    /**
     * Standby code as text; the value 3 enables the controls through getForcus, any other value
     * greys them out through getUnForus.
     */
    private String standby;

    private Boolean isfirst;
    private SharedPreferences isFirstSp;
    /**
     * Device volume halved and formatted with one decimal, e.g. "-235" becomes "-117.5"; setVoice
     * compares it with fixed strings to detect the value that maps to arc position 0.
     */
    private String sVolume;
    /**
     * Half of the last dragged device value as an integer string; it is only logged.
     */
    private String slidingValue;

    /**
     * Volume in device units, i.e. arc position minus the per-model offset used by handleVolume;
     * heartHandleVolume adds the offset back to get an arc position.
     */
    private int rlRemoteProgressVolume = 0;

    /**
     * Update events still to pass before the arc may be redrawn after a drag; set to 10 when the
     * drag ends and decremented once per KEY_ID_MADS_UPDATE event.
     */
    private int count;
    /**
     * While true, update events skip setVoice so the arc is not pulled away from where the user
     * put it.
     */
    private boolean moveState = false;
    /**
     * Which of two channels the next coaxial or optical tap requests; recomputed from chsel on
     * each tap when chsel is non-empty, otherwise the previous value is reused.
     */
    private int switchLine = 2;

    @Override
    public int getLayoutID() {
        return R.layout.dialog_control1;
    }

    @Override
    public void initView() {
        // Registration must be paired with the unregister in onDestroy; refershFavoriteView
        // receives events only while this activity is registered.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Adds a top margin equal to the status bar height so the close button sits below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(ivFinish);
        // The stored night flag chooses the status bar style: night keeps ImmersionBar defaults,
        // day uses dark status icons on the primary colour.
        Boolean ISNIGHT = (Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (ISNIGHT) {
            ImmersionBar.with(this).reset().init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, getResources().getColor(R.color.ui_primary)).init();
        }
        // initListener must run before initData: it reads model first and may show the first-run
        // guide through date(), which needs model to choose its pages.
        initListener();
        initData();
        // Integer division of height by width must exceed 2 to allow scrolling; a 2400 by 1080
        // screen gives 2, so scrolling stays off, and only screens at least three times taller
        // than wide can scroll.
        scrollView.setScrollingEnabled(ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() > 2);
    }

    /**
     * Opens the "first" preferences lazily, reads model so the first-run guide can branch on it,
     * shows the guide once via date(), then attaches the volume arc listener.
     */
    private void initListener() {
        if (isFirstSp == null) {
            isFirstSp = getSharedPreferences("first", Context.MODE_PRIVATE);
        }

        if (MainApplication.dacinfo != null) {
            model = MainApplication.dacinfo.getModel();
        }

        date();

        seekBar.setClickable(false);
        // The listener converts an arc position into a device volume, shows it in dB as half the
        // device value, encodes it as hex and sends it at once, so every user move of the arc
        // produces one request.
        seekBar.setOnSeekArcChangeListener(new ColorArcProgressBar.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(ColorArcProgressBar seekArc, int progress, boolean fromUser) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only user moves send a volume; a change with fromUser false only clears
                        // moveState, letting later update events redraw the arc.
                        if (fromUser) {
                            // handleVolume subtracts the per-model offset, e.g. a _p model at arc
                            // 175 gives 0 and at arc 0 gives -175.
                            int x = handleVolume(progress);
                            rlRemoteProgressVolume = x;
                            // Extra _p handling: a progress of -175 shows "-∞" and resets the arc
                            // to 0; this text is set before the block below, which runs for every
                            // model and sets tvDb again.
                            if (model.toLowerCase().indexOf("_p") != -1) {
                                if (progress == -175) {
                                    tvDb.setText("-∞");
                                    seekBar.setCurrentValues(0);
                                } else if (progress == 0) {
                                    tvDb.setText("0");
                                } else {
                                    tvDb.setText("" + (x / 2.0));
                                }
                            }
                            // Below -76 device units the arc is checked for its minimum, where
                            // "-∞" is shown and the arc reset to 0; otherwise the text is x / 2.0,
                            // e.g. x = -90 shows "-45.0".
                            if (x < -76) {
                                if (seekBar.getMin() == progress) {
                                    tvDb.setText("-∞");
                                    seekBar.setCurrentValues(0);
                                } else {
                                    tvDb.setText("" + (x / 2.0));
                                }
                            } else {
                                // At or above -76 the value is shown as x / 2.0, e.g. x = -40
                                // shows "-20.0", with an exact zero printed as "0" rather than
                                // "0.0".
                                double progress1 = x / 2.0;
                                if (progress1 == 0) {
                                    tvDb.setText("0");
                                } else {
                                    tvDb.setText("" + progress1);
                                }
                            }

                            // volume is sent as a 4-digit hex string; negatives keep the last 4 hex digits
                            String s = demical2Hex(x);
                            // Worked cases: x = 20 gives "14" and "0014"; x = 5 gives "5" and
                            // "0005"; x = -10 gives the two's-complement "fffffff6", trimmed to
                            // "fff6".
                            if (x >= 16) {
                                setvolume = "00" + s;
                            } else if (16 > x && x >= 0) {
                                setvolume = "000" + s;
                            } else if (x < 0) {
                                int length = s.length();
                                setvolume = s.substring(length - 4);
                            }
                            seekBar.setProgress(x);
                            NetManager.setVolume(setvolume);
                            // Integer division truncates toward zero, so x = -7 gives "-3".
                            slidingValue = x / 2 + "";
                            Log.e("slidingValue", slidingValue);
                            // Marks a drag in progress so update events arriving now do not redraw
                            // the arc under the user's finger.
                            moveState = true;
                        } else {
                            moveState = false;
                        }
                    }
                });

            }

            @Override
            public void onStartTrackingTouch(ColorArcProgressBar seekArc) {

            }

            @Override
            public void onStopTrackingTouch(ColorArcProgressBar seekArc) {
                // After release, nine further update events pass without redrawing the arc and the
                // tenth clears moveState and redraws it, giving the device time to report the new
                // volume; a +/- tap or a non-user progress change clears moveState sooner.
                moveState = true;
                count = 10;
            }
        });
    }

    /**
     * Copies every field from dacinfo and paints the whole screen once; when dacinfo is null
     * nothing is loaded and the layout keeps its defaults.
     */
    private void initData() {
        if (MainApplication.dacinfo != null) {
            model = MainApplication.dacinfo.getModel();
            output = MainApplication.dacinfo.getOutput();
            lineout = MainApplication.dacinfo.getLineout();
            chsel = MainApplication.dacinfo.getChsel();
            gain = MainApplication.dacinfo.getGain();
            mute = MainApplication.dacinfo.getMute();
            standby = MainApplication.dacinfo.getStandby();
            audioFormat = MainApplication.dacinfo.getAudio_format();
            pcmFilter = MainApplication.dacinfo.getPcm_filter();
            dsdFilter = MainApplication.dacinfo.getDsd_filter();
            tvDeviceSn.setText(MainApplication.dacinfo.getHostname());
            Log.e("standby", standby + "----init");
            // The raw device volume, e.g. "-235", is kept as an int for heartHandleVolume and also
            // halved into sVolume, here "-117.5".
            rlRemoteProgressVolume = Integer.parseInt(MainApplication.dacinfo.getVolume());
            sVolume = String.format("%.1f", Double.parseDouble(MainApplication.dacinfo.getVolume()) / 2);
            // Model layout comes first because it sets group visibility and the _i labels that the
            // output painting below relies on.
            getDeviceModel(model);
            getMuteModel(mute);
            // output selects the highlighted output button and chsel the highlighted input button;
            // both must parse as integers.
            getDefalutOutput(Integer.parseInt(output));
            getDefalutLineout(Integer.parseInt(chsel));
            // The arc range 0 to 255 is set only when model, output and lineout are all present.
            if (model != null && output != null && lineout != null) {
                seekBar.setMax(255);
                seekBar.setMin(0);
            }
            setVoice();
            // Standby 3 enables and repaints the controls; any other code greys them out.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Integer.parseInt(standby) == 3) {
                        getForcus();
                    } else {
                        getUnForus();
                    }
                }
            });
        }
    }

    @Override
    @OnClick({R.id.iv_add, R.id.iv_minus, R.id.iv_voice, R.id.iv_open, R.id.iv_usb,
            R.id.iv_filter, R.id.iv_finish, R.id.iv_coaxial, R.id.iv_network,
            R.id.iv_optical, R.id.iv_iis, R.id.tv_auto, R.id.tv_bal, R.id.tv_unbal,
            R.id.tv_lines, R.id.tv_unbal1, R.id.tv_lines1})
    public void onClick(View v) {
        switch (v.getId()) {
            // The +/- buttons send a step command (1 up, 2 down) through NetManager.setVolNum and
            // clear moveState so the next update event redraws the arc with the new value.
            case R.id.iv_add:
                moveState = false;
                NetManager.setVolNum(1, null);
                break;
            case R.id.iv_minus:
                moveState = false;
                NetManager.setVolNum(2, null);
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_open:
                // Power toggle on cmd 36: standby 1 sends data 3, any other code sends data 1; the
                // local standby field changes only in selectPassNet's success callback, and
                // nothing is sent while standby is empty.
                if (!TextUtils.isEmpty(standby)) {
                    if (Integer.parseInt(standby) == 1) {
                        selectPassNet(36, 3);
                    } else {
                        selectPassNet(36, 1);
                    }
                }
                break;
            case R.id.iv_usb:
                selectPassNet(17, 7);
                break;
            case R.id.iv_coaxial:
                // Coaxial alternates between its two channels: when chsel is 2 the tap requests
                // data 3, otherwise data 2, all on input cmd 17.
                if (!TextUtils.isEmpty(chsel)) {
                    if (Integer.parseInt(chsel) == 2) {
                        switchLine = 1;
                    } else {
                        switchLine = 2;
                    }
                }

                if (switchLine == 1) {
                    //同轴2
                    selectPassNet(17, 3);
                } else {
                    //同轴1
                    selectPassNet(17, 2);
                }
                break;
            case R.id.iv_network:
                selectPassNet(17, 8);
                break;
            case R.id.iv_optical:
                // Optical alternates the same way: when chsel is 4 the tap requests data 5,
                // otherwise data 4.
                if (!TextUtils.isEmpty(chsel)) {
                    if (Integer.parseInt(chsel) == 4) {
                        switchLine = 2;
                    } else {
                        switchLine = 1;
                    }
                }

                if (switchLine == 1) {
                    //光纤1
                    selectPassNet(17, 4);
                } else {
                    //光纤2
                    selectPassNet(17, 5);
                }
                break;
            case R.id.iv_iis:
                selectPassNet(17, 6);
                break;
            case R.id.iv_voice:
                // Sends cmd 20 without touching voiceState; the icon changes only when
                // getMuteModel runs again, through getForcus on a later update event, or when an
                // input change succeeds.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceState) {
                            selectMute(20, 1);
                        } else {
                            selectMute(20, 2);
                        }
                    }
                });
                break;
            case R.id.iv_filter:
                // Opens the PCM or DSD filter screen depending on the reported audio format.
                bottomDialog();
                break;
            case R.id.tv_auto:
                selectPassNet(17, 1);
                break;
            case R.id.tv_bal:
                // Output cmd 40 codes differ by model: on _i models tvBal sends 2 and tvUnbal
                // sends 4, on others tvBal sends 3 and tvUnbal sends 2; these match the output
                // values that getDefalutOutput highlights. Nothing is sent while model is empty.
                if (!TextUtils.isEmpty(model)) {
                    if (model.toLowerCase().indexOf("_i") != -1) {
                        selectPassNet(40, 2);
                    } else {
                        selectPassNet(40, 3);
                    }
                }
                break;
            case R.id.tv_unbal:
                if (!TextUtils.isEmpty(model)) {
                    if (model.toLowerCase().indexOf("_i") != -1) {
                        selectPassNet(40, 4);
                    } else {
                        selectPassNet(40, 2);
                    }
                }
                break;
            case R.id.tv_lines:
                //线路
                if (!TextUtils.isEmpty(model)) {
                    if (model.toLowerCase().indexOf("_i") != -1) {
                        selectPassNet(40, 1);
                    } else {
                        selectPassNet(40, 1);
                    }
                }
                break;
            case R.id.tv_unbal1:
                // These two buttons sit in group1, which only _m models show, and send outputs 2
                // and 1.
                selectPassNet(40, 2);
                break;
            case R.id.tv_lines1:
                selectPassNet(40, 1);
                break;
        }
    }

    /**
     * Enables every control and repaints the active state from chsel, output, lineout and mute;
     * runs whenever standby is 3, at start and on each update event.
     */
    private void getForcus() {
        ivUsb.setClickable(true);
        ivCoaxial.setClickable(true);
        ivOptical.setClickable(true);
        ivIis.setClickable(true);
        ivNetwork.setClickable(true);
        tvAuto.setClickable(true);
        ivVoice.setClickable(true);
        ivFilter.setClickable(true);

        tvBal.setClickable(true);
        tvUnbal.setClickable(true);
        tvLines.setClickable(true);
        tvUnbal1.setClickable(true);
        tvLines1.setClickable(true);

        // Repaints the input and output highlights, since getUnForus may have replaced them with
        // the greyed-out variants.
        getDefalutLineout(Integer.parseInt(chsel));
        getDefalutOutput(Integer.parseInt(output));

        ivOpen.setImageResource(R.drawable.ic_icon_switch_close);
        // Fixed-volume case: a model without _p with output 1 and lineout 1 gets greyed +/- icons,
        // matching setVoice, which shows the fixed-volume text in the same case.
        if (!(model.toLowerCase()).contains("_p") && StringUtils.equals(output, "1") && StringUtils.equals(lineout, "1")) {
            ivAdd.setImageResource(R.drawable.ic_icon_add_close);
            ivMinus.setImageResource(R.drawable.ic_icon_minus_close);
        } else {
            ivAdd.setImageResource(R.drawable.ic_icon_add);
            ivMinus.setImageResource(R.drawable.ic_icon_minus);
        }

        ivFilter.setImageResource(R.drawable.voice_line);

        tvDb.setTextColor(getResources().getColor(R.color.auto_un_color));
        tvUnit.setTextColor(getResources().getColor(R.color.auto_un_color));

        seekBar.setColor(getResources().getColor(R.color.auto_color),
                getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color));

        // Arc policy: fixed-volume combinations pin the arc at 255, disable it and grey it; _p
        // models can always seek; _i models are also pinned for output 5 with lineout 1; other
        // models seek unless output and lineout are both 1.
        if (!(model.toLowerCase()).contains("_p") && StringUtils.equals(output, "1") && StringUtils.equals(lineout, "1")) {
            seekBar.setSeekEnable(false);
            seekBar.setCurrentValues(255);
            seekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));
        } else if (model.toLowerCase().indexOf("_p") != -1) {
            seekBar.setSeekEnable(true);
        } else if (model.toLowerCase().indexOf("_i") != -1) {
            if ((Integer.parseInt(output) == 1 && Integer.parseInt(lineout) == 1) || (Integer.parseInt(output) == 5 && Integer.parseInt(lineout) == 1)) {
                seekBar.setSeekEnable(false);
                seekBar.setCurrentValues(255);
                seekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));
            } else {
                seekBar.setSeekEnable(true);
            }
        } else {
            if (Integer.parseInt(output) == 1 && Integer.parseInt(lineout) == 1) {
                seekBar.setSeekEnable(false);
                seekBar.setCurrentValues(255);
                seekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));
            } else {
                seekBar.setSeekEnable(true);
            }
        }
        // getMuteModel runs last and sets the arc colour again from mute alone, so its colour is
        // the one that remains.
        getMuteModel(mute);
    }

    /**
     * Disables every control, including the arc, and swaps every icon, label and background to its
     * greyed-out variant; runs whenever standby is not 3.
     */
    private void getUnForus() {
        seekBar.setSeekEnable(false);
        ivUsb.setClickable(false);
        ivCoaxial.setClickable(false);
        ivOptical.setClickable(false);
        ivIis.setClickable(false);
        ivNetwork.setClickable(false);
        tvAuto.setClickable(false);
        ivVoice.setClickable(false);
        ivFilter.setClickable(false);

        tvBal.setClickable(false);
        tvUnbal.setClickable(false);
        tvLines.setClickable(false);
        tvUnbal1.setClickable(false);
        tvLines1.setClickable(false);

        ivOpen.setImageResource(R.drawable.icon_close);

        ivUsb.setBackgroundResource(R.drawable.button_left_up_shape_unclick);
        ivCoaxial.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
        ivOptical.setBackgroundResource(R.drawable.button_right_up_shape_unclick);
        ivIis.setBackgroundResource(R.drawable.button_left_bottom_shape_unclick);
        ivNetwork.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
        tvAuto.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);

        ivUsb.setImageResource(R.drawable.ic_icon_overlap_close);
        ivCoaxial.setImageResource(R.drawable.icon_coaxial_close);
        ivOptical.setImageResource(R.drawable.icon_optical_close);
        ivIis.setImageResource(R.drawable.icon_iis_close);
        ivNetwork.setImageResource(R.drawable.icon_network_close);
        tvAuto.setTextColor(getResources().getColor(R.color.close_color));

        ivAdd.setImageResource(R.drawable.ic_icon_add_close);
        tvDb.setTextColor(getResources().getColor(R.color.close_color));
        tvUnit.setTextColor(getResources().getColor(R.color.close_color));
        ivMinus.setImageResource(R.drawable.ic_icon_minus_close);

        ivVoice.setImageResource(R.drawable.voice_close_close);
        ivFilter.setImageResource(R.drawable.voice_line_close);
        // Labels are rebuilt with SpanUtils as an icon, a line break and the text in the closed
        // colour, replacing whatever output highlight was painted before.
        SpanUtils.with(tvBal).appendImage(getResources().getDrawable(R.drawable.headset_close), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append(getString(R.string.balanced))
                .setForegroundColor(getResources().getColor(R.color.close_color))
                .create();
        SpanUtils.with(tvUnbal).appendImage(getResources().getDrawable(R.drawable.headset_close), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append(getString(R.string.unbalanced))
                .setForegroundColor(getResources().getColor(R.color.close_color))
                .create();
        SpanUtils.with(tvLines).appendImage(getResources().getDrawable(R.drawable.icon_lines_close), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append(getString(R.string.line_out))
                .setForegroundColor(getResources().getColor(R.color.close_color))
                .create();
        SpanUtils.with(tvUnbal1).appendImage(getResources().getDrawable(R.drawable.headset_close), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append(getString(R.string.unbalanced))
                .setForegroundColor(getResources().getColor(R.color.close_color))
                .create();
        SpanUtils.with(tvLines1).appendImage(getResources().getDrawable(R.drawable.icon_lines_close), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append(getString(R.string.line_out))
                .setForegroundColor(getResources().getColor(R.color.close_color))
                .create();

        tvBal.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);
        tvUnbal.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);
        tvLines.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);
        tvUnbal1.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);
        tvLines1.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);

        seekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));
    }

    /**
     * Highlights USB, chsel 7, by moving the shared viewBgMenu background to the top-left slot and
     * resetting the other input icons; each selectPass method paints one slot the same way.
     */
    private void selectPass1() {
        viewBgMenu.setBackgroundResource(R.drawable.control_bg_left);
        ivUsb.setImageResource(R.drawable.ic_icon_overlap_click);
        ivCoaxial.setImageResource(R.drawable.icon_coaxial);
        ivOptical.setImageResource(R.drawable.icon_optical);
        ivIis.setImageResource(R.drawable.icon_iis);
        ivNetwork.setImageResource(R.drawable.icon_network);
        tvAuto.setTextColor(getResources().getColor(R.color.auto_un_color));
    }

    /**
     * Highlights coaxial, chsel 2 or 3; i is that chsel and picks which channel icon is shown.
     */
    private void selectPass2(int i) {
        viewBgMenu.setBackgroundResource(R.drawable.control_bg_mid);
        ivUsb.setImageResource(R.drawable.icon_overlap);
        if (MainApplication.dacinfo != null) {
            // When the first character of the serial number is neither w nor u, separate icons
            // mark channels 2 and 3; otherwise one shared highlighted icon is used. An empty
            // serial number would make substring throw.
            String substring = MainApplication.dacinfo.getSn().substring(0, 1);
            if ((substring.toLowerCase().indexOf("w") == -1) && (substring.toLowerCase().indexOf("u") == -1)) {
                if (i == 2) {
                    ivCoaxial.setImageResource(R.drawable.ic_icon_coaxial_blue1);
                } else {
                    ivCoaxial.setImageResource(R.drawable.ic_icon_coaxial_blue2);
                }
            } else {
                ivCoaxial.setImageResource(R.drawable.ic_icon_coaxial_click);
            }

        }
        ivOptical.setImageResource(R.drawable.icon_optical);
        ivIis.setImageResource(R.drawable.icon_iis);
        ivNetwork.setImageResource(R.drawable.icon_network);
        tvAuto.setTextColor(getResources().getColor(R.color.auto_un_color));
    }

    /**
     * Highlights optical, chsel 4 or 5, choosing between the per-channel icons by the same serial
     * number test as selectPass2.
     */
    private void selectPass3(int i) {
        viewBgMenu.setBackgroundResource(R.drawable.control_bg_right);
        ivUsb.setImageResource(R.drawable.icon_overlap);
        ivCoaxial.setImageResource(R.drawable.icon_coaxial);
        if (MainApplication.dacinfo != null) {
            String substring = MainApplication.dacinfo.getSn().substring(0, 1);
            if ((substring.toLowerCase().indexOf("w") == -1) && (substring.toLowerCase().indexOf("u") == -1)) {
                if (i == 4) {
                    ivOptical.setImageResource(R.drawable.ic_icon_optical_blue1);
                } else {
                    ivOptical.setImageResource(R.drawable.ic_icon_optical_blue2);
                }
            } else {
                ivOptical.setImageResource(R.drawable.ic_icon_optical_click);
            }

        }
        ivIis.setImageResource(R.drawable.icon_iis);
        ivNetwork.setImageResource(R.drawable.icon_network);
        tvAuto.setTextColor(getResources().getColor(R.color.auto_un_color));
    }

    /**
     * Highlights IIS, chsel 6, in the bottom-left slot.
     */
    private void selectPass4() {
        viewBgMenu.setBackgroundResource(R.drawable.control_bg_down_left);
        ivUsb.setImageResource(R.drawable.icon_overlap);
        ivCoaxial.setImageResource(R.drawable.icon_coaxial);
        ivOptical.setImageResource(R.drawable.icon_optical);
        ivIis.setImageResource(R.drawable.ic_icon_iis);
        ivNetwork.setImageResource(R.drawable.icon_network);
        tvAuto.setTextColor(getResources().getColor(R.color.auto_un_color));

    }

    /**
     * Highlights network in the bottom-middle slot; getDefalutLineout uses it for chsel 8 and for
     * 18 to 22.
     */
    private void selectPass5() {
        viewBgMenu.setBackgroundResource(R.drawable.control_bg_down_mid);
        ivUsb.setImageResource(R.drawable.icon_overlap);
        ivCoaxial.setImageResource(R.drawable.icon_coaxial);
        ivOptical.setImageResource(R.drawable.icon_optical);
        ivIis.setImageResource(R.drawable.icon_iis);
        ivNetwork.setImageResource(R.drawable.ic_icon_network);
        tvAuto.setTextColor(getResources().getColor(R.color.auto_un_color));
    }

    /**
     * Highlights auto, chsel 1, in the bottom-right slot by giving tvAuto the active colour.
     */
    private void selectPass6() {
        viewBgMenu.setBackgroundResource(R.drawable.control_bg_down_right);
        ivUsb.setImageResource(R.drawable.icon_overlap);
        ivCoaxial.setImageResource(R.drawable.icon_coaxial);
        ivOptical.setImageResource(R.drawable.icon_optical);
        ivIis.setImageResource(R.drawable.icon_iis);
        ivNetwork.setImageResource(R.drawable.icon_network);
        tvAuto.setTextColor(getResources().getColor(R.color.auto_color));
    }

    /**
     * Marks tvBal as the active output; on _i models tvBal carries the unbalanced label and
     * tvUnbal only the auto text, so the labels differ from the other models.
     */
    private void selectOutput1() {
        if (model.toLowerCase().indexOf("_i") != -1) {
            SpanUtils.with(tvBal).appendImage(getResources().getDrawable(R.drawable.ic_icon_volume), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.unbalanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
            tvUnbal.setText(R.string.auto);
            tvUnbal.setTextColor(R.color.auto_un_color);
            SpanUtils.with(tvLines).appendImage(getResources().getDrawable(R.drawable.icon_lines), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.line_out))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
        } else {
            SpanUtils.with(tvBal).appendImage(getResources().getDrawable(R.drawable.ic_icon_volume), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.balanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
            SpanUtils.with(tvUnbal).appendImage(getResources().getDrawable(R.drawable.headset), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.unbalanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
            SpanUtils.with(tvLines).appendImage(getResources().getDrawable(R.drawable.icon_lines), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.line_out))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
        }

        tvBal.setBackgroundResource(R.drawable.button_shape_left_click);
        tvUnbal.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
        tvLines.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
    }

    /**
     * Marks the unbalanced output active: on _m models this is tvUnbal1 in group1, on others
     * tvUnbal in group0.
     */
    private void selectOutput2() {
        if (model.toLowerCase().indexOf("_m") != -1) {
            SpanUtils.with(tvUnbal1).appendImage(getResources().getDrawable(R.drawable.ic_icon_volume), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.unbalanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
            SpanUtils.with(tvLines1).appendImage(getResources().getDrawable(R.drawable.icon_lines), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.line_out))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
            tvUnbal1.setBackgroundResource(R.drawable.button_shape_left_click);
            tvLines1.setBackgroundResource(R.drawable.button_shape_right_unclick);
        } else {
            SpanUtils.with(tvBal).appendImage(getResources().getDrawable(R.drawable.headset), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.balanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
            SpanUtils.with(tvUnbal).appendImage(getResources().getDrawable(R.drawable.ic_icon_volume), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.unbalanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
            SpanUtils.with(tvLines).appendImage(getResources().getDrawable(R.drawable.icon_lines), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.line_out))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
            tvBal.setBackgroundResource(R.drawable.button_shape_left_unclick);
            tvUnbal.setBackgroundResource(R.drawable.button_mid_up_shape_click);
            tvLines.setBackgroundResource(R.drawable.button_shape_right_unclick);
        }
    }

    /**
     * Marks line out active: tvLines1 on _m models, tvLines on others, with _i models keeping
     * their unbalanced and auto labels.
     */
    private void selectOutput3() {
        if (model.toLowerCase().indexOf("_m") != -1) {
            SpanUtils.with(tvUnbal1).appendImage(getResources().getDrawable(R.drawable.headset), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.unbalanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
            SpanUtils.with(tvLines1).appendImage(getResources().getDrawable(R.drawable.icon_select_lines), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.line_out))
                    .setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
            tvUnbal1.setBackgroundResource(R.drawable.button_shape_left_unclick);
            tvLines1.setBackgroundResource(R.drawable.button_shape_right_click);
        } else if (model.toLowerCase().indexOf("_i") != -1) {
            SpanUtils.with(tvBal).appendImage(getResources().getDrawable(R.drawable.headset), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.unbalanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
            tvUnbal.setText(R.string.auto);
            tvUnbal.setTextColor(R.color.auto_un_color);
            SpanUtils.with(tvLines).appendImage(getResources().getDrawable(R.drawable.icon_select_lines), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.line_out))
                    .setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
            tvBal.setBackgroundResource(R.drawable.button_shape_left_unclick);
            tvUnbal.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
            tvLines.setBackgroundResource(R.drawable.button_shape_right_click);
        } else {
            SpanUtils.with(tvBal).appendImage(getResources().getDrawable(R.drawable.headset), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.balanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
            SpanUtils.with(tvUnbal).appendImage(getResources().getDrawable(R.drawable.headset), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.unbalanced))
                    .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                    .create();
            SpanUtils.with(tvLines).appendImage(getResources().getDrawable(R.drawable.icon_select_lines), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.line_out))
                    .setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
            tvBal.setBackgroundResource(R.drawable.button_shape_left_unclick);
            tvUnbal.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
            tvLines.setBackgroundResource(R.drawable.button_shape_right_click);
        }
    }

    /**
     * Picks the device image and output layout from the first matching model substring, checked in
     * the order _x, _m, _p, _i; _m shows group1 instead of group0, _p hides group0 entirely, and
     * _i relabels tvBal and tvUnbal.
     */
    private void getDeviceModel(String s) {
        if (s.toLowerCase().indexOf("_x") != -1) {
            ivDevices.setImageResource(R.drawable.element_one);
        } else
            if (s.toLowerCase().indexOf("_m") != -1) {
            ivDevices.setImageResource(R.drawable.ic_element_two);
            group0.setVisibility(View.INVISIBLE);
            group1.setVisibility(View.VISIBLE);
        } else if (s.toLowerCase().indexOf("_p") != -1) {
                ivDevices.setImageResource(R.drawable.ic_element_three);
                group0.setVisibility(View.GONE);
            } else if (s.toLowerCase().indexOf("_i") != -1) {
                ivDevices.setImageResource(R.drawable.ic_element_four);
                tvBal.setVisibility(View.VISIBLE);
                tvBal.setText(R.string.unbalanced);
                tvUnbal.setText(R.string.auto);
            } else {
            ivDevices.setImageResource(R.drawable.ic_element_five);
        }
    }

    private void getMuteModel(String s) {
        // The literal "true" means muted: voiceState becomes false, the muted icon is shown and
        // the arc is greyed; anything else counts as not muted. A null mute would throw here.
        if (s.equals("true")) {
            ivVoice.setImageResource(R.drawable.voic_select_close);
            voiceState = false;
            seekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));
        } else {
            ivVoice.setImageResource(R.drawable.voice_close);
            voiceState = true;
            seekBar.setColor(getResources().getColor(R.color.auto_color),
                    getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color));
        }
    }

    /**
     * Maps the output code to a highlighted output button; nothing is painted while model is
     * empty.
     */
    private void getDefalutOutput(int i) {
        if (!TextUtils.isEmpty(model)) {
            if (model.toLowerCase().indexOf("_i") != -1) {
                // _i models: 1 is line out, 2 and 3 highlight tvBal, and 4 to 6 highlight tvUnbal
                // with its auto text in the active colour.
                switch (i) {
                    case 1:
                        selectOutput3();
                        tvUnbal.setTextColor(getResources().getColor(R.color.auto_un_color));
                        break;
                    case 2:
                    case 3:
                        selectOutput1();
                        tvUnbal.setTextColor(getResources().getColor(R.color.auto_un_color));
                        break;
                    case 4:
                    case 5:
                    case 6:
                        SpanUtils.with(tvBal).appendImage(getResources().getDrawable(R.drawable.headset), SpanUtils.ALIGN_CENTER)
                                .appendLine()
                                .append(getString(R.string.unbalanced))
                                .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                                .create();
                        tvUnbal.setText(R.string.auto);
                        tvUnbal.setTextColor(getResources().getColor(R.color.auto_color));
                        SpanUtils.with(tvLines).appendImage(getResources().getDrawable(R.drawable.icon_lines), SpanUtils.ALIGN_CENTER)
                                .appendLine()
                                .append(getString(R.string.line_out))
                                .setForegroundColor(getResources().getColor(R.color.auto_un_color))
                                .create();
                        tvBal.setBackgroundResource(R.drawable.button_shape_left_unclick);
                        tvUnbal.setBackgroundResource(R.drawable.button_mid_up_shape_click);
                        tvLines.setBackgroundResource(R.drawable.button_shape_right_unclick);
                        break;
                }
            } else {
                // Other models: 1 is line out, 2 unbalanced, 3 balanced; any other code leaves the
                // current highlight unchanged.
                switch (i) {
                    case 1:
                        selectOutput3();
                        break;
                    case 2:
                        selectOutput2();
                        break;
                    case 3:
                        selectOutput1();
                        break;
                }
            }
        }
    }

    /**
     * Maps chsel to the highlighted input button: 1 auto, 2 and 3 coaxial, 4 and 5 optical, 6 IIS,
     * 7 USB, 8 and 18 to 22 network; unlisted codes change nothing.
     */
    private void getDefalutLineout(int i) {
        Log.e("input", i + "");
        switch (i) {
            case 1:
                selectPass6();
                break;
            case 2:
                selectPass2(2);
                break;
            case 3:
                selectPass2(3);
                break;
            case 4:
                selectPass3(4);
                break;
            case 5:
                selectPass3(5);
                break;
            case 6:
                selectPass4();
                break;
            case 7:
                selectPass1();
                break;
            case 8:
                selectPass5();
                break;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                selectPass5();
                break;
        }
    }

    /**
     * Delivered on the main thread for each DevicesMessageEvent; only KEY_ID_MADS_UPDATE is
     * handled, and only while dacinfo is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            Log.e("devicesMessageEvent.getRecode()", event.getRecode());
            if (MainApplication.dacinfo != null) {
                Log.d("setVoice", String.format("%.1f", Double.parseDouble(MainApplication.dacinfo.getVolume()) / 2));
                // Reloads the changing device fields; model, gain and hostname keep the values
                // read in initData, so heartHandleVolume keeps using the first gain.
                output = MainApplication.dacinfo.getOutput();
                lineout = MainApplication.dacinfo.getLineout();
                chsel = MainApplication.dacinfo.getChsel();
                mute = MainApplication.dacinfo.getMute();
                standby = MainApplication.dacinfo.getStandby();
                audioFormat = MainApplication.dacinfo.getAudio_format();
                pcmFilter = MainApplication.dacinfo.getPcm_filter();
                dsdFilter = MainApplication.dacinfo.getDsd_filter();
                Log.e("standby", standby);
                rlRemoteProgressVolume = Integer.parseInt(MainApplication.dacinfo.getVolume());
                sVolume = String.format("%.1f", Double.parseDouble(MainApplication.dacinfo.getVolume()) / 2);
                Log.e("slidingValue", "event" + sVolume);

                // Counts down the post-drag window; the tenth event after a release brings count
                // to 0 and allows this same event to redraw. Without a drag, count keeps falling
                // below zero and never resets moveState.
                if (--count == 0) {
                    moveState = false;
                }
                runOnUiThread(() -> {
                    // Skips the arc redraw while a drag is in progress or the post-drag window is
                    // still open.
                    if (!moveState) {
                        setVoice();
                    }
                });

                runOnUiThread(() -> {
                    // Repaints the enabled or greyed state on every update, so standby changes
                    // made on the device itself are picked up here.
                    if (Integer.parseInt(standby) == 3) {
                        getForcus();
                    } else {
                        seekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));

                        getUnForus();
                    }
                });
            }
        }
    }

    /**
     * Converts an arc position into device units by subtracting a per-model, per-output offset,
     * choosing the branch by the first matching substring in the order _m, _p, _i, _x;
     * fixed-volume combinations and any unmatched case return 0.
     */
    private int handleVolume(int vol) {
        if (model != null) {
            // _m models: any output other than 1 uses offset 231, so arc 0 gives -231, shown as
            // -115.5; output 1 uses lineout to pick 0, 255 or 235.
            if (model.toLowerCase().indexOf("_m") != -1) {
                if (!output.equals("1")) {
                    return vol - 231;
                } else {
                    if (lineout.equals("1")) {
                        return 0;
                    } else if (lineout.equals("2")) {
                        return vol - 255;
                    } else if (lineout.equals("3")) {
                        return vol - 235;
                    }
                }
            } else if (model.toLowerCase().indexOf("_p") != -1) {
                // _p models always use offset 175, so arc 0 gives -175 and arc 175 gives 0.
                return vol - 175;
            } else if (model.toLowerCase().indexOf("_i") != -1) {
                // _i models: output 1 follows lineout like _m, outputs 2, 3, 4 and 6 use 231 and
                // output 5 uses 255.
                if (output.equals("1")) {
                    if (lineout.equals("1")) {
                        return 0;
                    } else if (lineout.equals("2")) {
                        return vol - 255;
                    } else if (lineout.equals("3")) {
                        return vol - 235;
                    }
                } else if (output.equals("2")) {
                    return vol - 231;
                } else if (output.equals("3")) {
                    return vol - 231;
                } else if (output.equals("5")) {
                    return vol - 255;
                } else if (output.equals("4") || output.equals("6")) {
                    return vol - 231;
                }
            } else if (model.toLowerCase().indexOf("_x") != -1) {
                if (output.equals("1")) {
                    if (lineout.equals("1")) {
                        return 0;
                    } else if (lineout.equals("2")) {
                        return vol - 255;
                    } else if (lineout.equals("3")) {
                        return vol - 235;
                    }
                } else if (output.equals("2")) {
                    // _x output 2 also depends on the live gain from dacinfo: gain "1" uses offset
                    // 211, other gains 231; with no dacinfo or no gain the method falls through
                    // and returns 0.
                    if (MainApplication.dacinfo != null) {
                        if (MainApplication.dacinfo.getGain() != null) {
                            if (MainApplication.dacinfo.getGain().equals("1")) {
                                return vol - 211;
                            } else {
                                return vol - 231;
                            }
                        }
                    }
                } else if (output.equals("3")) {
                    // _x output 3 uses offset 199 for gain "1" and 219 otherwise, e.g. arc 0 with
                    // gain "2" gives -219.
                    if (MainApplication.dacinfo != null) {
                        if (MainApplication.dacinfo.getGain() != null) {
                            if (MainApplication.dacinfo.getGain().equals("1")) {
                                return vol - 199;
                            } else {
                                return vol - 219;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Redraws the volume text, +/- icons and arc from the loaded fields: the text comes from
     * NetManager.heartHandleVolume, and the arc position is rlRemoteProgressVolume converted back
     * by this class's heartHandleVolume.
     */
    private void setVoice() {
        // In the fixed-volume case the dB text is replaced by a fixed-volume string in a smaller
        // size and the unit is hidden.
        if (!(model.toLowerCase()).contains("_p") && StringUtils.equals(output, "1") && StringUtils.equals(lineout, "1")) {
            tvDb.setText(R.string.remote_fixedVolume);
            tvDb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvUnit.setVisibility(View.GONE);
            ivAdd.setImageResource(R.drawable.ic_icon_add_close);
            ivMinus.setImageResource(R.drawable.ic_icon_minus_close);
        } else {
            tvDb.setText(NetManager.heartHandleVolume());
            tvDb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            tvUnit.setVisibility(View.VISIBLE);
            ivAdd.setImageResource(R.drawable.ic_icon_add);
            ivMinus.setImageResource(R.drawable.ic_icon_minus);
        }
        if (model != null) {
            if (model.toLowerCase().indexOf("_p") != -1) {
                // -87.5 is -175 device units, which heartHandleVolume maps to arc 0 for _p models;
                // that value is set directly.
                if (sVolume.equals("-87.5")) {
                    seekBar.setCurrentValues(0);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            seekBar.setCurrentValues(heartHandleVolume(rlRemoteProgressVolume));
                            moveState = false;
                        }
                    });
                }
            } else {
                // This code runs on the main thread, so the runnable executes immediately and the
                // checks below can still override the arc position it sets.
                runOnUiThread(() -> {
                    seekBar.setCurrentValues(heartHandleVolume(rlRemoteProgressVolume));
                    moveState = false;
                });
                // Fixed-volume combinations pin the arc at 255 and disable it, overriding the
                // converted position set just above.
                if (!(model.toLowerCase()).contains("_p") && StringUtils.equals(output, "1") && StringUtils.equals(lineout, "1")) {
                    seekBar.setSeekEnable(false);
                    seekBar.setCurrentValues(255);
                } else {
                    seekBar.setSeekEnable(true);
                    if (model.toLowerCase().indexOf("_x") != -1) {
                        // Each string is the volume whose converted arc position is 0, e.g.
                        // "-117.5" is -235 units and -235 + 235 = 0 for _x output 1 with lineout
                        // 3; "-115.5" is -231 and "-109.5" is -219.
                        switch (output) {
                            case "1":
                                if (sVolume.equals("-117.5")) {
                                    seekBar.setCurrentValues(0);
                                }
                                break;
                            case "2":
                                if (sVolume.equals("-115.5")) {
                                    seekBar.setCurrentValues(0);
                                }
                                break;
                            case "3":
                                if (sVolume.equals("-109.5")) {
                                    seekBar.setCurrentValues(0);
                                }
                                break;
                        }
                    } else if (model.toLowerCase().indexOf("_m") != -1) {
                        // On _m and _i models "-115.5" (-231) is the arc-0 value for output 2, and
                        // "-127.5" (-255) for the other outputs with an offset of 255.
                        if (output.equals("2")) {
                            if (sVolume.equals("-115.5")) {
                                seekBar.setCurrentValues(0);
                            }
                        } else {
                            if (sVolume.equals("-127.5")) {
                                seekBar.setCurrentValues(0);
                            }
                        }
                    } else if (model.toLowerCase().contains("_i")) {
                        if (output.equals("2")) {
                            if (sVolume.equals("-115.5")) {
                                seekBar.setCurrentValues(0);
                            }
                        } else {
                            if (sVolume.equals("-127.5")) {
                                seekBar.setCurrentValues(0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the filter screen that matches the current audio format, passing the current filter as
     * the "filter" extra; nothing opens when dacinfo is null or the matching filter is empty.
     */
    private void bottomDialog() {
        if (MainApplication.dacinfo != null) {
            int i = Integer.parseInt(audioFormat);
            // formats 1 and 2 are DSD, everything else is PCM
            if (i != 1 && i != 2) {
                if (!TextUtils.isEmpty(pcmFilter)) {
                    Intent intent = new Intent(this, PcmActivity.class).putExtra("filter", pcmFilter);
                    startActivity(intent);
                }
            } else if (!TextUtils.isEmpty(dsdFilter)) {
                Intent intent = new Intent(this, DsdActivity.class).putExtra("filter", dsdFilter);
                startActivity(intent);
            }
        }
    }

    /**
     * Sends the mute command as cmd and data query parameters to the default device host; the
     * result is only logged, and each callback clears the loading indicator started by
     * showLoading1Sec.
     */
    public void selectMute(int cmd, int data) {
        showLoading1Sec();
        RequestParams params = new RequestParams("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME
                + ":8899/setAppCmd");
        params.addQueryStringParameter("cmd", cmd + "");
        params.addQueryStringParameter("data", data + "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                clearLoadingDelay();
                Log.e("NetManager", result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                clearLoadingDelay();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                clearLoadingDelay();
            }

            @Override
            public void onFinished() {
                clearLoadingDelay();
            }
        });
    }

    /**
     * Sends an input, output or power command to the default device host with cmd and data as body
     * parameters on a GET; only a successful reply updates local state, and each callback clears
     * the loading indicator.
     */
    public void selectPassNet(int cmd, int data) {
        showLoading1Sec();
        RequestParams params = new RequestParams("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME
                + ":8899/setAppCmd");
        params.addBodyParameter("cmd", cmd + "");
        params.addBodyParameter("data", data + "");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                clearLoadingDelay();
                // A successful input change (cmd 17) shows the unmuted icon and a blue arc and
                // sets voiceState true without waiting for an update event.
                switch (cmd) {
                    case 17:
                        voiceState = true;
                        ivVoice.setImageResource(R.drawable.voice_close);
                        seekBar.setColor(getResources().getColor(R.color.auto_color),
                                getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color));
                        break;
                    case 36:
                        // A successful power command (cmd 36) records data 1 as standby "1" and
                        // any other data as "3", so the next power tap sends the opposite code
                        // even before an update event arrives.
                        if (data == 1) {
                            standby = "1";
                        } else {
                            standby = "3";
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                clearLoadingDelay();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                clearLoadingDelay();
            }

            @Override
            public void onFinished() {
                clearLoadingDelay();
            }
        });
    }

    /**
     * Shows the first-run guide once per install, using the isFirstIn flag in the "first"
     * preferences; nothing is shown while model is empty.
     */
    private void date() {
        isfirst = isFirstSp.getBoolean("isFirstIn", false);
        if (!isfirst) {
            // The flag is committed before the guide is built, so the guide does not return on
            // later launches even if it is dismissed early.
            isFirstSp.edit().putBoolean("isFirstIn", true).commit();
            if (!TextUtils.isEmpty(model)) {
                // The filter button's highlight uses a listener that draws with a transparent
                // paint, so no visible outline is added to that highlight.
                HighlightOptions options = new HighlightOptions.Builder()
                        .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                            @Override
                            public void onHighlightDrew(Canvas canvas, RectF rectF) {
                                Paint paint = new Paint();
                                paint.setColor(Color.TRANSPARENT);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setStrokeWidth(1F);
                                canvas.drawRoundRect(50, 50, 50, 50, rectF.centerX(), rectF.centerY(), paint);
                            }
                        })
                        .build();
                // _p models hide the output buttons, so their guide has three pages: inputs,
                // volume bar with mute, and filter.
                if (model.toLowerCase().indexOf("_p") != -1) {
                    NewbieGuide.with(this)
                            .setLabel("guide1")
                            .alwaysShow(true)
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLight(viewBgMenu, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), new RelativeGuide(R.layout.shadow_control_guide01, Gravity.BOTTOM)))
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLight(viewBgBar, HighLight.Shape.RECTANGLE, -SizeUtils.dp2px(4))
                                    .addHighLight(ivVoice, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), new RelativeGuide(R.layout.shadow_control_guide03, Gravity.TOP)))
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLightWithOptions(ivFilter, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), options)
                                    .setLayoutRes(R.layout.shadow_control_guide04))
                            .show();
                } else {
                    // Other models get a fourth page, second in order, on the output buttons,
                    // highlighting viewBgBottom1 for _m models, whose outputs are in group1, and
                    // viewBgBottom for the rest.
                    NewbieGuide.with(this)
                            .setLabel("guide1")
                            .alwaysShow(true)
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLight(viewBgMenu, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), new RelativeGuide(R.layout.shadow_control_guide01, Gravity.BOTTOM)))
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLight(model.toLowerCase().indexOf("_m") != -1 ? viewBgBottom1 : viewBgBottom, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), new RelativeGuide(R.layout.shadow_control_guide02, Gravity.TOP)))
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLight(viewBgBar, HighLight.Shape.RECTANGLE, -SizeUtils.dp2px(4))
                                    .addHighLight(ivVoice, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), new RelativeGuide(R.layout.shadow_control_guide03, Gravity.TOP)))
                            .addGuidePage(GuidePage.newInstance()
                                    .addHighLightWithOptions(ivFilter, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), options)
                                    .setLayoutRes(R.layout.shadow_control_guide04))
                            .show();
                }
            }
        }
    }

    /**
     * Returns Integer.toHexString, the two's-complement form for negatives, e.g. -10 gives
     * "fffffff6", which is why the volume code keeps only the last four characters.
     */
    public static String demical2Hex(int jz) {
        return Integer.toHexString(jz);
    }


    /**
     * Inverse of handleVolume: adds the per-model offset to a device value to get an arc position,
     * e.g. a _m model with output 2 turns -40 into 191. The branch order is _m, _x, _p, _i, and _x
     * uses the gain field instead of the live dacinfo gain.
     */
    public int heartHandleVolume(int vol) {
        if (model.toLowerCase().indexOf("_m") != -1) {
            if (!output.equals("1")) {
                return vol + 231;
            } else {
                if (lineout.equals("1")) {
                    return 0;
                } else if (lineout.equals("2")) {
                    return vol + 255;
                } else if (lineout.equals("3")) {
                    return vol + 235;
                }
            }
        } else if (model.toLowerCase().indexOf("_x") != -1) {
            if (output.equals("1")) {
                if (lineout.equals("1")) {
                    return 0;
                } else if (lineout.equals("2")) {
                    return vol + 255;
                } else if (lineout.equals("3")) {
                    return vol + 235;
                }
            } else if (output.equals("2")) {
                // gain is read from the field set in initData; a null gain would throw here.
                if (gain.equals("1")) {
                    return vol + 211;
                } else {
                    return vol + 231;
                }
            } else if (output.equals("3")) {
                if (gain.equals("1")) {
                    return vol + 199;
                } else {
                    return vol + 219;
                }
            }
        } else if (model.toLowerCase().indexOf("_p") != -1) {
            return vol + 175;
        } else if (model.toLowerCase().indexOf("_i") != -1) {
            if (output.equals("1")) {
                if (lineout.equals("1")) {
                    return 0;
                } else if (lineout.equals("2")) {
                    return vol + 255;
                } else if (lineout.equals("3")) {
                    return vol + 235;
                }
            } else if (output.equals("2")) {
                return vol + 231;
            } else if (output.equals("3")) {
                return vol + 231;
            } else if (output.equals("5")) {
                return vol + 255;
            } else {
                // _i models map every output other than 1, 2, 3 and 5 to offset 231.
                return vol + 231;
            }
        }
        // Models with none of the known substrings, and fixed-volume cases, map to arc position 0.
        return 0;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the destroyed activity stops receiving update
        // events.
        EventBus.getDefault().unregister(this);
    }
}
