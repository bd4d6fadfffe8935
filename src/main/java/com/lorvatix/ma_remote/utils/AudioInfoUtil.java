/*
 * Maps a sample rate given as a decimal string in hertz to a PCM label in kilohertz.
 */
package com.lorvatix.ma_remote.utils;

public class AudioInfoUtil {
    /**
     * Only the ten exact strings below match, e.g. "96000" gives "PCM 96kHz"; any other text,
     * including "96000.0", falls to the default, and a null argument throws NullPointerException
     * from the string switch.
     */
    public static String getAudioInfo(String audioInfo) {
        switch (audioInfo){
            case "44100":
                audioInfo = "PCM 44.1kHz";
                break;
            case "48000":
                audioInfo = "PCM 48kHz";
                break;
            case "88200":
                audioInfo = "PCM 88.2kHz";
                break;
            case "96000":
                audioInfo = "PCM 96kHz";
                break;
            case "176400":
                audioInfo = "PCM 176.4kHz";
                break;
            case "192000":
                audioInfo = "PCM 192kHz";
                break;
            case "352800":
                audioInfo = "PCM 352.8kHz";
                break;
            case "384000":
                audioInfo = "PCM 384kHz";
                break;
            case "705600":
                audioInfo = "PCM 705.6kHz";
                break;
            case "768000":
                audioInfo = "PCM 768kHz";
                break;
            // Unmatched rates yield an empty string rather than null.
            default:
                audioInfo = "";break;
        }
        return audioInfo;
    }
}
