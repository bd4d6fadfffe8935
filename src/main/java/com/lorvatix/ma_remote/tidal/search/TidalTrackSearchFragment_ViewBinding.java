/*
 * Fills the fragment's three view fields from the inflated layout by id, and clears them again on
 * unbind. Each lookup fails at once if the view is missing or has the wrong type.
 */
package com.lorvatix.ma_remote.tidal.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TidalTrackSearchFragment_ViewBinding implements Unbinder {
  private TidalTrackSearchFragment target;

  public TidalTrackSearchFragment_ViewBinding(TidalTrackSearchFragment target, View source) {
    this.target = target;

    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TidalTrackSearchFragment target = this.target;
    // Unbind works once only: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
