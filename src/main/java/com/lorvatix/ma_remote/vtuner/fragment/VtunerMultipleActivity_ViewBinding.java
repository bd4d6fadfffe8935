/*
 * ButterKnife view binding for the activity. The constructor looks up the list and the refresh
 * layout by id and stores them in its fields, and unbind sets them back to null.
 */
package com.lorvatix.ma_remote.vtuner.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class VtunerMultipleActivity_ViewBinding implements Unbinder {
  private VtunerMultipleActivity target;

  @UiThread
  public VtunerMultipleActivity_ViewBinding(VtunerMultipleActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VtunerMultipleActivity_ViewBinding(VtunerMultipleActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found has a different type.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VtunerMultipleActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
    target.refreshLayout = null;
  }
}
