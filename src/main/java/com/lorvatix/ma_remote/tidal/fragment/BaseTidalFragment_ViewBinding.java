/*
 * Finds the toolbar row, its title, the back and remote buttons, a divider label, the list and its
 * refresh layout in the fragment's view and stores them in the fragment's fields. There is no
 * one-argument constructor, so the caller must pass the inflated root view. unbind clears every
 * field and throws if called twice.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseTidalFragment_ViewBinding implements Unbinder {
  private BaseTidalFragment target;

  public BaseTidalFragment_ViewBinding(BaseTidalFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // rl_toolbar_view is cast to LinearLayout; the field type and the layout's element must agree,
    // or the lookup throws.
    target.rlToolbarView = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_view, "field 'rlToolbarView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    target.ivRemote = Utils.findRequiredViewAsType(source, R.id.iv_remote, "field 'ivRemote'", ImageButton.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseTidalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.rlToolbarView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.ivRemote = null;
    target.tvLine = null;
  }
}
