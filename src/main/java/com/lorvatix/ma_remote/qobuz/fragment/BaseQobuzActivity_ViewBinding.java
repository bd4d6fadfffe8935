/*
 * Assigns the two bound view fields of BaseQobuzActivity by id lookup and clears them on unbind.
 * The one-argument constructor searches the window's decor view, and each lookup throws if the id
 * is missing or the view has another type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseQobuzActivity_ViewBinding implements Unbinder {
  private BaseQobuzActivity target;

  public BaseQobuzActivity_ViewBinding(BaseQobuzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseQobuzActivity_ViewBinding(BaseQobuzActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseQobuzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
