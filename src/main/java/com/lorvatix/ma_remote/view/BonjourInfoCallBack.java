package com.lorvatix.ma_remote.view;

import android.net.nsd.NsdServiceInfo;

import java.util.List;

/**
 * Receives the devices found on the network so far, each resolved to its host and port.
 */
public interface BonjourInfoCallBack {
    /**
     * Each call carries the whole list so far, so receivers replace their list rather than append
     * to it.
     */
    void msgCallback(List<NsdServiceInfo> list);
}
