/*
 * Runs a queue of MPD commands over one TCP connection on a background thread and turns each reply
 * into app data. initSocket starts a thread that connects and calls loopSendSocket, which walks
 * commentList through the shared iter field. sendBeatData sends one command, reads its reply,
 * parses it by exact command text, removes that command through iter and calls loopSendSocket
 * again, so later commands run in nested calls on the same thread and socket. Library replies
 * become JSON maps, then beans stored through the managers, and each step posts an EventBus event.
 * A timeout or other failure interrupts the thread, and releaseSocket reconnects to resend what is
 * left in the queue.
 */
package com.lorvatix.ma_remote.mpd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.bean.ArtistsBean;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdComposerBean;
import com.lorvatix.ma_remote.bean.MpdDateBean;
import com.lorvatix.ma_remote.bean.MpdGenreBean;
import com.lorvatix.ma_remote.bean.MpdLabelBean;
import com.lorvatix.ma_remote.bean.MpdPerformer;
import com.lorvatix.ma_remote.bean.MusicTrackBean;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.dbmanage.AlbumManage;
import com.lorvatix.ma_remote.dbmanage.ArtistsManage;
import com.lorvatix.ma_remote.dbmanage.ComposerManage;
import com.lorvatix.ma_remote.dbmanage.DateManage;
import com.lorvatix.ma_remote.dbmanage.GenreManage;
import com.lorvatix.ma_remote.dbmanage.LabelManage;
import com.lorvatix.ma_remote.dbmanage.MusicTrackManage;
import com.lorvatix.ma_remote.dbmanage.PerformerManage;
import com.lorvatix.ma_remote.dbmanage.StatsManage;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/***
 *
 * 通过socket向mpd依次发送命令列表中的命令，解析返回的音乐库数据并存入数据库
 *
 */


public class SocketMonitorTask {

    /**
     * The single shared instance; getInstance creates it on first use.
     */
    private static SocketMonitorTask mInstance;

    /**
     * Background thread that runs the command queue. Each initSocket call replaces it, and both
     * release methods set it to null, which is what lets initSocket pick the connecting branch
     * again.
     */
    private Thread connectThread;
    /**
     * Connection shared by every thread this class starts. A new connect thread assigns it, and
     * both release methods close it and set it to null, so code that reads it after a release sees
     * null until the next connect.
     */
    public Socket socket;
    /**
     * Recreated for each command on the current socket's output stream; both release methods close
     * and clear it.
     */
    private PrintWriter mPrintWriter;
    /**
     * Iterator over commentList, reassigned on each non-empty loopSendSocket call. sendBeatData
     * calls remove on it to drop the command it just ran, which works because that command came
     * from the latest next on this same iterator.
     */
    private Iterator<String> iter;
    private Stats stats;
    private Timer mTimer;//计时器
    private TimerTask mTimerTask;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The Context passed to the first getInstance call; later calls return the same instance and
     * ignore their argument.
     */
    private final Context activity;
    private final boolean isRequest = false;

    /**
     * Queue of MPD command lines, sent in insertion order. A command leaves the list only after a
     * matching branch of sendBeatData handled its reply or the reply came back as an error; a
     * command that timed out stays and is sent again after the reconnect.
     */
    public ArrayList<String> commentList = new ArrayList<>();


    public SocketMonitorTask(Context activity) {
        this.activity = activity;
    }

    /**
     * Synchronized so two callers racing on first use cannot each create an instance.
     */
    public static synchronized SocketMonitorTask getInstance(Context activity) {
        if (mInstance == null) {
            mInstance = new SocketMonitorTask(activity);
        }
        return mInstance;
    }

    /**
     * 连接服务器,初始化Socket
     */
    public synchronized void connectToServer() {
        // Fill commentList first, for example with dbUpdateChange: the started thread walks the
        // list once, and if the list is empty the thread ends with nothing sent.
        initSocket();
    }

