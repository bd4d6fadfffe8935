/*
 * Turns device status objects into short strings and drawable resource ids for a now-playing
 * display. Two input families are handled. One is DacInfo with MpdCurrentSong and MpdStatus, whose
 * sample rate arrives as a numeric code looked up in fixed kHz and MHz tables. The other is
 * EX2DacStatus with EX2MpdStatus, whose rate string is used as given and whose bit depth is parsed
 * from a colon-separated audio field. The composite builders join rate, bit depth, a file-type
 * suffix and a bitrate, calling getFileAppend or getEx2FileAppend when a song reports no file
 * type; getAudioStr and getBitStr repeat the builders' rules one part at a time, with small
 * differences in spacing and empty values.
 */
package com.lorvatix.ma_remote.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DacInfo;
import com.lorvatix.ma_remote.bean.EX2DacStatus;
import com.lorvatix.ma_remote.bean.EX2MpdStatus;
import com.lorvatix.ma_remote.bean.MadsRoonBean;
import com.lorvatix.ma_remote.bean.MadsSpotifyBean;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.bean.MpdStatus;
import com.lorvatix.ma_remote.bean.VtunerInfo;

/**
 * Holds no fields; every method is static and reads only its arguments, so results depend on
 * nothing but the objects passed in.
 */
public class NowPlayMusicUtils {

    /**
     * Maps a sample rate given in hertz as a decimal string to a kHz label, e.g. "88200" gives
     * "88.2kHz". Only the ten listed rates match exactly, so text such as "44100.0" or a value
     * with spaces leaves the empty string. A null argument throws NullPointerException, because a
     * switch on a String calls its hashCode.
     */
    public static String getAudioInfo(String audio_fs) {
        String audioStr = "";
        switch (audio_fs) {
            case "44100":
                audioStr = "44.1kHz";
                break;
            case "48000":
                audioStr = "48kHz";
                break;
            case "88200":
                audioStr = "88.2kHz";
                break;
            case "96000":
                audioStr = "96kHz";
                break;
            case "176400":
                audioStr = "176.4kHz";
                break;
            case "192000":
                audioStr = "192kHz";
                break;
            case "352800":
                audioStr = "352.8kHz";
                break;
            case "384000":
                audioStr = "384kHz";
                break;
            case "705600":
                audioStr = "705.6kHz";
                break;
            case "768000":
                audioStr = "768kHz";
                break;
        }
        return audioStr;
    }
    /**
     * 获取MQA打包图标资源
     */
    public static int getMQADrawable(String mqaFlag) {

        // Flag codes "3", "4" and "5" select the three MQA badges, "0" selects the PCM filter
        // icon, and "1" and "2" both select the same DSD icon. Each test calls equals on the
        // literal, so a null flag falls through every branch instead of throwing.
        if ("3".equals(mqaFlag)) {
            return R.drawable.mqa_green;
        } else if ("4".equals(mqaFlag)) {
            return R.drawable.mqa_blue;
        } else if ("5".equals(mqaFlag)) {
            return R.drawable.mqa_pink;
        } else if ("0".equals(mqaFlag)) {
            return R.drawable.ic_filter_pcm;
        } else if ("1".equals(mqaFlag)) {
            return R.drawable.ic_dsd_type;
        } else if ("2".equals(mqaFlag)) {
            return R.drawable.ic_dsd_type;
        }
        // Any other flag, including null, returns 0, which Android treats as no resource, so
        // callers need to check for it before setting an image.
        return 0;
    }

