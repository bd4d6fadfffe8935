/*
 * Fills SearchAlbumFragment's four view fields by looking each view up by id in the inflated
 * layout, and sets them back to null on unbind. The target reference is dropped on the first
 * unbind, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.MyLetterListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SearchAlbumFragment_ViewBinding implements Unbinder {
    private SearchAlbumFragment target;

    public SearchAlbumFragment_ViewBinding(SearchAlbumFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
        target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_search_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchAlbumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind hit the check above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.letterList = null;
        target.llNoData = null;
    }
}
