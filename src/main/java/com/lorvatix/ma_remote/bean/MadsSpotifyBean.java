package com.lorvatix.ma_remote.bean;

/**
 * The "spotify-status" object of an Element1 getinfo reply. duration and position are
 * milliseconds; repeat is 0, 1 or 2, shuffle 0 or 1.
 */
public class MadsSpotifyBean {

    private String status;
    private String title;
    private String artist;
    /**
     * Primitive ints, so a key missing from the reply leaves 0; a track without duration reads as
     * 0 ms.
     */
    private int duration;
    private int position;
    /**
     * Read as given; nothing here checks that repeat stays within 0 to 2.
     */
    private int repeat;
    private int shuffle;

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public int getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public int getRepeat() {
        return repeat;
    }

    public int getShuffle() {
        return shuffle;
    }
}
