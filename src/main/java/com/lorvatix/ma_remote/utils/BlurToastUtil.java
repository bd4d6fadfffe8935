/*
 * Shows a toast with a custom layout of icon and message over a rounded, blurred background. The
 * constructor builds the view and the toast, and it must run before either show method. show()
 * displays it once for the toast's short duration. show(int) starts a CountDownTimer that rewrites
 * the text with the remaining seconds, while showUntilCancel re-shows the toast every millisecond
 * through the handler. When the timer finishes, hide() cancels the toast and sets the canceled
 * flag, which is the shared state that stops the re-show loop.
 */
package com.lorvatix.ma_remote.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvatix.ma_remote.R;

import net.robinx.lib.blurview.BlurDrawable;

/**
 * 自定义toast
 * 背景高斯模糊效果
 * 自定义图片(icon)、文本
 */
public class BlurToastUtil {

    private Toast mToast;
    private TextView mTextView;
    private String message;
    private ImageView ivIcon;
    private LinearLayout llMblur;
    private BlurDrawable mBlurDrawable;
    /**
     * A Handler built with no Looper binds to the constructing thread, so this object must be
     * created on a thread that has one, such as the main thread.
     */
    private Handler mHandler = new Handler();
    private TimeCount timeCount;
    /**
     * True means no timed display is running; show(int) clears it and hide sets it.
     */
    private boolean canceled = true;

    /**
     * 构造方法，初始化
     */
    public BlurToastUtil(Context context, int layoutId, String message, int iconId){
        this.message = message;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view  = inflater.inflate(layoutId, null);
        mTextView = view.findViewById(R.id.toast_msg);
        ivIcon = view.findViewById(R.id.iv_icon);
        llMblur = view.findViewById(R.id.ll_mblur);
        mTextView.setText(message);
        ivIcon.setImageResource(iconId);
        // The context is cast to Activity here, so the constructor needs an Activity context.
        mBlurDrawable = new BlurDrawable((Activity) context);
        mBlurDrawable.drawableContainerId(R.id.ll_mblur)
                .cornerRadius(10)
                .blurRadius(10)
                .overlayColor(context.getResources().getColor(R.color.ui_secondary))
                .offset(llMblur.getLeft(),llMblur.getTop());
        llMblur.setBackgroundDrawable(mBlurDrawable);
        Log.i("ToastUtil", "Toast start...");
        if (null == mToast) {
            mToast = new Toast(context);
            Log.i("ToastUtil", "Toast create...");
        }
        mToast.setGravity(Gravity.CENTER_VERTICAL| Gravity.CENTER_HORIZONTAL, 0, 0);
        // In show(int) this short duration is outlasted by the repeated show calls, so the timer
        // alone sets the length.
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
    }

    /**
     * 正常显示自定义内容，不做时间控制
     */
    public void show(){
        mToast.show();
        Log.i("ToastUtil", "Toast show...");
    }

    /**
     * 实现延迟关闭功能,通过倒计时方式动态展示内容
     */
    public void show(int time){
        // Time is in milliseconds with a tick each second; show(3000) shows the text for about
        // three seconds.
        timeCount = new TimeCount(time, 1000);
        Log.i("ToastUtil", "Toast show...");
        // A call made while a countdown is running does not start another, because canceled stays
        // false until hide runs.
        if(canceled){
            timeCount.start();
            canceled = false;
            showUntilCancel();
        }
    }

    /**
     * 取消显示
     */
    private void hide(){
        if (mToast != null) {
            mToast.cancel();
        }
        canceled = true;
        // The blur drawable is destroyed on every hide, after the toast is cancelled.
        mBlurDrawable.onDestroy();
        Log.i("ToastUtil", "Toast that customed duration hide...");
    }

    /**
     * 不用toast自带时间控制，反复显示直到取消
     */
    private void showUntilCancel(){
        if(canceled){
            return;
        }
        mToast.show();
        // Reposts itself after 1 ms, so the toast is shown again continuously until hide sets
        // canceled and the next run returns early.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("ToastUtil", "Toast showUntilCancel...");
                showUntilCancel();
            }
        }, 1);
    }

    /**
     * 时间控制类
     */
    private class TimeCount extends CountDownTimer{

        /**
         * @param millisInFuture The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2999 ms left shows "2" seconds and 3000 ms shows "3".
            mTextView.setText(message+": "+millisUntilFinished/1000+"s后消失");
        }

        @Override
        public void onFinish() {
            hide();
        }
    }
}
