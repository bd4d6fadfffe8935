/*
 * Connects the displayList field of TidalAddPlayListActivity to the R.id.display_list view, and
 * disconnects it in unbind. The one-argument constructor searches the window's decor view, so the
 * content layout must already be set.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TidalAddPlayListActivity_ViewBinding implements Unbinder {
  private TidalAddPlayListActivity target;

  public TidalAddPlayListActivity_ViewBinding(TidalAddPlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TidalAddPlayListActivity_ViewBinding(TidalAddPlayListActivity target, View source) {
    this.target = target;

    target.displayList = Utils.findRequiredViewAsType(source, R.id.display_list, "field 'displayList'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    TidalAddPlayListActivity target = this.target;
    // A second unbind throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayList = null;
  }
}
