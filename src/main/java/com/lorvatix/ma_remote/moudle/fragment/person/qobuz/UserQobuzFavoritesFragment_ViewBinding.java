/*
 * Finds the fragment's two views in the inflated layout by id and assigns them to its fields,
 * failing if a view is missing or of the wrong type. unbind sets those fields to null and drops
 * its own reference to the fragment, so a second call throws IllegalStateException.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class UserQobuzFavoritesFragment_ViewBinding implements Unbinder {
  private UserQobuzFavoritesFragment target;

  @UiThread
  public UserQobuzFavoritesFragment_ViewBinding(UserQobuzFavoritesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQobuzFavoritesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
