package com.lorvatix.ma_remote.service;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity on top (the last one resumed), so code without an activity of its own
 * can show a dialog over it.
 */
public class MyActivityManager {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    /**
     * Weak, so a finished activity can still be collected; callers must handle a null from the
     * getter.
     */
    private WeakReference<Activity> currentActivity;

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
