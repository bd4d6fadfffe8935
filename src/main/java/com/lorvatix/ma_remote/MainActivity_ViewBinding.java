/*
 * Connects MainActivity's fields to the views in its layout and wires four navigation layouts to
 * its click handler, using the Butter Knife library. The constructor looks up each view by id
 * inside the source view, casts it to the field's type and stores it on the target. The four
 * clickable layouts also get a debounced listener that forwards the clicked view to
 * target.onViewClicked. unbind undoes this: it nulls every field it set on the target and removes
 * the listeners through views it kept privately. The binder holds the target from construction
 * until unbind, and it can be unbound only once.
 */
package com.lorvatix.ma_remote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private MainActivity target;

  /**
   * Each of these four keeps a clickable layout so unbind can detach its listener after the
   * target's fields are cleared.
   */
  private View viewLlMyMusic;

  private View viewLlStream;

  private View viewLlRadio;

  private View viewFavorites;

  /**
   * Searches the activity's decor view, so the content layout must already be set; otherwise the
   * required lookups below fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and is reported in the error raised when the id is
    // missing or the view has another type.
    target.ivMymusic = Utils.findRequiredViewAsType(source, R.id.iv_mymusic, "field 'ivMymusic'", ImageView.class);
    target.ivStream = Utils.findRequiredViewAsType(source, R.id.iv_stream, "field 'ivStream'", ImageView.class);
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", ImageView.class);
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    target.pbPlayBar = Utils.findRequiredViewAsType(source, R.id.pb_play_bar, "field 'pbPlayBar'", ProgressBar.class);
    target.ivPlayCover = Utils.findRequiredViewAsType(source, R.id.iv_play_cover, "field 'ivPlayCover'", AppCompatImageView.class);
    target.tvPlayBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_bar_title, "field 'tvPlayBarTitle'", SourceHanSansCNTextView.class);
    target.tvNowPlayStop = Utils.findRequiredViewAsType(source, R.id.tv_now_play_stop, "field 'tvNowPlayStop'", TextView.class);
    target.tvPlayBarArtist = Utils.findRequiredViewAsType(source, R.id.tv_play_bar_artist, "field 'tvPlayBarArtist'", TextView.class);
    target.ivPlayBarLast = Utils.findRequiredViewAsType(source, R.id.iv_play_bar_last, "field 'ivPlayBarLast'", AppCompatImageView.class);
    target.ivPlayBarPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_bar_play, "field 'ivPlayBarPlay'", AppCompatImageView.class);
    target.ivPlayBarNext = Utils.findRequiredViewAsType(source, R.id.iv_play_bar_next, "field 'ivPlayBarNext'", AppCompatImageView.class);
    target.flPlayBar = Utils.findRequiredViewAsType(source, R.id.fl_play_bar, "field 'flPlayBar'", RelativeLayout.class);
    target.rlPlayBar = Utils.findRequiredViewAsType(source, R.id.rl_play_bar, "field 'rlPlayBar'", RelativeLayout.class);
    // Fetched as a plain View first so the same reference can be both cast into the field and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_my_music, "field 'llMyMusic' and method 'onViewClicked'");
    target.llMyMusic = Utils.castView(view, R.id.ll_my_music, "field 'llMyMusic'", LinearLayout.class);
    viewLlMyMusic = view;
    // All four listeners call the same handler with the clicked view, so onViewClicked has to tell
    // them apart by that view, for example by its id; the debouncing base drops further clicks
    // until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stream, "field 'llStream' and method 'onViewClicked'");
    target.llStream = Utils.castView(view, R.id.ll_stream, "field 'llStream'", LinearLayout.class);
    viewLlStream = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio, "field 'llRadio' and method 'onViewClicked'");
    target.llRadio = Utils.castView(view, R.id.ll_radio, "field 'llRadio'", LinearLayout.class);
    viewLlRadio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorites, "field 'favorites' and method 'onViewClicked'");
    target.favorites = Utils.castView(view, R.id.favorites, "field 'favorites'", LinearLayout.class);
    viewFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawerRLayout = Utils.findRequiredViewAsType(source, R.id.drawer_r_layout, "field 'drawerRLayout'", RelativeLayout.class);
    target.tvMymusic = Utils.findRequiredViewAsType(source, R.id.tv_mymusic, "field 'tvMymusic'", TextView.class);
    target.tvStream = Utils.findRequiredViewAsType(source, R.id.tv_stream, "field 'tvStream'", TextView.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.tvFavorites = Utils.findRequiredViewAsType(source, R.id.tv_favorites, "field 'tvFavorites'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies and then clears the field before anything else, so a second unbind hits the exception
    // instead of clearing twice.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity no longer references its views.
    target.ivMymusic = null;
    target.ivStream = null;
    target.ivRadio = null;
    target.ivFavorites = null;
    target.idContent = null;
    target.pbPlayBar = null;
    target.ivPlayCover = null;
    target.tvPlayBarTitle = null;
    target.tvNowPlayStop = null;
    target.tvPlayBarArtist = null;
    target.ivPlayBarLast = null;
    target.ivPlayBarPlay = null;
    target.ivPlayBarNext = null;
    target.flPlayBar = null;
    target.rlPlayBar = null;
    target.llMyMusic = null;
    target.llStream = null;
    target.llRadio = null;
    target.favorites = null;
    target.drawerRLayout = null;
    target.tvMymusic = null;
    target.tvStream = null;
    target.tvRadio = null;
    target.tvFavorites = null;

    // Listener removal goes through the saved views because the matching target fields were
    // already set to null above.
    viewLlMyMusic.setOnClickListener(null);
    viewLlMyMusic = null;
    viewLlStream.setOnClickListener(null);
    viewLlStream = null;
    viewLlRadio.setOnClickListener(null);
    viewLlRadio = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
  }
}
