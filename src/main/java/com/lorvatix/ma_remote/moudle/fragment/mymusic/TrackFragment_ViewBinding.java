/*
 * Links TrackFragment's track list, letter index and no-data layout fields to views in the
 * fragment's view tree, and clears them on unbind.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TrackFragment_ViewBinding implements Unbinder {
    private TrackFragment target;

    /**
     * There is no activity-style constructor, so the fragment must pass the root view it inflated.
     */
    public TrackFragment_ViewBinding(TrackFragment target, View source) {
        this.target = target;

        target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
        target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TrackFragment target = this.target;
        // A second unbind throws; after it, the three fields are null and must not be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRecycler = null;
        target.letterList = null;
        target.llNoData = null;
    }
}
