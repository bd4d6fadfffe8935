/*
 * Applies a typeface looked up by name through FontCache.get to a TextView; a null name or a null
 * lookup result leaves the current typeface unchanged.
 */
package com.lorvatix.ma_remote.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class CustomFontHelper {

    public static void setCustomFont(TextView textView, String str, Context context) {
        if (str == null) {
            return;
        }

        Typeface typeface = FontCache.get(str, context);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }
}
