/*
 * Binds the artist detail screen's views to fields of a QobuzArtistDetailActivity and later clears
 * them. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches any given root and assigns each field by resource id, checking the view's
 * class. unbind drops the link to the activity and nulls every bound field, and a second call
 * throws.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.lorvatix.ma_remote.view.ImageViewPlus;
import com.navigation.androidx.AwesomeToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class QobuzArtistDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings were already
   * cleared.
   */
  private QobuzArtistDetailActivity target;

  @UiThread
  public QobuzArtistDetailActivity_ViewBinding(QobuzArtistDetailActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QobuzArtistDetailActivity_ViewBinding(QobuzArtistDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an exception that
    // names the field from the message string, instead of leaving the field null.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    // ivBlurTop is bound as a plain View, so no class check is made for it.
    target.ivBlurTop = Utils.findRequiredView(source, R.id.iv_blur_top, "field 'ivBlurTop'");
    target.ivDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_detail_cover, "field 'ivDetailCover'", ImageViewPlus.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.tvTrackNum = Utils.findRequiredViewAsType(source, R.id.tv_track_num, "field 'tvTrackNum'", TextView.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.iv_detail_more, "field 'ivDetailMore'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AwesomeToolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.btAllPlay = Utils.findRequiredViewAsType(source, R.id.bt_all_play, "field 'btAllPlay'", DrawableButton.class);
    target.btRandom = Utils.findRequiredViewAsType(source, R.id.bt_random, "field 'btRandom'", DrawableButton.class);
    // The field and layout id differ here: swipeRecycler receives the view whose id is
    // recyclerView.
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    target.ivIsFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivIsFavorites'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QobuzArtistDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above instead of running the
    // field clearing again.
    this.target = null;

    target.ivBlur = null;
    target.ivBlurTop = null;
    target.ivDetailCover = null;
    target.tvArtistName = null;
    target.tvTrackNum = null;
    target.ivDetailMore = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appbarLayout = null;
    target.btAllPlay = null;
    target.btRandom = null;
    target.swipeRecycler = null;
    target.ivIsFavorites = null;
  }
}
