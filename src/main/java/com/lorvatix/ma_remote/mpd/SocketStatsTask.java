/*
 * Keeps one TCP connection to the default device's MPD server, polls it about every half second
 * for stats and status, parses the reply into a Stats object, publishes it, and decides what extra
 * data SocketMonitorTask must fetch. connectToServer or initSocket connects on a worker thread and
 * calls startTimer, which posts a runnable to the main handler after 500 ms. That runnable starts
 * a thread that sends the commands through loopSendSocket, and sendBeatData reads and parses the
 * reply and then calls startTimer again. Read failures, timeouts and incomplete replies go through
 * releaseSocket, which closes everything and reconnects at once; deleteDevicesReleaseSocket closes
 * without reconnecting. The shared socket, the static isUpdate flag and MainApplication's stats,
 * songId and playList are the state this loop reads and writes.
 */
package com.lorvatix.ma_remote.mpd;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ThreadUtils;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.dbmanage.StatsManage;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Used as a singleton through getInstance, but the constructor is public, so a second instance
 * would hold its own socket and poll loop.
 */
public class SocketStatsTask {
    private static final String TAG = "SocketStatsTask";
    /**
     * Context from the first getInstance call; it is passed on to SocketMonitorTask.getInstance
     * whenever a follow-up query is triggered.
     */
    private final Context activity;
    private static SocketStatsTask mInstance = null;
    private final boolean isRequest = false;
    private Thread connectThread;
    /**
     * Current MPD connection, null between a release and the next successful connect;
     * releaseSocketIfCurrent compares against it by reference.
     */
    public Socket socket;
    /**
     * Created lazily on the first send over a socket and nulled on release, so each new socket
     * gets a writer on its own output stream.
     */
    private PrintWriter mPrintWriter;
    private Stats stats;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Command buffer rebuilt on every poll; loopSendSocket receives a copy of it.
     */
    public ArrayList<String> statsList = new ArrayList<>();
    /**
     * The poll runnable most recently scheduled by startTimer, kept so it can be removed from the
     * main handler on send and on release.
     */
    private Runnable runnable;
    /**
     * A "0"/"1" latch: "1" means a database refresh was requested from SocketMonitorTask, so the
     * db-changed and empty-table branches must not fire again; it returns to "0" on a fresh
     * connection or when a poll finds the stored db_update equal to the server's.
     */
    public static String isUpdate = "0";

    public SocketStatsTask(Context context){
        activity = context;
    }

    //单例模式
    public static synchronized SocketStatsTask getInstance(Context context) {
        // Only the first caller's context is kept; later calls return the existing instance
        // whatever context they pass.
        if (mInstance == null){
            mInstance = new SocketStatsTask(context);
        }
        return mInstance;
    }

    public String getIsUpdate(){
        return isUpdate;
    }

    //连接全局心跳
    public synchronized void connectToServer() {
        // The lock only covers starting the worker thread; the connection itself happens
        // asynchronously inside initSocket.
        initSocket();
    }

