package com.lorvatix.ma_remote.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each asset font once and hands out the same Typeface afterwards.
 */
public class FontCache {

    private static final Map<String, Typeface> fontCache = new HashMap<>();

    /**
     * The font at the asset path name, e.g. "fonts/SourceHanSansCN-Medium.otf"; null when it
     * cannot be loaded.
     */
    public static synchronized Typeface get(String name, Context context) {
        // Keyed by asset path; synchronized so concurrent callers share one Typeface per font.
        Typeface typeface = fontCache.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e) {
                // A failed load is not cached, so each later call tries the asset again.
                return null;
            }
            fontCache.put(name, typeface);
        }
        return typeface;
    }
}
