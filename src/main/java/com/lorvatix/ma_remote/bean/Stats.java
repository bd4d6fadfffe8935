package com.lorvatix.ma_remote.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One poll of the default device: the MPD "stats" reply (library counts, uptime, playtime,
 * db_playtime, db_update) and the "status" reply sent with it. Field names are the keys
 * SocketStatsTask puts in its map; one row is kept per device sn.
 */
@Entity(indexes = {
        @Index(value = "sn", unique = true)})
public class Stats {
    @Id
    private Long id;
    private String sn;
    private int artists;
    private int albums;
    private int songs;
    private int uptime;
    private int dbPlaytime;
    private String dbUpdate;
    private int playtime;
    private int repeat;
    private int random;
    private int single;
    private int consume;
    private int playlist;
    private int playlistlength;
    private String state;
    private int song;
    private int songid;
    private int nextsong;
    private String time;
    private double duration;
    private int xfade;
    private String updatingDb;
    @Generated
    public Stats(Long id, String sn, int artists, int albums, int songs, int uptime,
            int dbPlaytime, String dbUpdate, int playtime, int repeat, int random, int single,
            int consume, int playlist, int playlistlength, String state, int song, int songid,
            int nextsong, String time, double duration, int xfade, String updatingDb) {
        this.id = id;
        this.sn = sn;
        this.artists = artists;
        this.albums = albums;
        this.songs = songs;
        this.uptime = uptime;
        this.dbPlaytime = dbPlaytime;
        this.dbUpdate = dbUpdate;
        this.playtime = playtime;
        this.repeat = repeat;
        this.random = random;
        this.single = single;
        this.consume = consume;
        this.playlist = playlist;
        this.playlistlength = playlistlength;
        this.state = state;
        this.song = song;
        this.songid = songid;
        this.nextsong = nextsong;
        this.time = time;
        this.duration = duration;
        this.xfade = xfade;
        this.updatingDb = updatingDb;
    }
    @Generated
    public Stats() {
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getSn() {
        return sn;
    }
    public void setSn(String sn) {
        this.sn = sn;
    }
    public int getArtists() {
        return artists;
    }
    public void setArtists(int artists) {
        this.artists = artists;
    }
    public int getAlbums() {
        return albums;
    }
    public void setAlbums(int albums) {
        this.albums = albums;
    }
    public int getSongs() {
        return songs;
    }
    public void setSongs(int songs) {
        this.songs = songs;
    }
    public int getUptime() {
        return uptime;
    }
    public void setUptime(int uptime) {
        this.uptime = uptime;
    }
    public int getDbPlaytime() {
        return dbPlaytime;
    }
    public void setDbPlaytime(int dbPlaytime) {
        this.dbPlaytime = dbPlaytime;
    }
    public String getDbUpdate() {
        return dbUpdate;
    }
    public void setDbUpdate(String dbUpdate) {
        this.dbUpdate = dbUpdate;
    }
    public int getPlaytime() {
        return playtime;
    }
    public void setPlaytime(int playtime) {
        this.playtime = playtime;
    }
    public int getRepeat() {
        return repeat;
    }
    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }
    public int getRandom() {
        return random;
    }
    public void setRandom(int random) {
        this.random = random;
    }
    public int getSingle() {
        return single;
    }
    public void setSingle(int single) {
        this.single = single;
    }
    public int getConsume() {
        return consume;
    }
    public void setConsume(int consume) {
        this.consume = consume;
    }
    public int getPlaylist() {
        return playlist;
    }
    public void setPlaylist(int playlist) {
        this.playlist = playlist;
    }
    public int getPlaylistlength() {
        return playlistlength;
    }
    public void setPlaylistlength(int playlistlength) {
        this.playlistlength = playlistlength;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public int getSong() {
        return song;
    }
    public void setSong(int song) {
        this.song = song;
    }
    public int getSongid() {
        return songid;
    }
    public void setSongid(int songid) {
        this.songid = songid;
    }
    public int getNextsong() {
        return nextsong;
    }
    public void setNextsong(int nextsong) {
        this.nextsong = nextsong;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public double getDuration() {
        return duration;
    }
    public void setDuration(double duration) {
        this.duration = duration;
    }
    public int getXfade() {
        return xfade;
    }
    public void setXfade(int xfade) {
        this.xfade = xfade;
    }
    public String getUpdatingDb() {
        return updatingDb;
    }
    public void setUpdatingDb(String updatingDb) {
        this.updatingDb = updatingDb;
    }
}
