package com.lorvatix.ma_remote.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.lorvatix.ma_remote.bean.ServerInfo;

import java.util.Locale;

public class SystemUtils {

    /**
     * One value shared by all callers: a tap on one button within 500 ms of a tap on another also
     * counts as fast.
     */
    private static long lastClickTime;

    /**
     * Element1 (X, P, M, i) or EX2 (X2, M2, i2) for the default device, read from its serial.
     */
    public static boolean isDevicesElement1(Context context) {
        ServerInfo serverInfo = SPUtils.getDefaultServer(context);
        // With no default device saved, the device is treated as Element1.
        return serverInfo == null || isDevicesElement1(serverInfo.getSn());
    }

    /**
     * EX2 serials start with "vb" (X2), "ub" (M2), "wb" (i2) or "hd"; every other serial is an
     * Element1 device.
     */
    public static boolean isDevicesElement1(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return true;
        }
        // Lower-cased, so "VB…" matches the same as "vb…".
        String prefix = sn.toLowerCase();
        return !(prefix.startsWith("vb") || prefix.startsWith("ub") || prefix.startsWith("wb") || prefix.startsWith("hd"));
    }

    /**
     * True when the device's MCU firmware is at least minVersion; the version's digits are read
     * as one number, so "V08" and "8" both give 8.
     */
    public static boolean testMcu(String mcuVersion, int minVersion) {
        if (TextUtils.isEmpty(mcuVersion)) {
            return false;
        }
        String digits = mcuVersion.replaceAll("\\D", "");
        // Digits are joined across separators: "1.9" gives 19 and "1.10" gives 110. Digits beyond
        // the range of a long throw NumberFormatException.
        return !digits.isEmpty() && Long.parseLong(digits) >= minVersion;
    }

    /**
     * The locale picked in the language settings ("KEY_LANGUAGE"); "KEY_SYS" or nothing gives the
     * app's language nearest the phone's, as LanguageActivity maps it: zh-CN, other Chinese, or
     * English for every other language. The app has no Korean strings, so "KEY_KO" gives English.
     */
    public static Locale getSetLanguageLocale(Context context) {
        String language = (String) SPUtils.get(context, "KEY_LANGUAGE", "");
        switch (language) {
            case "KEY_CN":
                return Locale.CHINA;
            case "KEY_TC":
                return Locale.TAIWAN;
            case "KEY_EN":
            case "KEY_KO":
                return Locale.ENGLISH;
            default:
                // Resources.getSystem() keeps the phone's own locale, even after setLocal has
                // changed the app's configuration.
                Locale system = Resources.getSystem().getConfiguration().locale;
                if (!system.getLanguage().equals("zh")) {
                    return Locale.ENGLISH;
                }
                // Chinese outside mainland China, such as zh-HK, is mapped to Locale.TAIWAN.
                return system.getCountry().equals("CN") ? Locale.CHINA : Locale.TAIWAN;
        }
    }

    /**
     * Applies the chosen locale to context's resources and returns a context built with it.
     */
    public static Context setLocal(Context context) {
        Locale locale = getSetLanguageLocale(context);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Two steps: the passed context's resources are changed in place, and the returned context
        // is built with the same locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    public static void startActivityTo(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * True when called again within 500 ms of the previous call.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500;
        lastClickTime = time;
        return fast;
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isIPAddressByRegex(String str) {
        String number = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";
        return str != null && str.matches(number + "(\\." + number + "){3}");
    }

    /**
     * The id of the field called name in an R class such as R.string, or -1 when there is none.
     */
    public static int getResId(String name, Class<?> c) {
        try {
            // R fields are static, so the instance argument is null. Any lookup or access failure
            // gives -1.
            return c.getField(name).getInt(null);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Puts a backslash before each regex special character: \ $ ( ) * + . [ ] ? ^ { } |
     */
    public static String escapeExprSpecialWord(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return keyword;
        }
        // The backslash must come first. Escaping it later would double the backslashes already
        // added for other characters. For example, "a.b" becomes "a\.b".
        String[] specialWords = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
        for (String word : specialWords) {
            if (keyword.contains(word)) {
                keyword = keyword.replace(word, "\\" + word);
            }
        }
        return keyword;
    }
}
