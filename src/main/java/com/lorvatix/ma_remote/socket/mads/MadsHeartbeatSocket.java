/*
 * Keeps a reconnecting connection to the stored default server on port 8890 under connection type
 * 2 and uses it for heartbeat probes. Each public method that takes no address first reads the
 * default server from preferences and does nothing, or returns false, when none is stored or its
 * IP is empty. startHeartbeat schedules one probe 300 ms later on the main thread, and only while
 * the socket is connected and the start flag is set. The flag is cleared by stopHeartbeat,
 * disconnect and destroyConnection, and is set only through setHeartbeatStart.
 */
package com.lorvatix.ma_remote.socket.mads;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.socket.sender.Sender;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.concurrent.ExecutorService;

public class MadsHeartbeatSocket extends SocketManager {

    private static volatile MadsHeartbeatSocket singleton;

    private final int mPort = SocketConfig.PORT_8890;
    private final int mType = 2;
    /**
     * False by default, so a caller must call setHeartbeatStart(true) before startHeartbeat will
     * schedule any probe.
     */
    private boolean isHeartbeatStart;

    private ThreadUtils.SimpleTask<Object> mTask;
    private ExecutorService mPool;
    /**
     * Created once in the constructor and passed to every initSocket call from this class, so each
     * connection attempt reports to the same handler.
     */
    private final MadsHeartbeatCallback mMadsHeartbeatCallback;

    public MadsHeartbeatSocket() {
        mMadsHeartbeatCallback = new MadsHeartbeatCallback();
    }

    public static MadsHeartbeatSocket getInstance(){
        if (singleton == null){
            synchronized (MadsHeartbeatSocket.class){
                if (singleton == null){
                    singleton = new MadsHeartbeatSocket();
                }
            }
        }
        return singleton;
    }

    public MadsHeartbeatSocket initSocket() {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            // Skips setup when already connected, so repeated calls do not re-initialize a live
            // connection.
            if (!isSocketConnected()){
                initSocket(serverInfo.getIp(), mPort, mType, true, mMadsHeartbeatCallback);
            }
        }
        return this;
    }

    public void sendMessage(String message, String ipAddress) {
        sendMessage(message, ipAddress, mPort, mType);
    }

    public void sendMessage(String message) {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            sendMessage(message, serverInfo.getIp());
        }
    }

    public boolean isSocketConnected(){
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            return isSocketConnected(serverInfo.getIp(), mPort, mType);
        }
        return false;
    }

    public void disconnect(){
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            if (isSocketConnected()){
                // The flag is cleared before closing, so a later startHeartbeat call finds it off
                // and schedules nothing.
                stopHeartbeat();
                disconnect(serverInfo.getIp(), mPort, mType);
            }
        }
    }

    public void destroyConnection(String ipAddress) {
        destroyConnection(ipAddress, mPort, mType);
    }

    public void destroyConnection() {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            // Unlike disconnect, there is no connection check here, so the flag is cleared even
            // when the socket is already down.
            stopHeartbeat();
            destroyConnection(serverInfo.getIp());
        }
    }

    public void startHeartbeat() {
        @SuppressLint("CheckResult") ServerInfo serverInfo = SPUtils.getDefaultServer(Utils.getApp());
        if (ObjectUtils.isNotEmpty(serverInfo) && !StringUtils.isEmpty(serverInfo.getIp())) {
            if (isSocketConnected() && isHeartbeatStart()){
                // The flag and connection are checked only when the probe is scheduled, not when
                // the posted task runs, so stopHeartbeat inside the 300 ms window does not prevent
                // that send.
                ThreadUtils.getMainHandler().postDelayed(() -> {
                    // sending heartbeat
                    if (SystemUtils.isDevicesElement1(serverInfo.getSn())){
                        // sendMessage(String) reads the default server again, so the probe goes to
                        // whichever server is stored when the task runs.
                        sendMessage("getinfo\r\n");
                    }else {
                        Sender sender = new Sender("get-dac-status");
                        sendMessage(sender.toString());
                    }

                }, 300);
            }else {
                // Clearing the flag when the socket is down means the caller must set it again
                // after reconnecting.
                setHeartbeatStart(false);
            }
        } else {
            setHeartbeatStart(false);
        }
    }

    public void stopHeartbeat() {
        setHeartbeatStart(false);
    }

    public boolean isHeartbeatStart() {
        return isHeartbeatStart;
    }

    public void setHeartbeatStart(boolean heartbeatStart) {
        isHeartbeatStart = heartbeatStart;
    }
}
