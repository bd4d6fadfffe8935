/*
 * Links the fragment's recyclerView and refreshLayout fields to views in the given layout, and
 * later clears them. The constructor looks up each view by id with a required-type check, which
 * fails if a view is missing or has the wrong type. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserTidalFavoritesFragment_ViewBinding implements Unbinder {
  private UserTidalFavoritesFragment target;

  public UserTidalFavoritesFragment_ViewBinding(UserTidalFavoritesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserTidalFavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
