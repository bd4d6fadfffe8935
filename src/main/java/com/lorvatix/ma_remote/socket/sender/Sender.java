package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;
import com.easysocket.entity.basemsg.SuperCallbackSender;

/**
 * A MADS request, sent as its Gson form, e.g. {"cmd":"get-dac-status"}; subclasses add their
 * fields as further keys. The device echoes "cmd" in its reply, which is how
 * CallbackIDFactoryImpl routes the reply back to the callback for this command.
 */
public class Sender extends SuperCallbackSender {
    /**
     * Serialized by Gson under the key "cmd". It is final, so a sender keeps one command for its
     * whole life.
     */
    private final String cmd;

    public Sender(String cmd) {
        this.cmd = cmd;
    }

    public String getCmd() {
        return cmd;
    }

    /**
     * One request per line on the socket: the JSON text followed by CRLF.
     */
    @Override
    public byte[] pack() {
        return (toString() + "\r\n").getBytes();
    }

    /**
     * pack sends whatever this returns, so an override here changes the bytes on the wire.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
