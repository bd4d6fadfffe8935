package com.lorvatix.ma_remote.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * MPD sends times in UTC, e.g. "2021-03-04T05:06:07Z".
     */
    private static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * Parses an MPD UTC time such as a Last-Modified value; an unreadable one gives the epoch.
     */
    public static Date formatToBJDate(String utcTime) {
        // SimpleDateFormat is not thread-safe, so a new one is made per call. Locale.US keeps the
        // pattern's digits ASCII.
        SimpleDateFormat utcFormat = new SimpleDateFormat(UTC_PATTERN, Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return utcFormat.parse(utcTime);
        } catch (ParseException e) {
            // Date(0) is 1970-01-01 UTC, so an unreadable time sorts as the oldest.
            return new Date(0);
        }
    }

    /**
     * An MPD UTC time as a local date "yyyy-MM-dd"; an unreadable value comes back unchanged.
     */
    public static String utc2Local(String utcTime) {
        SimpleDateFormat utcFormat = new SimpleDateFormat(UTC_PATTERN, Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date = utcFormat.parse(utcTime);
            // In the phone's time zone: "2021-03-04T23:30:00Z" gives "2021-03-05" at UTC+8.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        } catch (ParseException e) {
            return utcTime;
        }
    }
}
