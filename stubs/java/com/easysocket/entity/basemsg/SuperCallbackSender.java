// Stand-in for EasySocket's SuperCallbackSender: the base of a message whose reply goes to a
// callback; only what this app's sender needs.
package com.easysocket.entity.basemsg;

public abstract class SuperCallbackSender {
    /**
     * The bytes written to the socket for this message.
     */
    public abstract byte[] pack();
}
