/*
 * Logs connection events and replies for a socket, skipping a reply when both its data and its
 * command equal those of the reply logged just before it.
 */
package com.lorvatix.ma_remote.socket;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.SocketActionListener;

public class SocketCallback extends SocketActionListener {

    /**
     * Hold the last logged reply; because they are overwritten on every logged reply, only
     * consecutive duplicates are suppressed, not repeats separated by a different reply.
     */
    private String mLastReadData;
    private String mLastCommand;

    @Override
    public void onSocketConnSuccess(SocketAddress socketAddress) {
        LogUtils.dTag("onSocketConnSuccess ->", "ip: " + socketAddress.getIp() + ", port: " + socketAddress.getPort());
    }

    @Override
    public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
        LogUtils.dTag("onSocketConnFail ->", "ip: " + socketAddress.getIp() + ", port: " + socketAddress.getPort());
    }

    @Override
    public void onSocketDisconnect(SocketAddress socketAddress, boolean isNeedReconnect) {
        LogUtils.dTag("onSocketDisconnect ->", "ip: " + socketAddress.getIp() + ", port: " + socketAddress.getPort());
    }

    @Override
    public void onSocketResponse(SocketAddress socketAddress, String readData, String command) {
        // StringUtils.equals treats two nulls as equal, so even the first reply is skipped when
        // both its data and command are null.
        if (StringUtils.equals(mLastReadData, readData) && StringUtils.equals(mLastCommand, command)) {
            return;
        }
        // Stored only after the check, so the comparison always sees the previously logged reply.
        mLastReadData = readData;
        mLastCommand = command;
        LogUtils.dTag("onSocketResponse ->", "ip: " + socketAddress.getIp() + ", port: " + socketAddress.getPort() + ", command: " + command + ", readData: " + readData);
    }
}
