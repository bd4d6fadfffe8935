/*
 * Holds the constants of the socket protocol: two port numbers, a heartbeat value, the command
 * strings sent as the JSON "cmd" field, and the error codes compared against a reply's errorcode.
 * cmdlist builds a batch request that wraps a raw JSON list under the cmdlist command. Replies
 * reach their callbacks by the reply's "cmd" value, which SocketManager compares with the sender's
 * cmd.
 */
package com.lorvatix.ma_remote.socket;

public class SocketConfig {
    /**
     * A port is part of SocketManager's connection key "ip:port:type", so the same device on these
     * two ports is held as two separate connections.
     */
    public static final int PORT_6600 = 6600;
    public static final int PORT_8890 = 8890;
    public static final int HEARTBEAT_FREQ = 300;

    /**
     * Builds {"cmd":"cmdlist","list":param} with param inserted unquoted and unescaped, so it must
     * already be a JSON value such as an array; param "[]" gives {"cmd":"cmdlist","list":[]}.
     */
    public static String cmdlist(String param){
        return "{" + "\"" + "cmd" + "\"" + ":" + "\"" + SocketConfig.Command.CMDLIST + "\"" + "," + "\"" + "list" + "\"" + ":" + param + "}";
    }

    /**
     * Values sent as the "cmd" field; a reply's "cmd" becomes its callback ID through
     * CallbackIDFactoryImpl, so a string here must match the reply's field character for character
     * to reach its callback.
     */
    public static class Command {
        public static final String VTUNER = "vtuner";
        public static final String GETINFO = "getinfo";
        public static final String TIMEZONE = "timezone";
        public static final String VTUNER_PLAY = "vtuner-play";
        public static final String VTUNER_PAUSE = "vtuner-pause";
        public static final String VTUNER_INFO = "vtuner-info";
        public static final String MPD_PLAY = "mpd-play";
        public static final String COVER_PLAYLIST = "cover-playlist";
        public static final String CMDLIST = "cmdlist";
        public static final String MPD_STATUS = "mpd-status";
        public static final String MPD_CURRENTSONG = "mpd-currentsong";

        /**
         * These use the "a"-prefixed verbs (aplay, anext, aprev) and are separate values from the
         * ma-tidal- account commands further down.
         */
        public static final String TIDAL_APLAY = "tidal-aplay";
        public static final String TIDAL_APAUSE = "tidal-apause";
        public static final String TIDAL_AREPEAT = "tidal-arepeat";
        public static final String TIDAL_ANEXT = "tidal-anext";
        public static final String TIDAL_APREV = "tidal-aprev";
        public static final String TIDAL_ASHUFFLE = "tidal-ashuffle";

        /**
         * AIRPLAY_APREVIOUS is spelled "airplay-aprevious", not "-aprev" as in the Tidal and
         * Spotify groups, so write each string as listed rather than by pattern.
         */
        public static final String AIRPLAY_APLAY = "airplay-aplay";
        public static final String AIRPLAY_APAUSE = "airplay-apause";
        public static final String AIRPLAY_ANEXT = "airplay-anext";
        public static final String AIRPLAY_APREVIOUS = "airplay-aprevious";
        public static final String AIRPLAY_STATUS = "airplay-status";

        /**
         * Spotify has both plain and "a"-prefixed forms of play, pause, next, prev, shuffle,
         * repeat and seek; they are different strings and one cannot stand in for the other.
         */
        public static final String SPOTIFY_APLAY = "spotify-aplay";
        public static final String SPOTIFY_APAUSE = "spotify-apause";
        public static final String SPOTIFY_SHUFFLE = "spotify-shuffle";
        public static final String SPOTIFY_REPEAT = "spotify-repeat";
        public static final String SPOTIFY_PAUSE = "spotify-pause";
        public static final String SPOTIFY_NEXT = "spotify-next";
        public static final String SPOTIFY_PREV = "spotify-prev";
        public static final String SPOTIFY_SEEK = "spotify-seek";
        public static final String SPOTIFY_STATUS = "spotify-status";
        public static final String SPOTIFY_PLAY = "spotify-play";
        public static final String SPOTIFY_ANEXT = "spotify-anext";
        public static final String SPOTIFY_ASHUFFLE = "spotify-ashuffle";
        public static final String SPOTIFY_AREPEAT = "spotify-arepeat";
        public static final String SPOTIFY_ASEEK = "spotify-aseek";
        public static final String SPOTIFY_APREV = "spotify-aprev";

        /**
         * Roon uses plain verbs and "loop" where the Tidal and Spotify groups use "repeat".
         */
        public static final String ROON_PLAY = "roon-play";
        public static final String ROON_PAUSE = "roon-pause";
        public static final String ROON_PREV = "roon-prev";
        public static final String ROON_NEXT = "roon-next";
        public static final String ROON_SHUFFLE = "roon-shuffle";
        public static final String ROON_SEEK = "roon-seek";
        public static final String ROON_STATUS = "roon-status";
        public static final String ROON_LOOP = "roon-loop";

