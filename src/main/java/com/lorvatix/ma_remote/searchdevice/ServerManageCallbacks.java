package com.lorvatix.ma_remote.searchdevice;

import com.lorvatix.ma_remote.bean.MPDServerProfile;

/**
 * Callbacks needed to interact with the server management screen
 *
 */
public interface ServerManageCallbacks {
    /**
     * Called when user click to edit a server.
     *
     * @param mpdServerProfile the server profile to edit
     */
    void editServer(MPDServerProfile mpdServerProfile);
}
