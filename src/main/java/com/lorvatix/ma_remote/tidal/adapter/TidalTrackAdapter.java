/*
 * Binds each TidalTrack in the list to one row view, showing the title with an optional version
 * suffix, the artist name, the album cover, an audio quality badge and an explicit marker.
 * BaseQuickAdapter calls convert once for each row it shows, passing that row's holder and item.
 * The stored context is cast to Activity for cover loading and is also used to fetch the badge
 * drawables.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class TidalTrackAdapter extends BaseQuickAdapter<TidalTrack, BaseViewHolder>{

    private final Context context;

    /**
     * The context must be an Activity, because convert casts it to one before loading the cover.
     */
    public TidalTrackAdapter(Context context, int layoutId, List<TidalTrack> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TidalTrack item) {
        // A title of "Song" with version "Remix" shows as "Song-Remix". A null or empty version
        // shows only the title.
        if(!TextUtils.isEmpty(item.getVersion())){
            helper.setText(R.id.track_title, item.getTitle()+"-"+item.getVersion());
        }else{
            helper.setText(R.id.track_title, item.getTitle());
        }

        helper.setText(R.id.artist, item.getArtist().getName());
        String quality = item.getAudioQuality();
        ImageView trackImage = (ImageView) helper.getView(R.id.iv_track_cover);
        // The cover URL is the presenter's URL for the album cover id with "640x640.jpg" appended.
        ViewUtils.setStreamThemeDrawable((Activity) context,1,new TidalImagePresenter().getImageUrl(item.getAlbum().getCover())+"640x640.jpg",trackImage);
        // 歌曲品质:有可能HI_RES, LOSSLESS, HIGH, LOW
        helper.setGone(R.id.tv_quality,false);
        // The badge is made visible first so that a recycled row that hid it earlier shows it
        // again. It is hidden only when the quality matches none of the four TidalQuality value
        // strings.
        if(quality.equals(TidalQuality.HI_RES.getValue())){
            helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_master));
        }else if(quality.equals(TidalQuality.LOSSLESS.getValue())){
            helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_hifi));
        }else if(quality.equals(TidalQuality.HIGH.getValue())){
            helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_high));
        }else if(quality.equals(TidalQuality.LOW.getValue())){
            helper.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_normal));
        }else{
            helper.setGone(R.id.tv_quality,true);
        }

        // The explicit marker is visible only for explicit tracks.
        helper.setGone(R.id.tv_explicit,!item.isExplicit());
    }
}
