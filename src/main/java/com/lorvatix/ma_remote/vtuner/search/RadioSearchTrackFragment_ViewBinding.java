/*
 * Assigns the fragment's five layout views when ButterKnife binds it and sets them back to null on
 * unbind. Each lookup is required, so a layout missing one of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.lorvatix.ma_remote.vtuner.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RadioSearchTrackFragment_ViewBinding implements Unbinder {
  private RadioSearchTrackFragment target;

  @UiThread
  public RadioSearchTrackFragment_ViewBinding(RadioSearchTrackFragment target, View source) {
    this.target = target;

    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioSearchTrackFragment target = this.target;
    // A second unbind throws because the first one clears target. The fragment avoids this by
    // nulling its Unbinder after calling it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRecycler = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
  }
}
