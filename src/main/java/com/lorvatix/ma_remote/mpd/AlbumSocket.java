/*
 * Downloads album cover images from the player by working through a queue of MPD commands one at a
 * time. connectToServer posts runnableAlbum, which either skips an album whose cover file already
 * exists or calls initSocket; a worker thread then sends the head of commentList, and sendBeatData
 * reads the reply up to "OK\n" and parses it into per-track records. Depending on
 * SystemUtils.isDevicesElement1, the records go either to getCover (a getCover request on port
 * 8899, then getImg for each returned URL) or to getEx2Cover (one getDefaultCover request per
 * track until one yields an image, then downloadCoverImg). Every path ends by removing the head of
 * commentList and posting runnableAlbum again, so the loop runs until commentList is empty or a
 * path ends without re-posting. After most steps the remaining queue is saved under "COMAND_LIST",
 * and runnableAlbum reads it back into recordCommentList.
 */
package com.lorvatix.ma_remote.mpd;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.AlbumTrackBean;
import com.lorvatix.ma_remote.bean.AlumsBean;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.TrackLoadImgBean;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.FileUtils;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * All three handlers are built with the no-argument Handler constructor, so they run their
 * runnables on the looper of the thread that creates this object.
 */
public class AlbumSocket {

    private final Context activity;
    /**
     * Folder and album name of every track in the latest "find album" reply on the
     * isDevicesElement1 path; cleared for each reply, and only its first entry is passed to
     * getCover.
     */
    private final ArrayList<AlbumTrackBean> ablumCoverList = new ArrayList<>();
    private final ArrayList<AlbumTrackBean> coverList = new ArrayList<>();

    private boolean isRequest = false;
    /**
     * Null whenever no connection is open; initSocket uses that, together with connectThread, to
     * decide whether to connect before sending.
     */
    public Socket socket;
    private Thread connectThread;
    private PrintWriter mPrintWriter;
    /**
     * Command queue whose head is the command in progress; the head is removed only after its
     * reply and cover download have finished or failed, so a restart through releaseSocket resends
     * the same command.
     */
    public ArrayList<String> commentList = new ArrayList<>();
    /**
     * Filled from the JSON list saved under "COMAND_LIST" when runnableAlbum runs on the
     * isDevicesElement1 path.
     */
    public ArrayList<String> recordCommentList = new ArrayList<>();
    /**
     * Download step for getCover: fetches entry number index of downList, and once index passes
     * the end, advances commentList.
     */
    private Runnable runnable;
    /**
     * Main loop step posted on handlerAlbum; each pass handles the current head of commentList.
     */
    private Runnable runnableAlbum;
    /**
     * Per-track step for getEx2Cover, posted on handlerEX2Album; it always works on the first
     * entry of albumDetailBeans.
     */
    private Runnable runnableEX2Album;
    /**
     * On the non-isDevicesElement1 path the head of this list is removed on every pass, before its
     * cover file is checked.
     */
    public List<MpdAlbumBean> mpdAlbumBeanList = new ArrayList<>();
    /**
     * Position in downList of the next image to fetch; getImg's callbacks advance it and runnable
     * resets it to 0 after the last one.
     */
    private int index = 0;
    /**
     * Tracks of the album being handled by getEx2Cover; failed tracks are removed from the front
     * until one gives a cover or none is left.
     */
    private ArrayList<MpdAlbumDetailBean> albumDetailBeans;


    private final List<MpdAlbumBean> downMpdAlbumBeansSort = new ArrayList<>();
    /**
     * Cover URLs returned by the getCover request for the current album, downloaded in order by
     * runnable.
     */
    private final ArrayList<String> downList = new ArrayList<>();
    private final Handler handler1 = new Handler();
    private final Handler handlerAlbum = new Handler();
    private final Handler handlerEX2Album = new Handler();
    private File imgFile;

    private static AlbumSocket mInstance = null;

    public AlbumSocket(Context activity) {
        this.activity = activity;
    }

