/*
 * These Robolectric cases show the shown results of three SystemUtils checks. They cover which
 * strings pass as an IPv4 address, which serials count as an Element1, and how testMcu compares a
 * firmware string with a floor.
 */
package com.lorvatix.ma_remote.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the device screens branch on: a scanned IP, the device family, the firmware floor. */
@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {

    @Test
    public void onlyFourOctetsOfZeroTo255AreAnIp() {
        assertTrue(SystemUtils.isIPAddressByRegex("127.0.0.1"));
        assertTrue(SystemUtils.isIPAddressByRegex("255.255.255.0"));
        // A trailing dot or an octet above 255 is rejected, as is a fifth octet.
        assertFalse(SystemUtils.isIPAddressByRegex("192.168.1."));
        assertFalse(SystemUtils.isIPAddressByRegex("256.1.1.1"));
        assertFalse(SystemUtils.isIPAddressByRegex("1.2.3.4.5"));
        assertFalse(SystemUtils.isIPAddressByRegex("not an ip"));
    }

    @Test
    public void theSerialPicksTheFamily() {
        // In these cases, serials with B in second place (VB, ub, WB) are not Element1, and those
        // with A (VA, SA) are.
        assertFalse(SystemUtils.isDevicesElement1("VB2310000123"));
        assertFalse(SystemUtils.isDevicesElement1("ub2310000123"));
        assertFalse(SystemUtils.isDevicesElement1("WB2310000123"));
        assertTrue(SystemUtils.isDevicesElement1("VA2310000123"));
        assertTrue(SystemUtils.isDevicesElement1("SA2310000123"));
        assertTrue(SystemUtils.isDevicesElement1(""));
    }

    @Test
    public void firmwareBelowTheFloorAsksForAnUpdate() {
        // testMcu is true at or above the floor ("V12" and "8" against 8), with or without the
        // leading V.
        assertTrue(SystemUtils.testMcu("V12", 8));
        assertTrue(SystemUtils.testMcu("8", 8));
        // "V07" is below 8 and gives false, as does an empty string.
        assertFalse(SystemUtils.testMcu("V07", 8));
        assertFalse(SystemUtils.testMcu("", 8));
    }
}
