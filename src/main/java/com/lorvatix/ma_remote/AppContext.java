/*
 * Keeps one process-wide context and release flag, set by init and read through the static
 * getters.
 */
package com.lorvatix.ma_remote;

import android.content.Context;

public class AppContext extends MainApplication {

    private static Context instance;
    private static boolean isRelease;


    public static Context getContext() {
        return instance;
    }

    public static  boolean isRelease() {
        return isRelease;
    }

    public static void init(Context instance, boolean isRelease) {
        // Only the first call stores values; later calls, even with a different isRelease, are
        // ignored.
        if (AppContext.instance == null) {
            AppContext.instance = instance;
            AppContext.isRelease = isRelease;
        }
    }
}
