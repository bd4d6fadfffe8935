/*
 * Builds MPD protocol command lines as strings, either as fixed constants or through static
 * methods that quote and escape their arguments. Most string arguments go through escape. It
 * strips CR and LF so a value cannot end the command line early, then backslash-escapes
 * backslashes and double quotes so the value stays one quoted argument. A few builders escape
 * differently: the track finder has its own rules, the indexed add defers to SystemUtils, and the
 * vtuner builders only strip line breaks. The class holds no state and sends nothing; it only
 * returns text.
 */
package com.lorvatix.ma_remote.mpd;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

public class MPDCommands {
    /**
     * command_list_begin and command_list_end bracket a batch of commands that the server runs as
     * one list.
     */
    public static final String MPD_END_COMMAND_LIST = "command_list_end";
    public static final String MPD_START_COMMAND_LIST = "command_list_begin";
    public static final String MPD_COMMAND_GET_STATISTICS = "stats";
    public static final String MPD_COMMAND_CLEAR_PLAYLIST = "clear";
    public static final String MPD_COMMAND_GET_CURRENT_PLAYLIST = "playlistinfo";
    public static final String MPD_COMMAND_GET_CURRENT_STATUS = "status";
    public static final String MPD_COMMAND_GET_CURRENT_SONG = "currentsong";
    public static final String MPD_COMMAND_PLAY_SONG = "play";
    public static final String MPD_COMMAND_PAUSE_SONG = "pause";
    public static final String MPD_COMMAND_NEXT = "next";
    public static final String MPD_COMMAND_PREVIOUS = "previous";
    public static final String MPD_COMMAND_SHUFFLE_PLAYLIST = "shuffle";
    public static final String MPD_COMMAND_GET_SAVED_PLAYLISTS = "listplaylists";
    /**
     * This is a bare argument value, not a full command line.
     */
    public static final String MPD_COMMAND_MIXRAMPDB_OFF = "0";

    /**
     * Returns album names grouped under each album artist; the other list constants use the same
     * list-by-tag form.
     */
    public static final String MPD_COMMAND_REQUEST_ALBUMS = "list album group albumartist";
    public static final String MPD_COMMAND_REQUEST_ARTISTS = "list artist group album";
    public static final String MPD_COMMAND_REQUEST_TRACK = "list title group artist";
    public static final String MPD_COMMAND_REQUEST_GENRE = "list genre";
    public static final String MPD_COMMAND_REQUEST_LABEL = "list label";
    public static final String MPD_COMMAND_REQUEST_COMPOSER = "list composer";
    public static final String MPD_COMMAND_REQUEST_PERFORMER = "list performer";
    public static final String MPD_COMMAND_REQUEST_DATE = "list date";

    /**
     * Argument values only: mixrampdb is in decibels, while mixrampdelay and crossfade are in
     * seconds.
     */
    public static final String MPD_COMMAND_MIXRAMPDB_ON = "-17";
    public static final String MPD_COMMAND_MIXRAMPDELAY_OFF = "0";
    public static final String MPD_COMMAND_MIXRAMPDELAY_ON = "3";
    public static final String MPD_COMMAND_CROSSFADE_OFF = "0";
    public static final String MPD_COMMAND_CROSSFADE_ON = "3";

    /**
     * Removes every CR and LF character, so "a\r\nb" becomes "ab"; null passes through as null.
     */
    private static String stripLineBreaks(String s) {
        return s == null ? null : s.replaceAll("[\\r\\n]", "");
    }

