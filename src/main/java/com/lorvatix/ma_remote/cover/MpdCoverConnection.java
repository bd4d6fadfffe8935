/*
 * Fetches cover art for a list of tracks, one track at a time, and saves each image under the
 * app's external pictures folder. The static trackItem is a shared cursor into that list.
 * startTimer posts a step to the static handler one second later. The step skips tracks whose file
 * already exists; otherwise it sends a find command over a kept-open TCP socket from a new thread.
 * sendBeatData parses the reply for the track's directory, title and album, asks an HTTP endpoint
 * on port 8899 of the same host for a cover URL, downloads the bitmap and saves it under both the
 * track and the album folders. Most outcomes advance trackItem and call startTimer again, so the
 * loop runs until the index reaches the list size; socket errors close and reopen the connection,
 * and the loop resumes at the same index.
 */
package com.lorvatix.ma_remote.cover;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.MusicTrackBean;
import com.lorvatix.ma_remote.bean.TrackDetail;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * TCP socket 长连接，逐个向服务器请求曲目封面，发送信息采用单独线程
 */
public class MpdCoverConnection {
    /**
     * Set on the connect thread and reset to null by releaseSocket; initSocket uses it to decide
     * whether a new connection is needed.
     */
    public Socket socket;
    private Activity activity;
    private PrintWriter mPrintWriter;
    private Thread connectThread;
    /**
     * Only the first getInstance call builds it, so the activity and list passed to later calls
     * are ignored.
     */
    private static MpdCoverConnection mInstance = null;
    /**
     * Holds at most one command, because each step clears it before adding the next one.
     */
    public ArrayList<String> commentList = new ArrayList<>();
    public List<MusicTrackBean> artistsBeans = new ArrayList<MusicTrackBean>();
    private Timer mTimer;
    private TimerTask mTimerTask;
    private Runnable runnable;
    private Iterator<String> iter;
    /**
     * A no-argument Handler binds to the looper of the thread that loads this class, and every
     * step of the loop runs there.
     */
    private static Handler handler = new Handler();
    /**
     * Index of the next track to handle; it is shared by all instances and only goes up or down by
     * one here, never back to zero.
     */
    private static int trackItem = 0;

    /**
     * saveSignImageBox restarts the loop through getInstance, so an object built directly with
     * this constructor is only continued if it is also the stored instance.
     */
    public MpdCoverConnection(Activity activity, List<MusicTrackBean> artistsBeans) {
        this.activity = activity;
        this.artistsBeans = artistsBeans;
    }

    /**
     * 单例模式实例化MpdCoverConnection，MpdCoverConnection对象只有一个，避免多次Socket
     * <p>
     * 回复浪费资源
     */
    public static synchronized MpdCoverConnection getInstance(Activity activity, List<MusicTrackBean> artistsBeans) {
        if (mInstance == null) {
            mInstance = new MpdCoverConnection(activity, artistsBeans);
        }
        return mInstance;
    }

    //连接socket
    public synchronized void connectToServer() {
        initSocket();
    }