    private void initSocket() {
        connectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With a socket already present no new connection is made; the thread only
                // schedules another poll.
                if (null == socket) {
                    try {
                        socket = new Socket();
                        // Waits at most 5000 ms for the TCP connect; the port string is parsed
                        // here, so a non-numeric value throws NumberFormatException and lands in
                        // the generic catch below.
                        socket.connect(new InetSocketAddress(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME, Integer.valueOf(Constant.KEY_IS_DEFAULT_DEVICES_PORT)), 5000);//设置超时时间
                        // Each later read blocks for at most 10000 ms before
                        // SocketTimeoutException, which bounds how long sendBeatData can wait on a
                        // reply.
                        socket.setSoTimeout(10000);

                        if(socket != null){
                            if (socket.isConnected()) {
                                Log.d(TAG, "MPD全局心跳socket"+Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME+"--------------"+Constant.KEY_IS_DEFAULT_DEVICES_PORT+"已连接");
                                // A fresh connection reopens the latch so a database check can
                                // request a refresh again.
                                isUpdate = "0";
                                startTimer();
                            } else {
                                releaseSocket();
                            }
                        }
                    } catch (IOException e) {
                        Log.d(TAG, "IO错误");
                        // releaseSocket calls initSocket again, so a failed connect is retried
                        // right away on a new thread, with no wait beyond the connect timeout.
                        releaseSocket();
                    } catch (IllegalStateException e) {
                        Log.d(TAG, "already-owned FileDescriptor错误");
                        releaseSocket();
                    } catch (Exception e) {
                        Log.d(TAG, "socket连接异常");
                        releaseSocket();
                    }
                } else {
                    startTimer();
                }
            }
        });
        connectThread.start();
    }

    //发送心跳
    private void loopSendSocket(ArrayList<String> arrayList){
        // Cancels any still-queued run of the current poll runnable; the next poll is scheduled
        // only by sendBeatData after a full reply is parsed, which keeps one request in flight.
        ThreadUtils.getMainHandler().removeCallbacks(runnable);
        // This brace-less if guards the whole try block, so an empty list sends nothing and reads
        // nothing.
        if(arrayList.size() > 0)
        try {
            if(socket != null){
                if(mPrintWriter == null ) {
                    // Autoflush only acts on println, printf and format, so the explicit flush
                    // after each write is what pushes every line out.
                    mPrintWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
                }

                for (String str : arrayList){
                    // MPD takes one command per line; wrapping stats and status in
                    // command_list_begin and command_list_end makes the server answer both in one
                    // reply ending with a single OK line.
                    mPrintWriter.write(str + "\r\n");
                    mPrintWriter.flush();
                }

                // The reply is read on this same worker thread, keeping the send and the blocking
                // read together off the main thread.
                sendBeatData();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void sendBeatData() {
        // Captured before reading so that a failure is only acted on if this socket is still the
        // active one when it is handled.
        Socket current = socket;
        try {
            InputStream inputStream = socket.getInputStream();
            byte[] buffer = new byte[4*1024];
            StringBuilder stringBuilder = new StringBuilder();

            // Reads 4096-byte chunks until one ends with OK\n or the stream ends; a reply that
            // ends any other way keeps this loop waiting until the 10-second read timeout fires.
            while (true) {
                int count = inputStream.read(buffer);
                if (count == -1) {
                    break; // 连接正常关闭
                }
                String msgRecv = new String(buffer, 0, count, StandardCharsets.UTF_8);
                if (msgRecv.endsWith("OK\n")) {
                    // 数据传输完毕，处理消息
                    stringBuilder.append(msgRecv);
                    break;
                } else {
                    stringBuilder.append(msgRecv);

                }
            }

            // Only a complete reply is parsed; end of stream without OK\n is handled as a broken
            // connection and reconnects below.
            if(stringBuilder.toString().endsWith("OK\n")){

                Log.d(TAG + "---","\n"+stringBuilder);
                String[] sL= stringBuilder.toString().split("\n");
                HashMap<String, String> statsMap = new HashMap<>();
                for (int i = 0; i < sL.length; i++){
                    String str= sL[i];
                    // Lines containing MPD, such as the server greeting that can arrive ahead of
                    // the first reply, are skipped.
                    if(!str.contains("MPD")){
                        if(str.startsWith("uptime: ")){
                            // Each substring offset is the prefix length minus one, so the value
                            // keeps its leading space: for "uptime: 3600", substring(7) gives "
                            // 3600", length 5, trimmed to "3600". A line with nothing after the
                            // colon leaves just the space, length 1, and is not stored.
                            String value= str.substring(7);
                            if(value.length() > 1)
                                statsMap.put("uptime",value.trim());
                        }
                        if(str.startsWith("playtime: ")){
                            String value= str.substring(9);
                            if(value.length() > 1)
                                statsMap.put("playtime",value.trim());

                        }
                        if(str.startsWith("artists: ")){
                            String value= str.substring(8);
                            if(value.length() > 1)
                                statsMap.put("artists",value.trim());

                        }
                        if(str.startsWith("albums: ")){
                            String value= str.substring(7);
                            if(value.length() > 1)
                                statsMap.put("albums",value.trim());

                        }
                        if(str.startsWith("uptime: ")){
                            String value= str.substring(7);
                            if(value.length() > 1)
                                statsMap.put("repeat",value.trim());

                        }
                        if(str.startsWith("songs: ")){
                            String value= str.substring(6);
                            if(value.length() > 1)
                                statsMap.put("songs",value.trim());

                        }
                        // These underscore names are stored under camelCase keys; the keys become
                        // JSON names in the round trip below, and Gson binds JSON names to Stats
                        // fields.
                        if(str.startsWith("db_playtime: ")){
                            String value= str.substring(12);
                            if(value.length() > 1)
                                statsMap.put("dbPlaytime",value.trim());

                        }
                        if(str.startsWith("db_update: ")){
                            String value= str.substring(10);
                            if(value.length() > 1)
                                statsMap.put("dbUpdate",value.trim());
                        }
                        if(str.startsWith("repeat: ")){
                            String value= str.substring(7);
                            if(value.length() > 1)
                                statsMap.put("repeat",value.trim());

                        }
                        if(str.startsWith("random: ")){
                            String value= str.substring(7);
                            if(value.length() > 1)
                                statsMap.put("random",value.trim());

                        }
                        if(str.startsWith("single: ")){
                            String value= str.substring(7);
                            if(value.length() > 1)
                                statsMap.put("single",value.trim());

                        }
                        if(str.startsWith("consume: ")){
                            String value= str.substring(8);
                            if(value.length() > 1)
                                statsMap.put("consume",value.trim());

                        }
                        if(str.startsWith("playlist: ")){
                            String value= str.substring(9);
                            if(value.length() > 1)
                                statsMap.put("playlist",value.trim());

                        }
                        if(str.startsWith("playlist: ")){
                            String value= str.substring(9);
                            if(value.length() > 1)
                                statsMap.put("playlist",value.trim());

                        }
                        // Every prefix ends with ": ", so a playlist line and a playlistlength
                        // line never pass each other's test; the same holds for song, songs and
                        // songid.
                        if(str.startsWith("playlistlength: ")){
                            String value= str.substring(15);
                            if(value.length() > 1)
                                statsMap.put("playlistlength",value.trim());

                        }
                        if(str.startsWith("mixrampdb: ")){
                            String value= str.substring(10);
                            if(value.length() > 1)
                                statsMap.put("mixrampdb",value.trim());

                        }
                        if(str.startsWith("state: ")){
                            String value= str.substring(6);
                            if(value.length() > 1)
                                statsMap.put("state",value.trim());

                        }
                        if(str.startsWith("updating_db: ")){
                            String value= str.substring(12);
                            if(value.length() > 1)
                                statsMap.put("updatingDb",value.trim());

                        }
                        if(str.startsWith("songid: ")){
                            String value= str.substring(7);
                            if(value.length() > 1)
                                statsMap.put("songid",value.trim());

                        }
                        if(str.startsWith("elapsed: ")){
                            String value= str.substring(8);
                            if(value.length() > 1)
                                statsMap.put("elapsed",value.trim());
                        }
                        if(str.startsWith("bitrate: ")){
                            String value= str.substring(8);
                            if(value.length() > 1)
                                statsMap.put("bitrate",value.trim());

                        }
                        if(str.startsWith("duration: ")){
                            String value= str.substring(9);
                            if(value.length() > 1)
                                statsMap.put("duration",value.trim());

                        }
                        if(str.startsWith("audio: ")){
                            String value= str.substring(6);
                            if(value.length() > 1)
                                statsMap.put("audio",value.trim());

                        }
                        if(str.startsWith("nextsong: ")){
                            String value= str.substring(9);
                            if(value.length() > 1)
                                statsMap.put("nextsong",value.trim());

                        }
                        if(str.startsWith("song: ")){
                            String value= str.substring(5);
                            if(value.length() > 1)
                                statsMap.put("song",value.trim());

                        }
                        if(str.startsWith("nextsongid: ")){
                            String value= str.substring(11);
                            if(value.length() > 1)
                                statsMap.put("nextsongid",value.trim());

                        }
                        if(str.startsWith("time: ")){
                            String value= str.substring(5);
                            if(value.length() > 1)
                                statsMap.put("time",value.trim());

                        }
                        if(str.startsWith("xfade: ")){
                            String value= str.substring(6);
                            if(value.length() > 1)
                                statsMap.put("xfade",value.trim());

                        }
                    }
                }

                // Tags the parsed stats with the default device's sn taken from Constant.
                statsMap.put("sn",Constant.KEY_IS_DEFAULT_DEVICES_SN);
                // The map goes through fastjson to a JSON string, and Gson builds the Stats bean
                // from that string.
                Stats stats = GsonUtil.GsonToBean(JSONObject.toJSON(statsMap).toString(), Stats.class);

                //赋值全局变量
                MainApplication.setStats(stats);
                this.stats = stats;
                Log.d(TAG,"执行--曲目总数"+this.stats.getSongs());

                //推送
                DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_STATUS_UPDATE",JSONObject.toJSON(statsMap).toString());
                // Subscribers receive the raw key/value JSON under the KEY_ID_STATUS_UPDATE tag,
                // not the Stats object.
                EventBus.getDefault().post(devicesMessageEvent);

                //stats查询数据库
                List<Stats> statsList = StatsManage.queryStats();
                // Only the first stored row is compared with the fresh reply.
                if (!CollectionUtil.isEmpty(statsList)) {
                    Stats statsDb = statsList.get(0);
                    // If the stored row has no dbUpdate, neither branch runs and isUpdate keeps
                    // its value.
                    if(statsDb.getDbUpdate() != null)
                    if(!statsDb.getDbUpdate().equals(this.stats.getDbUpdate())){
                        Log.d(TAG,"update值有变化  前"+statsDb.getDbUpdate()+"------------后"+this.stats.getDbUpdate());

                        // With the latch at "0" this fires once per change: the flag goes to "1"
                        // and SocketMonitorTask is cleared and started for a database refresh,
                        // while later polls with the same mismatch do nothing until the latch
                        // reopens.
                        if(isUpdate.equals("0")){
                            isUpdate = "1";
                            SocketMonitorTask.getInstance(activity).commentList.clear();
                            SocketMonitorTask.getInstance(activity).dbUpdateClear();
                            SocketMonitorTask.getInstance(activity).dbUpdateChange();
                            SocketMonitorTask.getInstance(activity).connectToServer();
                            Log.d(TAG,"执行1,update值有变化");
                        }

                    }else {
                        // A matching db_update ends any pending refresh, so the latch reopens
                        // here.
                        isUpdate = "0";
                        // While playing, a song change is checked before a playlist change; in any
                        // other state the order is reversed. Each path starts at most one
                        // SocketMonitorTask query (currentsong or playlistinfo) per poll.
                        if(this.stats.getState().equals("play")){
                            if(this.stats.getSongid() != MainApplication.songId){
                                // The saved value is updated before the query is queued, so the
                                // next poll sees no change and does not ask again.
                                MainApplication.songId = this.stats.getSongid();
                                SocketMonitorTask.getInstance(activity).commentList.clear();
                                SocketMonitorTask.getInstance(activity).commentList.add("currentsong");
                                SocketMonitorTask.getInstance(activity).connectToServer();
                                Log.d(TAG,"执行2，获取当前播放歌曲");
                            }else {
                                if(this.stats.getPlaylist() != MainApplication.playList){
                                    MainApplication.playList = this.stats.getPlaylist();
                                    SocketMonitorTask.getInstance(activity).commentList.clear();
                                    SocketMonitorTask.getInstance(activity).commentList.add("playlistinfo");
                                    SocketMonitorTask.getInstance(activity).connectToServer();
                                    Log.d(TAG,"执行3，获取当前播放列表");
                                }
                            }
                        }else {
                            if(this.stats.getPlaylist() != MainApplication.playList){
                                MainApplication.playList = this.stats.getPlaylist();
                                SocketMonitorTask.getInstance(activity).commentList.clear();
                                SocketMonitorTask.getInstance(activity).commentList.add("playlistinfo");
                                SocketMonitorTask.getInstance(activity).connectToServer();
                                Log.d(TAG,"执行4，获取当前播放列表");
                            }else {
                                if(this.stats.getSongid() != MainApplication.songId){
                                    MainApplication.songId = this.stats.getSongid();
                                    SocketMonitorTask.getInstance(activity).commentList.clear();
                                    SocketMonitorTask.getInstance(activity).commentList.add("currentsong");
                                    SocketMonitorTask.getInstance(activity).connectToServer();
                                    Log.d(TAG,"执行6，获取当前播放歌曲");
                                }
                            }
                        }
                    }

                }else {
                    // An empty stats table means nothing is stored yet, so a track-data fetch is
                    // requested once, guarded by the same latch.
                    if(isUpdate.equals("0")){
                        isUpdate = "1";
                        //查曲目信息
                        SocketMonitorTask.getInstance(activity).commentList.clear();
                        SocketMonitorTask.getInstance(activity).dbUpdateChange();
                        SocketMonitorTask.getInstance(activity).connectToServer();
                        Log.d(TAG,"执行5,stats数据为空，获取曲目数据");

                    }

                }

                // Schedules the next poll 500 ms later; this call is what keeps the loop going
                // after each good reply.
                startTimer();
            }else {
                releaseSocketIfCurrent(current);
            }

        }catch (SocketTimeoutException e){
            Log.d(TAG, "数据异常读取超时"+e);
            // The 10-second read timeout from initSocket ends up here; like any other error, it
            // reconnects only while current is still the active socket.
            releaseSocketIfCurrent(current);
        }catch (Exception e) {
            Log.d(TAG, "Exception-----进行重连"+e);
            releaseSocketIfCurrent(current);
        }
    }

    //释放心跳socket后重连socket
    public void releaseSocket()  {
        // Nulling the writer along with the socket makes the next connection build a writer on its
        // own stream.
        if (null != mPrintWriter) {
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

        // Removes a pending poll so it cannot run against the socket being replaced.
        if(runnable != null)
        ThreadUtils.getMainHandler().removeCallbacks(runnable);

        // Starts a new connection attempt at once on a new thread; every error path that reaches
        // releaseSocket ends in a reconnect.
        initSocket();
    }

    // Reconnects only if the socket that failed is still the active one, so a socket that was
    // already released elsewhere does not cause another connection.
    private void releaseSocketIfCurrent(Socket current) {
        if (current != null && current == socket) {
            releaseSocket();
        }
    }

    //删除后断开socket，不重连socket，防止重连后与手动设置新的默认设备重连socket方法引起错误
    public void deleteDevicesReleaseSocket()  {
        if (null != mPrintWriter) {
            mPrintWriter.close();
            mPrintWriter = null;
        }

        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            // With socket null, a reader thread failing on the closed socket finds current !=
            // socket in releaseSocketIfCurrent and does not reconnect.
            socket = null;
        }

        // Only drops the reference; a connect thread that is already running is not stopped.
        if(connectThread != null)
            connectThread = null;

        if(runnable != null)
        ThreadUtils.getMainHandler().removeCallbacks(runnable);
        Log.d(TAG,"删除默认设备后断开不重连，防止重连与手动设置新的默认设备重连socket方法引起错误");
    }

    //开启心跳
    public void startTimer() {
        //线程处理
        runnable = new Runnable() {
            @Override
            public void run() {
                // The main handler runs this runnable after the 500 ms delay, so the blocking
                // socket work is moved onto a fresh thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //构造请求
                        statsList.clear();
                        statsList.add("command_list_begin");
                        statsList.add("stats");
                        statsList.add("status");
                        statsList.add("command_list_end");
                        // A copy is sent so that a later rebuild of the shared statsList cannot
                        // change the list being written.
                        loopSendSocket(new ArrayList<>(statsList));
                        Log.d(TAG,"执行stats心跳");

                    }
                }).start();
            }
        };
        //延迟500毫秒发送
        ThreadUtils.getMainHandler().postDelayed(runnable, 500);
    }
}
