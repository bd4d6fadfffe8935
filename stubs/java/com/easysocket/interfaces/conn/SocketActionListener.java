// Stand-in for EasySocket's SocketActionListener: only the members this app calls.
package com.easysocket.interfaces.conn;

import com.easysocket.entity.SocketAddress;

/**
 * An ISocketActionListener that ignores every event; subclasses override the ones they need.
 */
public abstract class SocketActionListener implements ISocketActionListener {
    @Override
    public void onSocketConnSuccess(SocketAddress socketAddress) {
    }

    @Override
    public void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect) {
    }

    @Override
    public void onSocketDisconnect(SocketAddress socketAddress, boolean isNeedReconnect) {
    }

    @Override
    public void onSocketResponse(SocketAddress socketAddress, String readData, String command) {
    }
}