    /**
     * Keeps only the first context ever passed; later calls return the same instance whatever
     * their argument.
     */
    public static synchronized AlbumSocket getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AlbumSocket(context);
        }
        return mInstance;
    }


    /**
     * Replaces the album list and starts the loop; when CollectionUtil reports the list empty,
     * nothing is posted and an earlier runnableAlbum is left as it was.
     */
    public synchronized void connectToServer(List<MpdAlbumBean> beanList) {

        mpdAlbumBeanList = beanList;

        if (!CollectionUtil.isEmpty(beanList)) {
            runnableAlbum = () -> {
                if (SystemUtils.isDevicesElement1(activity)) {
                    // An empty queue ends the loop: pending copies of runnableAlbum are removed
                    // and nothing is re-posted.
                    if (commentList.size() == 0) {
                        handlerAlbum.removeCallbacks(runnableAlbum);
                    } else {
                        // The saved queue is only read into recordCommentList here; the command
                        // sent next still comes from commentList.
                        Object aDefault = SPUtils.get(activity, "COMAND_LIST", "");
                        if (aDefault.equals("")) {
                            Log.e("AlbumSize", commentList.size() + "");
                        } else {
                            recordCommentList = JSON.parseObject((String) aDefault, new TypeReference<ArrayList<String>>() {
                            });
                            Log.e("AlbumSize", commentList.size() + "");
                        }

                        // initSocket sends the head of commentList on a worker thread; the reply
                        // handling decides when this runnable runs again.
                        initSocket();
                    }
                } else {
                    try {
                        if (commentList.size() == 0) {
                            handlerAlbum.removeCallbacks(runnableAlbum);
                        } else {
                            // URLEncoder form-encodes the album name for both folder and file
                            // name, e.g. album "A B" gives ".../A+B/A+B.png";
                            // getAndSaveEx2CoverFile saves covers to this same path, so albums
                            // already fetched are skipped.
                            String coverUrl = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" + Constant.EX2_AlbumDir_LOCAL +
                                    "/" + URLEncoder.encode(mpdAlbumBeanList.get(0).getAlbum(), "utf-8") +
                                    "/" + URLEncoder.encode(mpdAlbumBeanList.get(0).getAlbum(), "utf-8") + ".png";
                            imgFile = new File(coverUrl);
                            // The album is dropped before the check, so each pass consumes one
                            // entry whether or not a request follows; if this list runs out while
                            // commentList still has entries, get(0) throws, the catch below only
                            // prints it, and nothing is re-posted.
                            mpdAlbumBeanList.remove(0);

                            // Without a cover file the socket request runs and its reply handling
                            // advances the queue; with one, the command is dropped here and the
                            // next pass follows after 100 ms.
                            if (!imgFile.exists()) {
                                initSocket();
                            } else {
                                commentList.remove(0);
                                handlerAlbum.postDelayed(runnableAlbum, 100);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            handlerAlbum.post(runnableAlbum);
        }
    }

    /**
     * A new connection is made only when both socket and connectThread are null, which is the
     * state disconnectSocket leaves after each reply; otherwise the existing socket is reused.
     */
    private void initSocket() {
        if (null == socket && null == connectThread) {
            Log.d("initSocket", "initSocket: -------socket&&connectThread为null");
            connectThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        socket = new Socket();
                        // The connection attempt waits at most 2000 ms; the port constant is
                        // parsed as a decimal string, and a parse failure lands in the generic
                        // catch below.
                        socket.connect(new InetSocketAddress(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME, Integer.valueOf(Constant.KEY_IS_DEFAULT_DEVICES_PORT)), 2000);
                        // Reads block at most 5000 ms before sendBeatData receives a
                        // SocketTimeoutException and skips the command.
                        socket.setSoTimeout(5000);
                        if (null != socket) {
                            if (socket.isConnected()) {
                                Log.d("MPDConnection", "MPD心跳socket" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + "--------------" + Constant.KEY_IS_DEFAULT_DEVICES_PORT + "已连接");
                                loopSendSocket(commentList);
                            } else {
                                disconnectSocket();
                            }
                        }
                    } catch (IOException e) {

                        // A failed connect only releases resources: commentList is not advanced
                        // and runnableAlbum is not re-posted, so nothing here restarts the loop.
                        Log.d("MPDConnection", "IO错误" + e);
                        disconnectSocket();
                    } catch (IllegalStateException e) {
                        Log.d("MPDConnection", "already-owned FileDescriptor错误");
                        disconnectSocket();
                    } catch (Exception e) {
                        disconnectSocket();
                        Log.d("MPDConnection", "socket连接异常");
                    }
                }
            });
        } else {
            // 已有连接或线程时直接发送命令
            connectThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If socket is null here because only connectThread was still set,
                        // loopSendSocket writes nothing and nothing re-posts runnableAlbum.
                        loopSendSocket(commentList);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        connectThread.start();
    }

    // 发送队列中的第一条命令
    private void loopSendSocket(ArrayList<String> commands) throws InterruptedException {
        StringBuffer stringBuffer = new StringBuffer();
        if (commands.size() > 0) {
            try {
                if (socket != null) {
                    // A new autoflush writer wraps the socket stream for each command; closing it
                    // in disconnectSocket also closes the socket's output stream.
                    mPrintWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())),
                            true);
                    // Only the head is sent, and it stays in the list; the reply is read
                    // synchronously on this same thread by sendBeatData.
                    String command = commands.get(0);
                    mPrintWriter.write(command + "\r\n");
                    mPrintWriter.flush();
                    sendBeatData(stringBuffer.append("" + command).toString()); // 获取返回值
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 接收接口返回的数据
     */
    private void sendBeatData(String command) {
        try {
            InputStream inputStream = socket.getInputStream();
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            // Reads in chunks of 5120 chars and stops at the first chunk containing "OK\n" or at
            // end of stream; a reply that never contains "OK\n" keeps reading until the 5-second
            // timeout.
            char[] buf = new char[1024 * 5];
            StringBuilder jsonBuffer = new StringBuilder();
            while (true) {
                int len = reader.read(buf);
                if (len == -1) {
                    break;
                } else {
                    String s = new String(buf, 0, len);
                    if (s.indexOf("OK\n") != -1) {
                        jsonBuffer.append(s);
                        Log.d("jsonBuffer1", jsonBuffer.toString());
                        break;
                    } else {
                        jsonBuffer.append(s);
                    }
                }
            }

            // Only an "OK\n" reply to a "find album" command is parsed; any other reply just
            // closes the connection, leaving commentList unchanged and runnableAlbum not
            // re-posted.
            if (jsonBuffer.toString().contains("OK\n")) {
                if (command.contains("find album")) {
                    // 数据处理
                    ArrayList<HashMap<String, Object>> mlist = new ArrayList<HashMap<String, Object>>();
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    String[] a;
                    String key = "";
                    String value;
                    // Each "file: " line starts a new track record, and the following Album,
                    // Artist and Title lines fill it; other tag lines are ignored.
                    a = jsonBuffer.toString().split("\n");
                    for (int i = 0; i < a.length; i++) {
                        if (a[i].startsWith("file: ")) {
                            // The finished record is stored and its album saved under the key
                            // "<title>_<artist>"; a missing tag becomes the text "null" in that
                            // key.
                            if (!map.isEmpty()) {
                                mlist.add(map);
                                String title = (String) map.get("Title");
                                String artist = (String) map.get("Artist");
                                SPUtils.put(activity, title + "_" + artist, map.get("Album"));
                                map = new HashMap<String, Object>();
                            }
                            key = "file";
                            // Values of one character or less are dropped, e.g. "Title: A" leaves
                            // no Title entry.
                            value = a[i].substring(6);
                            if (value.length() > 1)
                                map.put(key, value);
                        } else if (a[i].startsWith("Album: ")) {
                            key = "Album";
                            value = a[i].substring(7);
                            if (value.length() > 1)
                                map.put(key, value);
                        } else if (a[i].startsWith("Artist: ")) {
                            key = "Artist";
                            value = a[i].substring(8);
                            if (value.length() > 1)
                                map.put(key, value);
                        } else if (a[i].startsWith("Title: ")) {
                            key = "Title";
                            value = a[i].substring(7);
                            if (value.length() > 1)
                                map.put(key, value);
                        }
                        // The record open at the last line is added without the preference write;
                        // a reply of just "OK\n" splits into ["OK"], so mlist gets one empty map.
                        if (i == a.length - 1) {
                            mlist.add(map);
                        }
                    }

                    ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans = GsonUtil.jsonToList(JSONObject.toJSON(mlist).toString(), MpdAlbumDetailBean.class);

                    if (SystemUtils.isDevicesElement1(activity)) {
                        ablumCoverList.clear();
                        coverList.clear();
                        for (int i = 0; i < mpdAlbumDetailBeans.size(); i++) {
                            TrackLoadImgBean trackLoadImgBean = new TrackLoadImgBean();

                            AlbumTrackBean trackBean = new AlbumTrackBean();
                            // The track's folder is its path minus the last segment, with a
                            // trailing slash, e.g. "music/x/01.flac" gives "music/x/".
                            String[] split = mpdAlbumDetailBeans.get(i).getFile().split("/");
                            String path = "";
                            for (int j = 0; j < split.length - 1; j++) {
                                path = path + split[j] + "/";
                            }
                            trackBean.setTrackFile(path);
                            trackBean.setAlbum(mpdAlbumDetailBeans.get(i).getAlbum());
                            trackLoadImgBean.setAlbum(mpdAlbumDetailBeans.get(i).getAlbum());
                            trackLoadImgBean.setTrack(mpdAlbumDetailBeans.get(i).getTitle());

                            // A small JSON of album and title is written for each track to a file
                            // named after the title.
                            FileUtils.writeTxtToFile(activity, JSONObject.toJSON(trackLoadImgBean).toString(), mpdAlbumDetailBeans.get(i).getTitle() + ".txt");

                            ablumCoverList.add(trackBean);
                        }

                        // Only the first track's folder is sent to getCover; the folders of the
                        // other tracks are not used.
                        getCover(ablumCoverList.get(0).getTrackFile(), ablumCoverList.get(0).getAlbum());
                    } else {
                        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeans)) {
                            // A first track without file or album, or an empty list, skips the
                            // command at once; otherwise getEx2Cover tries the tracks in order.
                            if (!TextUtils.isEmpty(mpdAlbumDetailBeans.get(0).getFile()) && !TextUtils.isEmpty(mpdAlbumDetailBeans.get(0).getAlbum())) {
                                getEx2Cover(mpdAlbumDetailBeans);
                            } else {
                                commentList.remove(0);
                                handlerAlbum.postDelayed(runnableAlbum, 100);
                            }
                        } else {
                            commentList.remove(0);
                            handlerAlbum.postDelayed(runnableAlbum, 100);
                        }
                    }
                }

                // The connection is closed after every reply, so the next command goes through a
                // fresh connect in initSocket.
                inputStream.close();
                disconnectSocket();

            } else {
                Log.d("MPDConnection", "数据返回为空");
                inputStream.close();
                disconnectSocket();
            }
            // The "DATA_NULL" event is posted after every reply that did not throw, whether or not
            // it was parsed.
            DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("DATA_NULL");
            EventBus.getDefault().post(devicesMessageEvent);
        } catch (SocketTimeoutException e) {
            // A read timeout drops the current command, schedules the next pass after 50 ms and
            // saves the remaining queue.
            Log.d("MPDConnection", "数据异常读取超时" + e);
            disconnectSocket();

            if (!ObjectUtils.isEmpty(commentList)) {
                commentList.remove(0);
                handlerAlbum.postDelayed(runnableAlbum, 50);
                Log.e("SPUtils", JSON.toJSONString(commentList));

                SPUtils.put(activity, "COMAND_LIST", JSON.toJSONString(commentList));
            }
        } catch (Exception e) {
            // Other failures, for example while parsing, skip the command the same way but do not
            // call disconnectSocket, so socket and connectThread may still be set and the next
            // initSocket sends on the old connection.
            Log.d("MPDConnection", "Exception-----进行重连" + e);
            if (!ObjectUtils.isEmpty(commentList)) {
                commentList.remove(0);

                handlerAlbum.postDelayed(runnableAlbum, 50);
                Log.e("SPUtils", JSON.toJSONString(commentList));

                SPUtils.put(activity, "COMAND_LIST", JSON.toJSONString(commentList));
            }
        }
    }


    /**
     * 释放资源
     */
    public void disconnectSocket() {
        // Resets everything initSocket checks, so its next call opens a new connection; when
        // called from the worker itself, interrupt only sets that thread's interrupt flag.
        Log.d("initSocket", "disconnectSocket:释放资源 ");
        if (mPrintWriter != null) {
            mPrintWriter.close();
            mPrintWriter = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
        if (connectThread != null) {
            connectThread.interrupt();
        }
        if (connectThread != null) {
            connectThread = null;
        }
    }

    /**
     * Same cleanup as disconnectSocket, then immediately reconnects and resends the current head
     * of commentList.
     */
    public void releaseSocket() {
        if (mPrintWriter != null) {
            mPrintWriter.close();
            mPrintWriter = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
        if (connectThread != null) {
            connectThread.interrupt();
        }
        if (connectThread != null) {
            connectThread = null;
        }
        initSocket();
    }

    /**
     * Posts the track folder as form field "path" to the player's getCover service on port 8899;
     * the reply lists cover URLs that are saved as "<album>/<i>.png" under the local album folder.
     */
    private void getCover(String filePath, String albumName) {

        Log.e("AlbumDetail曲目路径", filePath);

        String url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover";
        RequestParams params = new RequestParams(url);
        params.addHeader("Content-Type", "application/x-www-form-urlencoded");
        params.addBodyParameter("path", filePath);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                AlumsBean alumsBean = GsonUtil.GsonToBean(result, AlumsBean.class);
                // A non-zero errcode, or an album name that resolves outside the album folder,
                // skips the command after a 500 ms delay.
                if (alumsBean.getErrcode() == 0 && isInsideAlbumDir(albumName)) {
                    downList.clear();
                    downList.addAll(alumsBean.getCover());
                    // An existing 0.png means the covers were saved before, so the download is
                    // skipped and the queue advances.
                    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL + "/" + albumName + "/0.png");
                    if (!file.exists()) {

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != downList || downList.size() != 0) {
                                    // Before downloading, the first file already in the album
                                    // folder, if any, is stored under "Ablum_<album>".
                                    File img = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL + "/" + albumName + "/");
                                    File[] files = img.listFiles();
                                    if (files != null && files.length > 0) {
                                        SPUtils.put(activity, "Ablum_" + albumName, files[0]);
                                    }
                                    // Each pass fetches one image; getImg's callbacks increment
                                    // index and re-post this runnable, so downloads run strictly
                                    // one after another with 500 ms gaps.
                                    runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // After the last URL the counter is reset for the next
                                            // album and the command queue moves on.
                                            if (index >= downList.size()) {
                                                index = 0;
                                                if (!ObjectUtils.isEmpty(commentList)) {
                                                    commentList.remove(0);
                                                    handlerAlbum.postDelayed(runnableAlbum, 500);
                                                    Log.e("SPUtils", JSON.toJSONString(commentList));
                                                    SPUtils.put(activity, "COMAND_LIST", JSON.toJSONString(commentList));
                                                }
                                            } else {
                                                getImg(downList.get(index), albumName, index);
                                            }
                                        }
                                    };
                                    // Posted to handler1 from this background thread, so the
                                    // downloads start on handler1's looper.
                                    handler1.postDelayed(runnable, 500);
                                }
                            }
                        }).start();

                    } else {
                        if (!ObjectUtils.isEmpty(commentList)) {
                            commentList.remove(0);
                            handlerAlbum.postDelayed(runnableAlbum, 500);
                            Log.e("SPUtils", JSON.toJSONString(commentList));

                            SPUtils.put(activity, "COMAND_LIST", JSON.toJSONString(commentList));
                        }
                    }

                } else {
                    if (!ObjectUtils.isEmpty(commentList)) {
                        commentList.remove(0);
                        handlerAlbum.postDelayed(runnableAlbum, 500);
                        Log.e("SPUtils", JSON.toJSONString(commentList));
                        SPUtils.put(activity, "COMAND_LIST", JSON.toJSONString(commentList));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request skips the command just like a non-zero errcode.
                if (!ObjectUtils.isEmpty(commentList)) {
                    commentList.remove(0);
                    handlerAlbum.postDelayed(runnableAlbum, 500);
                    SPUtils.put(activity, "COMAND_LIST", JSON.toJSONString(commentList));
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first; e.g. "../x"
     * resolves outside base and gives false, and the separator suffix keeps a sibling folder whose
     * name merely starts with the base name from matching. An IOException gives false.
     */
    private boolean isInsideAlbumDir(String albumName) {
        try {
            File base = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL).getCanonicalFile();
            File dir = new File(base.getPath() + "/" + albumName).getCanonicalFile();
            return dir.equals(base) || dir.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Downloads one cover to "<i>.png" in the album folder, then compresses it with Luban into the
     * same folder under the same name.
     */
    private void getImg(String url, String albumName, int i) {

        RequestParams params1 = new RequestParams(url);
        params1.setSaveFilePath(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL + "/" + albumName + "/" + i + ".png");
        x.http().get(params1, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File file) {
                Log.e("ALbum", file + "下载成功");
                // Luban leaves files under 100 KB uncompressed.
                Luban.with(activity)
                        .load(file)
                        .ignoreBy(100)
                        .setTargetDir(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL + "/" + albumName + "/")
                        .setRenameListener(new OnRenameListener() {
                            @Override
                            public String rename(String filePath) {
                                return i + ".png";
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                Log.e("ALbum压缩", "开始压缩");
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.e("ALbum压缩", file.toString());
                                // Only a completed compression advances index; onError below just
                                // logs, so after a compression failure neither index nor the queue
                                // moves on.
                                index++;
                                handler1.postDelayed(runnable, 500);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("ALbum压缩", "压缩失败");
                            }
                        }).launch();
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long l, long l1, boolean b) {
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("ALbum", url + "onError");
                // A failed download still moves to the next URL, so one unreachable image does not
                // stop the rest.
                index++;
                handler1.postDelayed(runnable, 500);

            }

            @Override
            public void onCancelled(CancelledException e) {
                // A cancelled download neither advances index nor re-posts runnable.
                Log.e("ALbum", url + "Cancell");
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Each pass asks for a cover using the first remaining track; failures remove that track, and
     * the first successful download finishes the album.
     */
    private void getEx2Cover(ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans) {
        //依次用专辑下的歌曲获取封面并下载
        albumDetailBeans = mpdAlbumDetailBeans;

        runnableEX2Album = new Runnable() {
            @Override
            public void run() {
                if (!CollectionUtil.isEmpty(albumDetailBeans)) {
                    MpdAlbumDetailBean albumDetailBean = albumDetailBeans.get(0);
                    getAndSaveEx2CoverFile(albumDetailBean);
                } else {
                    // With no track left the album is given up: the command is dropped and
                    // runnableAlbum is posted without delay.
                    handlerEX2Album.removeCallbacks(runnableEX2Album);

                    if (commentList.size() > 0) {
                        commentList.remove(0);
                    }

                    handlerAlbum.post(runnableAlbum);
                }
            }
        };
        handlerEX2Album.postDelayed(runnableEX2Album, 50);
    }

    /**
     * Builds a getDefaultCover request from the track and, unless the reply is an error, downloads
     * the image to the album's cover path.
     */
    private void getAndSaveEx2CoverFile(MpdAlbumDetailBean mpdAlbumDetailBean) {
        String defaultCoverUrl = "";
        String filePath = mpdAlbumDetailBean.getFile();
        String title = mpdAlbumDetailBean.getTitle();

        String artist = mpdAlbumDetailBean.getArtist();
        String album = mpdAlbumDetailBean.getAlbum();

        try {
            // Tracks inside a cue sheet are looked up by the cue path: everything before the first
            // "cue/" in the original-case path is kept, e.g. "a/disc.cue/track01" gives "a/disc.".
            if (filePath.toLowerCase().contains(".cue/")) {  //cue获取cue文件相对路径获取封面
                int fileLen = filePath.indexOf("cue/");
                if (!TextUtils.isEmpty(filePath)) {
                    String filey = filePath.substring(0, fileLen);
                    defaultCoverUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getDefaultCover?file=" + URLEncoder.encode(filey, "utf-8");
                }
            } else {//非cue则根据title,artist获取
                // Other tracks are looked up by title and artist, by title alone, or by the file
                // path when the title is empty.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(artist)) {
                    defaultCoverUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getDefaultCover?title=" + URLEncoder.encode(title, "utf-8") + "&artist=" + URLEncoder.encode(artist, "utf-8");
                } else if (!TextUtils.isEmpty(title)) {
                    defaultCoverUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getDefaultCover?title=" + URLEncoder.encode(title, "utf-8");
                } else {
                    defaultCoverUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getDefaultCover?file=" + URLEncoder.encode(filePath, "utf-8");
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Any failure here leaves defaultCoverUrl empty, and the request below is still sent
            // with it.
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String savePath = null;
        try {
            // Same path that runnableAlbum checks before requesting an album, so a saved cover
            // makes later passes skip it.
            savePath = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" + Constant.EX2_AlbumDir_LOCAL +
                    "/" + URLEncoder.encode(album, "utf-8") +
                    "/" + URLEncoder.encode(album, "utf-8") + ".png";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String finalSavePath = savePath;
        // The same RequestParams is reused by downloadCoverImg, so the image URL is fetched once
        // as text to look for an error and again as a file.
        RequestParams params = new RequestParams(defaultCoverUrl);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply containing "errorcode" means no cover for this track; the next track is
                // tried after 100 ms.
                if (result.contains("errorcode")) {
                    if (!CollectionUtil.isEmpty(albumDetailBeans)) {
                        albumDetailBeans.remove(0);
                    }
                    handlerEX2Album.postDelayed(runnableEX2Album, 100);

                } else {
                    downloadCoverImg(params, finalSavePath, album);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // An OutOfMemoryError while reading the reply as text is not treated as a failure:
                // the file download still goes ahead.
                if (ex instanceof OutOfMemoryError) {
                    downloadCoverImg(params, finalSavePath, album);
                } else {
                    if (!CollectionUtil.isEmpty(albumDetailBeans)) {
                        albumDetailBeans.remove(0);
                    }
                    handlerEX2Album.postDelayed(runnableEX2Album, 100);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });

    }

    private void downloadCoverImg(RequestParams params, String savePath, String album) {
        // Sets the file target on the params used for the text request, then sends them again as a
        // POST.
        params.setSaveFilePath(savePath);
        x.http().post(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                try {

                    // Luban writes into the same album folder, adding the device serial segment
                    // only when it is non-empty, and renames the result to the encoded album name
                    // plus ".png".
                    Luban.with(activity)
                            .load(result)
                            .ignoreBy(100)
                            .setTargetDir(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (!TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" : "") + Constant.EX2_AlbumDir_LOCAL + "/" + URLEncoder.encode(album, "utf-8") + "/")
                            .setRenameListener(new OnRenameListener() {
                                @Override
                                public String rename(String filePath) {
                                    String newFileName = "";
                                    try {
                                        newFileName = URLEncoder.encode(album, "utf-8") + ".png";
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                    return newFileName;
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Whether compression succeeds or fails, the album is
                                    // finished: the command is dropped, the next pass is posted,
                                    // and albumDetailBeans is left untouched.
                                    if (!CollectionUtil.isEmpty(commentList)) {
                                        commentList.remove(0);
                                    }

                                    handlerAlbum.post(runnableAlbum);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (!CollectionUtil.isEmpty(commentList)) {
                                        commentList.remove(0);
                                    }
                                    handlerAlbum.post(runnableAlbum);
                                }
                            }).launch();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed or cancelled download drops this track and tries the next one at once.
                if (!CollectionUtil.isEmpty(albumDetailBeans)) {
                    albumDetailBeans.remove(0);
                }
                handlerEX2Album.post(runnableEX2Album);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (!CollectionUtil.isEmpty(albumDetailBeans)) {
                    albumDetailBeans.remove(0);
                }
                handlerEX2Album.post(runnableEX2Album);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });

    }
}
