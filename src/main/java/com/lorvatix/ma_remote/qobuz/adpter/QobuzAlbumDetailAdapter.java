/*
 * Binds an album's tracks to numbered rows and marks the row whose id matches the track MPD is
 * playing with a playing icon and blue text. The artist name in every row comes from the
 * album-level bean, so setTrack must be called before rows are bound. Rows without a parental
 * warning hide the explicit badge.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;

import java.util.List;

public class QobuzAlbumDetailAdapter extends BaseQuickAdapter<TrackBean.TracksBean.ItemsBean, BaseViewHolder> {

    private final Context context;
    private TrackBean trackBean;
    private String clickId = "";

    public QobuzAlbumDetailAdapter(Context context, TrackBean trackBean,int layoutResId, List<TrackBean.TracksBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }


    public void setClickPosition(String trackid) {
        this.clickId = trackid;
    }

    @Override
    protected void convert(BaseViewHolder holder, TrackBean.TracksBean.ItemsBean bean) {
        // Numbers are 1-based from the adapter position, so the first row shows "1".
        holder.setText(R.id.tv_album_num, (holder.getAdapterPosition() + 1) + "");
        holder.setGone(R.id.iv_track_type, true);
        holder.setText(R.id.tv_track_name, bean.getTitle());
        holder.setText(R.id.tv_artist_name, trackBean.getArtist().getName());
        // If there is a current song but its file is empty, neither branch runs and the row keeps
        // the icon and colors it was last bound with.
        if (MainApplication.mpd_currentsong != null) {
            if (!TextUtils.isEmpty(MainApplication.mpd_currentsong.getFile())) {
                // Compares the two ids without throwing when either is null.
                if (StringUtils.equals(MainApplication.mpd_currentsong.getTrackid(), bean.getId())) {
                    holder.setVisible(R.id.iv_playing, true);
                    holder.setVisible(R.id.tv_album_num, false);
                    holder.setTextColor(R.id.tv_track_name, context.getResources().getColor(R.color.colors_blue));
                    holder.setTextColor(R.id.tv_artist_name, context.getResources().getColor(R.color.colors_blue));
                } else {
                    holder.setVisible(R.id.iv_playing, false);
                    holder.setVisible(R.id.tv_album_num, true);
                    holder.setTextColor(R.id.tv_track_name, context.getResources().getColor(R.color.text_default));
                    holder.setTextColor(R.id.tv_artist_name, context.getResources().getColor(R.color.text_light));
                }
            }
        } else {
            holder.setVisible(R.id.iv_playing, false);
            holder.setVisible(R.id.tv_album_num, true);
            holder.setTextColor(R.id.tv_track_name, context.getResources().getColor(R.color.text_default));
            holder.setTextColor(R.id.tv_artist_name, context.getResources().getColor(R.color.text_light));

        }
        // setGone(true) removes the badge when the track carries no parental warning.
        holder.setGone(R.id.tv_explicit, !bean.isParental_warning());


    }

    /**
     * Supplies the album-level bean that convert reads the artist name from.
     */
    public void setTrack(TrackBean trackBean) {
        this.trackBean = trackBean;

    }
}
