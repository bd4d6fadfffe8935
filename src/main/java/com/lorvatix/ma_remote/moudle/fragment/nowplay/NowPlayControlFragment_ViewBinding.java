/*
 * Binds the now-playing control fragment's views. The constructor looks up each of nineteen views
 * in the inflated layout by resource id, casts it to the class its field expects and stores it in
 * that fragment field. unbind() clears the same nineteen fields. The target field is the binder's
 * only state, and it also guards against a second unbind(), so the fragment must keep the returned
 * binder and call unbind() once when its view is torn down.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import com.lorvatix.ma_remote.view.ScrollableSeekBar;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

/**
 * Unbinder lets the fragment release every bound view through one call without knowing the field
 * list.
 */
public class NowPlayControlFragment_ViewBinding implements Unbinder {
  private NowPlayControlFragment target;

  /**
   * source must be the inflated layout root, or an ancestor of it, that contains every id below.
   * The lookups run only here, so a view swapped into the layout later is not picked up.
   */
  public NowPlayControlFragment_ViewBinding(final NowPlayControlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is of another class. The quoted text names the field in that message, so a broken
    // layout fails at bind time instead of as a later NullPointerException.
    target.ivTrackSource = Utils.findRequiredViewAsType(source, R.id.iv_track_source, "field 'ivTrackSource'", ImageView.class);
    target.nowPlayingLast = Utils.findRequiredViewAsType(source, R.id.now_playing_last, "field 'nowPlayingLast'", ImageButton.class);
    target.nowPlayingPlay = Utils.findRequiredViewAsType(source, R.id.now_playing_Play, "field 'nowPlayingPlay'", ImageButton.class);
    target.nowPlayingNext = Utils.findRequiredViewAsType(source, R.id.now_playing_next, "field 'nowPlayingNext'", ImageButton.class);
    target.nowPlayingBottomRepeatButton = Utils.findRequiredViewAsType(source, R.id.now_playing_bottomRepeatButton, "field 'nowPlayingBottomRepeatButton'", ImageButton.class);
    target.nowPlayingRandomButton = Utils.findRequiredViewAsType(source, R.id.now_playing_random_button, "field 'nowPlayingRandomButton'", ImageButton.class);
    target.smallPhoneArrow = Utils.findRequiredViewAsType(source, R.id.small_phone_arrow, "field 'smallPhoneArrow'", ImageButton.class);
    target.ibPlayMore = Utils.findRequiredViewAsType(source, R.id.ib_play_more, "field 'ibPlayMore'", ImageButton.class);
    target.nowPlayingElapsedTime = Utils.findRequiredViewAsType(source, R.id.now_playing_elapsedTime, "field 'nowPlayingElapsedTime'", TextView.class);
    target.nowPlayingDuration = Utils.findRequiredViewAsType(source, R.id.now_playing_duration, "field 'nowPlayingDuration'", TextView.class);
    // The field is typed as the app's ScrollableSeekBar, so the layout element must be that class
    // or a subclass; a plain SeekBar would fail the cast here.
    target.nowPlayingSeekBar = Utils.findRequiredViewAsType(source, R.id.now_playing_seekBar, "field 'nowPlayingSeekBar'", ScrollableSeekBar.class);
    target.nowPlayingTrackName = Utils.findRequiredViewAsType(source, R.id.now_playing_track_name, "field 'nowPlayingTrackName'", SourceHanSansCNTextView.class);
    target.nowPlayingArtist = Utils.findRequiredViewAsType(source, R.id.now_playing_artist, "field 'nowPlayingArtist'", TextView.class);
    target.nowPlayingTextAudioProperties = Utils.findRequiredViewAsType(source, R.id.now_playing_text_audio_properties, "field 'nowPlayingTextAudioProperties'", TextView.class);
    target.streamingQuality = Utils.findRequiredViewAsType(source, R.id.streaming_quality, "field 'streamingQuality'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivCh = Utils.findRequiredViewAsType(source, R.id.iv_ch, "field 'ivCh'", ImageView.class);
    // The code types ivFavorite as an AppCompatCheckBox despite its prefix, so the layout must
    // declare a checkbox of that class here.
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'ivFavorite'", AppCompatCheckBox.class);
    target.mqaImage = Utils.findRequiredViewAsType(source, R.id.mqa_image, "field 'mqaImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be reached
    // below.
    NowPlayControlFragment target = this.target;
    // A second unbind() finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder no longer holds the fragment.
    this.target = null;

    // Nulling every field lets the views be collected while the fragment object lives on; code
    // that reads these fields after unbind() gets null.
    target.ivTrackSource = null;
    target.nowPlayingLast = null;
    target.nowPlayingPlay = null;
    target.nowPlayingNext = null;
    target.nowPlayingBottomRepeatButton = null;
    target.nowPlayingRandomButton = null;
    target.smallPhoneArrow = null;
    target.ibPlayMore = null;
    target.nowPlayingElapsedTime = null;
    target.nowPlayingDuration = null;
    target.nowPlayingSeekBar = null;
    target.nowPlayingTrackName = null;
    target.nowPlayingArtist = null;
    target.nowPlayingTextAudioProperties = null;
    target.streamingQuality = null;
    target.ivCover = null;
    target.ivCh = null;
    target.ivFavorite = null;
    target.mqaImage = null;
  }
}
