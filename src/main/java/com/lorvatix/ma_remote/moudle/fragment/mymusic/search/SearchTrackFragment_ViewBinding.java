/*
 * Finds the four list-screen views in the root view by id and stores them in SearchTrackFragment's
 * fields, and unbind nulls them again along with the kept target. Any missing view or type
 * mismatch makes findRequiredViewAsType throw as soon as binding runs.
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

public class SearchTrackFragment_ViewBinding implements Unbinder {
  private SearchTrackFragment target;

  public SearchTrackFragment_ViewBinding(SearchTrackFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_search_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchTrackFragment target = this.target;
    // The target is set to null once cleared, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.swipeRecycler = null;
    target.letterList = null;
    target.llNoData = null;
  }
}
