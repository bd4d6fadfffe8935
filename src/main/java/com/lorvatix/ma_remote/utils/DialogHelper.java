/*
 * Shows one volume popup on the top activity, refreshes it while it is open, and can close it
 * through a three-second countdown. All state is static, the dialog, its text and progress views
 * and the timer, so at most one popup exists at a time; showVolumeDialog builds or refreshes it
 * and dismissVolumeDialog tears down both dialog and timer. showValue writes into views that exist
 * only after the dialog has been built.
 */
package com.lorvatix.ma_remote.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.BaseDialog;

public class DialogHelper {

    /**
     * Non-null from building until dismissVolumeDialog; its owner activity decides whether the
     * next call rebuilds it.
     */
    private static BaseDialog mDialog;
    /**
     * Set in initView and then written by showValue.
     */
    private static TextView mTvVolume;
    private static ProgressBar mPbVolume;
    /**
     * Created at most once per dialog and set back to null when the dialog is dismissed.
     */
    private static CountDownTimer mCountDownTimer;

    /**
     * An empty volumeText means a plain 0–100 level; otherwise a dB text on a 0–255 bar.
     * isTimeReset restarts the three-second close countdown.
     */
    public static void showVolumeDialog(String volumeText, int volumeProgress, boolean isTimeReset) {
        Activity topActivity = ActivityUtils.getTopActivity();
        // Nothing is shown without a top activity or device info, since the mute state below is
        // read from MainApplication.dacinfo.
        if (ObjectUtils.isEmpty(topActivity) || ObjectUtils.isEmpty(MainApplication.dacinfo)) {
            return;
        }
        // A dialog built on another activity is dropped so a new one is built on the top activity.
        if (ObjectUtils.isNotEmpty(mDialog) && mDialog.getOwnerActivity() != topActivity) {
            dismissVolumeDialog();
        }

        if (ObjectUtils.isEmpty(mDialog)) {
            mDialog = new BaseDialog(topActivity, R.style.CustomDialogTheme) {
                @Override
                public int bindLayout() {
                    return R.layout.toast_custom_volume;
                }

                @Override
                public void initView(BaseDialog dialog, View contentView) {
                    // 固定对话框尺寸为 172dp
                    ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                    layoutParams.width = ConvertUtils.dp2px(172);
                    layoutParams.height = ConvertUtils.dp2px(172);
                    contentView.setLayoutParams(layoutParams);

                    mTvVolume = contentView.findViewById(R.id.tv_volume);
                    mPbVolume = contentView.findViewById(R.id.pb_volume);

                    // Shows the values passed to the call that built the dialog.
                    showValue(volumeText, volumeProgress);

                    String muteStatus = MainApplication.dacinfo.getMute();
                    // The mute drawable is chosen only when the dialog is built; later refreshes
                    // through showValue keep it.
                    if (StringUtils.equals("true", (muteStatus)) || StringUtils.equals("mute", muteStatus)) {
                        mPbVolume.setProgressDrawable(topActivity.getDrawable(R.drawable.progress_volume_mute));
                    } else {
                        mPbVolume.setProgressDrawable(topActivity.getDrawable(R.drawable.progress_volume));
                    }
                }

                @Override
                public void setWindowStyle(Window window) {

                }
            };
            // Clearing the timer on any dismissal makes the next showVolumeDialog create a fresh
            // one.
            mDialog.setOnDismissListener(di -> {
                if (ObjectUtils.isNotEmpty(mCountDownTimer)) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            });
            // The recorded owner lets the next call detect an activity change and lets
            // dismissVolumeDialog check whether it is destroyed.
            mDialog.setOwnerActivity(topActivity);
            // Back and outside touches cannot close it; it closes through dismissVolumeDialog,
            // which the timer also calls.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
        } else {
            // Existing dialog on the same activity: only text and progress are refreshed.
            showValue(volumeText, volumeProgress);
        }

        if (ObjectUtils.isEmpty(mCountDownTimer)) {
            // onFinish fires after 3000 ms; the one-second ticks do nothing.
            mCountDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    dismissVolumeDialog();
                }
            };
        }
        // Without isTimeReset a newly created timer is never started, so the popup stays until
        // dismissed another way; cancel then start restarts the full three seconds.
        if (isTimeReset) {
            mCountDownTimer.cancel();
            mCountDownTimer.start();
        }

    }

    /**
     * E.g. empty text with 40 shows "40" on a 0–100 bar; empty text with -1 shows the fixed-volume
     * label on a full bar; "-20" shows "-20 dB" on a 0–255 bar.
     */
    private static void showValue(String volumeText, int volumeProgress) {
        if (StringUtils.isEmpty(volumeText)) {
            mPbVolume.setMax(100);
            if (volumeProgress == -1) {
                mTvVolume.setText(ActivityUtils.getTopActivity().getString(R.string.remote_fixedVolume));
                mPbVolume.setProgress(100);
            } else {
                mTvVolume.setText(String.valueOf(volumeProgress));
                mPbVolume.setProgress(volumeProgress);
            }
        } else {
            // The fixed-volume label is shown without the dB suffix.
            if (StringUtils.equals(volumeText, ActivityUtils.getTopActivity().getString(R.string.remote_fixedVolume))) {
                mTvVolume.setText(volumeText);
            } else {
                mTvVolume.setText(volumeText + " dB");
            }
            // Max is set before progress so the value is not clamped to an earlier, smaller max
            // such as 100.
            mPbVolume.setMax(255);
            mPbVolume.setProgress(volumeProgress);
        }
    }

    public static void dismissVolumeDialog() {
        // 关闭对话框
        if (ObjectUtils.isNotEmpty(mDialog)) {
            Activity owner = mDialog.getOwnerActivity();
            // The window of a destroyed activity is already gone.
            if (owner == null || !owner.isDestroyed()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }
        // 销毁计时器
        if (ObjectUtils.isNotEmpty(mCountDownTimer)) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
