/*
 * Binds views from a PopupListViewFragment layout to the fragment's fields and later clears them.
 * The constructor looks up each view by id under the given root and stores it, cast to the field's
 * type, in the matching field. unbind then sets every one of those fields to null and drops the
 * fragment reference. Calls must come in that order, with one unbind per binding.
 */
package com.lorvatix.ma_remote.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class PopupListViewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; it becomes null once unbind has run, which marks the
   * binding as spent.
   */
  private PopupListViewFragment target;

  public PopupListViewFragment_ViewBinding(PopupListViewFragment target, View source) {
    this.target = target;

    // Each lookup is required. Utils.findRequiredViewAsType throws IllegalStateException when the
    // id is absent under source or the view is not of the given class, and it names the quoted
    // field in the message. A missing view therefore stops binding part way, with earlier fields
    // already set.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    // The class passed must match the fragment field's declared type; ivClose takes a TextView.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", TextView.class);
    target.llCtrl = Utils.findRequiredViewAsType(source, R.id.ll_ctrl, "field 'llCtrl'", LinearLayout.class);
    target.llAddPlaylist = Utils.findRequiredViewAsType(source, R.id.ll_add_playlist, "field 'llAddPlaylist'", LinearLayout.class);
    target.llGoToAlbum = Utils.findRequiredViewAsType(source, R.id.ll_go_to_album, "field 'llGoToAlbum'", LinearLayout.class);
    target.llGoToArtist = Utils.findRequiredViewAsType(source, R.id.ll_go_to_artist, "field 'llGoToArtist'", LinearLayout.class);
    target.llNowPlayMore = Utils.findRequiredViewAsType(source, R.id.ll_now_play_more, "field 'llNowPlayMore'", LinearLayout.class);
    target.llNextSong = Utils.findRequiredViewAsType(source, R.id.ll_next_song, "field 'llNextSong'", LinearLayout.class);
    target.llAddPlayqueueEnd = Utils.findRequiredViewAsType(source, R.id.ll_addPlayqueueEnd, "field 'llAddPlayqueueEnd'", LinearLayout.class);
    target.llDetailAddPlaylist = Utils.findRequiredViewAsType(source, R.id.ll_detail_addPlaylist, "field 'llDetailAddPlaylist'", LinearLayout.class);
    target.llDetailAlbum = Utils.findRequiredViewAsType(source, R.id.ll_detail_album, "field 'llDetailAlbum'", LinearLayout.class);
    target.llDeletePlaylist = Utils.findRequiredViewAsType(source, R.id.ll_delete_playlist, "field 'llDeletePlaylist'", LinearLayout.class);
    target.llSandLock = Utils.findRequiredViewAsType(source, R.id.ll_sand_lock, "field 'llSandLock'", LinearLayout.class);
    target.llSandLockOff = Utils.findRequiredViewAsType(source, R.id.ll_sand_lock_off, "field 'llSandLockOff'", LinearLayout.class);
    target.llPlaylistMore = Utils.findRequiredViewAsType(source, R.id.ll_playlist_more, "field 'llPlaylistMore'", LinearLayout.class);
    // llTrackAddFavorites is filled from the id ll_track_list_more, so the layout must keep that
    // id for this field.
    target.llTrackAddFavorites = Utils.findRequiredViewAsType(source, R.id.ll_track_list_more, "field 'llTrackAddFavorites'", LinearLayout.class);
    target.llTrackInfo = Utils.findRequiredViewAsType(source, R.id.ll_track_info, "field 'llTrackInfo'", LinearLayout.class);
    target.ivTidalCover = Utils.findRequiredViewAsType(source, R.id.iv_tidal_cover, "field 'ivTidalCover'", ImageView.class);
    target.tvTidalMoreName = Utils.findRequiredViewAsType(source, R.id.tv_tidal_more_name, "field 'tvTidalMoreName'", TextView.class);
    target.tvTidalMoreArtistName = Utils.findRequiredViewAsType(source, R.id.tv_tidal_more_artist_name, "field 'tvTidalMoreArtistName'", TextView.class);
    target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    // The view found for iv_favorites must be an AppCompatImageView or a subclass of it.
    target.ivFavorites = Utils.findRequiredViewAsType(source, R.id.iv_favorites, "field 'ivFavorites'", AppCompatImageView.class);
    target.tvFavorites = Utils.findRequiredViewAsType(source, R.id.tv_favorites, "field 'tvFavorites'", TextView.class);
    target.llPlayAll = Utils.findRequiredViewAsType(source, R.id.ll_play_all, "field 'llPlayAll'", LinearLayout.class);
    target.llPlayRandom = Utils.findRequiredViewAsType(source, R.id.ll_play_random, "field 'llPlayRandom'", LinearLayout.class);
    target.llPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'llPlay'", LinearLayout.class);
    target.tvPlatAll = Utils.findRequiredViewAsType(source, R.id.tv_plat_all, "field 'tvPlatAll'", TextView.class);
    target.llUserCreatePlaylist = Utils.findRequiredViewAsType(source, R.id.ll_user_create_playlist, "field 'llUserCreatePlaylist'", LinearLayout.class);
    target.llResetName = Utils.findRequiredViewAsType(source, R.id.ll_reset_name, "field 'llResetName'", LinearLayout.class);
    target.llDeleteDisplay = Utils.findRequiredViewAsType(source, R.id.ll_delete_display, "field 'llDeleteDisplay'", LinearLayout.class);
    target.llTrackRemove = Utils.findRequiredViewAsType(source, R.id.ll_track_remove, "field 'llTrackRemove'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PopupListViewFragment target = this.target;
    // A second unbind finds target null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding stops holding the fragment even
    // if a later step fails.
    this.target = null;

    // Nulling each field releases the view hierarchy from the fragment, so the views can be
    // collected while the fragment object lives on. The fields must not be read after this point.
    target.ivBlur = null;
    target.ivClose = null;
    target.llCtrl = null;
    target.llAddPlaylist = null;
    target.llGoToAlbum = null;
    target.llGoToArtist = null;
    target.llNowPlayMore = null;
    target.llNextSong = null;
    target.llAddPlayqueueEnd = null;
    target.llDetailAddPlaylist = null;
    target.llDetailAlbum = null;
    target.llDeletePlaylist = null;
    target.llSandLock = null;
    target.llSandLockOff = null;
    target.llPlaylistMore = null;
    target.llTrackAddFavorites = null;
    target.llTrackInfo = null;
    target.ivTidalCover = null;
    target.tvTidalMoreName = null;
    target.tvTidalMoreArtistName = null;
    target.llCover = null;
    target.llIntroduce = null;
    target.ivFavorites = null;
    target.tvFavorites = null;
    target.llPlayAll = null;
    target.llPlayRandom = null;
    target.llPlay = null;
    target.tvPlatAll = null;
    target.llUserCreatePlaylist = null;
    target.llResetName = null;
    target.llDeleteDisplay = null;
    target.llTrackRemove = null;
  }
}
