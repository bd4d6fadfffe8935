/*
 * Connects PlaylistMoreFragment's eight @BindView fields to views in the inflated layout.
 * ButterKnife.bind creates this object. Its constructor looks up each id in the source view and
 * assigns the result to the fragment field; lookup fails when a view is missing or has the wrong
 * type. unbind clears the same fields.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class PlaylistMoreFragment_ViewBinding implements Unbinder {
  private PlaylistMoreFragment target;

  public PlaylistMoreFragment_ViewBinding(PlaylistMoreFragment target, View source) {
    this.target = target;

    // The "field '...'" text names the field in the error raised when the id is absent or the view
    // has another type.
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    target.llDeletePlaylist = Utils.findRequiredViewAsType(source, R.id.ll_delete_playlist, "field 'llDeletePlaylist'", LinearLayout.class);
    target.llSandLock = Utils.findRequiredViewAsType(source, R.id.ll_sand_lock, "field 'llSandLock'", LinearLayout.class);
    target.llSandLockOff = Utils.findRequiredViewAsType(source, R.id.ll_sand_lock_off, "field 'llSandLockOff'", LinearLayout.class);
    target.llPlaylistMore = Utils.findRequiredViewAsType(source, R.id.ll_playlist_more, "field 'llPlaylistMore'", LinearLayout.class);
    target.llCtrl = Utils.findRequiredViewAsType(source, R.id.ll_ctrl, "field 'llCtrl'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", TextView.class);
    target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaylistMoreFragment target = this.target;
    // A second unbind call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.ivBlur = null;
    target.llDeletePlaylist = null;
    target.llSandLock = null;
    target.llSandLockOff = null;
    target.llPlaylistMore = null;
    target.llCtrl = null;
    target.ivClose = null;
    target.llCover = null;
  }
}
