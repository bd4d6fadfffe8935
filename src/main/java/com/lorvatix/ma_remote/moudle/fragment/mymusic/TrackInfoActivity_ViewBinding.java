/*
 * Binds a TrackInfoActivity to its layout: the constructor looks up twenty-four views by resource
 * id under one root view and stores each in a field of the activity, and unbind later sets those
 * same fields back to null. Twenty-two of the views are TextViews in pairs such as album1 and
 * album, plus a toolbar layout and a back button. The target reference is also the record of
 * whether the bindings are still live.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

/**
 * description: TrackInfoActivity view binding框架
 **/
public class TrackInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind reads it to decide whether there
     * is anything left to clear.
     */
    private TrackInfoActivity target;

    public TrackInfoActivity_ViewBinding(TrackInfoActivity target) {
        // Uses the activity window's decor view as the root, so the activity must already have its
        // content view set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public TrackInfoActivity_ViewBinding(TrackInfoActivity target, View source) {
        this.target = target;
        // Each lookup passes a description naming the field, which ButterKnife puts in the error
        // it raises when the id is missing under source or the view is not of the requested class.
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
        // fileSource takes its view from R.id.source, while its partner fileSource1 uses
        // R.id.file_source1.
        target.fileSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'fileSource'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.ivsBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivsBack'", ImageButton.class);
    }

    @Override
    public void unbind() {
        TrackInfoActivity target = this.target;
        // The first unbind nulls target, so a second call fails here with an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops this object's hold on the activity; the lines below then release every bound view
        // so the activity stops referencing its layout.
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
        target.ivsBack = null;
    }
}
