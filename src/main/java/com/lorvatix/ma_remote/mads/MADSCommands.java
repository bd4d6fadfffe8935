package com.lorvatix.ma_remote.mads;

/**
 * Command strings sent to the device, one per action; values taking arguments are built by the two
 * seek methods.
 */
public class MADSCommands {

    //get info
    public static final String MADS_COMMAND_GET_INFO = "getinfo";

    //Spotify play song
    public static final String MADS_SPOTIFY_COMMAND_PLAY_SONG = "spotify-play";

    //Spotify pause song
    public static final String MADS_SPOTIFY_COMMAND_PAUSE_SONG = "spotify-pause";

    //Spotify next song
    public static final String MADS_SPOTIFY_COMMAND_NEXT = "spotify-next";

    //Spotify previous song
    public static final String MADS_SPOTIFY_COMMAND_PREVIOUS = "spotify-prev";

    //Spotify seek, seconds converted to milliseconds
    public static final String  MADS_SPOTIFY_COMMAND_SEEK_SECONDS(int time) {
        // Takes seconds and sends milliseconds, e.g. 90 becomes "spotify-seek 3 90000"; int
        // multiplication overflows for inputs above about 2.1 million seconds.
        return "spotify-seek 3 " + String.valueOf(time * 1000);
    }

    // spotify Enable shuffle play
    public static final String MADS_SPOTIFY_COMMAND_SHUFFLE_ENABLE = "spotify-shuffle 1";
    // spotify Disable shuffle play
    public static final String MADS_SPOTIFY_COMMAND_SHUFFLE_DISENABLE = "spotify-shuffle 0";

    // spotify Repeat mode 0
    public static final String MADS_SPOTIFY_COMMAND_SHUFFLE_LOOP0 = "spotify-repeat 0";
    // spotify Repeat mode 1
    public static final String MADS_SPOTIFY_COMMAND_SHUFFLE_LOOP1 = "spotify-repeat 1";
    // spotify Repeat mode 2
    public static final String MADS_SPOTIFY_COMMAND_SHUFFLE_LOOP2 = "spotify-repeat 2";

    //Roon play song
    public static final String MADS_ROON_COMMAND_PLAY_SONG = "roon-play";

    //Roon pause song
    public static final String MADS_ROON_COMMAND_PAUSE_SONG = "roon-pause";

    //Roon previous song
    public static final String MADS_ROON_COMMAND_PREVIOUS = "roon-prev";

    //Roon next song
    public static final String MADS_ROON_COMMAND_NEXT = "roon-next";

    //Roon shuffle playlist
    public static final String MADS_ROON_COMMAND_SHUFFLE_PLAYLIST = "roon-shuffle";

    //Roon loop playlist
    public static final String MADS_ROON_COMMAND_SHUFFLE_LOOP = "roon-loop";

    //Roon seek seconds
    public static final String MADS_ROON_COMMAND_SEEK_SECONDS(int time) {
        // Unlike the Spotify seek, the value goes out unscaled, e.g. 90 becomes "roon-seek 3 90".
        return "roon-seek 3 " + String.valueOf(time);
    }
}