        public static final String STORAGE_REMOVE = "storage-remove";
        public static final String STORAGE_INFO = "storage-info";

        public static final String MA_QOBUZ_LOGIN = "ma-qobuz-login";
        public static final String MA_QOBUZ_LOGOUT = "ma-qobuz-logout";
        public static final String MA_QOBUZ_INFO = "ma-qobuz-info";
        public static final String MA_QOBUZ_TRACK_ADD = "ma-qobuz-track-add";
        public static final String MA_QOBUZ_QUALITY = "ma-qobuz-quality";


        public static final String MA_TIDAL_LOGIN = "ma-tidal-login";
        public static final String MA_TIDAL_LOGIN_VERIFY = "ma-tidal-login-verify";
        public static final String MA_TIDAL_LOGOUT = "ma-tidal-logout";
        public static final String MA_TIDAL_TRACK_ADD = "ma-tidal-track-add";
        public static final String MA_TIDAL_QUALITY = "ma-tidal-quality";
        public static final String MA_TIDAL_TOKEN = "ma-tidal-token";

        public static final String SET_HW_OUTPUT_AUTO = "set-hw-output-auto";

        public static final String SET_HW_DIMMER_TIMER = "set-hw-dimmer-timer";

        public static final String SET_HW_STANDBY_TIMER = "set-hw-standby-timer";

        public static final String SET_HW_LINEVOL_LIMIT = "set-hw-linevol-limit";
        public static final String SET_HW_PHVOL_LIMIT = "set-hw-phvol-limit";

        /**
         * Each -en string is its own command beside the value command of the same name, for
         * example set-hw-linevol-limit and set-hw-linevol-limit-en.
         */
        public static final String SET_HW_LINEVOL_LIMIT_EN = "set-hw-linevol-limit-en";
        public static final String SET_HW_PHVOL_LIMIT_EN = "set-hw-phvol-limit-en";

        public static final String SET_HW_LINE_DEFAULT_VOL = "set-hw-line-default-vol";
        public static final String SET_HW_LINE_DEFAULT_VOL_EN = "set-hw-line-default-vol-en";
        public static final String SET_HW_PH_DEFAULT_VOL = "set-hw-ph-default-vol";
        public static final String SET_HW_PH_DEFAULT_VOL_EN = "set-hw-ph-default-vol-en";
        /**
         * The two shortcut keys each have a key, -vol and -en command, differing only in the digit
         * 1 or 2.
         */
        public static final String SET_HW_SHORTCUT_KEY1 = "set-hw-shortcut-key1";
        public static final String SET_HW_SHORTCUT_KEY1_VOL = "set-hw-shortcut-key1-vol";
        public static final String SET_HW_SHORTCUT_KEY1_EN = "set-hw-shortcut-key1-en";
        public static final String SET_HW_SHORTCUT_KEY2 = "set-hw-shortcut-key2";
        public static final String SET_HW_SHORTCUT_KEY2_VOL = "set-hw-shortcut-key2-vol";
        public static final String SET_HW_SHORTCUT_KEY2_EN = "set-hw-shortcut-key2-en";

        public static final String SET_HW_SHORTCUT_SCREEN = "set-hw-shortcut-screen";
        public static final String SET_HW_SERVICE_NAME = "set-hw-service-name";

        public static final String SET_KEY_VOL = "set-key-vol";
        public static final String SET_KEY_PCM_FILTER = "set-key-pcm-filter";
        public static final String SET_KEY_DSD_FILTER = "set-key-dsd-filter";
        public static final String SET_KEY_DIMMER = "set-key-dimmer";


        public static final String NAS_LIST = "nas-list";
        public static final String NAS_DEL = "nas-del";
        public static final String NAS_ENABLE = "nas-enable";
        public static final String NAS_ADD = "nas-add";
        public static final String NAS_RATE = "nas-rate";

        public static final String GET_DAC_STATUS = "get-dac-status";
        public static final String GET_DAC_INFO = "get-dac-info";

        public static final String SET_APP_CONNECTION = "set-app-connection";
        public static final String GET_DATETIME = "get-datetime";
    }

    /**
     * Compared with SocketResult.getErrorcode() in SocketManager.sendCallbackMsg: only SUCCESS
     * sends the reply line to the response consumer, and any other code goes to the error
     * consumer.
     */
    public static class ErrorCode {
        /**
         * SocketManager passes -1 to the error consumer for an empty or unparsable reply, a value
         * kept apart from these codes.
         */
        public static final int SUCCESS = 0;
        public static final int TIDAL_LOGOUT = 40401;
        public static final int NAS_EXISTED = 40810;
    }
}
