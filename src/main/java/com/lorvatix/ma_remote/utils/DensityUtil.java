package com.lorvatix.ma_remote.utils;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to px with the system display density.
     */
    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28
        // px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to px with the given context's display density.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
