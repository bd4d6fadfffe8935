/*
 * Binds the activity's annotated view fields to views found by id under a root view, and clears
 * them again. The one-argument constructor uses the window's decor view as that root. Each lookup
 * is required, so a missing id or a wrong view type throws during construction. unbind nulls every
 * field and the target, so a second call throws.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.navigation.androidx.AwesomeToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TidalDetailAlbumActivity_ViewBinding implements Unbinder {
  private TidalDetailAlbumActivity target;

  public TidalDetailAlbumActivity_ViewBinding(TidalDetailAlbumActivity target) {
    // The decor view is the window's top view, so any view set through the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public TidalDetailAlbumActivity_ViewBinding(TidalDetailAlbumActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.iv_detail_more, "field 'ivDetailMore'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AwesomeToolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.btAllPlay = Utils.findRequiredViewAsType(source, R.id.bt_all_play, "field 'btAllPlay'", DrawableButton.class);
    target.btRandom = Utils.findRequiredViewAsType(source, R.id.bt_random, "field 'btRandom'", DrawableButton.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
    // Looked up without a type check because ivBlurTop is declared as a plain View.
    target.ivBlurTop = Utils.findRequiredView(source, R.id.iv_blur_top, "field 'ivBlurTop'");
    target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_detail_cover, "field 'ivDetailCover'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvDateGenre = Utils.findRequiredViewAsType(source, R.id.tv_date_genre, "field 'tvDateGenre'", TextView.class);
    target.ivIsFavorites = Utils.findRequiredViewAsType(source, R.id.iv_is_favorites, "field 'ivIsFavorites'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    TidalDetailAlbumActivity target = this.target;
    // A second unbind fails here; the activity avoids this by nulling its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set to null, so view access after unbinding meets
    // null fields.
    target.ivBlur = null;
    target.ivDetailMore = null;
    target.toolbar = null;
    target.appbarLayout = null;
    target.btAllPlay = null;
    target.btRandom = null;
    target.swipeRecycler = null;
    target.tvTrackNum = null;
    target.ivBlurTop = null;
    target.ivDetailCover = null;
    target.tvAlbumName = null;
    target.tvArtistName = null;
    target.tvDateGenre = null;
    target.ivIsFavorites = null;
  }
}
