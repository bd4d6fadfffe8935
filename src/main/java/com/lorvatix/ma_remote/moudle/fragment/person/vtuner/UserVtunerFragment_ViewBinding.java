/*
 * Binds the fragment's five view fields to views found by id under a root view, and clears them
 * again. The constructor looks up each view and throws if an id is absent or the view is of
 * another class. unbind drops the fragment reference and nulls the same fields, and it can run
 * only once for each binding.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.vtuner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserVtunerFragment_ViewBinding implements Unbinder {
  private UserVtunerFragment target;

  /**
   * source is the inflated root. The quoted field name in each lookup only appears in the error
   * thrown when that view is missing or mistyped.
   */
  public UserVtunerFragment_ViewBinding(UserVtunerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvVtunerNum = Utils.findRequiredViewAsType(source, R.id.tv_vtuner_num, "field 'tvVtunerNum'", TextView.class);
    target.llVtunerTitle = Utils.findRequiredViewAsType(source, R.id.ll_vtuner_title, "field 'llVtunerTitle'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserVtunerFragment target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so afterwards this binding keeps no reference to the fragment.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvVtunerNum = null;
    target.llVtunerTitle = null;
    target.llNoData = null;
  }
}
