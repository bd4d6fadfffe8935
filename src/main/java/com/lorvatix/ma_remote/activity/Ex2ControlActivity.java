/*
 * Shows the state of a networked audio device and sends its controls: input source, output path,
 * volume arc, mute, dimmer, power and a filter page. Device state is copied from
 * MainApplication.dacinfo once in initData and again on each "KEY_ID_MADS_UPDATE" event that
 * EventBus delivers on the main thread. Commands leave through MadsSingleSocket (selectPassNet,
 * setVolume) or NetManager for step volume, and the screen is redrawn from the next update. The
 * dac status picks getForcus (power on: enabled, highlighted) or getUnForus (standby: disabled,
 * grey). The first two characters of the default server's serial, held in sn_first, choose among
 * the "vb", "ub" and other layout variants, so initListener must set sn_first before initData
 * runs.
 */
package com.lorvatix.ma_remote.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.netmanager.NetManager;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.BaseActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderSetNum;
import com.lorvatix.ma_remote.socket.sender.SenderSetValue;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Ex2ControlActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.scroll_view)
    LockableNestedScrollView mScrollView;
    @BindView(R.id.iv_usb)
    AppCompatImageView mIvUsb;
    @BindView(R.id.iv_coaxial)
    AppCompatImageView mIvCoaxial;
    @BindView(R.id.iv_optical)
    AppCompatImageView mIvOptical;
    @BindView(R.id.iv_iis)
    AppCompatImageView mIvIis;
    @BindView(R.id.iv_hdmi)
    AppCompatImageView mIvHdmi;
    @BindView(R.id.iv_aux)
    AppCompatImageView mIvAux;
    @BindView(R.id.iv_ex2_streaming)
    AppCompatImageView mIvEx2Streaming;

    /**
     * Backdrop of the input button grid. Its drawable and dimension ratio are swapped to mark the
     * selected input, and it is the first area the newbie guide highlights.
     */
    @BindView(R.id.view_bg_menu)
    View mViewBgMenu;
    /**
     * Opened lazily in initListener from the private "first" preferences file and read by date()
     * for the one-time guide flag.
     */
    private SharedPreferences isFirstSp;
    @BindView(R.id.view_bg_bar)
    View mViewBgBar;
    @BindView(R.id.iv_voice)
    ImageView mIvVoice;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    /**
     * Backdrop of the output row. getDefalutOutput swaps its drawable to mark the auto, headphone
     * or line output.
     */
    @BindView(R.id.view_bg_bottom)
    View mViewBgBottom;
    @BindView(R.id.tv_bal)
    TextView mTvBal;
    @BindView(R.id.tv_auto)
    TextView mTvAuto;
    @BindView(R.id.tv_lines)
    TextView mTvLines;
    @BindView(R.id.tv_db)
    TextView mTvDb;
    /**
     * Volume arc. It is redrawn from device updates unless a recent drag is in progress, and it is
     * disabled for fixed line output or standby.
     */
    @BindView(R.id.seek_bar)
    ColorArcProgressBar mSeekBar;
    @BindView(R.id.iv_minus)
    ImageView mIvMinus;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;
    @BindView(R.id.tv_device_sn)
    TextView mTvDeviceSn;
    @BindView(R.id.iv_dimmer)
    ImageView mIvDimmer;

    /**
     * Compared with the dac status to tell power on from standby, and also sent as the power-on
     * command value.
     */
    private final String POWER_ON = "power-on";  //开机状态
    private final String AUDIO_FORMAT_PCM = "PCM";  // src-format 为PCM的时候
    /**
     * This constant and the next one select the DSD filter page in bottomDialog, and any other
     * format falls to the PCM page.
     */
    private final String AUDIO_FORMAT_DSD_DOP = "DSD-DOP";  // src-format 为DSD-DOP的时候
    private final String AUDIO_FORMAT_DSD_NATIVE = "DSD-NATIVE";  // src-format 为DSD-NATIVE的时候
    private final int switchLine = 2;
    private String sn;
    /**
     * First two characters of the stored server serial. It starts empty so the lower-case checks
     * that read it do not meet null when no server is stored.
     */
    private String sn_first = "";
    /**
     * Current input channel id as reported by the device, such as "usb", "coa" or "network". Most
     * click handlers treat an empty value as no state received yet and do nothing.
     */
    private String chsel;
    /**
     * Dac status. Equal to POWER_ON means the device is on; any other non-null value is handled as
     * standby.
     */
    private String standby;
    /**
     * Active output, "lineout" or "phout". It decides which volume source and which limit apply.
     */
    private String output;
    /**
     * Auto output mode. The value "on" makes the auto button the highlighted output.
     */
    private String outputAuto;
    private String setvolume;
    /**
     * Line output volume, kept as text and parsed to an int when it is shown.
     */
    private String volume;
    private String dimmer;
    private String gain;
    private String mute;
    private String audioFormat;
    private String pcmFilter;
    private String dsdFilter;
    /**
     * Volume last shown on the arc. The minus button stops at zero based on this value.
     */
    private int rlRemoteProgressVolume = 0;
    private String lineout;
    private String lineoutMode;
    /**
     * Upper bound for line output volume, enforced both while dragging and in setVolume.
     */
    private int lineVolumeLimit;
    private int phVolume;
    private DisplayMetrics displayMetrics;
    private int phVolumeLimit;
    /**
     * Set to true when a drag ends, so that incoming updates do not move the arc back before the
     * device has caught up.
     */
    private boolean moveState = false;
    /**
     * Cleared while a finger is on the arc and set again on release.
     */
    private boolean isControlRefresh = true;
    /**
     * Number of updates left before moveState is cleared. It is set to 10 when a drag is released.
     */
    private int count;
    /**
     * True while the device reports unmuted. The voice button uses it to pick whether to send mute
     * or unmute.
     */
    private boolean voiceState;
    private Boolean isfirst;

    /**
     * Runs on the main thread for each DevicesMessageEvent. It ignores every event except
     * "KEY_ID_MADS_UPDATE", copies the shared device info into the fields, redraws the arc unless
     * a drag freeze is active, and then reapplies the power-on or standby look.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (StringUtils.equals("KEY_ID_MADS_UPDATE", event.getRecode())) {
            Log.d("refershFavoriteView", "refershFavoriteView: 心跳接收");
            if (MainApplication.dacinfo != null) {

                // Same copy as in initData, except that gain and the service name are read only in
                // initData.
                output = MainApplication.dacinfo.getOutput();
                outputAuto = MainApplication.dacinfo.getOutput_auto();
                lineout = MainApplication.dacinfo.getLineout();
                lineoutMode = MainApplication.dacinfo.getLineout_mode();
                lineVolumeLimit = MainApplication.dacinfo.getLinevol_limit();
                phVolumeLimit = MainApplication.dacinfo.getPhvol_limit();
                phVolume = MainApplication.dacinfo.getPh_volume();
                Log.d("refershFavoriteView", "phVolume：" + phVolume);
                volume = MainApplication.dacinfo.getVolume();
                chsel = MainApplication.dacinfo.getInput_channel();
                mute = MainApplication.dacinfo.getMute();
                standby = MainApplication.dacinfo.getDac_status();
                dimmer = MainApplication.dacinfo.getRcdimmer();
                audioFormat = MainApplication.dacinfo.getAudio_format();
                pcmFilter = MainApplication.dacinfo.getPcm_filter();
                dsdFilter = MainApplication.dacinfo.getDsd_filter();

                // Counts down the drag freeze. After a release sets count to 10, the tenth update
                // brings it to 0 and clears moveState. Later updates push it below zero, where it
                // no longer matches until the next release resets it.
                count = count - 1;
                if (count == 0) {
                    moveState = false;
                }

                // The handler already runs on the main thread, so runOnUiThread runs this block
                // right away instead of posting it.
                runOnUiThread(() -> {
                    // While moveState is set the arc keeps the user's dragged value and the
                    // device's reported volume is not shown.
                    if (!moveState) {

                        if (!TextUtils.isEmpty(output)) {
                            if (output.equals("lineout")) {

                                // Fixed line output pins the arc at 100, replaces the number with
                                // the fixed-volume label and locks the arc.
                                if (StringUtils.equals(lineoutMode, "fix")) {

                                    rlRemoteProgressVolume = 100;

                                    mTvDb.setText(R.string.remote_fixedVolume);

                                    mTvDb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                                    mSeekBar.setCurrentValues(rlRemoteProgressVolume);

                                    mSeekBar.setSeekEnable(false);

                                } else {
                                    // Line output volume arrives as text and is parsed here.
                                    // Headphone volume below is already an int.
                                    rlRemoteProgressVolume = Integer.parseInt(volume);

                                    setVoice(rlRemoteProgressVolume);

                                    mSeekBar.setSeekEnable(true);
                                }

                            } else if (output.equals("phout")) {
                                // Headphone output shows phVolume. The enable state of the arc is
                                // left to getForcus or getUnForus in the next block.
                                rlRemoteProgressVolume = phVolume;

                                setVoice(rlRemoteProgressVolume);

                            }
                        }
                    }

                });

                // Reapplies the power state after every update. getForcus also redraws the input,
                // output, mute and dimmer highlights from the freshly copied fields.
                runOnUiThread(() -> {
                    if (standby != null) {
                        if (standby.equals(POWER_ON)) {
                            getForcus();
                        } else {

                            // Greys the arc before getUnForus, which sets the same close colour
                            // again at its end.
                            mSeekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));
                            getUnForus();
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds views first because every later step touches them, then registers for device updates;
     * onDestroy unregisters. initListener runs before initData because initData reads sn_first,
     * which initListener sets.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Pushes the back button below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mIvFinish);
        // The stored night-mode flag picks the status bar style. Night mode resets the bar, while
        // day mode uses dark status icons on the primary colour.
        boolean isNightMode = (boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNightMode) {
            ImmersionBar.with(this)
                    .reset()
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
        }
        initListener();
        initData();
        // Both screen sizes are ints, so the quotient is truncated. For example 2400/1080 gives 2,
        // which is not above 2, so scrolling stays off. Scrolling is turned on only when the
        // height is at least three times the width.
        if (ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() > 2) {
            mScrollView.setScrollingEnabled(true);
        } else {
            mScrollView.setScrollingEnabled(false);
        }

    }


    /**
     * Layout the base activity inflates for this screen.
     */
    @Override
    public int getLayoutID() {
        return R.layout.dialog_control_ex21;
    }


    /**
     * Opens the preferences, takes the serial prefix, runs the first-launch guide and installs the
     * arc listener. It must run before initData because that method relies on sn_first.
     */
    private void initListener() {
        if (isFirstSp == null) {
            isFirstSp = getSharedPreferences("first", MODE_PRIVATE);
        }
        // A missing server or an empty serial leaves sn_first empty, and then no prefix-specific
        // layout branch matches.
        ServerInfo serverInfo = SPUtils.getDefaultServer(this);
        if (serverInfo != null) {
            String sn = serverInfo.getSn();
            if (!TextUtils.isEmpty(sn)) {
                // Keeps the first two characters as the layout prefix, for example "VB1234" gives
                // "VB". Checks elsewhere lower-case it before comparing.
                sn_first = sn.substring(0, 2);
            }
        }
        // Runs after isFirstSp and sn_first are set, because date() reads both.
        date();
        mSeekBar.setClickable(false);
        // A user drag is clamped to the limit of the active output and sent as "set-key-vol".
        // Touch start and release switch the colour and arm the update freeze.
        mSeekBar.setOnSeekArcChangeListener(new ColorArcProgressBar.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(ColorArcProgressBar seekArc, int progress, boolean fromUser) {

                // Re-posts to the UI thread so that writes to the arc and to
                // rlRemoteProgressVolume happen there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fromUser) {
                            rlRemoteProgressVolume = progress;
                            if (!TextUtils.isEmpty(output)) {

                                if (output.equals("lineout")) {

                                    // A drag past the line limit snaps the arc back to the limit.
                                    // For example, with a limit of 60 a drag to 75 is redrawn at
                                    // 60, and setVolume also refuses any value above 60.
                                    if (progress > lineVolumeLimit) {
                                        seekArc.setCurrentValues(lineVolumeLimit);
                                        Log.e("slidingValue", String.valueOf(progress));
                                    } else {
                                        seekArc.setProgress(progress);
                                    }

                                } else if (output.equals("phout")) {

                                    // Same clamp for headphone output, using the headphone limit.
                                    if (progress > phVolumeLimit) {
                                        seekArc.setCurrentValues(phVolumeLimit);
                                        Log.e("slidingValue", String.valueOf(progress));
                                    } else {
                                        seekArc.setProgress(progress);
                                    }

                                }
                            }
                            // Sends the arc's current progress after any clamping. setVolume
                            // updates the dB text only once the device replies.
                            setVolume("set-key-vol", seekArc.getProgress());
                        } else {
                            // A progress change made in code rather than by the user ends the drag
                            // freeze at once.
                            moveState = false;
                        }
                    }
                });
            }

            // Touch start marks the arc with the active colour.
            @Override
            public void onStartTrackingTouch(ColorArcProgressBar seekArc) {

                isControlRefresh = false;
                mSeekBar.setColor(getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color));
            }

            // Release freezes arc redraws for the next ten updates, counted down in
            // refershFavoriteView.
            @Override
            public void onStopTrackingTouch(ColorArcProgressBar seekArc) {

                isControlRefresh = true;

                moveState = true;

                count = 10;
            }
        });
    }

    /**
     * Fills the fields and the view once from MainApplication.dacinfo. If that info is null,
     * nothing is drawn until the first device update arrives.
     */
    private void initData() {
        if (MainApplication.dacinfo != null) {
            output = MainApplication.dacinfo.getOutput();
            outputAuto = MainApplication.dacinfo.getOutput_auto();
            lineout = MainApplication.dacinfo.getLineout();
            lineoutMode = MainApplication.dacinfo.getLineout_mode();
            lineVolumeLimit = MainApplication.dacinfo.getLinevol_limit();
            phVolumeLimit = MainApplication.dacinfo.getPhvol_limit();
            phVolume = MainApplication.dacinfo.getPh_volume();
            volume = MainApplication.dacinfo.getVolume();
            chsel = MainApplication.dacinfo.getInput_channel();
            gain = MainApplication.dacinfo.getGain();
            mute = MainApplication.dacinfo.getMute();
            standby = MainApplication.dacinfo.getDac_status();
            dimmer = MainApplication.dacinfo.getRcdimmer();
            audioFormat = MainApplication.dacinfo.getAudio_format();
            pcmFilter = MainApplication.dacinfo.getPcm_filter();
            dsdFilter = MainApplication.dacinfo.getDsd_filter();

            // Shows the device's service name in the title text.
            mTvDeviceSn.setText(MainApplication.dacinfo.getServicename());


            // Same arc logic as the update handler, but without the drag freeze check, since no
            // drag can have happened yet.
            if (!TextUtils.isEmpty(output)) {
                if (output.equals("lineout")) {

                    if (StringUtils.equals(lineoutMode, "fix")) {

                        rlRemoteProgressVolume = 100;

                        mTvDb.setText(R.string.remote_fixedVolume);
                        mTvDb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                        mSeekBar.setCurrentValues(rlRemoteProgressVolume);

                        mSeekBar.setSeekEnable(false);

                    } else {
                        rlRemoteProgressVolume = Integer.parseInt(volume);

                        setVoice(rlRemoteProgressVolume);
                        mSeekBar.setSeekEnable(true);
                    }

                } else if (output.equals("phout")) {
                    rlRemoteProgressVolume = phVolume;
                    setVoice(rlRemoteProgressVolume);
                }
            }

            // An empty prefix matches none of the model branches, so the buttons keep their layout
            // defaults.
            getDeviceModel(sn_first);
            getMuteModel(mute);
            getDimmerModel(dimmer);

            // initView runs on the main thread, so this block runs immediately. On power-on it
            // uses getForcus; otherwise it resets the menu backdrop for the prefix before greying
            // out.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (standby != null) {
                        if (standby.equals(POWER_ON)) {
                            sn_first.toLowerCase().indexOf("vb");
                            getForcus();
                        } else {
                            sn_first.toLowerCase().indexOf("vb");
                            // The "vb" variant uses a 298:172 grid backdrop, while every other
                            // prefix uses 322:170. Each selectPass method repeats this choice when
                            // it changes the backdrop.
                            if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB
                                mViewBgMenu.setBackgroundResource(R.drawable.control_ex2_bg);
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
                                layoutParams.dimensionRatio = "298:172";
                                mViewBgMenu.setLayoutParams(layoutParams);
                            } else {////UB/WB
                                mViewBgMenu.setBackgroundResource(R.drawable.control_bg_left);
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
                                layoutParams.dimensionRatio = "322:170";
                                mViewBgMenu.setLayoutParams(layoutParams);
                            }
                            getUnForus();
                        }
                    }
                }
            });
        }
    }

    /**
     * Dispatches each bound view id to a command. Most branches first check that chsel or the
     * relevant state is non-empty, so taps before any device state arrives are ignored.
     */
    @Override
    @OnClick({R.id.iv_usb, R.id.iv_iis, R.id.iv_coaxial, R.id.iv_optical, R.id.iv_hdmi, R.id.iv_aux, R.id.iv_ex2_streaming, R.id.iv_finish, R.id.iv_add, R.id.iv_minus, R.id.iv_open, R.id.tv_lines, R.id.tv_bal, R.id.iv_voice, R.id.tv_auto, R.id.iv_dimmer, R.id.iv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Volume steps are ignored while the line output is fixed.
                if (StringUtils.equals(output, "lineout") && StringUtils.equals(lineoutMode, "fix")) {
                    return;
                }
                moveState = false;
                // Sends a step of +1 through NetManager without changing the arc here. Clearing
                // moveState lets the next update show the new value.
                NetManager.setVolNumEx2(1, null);

                Log.d("减音量", "onClick: " + rlRemoteProgressVolume);
                break;
            case R.id.iv_minus:
                if (StringUtils.equals(output, "lineout") && StringUtils.equals(lineoutMode, "fix")) {
                    return;
                }
                // Stops stepping down once the shown volume is 0 or less.
                if (rlRemoteProgressVolume <= 0) {
                    return;
                }

                moveState = false;
                NetManager.setVolNumEx2(-1, null);
                Log.d("减音量", "onClick: " + rlRemoteProgressVolume);

                break;
            // Toggles power: "standby" when the device is on, and POWER_ON for any other non-empty
            // status.
            case R.id.iv_open:
                if (TextUtils.isEmpty(standby)) {
                    return;
                }
                if (standby.equals(POWER_ON)) {
                    selectPassNet("set-key-power", "standby");
                } else {
                    selectPassNet("set-key-power", POWER_ON);
                }
                break;

            case R.id.iv_usb:
                if (!TextUtils.isEmpty(chsel)) {
                    selectPassNet("set-key-input", "usb");
                }
                break;
            // A second tap on coaxial switches between the two coaxial inputs. When chsel is "coa"
            // it sends "coa2", and for any other value, "coa2" included, it sends "coa".
            case R.id.iv_coaxial:
                if (StringUtils.isEmpty(chsel)) {
                    return;
                }
                if (StringUtils.equals(chsel, "coa")) {
                    selectPassNet("set-key-input", "coa2");
                } else {
                    selectPassNet("set-key-input", "coa");
                }
                break;
            // Optical works the same way: "opt" is followed by "opt2", and any other value sends
            // "opt".
            case R.id.iv_optical:
                if (StringUtils.isEmpty(chsel)) {
                    return;
                }
                if (StringUtils.equals(chsel, "opt")) {
                    selectPassNet("set-key-input", "opt2");
                } else {
                    selectPassNet("set-key-input", "opt");
                }
                break;
            case R.id.iv_iis:
                if (!TextUtils.isEmpty(chsel)) {
                    selectPassNet("set-key-input", "iis");
                }
                break;
            // On the "wb" variant this button carries the streaming icon (see getDeviceModel), so
            // it sends "network" there and "HDMI" elsewhere.
            case R.id.iv_hdmi:
                if (sn_first.toLowerCase().indexOf("wb") == -1) {//非WB
                    if (!TextUtils.isEmpty(chsel)) {
                        selectPassNet("set-key-input", "HDMI");
                    }
                } else {////WB

                    if (!TextUtils.isEmpty(chsel)) {
                        selectPassNet("set-key-input", "network");
                    }
                }
                break;
            // Only the "vb" variant has an analog input on this button. The other variants use it
            // as the streaming button and send "network".
            case R.id.iv_aux:
                if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB，只有VB是AUX
                    if (!TextUtils.isEmpty(chsel)) {
                        selectPassNet("set-key-input", "ANA");
                    }
                } else {
                    if (!TextUtils.isEmpty(chsel)) {
                        selectPassNet("set-key-input", "network");
                    }
                }
                break;
            case R.id.iv_ex2_streaming:
                if (!TextUtils.isEmpty(chsel)) {
                    selectPassNet("set-key-input", "network");
                }
                break;
            case R.id.iv_finish:
                finish();
                break;
            // Output selection. selectPassNet follows a "lineout" or "phout" reply with a command
            // that turns auto output off.
            case R.id.tv_lines:
                if (TextUtils.isEmpty(chsel)) {
                    return;
                }
                selectPassNet("set-key-output", "lineout");
                break;
            // Turns on automatic output selection, which getDefalutOutput shows ahead of the
            // chosen output.
            case R.id.tv_auto:
                if (TextUtils.isEmpty(chsel)) {
                    return;
                }
                selectPassNet("set-hw-output-auto", "on");
                break;
            case R.id.tv_bal:
                if (TextUtils.isEmpty(chsel)) {
                    return;
                }
                selectPassNet("set-key-output", "phout");
                break;
            // voiceState is true when unmuted, so a tap then sends "mute". When muted, a tap sends
            // "unmute".
            case R.id.iv_voice:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (voiceState) {
                            if (TextUtils.isEmpty(chsel)) {
                                return;
                            }
                            selectPassNet("set-key-mute", "mute");
                        } else {
                            if (TextUtils.isEmpty(chsel)) {
                                return;
                            }
                            selectPassNet("set-key-mute", "unmute");

                        }
                    }
                });
                break;
            // Toggles the dimmer: "on" sends "off", and any other non-empty value sends "on".
            case R.id.iv_dimmer:
                if (TextUtils.isEmpty(dimmer)) {
                    return;
                }
                if (dimmer.equals("on")) {
                    selectPassNet("set-key-dimmer", "off");
                } else {
                    selectPassNet("set-key-dimmer", "on");
                }
                break;
            // Opens the PCM or DSD filter page that matches the current audio format.
            case R.id.iv_filter:
                bottomDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Power-on look: enables the input and output controls, marks the current input and output,
     * restores the active icons and arc colour, and then reapplies the mute and dimmer icons.
     */
    private void getForcus() {
        mIvDimmer.setClickable(true);
        mIvUsb.setClickable(true);
        mIvCoaxial.setClickable(true);
        mIvOptical.setClickable(true);
        mIvIis.setClickable(true);
        mIvHdmi.setClickable(true);
        mIvAux.setClickable(true);
        mIvEx2Streaming.setClickable(true);

        mIvVoice.setClickable(true);
        mIvFilter.setClickable(true);
        mTvBal.setClickable(true);
        mTvAuto.setClickable(true);
        mTvLines.setClickable(true);
        // Highlights the button that matches chsel. Unknown ids leave the previous highlight in
        // place.
        setInputChannel(chsel);
        getDefalutOutput(outputAuto, output);
        mIvOpen.setImageResource(R.drawable.ic_icon_switch_close);
        mIvAdd.setImageResource(R.drawable.ic_icon_add);
        mIvMinus.setImageResource(R.drawable.ic_icon_minus);
        mIvFilter.setImageResource(R.drawable.voice_line);
        mTvDb.setTextColor(getResources().getColor(R.color.auto_un_color));
        // The arc gets the active colour here and again below. getMuteModel runs last so that a
        // muted device still ends up with the close colour.
        mSeekBar.setColor(getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color));

        // Fixed line output locks the arc and shows the disabled plus and minus icons even while
        // powered on.
        if (StringUtils.equals(output, "lineout") && StringUtils.equals(lineoutMode, "fix")) {
            mSeekBar.setSeekEnable(false);
            mIvAdd.setImageResource(R.drawable.ic_icon_add_close);
            mIvMinus.setImageResource(R.drawable.ic_icon_minus_close);
        } else {
            mSeekBar.setSeekEnable(true);
            mIvAdd.setImageResource(R.drawable.ic_icon_add);
            mIvMinus.setImageResource(R.drawable.ic_icon_minus);
        }
        mSeekBar.setColor(getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color));
        getMuteModel(mute);
        getDimmerModel(dimmer);
    }

    /**
     * Standby look: disables the arc and every input, output, mute, dimmer and filter control, and
     * swaps each icon and backdrop for its closed variant.
     */
    private void getUnForus() {
        mSeekBar.setSeekEnable(false);
        mIvDimmer.setClickable(false);
        mIvUsb.setClickable(false);
        mIvCoaxial.setClickable(false);
        mIvOptical.setClickable(false);
        mIvIis.setClickable(false);
        mIvHdmi.setClickable(false);
        mIvAux.setClickable(false);
        mIvEx2Streaming.setClickable(false);
        mIvVoice.setClickable(false);
        mIvFilter.setClickable(false);
        mTvBal.setClickable(false);
        mTvAuto.setClickable(false);
        mTvLines.setClickable(false);
        mIvOpen.setImageResource(R.drawable.icon_close);

        // Even in standby the dimmer icon still shows whether the dimmer is on, using the closed
        // variant of each icon.
        if (dimmer.equals("on")) {
            mIvDimmer.setImageResource(R.drawable.icon_dimmer_on_close);
        } else {
            mIvDimmer.setImageResource(R.drawable.icon_dimmer_close);
        }
        // Clears any input highlight by giving each input button its unselected shape.
        mIvUsb.setBackgroundResource(R.drawable.button_left_up_shape_unclick);
        mIvCoaxial.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
        mIvOptical.setBackgroundResource(R.drawable.button_right_up_shape_unclick);
        mIvIis.setBackgroundResource(R.drawable.button_left_bottom_shape_unclick);
        mIvHdmi.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
        mIvAux.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);

        mIvUsb.setImageResource(R.drawable.ic_icon_overlap_close);
        mIvCoaxial.setImageResource(R.drawable.icon_coaxial_close);
        mIvOptical.setImageResource(R.drawable.icon_optical_close);
        mIvIis.setImageResource(R.drawable.icon_iis_close);
        // The hdmi button shows a streaming icon unless the prefix contains "vb" or "ub", matching
        // the "network" command it sends on the "wb" variant.
        if (sn_first.toLowerCase().indexOf("vb") == -1 && sn_first.toLowerCase().indexOf("ub") == -1) {//非VB&&非ub
            mIvHdmi.setImageResource(R.drawable.ic_streaming_close);
        } else {////VB/UB
            mIvHdmi.setImageResource(R.drawable.ic_hdmi_close);
        }

        // Only the "vb" variant shows an aux icon on this button; the others show streaming.
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB
            mIvAux.setImageResource(R.drawable.ic_button_aux_close);
        } else {////UB/WB
            mIvAux.setImageResource(R.drawable.ic_streaming_close);
        }
        mIvEx2Streaming.setImageResource(R.drawable.ic_streaming_close);

        mIvVoice.setImageResource(R.drawable.voice_close_close);
        mIvAdd.setImageResource(R.drawable.ic_icon_add_close);
        mIvMinus.setImageResource(R.drawable.ic_icon_minus_close);
        mIvFilter.setImageResource(R.drawable.voice_line_close);
        mTvDb.setTextColor(getResources().getColor(R.color.close_color));
        // Rebuilds the headphone label as icon, line break and text in the close colour.
        SpanUtils.with(mTvBal).appendImage(getResources().getDrawable(R.drawable.headset_close), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append("Headphones").setForegroundColor(getResources().getColor(R.color.close_color))
                .create();
        mTvAuto.setTextColor(getResources().getColor(R.color.close_color));
        // Rebuilds the line-out label the same way, using the localized line-out string.
        SpanUtils.with(mTvLines).appendImage(getResources().getDrawable(R.drawable.icon_lines_close), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append(getString(R.string.line_out)).setForegroundColor(getResources().getColor(R.color.close_color))
                .create();

        mTvBal.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);
        mTvAuto.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);
        mTvLines.setBackgroundResource(R.drawable.button_right_bottom_shape_unclick);

        mSeekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));
    }

    /**
     * Marks USB as selected. The "vb" variant uses a 298:172 backdrop and also resets the extra
     * streaming button, while "ub" and other prefixes use 322:170 and do not touch that button.
     */
    private void selectPass1() {
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_top_left);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "298:172";
            mViewBgMenu.setLayoutParams(layoutParams);
            mIvUsb.setImageResource(R.drawable.ic_icon_overlap_click);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);

            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_aux);
            mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);
        } else if (sn_first.toLowerCase().indexOf("ub") != -1) {////UB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_left);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);
            mIvUsb.setImageResource(R.drawable.ic_icon_overlap_click);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);

            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_streaming);

        } else {
            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_left);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);
            mIvUsb.setImageResource(R.drawable.ic_icon_overlap_click);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);

            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_streaming);
        }
    }

    /**
     * Marks the first coaxial input. The "vb" variant uses its own blue selected icon, and the
     * others use the plain selected coaxial icon.
     */
    private void selectPass2() {
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB
            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_top_mid);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "298:172";
            mViewBgMenu.setLayoutParams(layoutParams);
            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.ic_icon_coaxial_blue1);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_aux);
            mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);

        } else if (sn_first.toLowerCase().indexOf("ub") != -1) {////UB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_mid);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.ic_icon_coaxial_click);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_streaming);
        } else {////WB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_mid);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.ic_icon_coaxial_click);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_streaming);
        }
    }

    /**
     * Marks the second coaxial input. It has only a "vb" branch, so for other prefixes the
     * previous highlight stays.
     */
    private void selectPass22() {
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB
            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_top_mid);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "298:172";
            mViewBgMenu.setLayoutParams(layoutParams);
            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.ic_icon_coaxial_blue2);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_aux);
            mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);

        }
    }

    /**
     * Marks the first optical input, using a top-right backdrop on "vb" and a right backdrop on
     * the others.
     */
    private void selectPass3() {
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB
            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_top_right);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "298:172";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.ic_icon_optical_blue1);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_aux);
            mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);

        } else if (sn_first.toLowerCase().indexOf("ub") != -1) {////UB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_right);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.ic_icon_optical_click);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_streaming);

        } else {////WB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_right);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.ic_icon_optical_click);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_streaming);
        }
    }

    /**
     * Marks the second optical input. It has only a "vb" branch, like selectPass22.
     */
    private void selectPass32() {
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_top_right);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "298:172";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);

            mIvOptical.setImageResource(R.drawable.ic_icon_optical_blue2);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_aux);
            mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);

        }
    }

    /**
     * Marks the iis input, using a mid-left backdrop on "vb" and a down-left backdrop on the
     * others.
     */
    private void selectPass4() {
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB
            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_mid_left);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "298:172";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.ic_icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_aux);
            mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);

        } else if (sn_first.toLowerCase().indexOf("ub") != -1) {////UB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_down_left);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.ic_icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_streaming);

        } else {////WB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_down_left);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.ic_icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_streaming);
        }
    }

    /**
     * Marks HDMI. Only "vb" and "ub" have branches, because the "wb" variant sends "network" from
     * that button instead.
     */
    private void selectPass5() {
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB
            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_mid_mid);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "298:172";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi_click);
            mIvAux.setImageResource(R.drawable.ic_button_click_aux);
            mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);

        } else if (sn_first.toLowerCase().indexOf("ub") != -1) {////UB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_down_mid);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);

            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi_click);
            mIvAux.setImageResource(R.drawable.ic_button_click_streaming);

        }
    }

    /**
     * Marks the network input on whichever button sends "network" for that prefix: the extra
     * streaming button on "vb", aux on "ub", and the hdmi button otherwise.
     */
    private void selectPass6() {
        if (sn_first.toLowerCase().indexOf("vb") != -1) {//VB
            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_bottom_left);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "298:172";
            mViewBgMenu.setLayoutParams(layoutParams);


            mIvUsb.setImageResource(R.drawable.icon_overlap);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_aux);
            mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming_click);

        } else if (sn_first.toLowerCase().indexOf("ub") != -1) {////UB

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_down_right);

            mIvUsb.setImageResource(R.drawable.icon_overlap);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
            mIvAux.setImageResource(R.drawable.ic_button_click_streaming_click);

        } else {

            mViewBgMenu.setBackgroundResource(R.drawable.control_bg_down_mid);

            mIvUsb.setImageResource(R.drawable.icon_overlap);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
            layoutParams.dimensionRatio = "322:170";
            mViewBgMenu.setLayoutParams(layoutParams);
            mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
            mIvOptical.setImageResource(R.drawable.icon_optical);
            mIvIis.setImageResource(R.drawable.icon_iis);
            mIvHdmi.setImageResource(R.drawable.ic_button_click_streaming_click);

        }
    }

    /**
     * Applies the "vb"-style mid-right backdrop with every input icon in its unselected form,
     * without checking the prefix.
     */
    private void selectPass7() {
        mViewBgMenu.setBackgroundResource(R.drawable.control_bg_mid_right);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
        layoutParams.dimensionRatio = "298:172";
        mViewBgMenu.setLayoutParams(layoutParams);

        mIvUsb.setImageResource(R.drawable.icon_overlap);
        mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
        mIvOptical.setImageResource(R.drawable.icon_optical);
        mIvIis.setImageResource(R.drawable.icon_iis);
        mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
        mIvAux.setImageResource(R.drawable.ic_button_click_aux);
        mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);
    }

    /**
     * Marks the analog input by selecting the aux icon. It uses the "vb" backdrop ratio without
     * checking the prefix, since only "vb" sends "ANA".
     */
    private void selectPass8() {
        mViewBgMenu.setBackgroundResource(R.drawable.control_bg_mid_right);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBgMenu.getLayoutParams();
        layoutParams.dimensionRatio = "298:172";
        mViewBgMenu.setLayoutParams(layoutParams);

        mIvUsb.setImageResource(R.drawable.icon_overlap);
        mIvCoaxial.setImageResource(R.drawable.icon_coaxial);
        mIvOptical.setImageResource(R.drawable.icon_optical);
        mIvIis.setImageResource(R.drawable.icon_iis);
        mIvHdmi.setImageResource(R.drawable.ic_button_click_hdmi);
        mIvAux.setImageResource(R.drawable.ic_button_click_aux_click);
        mIvEx2Streaming.setImageResource(R.drawable.ic_button_click_streaming);
    }

    //获取机器的型号
    private void getDeviceModel(String name) {
        // "vb" shows the extra streaming button and "ub" hides it. "wb" also hides it, moves the
        // streaming icon onto the hdmi button and makes aux invisible while keeping its space. Any
        // other prefix changes nothing.
        if (name.toLowerCase().indexOf("vb") != -1) {//VB
            mIvEx2Streaming.setVisibility(View.VISIBLE);
        } else if (name.toLowerCase().indexOf("ub") != -1) {////UB

            mIvEx2Streaming.setVisibility(View.GONE);
        } else if (name.toLowerCase().indexOf("wb") != -1) {////WB

            mIvEx2Streaming.setVisibility(View.GONE);
            mIvHdmi.setImageResource(R.drawable.button_click_streaming);
            mIvAux.setVisibility(View.INVISIBLE);
        }
    }

    //获取静音状态UI
    private void getMuteModel(String mute) {
        // An empty mute value leaves the icon and voiceState as they were.
        if (!TextUtils.isEmpty(mute)) {
            if (mute.equals("mute")) {

                mIvVoice.setImageResource(R.drawable.voic_select_close);
                // Muted: the next tap on the voice button sends "unmute", and the arc turns the
                // close colour.
                voiceState = false;
                mSeekBar.setColor(getColor(R.color.close_color), getColor(R.color.close_color), getColor(R.color.close_color));
            } else {

                mIvVoice.setImageResource(R.drawable.voice_close);

                voiceState = true;

                // Unmuted: the arc colour is restored unless the line output is fixed, in which
                // case it keeps the locked look.
                if (!(StringUtils.equals(output, "lineout") && StringUtils.equals(lineoutMode, "fix"))) {
                    mSeekBar.setColor(getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color), getResources().getColor(R.color.auto_color));
                }
            }
        }
    }

    //维护获取到的dimmer的值
    private void getDimmerModel(String dimmer) {
        // Shows the lit or unlit dimmer icon. An empty value leaves the icon as it is.
        if (!TextUtils.isEmpty(dimmer)) {
            if (dimmer.equals("on")) {
                mIvDimmer.setImageResource(R.drawable.icon_dimmer_on);
            } else {
                mIvDimmer.setImageResource(R.drawable.icon_dimmer);
            }
        }
    }

    //根据获取到的数据为选中的输入添加UI
    private void setInputChannel(String chsel) {
        // Maps the device's input id to the method that draws its highlight. Unknown ids fall to
        // default and leave the grid unchanged.
        switch (chsel) {
            case "usb":
                selectPass1();
                break;
            case "coa":
                selectPass2();
                break;
            case "coa2":
                selectPass22();
                break;
            case "opt":
                selectPass3();
                break;
            case "opt2":
                selectPass32();
                break;
            case "iis":
                selectPass4();
                break;
            case "HDMI":
                selectPass5();
                break;
            case "ANA":
                selectPass8();
                break;
            case "network":
                selectPass6();
                break;

            default:
                break;
        }
    }

    //获取当前选中的输出
    private void getDefalutOutput(String mode, String output) {

        // Resets all three output buttons to unselected and then highlights one. Auto mode wins
        // over the chosen output, so mode "on" with output "phout" highlights auto and leaves
        // headphones unselected.
        SpanUtils.with(mTvBal).appendImage(getResources().getDrawable(R.drawable.headset), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append("Headphones").setForegroundColor(getResources().getColor(R.color.auto_un_color))
                .create();

        mTvBal.setBackgroundResource(R.drawable.button_shape_left_unclick);
        mTvAuto.setTextColor(getResources().getColor(R.color.auto_un_color));
        mTvAuto.setBackgroundResource(R.drawable.button_mid_up_shape_unclick);
        SpanUtils.with(mTvLines).appendImage(getResources().getDrawable(R.drawable.icon_lines), SpanUtils.ALIGN_CENTER)
                .appendLine()
                .append(getString(R.string.line_out)).setForegroundColor(getResources().getColor(R.color.auto_un_color))
                .create();
        mTvLines.setBackgroundResource(R.drawable.button_shape_right_unclick);
        // Auto is checked first. Only when it is not "on" does the reported output choose between
        // the headphone and line-out highlight.
        if (!StringUtils.isEmpty(mode) && mode.equals("on")) {
            mViewBgBottom.setBackgroundResource(R.drawable.control_output_mid);
            mTvAuto.setBackgroundResource(R.drawable.button_mid_up_shape_click);
            mTvAuto.setTextColor(getResources().getColor(R.color.auto_color));
        } else if (!StringUtils.isEmpty(output) && output.equals("phout")) {
            mViewBgBottom.setBackgroundResource(R.drawable.control_output_left);
            SpanUtils.with(mTvBal).appendImage(getResources().getDrawable(R.drawable.ic_icon_volume), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append("Headphones").setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
        } else if (!StringUtils.isEmpty(output) && output.equals("lineout")) {
            mViewBgBottom.setBackgroundResource(R.drawable.control_output_bottom_right);
            SpanUtils.with(mTvLines).appendImage(getResources().getDrawable(R.drawable.icon_select_lines), SpanUtils.ALIGN_CENTER)
                    .appendLine()
                    .append(getString(R.string.line_out)).setForegroundColor(getResources().getColor(R.color.auto_color))
                    .create();
        }
    }

    /**
     * Unregisters from EventBus to match the registration in initView, so updates stop reaching
     * this screen once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * DSD formats open the DSD filter page with the current DSD filter. If that filter is empty or
     * the prefix contains "wb", they open the PCM page instead. Any other format opens the PCM
     * page only when a PCM filter is known.
     */
    private void bottomDialog() {
        if (MainApplication.dacinfo != null) {
            switch (audioFormat) {

                case AUDIO_FORMAT_DSD_DOP:
                case AUDIO_FORMAT_DSD_NATIVE:
                    if (!TextUtils.isEmpty(dsdFilter) && !sn_first.toLowerCase().contains("wb")) {
                        startActivity(new Intent(this, DsdActivity.class).putExtra("filter", dsdFilter));
                    } else {
                        startActivity(new Intent(this, PcmActivity.class).putExtra("filter", pcmFilter));
                    }
                    break;

                default:
                    if (!TextUtils.isEmpty(pcmFilter)) {
                        startActivity(new Intent(this, PcmActivity.class).putExtra("filter", pcmFilter));
                    }
                    break;
            }
        }
    }

    /**
     * 发送命令
     */
    public void selectPassNet(String set, String command) {
        // Shows a short loading indicator and sends one set command. A reply to an output choice
        // ("phout" or "lineout") chains "set-hw-output-auto off" through this same method, so the
        // indicator is cleared only after that second reply. Any other reply or an error clears it
        // at once.
        showLoading1Sec();
        SenderSetValue senderSetValue = new SenderSetValue(set, command);
        MadsSingleSocket.getInstance().sendCallbackMsg(senderSetValue, response -> {
            if (!StringUtils.isEmpty(command) && (command.equals("phout") || command.equals("lineout"))) {
                selectPassNet("set-hw-output-auto", "off");
            } else {
                clearLoadingDelay();
            }
        }, error -> {
            clearLoadingDelay();
        });
    }

    /**
     * Drops values above the active output's limit without sending anything. For example, with a
     * headphone limit of 40, a value of 45 returns early. Otherwise it sends the number as text
     * and updates the dB label only on the device's reply.
     */
    public void setVolume(String sendParams, int slidingValue) {
        if (!StringUtils.isEmpty(output) && output.equals("lineout")) {
            if (slidingValue > lineVolumeLimit) {
                return;
            }
        } else if (!StringUtils.isEmpty(output) && output.equals("phout")) {
            if (slidingValue > phVolumeLimit) {
                return;
            }
        }
        SenderSetNum senderSetNum = new SenderSetNum(sendParams, slidingValue + "");
        MadsSingleSocket.getInstance().sendCallbackMsg(senderSetNum, response -> {
            mTvDb.setText(slidingValue + "");
        }, null);
    }

    /**
     * Moves the arc and shows the number in the larger text size, replacing the fixed-volume label
     * if it was shown.
     */
    public void setVoice(int voice) {
        mSeekBar.setCurrentValues(voice);
        mTvDb.setText(voice + "");
        mTvDb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
    }

    /**
     * Shows the four-page control guide on the first launch. The flag is written synchronously
     * before the guide appears, and it is written even when sn_first is empty and no guide is
     * shown, so that case skips the guide for good.
     */
    private void date() {

        isfirst = isFirstSp.getBoolean("isFirstIn", false);
        if (!isfirst) {
            isFirstSp.edit().putBoolean("isFirstIn", true).commit();

            if (!TextUtils.isEmpty(sn_first)) {
                //自定义高亮绘制
                HighlightOptions options = new HighlightOptions.Builder()
                        .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                            @Override
                            public void onHighlightDrew(Canvas canvas, RectF rectF) {
                                // Custom drawing for the filter page highlight, using a one-pixel
                                // transparent stroke.
                                Paint paint = new Paint();
                                paint.setColor(Color.TRANSPARENT);
                                paint.setStyle(Paint.Style.STROKE);
                                paint.setStrokeWidth(1);
                                canvas.drawRoundRect(50, 50, 50, 50, rectF.centerX(), rectF.centerY(), paint);

                            }
                        })
                        .build();

                // alwaysShow makes the library display the guide whenever it is called, so the
                // preference flag above is what limits it to one showing. The pages cover the
                // input grid, the output row, the volume bar with the voice button, and the filter
                // button with the custom highlight.
                NewbieGuide.with(this).setLabel("guide1").
                        alwaysShow(true).addGuidePage(GuidePage.newInstance()
                        .addHighLight(mViewBgMenu, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), new RelativeGuide(R.layout.shadow_control_guide01, Gravity.BOTTOM))).
                        addGuidePage(GuidePage.newInstance()
                                .addHighLight(mViewBgBottom, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), new RelativeGuide(R.layout.shadow_control_guide02, Gravity.TOP))).
                        addGuidePage(GuidePage.newInstance()
                                .addHighLight(mViewBgBar, HighLight.Shape.RECTANGLE, -SizeUtils.dp2px(4))
                                .addHighLight(mIvVoice, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), new RelativeGuide(R.layout.shadow_control_guide03, Gravity.TOP))).
                        addGuidePage(GuidePage.newInstance()
                                .addHighLightWithOptions(mIvFilter, HighLight.Shape.ROUND_RECTANGLE, 50, -SizeUtils.dp2px(8), options).setLayoutRes(R.layout.shadow_control_guide04)).
                        show();
            }
        }
    }
}
