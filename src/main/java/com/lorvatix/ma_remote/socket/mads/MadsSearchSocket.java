/*
 * Wraps connection type 3 on port 8890 for addresses the caller supplies, without reading the
 * stored default server. Connections are opened with reconnect disabled. It offers plain sends and
 * sends whose reply string goes to a consumer, with an Integer consumer for errors.
 */
package com.lorvatix.ma_remote.socket.mads;

import com.blankj.utilcode.util.Utils;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.socket.sender.Sender;

public class MadsSearchSocket extends SocketManager {

    private static volatile MadsSearchSocket singleton;

    private final int mPort = SocketConfig.PORT_8890;
    private final int mType = 3;

    public static MadsSearchSocket getInstance() {
        if (singleton == null) {
            synchronized (MadsSearchSocket.class) {
                if (singleton == null) {
                    singleton = new MadsSearchSocket();
                }
            }
        }
        return singleton;
    }

    public MadsSearchSocket initSocket(String mac, SocketCallback callback) {
        // Reconnect is false here, unlike the default-server sockets in this package, which pass
        // true.
        super.initSocket(mac, mPort, mType, false, callback);
        return this;
    }

    public void sendMessage(String message, String ip) {
        sendMessage(message, ip, mPort, mType);
    }

    /**
     * There is no connect-on-demand step, so the connection for this address must already be
     * initialized.
     */
    public void sendCallbackMsg(final Sender sender, final String ip, final Utils.Consumer<String> consumer, final Utils.Consumer<Integer> errConsumer) {
        sendCallbackMsg(sender, ip, mPort, mType, consumer, errConsumer);
    }

    public boolean isSocketConnected(String mac){
        return isSocketConnected(mac, mPort, mType);
    }

    public void destroyConnection(String mac) {
        destroyConnection(mac, mPort, mType);
    }
}
