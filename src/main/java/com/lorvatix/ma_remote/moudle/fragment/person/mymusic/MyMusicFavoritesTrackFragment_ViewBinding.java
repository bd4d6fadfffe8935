/*
 * Fills the fragment's view fields from the inflated layout by id, and clears them again on
 * unbind, so the fragment keeps no view references after its view is destroyed.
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

public class MyMusicFavoritesTrackFragment_ViewBinding implements Unbinder {
  private MyMusicFavoritesTrackFragment target;

  public MyMusicFavoritesTrackFragment_ViewBinding(MyMusicFavoritesTrackFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type. The quoted text names the field in
    // the failure message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivRemote = Utils.findRequiredViewAsType(source, R.id.iv_remote, "field 'ivRemote'", ImageButton.class);
    target.rlToolbarView = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_view, "field 'rlToolbarView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMusicFavoritesTrackFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its reference after calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.ivRemote = null;
    target.rlToolbarView = null;
    target.recyclerView = null;
  }
}
