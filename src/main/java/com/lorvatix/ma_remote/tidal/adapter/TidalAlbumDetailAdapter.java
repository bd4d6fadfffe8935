/*
 * Fills the track rows of an album detail list. Only items of view type 1 are drawn; other items
 * leave their row untouched. For each track row it sets the track number from its position in the
 * adapter, the artist, the title with any version, and a quality badge. It then highlights the row
 * if its track id equals the track id of the song currently playing on the player, held in
 * MainApplication.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.List;

public class TidalAlbumDetailAdapter extends BaseQuickAdapter<TidalAlbumDetailItem, BaseViewHolder> {

    /**
     * Supplies the drawables and colours used by each row.
     */
    private final Context context;
    public TidalAlbumDetailAdapter(Context context, int layoutResId, List<TidalAlbumDetailItem> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TidalAlbumDetailItem tidalAlbumDetailItem) {
        if (tidalAlbumDetailItem.getViewType() == 1) {
            // The number is the adapter position plus one, so the first item shows "1" and any
            // other item in the adapter also counts toward it.
            holder.setText(R.id.tv_album_num, String.valueOf(holder.getAdapterPosition() + 1));
            // Prefers the single artist and falls back to the first entry of the artists list.
            // When both are missing, the artist text is left unchanged.
            if (tidalAlbumDetailItem.getTidalTrack().getArtist() != null) {
                holder.setText(R.id.tv_artist_name, tidalAlbumDetailItem.getTidalTrack().getArtist().getName());
            } else {
                if (!CollectionUtil.isEmpty(tidalAlbumDetailItem.getTidalTrack().getArtists())) {
                    holder.setText(R.id.tv_artist_name, ((TidalTrack.ArtistBean) tidalAlbumDetailItem.getTidalTrack().getArtists().get(0)).getName());
                }
            }
            if (!TextUtils.isEmpty(tidalAlbumDetailItem.getTidalTrack().getVersion())) {
                // A version is appended after a hyphen, for example "Song-Remastered".
                holder.setText(R.id.tv_track_name, tidalAlbumDetailItem.getTidalTrack().getTitle() + "-" + tidalAlbumDetailItem.getTidalTrack().getVersion());
            } else {
                holder.setText(R.id.tv_track_name, tidalAlbumDetailItem.getTidalTrack().getTitle());
            }
            // The badge is reset to visible for recycled rows; an unrecognised quality hides it in
            // the else branch.
            holder.setGone(R.id.tv_quality, false);
            String audioQuality = tidalAlbumDetailItem.getTidalTrack().getAudioQuality();
            if (audioQuality.equals(TidalQuality.HI_RES.getValue())) {
                holder.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_master));
            } else if (audioQuality.equals(TidalQuality.LOSSLESS.getValue())) {
                holder.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_hifi));
            } else if (audioQuality.equals(TidalQuality.HIGH.getValue())) {
                holder.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_high));
            } else if (audioQuality.equals(TidalQuality.LOW.getValue())) {
                holder.setImageDrawable(R.id.tv_quality, context.getDrawable(R.drawable.ic_normal));
            } else {
                holder.setGone(R.id.tv_quality, true);
            }
            // When a current song exists but has an empty title, the playing icon, number and
            // colours are left as they were. With no current song the row is reset to the
            // non-playing look.
            if (MainApplication.mpd_currentsong != null ) {
                if (!TextUtils.isEmpty(MainApplication.mpd_currentsong.getTitle())) {
                    // Compares as strings because the player holds the track id as text, while the
                    // Tidal track id is converted with String.valueOf.
                    if (StringUtils.equals(MainApplication.mpd_currentsong.getTrackid(), String.valueOf(tidalAlbumDetailItem.getTidalTrack().getId()))) {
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
            // The explicit marker is visible only for explicit tracks.
            holder.setGone(R.id.tv_explicit, !tidalAlbumDetailItem.getTidalTrack().isExplicit());

        }
    }
}
