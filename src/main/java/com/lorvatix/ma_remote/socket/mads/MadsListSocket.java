/*
 * Manages connection type 1 to the stored default server on port 8890, with reconnect enabled.
 * Each public method looks up the default server first and does nothing, or returns false, when
 * none with an IP is stored. Sending connects on demand: if the socket is down, it initializes a
 * connection with a single-use callback that sends the message once the connection succeeds.
 */
package com.lorvatix.ma_remote.socket.mads;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.easysocket.entity.SocketAddress;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.utils.SPUtils;

public class MadsListSocket extends SocketManager {

    private static volatile MadsListSocket singleton;

    private final int mPort = SocketConfig.PORT_8890;
    private final int mType = 1;

    public static MadsListSocket getInstance() {
        if (singleton == null) {
            synchronized (MadsListSocket.class) {
                if (singleton == null) {
                    singleton = new MadsListSocket();
                }
            }
        }
        return singleton;
    }

    /**
     * Fixes port, type and reconnect as true, so only the address and callback vary between
     * callers.
     */
    private void initSocket(String ipAddress, SocketCallback socketCallback) {
        super.initSocket(ipAddress, mPort, mType, true, socketCallback);
    }

    public MadsListSocket initSocket(SocketCallback callback) {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            initSocket(serverInfo.getIp(), callback);
        }
        return this;
    }

    private void sendMessage(final String message, final String ip) {
        // The check uses the IP passed in, while initSocket(callback) reads the default server
        // again; the two match because this method is only called with the default server's IP.
        if (!isSocketConnected(ip)) {
            initSocket(new SocketCallback() {
                @Override
                public void onSocketConnSuccess(SocketAddress socketAddress) {
                    // Keeps the base SocketCallback handling before sending.
                    super.onSocketConnSuccess(socketAddress);
                    // The message is sent only from the success path; if the connection fails,
                    // nothing here sends it.
                    sendMessage(message, ip, mPort, mType);
                }
            });
        } else {
            sendMessage(message, ip, mPort, mType);
        }
    }

    public void sendMessage(String message) {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            sendMessage(message, serverInfo.getIp());
        }
    }

    private boolean isSocketConnected(String ip) {
        return isSocketConnected(ip, mPort, mType);
    }

    public boolean isSocketConnected() {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            return isSocketConnected(serverInfo.getIp());
        }
        return false;
    }

    private void destroyConnection(String ip) {
        destroyConnection(ip, mPort, mType);
    }

    public void destroyConnection() {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            destroyConnection(serverInfo.getIp());
        }
    }
}
