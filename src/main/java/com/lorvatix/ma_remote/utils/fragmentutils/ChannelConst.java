/*
 * Builds the default tab list from string resources read through MainApplication.INSTANCE. The
 * names therefore follow the app's current language, and that instance must be set before this
 * runs.
 */
package com.lorvatix.ma_remote.utils.fragmentutils;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelConst {

    /**
     * The dimensions shown before the user picks any: genres, composers, performers, dates and
     * labels, in that order.
     */
    public static List<Channel> getDefaultChannleData() {
        // A new list on each call, so a caller can change it without affecting later defaults.
        List<Channel> list = new ArrayList<>();
        list.add(new Channel(MainApplication.INSTANCE.getString(R.string.library_segment_genres)));
        list.add(new Channel(MainApplication.INSTANCE.getString(R.string.library_segment_composers)));
        list.add(new Channel(MainApplication.INSTANCE.getString(R.string.library_segment_performers)));
        list.add(new Channel(MainApplication.INSTANCE.getString(R.string.library_segment_ages)));
        list.add(new Channel(MainApplication.INSTANCE.getString(R.string.library_segment_labels)));
        return list;
    }
}
