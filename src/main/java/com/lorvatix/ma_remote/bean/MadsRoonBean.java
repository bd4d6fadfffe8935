/*
 * Holds a snapshot of playback state: the transport state, which controls are currently permitted,
 * shuffle and loop modes, the seek position, the format of the audio stream and the track now
 * playing. Two nested types carry the stream format and the now-playing text. Both stay null until
 * set, so readers must check them before use. Every field keeps its language default until it is
 * assigned, so a new instance reports every control as not allowed, shuffle as off and seek as 0.
 */
package com.lorvatix.ma_remote.bean;

public class MadsRoonBean {

    private StreamFormatBean stream_format;
    /**
     * The five is_*_allowed flags are independent. The bean derives none of them from another flag
     * or from state, so each one must be set on its own.
     */
    private boolean is_seek_allowed;
    private boolean is_next_allowed;
    private NowPlayingBean now_playing;
    /**
     * Kept as free text rather than an enum, so any value the sender uses is stored unchanged and
     * comparisons must match it exactly.
     */
    private String state;
    private boolean shuffle;
    private boolean is_pause_allowed;
    private boolean is_play_allowed;
    private boolean is_previous_allowed;
    /**
     * Both seek and the track length in NowPlayingBean are ints, and the bean does not relate
     * them. Progress, such as seek 30 of length 240 giving 0.125, is a division the caller must
     * do.
     */
    private int seek;
    /**
     * Stored as a string while shuffle is a boolean, so loop can hold more than two modes.
     */
    private String loop;

    public boolean isIs_next_allowed() {
        return is_next_allowed;
    }

    public void setIs_next_allowed(boolean is_next_allowed) {
        this.is_next_allowed = is_next_allowed;
    }

    public boolean isIs_pause_allowed() {
        return is_pause_allowed;
    }

    public void setIs_pause_allowed(boolean is_pause_allowed) {
        this.is_pause_allowed = is_pause_allowed;
    }

    public boolean isIs_seek_allowed() {
        return is_seek_allowed;
    }

    public void setIs_seek_allowed(boolean is_seek_allowed) {
        this.is_seek_allowed = is_seek_allowed;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public StreamFormatBean getStream_format() {
        return stream_format;
    }

    public void setStream_format(StreamFormatBean stream_format) {
        this.stream_format = stream_format;
    }

    public NowPlayingBean getNow_playing() {
        return now_playing;
    }

    public void setNow_playing(NowPlayingBean now_playing) {
        this.now_playing = now_playing;
    }

    public boolean isIs_play_allowed() {
        return is_play_allowed;
    }

    public void setIs_play_allowed(boolean is_play_allowed) {
        this.is_play_allowed = is_play_allowed;
    }

    public boolean isIs_previous_allowed() {
        return is_previous_allowed;
    }

    public void setIs_previous_allowed(boolean is_previous_allowed) {
        this.is_previous_allowed = is_previous_allowed;
    }

    public int getSeek() {
        return seek;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    /**
     * Describes the stream's audio format: the sample type as text, and the sample rate, channel
     * count and bits per sample as ints. Each int reads 0 until it is set.
     */
    public static class StreamFormatBean {

        private String sample_type;
        /**
         * Nothing here checks or formats values. A rate such as 44100 is stored as given, and so
         * is 0 or a negative number.
         */
        private int sample_rate;
        private int channels;
        private int bits_per_sample;

        public String getSample_type() {
            return sample_type;
        }

        public void setSample_type(String sample_type) {
            this.sample_type = sample_type;
        }

        public int getSample_rate() {
            return sample_rate;
        }

        public void setSample_rate(int sample_rate) {
            this.sample_rate = sample_rate;
        }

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
    }

    /**
     * Holds the text of the current track. It has a plain title, artist, album and composer, plus
     * one-line, two-line and three-line text fields that are stored alongside them and are not
     * built from them.
     */
    public static class NowPlayingBean {

        private String title;
        /**
         * Defaults to 0, so an unset length and a zero-length track cannot be told apart.
         */
        private int length;
        private String artist;
        private String two_line_title;
        private String three_line_subtitle;
        private String three_line_title;
        private String one_line;
        private String three_line_subsubtitle;
        private String composer;
        private String two_line_subtitle;
        private String album;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getArtist() {
            return artist;
        }

        public void setArtist(String artist) {
            this.artist = artist;
        }

        public String getTwo_line_title() {
            return two_line_title;
        }

        public void setTwo_line_title(String two_line_title) {
            this.two_line_title = two_line_title;
        }

        public String getThree_line_subtitle() {
            return three_line_subtitle;
        }

        public void setThree_line_subtitle(String three_line_subtitle) {
            this.three_line_subtitle = three_line_subtitle;
        }

        public String getThree_line_title() {
            return three_line_title;
        }

        public void setThree_line_title(String three_line_title) {
            this.three_line_title = three_line_title;
        }

        public String getOne_line() {
            return one_line;
        }

        public void setOne_line(String one_line) {
            this.one_line = one_line;
        }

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
    }
}