    /**
     * Same icon set as getMQADrawable, keyed by text labels instead of digit codes: "MQA",
     * "MQA-Studio" and "MQB" pick the badges, "PCM" the PCM icon, and both "DSD-DOP" and
     * "DSD-NATIVE" the DSD icon. Matching is exact and case-sensitive, so "mqa" or a trailing
     * space returns 0.
     */
    public static int getEX2MQADrawable(String mqaFlag) {

        if ("MQA".equals(mqaFlag)) {
            return R.drawable.mqa_green;
        } else if ("MQA-Studio".equals(mqaFlag)) {
            return R.drawable.mqa_blue;
        } else if ("MQB".equals(mqaFlag)) {
            return R.drawable.mqa_pink;
        } else if ("PCM".equals(mqaFlag)) {
            return R.drawable.ic_filter_pcm;
        } else if ("DSD-DOP".equals(mqaFlag)) {
            return R.drawable.ic_dsd_type;
        } else if ("DSD-NATIVE".equals(mqaFlag)) {
            return R.drawable.ic_dsd_type;
        }
        return 0;
    }

    /**
     * Builds a rate label from the DAC's format and rate codes and appends the fixed text "/
     * kbps". Format codes "1" and "2" read the MHz table, where rate codes "0" to "3" match; every
     * other format reads the kHz table, where codes "4" to "13" match. Format "4" prefixes "Studio
     * " and "5" prefixes "OFS ", so format "4" with rate "10" gives "Studio 96kHz/ kbps".
     */
    public static String SetRoonAudioConfigInfo(DacInfo mDacInfo, MadsRoonBean mMadsRoonInfo) {

        String audioFs;
        String audioFormat;
        // A null DacInfo or a null or empty format returns "" before any lookup. The rate is
        // compared by calling equals on it, so callers must supply a non-null audio_fs whenever
        // audio_format is set.
        if (null == mDacInfo || null == mDacInfo.getAudio_format() || TextUtils.isEmpty(mDacInfo.getAudio_format())) {
            return "";
        }
        // The kHz codes step down from "4" at 768kHz, alternating between the 48kHz and 44.1kHz
        // families, to "13" at 44.1kHz. An unmatched code leaves audioFs empty, so the whole
        // result is "/ kbps".
        if (mDacInfo.getAudio_format().equals("0")) {
            if (mDacInfo.getAudio_fs().equals("4")) {
                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }
            // Every branch ends the string with this same text, so once the format check passes
            // the result always ends in "/ kbps"; format "0" with rate "13" gives "44.1kHz/ kbps".
            audioFormat = "/" + " kbps";
        } else if (mDacInfo.getAudio_format().equals("1")) {
            // In the MHz table "0" is the highest rate, 22.4MHz, and codes "1" to "3" halve it
            // down to 2.8MHz; kHz codes such as "8" find no match here.
            if (mDacInfo.getAudio_fs().equals("1")) {

                audioFs = "11.2MHz";
            } else if (mDacInfo.getAudio_fs().equals("2")) {

                audioFs = "5.6MHz";
            } else if (mDacInfo.getAudio_fs().equals("3")) {

                audioFs = "2.8MHz";
            } else if (mDacInfo.getAudio_fs().equals("0")) {

                audioFs = "22.4MHz";
            } else {

                audioFs = "";

            }
            audioFormat = "/" + " kbps";
        } else if (mDacInfo.getAudio_format().equals("2")) {
            // Format "2" shares the MHz table with format "1" and yields identical text, since
            // neither adds a prefix.
            if (mDacInfo.getAudio_fs().equals("1")) {

                audioFs = "11.2MHz";
            } else if (mDacInfo.getAudio_fs().equals("2")) {

                audioFs = "5.6MHz";
            } else if (mDacInfo.getAudio_fs().equals("3")) {

                audioFs = "2.8MHz";
            } else if (mDacInfo.getAudio_fs().equals("0")) {

                audioFs = "22.4MHz";
            } else {
                audioFs = "";
            }

            audioFormat = "/" + " kbps";
        } else if (mDacInfo.getAudio_format().equals("3")) {
            if (mDacInfo.getAudio_fs().equals("4")) {
                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }

            audioFormat = "/" + " kbps";
        } else if (mDacInfo.getAudio_format().equals("4")) {
            if (mDacInfo.getAudio_fs().equals("4")) {
                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }

            // The prefix is added even when the rate lookup failed, which gives "Studio " followed
            // directly by "/ kbps".
            audioFs = "Studio " + audioFs;
            audioFormat = "/" + " kbps";
        } else if (mDacInfo.getAudio_format().equals("5")) {
            if (mDacInfo.getAudio_fs().equals("4")) {
                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }

            // Same as the Studio branch with "OFS " instead; format "5" with rate "13" yields "OFS
            // 44.1kHz/ kbps".
            audioFs = "OFS " + audioFs;
            audioFormat = "/" + " kbps";
        } else {

            // Any other format code, including ones above "5", falls back to the plain kHz table
            // with no prefix.
            if (mDacInfo.getAudio_fs().equals("4")) {
                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }

            audioFormat = "/" + " kbps";
        }
        return audioFs + audioFormat;
    }



