/*
 * Abstract base activity. In onCreate it inflates the subclass layout, runs the subclass setup and
 * applies a stored keep-screen-on preference, and it swaps in the context from
 * SystemUtils.setLocal as its base context. It holds one loading dialog that is built lazily and
 * reused by the show and clear methods. It also takes over the hardware volume keys: on a press it
 * shows the volume dialog and sends a volume step to the connected device through NetManager,
 * unless the top activity is ControlActivity or Ex2ControlActivity.
 */
package com.lorvatix.ma_remote.moudle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.activity.netmanager.NetManager;
import com.lorvatix.ma_remote.utils.DialogHelper;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog dialog;

    private final long lastSend = 0;

    public abstract int getLayoutID();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, so that subclasses can look up their views
        // there.
        setContentView(getLayoutID());
        initView();
        // When the key has never been stored, the default true applies, so the screen stays on
        // unless the user turned it off.
        Boolean isOpen = (Boolean) SPUtils.get(this, "KEY_SCREEN_KEEP_ON", true);
        if (Boolean.TRUE.equals(isOpen)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any volume dialog opened by onKeyDown before the activity is torn down.
        DialogHelper.dismissVolumeDialog();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by SystemUtils.setLocal becomes the base context, so resource
        // lookups in this activity go through it.
        super.attachBaseContext(SystemUtils.setLocal(newBase));
    }

    public void showLoading() {
        // Posted to the UI thread, so callers may invoke this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One dialog per activity: the first call creates it and later calls show the same
                // instance.
                if (dialog == null) {
                    dialog = new LoadingDialog.Builder()
                            .setCanceledOnTouchOutside(false)
                            .create(BaseActivity.this);
                }
                dialog.show();
            }
        });

    }

    public void showLoading1Sec() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog == null) {
                    dialog = new LoadingDialog.Builder()
                            .setCanceledOnTouchOutside(false)
                            .create(BaseActivity.this);
                }
                dialog.show();
                // The Handler binds to the UI thread's looper because this runs inside
                // runOnUiThread, so the dismissal comes 1000 ms later on that thread.
                new Handler().postDelayed(() -> dialog.dismiss(), 1000);
            }
        });

    }

    public void clearLoading() {
        if (dialog != null)
            dialog.dismiss();
    }

    public void clearLoadingDelay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dismissal waits 500 ms; a dialog never created is skipped by the null check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                }, 500);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Control screens are excluded here, but the key is still consumed below, so nothing
            // changes on those screens from this handler.
            if (!(ActivityUtils.getTopActivity() instanceof ControlActivity) && (!(ActivityUtils.getTopActivity() instanceof Ex2ControlActivity))) {
                if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                    if (SystemUtils.isDevicesElement1(this)) {
                        // The current level and progress are read before the step is sent, so the
                        // dialog shows the value from before this press.
                        String volume = NetManager.heartHandleVolume();
                        int volumeNum = NetManager.heartHandleVolumeProgress();
                        DialogHelper.showVolumeDialog(volume, volumeNum, true);
                        // Volume down is sent as 2 on this path, while the Ex2 path below sends
                        // -1.
                        NetManager.setVolNum(2, null);
                    } else {
                        int volume = NetManager.heartHandleVolumeEx2();
                        DialogHelper.showVolumeDialog(null, volume, true);
                        NetManager.setVolNumEx2(-1, null);
                    }

                }
            }
            // Returning true even when no device info is present stops the key from reaching the
            // system, so the phone's own volume is not changed.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!(ActivityUtils.getTopActivity() instanceof ControlActivity) && (!(ActivityUtils.getTopActivity() instanceof Ex2ControlActivity))) {
                if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                    if (SystemUtils.isDevicesElement1(this)) {
                        String volume = NetManager.heartHandleVolume();
                        int volumeNum = NetManager.heartHandleVolumeProgress();
                        DialogHelper.showVolumeDialog(volume, volumeNum, true);
                        NetManager.setVolNum(1, null);
                    } else {
                        int volume = NetManager.heartHandleVolumeEx2();
                        DialogHelper.showVolumeDialog(null, volume, true);
                        NetManager.setVolNumEx2(1, null);
                    }
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume key releases are consumed as well, matching onKeyDown.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
