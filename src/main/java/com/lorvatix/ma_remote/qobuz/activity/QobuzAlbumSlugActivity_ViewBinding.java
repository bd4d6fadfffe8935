/*
 * Binds the three text views of the album description screen onto QobuzAlbumSlugActivity and
 * clears them again. The constructor finds each view by id under the activity's window root and
 * throws if any is missing or of the wrong class. unbind nulls those fields and works only once,
 * throwing on a repeat.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;

public class QobuzAlbumSlugActivity_ViewBinding implements Unbinder {
  private QobuzAlbumSlugActivity target;

  public QobuzAlbumSlugActivity_ViewBinding(QobuzAlbumSlugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QobuzAlbumSlugActivity_ViewBinding(QobuzAlbumSlugActivity target, View source) {
    this.target = target;

    target.albumName = Utils.findRequiredViewAsType(source, R.id.album_name, "field 'albumName'", SourceHanSansCNTextView.class);
    target.albumArtist = Utils.findRequiredViewAsType(source, R.id.album_artist, "field 'albumArtist'", TextView.class);
    target.albumSlug = Utils.findRequiredViewAsType(source, R.id.album_slug, "field 'albumSlug'", TextView.class);
  }

  @Override
  public void unbind() {
    QobuzAlbumSlugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity first is what makes a second unbind throw.
    this.target = null;

    target.albumName = null;
    target.albumArtist = null;
    target.albumSlug = null;
  }
}
