/*
 * Base activity for the app's screens: on create it keeps the screen awake according to a stored
 * preference, and when its context is attached it applies a locale and seeds the stored music tab
 * list with five defaults if none is saved. The hardware volume keys are taken over. While
 * MainApplication.dacinfo is non-empty, each press shows the volume dialog and sends one step
 * through NetManager, using one of two call pairs chosen by SystemUtils.isDevicesElement1. The
 * volume dialog is dismissed when the activity is destroyed.
 */
package com.lorvatix.ma_remote.moudle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.netmanager.NetManager;
import com.lorvatix.ma_remote.bean.MyMusicTabBean;
import com.lorvatix.ma_remote.utils.DialogHelper;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.navigation.androidx.AwesomeActivity;

import java.util.ArrayList;

public abstract class BaseActivity extends AwesomeActivity {


    /**
     * Filled in attachBaseContext with the five default tabs, but written to storage only when no
     * tab selection is stored yet.
     */
    private final ArrayList<MyMusicTabBean> mSelectedTab = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing preference reads as true, so the screen stays on by default.
        Boolean keepScreen = (Boolean) SPUtils.get(this, "KEY_SCREEN_KEEP_ON", true);
        if (Boolean.TRUE.equals(keepScreen)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //这里给app配置语言
        super.attachBaseContext(SystemUtils.setLocal(newBase));

        //保存默认的音乐分类标签
        mSelectedTab.add(new MyMusicTabBean(getString(R.string.library_segment_genres)));
        // getString works here only because the super call above has already attached the
        // locale-adjusted base context, so these lines must stay after it.
        mSelectedTab.add(new MyMusicTabBean(getString(R.string.library_segment_composers)));
        mSelectedTab.add(new MyMusicTabBean(getString(R.string.library_segment_performers)));
        mSelectedTab.add(new MyMusicTabBean(getString(R.string.library_segment_ages)));
        mSelectedTab.add(new MyMusicTabBean(getString(R.string.library_segment_labels)));
        // The five tabs, in this order, are the default until the user saves a selection of
        // their own.
        if (TextUtils.isEmpty((String) SPUtils.get(getBaseContext(), "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", ""))) {
            String tabString = GsonUtil.GsonString(mSelectedTab);
            SPUtils.put(getBaseContext(), "KEY_MUSIC_CHANGE_DISPLAY_DIMENSION", tabString);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the key even when dacinfo is empty, so the system volume is not
        // changed while this activity is in front.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                if (SystemUtils.isDevicesElement1(this)) {
                    DialogHelper.showVolumeDialog(NetManager.heartHandleVolume(), NetManager.heartHandleVolumeProgress(), true);
                    // setVolNum takes 2 for down and 1 for up, while setVolNumEx2 on the other
                    // branch takes signed steps of -1 and 1.
                    NetManager.setVolNum(2, null);
                } else {
                    DialogHelper.showVolumeDialog(null, NetManager.heartHandleVolumeEx2(), true);
                    NetManager.setVolNumEx2(-1, null);
                }
            }
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (ObjectUtils.isNotEmpty(MainApplication.dacinfo)) {
                if (SystemUtils.isDevicesElement1(this)) {
                    DialogHelper.showVolumeDialog(NetManager.heartHandleVolume(), NetManager.heartHandleVolumeProgress(), true);
                    NetManager.setVolNum(1, null);
                } else {
                    DialogHelper.showVolumeDialog(null, NetManager.heartHandleVolumeEx2(), true);
                    NetManager.setVolNumEx2(1, null);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up for the volume keys is consumed too, matching onKeyDown, so neither half of the
        // key pair reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Closes the dialog that the volume key handlers may have left open.
        DialogHelper.dismissVolumeDialog();
        super.onDestroy();
    }
}
