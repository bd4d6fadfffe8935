/*
 * Connects each bound field of NowPlayTrackInfoFragment to its view in the inflated layout, and
 * clears those fields again on unbind. ButterKnife.bind(this, view) in the fragment finds this
 * class by the target's name plus "_ViewBinding" and returns it as the Unbinder stored in mBinder.
 * The constructor looks up every id in the given root view and casts it to the field's type.
 * unbind() sets every field to null and may be called only once.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class NowPlayTrackInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it to detect a second call.
   */
  private NowPlayTrackInfoFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has a different view
   * type; the quoted field description is used in that error message. The fileSource field is
   * bound to the id source, not file_source.
   */
  public NowPlayTrackInfoFragment_ViewBinding(NowPlayTrackInfoFragment target, View source) {
    this.target = target;

    target.album1 = Utils.findRequiredViewAsType(source, R.id.album1, "field 'album1'", TextView.class);
    target.album = Utils.findRequiredViewAsType(source, R.id.album, "field 'album'", TextView.class);
    target.artistCol1 = Utils.findRequiredViewAsType(source, R.id.artist_col1, "field 'artistCol1'", TextView.class);
    target.artistCol = Utils.findRequiredViewAsType(source, R.id.artist_col, "field 'artistCol'", TextView.class);
    target.trackCol1 = Utils.findRequiredViewAsType(source, R.id.track_col1, "field 'trackCol1'", TextView.class);
    target.trackCol = Utils.findRequiredViewAsType(source, R.id.track_col, "field 'trackCol'", TextView.class);
    target.publishDate1 = Utils.findRequiredViewAsType(source, R.id.publish_date1, "field 'publishDate1'", TextView.class);
    target.publishDate = Utils.findRequiredViewAsType(source, R.id.publish_date, "field 'publishDate'", TextView.class);
    target.style1 = Utils.findRequiredViewAsType(source, R.id.style1, "field 'style1'", TextView.class);
    target.style = Utils.findRequiredViewAsType(source, R.id.style, "field 'style'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.samplingRate1 = Utils.findRequiredViewAsType(source, R.id.sampling_rate1, "field 'samplingRate1'", TextView.class);
    target.samplingRate = Utils.findRequiredViewAsType(source, R.id.sampling_rate, "field 'samplingRate'", TextView.class);
    target.bitrate1 = Utils.findRequiredViewAsType(source, R.id.bitrate1, "field 'bitrate1'", TextView.class);
    target.bitrate = Utils.findRequiredViewAsType(source, R.id.bitrate, "field 'bitrate'", TextView.class);
    target.mqaEncoding1 = Utils.findRequiredViewAsType(source, R.id.mqa_encoding1, "field 'mqaEncoding1'", TextView.class);
    target.mqaEncoding = Utils.findRequiredViewAsType(source, R.id.mqa_encoding, "field 'mqaEncoding'", TextView.class);
    target.fileFormat1 = Utils.findRequiredViewAsType(source, R.id.file_format1, "field 'fileFormat1'", TextView.class);
    target.fileFormat = Utils.findRequiredViewAsType(source, R.id.file_format, "field 'fileFormat'", TextView.class);
    target.fileSource1 = Utils.findRequiredViewAsType(source, R.id.file_source1, "field 'fileSource1'", TextView.class);
    target.fileSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'fileSource'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NowPlayTrackInfoFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // fragment.
    this.target = null;

    target.album1 = null;
    target.album = null;
    target.artistCol1 = null;
    target.artistCol = null;
    target.trackCol1 = null;
    target.trackCol = null;
    target.publishDate1 = null;
    target.publishDate = null;
    target.style1 = null;
    target.style = null;
    target.time1 = null;
    target.time = null;
    target.samplingRate1 = null;
    target.samplingRate = null;
    target.bitrate1 = null;
    target.bitrate = null;
    target.mqaEncoding1 = null;
    target.mqaEncoding = null;
    target.fileFormat1 = null;
    target.fileFormat = null;
    target.fileSource1 = null;
    target.fileSource = null;
    target.rlToolbar = null;
  }
}
