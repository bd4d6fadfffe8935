/*
 * Binds play-queue rows, showing the title and the artist, or a fallback string when there is no
 * artist. It highlights the row whose queue id matches MainApplication.mpd_currentsong. The
 * playing state is read from that shared static at bind time, so the highlight changes only when
 * the screen rebinds rows.
 */
package com.lorvatix.ma_remote.adpter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;

import java.util.List;

/**
 * Rows of the play queue, marking the queue entry that is playing now.
 */
public class PlayListAdapter extends BaseQuickAdapter<MpdAlbumDetailBean, BaseViewHolder> {

    private final Context context;

    public PlayListAdapter(Context context, int layoutResId, List<MpdAlbumDetailBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MpdAlbumDetailBean item) {
        helper.setText(R.id.tv_track_name, item.getTitle());
        // An empty or null artist shows the localized unknown-artist string instead of a blank
        // line.
        helper.setText(R.id.tv_artist_name, TextUtils.isEmpty(item.getArtist()) ? context.getString(R.string.public_unknown_artist) : item.getArtist());
        // Queue entries are matched by their queue id, so a track queued twice is marked once.
        boolean playing = MainApplication.mpd_currentsong != null
                && String.valueOf(item.getId()).equals(MainApplication.mpd_currentsong.getId());
        // setVisible hides the icon but keeps its space, so titles line up whether or not a row is
        // playing.
        helper.setVisible(R.id.iv_playing, playing);
        // Both branches set a colour, so a recycled row loses the blue highlight of an earlier
        // entry.
        helper.setTextColor(R.id.tv_track_name, context.getResources().getColor(playing ? R.color.colors_blue : R.color.text_default));
        helper.setTextColor(R.id.tv_artist_name, context.getResources().getColor(playing ? R.color.colors_blue : R.color.text_light));
    }
}
