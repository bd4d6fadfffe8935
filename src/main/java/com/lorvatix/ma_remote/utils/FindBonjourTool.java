/*
 * start registers one discovery listener, and each service it reports goes to resolve. A resolving
 * flag and a queue make sure only one resolveService call is outstanding at a time, and
 * resolveNext starts the next one after each success or failure. Every success is appended to
 * resolvedList, and a copy of that list goes to the callback. stop ends discovery and drops the
 * queue, but resolvedList is kept and only ever grows, so a service reported twice is listed
 * twice.
 */
package com.lorvatix.ma_remote.utils;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.lorvatix.ma_remote.view.BonjourInfoCallBack;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Finds devices on the local network over mDNS: the device's MPD announces itself as
 * "_mpd._tcp". Each service found is resolved (one at a time, as NsdManager requires) and the
 * list of resolved services is handed to the callback after every new one.
 */
public class FindBonjourTool {

    private static final String TAG = "FindBonjourTool";
    private static final String SERVICE_TYPE = "_mpd._tcp.";

    private final NsdManager nsdManager;
    private final BonjourInfoCallBack callBack;
    private final List<NsdServiceInfo> resolvedList = new ArrayList<>();
    private final LinkedList<NsdServiceInfo> resolveQueue = new LinkedList<>();
    /**
     * True while one resolveService call is outstanding. It is read and written only under this
     * object's lock.
     */
    private boolean resolving;
    private NsdManager.DiscoveryListener discoveryListener;

    public FindBonjourTool(Context context, BonjourInfoCallBack callBack) {
        // Only the NsdManager, taken from the application context, is kept, so the given context
        // is not held.
        this.nsdManager = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        this.callBack = callBack;
    }

    public void start() {
        // A second start while discovery is running does nothing.
        if (discoveryListener != null) {
            return;
        }
        discoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "start discovery failed: " + errorCode);
                // Clearing the listener lets a later start() try again.
                discoveryListener = null;
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "stop discovery failed: " + errorCode);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                // Discovery callbacks can arrive on a different thread from start(), so resolve is
                // synchronized.
                resolve(serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
            }
        };
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    public void stop() {
        if (discoveryListener != null) {
            nsdManager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
        synchronized (this) {
            // Services still waiting to be resolved are dropped. A resolve already in progress
            // still completes; its resolveNext then finds the queue empty.
            resolveQueue.clear();
        }
    }

    private synchronized void resolve(NsdServiceInfo serviceInfo) {
        // Example: services A, B and C are found in quick succession. A starts resolving while B
        // and C wait; A's result calls resolveNext, which starts B, and so on.
        if (resolving) {
            resolveQueue.add(serviceInfo);
            return;
        }
        resolving = true;
        nsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.e(TAG, "resolve failed: " + serviceInfo.getServiceName() + " " + errorCode);
                resolveNext();
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                List<NsdServiceInfo> list;
                synchronized (FindBonjourTool.this) {
                    resolvedList.add(serviceInfo);
                    // The copy is taken under the lock, so the callback gets a snapshot that later
                    // additions cannot change. The callback itself runs outside the lock.
                    list = new ArrayList<>(resolvedList);
                }
                callBack.msgCallback(list);
                resolveNext();
            }
        });
    }

    private synchronized void resolveNext() {
        // The flag must be cleared before resolving the next service, or resolve would queue that
        // service again instead of starting it.
        resolving = false;
        if (!resolveQueue.isEmpty()) {
            resolve(resolveQueue.removeFirst());
        }
    }
}
