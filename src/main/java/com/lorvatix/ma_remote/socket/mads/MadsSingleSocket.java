/*
 * Handles connection type 0 on port 8890, either to an address the caller passes or to the stored
 * default server. Methods without an address read the default server and do nothing, or return
 * false, when none with an IP is stored. When the socket is down, sendMessage connects on demand
 * and sends from the success callback. sendCallbackMsg instead sends straight through the
 * inherited method with no connect step.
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
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.SPUtils;

public class MadsSingleSocket extends SocketManager {

    private static volatile MadsSingleSocket singleton;

    private final int mPort = SocketConfig.PORT_8890;
    private final int mType = 0;

    public static MadsSingleSocket getInstance(){
        if (singleton == null){
            synchronized (MadsSingleSocket.class){
                if (singleton == null){
                    singleton = new MadsSingleSocket();
                }
            }
        }
        return singleton;
    }

    /**
     * This is the only overload that lets the caller choose reconnect; the default-server overload
     * and the on-demand connect in sendMessage both pass true.
     */
    public MadsSingleSocket initSocket(String ipAddress, boolean isReconnect, SocketCallback callback){
        super.initSocket(ipAddress, mPort, mType, isReconnect, callback);
        return this;
    }

    public MadsSingleSocket initSocket(SocketCallback callback) {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            initSocket(serverInfo.getIp(), true, callback);
        }
        return this;
    }

    public void sendMessage(final String message, final String ip) {
        // Connects to the IP given here rather than the default server, so an explicit address
        // works even when it differs from the stored one.
        if (!isSocketConnected(ip)) {
            initSocket(ip, true, new SocketCallback() {
                @Override
                public void onSocketConnSuccess(SocketAddress socketAddress) {
                    // Keeps the base SocketCallback handling first; if the connection fails, this
                    // callback never sends the message.
                    super.onSocketConnSuccess(socketAddress);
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

    /**
     * Unlike sendMessage, this has no connection check and no on-demand connect.
     */
    public void sendCallbackMsg(final Sender sender, final String ip, final Utils.Consumer<String> consumer, final Utils.Consumer<Integer> errConsumer) {
        sendCallbackMsg(sender, ip, mPort, mType, consumer, errConsumer);
    }

    public void sendCallbackMsg(Sender sender, Utils.Consumer<String> consumer, Utils.Consumer<Integer> errConsumer){
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            sendCallbackMsg(sender, serverInfo.getIp(), consumer, errConsumer);
        }
    }

    public boolean isSocketConnected(String ip) {
        return isSocketConnected(ip, mPort, mType);
    }

    public boolean isSocketConnected() {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            return isSocketConnected(serverInfo.getIp());
        }
        return false;
    }

    public void destroyConnection(String ipAddress){
        destroyConnection(ipAddress, mPort, mType);
    }

    public void destroyConnection() {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            // Calls the inherited three-argument form directly, which has the same effect as
            // destroyConnection(ipAddress) above.
            destroyConnection(serverInfo.getIp(), mPort, mType);
        }
    }
}
