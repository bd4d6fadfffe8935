// Stand-in for EasySocket's SimpleCallBack: only the members this app calls.
package com.easysocket.callback;

/**
 * Waits for the reply whose callback id (see CallbackIDFactory) equals the one given here. Called
 * once on the main thread; dropped unanswered when the reply does not come in time.
 */
public abstract class SimpleCallBack {
    private final String callbackId;

    public SimpleCallBack(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public abstract void onResponse(String data);
}
