/*
 * Connects an activity's header, toolbar, play buttons, refresh layout and list fields to views in
 * its layout by id, and clears every one of them on unbind. Binding can use the activity's window
 * decor view as the root, or any given view. The target is dropped first in unbind, so a repeated
 * call fails fast instead of clearing the fields twice.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class UserFavoritesPlayListDetailActivity_ViewBinding implements Unbinder {
  private UserFavoritesPlayListDetailActivity target;

  /**
   * Searches the whole activity window, so it must be called after the content view is set, or the
   * required lookups fail.
   */
  public UserFavoritesPlayListDetailActivity_ViewBinding(
      UserFavoritesPlayListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in field order, and the first missing or mistyped view throws, leaving the
   * later fields unset.
   */
  public UserFavoritesPlayListDetailActivity_ViewBinding(UserFavoritesPlayListDetailActivity target,
      View source) {
    this.target = target;

    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    // The only field bound as a plain View with no type check, so any view class under this id is
    // accepted.
    target.ivBlurTop = Utils.findRequiredView(source, R.id.iv_blur_top, "field 'ivBlurTop'");
    target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_detail_cover, "field 'ivDetailCover'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvDateGenre = Utils.findRequiredViewAsType(source, R.id.tv_date_genre, "field 'tvDateGenre'", TextView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
    // Both icons are bound as AppCompatImageView, so the layout must use that class or a subclass
    // at these ids.
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", AppCompatImageView.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.iv_detail_more, "field 'ivDetailMore'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AwesomeToolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.btAllPlay = Utils.findRequiredViewAsType(source, R.id.bt_all_play, "field 'btAllPlay'", DrawableButton.class);
    target.btRandom = Utils.findRequiredViewAsType(source, R.id.bt_random, "field 'btRandom'", DrawableButton.class);
    // The field name differs from the layout id here; the id recyclerView is what is looked up.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlPlayControl = Utils.findRequiredViewAsType(source, R.id.rl_play_control, "field 'rlPlayControl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserFavoritesPlayListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so code that reads these fields after unbind
    // gets null.
    target.ivBlur = null;
    target.ivBlurTop = null;
    target.ivDetailCover = null;
    target.tvAlbumName = null;
    target.tvArtistName = null;
    target.tvDateGenre = null;
    target.tvTrackNum = null;
    target.ivFavorites = null;
    target.ivDetailMore = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appbarLayout = null;
    target.btAllPlay = null;
    target.btRandom = null;
    target.swipeRecycler = null;
    target.refreshLayout = null;
    target.rlPlayControl = null;
  }
}