    /**
     * Produces the same string as SetRoonAudioConfigInfo for the same DacInfo, since its tables,
     * prefixes and "/ kbps" suffix match branch for branch; a change to one table has to be
     * repeated in the other to keep the two displays alike.
     */
    public static String SetSpotifyAudioConfigInfo(DacInfo mDacInfo, MadsSpotifyBean mMadsSpotifyBean) {

        String audioFs;
        String audioFormat;

        // Same guard as the Roon builder: null DacInfo or a null or empty format yields "" without
        // reading the rate, while a set format requires a non-null audio_fs.
        if (null == mDacInfo || null == mDacInfo.getAudio_format() || TextUtils.isEmpty(mDacInfo.getAudio_format())) {
            return "";
        }

        if (mDacInfo.getAudio_format().equals("0")) {
            // Format "0" reads the kHz table; rate code "8" gives "192kHz/ kbps".
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {

                audioFs = "";

            }

            audioFormat = "/" + " kbps";

        } else if (mDacInfo.getAudio_format().equals("1")) {
            // Formats "1" and "2" read the MHz table; rate "3" gives "2.8MHz/ kbps".
            if (mDacInfo.getAudio_fs().equals("1")) {

                audioFs = "11.2MHz";
            } else if (mDacInfo.getAudio_fs().equals("2")) {

                audioFs = "5.6MHz";
            } else if (mDacInfo.getAudio_fs().equals("3")) {

                audioFs = "2.8MHz";
            } else if (mDacInfo.getAudio_fs().equals("0")) {

                audioFs = "22.4MHz";
            } else {

                audioFs = "";

            }
            audioFormat = "/" + " kbps";

        } else if (mDacInfo.getAudio_format().equals("2")) {
            if (mDacInfo.getAudio_fs().equals("1")) {

                audioFs = "11.2MHz";
            } else if (mDacInfo.getAudio_fs().equals("2")) {

                audioFs = "5.6MHz";
            } else if (mDacInfo.getAudio_fs().equals("3")) {

                audioFs = "2.8MHz";
            } else if (mDacInfo.getAudio_fs().equals("0")) {

                audioFs = "22.4MHz";
            } else {
                audioFs = "";
            }

            audioFormat = "/" + " kbps";

        } else if (mDacInfo.getAudio_format().equals("3")) {
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }
            audioFormat = "/" + " kbps";
        } else if (mDacInfo.getAudio_format().equals("4")) {
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }
            // Prefixed even for an unknown rate, giving "Studio / kbps".
            audioFs = "Studio " + audioFs;
            audioFormat = "/" + " kbps";
        } else if (mDacInfo.getAudio_format().equals("5")) {
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }
            // Format "5" gets "OFS "; rate "12" gives "OFS 48kHz/ kbps".
            audioFs = "OFS " + audioFs;
            audioFormat = "/" + " kbps";
        } else {
            // Formats other than "0" to "5" use the plain kHz table with no prefix.
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }

            audioFormat = "/" + " kbps";

        }

        return audioFs + audioFormat;
    }

    /**
     * Builds the full line for a DacInfo-driven player as rate, "/", bit depth, file-type suffix
     * and bitrate, following the shape in the comment below. The rate uses the same code tables as
     * getAudioStr, the bit depth and bitrate come from the song and MPD status, and the suffix
     * comes from the song's file type, its file path, or for "dlna" sources the URL's extension.
     * Which layout is returned depends on the format code and on whether the bitrate is exactly
     * "0".
     */
    public static String setAudioConfigInfo(DacInfo mDacInfo, MpdCurrentSong mMpdCurrentSong, MpdStatus mMpdStatus) {
        String audioFs;
        String bits;
        String bitrate;
        String bitrate2;
        // Stays empty unless a suffix branch below sets it, so songs from the excluded streaming
        // sources carry no file-type text.
        String audioSuffix = "";
        // A null DacInfo or a null or empty format returns "" before the song or status are read.
        if (null == mDacInfo || null == mDacInfo.getAudio_format() || TextUtils.isEmpty(mDacInfo.getAudio_format())) {
            return "";
        }
        //44.1/16bit/flac/2096kbps
        if (mDacInfo.getAudio_format().equals("0")) {
            // Unlike the Roon and Spotify builders, no "Studio " or "OFS " prefix is added here,
            // so the rate part reads the same for every kHz format.
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {

                audioFs = "";

            }
        } else if (mDacInfo.getAudio_format().equals("1")) {
            // Formats "1" and "2" read the MHz table; only rate codes "0" to "3" match, anything
            // else leaves the rate empty.
            if (mDacInfo.getAudio_fs().equals("1")) {

                audioFs = "11.2MHz";
            } else if (mDacInfo.getAudio_fs().equals("2")) {

                audioFs = "5.6MHz";
            } else if (mDacInfo.getAudio_fs().equals("3")) {

                audioFs = "2.8MHz";
            } else if (mDacInfo.getAudio_fs().equals("0")) {

                audioFs = "22.4MHz";
            } else {

                audioFs = "";

            }

        } else if (mDacInfo.getAudio_format().equals("2")) {
            if (mDacInfo.getAudio_fs().equals("1")) {

                audioFs = "11.2MHz";
            } else if (mDacInfo.getAudio_fs().equals("2")) {

                audioFs = "5.6MHz";
            } else if (mDacInfo.getAudio_fs().equals("3")) {

                audioFs = "2.8MHz";
            } else if (mDacInfo.getAudio_fs().equals("0")) {

                audioFs = "22.4MHz";
            } else {
                audioFs = "";
            }
        } else if (mDacInfo.getAudio_format().equals("3")) {
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }
        } else if (mDacInfo.getAudio_format().equals("4")) {
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }
        } else {
            // Format "5" has no branch of its own here and lands in this default kHz table, as do
            // codes above "5".
            if (mDacInfo.getAudio_fs().equals("4")) {

                audioFs = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {

                audioFs = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {

                audioFs = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {

                audioFs = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {

                audioFs = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {

                audioFs = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {

                audioFs = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {

                audioFs = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {

                audioFs = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {

                audioFs = "44.1kHz";
            } else {
                audioFs = "";
            }

        }

        // A missing song or sample rate sets bits to a single space and bitrate2 to "", and
        // mMpdStatus is then not read. With format "0" and rate "10" this path ends as "96kHz/
        // kbps". When the song has a sample rate, mMpdStatus must be non-null.
        if (mMpdCurrentSong == null || mMpdCurrentSong.getSamplerate() == null) {
            bits = " ";
            bitrate2 = "";
        } else {
            //如果是DSD文件，位数为1bit
            if (mMpdCurrentSong.getSamplerate().indexOf("dsd") != -1) {
                bits = "1bit ";
                bitrate2 = mMpdStatus.getBitrate() == null ? " " : "" + Integer.parseInt(mMpdStatus.getBitrate());
            } else {//如果是非dsd文件，位数取自歌曲信息
                // The song's bit depth is used as reported, with "bit " appended, so 24 gives
                // "24bit ".
                bits = mMpdCurrentSong.getBits() + "bit ";

                // For non-DSD tracks the bitrate string is kept unparsed. A null bitrate becomes a
                // single space, which is not "0" and so still gets "kbps" appended later.
                bitrate2 = mMpdStatus.getBitrate() == null ? " " : mMpdStatus.getBitrate();

            }
        }

        // A file-type suffix is taken only for sources other than "tidal", "qobuz" and "vtuner"
        // whose file type is non-null; "flac" becomes "FLAC ", while an empty file type falls back
        // to the path extension from getFileAppend.
        if (mMpdCurrentSong != null && mMpdCurrentSong.getSourcetype() != null && !mMpdCurrentSong.getSourcetype().equals("tidal") && !mMpdCurrentSong.getSourcetype().equals("qobuz") && !mMpdCurrentSong.getSourcetype().equals("vtuner") && mMpdCurrentSong.getFiletype() != null) {
            if (mMpdCurrentSong.getFiletype() != null && !TextUtils.isEmpty(mMpdCurrentSong.getFiletype())) {
                audioSuffix = mMpdCurrentSong.getFiletype().toUpperCase() + " ";
            } else {
                audioSuffix = getFileAppend(mMpdCurrentSong) + " ";
            }
        }


        // DLNA sources overwrite any earlier suffix with the extension of the file URL. Text after
        // "?" is cut off, and what follows the last dot is kept without upper-casing, so
        // "track.flac?id=7" gives "flac ". A name with no dot becomes the suffix in full, since
        // lastIndexOf returns -1. getFile must be non-null for these songs.
        if (mMpdCurrentSong != null && mMpdCurrentSong.getSourcetype() != null && mMpdCurrentSong.getSourcetype().equals("dlna")) {
            String fileStr = mMpdCurrentSong.getFile();
            String fileNameStr = fileStr.split("\\?")[0];
            int fileStartIndex = fileNameStr.lastIndexOf(".");
            audioSuffix = fileNameStr.substring(fileStartIndex + 1) + " ";
        }

        // Formats "3" and "4" join the bitrate directly after the suffix. Every other format takes
        // the return inside the final else, which adds a space on each side of the suffix. With
        // bits "24bit ", suffix "FLAC " and bitrate "2096", format "3" gives "192kHz/24bit FLAC
        // 2096kbps" and format "0" gives "192kHz/24bit  FLAC  2096kbps". In all three branches a
        // bitrate of exactly "0" drops the bitrate part.
        if (mDacInfo.getAudio_format().equals("3")) {
            if (bitrate2.equals("0")) {
                return audioFs + "/" + bits + audioSuffix;
            }
            bitrate = bitrate2 + "kbps";
        } else if (mDacInfo.getAudio_format().equals("4")) {

            if (bitrate2.equals("0")) {
                return audioFs + "/" + bits + audioSuffix;
            }
            bitrate = bitrate2 + "kbps";
        } else {
            if (bitrate2.equals("0")) {
                return audioFs + "/" + bits + audioSuffix;
            }
            return audioFs + "/" + bits + " " + audioSuffix + " " + bitrate2 + "kbps";
        }
        // Reached only from the "3" and "4" branches, the only paths that assign bitrate.
        return audioFs + "/" + bits + audioSuffix + bitrate;
    }

    /**
     * Builds the EX2 line as rate, bit depth, a space, the suffix, a space and the bitrate, e.g.
     * "96kHz/24bit FLAC  1411kbps". The rate string is taken from the DAC status unchanged, the
     * bit depth is parsed from the colon-separated audio field, and the bitrate comes from the
     * vTuner item when one is given, otherwise from the MPD status.
     */
    public static String setEX2AudioConfigInfo(EX2DacStatus mEx2DacStatus, EX2MpdStatus mEX2Status, MpdCurrentSong mMpdCurrentSong, VtunerInfo.Item VtunerItem) {
        String audioFs;
        String bits;
        String bitrate = "";
        String audioSuffix = "";
        if (mEx2DacStatus != null) {
            // A null or empty rate becomes "", so later concatenation never prints "null" for the
            // rate.
            audioFs = mEx2DacStatus.getAudio_fs() == null || TextUtils.isEmpty(mEx2DacStatus.getAudio_fs()) ? "" : mEx2DacStatus.getAudio_fs();
            // The streaming source is lower-cased and tested by suffix, so any source ending in
            // "tidal", "qobuz", "vtuner" or "dlna" gets no file-type text. getStreaming_source
            // must be non-null whenever a DAC status is given.
            if (!(mEx2DacStatus.getStreaming_source().toLowerCase().endsWith("tidal") || mEx2DacStatus.getStreaming_source().toLowerCase().endsWith("qobuz") || mEx2DacStatus.getStreaming_source().toLowerCase().endsWith("vtuner") || mEx2DacStatus.getStreaming_source().toLowerCase().endsWith("dlna")) && !ObjectUtils.isEmpty(mMpdCurrentSong)) {
                // A null or empty file type falls back to getEx2FileAppend, which also reports CUE
                // sheets.
                if (!TextUtils.isEmpty(mMpdCurrentSong.getFiletype())) {
                    audioSuffix = mMpdCurrentSong.getFiletype().toUpperCase() + " ";
                } else {
                    audioSuffix = getEx2FileAppend(mMpdCurrentSong) + " ";
                }
            }
        } else {
            audioFs = "";
        }
        // Without an audio field the bit depth is a single space and the bitrate stays empty, even
        // if a vTuner item carries one, because the bitrate is read only inside the else.
        if (null == mEX2Status || TextUtils.isEmpty(mEX2Status.getAudio())) {
            bits = " ";
        } else {
            // The audio field is split on ":". Three parts take the bit depth from the middle one
            // and two parts count as 1bit; "44100:24:2" gives "/24bit".
            String[] audioInfoArray = mEX2Status.getAudio().split(":");
            // A non-empty vTuner item takes precedence and its bitrate is appended as given; if
            // that bitrate is empty no bitrate is shown, and the MPD status is not consulted.
            if (!ObjectUtils.isEmpty(VtunerItem)) {
                if (!ObjectUtils.isEmpty(VtunerItem.getBitrate())) {
                    bitrate = VtunerItem.getBitrate() + "kbps";
                }
            } else {
                // The MPD bitrate is used only when it is non-empty and not exactly "0". It passes
                // through Integer.parseInt, so "0320" shows as "320kbps" and non-digit text throws
                // NumberFormatException.
                if (!StringUtils.isEmpty(mEX2Status.getBitrate()) && StringUtils.equals(mEX2Status.getBitrate(), "0") == false) {
                    bitrate = Integer.parseInt(mEX2Status.getBitrate()) + "kbps";
                }
            }

            // A DAC format containing "dsd" in any case forces "/1bit" whatever the layout of the
            // audio field.
            if (ObjectUtils.isNotEmpty(mEx2DacStatus) && !StringUtils.isEmpty(mEx2DacStatus.getAudio_format()) && mEx2DacStatus.getAudio_format().toLowerCase().contains("dsd")) {
                //DSD  1bit
                bits = "/1bit";
            } else {
                //普通
                if (audioInfoArray.length == 3) {
                    // A middle part of "f" shows as "/16bit", "0" yields a single space, and any
                    // other text gets "bit" appended, e.g. "32" gives "/32bit".
                    if (StringUtils.equals(audioInfoArray[1], "f")) {
                        bits = "/16bit";
                    } else if (StringUtils.equals(audioInfoArray[1], "0") == false) {
                        bits = "/" + audioInfoArray[1] + "bit";
                    } else {
                        bits = " ";
                    }
                } else if (audioInfoArray.length == 2) {
                    // Two parts also give "/1bit"; one part, or four or more, gives no bit depth.
                    bits = "/1bit";
                } else {
                    bits = " ";
                }
            }
        }
        // The two fixed spaces stay even when suffix and bitrate are empty, so a bare result such
        // as "44.1kHz/16bit  " ends in two spaces.
        return audioFs + bits + " " + audioSuffix + " " + bitrate;
    }


    //* 获取采样率 */
    public static String getAudioStr(DacInfo mDacInfo) {
        // Returns only the rate part, using the same tables as setAudioConfigInfo: format "1" or
        // "2" reads the MHz table, any other format the kHz table, and no prefix is added. A null
        // DacInfo, an empty format or an unmatched rate code returns "".
        String audioStr = "";
        if (null == mDacInfo || null == mDacInfo.getAudio_format() || TextUtils.isEmpty(mDacInfo.getAudio_format())) {
            return audioStr;
        }

        // Format "0" with rate "12" gives "48kHz", while format "2" with rate "12" gives ""
        // because the MHz table knows only "0" to "3".
        if (mDacInfo.getAudio_format().equals("0")) {
            if (mDacInfo.getAudio_fs().equals("4")) {
                audioStr = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioStr = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioStr = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioStr = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioStr = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioStr = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioStr = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioStr = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioStr = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioStr = "44.1kHz";
            }

        } else if (mDacInfo.getAudio_format().equals("1")) {
            if (mDacInfo.getAudio_fs().equals("1")) {
                audioStr = "11.2MHz";
            } else if (mDacInfo.getAudio_fs().equals("2")) {
                audioStr = "5.6MHz";
            } else if (mDacInfo.getAudio_fs().equals("3")) {
                audioStr = "2.8MHz";
            } else if (mDacInfo.getAudio_fs().equals("0")) {
                audioStr = "22.4MHz";
            }

        } else if (mDacInfo.getAudio_format().equals("2")) {
            if (mDacInfo.getAudio_fs().equals("1")) {
                audioStr = "11.2MHz";
            } else if (mDacInfo.getAudio_fs().equals("2")) {
                audioStr = "5.6MHz";
            } else if (mDacInfo.getAudio_fs().equals("3")) {
                audioStr = "2.8MHz";
            } else if (mDacInfo.getAudio_fs().equals("0")) {
                audioStr = "22.4MHz";
            }
        } else if (mDacInfo.getAudio_format().equals("3")) {
            if (mDacInfo.getAudio_fs().equals("4")) {
                audioStr = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioStr = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioStr = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioStr = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioStr = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioStr = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioStr = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioStr = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioStr = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioStr = "44.1kHz";
            }
        } else if (mDacInfo.getAudio_format().equals("4")) {
            if (mDacInfo.getAudio_fs().equals("4")) {
                audioStr = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioStr = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioStr = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioStr = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioStr = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioStr = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioStr = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioStr = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioStr = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioStr = "44.1kHz";
            }
        } else {

            if (mDacInfo.getAudio_fs().equals("4")) {
                audioStr = "768kHz";
            } else if (mDacInfo.getAudio_fs().equals("5")) {
                audioStr = "705.6kHz";
            } else if (mDacInfo.getAudio_fs().equals("6")) {
                audioStr = "384kHz";
            } else if (mDacInfo.getAudio_fs().equals("7")) {
                audioStr = "352.8kHz";
            } else if (mDacInfo.getAudio_fs().equals("8")) {
                audioStr = "192kHz";
            } else if (mDacInfo.getAudio_fs().equals("9")) {
                audioStr = "176.4kHz";
            } else if (mDacInfo.getAudio_fs().equals("10")) {
                audioStr = "96kHz";
            } else if (mDacInfo.getAudio_fs().equals("11")) {
                audioStr = "88.2kHz";
            } else if (mDacInfo.getAudio_fs().equals("12")) {
                audioStr = "48kHz";
            } else if (mDacInfo.getAudio_fs().equals("13")) {
                audioStr = "44.1kHz";
            }

        }

        return audioStr;
    }

    //* 获取采样率 */
    public static String getAudioStr(EX2DacStatus mEx2DacStatus) {
        String audioStr;
        // Unlike setEX2AudioConfigInfo there is no null-to-empty mapping: whatever getAudio_fs
        // returns is passed through, and a null status argument throws NullPointerException.
        audioStr = mEx2DacStatus.getAudio_fs();

        return audioStr;
    }


    /**
     * 获取码流位数
     */
    public static String getBitStr(MpdCurrentSong mMpdCurrentSong) {
        // Same DSD test as setAudioConfigInfo but without the trailing space. A sample rate
        // containing "dsd" gives "1bit", otherwise the song's bits plus "bit" (24 gives "24bit"),
        // and a missing song or sample rate gives "".
        String bits;
        if (mMpdCurrentSong == null || mMpdCurrentSong.getSamplerate() == null) {
            bits = "";
        } else {
            //如果是DSD文件，位数为1bit
            if (mMpdCurrentSong.getSamplerate().indexOf("dsd") != -1) {
                bits = "1bit";
            } else {//如果是非dsd文件，位数取自歌曲信息
                bits = mMpdCurrentSong.getBits() + "bit";
            }
        }
        return bits;
    }


    /**
     * 获取码流位数
     */
    public static String getBitStr(EX2DacStatus mEx2DacStatus, EX2MpdStatus mEX2Status) {
        // Mirrors the bit-depth rules of setEX2AudioConfigInfo without the leading "/" and with ""
        // in place of a single space, so audio "44100:24:2" gives "24bit" here and "/24bit" there.
        // The DAC format's "dsd" test is applied first, then the part count decides.
        String bits;
        if (null == mEX2Status || TextUtils.isEmpty(mEX2Status.getAudio())) {
            bits = "";
        } else {
            String[] audioInfoArray = mEX2Status.getAudio().split(":");
            if (ObjectUtils.isNotEmpty(mEx2DacStatus) && !StringUtils.isEmpty(mEx2DacStatus.getAudio_format()) && mEx2DacStatus.getAudio_format().toLowerCase().contains("dsd")) {
                //DSD  1bit
                bits = "1bit";
            } else {
                //普通
                if (audioInfoArray.length == 3) {
                    if (StringUtils.equals(audioInfoArray[1], "f")) {
                        bits = "16bit";
                    } else if (StringUtils.equals(audioInfoArray[1], "0") == false) {
                        bits = audioInfoArray[1] + "bit";
                    } else {
                        bits = "";
                    }
                } else if (audioInfoArray.length == 2) {
                    bits = "1bit";
                } else {
                    bits = "";
                }
            }
        }
        return bits;
    }

    /**
     * 获取后缀
     */
    public static String getFileAppend(MpdCurrentSong mMpdCurrentSong) {

        // Returns the upper-cased text after the last dot of the path, e.g. "music/track.flac"
        // gives "FLAC". A dot only in a directory name still counts, so "a.b/track" gives
        // "B/TRACK". A null or dot-less path gives "", but the song itself must be non-null.
        String appendFile = "";
        if (mMpdCurrentSong.getFile() != null && mMpdCurrentSong.getFile().indexOf(".") > -1) {
            //后缀
            appendFile = mMpdCurrentSong.getFile().substring(mMpdCurrentSong.getFile().lastIndexOf(".") + 1).toUpperCase();
        }
        return appendFile;
    }


    /**
     * 获取后缀
     */
    public static String getEx2FileAppend(MpdCurrentSong mMpdCurrentSong) {

        // Adds CUE handling to the extension rule of getFileAppend. A path ending in "CUE/" in any
        // case returns "". Any other path containing "CUE" anywhere returns "CUE", so
        // "rescue.flac" also reports "CUE". The rest yield the upper-cased text after the last
        // dot. These checks run only when the path contains a dot, so "album/cue/track" gives "".
        String appendFile = "";
        if (!StringUtils.isEmpty(mMpdCurrentSong.getFile()) && mMpdCurrentSong.getFile().contains(".")) {
            // This test has to come before the contains test, since every path ending in "CUE/"
            // also contains "CUE" and would otherwise report "CUE".
            if (mMpdCurrentSong.getFile().toUpperCase().endsWith("CUE/")) {
                return appendFile;
            } else if (mMpdCurrentSong.getFile().toUpperCase().contains("CUE")) {
                appendFile = "CUE";
            } else {
                appendFile = mMpdCurrentSong.getFile().substring(mMpdCurrentSong.getFile().lastIndexOf(".") + 1).toUpperCase();
            }
        }
        return appendFile;
    }

}
