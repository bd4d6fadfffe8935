/*
 * Binds seventeen views of the album detail screen onto fields of a QobuzAlbumDetailActivity, then
 * clears them again. The constructor looks up each view by id under a source view and stores it on
 * the activity. unbind nulls the same fields and the held activity reference. The constructor must
 * run before unbind. unbind works only once: a second call finds no activity and throws.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class QobuzAlbumDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. It is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private QobuzAlbumDetailActivity target;

  public QobuzAlbumDetailActivity_ViewBinding(QobuzAlbumDetailActivity target) {
    // The root of the activity's window is the search root, so every id below must be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public QobuzAlbumDetailActivity_ViewBinding(QobuzAlbumDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, and the quoted field name goes into that message.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    // Only presence is checked here, with no class cast, so ivBlurTop takes whatever view carries
    // that id.
    target.ivBlurTop = Utils.findRequiredView(source, R.id.iv_blur_top, "field 'ivBlurTop'");
    target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_detail_cover, "field 'ivDetailCover'", ImageView.class);
    target.ivHires = Utils.findRequiredViewAsType(source, R.id.iv_hires, "field 'ivHires'", ImageView.class);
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.ivIsFavorites = Utils.findRequiredViewAsType(source, R.id.iv_is_favorites, "field 'ivIsFavorites'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    QobuzAlbumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind throws instead of running
    // again.
    this.target = null;

    // Dropping the view references stops the activity from holding on to its views after teardown.
    target.ivBlur = null;
    target.ivBlurTop = null;
    target.ivDetailCover = null;
    target.ivHires = null;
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
    target.recyclerView = null;
    target.tvQuality = null;
    target.ivIsFavorites = null;
  }
}
