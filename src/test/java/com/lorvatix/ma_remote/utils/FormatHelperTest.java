/*
 * These unit cases show how FormatHelper.formatTracktimeFromS turns seconds into "mm:ss" under an
 * hour and "h:mm:ss" from an hour on, with zero-padded fields.
 */
package com.lorvatix.ma_remote.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Elapsed and remaining times on the now playing screen. */
public class FormatHelperTest {

    @Test
    public void trackTimesShowMinutesAndSecondsAndHoursFromAnHourOn() {
        assertEquals("00:00", FormatHelper.formatTracktimeFromS(0));
        assertEquals("03:35", FormatHelper.formatTracktimeFromS(215));
        assertEquals("59:59", FormatHelper.formatTracktimeFromS(3599));
        // 3725 s is 1 h, 2 min and 5 s, and the hour field is not padded.
        assertEquals("1:02:05", FormatHelper.formatTracktimeFromS(3725));
    }
}
