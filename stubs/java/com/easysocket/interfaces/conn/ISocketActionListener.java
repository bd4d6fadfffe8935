// Stand-in for EasySocket's ISocketActionListener, in the form this app's customised copy has.
package com.easysocket.interfaces.conn;

import com.easysocket.entity.SocketAddress;

/**
 * Connection events, called on the main thread.
 */
public interface ISocketActionListener {
    void onSocketConnSuccess(SocketAddress socketAddress);

    void onSocketConnFail(SocketAddress socketAddress, boolean isNeedReconnect);

    void onSocketDisconnect(SocketAddress socketAddress, boolean isNeedReconnect);

    /**
     * @param readData one whole reply, lines ending in "\r\n", up to and including its "OK" or
     *                 "LISTOK" line; data that answers no request (the greeting sent on connect)
     *                 comes line by line
     * @param command  the line sent that this reply answers, or "" when it answers none
     */
    void onSocketResponse(SocketAddress socketAddress, String readData, String command);
}
