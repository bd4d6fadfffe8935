/*
 * Fills the fragment's three annotated view fields from an inflated layout and clears them again.
 * The constructor looks up each id in the given view and fails if a view is missing or has another
 * type. unbind can run once, and a second call throws IllegalStateException.
 */
package com.lorvatix.ma_remote.tidal.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TidalPlayListSearchFragment_ViewBinding implements Unbinder {
  private TidalPlayListSearchFragment target;

  @UiThread
  public TidalPlayListSearchFragment_ViewBinding(TidalPlayListSearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalPlayListSearchFragment target = this.target;
    // Because target is cleared first, a repeated unbind fails here instead of running the field
    // resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