    /**
     * Chooses between two kinds of thread. With no socket and no thread it connects afresh; if
     * either field is still set, the new thread skips connecting and sends over whatever socket
     * the field holds.
     */
    private void initSocket() {
        //开启监听线程
        if (socket == null && connectThread == null){
            // Connects with a 5000 ms connect timeout, then runs the queue on this same thread, so
            // every command and its reply share one connection.
            connectThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        socket = new Socket();
                        //连接mpd服务器
                        socket.connect(new InetSocketAddress(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME, Integer.valueOf(Constant.KEY_IS_DEFAULT_DEVICES_PORT)), 5000);
                        // Read timeout for every reply read in sendBeatData; a read that gets no
                        // data for 10000 ms throws SocketTimeoutException.
                        socket.setSoTimeout(10000);
                        if (socket != null) {
                            if (socket.isConnected()) {
                                //发送命令
                                loopSendSocket(commentList);
                            } else {
                                releaseSocket();
                            }
                        } else {
                            releaseSocket();
                        }
                    } catch (IOException e) {
                        Log.d("SocketMonitor", "IO错误" + e);
                        // Unlike the other two catches, this one closes through
                        // deleteDevicesReleaseSocket, which starts no new thread, so a host that
                        // cannot be reached is not retried from here.
                        deleteDevicesReleaseSocket();
                        // No reconnect here; the next status poll may start the refresh again.
                        SocketStatsTask.isUpdate = "0";
                    } catch (IllegalStateException e) {
                        Log.d("SocketMonitor", "already-owned FileDescriptor错误" + e);
                        // These catches go through releaseSocket, which ends in initSocket, so a
                        // new connect attempt starts straight away.
                        releaseSocket();
                    } catch (Exception e) {
                        Log.d("SocketMonitor", "socket连接异常" + e);
                        releaseSocket();
                    }
                }
            });
        }else {
            //开启监听线程
            connectThread = new Thread(new Runnable() {
                // Runs the queue over the socket already held. If socket is null here, the first
                // send throws, and the catch in sendBeatData reconnects through releaseSocket.
                public void run() {
                    //发送命令
                    loopSendSocket(commentList);
                }
            });
        }

        // Both branches above assign a new, unstarted thread, so this check passes and the thread
        // starts.
        if (!connectThread.isAlive()) {
            if (connectThread != null) {
                connectThread.start();
            }
        }
    }

    /**
     * Sends the queued commands one by one on the calling thread. The loop test reads the field
     * iter rather than a local, so when sendBeatData makes a nested call that replaces iter, this
     * loop sees the newer iterator, which the nested calls have used up, and stops.
     */
    private void loopSendSocket(ArrayList<String> list) {
        //依次发送命令
        if (list.size() > 0) {
            // A fresh iterator starts at the head of what is left, because handled commands were
            // removed from the list.
            iter = list.iterator();

            // A thread that has handed over to a new connection stops here.
            while (!Thread.currentThread().isInterrupted() && iter.hasNext()) {
                String comment = iter.next();
                // May not return until the rest of the queue has run, since a handled reply calls
                // loopSendSocket again from inside sendBeatData.
                sendBeatData(comment);
            }
        }
    }

    /**
     * 发送命令并处理返回的数据
     */
    private void sendBeatData(final String comment) {
        // Sends one command and handles its whole reply. An exception thrown before the command is
        // removed leaves it in commentList, so the new connection sends it again.
        try {
            //PrintWriter:方便向服务器发送各种形式的数据
            mPrintWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
            //传一段数据,必须加\r\n,代表回车键的作用符号
            mPrintWriter.write(comment + "\r\n");
            // Needed because PrintWriter's autoflush acts only on println, printf and format, not
            // on write.
            mPrintWriter.flush();
            //返回数据处理*************************************************************
            InputStream inputStream = socket.getInputStream();
            // The reply is decoded as UTF-8 through a reader, so a character split across two
            // reads stays whole. The reply is rebuilt from up to 4096 chars per read.
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            char[] buffer = new char[4096];
            int readCount; // 已经成功读取的字符的个数
            String str = "";
            StringBuilder builder = new StringBuilder();
            // The loop ends when a chunk ends with "OK\n", the terminator MPD puts after a
            // successful reply, or when the reply so far ends with an "ACK " error line. Any other
            // reply keeps reading until the 10000 ms socket timeout fires and the
            // SocketTimeoutException branch runs. The OK check looks at the latest chunk only, so
            // the terminator must arrive in the same read as the bytes before it.
            while ((readCount = reader.read(buffer)) != -1) {
                // Only the latest chunk is kept in str, while builder holds the whole reply so
                // far. str is reused later as the current album name in the "list artist group
                // album" branch.
                str = new String(buffer, 0, readCount);
                if (str.endsWith("OK\n")) {
                    builder.append(str);
                    break;
                } else {
                    builder.append(str);
                    String reply = builder.toString();
                    if (reply.endsWith("\n") && (reply.startsWith("ACK ") || reply.contains("\nACK "))) {
                        break;
                    }
                }
            }
            Log.d("MPD___SocketMonitor---" + comment, "\n" + builder);
            // Replies that end with an ACK line skip the parsing and go to the error branch below.
            // Each command is matched by its exact text, so a queued command with other spacing or
            // arguments matches no branch.
            if (builder.toString().endsWith("OK\n")) {
                // Parses the current song into one flat map and posts it as JSON; unlike the
                // library commands, it writes nothing to the database.
                if (comment.equals("currentsong")) {
                    // On a fresh connection the reply also holds the greeting line MPD sends
                    // first, which begins with "OK MPD"; the "MPD" test below drops it, along with
                    // any tag line that contains those letters.
                    String[] arrayInfo = builder.toString().split("\n");
                    Map<String, String> map = new HashMap<>();
                    for (int i = 0; i < arrayInfo.length; i++) {
                        String status = arrayInfo[i];
                        if (!status.contains("MPD")) {
                            // The "file: " line gives the path, stored without its prefix.
                            if (status.startsWith("file: ")) {
                                int idx = status.lastIndexOf("/");
                                // Splitting on "file: " takes the text after the prefix; for
                                // "file: a/b.flac" the stored value is "a/b.flac".
                                map.put("file", status.split("file: ")[1]);
                            }
                            // substring(14) starts at the space after the colon, and trim drops
                            // it.
                            if (status.contains("Last-Modified: ")) {
                                String lastModify = status.substring(14);
                                // The length test skips tags with an empty value, since the cut
                                // text is then only the space.
                                if (lastModify.length() > 1) {
                                    map.put("LastModified", lastModify.trim());
                                }
                            }
                            // For "Time: 215", substring(5) gives " 215", length 4, stored as
                            // "215"; an empty "Time: " leaves " ", length 1, and is skipped.
                            if (status.startsWith("Time: ")) {
                                String lastModify = status.substring(5);
                                if (lastModify.length() > 1) {
                                    map.put("Time", lastModify.trim());
                                }
                            }
                            if (status.contains("duration: ")) {
                                String lastModify = status.substring(9);
                                if (lastModify.length() > 1) {
                                    map.put("duration", lastModify.trim());
                                }
                            }
                            // substring(7) starts right after "Title: ", so the title is stored
                            // untrimmed, and a one-character title, length 1, is skipped.
                            if (status.contains("Title: ")) {
                                String lastModify = status.substring(7);
                                if (lastModify.length() > 1) {
                                    map.put("Title", lastModify);
                                }
                            }
                            // Lines tagged "AlbumArtist: " do not contain "Album: ", so they do
                            // not land here.
                            if (status.contains("Album: ")) {
                                String lastModify = status.substring(6);
                                if (lastModify.length() > 1) {
                                    map.put("Album", lastModify.trim());
                                }
                            }
                            if (status.contains("Date: ")) {
                                String lastModify = status.substring(5);
                                if (lastModify.length() > 1) {
                                    map.put("Date", lastModify.trim());
                                }
                            }
                            if (status.contains("Genre: ")) {
                                String lastModify = status.substring(6);
                                if (lastModify.length() > 1) {
                                    map.put("Genre", lastModify.trim());
                                }
                            }
                            if (status.contains("Track: ")) {
                                String lastModify = status.substring(6);
                                if (lastModify.length() > 1) {
                                    map.put("Track", lastModify.trim());
                                }
                            }
                            // For "Artist: AB", substring(7) gives " AB", stored as "AB"; a
                            // one-character name still passes here, because the kept space makes
                            // its length 2.
                            if (status.startsWith("Artist: ")) {
                                String lastModify = status.substring(7);
                                if (lastModify.length() > 1) {
                                    map.put("Artist", lastModify.trim());
                                }
                            }
                            if (status.startsWith("duration: ")) {
                                String lastModify = status.substring(9);
                                if (lastModify.length() > 1) {
                                    map.put("duration", lastModify.trim());
                                }
                            }
                            // For "Pos: 3", substring(4) gives " 3", length 2, stored as "3".
                            if (status.startsWith("Pos: ")) {
                                String lastModify = status.substring(4);
                                if (lastModify.length() > 1) {
                                    map.put("Pos", lastModify.trim());
                                }
                            }
                            if (status.startsWith("Id: ")) {
                                String lastModify = status.substring(3);
                                if (lastModify.length() > 1) {
                                    map.put("Id", lastModify.trim());
                                }
                            }
                        }
                    }

                    // Later lines overwrite earlier ones under the same key, so the map holds one
                    // value per tag.
                    String album = JSONObject.toJSON(map).toString();
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_CURRENT_SONG_UPDATE", album);
                    EventBus.getDefault().post(event);

                    // Drops currentsong from the queue before the rest runs; the nested call below
                    // does not return until all later commands are done.
                    iter.remove();
                    //继续执行列表中剩余的命令
                    loopSendSocket(commentList);

                } else if (comment.equals("playlistinfo")) {
                    // Builds one map per song in MPD's current playlist and hands the list to
                    // MainApplication instead of the database.
                    String[] arrayInfo = builder.toString().split("\n");
                    if (arrayInfo.length > 0) {
                        List<String> arrayList = Arrays.asList(arrayInfo);
                        List<String> stringList = new ArrayList<>(arrayList);
                        Iterator<String> lineIter = stringList.iterator();
                        while (lineIter.hasNext()) {
                            String a = lineIter.next();
                            // Only lines that are exactly "OK" or a single space are removed; the
                            // greeting line starting "OK MPD" stays and is caught by the "MPD"
                            // test below.
                            if (a.equals("OK") || a.equals(" ")) {
                                lineIter.remove();
                            }
                        }
                        // listToString joins with "\n" and drops the final separator, so the text
                        // ends with the last tag line.
                        String str1 = listToString(stringList, "\n");
                        // Each song's block begins with "file: ", so splitting on it gives one
                        // piece per song whose first line is the bare path. For "file:
                        // a.mp3\nTitle: Song\nfile: b.mp3" the pieces are "", "a.mp3\nTitle:
                        // Song\n" and "b.mp3".
                        String[] arrItem = str1.split("file: ");

                        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                        for (int i = 0; i < arrItem.length; i++) {
                            String item = arrItem[i];
                            // A piece containing "MPD" anywhere, such as the greeting, is skipped
                            // as a whole.
                            if (!item.contains("MPD")) {
                                Map<String, String> map = new HashMap<>();
                                String[] arrInfo = item.split("\n");
                                for (int j = 0; j < arrInfo.length; j++) {
                                    // The first line of each piece is the path, because the split
                                    // removed its "file: " prefix.
                                    if (j == 0) {
                                        int idx = arrInfo[j].lastIndexOf("/");
                                        map.put("file", arrInfo[j]);
                                    }
                                    if (arrInfo[j].contains("Last-Modified: ")) {
                                        String lastModify = arrInfo[j].substring(14);
                                        if (lastModify.length() > 1) {
                                            map.put("LastModified", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].contains("Format: ")) {
                                        String lastModify = arrInfo[j].substring(7);
                                        if (lastModify.length() > 1) {
                                            map.put("Format", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].startsWith("Time: ")) {
                                        String lastModify = arrInfo[j].substring(5);
                                        if (lastModify.length() > 1) {
                                            map.put("Time", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].contains("duration: ")) {
                                        String lastModify = arrInfo[j].substring(9);
                                        if (lastModify.length() > 1) {
                                            map.put("duration", lastModify.trim());
                                        }
                                    }
                                    // Stored under "AlbumArtists", with a trailing s, unlike the
                                    // "AlbumArtist" key the album branch uses; substring(12) keeps
                                    // the space after the colon for trim to remove.
                                    if (arrInfo[j].contains("AlbumArtist: ")) {
                                        String lastModify = arrInfo[j].substring(12);
                                        if (lastModify.length() > 1) {
                                            map.put("AlbumArtists", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].contains("Album: ")) {
                                        String lastModify = arrInfo[j].substring(6);
                                        if (lastModify.length() > 1) {
                                            map.put("Album", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].contains("Pos: ")) {
                                        String lastModify = arrInfo[j].substring(4);
                                        if (lastModify.length() > 1) {
                                            map.put("Pos", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].contains("Composer: ")) {
                                        String lastModify = arrInfo[j].substring(9);
                                        if (lastModify.length() > 1) {
                                            map.put("Composer", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].contains("Date: ")) {
                                        String lastModify = arrInfo[j].substring(5);
                                        if (lastModify.length() > 1) {
                                            map.put("Date", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].contains("Genre: ")) {
                                        String lastModify = arrInfo[j].substring(6);
                                        if (lastModify.length() > 1) {
                                            map.put("Genre", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].contains("Track: ")) {
                                        String lastModify = arrInfo[j].substring(6);
                                        if (lastModify.length() > 1) {
                                            map.put("Track", lastModify.trim());
                                        }
                                    }
                                    if (arrInfo[j].startsWith("Title: ")) {
                                        String lastModify = arrInfo[j].substring(7);
                                        if (lastModify.length() > 1) {
                                            map.put("Title", lastModify);
                                        }
                                    }
                                    if (arrInfo[j].startsWith("Id: ")) {
                                        String lastModify = arrInfo[j].substring(3);
                                        if (lastModify.length() > 1) {
                                            map.put("Id", lastModify.trim());
                                        }
                                    }
                                    // substring(8) starts after "Artist: ", so the name is stored
                                    // untrimmed and must be at least two characters long.
                                    if (arrInfo[j].startsWith("Artist: ") && !arrInfo[j].contains("ArtistSort")) {
                                        String lastModify = arrInfo[j].substring(8);
                                        if (lastModify.length() > 1) {
                                            map.put("Artist", lastModify);
                                        }
                                    }
                                    // The map is added after the piece's last line, so every tag
                                    // in the piece is already in it.
                                    if (j == arrInfo.length - 1) {
                                        list.add(map);
                                    }
                                }
                            }
                        }

                        // fastjson writes the maps as JSON, and GsonUtil reads that JSON back as
                        // MpdAlbumDetailBean objects.
                        String album = JSONObject.toJSON(list).toString();
                        List<MpdAlbumDetailBean> jsonAlbum = GsonUtil.jsonToList(album, MpdAlbumDetailBean.class);
                        // Nothing from playlistinfo goes to the database; the parsed list is only
                        // passed to MainApplication.
                        MainApplication.setMpdAlbumDetailListInfo(jsonAlbum);
                    } else {
                        MainApplication.setMpdAlbumDetailListInfo(null);
                    }
                    // This event carries no data; the list is left in MainApplication.
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_CURRENT_PLAYLIST");
                    EventBus.getDefault().post(event);

                    iter.remove();
                    //继续执行列表中剩余的命令
                    loopSendSocket(commentList);
                } else if (comment.equals("list album group albumartist")) {
                    // sb collects the album names kept so far, each followed by a comma, for the
                    // duplicate test below.
                    StringBuilder sb = new StringBuilder();
                    String[] arrInfo = builder.toString().split("\n");

                    List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                    // album holds the last AlbumArtist value seen, and each Album line is paired
                    // with the AlbumArtist line above it.
                    String lastModify;
                    String album = "";
                    for (int i = 0; i < arrInfo.length; i++) {
                        String a = arrInfo[i];
                        if (!a.contains("MPD")) {
                            Map<String, String> map = new HashMap<>();
                            // An empty AlbumArtist value, length 0 after substring(13), leaves
                            // album unchanged, so the albums that follow are paired with the
                            // previous artist.
                            if (a.startsWith("AlbumArtist: ")) {
                                lastModify = a.substring(13);
                                if (lastModify.length() > 1) {
                                    album = lastModify;
                                }
                            }
                            if (a.startsWith("Album: ")) {
                                lastModify = a.substring(7);
                                // Skips an album whose name sb already holds between two commas;
                                // with sb at "A,B,", a second "B" is skipped, together with its
                                // artist.
                                if (!sb.toString().contains("," + lastModify + ",")) {
                                    if (lastModify.length() > 1) {
                                        map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                        map.put("Album", lastModify);
                                        map.put("AlbumArtist", album);
                                        list.add(map);
                                        sb.append(lastModify).append(",");
                                    } else {
                                        // Names of length 0 or 1 are stored as a blank entry with
                                        // empty Album and AlbumArtist.
                                        map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                        map.put("Album","");
                                        map.put("AlbumArtist", "");
                                        // HashMap equality compares contents, so one blank entry
                                        // is added however many such albums appear.
                                        if (!list.contains(map)){
                                            list.add(map);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String jsonAlbum = JSONObject.toJSON(list).toString();
                    Log.d("SocketStatsTask", "update值有变化,专辑数据--" + jsonAlbum);
                    List<MpdAlbumBean> jsonStats = GsonUtil.jsonToList(jsonAlbum, MpdAlbumBean.class);
                    if (!CollectionUtil.isEmpty(jsonStats)) {
                        // Insertion depends only on the row count: when the table already holds as
                        // many rows as were parsed, nothing is inserted, even if the names differ.
                        int num = AlbumManage.queryCount();
                        if (num != jsonStats.size()) {
                            //download increase database
                            AlbumManage.insertStatsList(jsonStats);
                        }
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_ALBUM", jsonAlbum);
                        // Posted sticky in both branches, so a subscriber that registers later
                        // still receives the latest album list.
                        EventBus.getDefault().postSticky(event);
                    } else {
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_ALBUM", jsonAlbum);
                        EventBus.getDefault().postSticky(event);
                    }
                    iter.remove();
                    //继续执行列表中剩余的命令
                    loopSendSocket(commentList);
                } else if (comment.equals("list artist group album")) {
                    // Turns "Album: X" and "Artist: Y" lines into one row per artist and album
                    // pair, pairing each Artist line with the last Album line above it.
                    String[] arrInfo = builder.toString().split("\n");
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < arrInfo.length; i++) {
                        String item = arrInfo[i];
                        if (!item.contains("MPD")) {
                            // Until the first Album line, str still holds the last chunk read;
                            // substring(6) keeps the space after the colon, which the put below
                            // trims.
                            if (item.contains("Album: ")) {
                                str = item.substring(6);
                            }
                            // substring(8) starts after "Artist: ", so the name is untrimmed and
                            // one-character names are skipped.
                            if (item.contains("Artist: ")) {
                                String lastModify = item.substring(8);
                                if (lastModify.length() > 1) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("Album", str.trim());
                                    map.put("Artist", lastModify);
                                    map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                    // albumNum counts the reply lines exactly equal to this Artist
                                    // line. For "Album: A\nArtist: X\nAlbum: B\nArtist: X", both X
                                    // rows get albumNum "2".
                                    map.put("albumNum", String.valueOf(getRepeatCount(arrInfo, "Artist: " + lastModify)));
                                    list.add(map);
                                }
                            }
                        }
                    }

                    String jsonArtist = JSONObject.toJSON(list).toString();
                    Log.d("SocketStatsTask", "update值有变化,艺人数据--" + jsonArtist);
                    List<ArtistsBean> jsonStats = GsonUtil.jsonToList(jsonArtist, ArtistsBean.class);
                    if (!CollectionUtil.isEmpty(jsonStats)) {
                        // Same count-only test as the album branch: an equal row count means no
                        // insert.
                        int num = ArtistsManage.queryArtistCount();
                        if (num != jsonStats.size()) {
                            //download increase database
                            ArtistsManage.insertArtistList(jsonStats);
                        }
                    }
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_ARTIST", jsonArtist);
                    EventBus.getDefault().post(event);

                    iter.remove();
                    //继续执行列表中剩余的命令
                    loopSendSocket(commentList);
                } else if (comment.equals("list title group artist")) {
                    //单独处理
                    String[] arrInfo = builder.toString().split("\n");
                    Log.e("MonitorTask", arrInfo.length + "");
                    Log.e("MonitorTask", builder + "");

                    List<Map<String, String>> list = new ArrayList<>();
                    String artist = "";
                    // This branch has no "MPD" test; the greeting holds neither an Artist nor a
                    // Title tag, so it adds nothing.
                    for (int i = 0; i < arrInfo.length; i++) {
                        Map<String, String> map = new HashMap<>();
                        String item = arrInfo[i];
                        // artist carries over to every following Title line until the next Artist
                        // line, and Titles before any Artist line get an empty artist.
                        if (item.contains("Artist: ")) {
                            String lastModify = item.substring(8);
                            if (lastModify.length() > 1) {
                                artist = lastModify;
                            }
                        }
                        // One row per Title line, paired with the current artist; one-character
                        // titles are skipped.
                        if (item.contains("Title: ")) {
                            String lastModify = item.substring(7);
                            if (lastModify.length() > 1) {
                                map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                map.put("Artist", artist);
                                map.put("Title", lastModify);
                                list.add(map);
                            }
                        }
                    }

                    String jsonArtist = JSONObject.toJSON(list).toString();
                    Log.d("SocketStatsTask", "update值有变化,曲目数据--" + jsonArtist);
                    List<MusicTrackBean> jsonStats = GsonUtil.jsonToList(jsonArtist, MusicTrackBean.class);
                    Log.e("SocketStatsTask", jsonStats.size() + "首");
                    if (!CollectionUtil.isEmpty(jsonStats)) {
                        int num = MusicTrackManage.queryTrackCount();
                        if (num != jsonStats.size()) {
                            //download increase database
                            MusicTrackManage.insertStats(jsonStats);
                        }
                    }

                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_TRACK", jsonArtist);
                    EventBus.getDefault().post(event);

                    iter.remove();
                    Log.d("SocketMonitor", "插入完毕");
                    //继续执行列表中剩余的命令
                    loopSendSocket(commentList);
                } else if (comment.equals("list genre")) {
                    // Genre, composer, performer, date and label share one shape: collect one
                    // tagged value per line, insert when the row count differs, post a change
                    // event without data, then move on.
                    String[] arrInfo = builder.toString().split("\n");
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < arrInfo.length; i++) {
                        String item = arrInfo[i];
                        if (!item.contains("MPD")) {
                            if (item.contains("Genre: ")) {
                                // For "Genre: Rock", substring(6) gives " Rock", stored trimmed as
                                // "Rock".
                                String lastModify = item.substring(6);
                                if (lastModify.length() > 1) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("Genre", lastModify.trim());
                                    map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                    list.add(map);
                                }
                            }
                        }
                    }

                    String jsonGenre = JSONObject.toJSON(list).toString();
                    Log.d("SocketStatsTask", "update值有变化,风格数据--" + jsonGenre);
                    List<MpdGenreBean> jsonStats = GsonUtil.jsonToList(jsonGenre, MpdGenreBean.class);
                    if (!CollectionUtil.isEmpty(jsonStats)) {
                        int num = GenreManage.queryGenreCount();
                        if (num != jsonStats.size()) {
                            //download increase database
                            GenreManage.insertGenreList(jsonStats);
                        }
                    }

                    // Unlike the album, artist and track events, this one carries no JSON.
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_GENRE");
                    EventBus.getDefault().post(event);

                    // Each handled command removes itself before the nested call, so the next
                    // loopSendSocket starts at the following command in dbUpdateChange's order.
                    iter.remove();
                    //下一步执行音乐库作曲家
                    loopSendSocket(commentList);
                } else if (comment.equals("list composer")) {
                    String[] arrInfo = builder.toString().split("\n");
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < arrInfo.length; i++) {
                        String item = arrInfo[i];
                        if (!item.contains("MPD")) {
                            if (item.contains("Composer: ")) {
                                // substring(9) starts at the space after "Composer:", which trim
                                // removes; a one-letter name passes, because its cut text is two
                                // characters long.
                                String lastModify = item.substring(9);
                                if (lastModify.length() > 1) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                    map.put("Composer", lastModify.trim());
                                    list.add(map);
                                }
                            }
                        }
                    }

                    String jsonComposer = JSONObject.toJSON(list).toString();
                    Log.d("SocketStatsTask", "update值有变化,作曲家数据--" + jsonComposer);
                    List<MpdComposerBean> jsonStats = GsonUtil.jsonToList(jsonComposer, MpdComposerBean.class);
                    if (!CollectionUtil.isEmpty(jsonStats)) {
                        int num = ComposerManage.queryComposerCount();
                        if (num != jsonStats.size()) {
                            //download increase database
                            ComposerManage.insertComposerList(jsonStats);
                        }
                    }

                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_COMPOSER");
                    EventBus.getDefault().post(event);

                    iter.remove();
                    //下一步执行音乐库表演家
                    loopSendSocket(commentList);
                } else if (comment.equals("list performer")) {
                    String[] arrInfo = builder.toString().split("\n");
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < arrInfo.length; i++) {
                        String item = arrInfo[i];
                        if (!item.contains("MPD")) {
                            if (item.contains("Performer: ")) {
                                // substring(10) lands on the space after "Performer:", and trim
                                // removes it.
                                String lastModify = item.substring(10);
                                if (lastModify.length() > 1) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                    map.put("Performer", lastModify.trim());
                                    list.add(map);
                                }
                            }
                        }
                    }

                    String jsonPerform = JSONObject.toJSON(list).toString();
                    Log.d("SocketStatsTask", "update值有变化,表演家数据--" + jsonPerform);
                    List<MpdPerformer> jsonStats = GsonUtil.jsonToList(jsonPerform, MpdPerformer.class);
                    if (!CollectionUtil.isEmpty(jsonStats)) {
                        int num = PerformerManage.queryPerformerCount();
                        if (num != jsonStats.size()) {
                            //download increase database
                            PerformerManage.insertPerformerList(jsonStats);
                        }
                    }

                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_PERFORM");
                    EventBus.getDefault().post(event);

                    iter.remove();
                    //下一步执行音乐库年代
                    loopSendSocket(commentList);
                } else if (comment.equals("list date")) {
                    String[] arrInfo = builder.toString().split("\n");
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < arrInfo.length; i++) {
                        String item = arrInfo[i];
                        if (!item.contains("MPD")) {
                            if (item.contains("Date: ")) {
                                // substring(5) lands on the space after "Date:"; for "Date: 1999"
                                // the stored value is "1999".
                                String lastModify = item.substring(5);
                                if (lastModify.length() > 1) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                    map.put("Date", lastModify.trim());
                                    list.add(map);
                                }
                            }
                        }
                    }

                    String jsonDate = JSONObject.toJSON(list).toString();
                    Log.d("SocketStatsTask", "update值有变化,年代数据--" + jsonDate);
                    List<MpdDateBean> jsonStats = GsonUtil.jsonToList(jsonDate, MpdDateBean.class);
                    if (!CollectionUtil.isEmpty(jsonStats)) {
                        int num = DateManage.QueryDateCount();
                        if (num != jsonStats.size()) {
                            //download increase database
                            DateManage.insertDateList(jsonStats);
                        }
                    }

                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_DATE");
                    EventBus.getDefault().post(event);

                    iter.remove();
                    //下一步执行音乐库厂牌
                    loopSendSocket(commentList);
                } else if (comment.equals("list label")) {
                    String[] arrInfo = builder.toString().split("\n");
                    List<Map<String, String>> list = new ArrayList<>();
                    for (int i = 0; i < arrInfo.length; i++) {
                        String item = arrInfo[i];
                        if (!item.contains("MPD")) {
                            if (item.contains("Label: ")) {
                                // substring(7) starts after "Label: ", so labels are stored
                                // untrimmed and must be two or more characters long.
                                String lastModify = item.substring(7);
                                if (lastModify.length() > 1) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("sn", Constant.KEY_IS_DEFAULT_DEVICES_SN);
                                    map.put("Label", lastModify);
                                    list.add(map);
                                }
                            }
                        }
                    }

                    String jsonLabel = JSONObject.toJSON(list).toString();
                    Log.d("SocketStatsTask", "update值有变化,厂牌数据--" + jsonLabel);
                    List<MpdLabelBean> jsonStats = GsonUtil.jsonToList(jsonLabel, MpdLabelBean.class);
                    if (!CollectionUtil.isEmpty(jsonStats)) {
                        int num = LabelManage.queryLabelCount();
                        if (num != jsonStats.size()) {
                            //download increase database
                            LabelManage.insertLabelList(jsonStats);
                        }
                    }

                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_CHANGE_LABEL");
                    EventBus.getDefault().post(event);

                    // "list label" is the last command queued by dbUpdateChange. The library
                    // stats are saved here, once the whole chain has run.
                    StatsManage.insertStats(MainApplication.getStats());
                    Log.d("SocketMonitor", "执行，存入音乐库，数据解析成功");

                    iter.remove();
                    //继续执行列表中剩余的命令
                    loopSendSocket(commentList);
                }

                // This runs after any reply ending in "OK\n", once the commands queued after it
                // have run on the same connection. The connection is then closed.
                if (Thread.currentThread().isInterrupted()) {
                    // If a nested call timed out or failed, it interrupted this thread, and
                    // releaseSocket has already started a new connect thread that uses socket;
                    // returning here keeps this frame from closing that new connection.
                    return;
                }
                // With nested calls this runs once per frame, innermost first; later runs find the
                // fields already null and close nothing.
                deleteDevicesReleaseSocket();
                Log.d("SocketMonitor", "资源已释放，曲目库更新完成");
            } else {
                //返回错误
                iter.remove();
                // An ACK reply ends the connection. The failed command was removed just above, and
                // the stats are still saved, as at the end of a full refresh.
                deleteDevicesReleaseSocket();
                StatsManage.insertStats(MainApplication.getStats());
                Log.d("SocketMonitor", "执行，存入音乐库，数据返回异常--" + builder);
            }
            // Reached after an OK or an ACK reply, but not through the early return above or the
            // timeout and exception paths below, which reconnect instead.
            SocketStatsTask.isUpdate = "0";

        } catch (SocketTimeoutException e) {
            Log.d("SocketMonitor", "数据异常读取超时" + e);
            // Interrupting this thread stops the loop in loopSendSocket and makes each enclosing
            // sendBeatData frame return at its interrupt test, so only the new thread keeps
            // working on the queue.
            Thread.currentThread().interrupt();
            // Closes the socket and starts a fresh connect thread, which sends the queue again,
            // beginning with this unremoved command.
            releaseSocket();
        } catch (Exception e) {
            // Any other exception takes the same interrupt-and-reconnect path.
            Log.d("SocketMonitor", "Exception-----进行重连" + e);
            Thread.currentThread().interrupt();
            releaseSocket();
        }
    }

    /**
     * 断开连接，释放资源，并重新初始化Socket
     */
    public void releaseSocket() {
        // Closes everything, then starts over through initSocket. Because socket and connectThread
        // are both null by then, initSocket takes the connecting branch, and the new thread
        // resends whatever commentList still holds.
        if (mPrintWriter != null) {
            mPrintWriter.close();
            mPrintWriter = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
        }
        // When this is called from the queue thread itself, it interrupts the caller, and that
        // interrupt is what stops the caller's loops.
        if (connectThread != null) {
            //将线程的中断状态置为true
            connectThread.interrupt();
        }
        if (connectThread != null) {
            connectThread = null;
        }

        initSocket();
    }

    /**
     * 断开连接，释放资源
     */
    public void deleteDevicesReleaseSocket() {
        // Takes the same closing steps as releaseSocket, but neither interrupts the thread nor
        // starts a new one; the next connectToServer call connects afresh because both fields end
        // up null.
        if (mPrintWriter != null) {
            mPrintWriter.close();
            mPrintWriter = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
        }
        if (connectThread != null) {
            connectThread = null;
        }
    }

    /**
     * This queues the library refresh in its fixed order, with albums first and labels last. Only
     * the label step saves stats. Calling it again before the queue drains
     * adds every command a second time.
     */
    public void dbUpdateChange() {
        // Only queues commands; connectToServer starts sending them.
        commentList.add("list album group albumartist");//音乐库专辑
        commentList.add("list title group artist");//音乐库曲目
        commentList.add("list artist group album");//音乐库艺人
        commentList.add("list genre");//音乐库流派
        commentList.add("list composer");//音乐库作曲家
        commentList.add("list performer");//音乐库表演家
        commentList.add("list date");//音乐库年代
        commentList.add("list label");//音乐库厂牌
    }

    public void dbUpdateClear() {
        // Calls the delete method of each of the eight managers that the refresh chain inserts
        // through; the stats saved through StatsManage are not touched here.
        AlbumManage.deleteAlbumQuery();
        ArtistsManage.deleteQueryArtist();
        MusicTrackManage.deleteTrackQuery();
        GenreManage.deleteQueryGenre();
        ComposerManage.deleteQueryComposer();
        PerformerManage.deleteQueryPerformer();
        DateManage.deleteQueryDate();
        LabelManage.deleteQueryLabel();
    }

    public int getRepeatCount(String[] arr, String targetValue) {
        // Counts entries exactly equal to targetValue; for ["Artist: X", "Album: A", "Artist: X"]
        // and "Artist: X" it returns 2.
        int count = 0;
        for (String s : arr) {
            if (s.equals(targetValue)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 将集合按规定的符号拼接成字符串
     *
     * @param list      集合
     * @param character 字符
     * @return 以指定的字符分割的字符串（去掉最后一个字符）
     */
    public String listToString(List list, String character) {
        // For ["a", "b"] and "\n", the builder holds "a\nb\n" and the result is "a\nb".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(character);
        }
        int leng = sb.toString().length();
        // Cuts one character, so it removes the whole separator only when the separator is one
        // character long; an empty list gives leng 0, and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        String s1 = sb.substring(0, leng - 1);
        return s1;
    }

}