    /**
     * Order matters: line breaks go first, then backslashes are doubled before quotes get their
     * backslash, or the newly added backslash would be doubled too. Example: input a"b\c yields
     * a\"b\\c.
     */
    private static String escape(String s) {
        if (s == null) {
            return null;
        }
        return stripLineBreaks(s).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /*****************更新扫描******************/
    //更新指定碟片
    public static String MPD_COMMAND_UPDATE_DISKINFO(String path) {
        // Quoting the path limits the rescan to that subtree; escape keeps quotes or backslashes
        // in the path from splitting the argument.
        return "update \"" + escape(path) +"\"";
    }

    //全部扫描
    public static String MPD_COMMAND_REQUEST_FILE_SCAN(String path){
        // Builds the same update command as MPD_COMMAND_UPDATE_DISKINFO; the scope of the scan
        // depends only on the path given.
        return "update \"" + escape(path) + "\"";
    }


    /**
     * 收藏页面播放歌单页面
     * @param mediaid
     * @return
     */
    public static String MPD_COMMAND_REQUEST_ALBUM_TRACKS(String mediaid) {
        // Both branches quote the value, and only a non-empty id is escaped; an empty string
        // yields find album "".
        if (!StringUtils.isEmpty(mediaid)) {
            String replace = escape(mediaid);
            return "find album \"" + replace+"\"";
        }else{
            return "find album \"" + mediaid +"\"";
        }

    }

    /**
     * 保存
     * @param displayName
     * @return
     */
    public static String MPD_COMMAND_CREATE_DISPLAY(String displayName) {
        // The name is quoted and escaped, so a name with spaces reaches the server as one
        // argument.
        return "save \"" + escape(displayName) + "\"";
    }

    /**
     * 重命名
     * @param oldName
     * @param newName
     * @return
     */
    public static String MPD_COMMAND_RENAME_DISPLAY(String oldName,String newName) {
        // Each name is quoted and escaped on its own, so the server sees exactly two arguments:
        // the old name, then the new one.
        return "rename \"" + escape(oldName) + "\" \"" + escape(newName) + "\"";
    }

    /**
     * 删除
     * @param displayName
     * @return
     */
    public static String MPD_COMMAND_REMOVE_DISPLAY(String displayName) {
        // rm deletes the saved playlist of that name, not the current queue.
        return "rm" + " \"" + escape(displayName) + "\"";
    }

    /**
     * 添加到歌单
     * @param displayName
     * @return
     */
    public static String MPD_COMMAND_ADD_TO_DISPLAY(String displayName, String tittle) {
        // playlistadd takes the saved playlist name first and the song URI second, each quoted so
        // spaces inside survive.
        return "playlistadd \"" + escape(displayName) + "\" " + "\"" + escape(tittle)+ "\"";
    }


    /**
     * 全部的专辑列表，按文件划分
     * @param window
     * @return
     */
    public static String MPD_COMMAND_SEARCH_ALBUM(String album, int window, int startIndex) {
        // The range is written as window:startIndex, so window is the first position and
        // startIndex the exclusive end. Album x with 0 and 50 yields search album "x", a tab, then
        // window 0:50, which is matches 0 to 49. The tab only separates arguments.
        return "search album \"" + escape(album) + "\" \t window " + window +":" + startIndex;
    }

    /**
     * 全部的艺术家列表
     * @param artistName
     * @return
     */
    public static String MPD_COMMAND_SEARCH_ARTIST(String artistName ,int window, int startIndex){

        // Same range layout as MPD_COMMAND_SEARCH_ALBUM: the first int is the start and the second
        // the exclusive end.
        return "search artist" + " \"" +escape(artistName) + "\" \t window " + window+":" + startIndex;

    }

    /**
     * 文件名中包含关键字的歌曲
     * @param file
     * @return
     */
    public static String MPD_COMMAND_SEARCH_FILES(String file) {
        // search matches a case-insensitive substring of the file path, whereas find needs an
        // exact tag match.
        return "search file \"" + escape(file) + "\"";
    }

    /**
     * 专辑内的所有歌曲
     * @param window
     * @param startIndex
     * @return
     */
    public static String MPD_COMMAND_SEARCH_TITLE(String title, int window, int startIndex) {
        // Same start:end window as the album and artist searches.
        return "search title \"" + escape(title) + "\"" + " \t window " + window +":" + startIndex;
    }


    /**
     * 随机播放
     * @param status
     * @return
     */
    public static String MPD_COMMAND_SET_RANDOM(boolean status) {
        // Booleans map to the protocol's 1 and 0; repeat, single and consume below use the same
        // form.
        return "random " + (status ? "1" : "0");
    }

    /**
     * 循环播放
     * @param status
     * @return
     */
    public static String MPD_COMMAND_SET_REPEAT(boolean status) {
        return "repeat " + (status ? "1" : "0");
    }

    /**
     * 单曲循环
     * @param status
     * @return
     */
    public static String MPD_COMMAND_SET_SINGLE(boolean status) {
        return "single " + (status ? "1" : "0");
    }


    /**
     * 消费  （播过即删）、
     * @param status
     * @return
     */
    public static String MPD_COMMAND_SET_CONSUME(boolean status) {
        return "consume " + (status ? "1" : "0");
    }

    /**
     * path
     * @param path
     * @return
     */
    public static String MPD_COMMAND_REQUEST_FILE_PATH_INFO(String path){
        // lsinfo lists only the direct entries of one directory; listall below recurses through
        // every file beneath the path.
        return "lsinfo" + " \"" + escape(path) + "\"";

    }

    public static String MPD_COMMAND_REQUEST_FILE_PATH_TRACK_INFO(String path){
        String replace = escape(path) ;
        return "listall" + " \"" + replace + "\"";
    }

    public static String MPD_COMMAND_GET_FOLDER_DETAIL(String folderPath) {
        String replace = escape(folderPath);
        // listfiles lists the files in the folder as stored, including ones the music database has
        // not indexed.
        return "listfiles \"" + replace + "\"";
    }

    public static String MPD_COMMAND_GET_SAVED_PLAYLIST(String con) {
        String replace = escape(con);
        // Returns the songs, with their tags, of the saved playlist named by con.
        return "listplaylistinfo \"" + replace + "\"";
    }
    /**
     * 添加所有的专辑
     * @param 老师
     * @return
     */
    public  static final String MPD_COMMAND_FINDADD_ALBUM(String 老师){
        // findadd appends to the queue every song whose album tag exactly equals the value.
        return "findadd album \"" + escape(老师) + "\"";
    }

    /**
     * 添加老师的所有专辑
     * @param Artist
     * @return
     */
    public static final String MPD_COMMAND_FINDADD_ARTIST(String Artist){
        // Same exact-match append as MPD_COMMAND_FINDADD_ALBUM, keyed on the artist tag.
        return "findadd artist \"" + escape(Artist)+ "\"";
    }


    /**
     * 播放位置
     * @param ID
     * @return
     */
    public static String MPD_COMMAND_PLAY_SONG_INDEX(int ID){    return "play " + ID; }

    /**
     * 查找歌曲
     * @param search
     * @param artist
     * @return
     */
    public static String MPD_COMMAND_FIND_TRACK(String search, String artist){
        // The artist filter is added only when both values are non-empty; otherwise only the title
        // is matched.
        if (!ObjectUtils.isEmpty(search) && !ObjectUtils.isEmpty(artist) ){
            // Each backslash becomes three; quotes in the title are then escaped, as in the
            // escape() path.
            String replaceSearch = stripLineBreaks(search).replaceAll("\\\\", "\\\\\\\\\\\\").replace("\"", "\\\"");
            // The artist sits inside a single-quoted filter expression that is itself
            // double-quoted, so double quotes and apostrophes are escaped here.
            String replaceArtist = stripLineBreaks(artist).replaceAll("\"", "\\\\\"").replace("'", "\\\\'");

            // Mixes the plain tag/value form with a filter expression. Song with artist A'B gives
            // find title "Song" "(artist == 'A\\'B')", and the server unquotes this to the filter
            // artist == 'A\'B'.
            return "find title \"" + replaceSearch +"\" " + "\"" + "(artist == '"+replaceArtist+"')" + "\"";
        }else{
            // Also reached when only the artist is empty, which drops the filter. search must be
            // non-null on this path: a null value reaches replaceAll and throws
            // NullPointerException.
            String replaceSearch = stripLineBreaks(search).replaceAll("\\\\", "\\\\\\\\\\\\").replace("\"", "\\\"");
            return "find title \"" + replaceSearch +"\"";
        }

    }

    /**
     * 查找歌名
     * @param search
     * @return
     */
    public static String MPD_COMMAND_REQUEST_TRACK_INFO(String search) {
        // An empty or null title returns the input itself, so the result is then an empty string
        // or null, not a find command.
        if (!ObjectUtils.isEmpty(search)){
            String replace = escape(search);
            return "find title \"" + replace +"\"";
        }else{
            return search;
        }

    }


    /**
     * 查找艺术家专辑所有专辑
     * @param artist
     * @return
     */
    public static String MPD_COMMAND_REQUEST_ARTIST_ALBUM(String artist) {
        // Same empty rule as MPD_COMMAND_REQUEST_TRACK_INFO, but tested with StringUtils.isEmpty.
        if (!StringUtils.isEmpty(artist)){
            String replace = escape(artist);
            return "find artist \"" + replace +"\"";
        }else{
            return artist;
        }

    }

    /**
     * 查找流派所有专辑
     * @param genre
     * @return
     */
    public static String MPD_COMMAND_REQUEST_GENRE_ALBUM(String genre) {
        // The genre, composer, performer, date and label builders share this shape: an exact find
        // on one tag, or the input returned as is when empty.
        if (!ObjectUtils.isEmpty(genre)) {
            String replace = escape(genre);
            return "find genre \"" + replace+"\"";
        }else{
            return genre;
        }
    }
    /**
     * 查找作曲家所有专辑
     * @param composer
     * @return
     */
    public static String MPD_COMMAND_REQUEST_COMPOSER_ALBUM(String composer) {
        if (!ObjectUtils.isEmpty(composer)) {
            String replace = escape(composer);
            return "find composer \"" + replace+"\"";
        }else{
            return composer;
        }
    }
    /**
     * 查找演奏者所有专辑
     * @param performer
     * @return
     */
    public static String MPD_COMMAND_REQUEST_PERFOEMER_ALBUM(String performer) {
        if (!ObjectUtils.isEmpty(performer)) {
            String replace = escape(performer);
            return "find performer \"" + replace+"\"";
        }else{
            return performer;
        }
    }
    /**
     * 查找时间所有专辑
     * @param date
     * @return
     */
    public static String MPD_COMMAND_REQUEST_DATE_ALBUM(String date) {
        if (!ObjectUtils.isEmpty(date)) {
            String replace = escape(date);
            return "find date \"" + replace+"\"";
        }else{
            return date;
        }
    }
    /**
     * 查找厂牌所有专辑
     * @param label
     * @return
     */
    public static String MPD_COMMAND_REQUEST_LABELNAME_ALBUM(String label) {
        if (!ObjectUtils.isEmpty(label)) {
            String replace = escape(label);
            return "find label \"" + replace+"\"";
        }else{
            return label;
        }
    }



    /**
     * 删除ID
     *
     * @param ID
     * @return
     */
    public static String MPD_COMMAND_DELETE(int ID) { return "deleteid  \""+ID + "\""; }

    /**
     * 移动
     * @param moveId
     * @param destinationId
     * @return
     */
    public static String MPD_COMMAND_MOVE_TRACK(int moveId, int destinationId) {
        // MPD reads the first value as a song id and the second as a queue position.
        return "moveid " + moveId + " " + destinationId;}

    /**
     * 定位歌曲的某一秒
     *
     * @param seconds
     * @return
     */
    public static final String MPD_COMMAND_SEEK_SECONDS(int seconds) {
        // A plain number seeks to that absolute second of the current song; a negative int prints
        // with a minus sign, which the server reads as a relative seek backward.
        return "seekcur " + seconds;
    }

    /**
     * 添加文件到列表底部
     *
     * @param filePath
     * @return
     */
    public static String  MPD_COMMAND_ADD_FILE(String filePath) {
        // Appends the file, or every file under a directory path, to the end of the queue.
        return "add " + '\"' + escape(filePath) + '\"';
    }

    public static String  MPD_COMMAND_ADD_FILE_AT_INDEX(String filePath, int indexOf) {
        // addid inserts at queue position indexOf and returns the new song id. The path is escaped
        // by SystemUtils.escapeExprSpecialWord rather than escape, so its quoting follows that
        // helper.
        return "addid \"" + SystemUtils.escapeExprSpecialWord(stripLineBreaks(filePath)) + "\"  " + indexOf;    }

    public static String MPD_COMMAND_REMOVE_TRACK_FROM_PLAYLIST(String playlist , int pos){
        // Removes the song at position pos, counted from 0, from the named saved playlist, leaving
        // the queue unchanged.
        return "playlistdelete \"" + escape(playlist) + "\" "+pos;
    }

    /**
     * 获取当前窗口的歌单列表 显示的列表
     *
     * @param windowStart       相对on开始的窗口大小
     * @param currentPlaylistID
     * @return
     */
    public static final String MPD_COMMAND_GET_CURRENT_PLAYLIST_WINDOW(int windowStart, int currentPlaylistID) {
        // Builds playlistinfo START:END, where windowStart is the start and currentPlaylistID the
        // exclusive end; 0 and 20 fetch queue positions 0 to 19.
        return "playlistinfo " + windowStart + ":" + currentPlaylistID;
    }

    /**
     * 设置虚拟车站
     *
     * @param station vtuner station string
     * @return vtuner-blowfish-cbc command
     */
    public static final String MPD_VTUNER_BLOWFISH_CBC(String station) {
        // Only line breaks are stripped; the station string is appended unquoted after one space.
        return "vtuner-blowfish-cbc " + stripLineBreaks(station);
    }

    /**
     * 添加一个网络文件连接 ， 或者 vtuner string
     *
     * @param file network file link or vtuner string
     * @return vtuner command
     */
    public static final String MPD_VTUNER_ADD_PLAYLIST(String file) {
        // Same unquoted form as MPD_VTUNER_BLOWFISH_CBC, so quotes or backslashes in the value are
        // sent as they are.
        return "vtuner " + stripLineBreaks(file);
    }

    /**
     *  添加到后面
     * @param songQuery
     * @return
     */
    public static String MPD_COMMAND_ADD_PLAYLIST_END(String songQuery) {
        // Produces the same add command as MPD_COMMAND_ADD_FILE, apart from a trailing space after
        // the closing quote.
        return "add " +'\"' + escape(songQuery) + "\" ";
    }


}