    //建立socket连接
    private void initSocket() {
        // Only this branch opens a socket. If either a socket or a thread is already present, the
        // else branch just restarts the loop on the existing socket.
        if (socket == null && connectThread == null) {
            connectThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        socket = new Socket();
                        // The port text is parsed here; a bad value throws and falls into the
                        // generic catch, which reconnects.
                        SocketAddress socketAddress = new InetSocketAddress(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME, Integer.valueOf(Constant.KEY_IS_DEFAULT_DEVICES_PORT));

                        socket.connect(socketAddress, 2000);// 连接超时
                        // With a 10 s read timeout, a silent server makes the read in sendBeatData
                        // throw SocketTimeoutException instead of blocking forever.
                        socket.setSoTimeout(10000);//读取超时
                        if (socket != null) {
                            if (socket.isConnected()) {
                                startTimer();
                            } else {
                                releaseSocket();
                            }
                        }
                    } catch (IOException e) {
                        // releaseSocket ends by calling initSocket, so each failure here starts a
                        // fresh connection attempt on a new thread.
                        releaseSocket();
                        Log.d("MpdCoverConnection", "IO错误");
                    } catch (IllegalStateException e) {
                        releaseSocket();
                        Log.d("MpdCoverConnection", "already-owned FileDescriptor错误");
                    } catch (Exception e) {
                        releaseSocket();
                        Log.d("MpdCoverConnection", "socket连接异常");
                    }
                }
            });
            connectThread.start();
        } else {
            connectThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    startTimer();
                }
            });
            connectThread.start();

        }
    }

    /**
     * Each call makes a new runnable and overwrites the field, so removeCallbacks can only reach
     * the most recent one.
     */
    public void startTimer() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Once the index reaches the list size, nothing more is posted and the loop stops.
                if (trackItem < artistsBeans.size()) {
                    // For a title "Song", this checks <pictures>/<TrackDir_Q>/Song.png.
                    // saveSignImageBox writes the name from the server's Title reply, so a track
                    // is only skipped when both titles match.
                    File f = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.TrackDir_Q + "/" + artistsBeans.get(trackItem).getTitle() + ".png");//保存的本地地址
                    if (!f.exists()) {
                        Log.d("MpdCoverConnection", "socket请求曲目封面" + trackItem + "----一共" + artistsBeans.size());
                        commentList.clear();
                        try {
                            // If building the command throws, the list stays empty and the send
                            // thread below sends nothing.
                            commentList.add(MPDCommands.MPD_COMMAND_FIND_TRACK(artistsBeans.get(trackItem).getTitle(), artistsBeans.get(trackItem).getArtist()));

                        } catch (Exception e) {
                            Log.d("ContentValues", "run: MpdCoverConnection" + e);
                        }
                        Log.d("MpdCoverConnection", "执行曲目封面请求" + trackItem);
                        // The socket reads and HTTP calls block, so they run on their own thread
                        // rather than on the handler's thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {

                                if (!CollectionUtil.isEmpty(commentList)) {
                                    if (commentList != null && commentList.size() > 0)
                                        sendBeatData(commentList.get(0));
                                }

                            }
                        }).start();

                        // The next step is posted only by sendBeatData or saveSignImageBox after
                        // the reply is handled, not by this runnable.
                        handler.removeCallbacks(runnable);
                    } else {
                        Log.d("MpdCoverConnection", "本曲目图片已存在" + trackItem);
                        // Skipping an existing file still costs the one-second delay of the new
                        // post.
                        trackItem++;
                        startTimer();
                    }
                } else {
                    handler.removeCallbacks(runnable);
                }
            }
        };
        //1000毫秒后执行
        handler.postDelayed(runnable, 1000);
    }


    //发送数据到服务器
    private void sendBeatData(String command) {
        try {
            //PrintWriter写入命令
            mPrintWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
            if (mPrintWriter != null) {
                mPrintWriter.write(command + "\r\n");
                mPrintWriter.flush();
            }
            Log.d("MpdCoverConnection", "曲目封面命令" + command);

            InputStream inputStream = socket.getInputStream();
            byte[] bytes = new byte[1024 * 4];
            int length = -1;
            StringBuilder sb = new StringBuilder();
            // Reads until the reply so far contains "OK\n" or an "ACK " error line. The check covers
            // all data read so far, so a marker split across two 4 KB reads is still found; after a
            // connect the error line follows MPD's greeting line.
            while ((length = inputStream.read(bytes)) != -1) {
                String tempStr = new String(bytes, 0, length, "UTF-8");
                sb.append(tempStr);
                if (sb.indexOf("OK\n") != -1 || sb.indexOf("ACK ") == 0 || sb.indexOf("\nACK ") != -1) {
                    Log.d("MpdCoverConnection", "曲目封面数据" + sb.toString());
                    break;
                }
            }


            // An ACK error reply, or a stream that ended without OK, goes to the else branch and
            // the track is skipped.
            if (sb.toString().contains("OK\n")) {
                HashMap<String, String> trackHashMap = new HashMap<>();
                // All lines are scanned, so if several tracks match, each later file, Title or
                // Album line overwrites the earlier one and the last match wins.
                String[] trackInfo = sb.toString().split("\n");
                for (int i = 0; i < trackInfo.length; i++) {
                    if (trackInfo[i].contains("file:")) {
                        int pos = Math.max(trackInfo[i].lastIndexOf("/"), 6);
                        // substring(6) drops "file: " and the cut at the last "/" keeps only the
                        // directory. For example, "file: A/B/x.flac" gives "A/B". A line with no
                        // "/" gives an empty value, and the track is skipped.
                        trackHashMap.put("file", trackInfo[i].substring(6, pos));
                        Log.d("MpdCoverConnection", "曲目file值" + trackInfo[i].substring(6, pos));
                    }
                    if (trackInfo[i].contains("Title: ")) {
                        // "Title:" and "Album:" are both six characters, so substring(6) leaves
                        // the value with a leading space; "Title: Blue" becomes " Blue" and trim
                        // gives "Blue". A bare " " is dropped by the length check.
                        String title = trackInfo[i].substring(6);
                        if (title.length() > 1) {

                            trackHashMap.put("Title", title.trim());
                        }

                    }
                    if (trackInfo[i].contains("Album: ")) {
                        String title = trackInfo[i].substring(6);
                        if (title.length() > 1) {
                            trackHashMap.put("Album", title.trim());
                        }

                    }
                }
                // The map is turned into JSON text and then into a TrackDetail; a null or empty
                // file value leads to one of the skip branches below.
                TrackDetail trackDetail = GsonUtil.GsonToBean(com.alibaba.fastjson.JSONObject.toJSON(trackHashMap).toString(), TrackDetail.class);
                if (trackDetail != null) {
                    if (trackDetail.getFile() != null) {
                        if (!TextUtils.isEmpty(trackDetail.getFile())) {
                            // This return neither advances trackItem nor posts a new step, so the
                            // loop halts on this track.
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                return;
                            }
                            // The directory from the file line is what the HTTP endpoint receives,
                            // not the full file path.
                            String trackUrl = getHttpBitmap(trackDetail.getFile());
                            Log.d("MpdCoverConnection", "曲目图片路径" + trackUrl);
                            if (!TextUtils.isEmpty(trackUrl)) {
                                Bitmap bt = getCoverPicture(trackUrl);
                                // Each save call advances trackItem and restarts the timer, so
                                // the step and run from the first call are undone and only the
                                // second call moves to the next track.
                                saveSignImageBox(activity, Constant.TrackDir_Q, trackDetail.getTitle(), bt, artistsBeans);
                                handler.removeCallbacks(MpdCoverConnection.getInstance(activity, artistsBeans).runnable);
                                trackItem--;
                                saveSignImageBox(activity, Constant.AlbumDir_Q, trackDetail.getAlbum(), bt, artistsBeans);
                            } else {
                                trackItem++;
                                startTimer();
                            }
                        } else {
                            trackItem++;
                            startTimer();
                        }
                    } else {
                        trackItem++;
                        startTimer();

                    }
                } else {
                    trackItem++;
                    startTimer();
                }

            } else {
                Log.d("MpdCoverConnection", "返回空字符串，关闭输入流 重新请求");
                // Closing a socket's input stream also closes the socket, so the next send throws
                // and goes through releaseSocket, which reconnects.
                inputStream.close();
                trackItem++;

                startTimer();
            }

        } catch (SocketTimeoutException timeoutException) {
            // The loop restarts at the same trackItem after the reconnect, so the timed-out track
            // is requested again.
            Log.d("MpdCoverConnection", "数据异常读取超时" + timeoutException);
            releaseSocket();
        } catch (Exception e) {
            Log.d("MpdCoverConnection", "数据异常" + e);
            releaseSocket();
        }

    }


    /**
     * Close order is writer, socket, then thread. Clearing both socket and connectThread makes the
     * closing initSocket call take the branch that opens a new connection.
     */
    public void releaseSocket() {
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
            connectThread.interrupt();
        }
        if (connectThread != null) {
            connectThread = null;
        }
        initSocket();
    }

    //保存封面图片，然后继续请求下一曲目
    public static void saveSignImageBox(Activity activity, String dirName, String artistName, Bitmap finalBitmap, List<MusicTrackBean> artistsBeans) {
        if (null != finalBitmap) {
            try {
                File directory = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                //保存的路径
                File f = new File(directory + "/" + dirName);
                if (f.exists()) {

                    //保存的本地地址
                    File file = new File(directory + "/" + dirName + "/" + artistName + ".png");//保存的本地地址
                    // A file that already exists is left as it is. A name such as "../x" resolves
                    // outside the folder and is not written.
                    if (!file.exists() && isInsideDir(f, file)) {
                        FileOutputStream fos = new FileOutputStream(file);
                        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                        Log.e("Artisturl", "保存成功");
                    }
                } else {
                    // mkdir creates only this one level. If it returns false, nothing is saved,
                    // but the loop still advances below.
                    if (f.mkdir()) {
                        //保存的本地地址
                        File file = new File(directory + "/" + dirName + "/" + artistName + ".png");//保存的本地地址
                        if (isInsideDir(f, file)) {
                            FileOutputStream fos = new FileOutputStream(file);
                            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                            fos.close();
                            Log.e("Artisturl", "MpdCoverConnection下载图片成功");
                        }
                    }

                }
                Log.d("MpdCoverConnection", "继续下一曲目");
                trackItem++;
                MpdCoverConnection.getInstance(activity, artistsBeans).startTimer();

            } catch (Exception e) {
                Log.d("MpdCoverConnection", "AndroidQ---IOException************" + e);
                trackItem++;
                MpdCoverConnection.getInstance(activity, artistsBeans).startTimer();
            }


        } else {
            trackItem++;
            MpdCoverConnection.getInstance(activity, artistsBeans).startTimer();
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator stops a sibling folder that only shares the prefix, such as
        // ".../TrackX" for ".../Track", from counting as inside. Canonical paths resolve ".."
        // first.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Returns the first entry of the JSON "cover" array as text, or an empty string on an
     * exception, a non-200 status, an errcode other than "0" or an empty array; the caller skips
     * the track when the result is empty.
     */
    public static String getHttpBitmap(String trackpath) {
        String json = "";
        String bitMap = "";
        String path = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover";
        try {
            URL url = new URL(path);
            //打开连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            //设置请求类型
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            // Both timeouts are 30 s, so a stalled cover server holds up the send thread for that
            // long before the track is skipped.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.connect();
            // The path is form-encoded; for example "A/B" becomes "path=A%2FB".
            json = "path=" + URLEncoder.encode(trackpath, "UTF-8");

            //获得输出流
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            //输出内容
            out.writeBytes(json);
            //刷新流
            out.flush();
            //关闭流
            out.close();
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {

                InputStream input = connection.getInputStream();
                //创建字符流对象并用高效缓冲流包装它，便到加快读取效率
                BufferedReader br = new BufferedReader(new InputStreamReader(input));
                //创建字符串构造器：存放一行行读取的数据
                StringBuilder sbf = new StringBuilder();
                //定义一个字符串用来存储网页内容
                String templin = null;
                //readLine()方法判断是否读到了字符流的尾部了，当到达字符流尾部时，便返回一个null；
                while ((templin = br.readLine()) != null) {
                    //将读取的行追加到sbf
                    sbf.append(templin);
                }
                // readLine drops the line breaks, which does not change how the JSON parses.
                JSONObject jsonObject = new JSONObject(sbf.toString());

                // errcode is read as text and compared with "0".
                if (jsonObject.getString("errcode").equals("0")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("cover");
                    if (jsonArray.length() > 0) {
                        bitMap = jsonArray.get(0).toString();
                        Log.d("MpdCoverConnection", "曲目图片请求成功" + bitMap);
                    }
                } else {
                    Log.d("MpdCoverConnection", "曲目file路径错误，请确认当前ip的设备中是否有此歌曲路径");
                }

            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e);
            e.printStackTrace();
        }

        return bitMap;

    }

    /**
     * Plain GET with 5 s timeouts. It returns null for a non-200 status or an exception, and
     * decodeStream also gives null for data it cannot decode; saveSignImageBox then skips the
     * track.
     */
    public static Bitmap getCoverPicture(String urlPath) {
        // 获取图片
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlPath);
            // 通过GET请求获取输入流
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // 设置请求方式等等
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // 得到响应码
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                return bitmap;
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
