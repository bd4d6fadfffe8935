package com.lorvatix.ma_remote.utils;

import java.util.Locale;

public class FormatHelper {

    /**
     * Seconds to track time: "mm:ss", or "h:mm:ss" from one hour up; 215 gives "03:35".
     */
    public static String formatTracktimeFromS(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            // Hours are not padded: 3725 seconds gives "1:02:05". Locale.US keeps the digits
            // Latin.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
