/*
 * Assigns each bound view field of TidalDetailPlaylistActivity from the view tree by resource ID
 * and clears those fields again on unbind. Construction does all the lookups against one source
 * view, each one cast to the field's type. unbind then drops the target and nulls every field, and
 * it throws if called after an earlier unbind.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.navigation.androidx.AwesomeToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * target is non-null only while the binding is live; unbind uses a null target to detect a
 * repeated call.
 */
public class TidalDetailPlaylistActivity_ViewBinding implements Unbinder {
  private TidalDetailPlaylistActivity target;

  public TidalDetailPlaylistActivity_ViewBinding(TidalDetailPlaylistActivity target) {
    // Falls back to the window's decor view as the root when no source view is supplied.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: Utils throws with the quoted field description if an ID is absent or
   * its view is not of the requested class.
   */
  public TidalDetailPlaylistActivity_ViewBinding(TidalDetailPlaylistActivity target, View source) {
    this.target = target;

    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    // ivBlurTop needs no cast because it is found as a plain View.
    target.ivBlurTop = Utils.findRequiredView(source, R.id.iv_blur_top, "field 'ivBlurTop'");
    target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_detail_cover, "field 'ivDetailCover'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvDateGenre = Utils.findRequiredViewAsType(source, R.id.tv_date_genre, "field 'tvDateGenre'", TextView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.iv_detail_more, "field 'ivDetailMore'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AwesomeToolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.btAllPlay = Utils.findRequiredViewAsType(source, R.id.bt_all_play, "field 'btAllPlay'", DrawableButton.class);
    target.btRandom = Utils.findRequiredViewAsType(source, R.id.bt_random, "field 'btRandom'", DrawableButton.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TidalDetailPlaylistActivity target = this.target;
    // Releasing twice is rejected with IllegalStateException rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the sixteen fields set in the constructor, so the activity no longer holds any
    // of those views.
    target.ivBlur = null;
    target.ivBlurTop = null;
    target.ivDetailCover = null;
    target.tvAlbumName = null;
    target.tvArtistName = null;
    target.tvDateGenre = null;
    target.tvTrackNum = null;
    target.ivDetailMore = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appbarLayout = null;
    target.btAllPlay = null;
    target.btRandom = null;
    target.swipeRecycler = null;
    target.refreshLayout = null;
    target.ivFavorites = null;
  }
}
