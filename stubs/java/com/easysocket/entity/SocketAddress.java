// Stand-in for EasySocket's SocketAddress: only the members this app calls.
package com.easysocket.entity;

/**
 * The device address of one connection: ip, port and the channel type that keeps several
 * connections to the same ip:port apart.
 */
public class SocketAddress {
    private final String ip;
    private final int port;
    private final int type;

    public SocketAddress(String ip, int port, int type) {
        this.ip = ip;
        this.port = port;
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public int getType() {
        return type;
    }
}
