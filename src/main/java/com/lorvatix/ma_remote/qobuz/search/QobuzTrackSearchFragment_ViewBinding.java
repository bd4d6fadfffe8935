/*
 * Fills and clears the fragment's three view fields for ButterKnife. The constructor looks each
 * one up by id in the inflated view and throws if it is missing or of the wrong type, while unbind
 * sets them to null. Unbind drops the target first, so a second call throws IllegalStateException.
 */
package com.lorvatix.ma_remote.qobuz.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class QobuzTrackSearchFragment_ViewBinding implements Unbinder {
  private QobuzTrackSearchFragment target;

  public QobuzTrackSearchFragment_ViewBinding(QobuzTrackSearchFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the view is missing or of the wrong
    // type.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QobuzTrackSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
