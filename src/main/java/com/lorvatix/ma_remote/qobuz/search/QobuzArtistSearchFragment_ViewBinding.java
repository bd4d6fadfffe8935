/*
 * Connects QobuzArtistSearchFragment's list, pull-to-refresh layout and empty-state view to its
 * inflated layout, and releases them on unbind, in the same way as the album search binding.
 */
package com.lorvatix.ma_remote.qobuz.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class QobuzArtistSearchFragment_ViewBinding implements Unbinder {
  private QobuzArtistSearchFragment target;

  public QobuzArtistSearchFragment_ViewBinding(QobuzArtistSearchFragment target, View source) {
    this.target = target;

    // Every view is required: a missing id or a wrong view class makes ButterKnife throw with the
    // quoted field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QobuzArtistSearchFragment target = this.target;
    // The target is cleared just below, so calling unbind again reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released while the fragment object itself lives
    // on.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
