// Stand-in for EasySocket's TCP connection manager, as this app's customised copy uses it: one
// line-based TCP connection to one SocketAddress.
package com.easysocket.connection;

import android.os.Handler;
import android.os.Looper;

import com.easysocket.callback.SimpleCallBack;
import com.easysocket.config.CallbackIDFactory;
import com.easysocket.config.EasySocketOptions;
import com.easysocket.entity.SocketAddress;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.easysocket.interfaces.conn.ISocketActionListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Connects on a worker thread that then reads reply lines. A reply runs up to a line "OK" or
 * "LISTOK"; it answers the oldest sent line still waiting. A line that arrives while nothing
 * waits (the device's greeting) is a reply of its own with command "". Listener and callback
 * calls are posted to the main thread.
 */
public class TcpConnection implements IConnectionManager {
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int RECONNECT_DELAY = 3000;
    private static final int CALLBACK_TIMEOUT = 10000;

    private final SocketAddress address;
    private final CallbackIDFactory callbackIDFactory;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Lines sent and not yet answered, oldest first. */
    private final Deque<String> waitingCommands = new ArrayDeque<>();
    private final List<SimpleCallBack> callBacks = new ArrayList<>();

    private volatile int status = STATUS_DISCONNECTED;
    private volatile boolean needReconnect;
    private volatile ISocketActionListener listener;
    private Thread worker;
    private Socket socket;

    public TcpConnection(EasySocketOptions options) {
        address = options.getSocketAddress();
        callbackIDFactory = options.getCallbackIDFactory();
    }

    public SocketAddress getAddress() {
        return address;
    }

    public void setNeedReconnect(boolean needReconnect) {
        this.needReconnect = needReconnect;
    }

    /**
     * The listener replaces the one set before.
     */
    public void setListener(ISocketActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getConnectionStatus() {
        return status;
    }

    /**
     * Starts connecting unless connected, connecting or waiting to reconnect.
     */
    public synchronized void connect() {
        if (worker != null) {
            return;
        }
        status = STATUS_CONNECTING;
        worker = new Thread(this::work, "EasySocket " + address.getIp() + ":" + address.getPort() + ":" + address.getType());
        worker.start();
    }

    public void disconnect(boolean isNeedReconnect) {
        Socket closing;
        synchronized (this) {
            worker = null;
            closing = socket;
            socket = null;
            status = STATUS_DISCONNECTED;
            waitingCommands.clear();
        }
        close(closing);
        post(l -> l.onSocketDisconnect(address, isNeedReconnect));
        if (isNeedReconnect) {
            connect();
        }
    }

    /**
     * Writes the bytes; each non-empty line in them then waits for its reply. Dropped when not
     * connected.
     */
    public void upBytes(byte[] bytes) {
        synchronized (this) {
            if (socket == null) {
                return;
            }
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\r?\n")) {
                if (!line.isEmpty()) {
                    waitingCommands.add(line);
                }
            }
            try {
                socket.getOutputStream().write(bytes);
                socket.getOutputStream().flush();
            } catch (IOException e) {
                close(socket);
            }
        }
    }

    @Override
    public IConnectionManager onCallBack(SimpleCallBack callBack) {
        synchronized (callBacks) {
            callBacks.add(callBack);
        }
        mainHandler.postDelayed(() -> {
            synchronized (callBacks) {
                callBacks.remove(callBack);
            }
        }, CALLBACK_TIMEOUT);
        return this;
    }

    private void work() {
        Thread self = Thread.currentThread();
        while (true) {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(address.getIp(), address.getPort()), CONNECT_TIMEOUT);
            } catch (IOException e) {
                close(s);
                synchronized (this) {
                    if (worker != self) {
                        return;
                    }
                    status = needReconnect ? STATUS_CONNECTING : STATUS_DISCONNECTED;
                    if (!needReconnect) {
                        worker = null;
                    }
                }
                boolean reconnect = needReconnect;
                post(l -> l.onSocketConnFail(address, reconnect));
                if (!reconnect || !sleepBeforeReconnect(self)) {
                    return;
                }
                continue;
            }
            synchronized (this) {
                if (worker != self) {
                    close(s);
                    return;
                }
                socket = s;
                status = STATUS_CONNECTED;
            }
            post(l -> l.onSocketConnSuccess(address));
            read(s);
            close(s);
            synchronized (this) {
                if (worker != self) {
                    return;
                }
                socket = null;
                waitingCommands.clear();
                status = needReconnect ? STATUS_CONNECTING : STATUS_DISCONNECTED;
                if (!needReconnect) {
                    worker = null;
                }
            }
            boolean reconnect = needReconnect;
            post(l -> l.onSocketDisconnect(address, reconnect));
            if (!reconnect || !sleepBeforeReconnect(self)) {
                return;
            }
        }
    }

    private boolean sleepBeforeReconnect(Thread self) {
        try {
            Thread.sleep(RECONNECT_DELAY);
        } catch (InterruptedException e) {
            return false;
        }
        synchronized (this) {
            if (worker != self) {
                return false;
            }
            status = STATUS_CONNECTING;
            return true;
        }
    }

    private void read(Socket s) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            StringBuilder reply = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                reply.append(line).append("\r\n");
                String command = null;
                synchronized (this) {
                    if (waitingCommands.isEmpty()) {
                        command = "";
                    } else if (line.equals("OK") || line.equals("LISTOK")) {
                        command = waitingCommands.poll();
                    }
                }
                if (command != null) {
                    dispatchResponse(reply.toString(), command);
                    reply.setLength(0);
                }
            }
        } catch (IOException ignored) {
            // closed by disconnect() or by the device
        }
    }

    private void dispatchResponse(String data, String command) {
        mainHandler.post(() -> {
            ISocketActionListener l = listener;
            if (l != null) {
                l.onSocketResponse(address, data, command);
            }
            String callbackId = null;
            if (callbackIDFactory != null) {
                for (String line : data.split("\r\n")) {
                    callbackId = callbackIDFactory.getCallbackID(line);
                    if (callbackId != null) {
                        break;
                    }
                }
            }
            if (callbackId == null) {
                return;
            }
            SimpleCallBack answered = null;
            synchronized (callBacks) {
                for (SimpleCallBack callBack : callBacks) {
                    if (callbackId.equals(callBack.getCallbackId())) {
                        answered = callBack;
                        break;
                    }
                }
                callBacks.remove(answered);
            }
            if (answered != null) {
                answered.onResponse(data);
            }
        });
    }

    private interface Event {
        void send(ISocketActionListener listener);
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            ISocketActionListener l = listener;
            if (l != null) {
                event.send(l);
            }
        });
    }

    private static void close(Socket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
