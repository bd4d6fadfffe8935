/*
 * Binds one favourite TIDAL track to a list row. It sets the title and artist text, loads the
 * album cover through ViewUtils, picks a quality icon by matching the track's audio-quality
 * string, and shows or hides an explicit badge.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class UserTidalTrackAdapter extends BaseQuickAdapter<TidalMyTrack, BaseViewHolder> {

    /**
     * convert casts this to Activity, so the adapter must be built with an Activity; any other
     * Context throws ClassCastException on the first bind.
     */
    private final Context context;

    public UserTidalTrackAdapter(Context context, int layoutResId, List<TidalMyTrack> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TidalMyTrack trackItem) {
        holder.setText(R.id.track_title, trackItem.getItem().getTitle());
        holder.setText(R.id.artist, trackItem.getItem().getArtist().getName());

        String quality = trackItem.getItem().getAudioQuality();

        ImageView imageView = holder.getView(R.id.iv_track_cover);

        // The value from getImageUrl has the fixed size suffix "640x640.jpg" appended directly,
        // with no separator added here.
        ViewUtils.setStreamThemeDrawable((Activity) context, 1, new TidalImagePresenter().getImageUrl(trackItem.getItem().getAlbum().getCover()) + "640x640.jpg", imageView);

        /*
         * Quality icon for the track's audio quality
         */
        if (quality.equals(TidalQuality.HI_RES.getValue())) {
            // Each branch explicitly unhides the icon because rows are recycled, and a row last
            // used for an unmatched quality would still be hidden.
            holder.setGone(R.id.tv_quality, false);
            holder.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_master));
        }else if (quality.equals(TidalQuality.LOSSLESS.getValue())) {
            holder.setGone(R.id.tv_quality, false);
            holder.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_hifi));
        }else if (quality.equals(TidalQuality.HIGH.getValue())) {
            holder.setGone(R.id.tv_quality, false);
            holder.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_high));
        }else if (quality.equals(TidalQuality.LOW.getValue())) {
            holder.setGone(R.id.tv_quality, false);
            holder.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_normal));
        } else {
            // Any quality string matching none of the four TidalQuality values, such as an empty
            // string, hides the icon.
            holder.setGone(R.id.tv_quality, true);
        }

        /*
         * Explicit badge only for explicit tracks
         */
        holder.setGone(R.id.tv_explicit, !trackItem.getItem().isExplicit());

    }
}
