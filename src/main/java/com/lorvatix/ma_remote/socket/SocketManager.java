/*
 * Wraps EasySocket so callers address each connection by ip, port and socket type, joined into one
 * key string. Setup, plain sends and request/reply sends run on IO threads through ThreadUtils and
 * return at once. Replies to sendCallbackMsg are split into JSON lines by getJsonStrList, the
 * first line is parsed as a SocketResult, and its errorcode chooses the response or error
 * consumer. The connected check also pings the host, and destroyConnection removes the connection
 * from the holder so it can be rebuilt.
 */
package com.lorvatix.ma_remote.socket;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.easysocket.ConnectionHolder;
import com.easysocket.EasySocket;
import com.easysocket.callback.SimpleCallBack;
import com.easysocket.config.EasySocketOptions;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.easysocket.interfaces.conn.ISocketActionListener;
import com.lorvatix.ma_remote.socket.sender.Sender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocketManager {
    // Splits a socket reply into its JSON lines, dropping the "MADS" banner and OK markers
    public static List<String> getJsonStrList(String readData) {
        List<String> strList = new ArrayList<>();
        // Only replies ending in OK with CRLF or LF are split; any other ending, such as a reply
        // cut off mid-line, yields an empty list, which sendCallbackMsg reports as error -1.
        if (readData.endsWith("OK\r\n") || readData.endsWith("LISTOK\r\n")) {
            String[] strArray = readData.split("\r\n");
            strList = new ArrayList<>(Arrays.asList(strArray));
            // "MADS" is matched anywhere in a line but the markers only as whole lines, so "MADS
            // x\r\n{...}\r\nOK\r\n" leaves just "{...}".
            strList.removeIf(s -> s.contains("MADS") || StringUtils.equals(s, "LISTOK") || StringUtils.equals(s, "OK"));
        } else if (readData.endsWith("OK\n")) {
            String[] strArray = readData.split("\n");
            strList = new ArrayList<>(Arrays.asList(strArray));
            strList.removeIf(s -> s.contains("MADS") || StringUtils.equals(s, "OK"));
        }
        return strList;
    }

    /**
     * For ip "host", port 6600 and type 1 the key is "host:6600:1"; every method here builds it
     * the same way to reach the same connection.
     */
    protected static String getAddress(String ip, int port, int socketType) {
        return ip + ":" + port + ":" + socketType;
    }

    /**
     * Returns before the connection exists; creation and subscription happen on an IO thread,
     * subscribing under the same key so socketCallback gets this connection's events.
     */
    protected void initSocket(String ip, int port, int socketType, boolean isNeedReconnect, ISocketActionListener socketCallback) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                EasySocketOptions options = new EasySocketOptions.Builder()
                        .setSocketAddress(new SocketAddress(ip, port, socketType))
                        .setCallbackIDFactory(new CallbackIDFactoryImpl())
                        .build();
                EasySocket.getInstance().createSpecifyConnection(options, Utils.getApp(), isNeedReconnect);
                EasySocket.getInstance().subscribeSocketAction(socketCallback, getAddress(ip, port, socketType));
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    protected void sendMessage(String msg, String ip, int port, int socketType) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // CRLF is appended to each plain message; the callback path passes the Sender
                // without it.
                EasySocket.getInstance().upMessage((msg + "\r\n").getBytes(), getAddress(ip, port, socketType));
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    /**
     * response gets the first JSON line when its errorcode is SUCCESS; error gets the nonzero
     * code, or -1 when the reply has no JSON lines or parsing throws. error may be null, while
     * response is used without a check.
     */
    protected void sendCallbackMsg(Sender sender, String ip, int port, int socketType,
                                             Utils.Consumer<String> response, Utils.Consumer<Integer> error) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                EasySocket.getInstance()
                        .upCallbackMessage(sender, getAddress(ip, port, socketType))
                        .onCallBack(new SimpleCallBack(sender.getCmd()) {

                    @Override
                    public void onResponse(String result) {
                        try {
                            List<String> strList = getJsonStrList(result);
                            if (ObjectUtils.isNotEmpty(strList)) {
                                // Only the first JSON line is evaluated
                                for (String str : strList) {
                                    SocketResult socketResult = GsonUtils.fromJson(str, SocketResult.class);
                                    if (socketResult.getErrorcode() == SocketConfig.ErrorCode.SUCCESS) {
                                        response.accept(str);
                                    } else {
                                        if (ObjectUtils.isNotEmpty(error)) {
                                            error.accept(socketResult.getErrorcode());
                                        }
                                    }
                                    break;
                                }
                            } else {
                                if (ObjectUtils.isNotEmpty(error)) {
                                    error.accept(-1);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (ObjectUtils.isNotEmpty(error)) {
                                error.accept(-1);
                            }
                        }
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }


    /**
     * Also pings the host, which blocks, so call it off the main thread; a live socket to a host
     * that does not answer ping reports false.
     */
    protected boolean isSocketConnected(String ip, int port, int socketType) {
        IConnectionManager iConnectionManager = EasySocket.getInstance().getSpecifyConnection(getAddress(ip, port, socketType));
        // status 2 means connected
        return iConnectionManager != null && iConnectionManager.getConnectionStatus() == 2
                && NetworkUtils.isAvailableByPing(ip);
    }

    protected void disconnect(String ip, int port, int socketType) {
        // Because of that ping check, a connection to an unpingable host is not disconnected here,
        // whereas destroyConnection has no such check.
        if (isSocketConnected(ip, port, socketType)) {
            EasySocket.getInstance().disconnect(getAddress(ip, port, socketType), false);
        }
    }

    protected void destroyConnection(String ip, int port, int socketType) {
        if (EasySocket.getInstance().getSpecifyConnection(getAddress(ip, port, socketType)) != null) {
            EasySocket.getInstance().disconnect(getAddress(ip, port, socketType), false);
            // Also removes the connection from the holder so it can be created again, whatever
            // its current state.
            ConnectionHolder.getInstance().removeConnection(getAddress(ip, port, socketType));
        }
    }
}
