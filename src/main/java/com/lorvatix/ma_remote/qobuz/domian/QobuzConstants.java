/*
 * Shared string keys, page sizes and a few values that can be changed at runtime, for the Qobuz
 * code in this package.
 */
package com.lorvatix.ma_remote.qobuz.domian;

public class QobuzConstants {
    public static final String ARTIST = "artist";
    public static final String ALBUMS = "albums";
    public static final String TRACKS = "tracks";
    public static final String PLAYLIST = "playlist";
    public static final String ALBUM = "album";
    public static final String TRACK = "track";
    /**
     * PLAYLISTID is not final, like ARTISTID, QOBUZ_USER_NAME_TOKEN and SIFITING. Any code can
     * reassign it, and every reader of the static field sees the new value for the rest of the
     * process.
     */
    public static String PLAYLISTID = "";
    public static String ARTISTID = "artistid";
    public static final String TITLE = "title";
    public static final String SETTING = "setting";
    public static String QOBUZ_USER_NAME_TOKEN = "";
    public static final int ARTIST_LIMIT = 50;
    public static final int LIMIT = 100;
    public static String SIFITING = "sifiting";
    /**
     * Each sort key uses its own name as its value, so all five are distinct from one another.
     */
    public static final String KEY_QOBUZ_ID_SORT_PLAYLIST_DETAIL = "KEY_QOBUZ_ID_SORT_PLAYLIST_DETAIL";
    public static final String KEY_QOBUZ_ID_SORT_ALBUMS = "KEY_QOBUZ_ID_SORT_ALBUMS";
    public static final String KEY_QOBUZ_ID_SORT_TRACKS = "KEY_QOBUZ_ID_SORT_TRACKS";
    public static final String KEY_QOBUZ_ID_SORT_PLAYLIST = "KEY_QOBUZ_ID_SORT_PLAYLIST";
    public static final String KEY_QOBUZ_ID_SORT_ARTISTS = "KEY_QOBUZ_ID_SORT_ARTISTS";
    public static final int LIMIT_SEARCH = 20;
}
