/*
 * Binds display_list on QobuzAddPlaylistFragment from a root view, and clears it again on unbind.
 * The one-argument constructor uses the activity window's decor view as that root.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class QobuzAddPlaylistFragment_ViewBinding implements Unbinder {
  private QobuzAddPlaylistFragment target;

  public QobuzAddPlaylistFragment_ViewBinding(QobuzAddPlaylistFragment target) {
    this(target, target.getWindow().getDecorView());
  }

  public QobuzAddPlaylistFragment_ViewBinding(QobuzAddPlaylistFragment target, View source) {
    this.target = target;

    target.displayList = Utils.findRequiredViewAsType(source, R.id.display_list, "field 'displayList'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    QobuzAddPlaylistFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.displayList = null;
  }
}
