// Stand-in for EasySocket (a customised copy): only the members this app calls. Connections are
// addressed by the key "ip:port:type".
package com.easysocket;

import android.content.Context;

import com.easysocket.callback.SimpleCallBack;
import com.easysocket.config.EasySocketOptions;
import com.easysocket.connection.TcpConnection;
import com.easysocket.entity.basemsg.SuperCallbackSender;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.easysocket.interfaces.conn.ISocketActionListener;

public class EasySocket {
    private static final EasySocket INSTANCE = new EasySocket();

    public static EasySocket getInstance() {
        return INSTANCE;
    }

    /**
     * Takes the connection kept for the options' address (making it if needed) and starts
     * connecting it unless it is already connected or connecting.
     */
    public IConnectionManager createSpecifyConnection(EasySocketOptions options, Context context, boolean isNeedReconnect) {
        TcpConnection connection = ConnectionHolder.getInstance().getConnection(options);
        connection.setNeedReconnect(isNeedReconnect);
        connection.connect();
        return connection;
    }

    public IConnectionManager getSpecifyConnection(String address) {
        return ConnectionHolder.getInstance().getConnection(address);
    }

    /**
     * Sets the connection's one listener, replacing the one before.
     */
    public void subscribeSocketAction(ISocketActionListener listener, String address) {
        TcpConnection connection = ConnectionHolder.getInstance().getConnection(address);
        if (connection != null) {
            connection.setListener(listener);
        }
    }

    public void upMessage(byte[] message, String address) {
        TcpConnection connection = ConnectionHolder.getInstance().getConnection(address);
        if (connection != null) {
            connection.upBytes(message);
        }
    }

    /**
     * The sender's bytes go out when onCallBack is called on the result, after the callback that
     * takes their reply is registered.
     */
    public IConnectionManager upCallbackMessage(SuperCallbackSender sender, String address) {
        TcpConnection connection = ConnectionHolder.getInstance().getConnection(address);
        return new IConnectionManager() {
            @Override
            public int getConnectionStatus() {
                return connection.getConnectionStatus();
            }

            @Override
            public IConnectionManager onCallBack(SimpleCallBack callBack) {
                connection.onCallBack(callBack);
                connection.upBytes(sender.pack());
                return connection;
            }
        };
    }

    public void disconnect(String address, boolean isNeedReconnect) {
        TcpConnection connection = ConnectionHolder.getInstance().getConnection(address);
        if (connection != null) {
            connection.disconnect(isNeedReconnect);
        }
    }
}
