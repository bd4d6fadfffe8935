package com.lorvatix.ma_remote;

/**
 * App-wide constants: the default device's address (set at run time when a device is picked),
 * its ports, the web services the app calls and the folders covers are saved in.
 */
public class Constant {

    /**
     * The default device's IP and serial. Empty until a device is chosen or read back from
     * "KEY_CURRENT_SERVER".
     */
    public static String KEY_IS_DEFAULT_DEVICES_HOSTNAME = "";
    /**
     * Written from the saved default server in MainActivity, which takes the first two characters
     * of this serial. A serial shorter than two characters makes that substring call throw.
     */
    public static String KEY_IS_DEFAULT_DEVICES_SN = "";

    /** MPD port on the device. */
    public static final String KEY_IS_DEFAULT_DEVICES_PORT = "6600";
    /** MADS port on the device. */
    public static final String KEY_IS_VTUNER_DEVICES_PORT = "8890";

    /**
     * The device's address on its own Wi-Fi hotspot while it is being set up; the ma.wifi.host
     * setting points it elsewhere.
     */
    public static final String KEY_IS_DEFAULT_WIFI_HOSTNAME = System.getProperty("ma.wifi.host", "192.168.1.1");
    public static final String WIFI_URL = "http://" + KEY_IS_DEFAULT_WIFI_HOSTNAME + ":8899/";

    public static final String TIDAL_BASE_URL = "https://api.tidal.com/v1/";
    public static final String TQOBUZ_BASE_URL = "http://www.qobuz.com/api.json/0.2/";
    public static final String VTUNER_PATH = "mtrxaudio.vtuner.com/";

    /** Album covers from Last.fm. */
    public static final String LAST_FM_API_URL = "http://ws.audioscrobbler.com/2.0/";
    public static final String API_KEY = "YOUR_LASTFM_API_KEY";
    /** Artist search by name (query, fmt=json), giving the artist id fanart.tv takes. */
    public static final String LAST_ARTIST_API_URL = "https://musicbrainz.org/ws/2/artist/";
    /** Artist pictures from fanart.tv, followed by the artist id. */
    public static final String THIRD_BASE_URL = "https://webservice.fanart.tv/v3/music/";
    public static final String API_KEY2 = "YOUR_FANART_API_KEY";

    /** Folders under the app's external pictures directory. */
    public static final String AlbumDir_LOCAL = "AlbumLocal";
    /**
     * Each name is joined after getExternalFilesDir(DIRECTORY_PICTURES) + "/", as MainActivity
     * does. Renaming one leaves covers already saved under the old folder unread.
     */
    public static final String EX2_AlbumDir_LOCAL = "AlbumLocalEX2";
    public static final String AlbumDir_Net = "AlbumNet";
    public static final String AlbumDir_Q = "AlbumQ";
    public static final String Artist_Net = "ArtistNet";
    public static final String TrackDir_Q = "TrackQ";
    public static final String PDF = "pdf";
}
