/*
 * Models one playback-status message read with Gson, with the now-playing text and the stream
 * format split into two serializable nested beans held by reference. The outer class keeps
 * transport permissions as primitive booleans and keeps state, loop, seek and the cover fields as
 * Strings. Each getter returns its field directly and each setter replaces it. Gson's
 * @SerializedName ties cover_update to a hyphenated key, while the other fields match keys spelled
 * like the field under Gson's default naming.
 */
package com.lorvatix.ma_remote.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EX2RoonStatus implements Serializable {

    /**
     * Primitive booleans default to false, so when a key is absent or never set, the matching
     * getIs_..._allowed getter reports the action as not allowed rather than unknown.
     */
    private boolean is_previous_allowed;
    private boolean shuffle;
    private boolean is_play_allowed;
    private String state;
    private String loop;
    private boolean is_pause_allowed;
    private boolean is_next_allowed;
    /**
     * Without this annotation Gson would look for a key spelled cover_update with an underscore
     * and would leave the field null when the input uses cover-update.
     */
    @SerializedName("cover-update")
    private String cover_update;
    private String cover;
    /**
     * Both nested objects are null until set, so callers must null-check getStream_format() and
     * getNow_playing() before reading their fields.
     */
    private Stream_format stream_format;
    /**
     * Both nested types implement Serializable, which Java serialization of an EX2RoonStatus
     * needs: serialization walks these fields and would throw NotSerializableException on a
     * non-serializable value.
     */
    private Now_playing now_playing;
    /**
     * seek is stored as text and never parsed here; a caller that needs a numeric position must
     * convert it and handle null.
     */
    private String seek;
    private boolean is_seek_allowed;

    public boolean getIs_previous_allowed() {
        return is_previous_allowed;
    }

    public void setIs_previous_allowed(boolean is_previous_allowed) {
        this.is_previous_allowed = is_previous_allowed;
    }

    public boolean getShuffle() {
        return shuffle;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public boolean getIs_play_allowed() {
        return is_play_allowed;
    }

    public void setIs_play_allowed(boolean is_play_allowed) {
        this.is_play_allowed = is_play_allowed;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public boolean getIs_pause_allowed() {
        return is_pause_allowed;
    }

    public void setIs_pause_allowed(boolean is_pause_allowed) {
        this.is_pause_allowed = is_pause_allowed;
    }

    public boolean getIs_next_allowed() {
        return is_next_allowed;
    }

    public void setIs_next_allowed(boolean is_next_allowed) {
        this.is_next_allowed = is_next_allowed;
    }

    public String getCover_update() {
        return cover_update;
    }

    public void setCover_update(String cover_update) {
        this.cover_update = cover_update;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Stream_format getStream_format() {
        return stream_format;
    }

    public void setStream_format(Stream_format stream_format) {
        this.stream_format = stream_format;
    }

    public Now_playing getNow_playing() {
        return now_playing;
    }

    public void setNow_playing(Now_playing now_playing) {
        this.now_playing = now_playing;
    }

    public String getSeek() {
        return seek;
    }

    public void setSeek(String seek) {
        this.seek = seek;
    }

    public boolean getIs_seek_allowed() {
        return is_seek_allowed;
    }

    public void setIs_seek_allowed(boolean is_seek_allowed) {
        this.is_seek_allowed = is_seek_allowed;
    }

    /**
     * Static nested class, so an instance is not tied to an outer EX2RoonStatus; creating one
     * directly needs no outer instance.
     */
    public static class Stream_format implements Serializable {

        /**
         * All three counts are ints and read 0 when absent, so 0 can mean either unknown or a real
         * zero; for example, a message with only sample_rate leaves channels and bits_per_sample
         * at 0.
         */
        private int channels;
        private int bits_per_sample;
        private int sample_rate;
        private String sample_type;

        public int getChannels() {
            return channels;
        }

        public void setChannels(int channels) {
            this.channels = channels;
        }

        public int getBits_per_sample() {
            return bits_per_sample;
        }

        public void setBits_per_sample(int bits_per_sample) {
            this.bits_per_sample = bits_per_sample;
        }

        public int getSample_rate() {
            return sample_rate;
        }

        public void setSample_rate(int sample_rate) {
            this.sample_rate = sample_rate;
        }

        public String getSample_type() {
            return sample_type;
        }

        public void setSample_type(String sample_type) {
            this.sample_type = sample_type;
        }
    }

    /**
     * Also a static nested class; every text field here stays null when its key is absent.
     */
    public static class Now_playing implements Serializable {

        /**
         * one_line and the two_line_* and three_line_* fields are stored alongside title, artist
         * and album with no link between them; setting title updates none of the line variants, so
         * a display must choose which set to read.
         */
        private String album;
        private String title;
        private String artist;
        private String two_line_subtitle;
        private String one_line;
        /**
         * length is a String, unlike the int counts in Stream_format, so it needs parsing before
         * any arithmetic.
         */
        private String length;
        private String three_line_subtitle;
        private String three_line_title;
        private String two_line_title;
        private String three_line_subsubtitle;
        private String composer;

        public String getThree_line_subsubtitle() {
            return three_line_subsubtitle;
        }

        public void setThree_line_subsubtitle(String three_line_subsubtitle) {
            this.three_line_subsubtitle = three_line_subsubtitle;
        }

        public String getComposer() {
            return composer;
        }

        public void setComposer(String composer) {
            this.composer = composer;
        }

        public String getTwo_line_subtitle() {
            return two_line_subtitle;
        }

        public void setTwo_line_subtitle(String two_line_subtitle) {
            this.two_line_subtitle = two_line_subtitle;
        }

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getThree_line_subtitle() {
            return three_line_subtitle;
        }

        public void setThree_line_subtitle(String three_line_subtitle) {
            this.three_line_subtitle = three_line_subtitle;
        }

        public String getOne_line() {
            return one_line;
        }

        public void setOne_line(String one_line) {
            this.one_line = one_line;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getThree_line_title() {
            return three_line_title;
        }

        public void setThree_line_title(String three_line_title) {
            this.three_line_title = three_line_title;
        }

        public String getTwo_line_title() {
            return two_line_title;
        }

        public void setTwo_line_title(String two_line_title) {
            this.two_line_title = two_line_title;
        }
    }
}
