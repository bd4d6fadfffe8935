/*
 * Binds one track per row: its position number, title and artist. The row of the song now playing
 * swaps its number for a playing icon and shows blue text. The current song is read from
 * MainApplication each time a row binds, so rows change only when the list is rebound.
 */
package com.lorvatix.ma_remote.adpter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;

import java.util.List;

/**
 * Track rows of an album or a saved playlist, marking the track that is playing now.
 */
public class AlbumDetailAdapter extends BaseQuickAdapter<MpdAlbumDetailBean, BaseViewHolder> {

    private final Activity activity;

    public AlbumDetailAdapter(Activity activity, int layoutResId, List<MpdAlbumDetailBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MpdAlbumDetailBean item) {
        // Numbers start at 1, e.g. the third row shows 3; adding the empty string turns the int
        // into text.
        helper.setText(R.id.tv_album_num, (helper.getAdapterPosition() + 1) + "");
        helper.setGone(R.id.iv_track_type, true);
        helper.setGone(R.id.tv_explicit, true);
        helper.setText(R.id.tv_track_name, item.getTitle());
        helper.setText(R.id.tv_artist_name, TextUtils.isEmpty(item.getArtist()) ? activity.getString(R.string.public_unknown_artist) : item.getArtist());
        // The playing track is the one whose file is the current song's file.
        boolean playing = MainApplication.mpd_currentsong != null && !TextUtils.isEmpty(MainApplication.mpd_currentsong.getFile())
                && MainApplication.mpd_currentsong.getFile().equals(item.getFile());
        // The icon and the number share one slot, and exactly one of them is visible.
        helper.setVisible(R.id.iv_playing, playing);
        helper.setVisible(R.id.tv_album_num, !playing);
        // Colours are set on both branches because a recycled row may still carry the blue of an
        // earlier playing row.
        helper.setTextColor(R.id.tv_track_name, activity.getResources().getColor(playing ? R.color.colors_blue : R.color.text_default));
        helper.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(playing ? R.color.colors_blue : R.color.text_light));
    }
}
