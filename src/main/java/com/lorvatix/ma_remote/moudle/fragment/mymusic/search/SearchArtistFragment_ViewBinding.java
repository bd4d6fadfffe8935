/*
 * Looks up four required views by id in the given root view and assigns them to the matching
 * fields of a SearchArtistFragment, and unbind later sets those fields and its own target back to
 * null. Utils.findRequiredViewAsType throws if a view with that id is missing or has another type,
 * so the layout must contain all four.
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

public class SearchArtistFragment_ViewBinding implements Unbinder {
  private SearchArtistFragment target;

  public SearchArtistFragment_ViewBinding(SearchArtistFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_search_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchArtistFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.swipeRecycler = null;
    target.letterList = null;
    target.llNoData = null;
  }
}
