// Stand-in for EasySocket's CallbackIDFactory: only the members this app calls.
package com.easysocket.config;

/**
 * Reads the callback id out of received data; replies whose id equals a waiting callback's id go
 * to that callback. Null means the data carries no id.
 */
public abstract class CallbackIDFactory {
    public abstract String getCallbackID(String data);
}
