/*
 * Assigns the nine PlayListFragment view fields by looking their ids up in the inflated layout.
 * unbind nulls those same fields so the fragment keeps no views once its view is gone; it must
 * follow the constructor and may run only once.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class PlayListFragment_ViewBinding implements Unbinder {
  private PlayListFragment target;

  public PlayListFragment_ViewBinding(PlayListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so binding fails as soon as an id is missing from the layout.
    target.tvTrackNumber = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'tvTrackNumber'", TextView.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.ibPlaylistMore = Utils.findRequiredViewAsType(source, R.id.ib_playlist_more, "field 'ibPlaylistMore'", ImageButton.class);
    target.ivSandLock = Utils.findRequiredViewAsType(source, R.id.iv_sand_lock, "field 'ivSandLock'", TextView.class);
    target.ivOverlap = Utils.findRequiredViewAsType(source, R.id.iv_overlap, "field 'ivOverlap'", ImageView.class);
    // viewMargin and viewMargin2 are plain View fields, so they are found without a type cast.
    target.viewMargin = Utils.findRequiredView(source, R.id.view_margin, "field 'viewMargin'");
    target.rlMargin = Utils.findRequiredViewAsType(source, R.id.rl_margin, "field 'rlMargin'", RelativeLayout.class);
    target.viewMargin2 = Utils.findRequiredView(source, R.id.view_margin2, "field 'viewMargin2'");
    target.llPlaylistEmpty = Utils.findRequiredViewAsType(source, R.id.ll_playlist_empty, "field 'llPlaylistEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListFragment target = this.target;
    // A null target means unbind already ran; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrackNumber = null;
    target.swipeRecycler = null;
    target.ibPlaylistMore = null;
    target.ivSandLock = null;
    target.ivOverlap = null;
    target.viewMargin = null;
    target.rlMargin = null;
    target.viewMargin2 = null;
    target.llPlaylistEmpty = null;
  }
}
