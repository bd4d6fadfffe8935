package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.os.Bundle;
import android.view.MotionEvent;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.BaseActivity;
import com.navigation.androidx.NavigationFragment;

import java.util.ArrayList;

/**
 * The now-playing screen opened from the play bars. NowPlayTabFragment is the root of a
 * NavigationFragment, so the sheets pushed over it (PlaylistMoreFragment) pop back to it, and
 * those sheets get the activity's touch events through MyTouchListener.
 */
public class NowPlayTabActivity extends BaseActivity {

    private final ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first create. After recreation the restored fragments are used, so no second
        // root is added.
        if (savedInstanceState == null) {
            NavigationFragment navigationFragment = new NavigationFragment();
            navigationFragment.setRootFragment(new NowPlayTabFragment());
            setActivityRootFragment(navigationFragment);
        }
    }

    public interface MyTouchListener {
        public boolean onTouchEvent(MotionEvent ev);
    }

    // 注册触摸事件监听
    public void registerMyTouchListener(MyTouchListener listener) {
        // There is no duplicate check, so a listener added twice is called twice. Each remove
        // drops only one copy.
        myTouchListeners.add(listener);
    }

    // 取消注册触摸事件监听
    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Copied first, because a listener may pop its sheet and unregister itself while the list
        // is being walked.
        for (MyTouchListener listener : new ArrayList<MyTouchListener>(myTouchListeners)) {
            // The listener's return value is ignored, and the event always goes on to super.
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // The play bars open this screen sliding up; it slides back down.
        overridePendingTransition(0, R.anim.fragment_slide_down);
    }
}
