/*
 * Binds the toolbar views and the list of a MyMusicFavoritesPlayListFragment, here kept in the
 * field recyclerView, by looking each id up in the given root and storing it in the target. A
 * lookup throws, naming the field, if the view is missing or has another type. unbind clears the
 * same five fields once; a second call finds no target and throws.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyMusicFavoritesPlayListFragment_ViewBinding implements Unbinder {
  private MyMusicFavoritesPlayListFragment target;

  public MyMusicFavoritesPlayListFragment_ViewBinding(
      MyMusicFavoritesPlayListFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivRemote = Utils.findRequiredViewAsType(source, R.id.iv_remote, "field 'ivRemote'", ImageButton.class);
    target.rlToolbarView = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_view, "field 'rlToolbarView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMusicFavoritesPlayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.ivRemote = null;
    target.rlToolbarView = null;
    target.recyclerView = null;
  }
}
