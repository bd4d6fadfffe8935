/*
 * Finds the artist detail screen's views in the given view and stores them in the activity's
 * fields: the toolbar and app bar with its collapsing layout, the two blur views, the cover,
 * favorites and more icons, the play-all and random buttons, the artist and track-count labels,
 * and the track list. The one-argument constructor searches the window's decor view. unbind nulls
 * all thirteen fields and fails on a second call.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.lorvatix.ma_remote.view.ImageViewPlus;
import com.navigation.androidx.AwesomeToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class TidalArtistDetailActivity_ViewBinding implements Unbinder {
  private TidalArtistDetailActivity target;

  public TidalArtistDetailActivity_ViewBinding(TidalArtistDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TidalArtistDetailActivity_ViewBinding(final TidalArtistDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AwesomeToolbar.class);
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    // ivBlurTop is looked up as a plain View, so any view type under that id passes.
    target.ivBlurTop = Utils.findRequiredViewAsType(source, R.id.iv_blur_top, "field 'ivBlurTop'", View.class);
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", AppCompatImageView.class);
    target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_detail_cover, "field 'ivDetailCover'", ImageViewPlus.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.iv_detail_more, "field 'ivDetailMore'", AppCompatImageView.class);
    target.btAllPlay = Utils.findRequiredViewAsType(source, R.id.bt_all_play, "field 'btAllPlay'", DrawableButton.class);
    target.btRandom = Utils.findRequiredViewAsType(source, R.id.bt_random, "field 'btRandom'", DrawableButton.class);
    // The list is stored in swipeRecycler but looked up under the recyclerView id, the same id the
    // base list screens bind.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
    // Each lookup throws if the layout lacks the id or holds a different view type, so all
    // thirteen views must exist in the layout.
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    TidalArtistDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of nulling the fields
    // twice.
    this.target = null;

    target.toolbar = null;
    target.ivBlur = null;
    target.ivBlurTop = null;
    target.ivFavorites = null;
    target.ivDetailCover = null;
    target.ivDetailMore = null;
    target.btAllPlay = null;
    target.btRandom = null;
    target.swipeRecycler = null;
    target.tvArtistName = null;
    target.tvTrackNum = null;
    target.appbarLayout = null;
    target.toolbarLayout = null;
  }
}
