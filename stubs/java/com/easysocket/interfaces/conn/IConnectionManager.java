// Stand-in for EasySocket's IConnectionManager: only the members this app calls.
package com.easysocket.interfaces.conn;

import com.easysocket.callback.SimpleCallBack;

public interface IConnectionManager {
    int STATUS_DISCONNECTED = 0;
    int STATUS_CONNECTING = 1;
    int STATUS_CONNECTED = 2;

    /**
     * One of STATUS_DISCONNECTED, STATUS_CONNECTING, STATUS_CONNECTED.
     */
    int getConnectionStatus();

    /**
     * Registers a callback for the reply to the message just sent.
     */
    IConnectionManager onCallBack(SimpleCallBack callBack);
}
