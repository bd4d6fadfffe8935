// Stand-in for EasySocket's EasySocketOptions: only the members this app calls.
package com.easysocket.config;

import com.easysocket.entity.SocketAddress;

public class EasySocketOptions {
    private final SocketAddress socketAddress;
    private final CallbackIDFactory callbackIDFactory;

    private EasySocketOptions(Builder builder) {
        socketAddress = builder.socketAddress;
        callbackIDFactory = builder.callbackIDFactory;
    }

    public SocketAddress getSocketAddress() {
        return socketAddress;
    }

    public CallbackIDFactory getCallbackIDFactory() {
        return callbackIDFactory;
    }

    public static class Builder {
        private SocketAddress socketAddress;
        private CallbackIDFactory callbackIDFactory;

        public Builder setSocketAddress(SocketAddress socketAddress) {
            this.socketAddress = socketAddress;
            return this;
        }

        public Builder setCallbackIDFactory(CallbackIDFactory callbackIDFactory) {
            this.callbackIDFactory = callbackIDFactory;
            return this;
        }

        public EasySocketOptions build() {
            return new EasySocketOptions(this);
        }
    }
}
