// Stand-in for EasySocket's ConnectionHolder: only the members this app calls, plus the lookup
// EasySocket needs.
package com.easysocket;

import com.easysocket.config.EasySocketOptions;
import com.easysocket.connection.TcpConnection;
import com.easysocket.entity.SocketAddress;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one connection per address key "ip:port:type".
 */
public class ConnectionHolder {
    private static final ConnectionHolder INSTANCE = new ConnectionHolder();

    private final Map<String, TcpConnection> connections = new ConcurrentHashMap<>();

    public static ConnectionHolder getInstance() {
        return INSTANCE;
    }

    static String getKey(SocketAddress address) {
        return address.getIp() + ":" + address.getPort() + ":" + address.getType();
    }

    /**
     * The connection kept for the options' address, made if there is none.
     */
    TcpConnection getConnection(EasySocketOptions options) {
        return connections.computeIfAbsent(getKey(options.getSocketAddress()), key -> new TcpConnection(options));
    }

    public TcpConnection getConnection(String address) {
        return connections.get(address);
    }

    public void removeConnection(String address) {
        connections.remove(address);
    }
}
