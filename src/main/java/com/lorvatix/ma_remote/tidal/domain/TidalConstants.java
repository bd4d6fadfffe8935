/*
 * Shared string keys, page limits, token holders, search type names and sort keys for the Tidal
 * screens. Most members are final, but X_USER_TIDAL_TOKEN and ORDER_NAME are plain static fields.
 * Any code can reassign them, and every reader then sees the new value, with no synchronization.
 */
package com.lorvatix.ma_remote.tidal.domain;

public class TidalConstants {

    public static final String MASTER_ALBUM = "master_album";
    public static final String MASTER_PLAYLIST = "master_playlist";
    public static final String RISING_TRACK = "rising_track";

    public static final String NEW = "new";
    public static final String MOODS = "moods";
    public static final String MY_MIX = "my_mix";
    public static final String FEATURED = "featured";
    public static final String ALBUM = "album";
    public static final String ALBUMS = "albums";
    public static final String TIDALPLAYLIST = "tidalplaylist";
    public static final String PLAYLIST = "playlist";
    public static final String TRACKS = "tracks";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String PLAYLISTID = "playlistId";
    public static final String RISING_ALBUM = "rising_album";
    public static final String GENRES = "genres";
    public static final String ARTIST = "artist";
    public static final String ARTISTID = "artistId";
    public static final String SETTING = "setting";
    public static final String BACK = "back";
    /**
     * Page size used for ordinary list requests.
     */
    public static final int LIMIT = 50;
    /**
     * This limit and the two below all hold 20, so code that uses any of them asks for the same
     * count.
     */
    public static final int LIMIT_SEARCH = 20;
    public static final int LIMIT_100 = 20;
    public static final int LIMIT_ALL = 20;
    public static final String X_TIDAL_TOKEN = "YOUR_TIDAL_TOKEN";
    /**
     * Starts empty and is not final, so its value is whatever was last assigned anywhere in the
     * app.
     */
    public static String X_USER_TIDAL_TOKEN = "";
    /**
     * Ends with a slash so that an image path can be appended directly.
     */
    public static final String IMAGE_PREFIX = "https://resources.tidal.com/images/";
    public static final String USER_CREATED_PLAYLIST = "user_created_playlist";

    public static final String TIDAL_SEARCH = "search";
    public static final String TIDAL_QUERY = "query";

    public static final String FROM_MYMUSIC = "from_mymusic";

    public static final String ORDER_DIRECTION_ASC = "ASC";

    public static final String ORDER_DIRECTION_DESC = "DESC";

    /**
     * Not final, with a default of "INDEX". Any assignment changes the sort field for every later
     * reader.
     */
    public static String ORDER_NAME = "INDEX";


    public static final String TIDAL_SEARCH_TYPE_TRACKS = "TRACKS";
    public static final String TIDAL_SEARCH_TYPE_ALBUMS = "ALBUMS";
    public static final String TIDAL_SEARCH_TYPE_ARTISTS = "ARTISTS";
    public static final String TIDAL_SEARCH_TYPE_PLAYLISTS = "PLAYLISTS";
    /**
     * Joins the four single search types above with commas, in the same spelling.
     */
    public static final String TIDAL_SEARCH_TYPE_ALL = "TRACKS,ALBUMS,ARTISTS,PLAYLISTS";

    public static final String KEY_TIDAL_ID_SORT_ALBUMS = "KEY_TIDAL_ID_SORT_ALBUMS";
    public static final String KEY_TIDAL_ID_SORT_TRACKS = "KEY_TIDAL_ID_SORT_TRACKS";
    public static final String KEY_TIDAL_ID_SORT_PLAYLIST = "KEY_TIDAL_ID_SORT_PLAYLIST";
    public static final String KEY_TIDAL_ID_SORT_PLAYLIST_DETAIL= "KEY_TIDAL_ID_SORT_PLAYLIST_DETAIL";
    public static final String KEY_TIDAL_ID_SORT_ARTISTS = "KEY_TIDAL_ID_SORT_ARTISTS";




}
