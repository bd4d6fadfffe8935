/*
 * Binds sixteen views of the playlist detail screen onto fields of a QobuzPlaylistDetailActivity
 * and clears them again. The constructor resolves each id under a source view and writes the
 * result into the activity. unbind nulls the same fields plus its own activity reference, so it
 * can run only once. Most ids match those bound for the album detail screen, including
 * recyclerView for the list, and a pull-to-refresh container is added.
 */
package com.lorvatix.ma_remote.qobuz.activity;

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

public class QobuzPlaylistDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks it and throws.
   */
  private QobuzPlaylistDetailActivity target;

  public QobuzPlaylistDetailActivity_ViewBinding(QobuzPlaylistDetailActivity target) {
    // Searches the whole window of the activity, so every id must be in its content.
    this(target, target.getWindow().getDecorView());
  }

  public QobuzPlaylistDetailActivity_ViewBinding(QobuzPlaylistDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    // Presence only, with no class check, for ivBlurTop.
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
    // The field swipeRecycler takes the view whose id is recyclerView, so renaming either side
    // means changing this line with it.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    QobuzPlaylistDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails fast.
    this.target = null;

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
