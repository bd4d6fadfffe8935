/*
 * Binds the five toolbar and list views of a MyMusicFavoritesAlbumFragment by id into its fields
 * and clears them on unbind. Each lookup throws, naming the field, when the view is missing or of
 * another type, so the layout the fragment inflates must hold all five ids. After unbind the
 * target is dropped, and a further unbind throws; this is why the fragment nulls its Unbinder
 * after use.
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

public class MyMusicFavoritesAlbumFragment_ViewBinding implements Unbinder {
  private MyMusicFavoritesAlbumFragment target;

  public MyMusicFavoritesAlbumFragment_ViewBinding(MyMusicFavoritesAlbumFragment target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivRemote = Utils.findRequiredViewAsType(source, R.id.iv_remote, "field 'ivRemote'", ImageButton.class);
    target.rlToolbarView = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_view, "field 'rlToolbarView'", LinearLayout.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMusicFavoritesAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.ivRemote = null;
    target.rlToolbarView = null;
    target.swipeRecycler = null;
  }
}
