/*
 * Sends batches of MPD text commands to one configured device over a TCP socket and turns each
 * reply into EventBus events. A caller fills commentList and calls connectToServer, which starts a
 * background thread; that thread connects, writes every queued command, and then sendBeatData
 * reads the reply, picks a parser from the joined command text, posts the result and closes the
 * connection. The socket, its writer and connectThread are shared fields, and whether socket and
 * connectThread are null decides between opening a new connection and queuing behind the running
 * thread. A failed connect goes through releaseSocket, which schedules another connectToServer on
 * the main thread 2000 ms later, while a finished or failed read goes through disconnectSocket,
 * which does not reconnect.
 */
package com.lorvatix.ma_remote.mpd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MPDConnection {
    /**
     * Context passed to the constructor and held for the object's whole life; through getInstance,
     * only the context from the very first call is stored.
     */
    private final Context activity;
    /**
     * Bound to the main thread's Looper; its only use is in releaseSocket, which schedules
     * connectToServer on the main thread after a 2000 ms delay.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The live connection, or null when none is open. The connect thread assigns it,
     * disconnectSocket and releaseSocket close it and set it back to null, and initSocket reads it
     * to choose between connecting and queuing.
     */
    public Socket socket;
    private final boolean isRequest = false;
    private final byte[] readBuffer = new byte[5120];
    private final StringBuilder jsonBuffer = new StringBuilder();
    /**
     * Commands to send, one MPD command per entry without a trailing newline, since loopSendSocket
     * appends "\n" to each. Nothing in this class removes entries, so whatever is still in the
     * list is sent again on the next connectToServer.
     */
    public ArrayList<String> commentList = new ArrayList<>();
    private Iterator<String> iter;
    /**
     * Shared instance, created by the first getInstance call and never replaced here.
     */
    private static MPDConnection mInstance;
    /**
     * Thread started by the latest initSocket call, or null after disconnectSocket or
     * releaseSocket. Together with socket it is the gate that decides whether initSocket opens a
     * new connection or queues behind this thread.
     */
    private Thread connectThread;
    /**
     * Writer over the socket's output stream, created afresh by each loopSendSocket call that
     * finds an open socket, and closed by disconnectSocket or releaseSocket.
     */
    private PrintWriter mPrintWriter;

    /**
     * Lazily creates the shared instance; synchronized on the class, so two threads calling at the
     * same moment still get one object. Later calls ignore their activity argument and return the
     * existing instance.
     */
    public static synchronized MPDConnection getInstance(Context activity) {
        if (mInstance == null) {
            mInstance = new MPDConnection(activity);
        }
        return mInstance;
    }

    /**
     * Public, so code may also build separate instances; each has its own socket, thread and
     * command list, and only getInstance hands out the shared one.
     */
    public MPDConnection(Context activity) {
        this.activity = activity;
    }

    /**
     * Returns at once, because initSocket only builds and starts a thread. Synchronized on this
     * object, like disconnectSocket and releaseSocket, so two callers cannot both see null fields
     * and start two connect threads: the first sets connectThread before the lock is released, and
     * the second then takes the queuing branch.
     */
    public synchronized void connectToServer() {
        initSocket();
    }
    //Connect server
    private void initSocket() {
        // Both fields must be null to open a new socket. If either is still set, the else branch
        // starts a thread that writes to the existing socket once the previous thread has
        // finished. If that socket was already closed, the write fails and is only logged.
        if (socket == null && connectThread == null) {
            Log.d("initSocket", "initSocket: -------socket&&connectThread为null");
            // Connect thread: it opens the connection and then writes and reads on this same
            // thread, so connectThread stays set until disconnectSocket or releaseSocket clears
            // it.
            connectThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        // An unconnected socket is created first so that connect can take its own
                        // 2000 ms timeout below; the field is assigned before the connect attempt.
                        socket = new Socket();
                        // Host and port are read from Constant each time this thread runs. If no
                        // connection is made within 2000 ms, connect throws
                        // SocketTimeoutException, a subclass of IOException, so the first catch
                        // below releases the socket and schedules a retry.
                        socket.connect(new InetSocketAddress(Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME, Integer.valueOf(Constant.KEY_IS_DEFAULT_DEVICES_PORT)), 2000);
                        // Read timeout for every later blocking read on this socket, including the
                        // reply loop in sendBeatData: a read that waits more than 5000 ms throws
                        // SocketTimeoutException.
                        socket.setSoTimeout(5000);
                        if (socket != null) {
                            if (socket.isConnected()) {
                                //连接成功
                                Log.d("MPDConnection", "MPD心跳socket" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + "--------------" + Constant.KEY_IS_DEFAULT_DEVICES_PORT + "已连接");
                                // Passes the shared list itself rather than a copy, unlike the
                                // queuing branch below, so entries added before the send loop
                                // starts are sent as well.
                                loopSendSocket(commentList);
                            } else {
                                //连接不成功
                                releaseSocket();
                            }
                        }

                    } catch (IOException e) {
                        //连接不成功
                        Log.d("MPDConnection", "IO错误" + e);
                        // Refused, unreachable and timed-out connects land here; releaseSocket
                        // closes whatever was opened and schedules connectToServer again in 2000
                        // ms.
                        releaseSocket();
                    } catch (IllegalStateException e) {
                        Log.d("MPDConnection", "already-owned FileDescriptor错误");
                        // Handled the same way as an IOException: release the socket, then retry
                        // after 2000 ms.
                        releaseSocket();
                    } catch (Exception e) {
                        // Any other exception takes the same release-and-retry path; here the
                        // release runs before the log call.
                        releaseSocket();
                        Log.d("MPDConnection", "socket连接异常");
                    }
                }
            });
        } else {
            // Reuses the open socket. No new connect is made and no timeout is reapplied. The
            // commands are copied now, and a thread still running the previous request is waited
            // for, so two requests never share the socket at once.
            final Thread previous = connectThread;
            // Snapshot taken on the caller's thread at call time, so edits to commentList after
            // this point do not change what this queued request sends.
            final ArrayList<String> commands = new ArrayList<>(commentList);
            connectThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (previous != null) {
                            // join returns at once if the previous thread has already ended; if
                            // this thread is interrupted while waiting, the InterruptedException
                            // handler below ends it.
                            previous.join();
                        }
                        // Uses whatever the socket field holds once the join returns;
                        // loopSendSocket sends nothing when it is null.
                        loopSendSocket(commands);
                    } catch (InterruptedException e) {
                        // An interrupted wait only prints the stack trace: these commands are not
                        // sent, and no release or retry is scheduled.
                        e.printStackTrace();
                    } catch (Exception e) {
                        Log.d("MPDConnection", "socket连接异常");
                        // Any other failure releases the socket, which also schedules a fresh
                        // connect 2000 ms later.
                        releaseSocket();
                    }
                }
            });
        }
        // Both branches end here, so each connectToServer call starts exactly one new thread.
        connectThread.start();
    }

    /**
     * Writes each command in order and then, on the same thread, hands the joined command text to
     * sendBeatData, which reads and dispatches the reply. The parameter shadows the commentList
     * field: in the connect branch it is the field itself, in the queuing branch a copy.
     */
    private void loopSendSocket(ArrayList<String> commentList) throws InterruptedException {
        StringBuffer finalRequest = new StringBuffer();
        String eachCommments;
        // With an empty list nothing is written or read, and socket and connectThread stay set, so
        // the next connectToServer takes the queuing branch instead of connecting.
        if (commentList.size() > 0) {
            try {
                // If the socket was released or disconnected meanwhile, nothing is sent and no
                // event is posted.
                if (socket != null) {
                    // A new UTF-8 writer per call. Its autoflush flag only acts on println, printf
                    // and format, so the write calls below depend on the explicit flush.
                    mPrintWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8)), true);
                    // The iterator walks the shared list directly. Changing commentList from
                    // another thread while this loop runs throws ConcurrentModificationException.
                    // That exception is not an IOException, so it escapes this method and is
                    // caught in the thread that runs this loop, which reconnects.
                    iter = commentList.iterator();
                    while (iter.hasNext()) {
                        eachCommments = iter.next();
                        // MPD reads one command per line, so each entry gets its own "\n"
                        // terminator.
                        mPrintWriter.write(eachCommments+"\n");
                        // Flushing after each command pushes it through the BufferedWriter to the
                        // socket right away instead of when the buffer fills.
                        mPrintWriter.flush();
                        finalRequest.append(""+eachCommments);
                        Log.d("PrintWriter1", eachCommments);
                    }
                    //Send command to device
                    sendBeatData(finalRequest.toString());
                }
            } catch (IOException e) {
                // Such a failure is only printed: no release, no retry, and socket and
                // connectThread stay set.
                e.printStackTrace();
            }
        }
    }

    //Connection execution command successful send message to activity
    private void sendBeatData(final String sendStr) {
        try {
            // Closing this stream at the end also closes the socket, as the java.net.Socket
            // contract states; disconnectSocket then closes the writer and clears the fields.
            InputStream in = socket.getInputStream();
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            // Holds up to 4096 chars per read; a longer reply arrives over several iterations and
            // is joined in outputString.
            char[] buff = new char[4096];
            StringBuilder outputString = new StringBuilder();
            int len;

            // The reply is decoded as UTF-8 through a reader, so a multi-byte character split
            // across two reads stays whole. The loop stops at the first chunk
            // boundary where the text so far ends in "OK\n", or in MPD's "ACK [...]" error line.
            // If the reply is cut off, the loop ends when the stream reaches end of file. If the
            // server goes quiet, the 5000 ms read timeout set at connect raises
            // SocketTimeoutException.
            while ((len = reader.read(buff)) != -1) {
                String buffToString = new String(buff, 0, len);
                outputString.append(buffToString);
                if (outputString.toString().endsWith("OK\n")) {
                    break;
                }
                // Takes the final line: the search for "\n" starts two characters from the end to
                // skip that line's own trailing newline. For "A\nACK [x] y\n" the newline found is
                // at index 1, so lastLine is "ACK [x] y\n"; with no earlier newline, lastIndexOf
                // gives -1 and the whole text is used.
                String lastLine = outputString.substring(outputString.lastIndexOf("\n", outputString.length() - 2) + 1);
                // Requiring the trailing newline means only a complete ACK line stops the loop; a
                // partial one keeps it reading.
                if (lastLine.startsWith("ACK [") && lastLine.endsWith("\n")) {
                    break;
                }
            }
            // Only a reply ending in "OK\n" is parsed. An ACK error line or a stream that ended
            // early goes to the else branch, which logs and closes without posting any result
            // event.
            if (outputString.toString().endsWith("OK\n")) {
                Log.d("MadsHeartBeatTask---读取成功", sendStr + "******执行MPD命令完成*****" + outputString.toString());
                Log.d("二代当前播放曲目位置", "执行成功" + sendStr);
                // Unlike the lsinfo, playlist and search branches, the find branches post a typed
                // list of MpdAlbumDetailBean rather than JSON text, so their subscribers receive
                // that payload type.
                if (sendStr.contains("find album")) {
                    //find album command
                    String json = null;
                    // Splitting on "OK\n" removes the end marker. For "OK MPD v\nfile:
                    // a.flac\nTitle: T\nOK\n" the result is the single piece "OK MPD v\nfile:
                    // a.flac\nTitle: T\n", because split drops the trailing empty string.
                    String[] listStr = outputString.toString().split("OK\n");
                    // A reply of exactly "OK\n" splits into no pieces at all, since split drops
                    // every trailing empty string; listStr is then empty and the else branch posts
                    // an empty list.
                    if (listStr.length > 0) {
                        ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                        // Only the text before the first "OK\n" is parsed; anything after it in
                        // the same read is ignored.
                        String list = listStr[0];
                        // Each "file: " begins one track. The piece before the first "file: "
                        // holds no track: it is either empty or, on a new connection, starts with
                        // the "OK MPD" greeting, and the check below drops it.
                        String[] subDir1 = list.split("file: ");
                        // With the example above, subDir1 holds "OK MPD v\n" and "a.flac\nTitle:
                        // T\n"; the first is dropped by the greeting check and the second becomes
                        // one track.
                        for (int w = 0; w < subDir1.length; w++) {
                            String top = subDir1[w];
                            // Only the piece that starts with the greeting is skipped.
                            if (!top.startsWith("OK MPD")) {
                                // The empty piece before a reply that starts with "file: " is
                                // skipped.
                                if (!top.equals("")) {
                                    HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                                    // The split removed the "file: " prefix, so lastString[0] is
                                    // the bare path and each later entry is one "Key: value" line
                                    // of that track.
                                    String[] lastString = top.split("\n");
                                    for (int i = 0; i < lastString.length; i++) {
                                        // In this branch the first line only supplies the file
                                        // key; Title comes solely from a "Title: " line, so a
                                        // track without that tag has no Title entry.
                                        if (i == 0) {
                                            int slashIndex = lastString[i].lastIndexOf("/");
                                            // substring(0, length) is the whole line, so file
                                            // holds the full path exactly as the server sent it.
                                            String path1 = lastString[i].substring(0, lastString[i].length());
                                            favorties_item_map.put("file", path1);
                                        }
                                        // Each tag line is matched by content and cut one
                                        // character short of its prefix, then trimmed.
                                        // "Last-Modified: " is 15 characters, so substring(14) of
                                        // "Last-Modified: T" gives " T" and trim stores "T".
                                        if (lastString[i].contains("Last-Modified: ")) {
                                            String LastModified = lastString[i].substring(14);
                                            // The length test skips empty values: "Last-Modified:
                                            // " with nothing after it leaves " ", length 1, and no
                                            // key is stored.
                                            if (LastModified.length() > 1) {
                                                favorties_item_map.put("LastModified", LastModified.trim());
                                            }
                                        }
                                        // "Format: " is 8 characters; substring(7) keeps one
                                        // leading space, which trim removes.
                                        if (lastString[i].contains("Format: ")) {
                                            String Format = lastString[i].substring(7);
                                            if (Format.length() > 1) {
                                                favorties_item_map.put("Format", Format.trim());
                                            }
                                        }
                                        // Time is matched with startsWith, unlike most keys, so
                                        // only a line that begins with "Time: " counts;
                                        // substring(5) of "Time: 245" gives " 245", stored as
                                        // "245".
                                        if (lastString[i].startsWith("Time: ")) {
                                            String Time = lastString[i].substring(5);
                                            if (Time.length() > 1) {
                                                favorties_item_map.put("Time", Time.trim());
                                            }
                                        }
                                        // "duration: " is 10 characters, so substring(9) of
                                        // "duration: 245.3" gives " 245.3", stored as "245.3".
                                        if (lastString[i].contains("duration: ")) {
                                            String duration = lastString[i].substring(9);
                                            if (duration.length() > 1) {
                                                favorties_item_map.put("duration", duration.trim());
                                            }
                                        }
                                        // Stored under the key AlbumArtists, with a trailing s,
                                        // although the tag is AlbumArtist; the map keys become
                                        // JSON field names, so this spelling is what the
                                        // conversion below receives.
                                        if (lastString[i].contains("AlbumArtist: ")) {
                                            String AlbumArtist = lastString[i].substring(12);
                                            if (AlbumArtist.length() > 1) {
                                                favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                            }
                                        }
                                        // An "AlbumArtist: " line does not contain "Album: ",
                                        // because "Album" is followed by "Artist" there, so it
                                        // fills only AlbumArtists and leaves Album alone.
                                        if (lastString[i].contains("Album: ")) {
                                            String Album = lastString[i].substring(6);
                                            if (Album.length() > 1) {
                                                favorties_item_map.put("Album", Album.trim());
                                            }
                                        }
                                        // "Composer: " is 10 characters; substring(9) of
                                        // "Composer: C" gives " C", stored as "C".
                                        if (lastString[i].contains("Composer: ")) {
                                            String Composer = lastString[i].substring(9);
                                            if (Composer.length() > 1) {
                                                favorties_item_map.put("Composer", Composer.trim());
                                            }
                                        }
                                        // "Date: " is 6 characters; substring(5) keeps a leading
                                        // space that trim removes, and the value stays text.
                                        if (lastString[i].contains("Date: ")) {
                                            String Date = lastString[i].substring(5);
                                            if (Date.length() > 1) {
                                                favorties_item_map.put("Date", Date.trim());
                                            }
                                        }
                                        // "Genre: " is 7 characters; substring(6) of "Genre: Jazz"
                                        // gives " Jazz", stored as "Jazz".
                                        if (lastString[i].contains("Genre: ")) {
                                            String Genre = lastString[i].substring(6);
                                            if (Genre.length() > 1) {
                                                favorties_item_map.put("Genre", Genre.trim());
                                            }
                                        }
                                        // Track is kept as text with no numeric parsing, so
                                        // "Track: 3/12" is stored as "3/12".
                                        if (lastString[i].contains("Track: ")) {
                                            String Track = lastString[i].substring(6);
                                            if (Track.length() > 1) {
                                                favorties_item_map.put("Track", Track.trim());
                                            }
                                        }
                                        // If a track has more than one "Title: " line, each later
                                        // one replaces the earlier value.
                                        if (lastString[i].contains("Title: ")) {
                                            String Title = lastString[i].substring(6);
                                            if (Title.length() > 1) {
                                                favorties_item_map.put("Title", Title.trim());
                                            }
                                        }
                                        // "Artist: " is 8 characters up to the value, so
                                        // substring(7) of "Artist: X" gives " X", stored as "X".
                                        // Lines that start "AlbumArtist" never start with
                                        // "Artist", so they do not reach this key.
                                        if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                            String Artist = lastString[i].substring(7);
                                            if (Artist.length() > 1) {
                                                favorties_item_map.put("Artist", Artist.trim());
                                            }
                                        }

                                        // The map is added once, on the track's last line, after
                                        // all its lines are read; a piece made only of newlines
                                        // splits into no lines and adds nothing.
                                        if (i == lastString.length - 1) {
                                            heart_list.add(favorties_item_map);
                                        }
                                    }
                                }
                            }
                        }
                        // fastjson turns the list of maps into JSON text, which
                        // GsonUtil.jsonToList reads back into MpdAlbumDetailBean objects; renaming
                        // a map key changes the JSON field that conversion receives.
                        json = JSONObject.toJSON(heart_list).toString();
                        List<MpdAlbumDetailBean> trackList = GsonUtil.jsonToList(json, MpdAlbumDetailBean.class);

                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_ALBUM_DETAIL_PROGRESS", trackList);
                        // A plain post, so only subscribers registered at this moment receive the
                        // list.
                        EventBus.getDefault().post(event);
                    } else {
                        // Posted when the reply held nothing before "OK\n", so subscribers still
                        // get an answer in the form of an empty list.
                        ArrayList<MpdAlbumDetailBean> trackList = new ArrayList<>();
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_ALBUM_DETAIL_PROGRESS", trackList);
                        EventBus.getDefault().post(event);
                    }

                } else if (sendStr.contains("find artist")) {
                    //find artist command
                    String json = null;
                    // Reached only when sendStr has no "find album"; the parsing matches the album
                    // branch except that the first line of each track also sets a Title fallback.
                    String[] listStr = outputString.toString().split("OK\n");
                    if (listStr.length > 0) {
                        ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                        String list = listStr[0];
                        String[] subDir1 = list.split("file: ");
                        for (int w = 0; w < subDir1.length; w++) {
                            String top = subDir1[w];
                            if (!top.startsWith("OK MPD")) {
                                if (!top.equals("")) {
                                    HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                                    // split drops trailing empty strings, so the newline that ends
                                    // a track's last tag does not produce an extra empty line.
                                    String[] lastString = top.split("\n");
                                    for (int i = 0; i < lastString.length; i++) {
                                        if (i == 0) {
                                            int slashIndex = lastString[i].lastIndexOf("/");
                                            String path1 = lastString[i].substring(0, lastString[i].length());
                                            favorties_item_map.put("file", path1);
                                            // Fallback Title from the path's last segment: for
                                            // "music/x/song.flac" lastIndexOf("/") is 7, so Title
                                            // starts as "song.flac"; with no slash the index is -1
                                            // and the whole path is used.
                                            favorties_item_map.put("Title", lastString[i].substring(slashIndex + 1));
                                        }
                                        if (lastString[i].contains("Last-Modified: ")) {
                                            String LastModified = lastString[i].substring(14);
                                            if (LastModified.length() > 1) {
                                                favorties_item_map.put("LastModified", LastModified.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Format: ")) {
                                            String Format = lastString[i].substring(7);
                                            if (Format.length() > 1) {
                                                favorties_item_map.put("Format", Format.trim());
                                            }
                                        }
                                        if (lastString[i].startsWith("Time: ")) {
                                            String Time = lastString[i].substring(5);
                                            if (Time.length() > 1) {
                                                favorties_item_map.put("Time", Time.trim());
                                            }
                                        }
                                        if (lastString[i].contains("duration: ")) {
                                            String duration = lastString[i].substring(9);
                                            if (duration.length() > 1) {
                                                favorties_item_map.put("duration", duration.trim());
                                            }
                                        }
                                        if (lastString[i].contains("AlbumArtist: ")) {
                                            String AlbumArtist = lastString[i].substring(12);
                                            if (AlbumArtist.length() > 1) {
                                                favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Album: ")) {
                                            String Album = lastString[i].substring(6);
                                            if (Album.length() > 1) {
                                                favorties_item_map.put("Album", Album.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Composer: ")) {
                                            String Composer = lastString[i].substring(9);
                                            if (Composer.length() > 1) {
                                                favorties_item_map.put("Composer", Composer.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Date: ")) {
                                            String Date = lastString[i].substring(5);
                                            if (Date.length() > 1) {
                                                favorties_item_map.put("Date", Date.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Genre: ")) {
                                            String Genre = lastString[i].substring(6);
                                            if (Genre.length() > 1) {
                                                favorties_item_map.put("Genre", Genre.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Track: ")) {
                                            String Track = lastString[i].substring(6);
                                            if (Track.length() > 1) {
                                                favorties_item_map.put("Track", Track.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Title: ")) {
                                            String Title = lastString[i].substring(6);
                                            if (Title.length() > 1) {
                                                // A non-empty "Title: " tag overwrites the file-name
                                                // fallback set from the first line.
                                                favorties_item_map.put("Title", Title.trim());
                                            }
                                        }
                                        if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                            String Artist = lastString[i].substring(7);
                                            if (Artist.length() > 1) {
                                                favorties_item_map.put("Artist", Artist.trim());
                                            }
                                        }

                                        if (i == lastString.length - 1) {
                                            heart_list.add(favorties_item_map);
                                        }
                                    }
                                }
                            }
                        }
                        json = JSONObject.toJSON(heart_list).toString();
                        List<MpdAlbumDetailBean> trackList = GsonUtil.jsonToList(json, MpdAlbumDetailBean.class);

                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_ARTIST_DETAIL_PROGRESS", trackList);
                        // Posted under the artist key as a typed list with a plain post, like the
                        // album branch.
                        EventBus.getDefault().post(event);
                    } else {
                        // Empty reply case, handled as in the album branch.
                        ArrayList<MpdAlbumDetailBean> trackList = new ArrayList<>();
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_ARTIST_DETAIL_PROGRESS", trackList);
                        EventBus.getDefault().post(event);
                    }
                } else if (sendStr.contains("find genre") ||
                        sendStr.contains("find composer") ||
                        sendStr.contains("find performer") ||
                        sendStr.contains("find date") ||
                        sendStr.contains("find label")) {
                    //find genre/composer/performer/date/label command
                    String json = null;
                    // Five lookup kinds share this parser and one event key, so the key alone does
                    // not tell a subscriber which field was searched.
                    String[] listStr = outputString.toString().split("OK\n");
                    if (listStr.length > 0) {
                        ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                        String list = listStr[0];
                        String[] subDir1 = list.split("file: ");
                        for (int w = 0; w < subDir1.length; w++) {
                            String top = subDir1[w];
                            if (!top.startsWith("OK MPD")) {
                                if (!top.equals("")) {
                                    HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                                    String[] lastString = top.split("\n");
                                    for (int i = 0; i < lastString.length; i++) {
                                        if (i == 0) {
                                            int slashIndex = lastString[i].lastIndexOf("/");
                                            String path1 = lastString[i].substring(0, lastString[i].length());
                                            favorties_item_map.put("file", path1);
                                            // Same file-name Title fallback as the artist branch,
                                            // replaced by a Title tag when one is present.
                                            favorties_item_map.put("Title", lastString[i].substring(slashIndex + 1));
                                        }
                                        if (lastString[i].contains("Last-Modified: ")) {
                                            String LastModified = lastString[i].substring(14);
                                            if (LastModified.length() > 1) {
                                                favorties_item_map.put("LastModified", LastModified.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Format: ")) {
                                            String Format = lastString[i].substring(7);
                                            if (Format.length() > 1) {
                                                favorties_item_map.put("Format", Format.trim());
                                            }
                                        }
                                        if (lastString[i].startsWith("Time: ")) {
                                            String Time = lastString[i].substring(5);
                                            if (Time.length() > 1) {
                                                favorties_item_map.put("Time", Time.trim());
                                            }
                                        }
                                        if (lastString[i].contains("duration: ")) {
                                            String duration = lastString[i].substring(9);
                                            if (duration.length() > 1) {
                                                favorties_item_map.put("duration", duration.trim());
                                            }
                                        }
                                        if (lastString[i].contains("AlbumArtist: ")) {
                                            String AlbumArtist = lastString[i].substring(12);
                                            if (AlbumArtist.length() > 1) {
                                                favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Album: ")) {
                                            String Album = lastString[i].substring(6);
                                            if (Album.length() > 1) {
                                                favorties_item_map.put("Album", Album.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Composer: ")) {
                                            String Composer = lastString[i].substring(9);
                                            if (Composer.length() > 1) {
                                                favorties_item_map.put("Composer", Composer.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Date: ")) {
                                            String Date = lastString[i].substring(5);
                                            if (Date.length() > 1) {
                                                favorties_item_map.put("Date", Date.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Genre: ")) {
                                            String Genre = lastString[i].substring(6);
                                            if (Genre.length() > 1) {
                                                favorties_item_map.put("Genre", Genre.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Track: ")) {
                                            String Track = lastString[i].substring(6);
                                            if (Track.length() > 1) {
                                                favorties_item_map.put("Track", Track.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Title: ")) {
                                            String Title = lastString[i].substring(6);
                                            if (Title.length() > 1) {
                                                favorties_item_map.put("Title", Title.trim());
                                            }
                                        }
                                        if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                            String Artist = lastString[i].substring(7);
                                            if (Artist.length() > 1) {
                                                favorties_item_map.put("Artist", Artist.trim());
                                            }
                                        }

                                        if (i == lastString.length - 1) {
                                            heart_list.add(favorties_item_map);
                                        }
                                    }
                                }
                            }
                        }
                        json = JSONObject.toJSON(heart_list).toString();
                        List<MpdAlbumDetailBean> trackList = GsonUtil.jsonToList(json, MpdAlbumDetailBean.class);

                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_GENRE_DETAIL_PROGRESS", trackList);
                        // postSticky keeps this event in EventBus after delivery, so a subscriber
                        // that registers later for sticky delivery still gets it. EventBus keeps
                        // one sticky event per event class, so this replaces any earlier sticky
                        // DevicesMessageEvent; the other find branches use a plain post.
                        EventBus.getDefault().postSticky(event);
                        Log.d("MPDConnection", "请求tab数据成功");
                    } else {
                        ArrayList<MpdAlbumDetailBean> trackList = new ArrayList<>();
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_GENRE_DETAIL_PROGRESS", trackList);
                        // The empty result is sticky as well, so it also replaces whatever sticky
                        // DevicesMessageEvent was stored before.
                        EventBus.getDefault().postSticky(event);
                    }
                } else if (sendStr.contains("find title")) {
                    //find title command
                    String json = null;
                    // Title lookups use the same track parser and fallback; the result goes out
                    // under the find-title key with a plain post.
                    String[] listStr = outputString.toString().split("OK\n");
                    if (listStr.length > 0) {
                        ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                        String list = listStr[0];
                        String[] subDir1 = list.split("file: ");
                        for (int w = 0; w < subDir1.length; w++) {
                            String top = subDir1[w];
                            if (!top.startsWith("OK MPD")) {
                                if (!top.equals("")) {
                                    HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                                    String[] lastString = top.split("\n");
                                    for (int i = 0; i < lastString.length; i++) {
                                        if (i == 0) {
                                            int slashIndex = lastString[i].lastIndexOf("/");
                                            String path1 = lastString[i].substring(0, lastString[i].length());
                                            favorties_item_map.put("file", path1);
                                            favorties_item_map.put("Title", lastString[i].substring(slashIndex + 1));
                                        }
                                        if (lastString[i].contains("Last-Modified: ")) {
                                            String LastModified = lastString[i].substring(14);
                                            if (LastModified.length() > 1) {
                                                favorties_item_map.put("LastModified", LastModified.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Format: ")) {
                                            String Format = lastString[i].substring(7);
                                            if (Format.length() > 1) {
                                                favorties_item_map.put("Format", Format.trim());
                                            }
                                        }
                                        if (lastString[i].startsWith("Time: ")) {
                                            String Time = lastString[i].substring(5);
                                            if (Time.length() > 1) {
                                                favorties_item_map.put("Time", Time.trim());
                                            }
                                        }
                                        if (lastString[i].contains("duration: ")) {
                                            String duration = lastString[i].substring(9);
                                            if (duration.length() > 1) {
                                                favorties_item_map.put("duration", duration.trim());
                                            }
                                        }
                                        if (lastString[i].contains("AlbumArtist: ")) {
                                            String AlbumArtist = lastString[i].substring(12);
                                            if (AlbumArtist.length() > 1) {
                                                favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Album: ")) {
                                            String Album = lastString[i].substring(6);
                                            if (Album.length() > 1) {
                                                favorties_item_map.put("Album", Album.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Composer: ")) {
                                            String Composer = lastString[i].substring(9);
                                            if (Composer.length() > 1) {
                                                favorties_item_map.put("Composer", Composer.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Date: ")) {
                                            String Date = lastString[i].substring(5);
                                            if (Date.length() > 1) {
                                                favorties_item_map.put("Date", Date.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Genre: ")) {
                                            String Genre = lastString[i].substring(6);
                                            if (Genre.length() > 1) {
                                                favorties_item_map.put("Genre", Genre.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Track: ")) {
                                            String Track = lastString[i].substring(6);
                                            if (Track.length() > 1) {
                                                favorties_item_map.put("Track", Track.trim());
                                            }
                                        }
                                        if (lastString[i].contains("Title: ")) {
                                            String Title = lastString[i].substring(6);
                                            if (Title.length() > 1) {
                                                favorties_item_map.put("Title", Title.trim());
                                            }
                                        }
                                        if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                            String Artist = lastString[i].substring(7);
                                            if (Artist.length() > 1) {
                                                favorties_item_map.put("Artist", Artist.trim());
                                            }
                                        }

                                        if (i == lastString.length - 1) {
                                            heart_list.add(favorties_item_map);
                                        }
                                    }
                                }
                            }
                        }
                        json = JSONObject.toJSON(heart_list).toString();
                        List<MpdAlbumDetailBean> trackList = GsonUtil.jsonToList(json, MpdAlbumDetailBean.class);

                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_TRACK_FIND_TITLE_PROGRESS", trackList);
                        EventBus.getDefault().post(event);
                    } else {
                        ArrayList<MpdAlbumDetailBean> trackList = new ArrayList<>();
                        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_TRACK_FIND_TITLE_PROGRESS", trackList);
                        EventBus.getDefault().post(event);
                    }


                } else if (sendStr.contains("addid")) {
                    // An addid reply carries nothing to parse here; the log is the only action
                    // before the shared close and the DATA_NULL event.
                    Log.d("addid", "曲目播放成功");

                } else if (sendStr.contains("lsinfo")) {
                    // Directory listing: the whole reply is parsed, with no cut at "OK\n", and the
                    // result is posted as JSON text rather than a typed list.
                    String info = outputString.toString();
                    // Two views of the same text: subDir, line by line, for directories, and
                    // subDir1, split at each "file: ", for tracks.
                    String[] subDir = info.split("\n");
                    String[] subDir1 = info.split("file: ");
                    ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                    //先读取文件夹
                    for (int w = 0; w < subDir.length; w++) {
                        HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                        String top = subDir[w];
                        //判断是否为文件夹
                        if (top.contains("directory: ")) {
                            // "directory: " is 11 characters, so substring(10) of "directory: a/b"
                            // gives " a/b", stored trimmed as "a/b".
                            String directory = top.substring(10);
                            if (directory.length() > 1) {
                                favorties_item_map.put("directory", directory.trim());
                                // Directory entries fill heart_list first, in reply order, and the
                                // files are appended after them.
                                favorties_item_map.put("type", "0");//0为文件夹
                                heart_list.add(favorties_item_map);
                            }
                        }

                    }
                    //读取文件
                    for (int w = 0; w < subDir1.length; w++) {
                        String top = subDir1[w];
                        // On a new connection the text before the first "file: " starts with the
                        // greeting and holds the directory lines, so this check drops it and
                        // directories come only from the loop above. The reply's closing "OK" line
                        // stays in the last piece and matches no key.
                        if (!top.contains("MPD")) {
                            HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                            String[] lastString = top.split("\n");
                            for (int i = 0; i < lastString.length; i++) {
                                if (i == 0) {
                                    int slashIndex = lastString[i].lastIndexOf("/");
                                    String path1 = lastString[i].substring(0, lastString[i].length());
                                    favorties_item_map.put("file", path1);
                                    favorties_item_map.put("Title", lastString[i].substring(slashIndex + 1));
                                    // Files get type "1" and their directory set to the full path,
                                    // so every entry in the list carries both a type and a
                                    // directory, folder or file.
                                    favorties_item_map.put("type", "1");//1为文件

                                    favorties_item_map.put("directory", lastString[i]);
                                }
                                if (lastString[i].contains("Last-Modified: ")) {
                                    String LastModified = lastString[i].substring(14);
                                    if (LastModified.length() > 1) {
                                        favorties_item_map.put("LastModified", LastModified.trim());
                                    }
                                }
                                if (lastString[i].contains("Format: ")) {
                                    String Format = lastString[i].substring(7);
                                    if (Format.length() > 1) {
                                        favorties_item_map.put("Format", Format.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Time: ")) {
                                    String Time = lastString[i].substring(5);
                                    if (Time.length() > 1) {
                                        favorties_item_map.put("Time", Time.trim());
                                    }
                                }
                                if (lastString[i].contains("duration: ")) {
                                    String duration = lastString[i].substring(9);
                                    if (duration.length() > 1) {
                                        favorties_item_map.put("duration", duration.trim());
                                    }
                                }
                                if (lastString[i].contains("AlbumArtist: ")) {
                                    String AlbumArtist = lastString[i].substring(12);
                                    if (AlbumArtist.length() > 1) {
                                        favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                    }
                                }
                                if (lastString[i].contains("Album: ")) {
                                    String Album = lastString[i].substring(6);
                                    if (Album.length() > 1) {
                                        favorties_item_map.put("Album", Album.trim());
                                    }
                                }
                                if (lastString[i].contains("Composer: ")) {
                                    String Composer = lastString[i].substring(9);
                                    if (Composer.length() > 1) {
                                        favorties_item_map.put("Composer", Composer.trim());
                                    }
                                }
                                if (lastString[i].contains("Date: ")) {
                                    String Date = lastString[i].substring(5);
                                    if (Date.length() > 1) {
                                        favorties_item_map.put("Date", Date.trim());
                                    }
                                }
                                if (lastString[i].contains("Genre: ")) {
                                    String Genre = lastString[i].substring(6);
                                    if (Genre.length() > 1) {
                                        favorties_item_map.put("Genre", Genre.trim());
                                    }
                                }
                                if (lastString[i].contains("Track: ")) {
                                    String Track = lastString[i].substring(6);
                                    if (Track.length() > 1) {
                                        favorties_item_map.put("Track", Track.trim());
                                    }
                                }
                                if (lastString[i].contains("Title: ")) {
                                    String Title = lastString[i].substring(6);
                                    if (Title.length() > 1) {
                                        favorties_item_map.put("Title", Title.trim());
                                    }
                                }
                                // As in the find branches, "Artist: x" sets Artist and
                                // "ArtistSort: x" is skipped.
                                if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                    String Artist = lastString[i].substring(7);
                                    if (Artist.length() > 1) {
                                        favorties_item_map.put("Artist", Artist.trim());
                                    }
                                }

                                // One map per file piece, added after its last line, as in the
                                // find branches.
                                if (i == lastString.length - 1) {
                                    heart_list.add(favorties_item_map);
                                }
                            }
                        }

                    }

                    // Posted as JSON text under the file-detail key, with a plain post.
                    String json = JSONObject.toJSON(heart_list).toString();
                    Log.d("fileinfo", json);

                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_IS_MPD_FILE_DETAIL_INFO", json);
                    EventBus.getDefault().post(event);

                } else if (sendStr.contains("listall")) {
                    // Full track listing: only "file: " lines are kept, each as a map with a
                    // single file key; directory lines are skipped.
                    String info = outputString.toString();
                    String[] subDir = info.split("\n");
                    ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                    for (int w = 0; w < subDir.length; w++) {
                        String top = subDir[w];
                        // Drops the greeting line that opens a reply on a new connection.
                        if (!top.contains("MPD")) {
                            HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                            if (top.contains("file: ")) {
                                // "file:" is 5 characters, so substring(5) of "file: a/b.flac"
                                // gives " a/b.flac", stored trimmed as "a/b.flac".
                                String file = top.substring(5);
                                if (file.length() > 1) {
                                    favorties_item_map.put("file", file.trim());
                                    heart_list.add(favorties_item_map);
                                }
                            }
                        }
                    }
                    // Posted as JSON text, a list of single-key objects.
                    String json = JSONObject.toJSON(heart_list).toString();
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_REQUEST_ALL_TRACK_FOLDER", json);
                    EventBus.getDefault().post(event);

                } else if (sendStr.contains("listplaylists")) {
                    // Saved playlists arrive as pairs of lines, "playlist: name" and then
                    // "Last-Modified: time"; the loop remembers the latest name and emits one
                    // entry when its time line arrives.
                    String info = outputString.toString();
                    String playlist = "";
                    String[] subDir = info.split("\n");
                    ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                    for (int w = 0; w < subDir.length; w++) {
                        HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                        String top = subDir[w];
                        if (top.contains("playlist: ")) {
                            // "playlist: " is 10 characters; substring(9) keeps a leading space,
                            // which is trimmed only when the entry is stored below.
                            String file = top.substring(9);
                            if (file.length() > 1) {
                                playlist = file;
                            }
                        }
                        // Example: "playlist: Road" followed by "Last-Modified: T" gives
                        // {playlist: Road, LastModified: T}. A name with no time line after it
                        // adds no entry, and a time line seen before any name pairs with the empty
                        // string.
                        if (top.contains("Last-Modified: ")) {
                            String lastModified = top.substring(14);
                            if (lastModified.length() > 1) {
                                favorties_item_map.put("playlist", playlist.trim());
                                favorties_item_map.put("LastModified", lastModified.trim());
                                heart_list.add(favorties_item_map);
                            }
                        }
                    }

                    String json = JSONObject.toJSON(heart_list).toString();
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_DISPLAY_PROGRESS", json);
                    // Posted as JSON text under the display-progress key.
                    EventBus.getDefault().post(event);

                } else if (sendStr.contains("listplaylistinfo")) {
                    // Playlist contents: the whole reply, greeting and closing "OK" included, is
                    // split at each "file: "; unlike the find branches it is not first cut at
                    // "OK\n".
                    String info = outputString.toString();

                    String[] subDir1 = info.split("file: ");
                    ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                    for (int w = 0; w < subDir1.length; w++) {
                        String top = subDir1[w];
                        // Skips the greeting piece; the closing "OK" line stays in the last
                        // track's piece and matches no key.
                        if (!top.contains("MPD")) {
                            HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                            String[] lastString = top.split("\n");
                            for (int i = 0; i < lastString.length; i++) {
                                if (i == 0) {
                                    int slashIndex = lastString[i].lastIndexOf("/");
                                    String path1 = lastString[i].substring(0, lastString[i].length());
                                    favorties_item_map.put("file", path1);
                                    // Title falls back to the file name and is replaced by a Title
                                    // tag when one is present, as in the other track parsers.
                                    favorties_item_map.put("Title", lastString[i].substring(slashIndex + 1));
                                }
                                if (lastString[i].contains("Last-Modified: ")) {
                                    String LastModified = lastString[i].substring(14);
                                    if (LastModified.length() > 1) {
                                        favorties_item_map.put("LastModified", LastModified.trim());
                                    }
                                }
                                if (lastString[i].contains("Format: ")) {
                                    String Format = lastString[i].substring(7);
                                    if (Format.length() > 1) {
                                        favorties_item_map.put("Format", Format.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Time: ")) {
                                    String Time = lastString[i].substring(5);
                                    if (Time.length() > 1) {
                                        favorties_item_map.put("Time", Time.trim());
                                    }
                                }
                                if (lastString[i].contains("duration: ")) {
                                    String duration = lastString[i].substring(9);
                                    if (duration.length() > 1) {
                                        favorties_item_map.put("duration", duration.trim());
                                    }
                                }
                                if (lastString[i].contains("AlbumArtist: ")) {
                                    String AlbumArtist = lastString[i].substring(12);
                                    if (AlbumArtist.length() > 1) {
                                        favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                    }
                                }
                                if (lastString[i].contains("Album: ")) {
                                    String Album = lastString[i].substring(6);
                                    if (Album.length() > 1) {
                                        favorties_item_map.put("Album", Album.trim());
                                    }
                                }
                                if (lastString[i].contains("Composer: ")) {
                                    String Composer = lastString[i].substring(9);
                                    if (Composer.length() > 1) {
                                        favorties_item_map.put("Composer", Composer.trim());
                                    }
                                }
                                if (lastString[i].contains("Date: ")) {
                                    String Date = lastString[i].substring(5);
                                    if (Date.length() > 1) {
                                        favorties_item_map.put("Date", Date.trim());
                                    }
                                }
                                if (lastString[i].contains("Genre: ")) {
                                    String Genre = lastString[i].substring(6);
                                    if (Genre.length() > 1) {
                                        favorties_item_map.put("Genre", Genre.trim());
                                    }
                                }
                                if (lastString[i].contains("Track: ")) {
                                    String Track = lastString[i].substring(6);
                                    if (Track.length() > 1) {
                                        favorties_item_map.put("Track", Track.trim());
                                    }
                                }
                                if (lastString[i].contains("Title: ")) {
                                    String Title = lastString[i].substring(6);
                                    if (Title.length() > 1) {
                                        favorties_item_map.put("Title", Title.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                    String Artist = lastString[i].substring(7);
                                    if (Artist.length() > 1) {
                                        favorties_item_map.put("Artist", Artist.trim());
                                    }
                                }

                                if (i == lastString.length - 1) {
                                    heart_list.add(favorties_item_map);
                                }
                            }
                        }
                    }
                    String json = JSONObject.toJSON(heart_list).toString();
                    // Posted as JSON text under the display-detail key.
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_GET_DISPLAY_DETAIL", json);
                    EventBus.getDefault().post(event);


                } else if (sendStr.contains("search title")) {
                    // Search replies are parsed like playlist contents: whole reply, split at
                    // "file: ", greeting piece skipped, result posted as JSON text.
                    String info = outputString.toString();

                    String[] subDir1 = info.split("file: ");
                    ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                    for (int w = 0; w < subDir1.length; w++) {
                        String top = subDir1[w];
                        if (!top.contains("MPD")) {
                            HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                            String[] lastString = top.split("\n");
                            for (int i = 0; i < lastString.length; i++) {
                                if (i == 0) {
                                    int slashIndex = lastString[i].lastIndexOf("/");
                                    String path1 = lastString[i].substring(0, lastString[i].length());
                                    favorties_item_map.put("file", path1);
                                    favorties_item_map.put("Title", lastString[i].substring(slashIndex + 1));
                                }
                                if (lastString[i].contains("Last-Modified: ")) {
                                    String LastModified = lastString[i].substring(14);
                                    if (LastModified.length() > 1) {
                                        favorties_item_map.put("LastModified", LastModified.trim());
                                    }
                                }
                                if (lastString[i].contains("Format: ")) {
                                    String Format = lastString[i].substring(7);
                                    if (Format.length() > 1) {
                                        favorties_item_map.put("Format", Format.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Time: ")) {
                                    String Time = lastString[i].substring(5);
                                    if (Time.length() > 1) {
                                        favorties_item_map.put("Time", Time.trim());
                                    }
                                }
                                if (lastString[i].contains("duration: ")) {
                                    String duration = lastString[i].substring(9);
                                    if (duration.length() > 1) {
                                        favorties_item_map.put("duration", duration.trim());
                                    }
                                }
                                if (lastString[i].contains("AlbumArtist: ")) {
                                    String AlbumArtist = lastString[i].substring(12);
                                    if (AlbumArtist.length() > 1) {
                                        favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                    }
                                }
                                if (lastString[i].contains("Album: ")) {
                                    String Album = lastString[i].substring(6);
                                    if (Album.length() > 1) {
                                        favorties_item_map.put("Album", Album.trim());
                                    }
                                }
                                if (lastString[i].contains("Composer: ")) {
                                    String Composer = lastString[i].substring(9);
                                    if (Composer.length() > 1) {
                                        favorties_item_map.put("Composer", Composer.trim());
                                    }
                                }
                                if (lastString[i].contains("Date: ")) {
                                    String Date = lastString[i].substring(5);
                                    if (Date.length() > 1) {
                                        favorties_item_map.put("Date", Date.trim());
                                    }
                                }
                                if (lastString[i].contains("Genre: ")) {
                                    String Genre = lastString[i].substring(6);
                                    if (Genre.length() > 1) {
                                        favorties_item_map.put("Genre", Genre.trim());
                                    }
                                }
                                if (lastString[i].contains("Track: ")) {
                                    String Track = lastString[i].substring(6);
                                    if (Track.length() > 1) {
                                        favorties_item_map.put("Track", Track.trim());
                                    }
                                }
                                if (lastString[i].contains("Title: ")) {
                                    String Title = lastString[i].substring(6);
                                    if (Title.length() > 1) {
                                        favorties_item_map.put("Title", Title.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                    String Artist = lastString[i].substring(7);
                                    if (Artist.length() > 1) {
                                        favorties_item_map.put("Artist", Artist.trim());
                                    }
                                }

                                if (i == lastString.length - 1) {
                                    heart_list.add(favorties_item_map);
                                }
                            }
                        }
                    }
                    String json = JSONObject.toJSON(heart_list).toString();
                    // Posted as JSON text under the search-title key.
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_GET_SEARCH_TITLE", json);
                    EventBus.getDefault().post(event);

                } else if (sendStr.contains("search album")) {
                    // Reached only when no "search title" matched; a request containing "search
                    // albumartist" also lands here, since it contains "search album".
                    String info = outputString.toString();

                    String[] subDir1 = info.split("file: ");
                    ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                    for (int w = 0; w < subDir1.length; w++) {
                        String top = subDir1[w];
                        if (!top.contains("MPD")) {
                            HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                            String[] lastString = top.split("\n");
                            for (int i = 0; i < lastString.length; i++) {
                                if (i == 0) {
                                    int slashIndex = lastString[i].lastIndexOf("/");
                                    String path1 = lastString[i].substring(0, lastString[i].length());
                                    favorties_item_map.put("file", path1);
                                    favorties_item_map.put("Title", lastString[i].substring(slashIndex + 1));
                                }
                                if (lastString[i].contains("Last-Modified: ")) {
                                    String LastModified = lastString[i].substring(14);
                                    if (LastModified.length() > 1) {
                                        favorties_item_map.put("LastModified", LastModified.trim());
                                    }
                                }
                                if (lastString[i].contains("Format: ")) {
                                    String Format = lastString[i].substring(7);
                                    if (Format.length() > 1) {
                                        favorties_item_map.put("Format", Format.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Time: ")) {
                                    String Time = lastString[i].substring(5);
                                    if (Time.length() > 1) {
                                        favorties_item_map.put("Time", Time.trim());
                                    }
                                }
                                if (lastString[i].contains("duration: ")) {
                                    String duration = lastString[i].substring(9);
                                    if (duration.length() > 1) {
                                        favorties_item_map.put("duration", duration.trim());
                                    }
                                }
                                if (lastString[i].contains("AlbumArtist: ")) {
                                    String AlbumArtist = lastString[i].substring(12);
                                    if (AlbumArtist.length() > 1) {
                                        favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                    }
                                }
                                if (lastString[i].contains("Album: ")) {
                                    String Album = lastString[i].substring(6);
                                    if (Album.length() > 1) {
                                        favorties_item_map.put("Album", Album.trim());
                                    }
                                }
                                if (lastString[i].contains("Composer: ")) {
                                    String Composer = lastString[i].substring(9);
                                    if (Composer.length() > 1) {
                                        favorties_item_map.put("Composer", Composer.trim());
                                    }
                                }
                                if (lastString[i].contains("Date: ")) {
                                    String Date = lastString[i].substring(5);
                                    if (Date.length() > 1) {
                                        favorties_item_map.put("Date", Date.trim());
                                    }
                                }
                                if (lastString[i].contains("Genre: ")) {
                                    String Genre = lastString[i].substring(6);
                                    if (Genre.length() > 1) {
                                        favorties_item_map.put("Genre", Genre.trim());
                                    }
                                }
                                if (lastString[i].contains("Track: ")) {
                                    String Track = lastString[i].substring(6);
                                    if (Track.length() > 1) {
                                        favorties_item_map.put("Track", Track.trim());
                                    }
                                }
                                if (lastString[i].contains("Title: ")) {
                                    String Title = lastString[i].substring(6);
                                    if (Title.length() > 1) {
                                        favorties_item_map.put("Title", Title.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                    String Artist = lastString[i].substring(7);
                                    if (Artist.length() > 1) {
                                        favorties_item_map.put("Artist", Artist.trim());
                                    }
                                }

                                if (i == lastString.length - 1) {
                                    heart_list.add(favorties_item_map);
                                }
                            }
                        }
                    }
                    String json = JSONObject.toJSON(heart_list).toString();
                    // Posted as JSON text under the search-album key.
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_GET_SEARCH_ALBUM", json);
                    EventBus.getDefault().post(event);

                } else if (sendStr.contains("search artist")) {
                    // Last of the track parsers; same splitting and fallback rules, with the
                    // result posted under the search-artist key.
                    String info = outputString.toString();

                    String[] subDir1 = info.split("file: ");
                    ArrayList<HashMap<String, Object>> heart_list = new ArrayList<HashMap<String, Object>>();
                    for (int w = 0; w < subDir1.length; w++) {
                        String top = subDir1[w];
                        if (!top.contains("MPD")) {
                            HashMap<String, Object> favorties_item_map = new HashMap<String, Object>();
                            String[] lastString = top.split("\n");
                            for (int i = 0; i < lastString.length; i++) {
                                if (i == 0) {
                                    int slashIndex = lastString[i].lastIndexOf("/");
                                    String path1 = lastString[i].substring(0, lastString[i].length());
                                    favorties_item_map.put("file", path1);
                                    favorties_item_map.put("Title", lastString[i].substring(slashIndex + 1));
                                }
                                if (lastString[i].contains("Last-Modified: ")) {
                                    String LastModified = lastString[i].substring(14);
                                    if (LastModified.length() > 1) {
                                        favorties_item_map.put("LastModified", LastModified.trim());
                                    }
                                }
                                if (lastString[i].contains("Format: ")) {
                                    String Format = lastString[i].substring(7);
                                    if (Format.length() > 1) {
                                        favorties_item_map.put("Format", Format.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Time: ")) {
                                    String Time = lastString[i].substring(5);
                                    if (Time.length() > 1) {
                                        favorties_item_map.put("Time", Time.trim());
                                    }
                                }
                                if (lastString[i].contains("duration: ")) {
                                    String duration = lastString[i].substring(9);
                                    if (duration.length() > 1) {
                                        favorties_item_map.put("duration", duration.trim());
                                    }
                                }
                                if (lastString[i].contains("AlbumArtist: ")) {
                                    String AlbumArtist = lastString[i].substring(12);
                                    if (AlbumArtist.length() > 1) {
                                        favorties_item_map.put("AlbumArtists", AlbumArtist.trim());
                                    }
                                }
                                if (lastString[i].contains("Album: ")) {
                                    String Album = lastString[i].substring(6);
                                    if (Album.length() > 1) {
                                        favorties_item_map.put("Album", Album.trim());
                                    }
                                }
                                if (lastString[i].contains("Composer: ")) {
                                    String Composer = lastString[i].substring(9);
                                    if (Composer.length() > 1) {
                                        // Runs on the connect thread after all queued commands are
                                        // written. It reads until the collected text ends in
                                        // "OK\n", then picks one parser by testing sendStr in a
                                        // fixed order, and the first matching branch wins. sendStr
                                        // is every command joined with no separator, so when
                                        // several commands are queued, the earliest matching
                                        // branch decides how the whole reply is parsed. Because of
                                        // that order, a request containing "find albumartist" is
                                        // handled by the "find album" branch. A read timeout posts
                                        // DATA_NULL and closes the socket. Any other exception
                                        // also closes the socket, without reconnecting.
                                        favorties_item_map.put("Composer", Composer.trim());
                                    }
                                }
                                if (lastString[i].contains("Date: ")) {
                                    String Date = lastString[i].substring(5);
                                    if (Date.length() > 1) {
                                        favorties_item_map.put("Date", Date.trim());
                                    }
                                }
                                if (lastString[i].contains("Genre: ")) {
                                    String Genre = lastString[i].substring(6);
                                    if (Genre.length() > 1) {
                                        favorties_item_map.put("Genre", Genre.trim());
                                    }
                                }
                                if (lastString[i].contains("Track: ")) {
                                    String Track = lastString[i].substring(6);
                                    if (Track.length() > 1) {
                                        favorties_item_map.put("Track", Track.trim());
                                    }
                                }
                                if (lastString[i].contains("Title: ")) {
                                    String Title = lastString[i].substring(6);
                                    if (Title.length() > 1) {
                                        favorties_item_map.put("Title", Title.trim());
                                    }
                                }
                                if (lastString[i].startsWith("Artist") && !lastString[i].contains("ArtistSort")) {
                                    String Artist = lastString[i].substring(7);
                                    if (Artist.length() > 1) {
                                        favorties_item_map.put("Artist", Artist.trim());
                                    }
                                }

                                if (i == lastString.length - 1) {
                                    heart_list.add(favorties_item_map);
                                }
                            }
                        }
                    }
                    String json = JSONObject.toJSON(heart_list).toString();
                    // Posted as JSON text with a plain post.
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_GET_SEARCH_ARTIST", json);
                    EventBus.getDefault().post(event);

                } else if (sendStr.contains("playlistadd")) {
                    //广播ui界面add成功
                    DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_ADD_DISPLAY_SUCCESS");
                    // playlistadd only needs a success signal, so the event carries no payload.
                    EventBus.getDefault().post(devicesMessageEvent);

                } else if (sendStr.contains("rename")) {
                    // rename posts the same payload-free event as the first of the two rm events
                    // below.
                    DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_RESET_DELETE_PLAYLIST");
                    EventBus.getDefault().post(devicesMessageEvent);

                } else if (sendStr.startsWith("rm")) {
                    // Matched with startsWith, so it applies only when the first queued command
                    // starts with "rm" and no earlier branch matched; two events are posted one
                    // after the other.
                    DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_RESET_DELETE_PLAYLIST");
                    EventBus.getDefault().post(devicesMessageEvent);

                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_MY_MUSIC_RESET_DETAIL_DELETE_PLAYLIST");
                    EventBus.getDefault().post(event);

                } else if (sendStr.startsWith("playlistdelete")) {
                    // Also startsWith, so playlistdelete must be the first queued command.
                    DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_MY_PLAYLIST_DETAIL_FAVORITES");
                    EventBus.getDefault().post(event);
                }

                // Closing the input stream closes the socket; disconnectSocket then closes the
                // writer and clears socket and connectThread, so the next connectToServer opens a
                // new connection.
                in.close();
                disconnectSocket();
            } else {
                // Reached for an ACK error reply or a stream that ended before "OK\n"; no result
                // event is posted, only the DATA_NULL below.
                Log.d("MPDConnection", "数据返回为空");
                in.close();
                disconnectSocket();
            }
            // DATA_NULL follows every reply, successful ones included, and comes after the result
            // event of whichever branch ran.
            DevicesMessageEvent event = new DevicesMessageEvent("DATA_NULL");
            EventBus.getDefault().post(event);
        } catch (SocketTimeoutException e) {
            // The 5000 ms read timeout expired: the connection is closed and no retry is
            // scheduled.
            Log.d("MPDConnection", "数据异常读取超时" + e);
            disconnectSocket();
            DevicesMessageEvent event = new DevicesMessageEvent("DATA_NULL");
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            Log.d("MPDConnection", "Exception-----进行重连" + e);
            disconnectSocket();
            DevicesMessageEvent event = new DevicesMessageEvent("DATA_NULL");
            EventBus.getDefault().post(event);
        }

    }

    /**
     * Closes the writer and socket, interrupts and forgets the request thread, and schedules no
     * reconnect, unlike releaseSocket. Synchronized, so it cannot run at the same time as
     * connectToServer or releaseSocket.
     */
    public synchronized void disconnectSocket() {
        Log.d("initSocket", "disconnectSocket:释放资源 ");
        if (mPrintWriter != null) {
            // Closing the PrintWriter closes the socket's output stream, and with it the socket;
            // the socket close below then runs on an already closed socket.
            mPrintWriter.close();
            mPrintWriter = null;
        }
        if (socket != null) {
            try {
                // A failing close is ignored; the field is cleared either way.
                socket.close();
            } catch (IOException e) {

            }
            socket = null;
        }
        if (connectThread != null) {
            // Interrupts whichever thread connectThread holds; when sendBeatData calls this on the
            // request thread that may be the current thread, which then only has its interrupt
            // flag set as it finishes.
            connectThread.interrupt();
        }

        if (connectThread != null) {
            // Clearing this, together with socket, lets the next initSocket take the connect
            // branch.
            connectThread = null;
        }
    }

    /**
     * Closes the writer, the socket and the thread handle the same way disconnectSocket does, then
     * reconnects. It is synchronized like disconnectSocket, and it is called from the connect
     * thread.
     */
    public synchronized void releaseSocket() {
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
            // The same interrupt as in disconnectSocket; when called from the connect thread, the
            // thread interrupted may be the caller itself.
            connectThread.interrupt();
        }

        if (connectThread != null) {
            connectThread = null;
        }

        // Reconnects after 2000 ms on the main thread. socket and connectThread were just set to
        // null, so initSocket takes its connect branch and starts a new thread. Because every
        // failed connect ends here, a device that stays unreachable causes a fresh connect attempt
        // every 2000 ms, with no limit on retries.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connectToServer();
            }
        }, 2000);
    }

    /**
     * Reads from a raw stream in chunks sized by available(): it sleeps, polls until bytes are
     * buffered and reads them. A chunk is appended to the result only when it ends in "OK\n";
     * otherwise the method calls itself on the same stream.
     */
    private StringBuilder readerSocket(InputStream reader) {
        try {
            // Sleeps 200 ms before polling, on every call including the recursive ones; an
            // interrupt during the sleep is printed and reading goes on.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        StringBuilder result = new StringBuilder();
        int len = 0;
        int available = 0;
        // Polls available() with no pause and no time limit until some bytes are buffered; an
        // IOException leaves available at 0, so polling continues.
        while (available == 0) {
            try {
                available = reader.available();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Buffer sized to exactly the bytes available now, so one read takes at most that many.
        byte[] sockBytes = new byte[available];
        try {
            len = reader.read(sockBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If read threw, len stays 0 and subData is empty, which does not end in "OK\n" and so
        // leads to another call on the same stream.
        String subData = new String(sockBytes, 0, len, StandardCharsets.UTF_8);
        //如果以OK结束，视为处理完整的byte路径
        if (!subData.endsWith("OK\n")) {
            //未处理完成，进行递归调用
            readerSocket(reader);
        } else {
            //上一次已处理完成，进行数据拼接
            result.append(subData);
        }
        return result;
    }
}
