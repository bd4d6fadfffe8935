/*
 * Finds the list view and its refresh layout in the activity's view and stores them in its fields,
 * and unbind clears both and refuses a second call. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseTidalActivity_ViewBinding implements Unbinder {
  private BaseTidalActivity target;

  public BaseTidalActivity_ViewBinding(BaseTidalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseTidalActivity_ViewBinding(BaseTidalActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseTidalActivity target = this.target;
    // target is nulled just below, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
