package com.lorvatix.ma_remote.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.BaseActivity;

import java.util.ArrayList;

/**
 * The "more" menu on any item: shows PopupListViewFragment built from the intent's extras ("type",
 * "playlistType", "position", "tidalData", "mpdAlbumDetailBean", "mpdAlbumDetailBeanArray") and
 * closes when the fragment's touch listener sees a press outside the menu, on its close button or
 * on back.
 */
public class PopupListViewActivity extends BaseActivity {

    /**
     * Listeners are called in registration order; one registered twice is called twice, and
     * remove() drops one copy.
     */
    public ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The menu fragment is built and registered only on first creation, not when the activity
        // is recreated from saved state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            ArrayList<Parcelable> mpdAlbumDetailBeanArray = intent.getParcelableArrayListExtra("mpdAlbumDetailBeanArray");
            // Missing extras arrive as null, and a missing position as 0.
            PopupListViewFragment fragment = PopupListViewFragment.newInstance(intent.getIntExtra("position", 0),
                    intent.getStringExtra("type"), intent.getParcelableExtra("mpdAlbumDetailBean"),
                    intent.getParcelableExtra("tidalData"), mpdAlbumDetailBeanArray, intent.getStringExtra("playlistType"));
            registerMyTouchListener(fragment.myTouchListener);
            setActivityRootFragment(fragment);
        }
    }

    public interface MyTouchListener {
        public boolean onTouchEvent(MotionEvent ev);
    }

    // 注册触摸事件监听
    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    // 取消注册触摸事件监听
    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 分发触摸事件给所有注册了MyTouchListener的接口
        for (MyTouchListener listener : myTouchListeners) {
            // Return values are ignored: every listener sees every event, and normal dispatch
            // still runs afterwards.
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Callers open the menu with a fade, so it fades out as well.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
