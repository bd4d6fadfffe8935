/*
 * Links AlbumDetailActivity's toolbar, collapsing header, cover and blur images, play controls,
 * album texts and track list fields to their layout views, and clears them all on unbind. The
 * binding stores the activity and nulls each field it set, so the two lists must stay in step when
 * a view is added or removed.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.navigation.androidx.AwesomeToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class AlbumDetailActivity_ViewBinding implements Unbinder {
  private AlbumDetailActivity target;

  /**
   * Searches the activity's decor view, so the activity's layout must be set before this runs.
   */
  public AlbumDetailActivity_ViewBinding(AlbumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once if its id is missing or the view is not of the stated type.
   */
  public AlbumDetailActivity_ViewBinding(final AlbumDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AwesomeToolbar.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_detail_cover, "field 'ivDetailCover'", ImageView.class);
    target.rlPlayControl = Utils.findRequiredViewAsType(source, R.id.rl_play_control, "field 'rlPlayControl'", RelativeLayout.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.btAllPlay = Utils.findRequiredViewAsType(source, R.id.bt_all_play, "field 'btAllPlay'", DrawableButton.class);
    target.btRandom = Utils.findRequiredViewAsType(source, R.id.bt_random, "field 'btRandom'", DrawableButton.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvDateGenre = Utils.findRequiredViewAsType(source, R.id.tv_date_genre, "field 'tvDateGenre'", TextView.class);
    // The view with id recyclerView fills the field swipeRecycler, so the field name and the id
    // differ.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.ivIsFavorites = Utils.findRequiredViewAsType(source, R.id.iv_is_favorites, "field 'ivIsFavorites'", AppCompatImageView.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.iv_detail_more, "field 'ivDetailMore'", ImageButton.class);
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    // Typed as a plain View, so any kind of view with this id fits.
    target.ivBlurTop = Utils.findRequiredViewAsType(source, R.id.iv_blur_top, "field 'ivBlurTop'", View.class);
  }

  /**
   * Clears every field bound in the constructor, so the activity must not touch these views after
   * unbind.
   */
  @Override
  public void unbind() {
    AlbumDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared.
    this.target = null;

    target.toolbar = null;
    target.appbarLayout = null;
    target.ivDetailCover = null;
    target.rlPlayControl = null;
    target.tvTrackNum = null;
    target.tvQuality = null;
    target.btAllPlay = null;
    target.btRandom = null;
    target.toolbarLayout = null;
    target.tvAlbumName = null;
    target.tvArtistName = null;
    target.tvDateGenre = null;
    target.swipeRecycler = null;
    target.ivIsFavorites = null;
    target.ivDetailMore = null;
    target.ivBlur = null;
    target.ivBlurTop = null;
  }
}
