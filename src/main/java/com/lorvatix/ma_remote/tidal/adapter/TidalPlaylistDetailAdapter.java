/*
 * Binds playlist track rows: cover, title with version, artist, a now-playing highlight, a quality
 * badge, and explicit and more icons. Items whose stream is not ready are drawn with faded text
 * and alpha or disabled icons. The now-playing state is read from MainApplication.mpd_currentsong
 * at bind time, so the highlight follows the current song only after rows are bound again.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class TidalPlaylistDetailAdapter extends BaseQuickAdapter<TidalPlaylistDetailItem, BaseViewHolder> {
    private final Activity activity;

    public TidalPlaylistDetailAdapter(Activity activity, int layoutResId, @Nullable List<TidalPlaylistDetailItem> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder holder, TidalPlaylistDetailItem item) {
        ImageView ivTrackCover = holder.getView(R.id.iv_track_cover);
        // With no album there is no cover id, so the default track icon is shown; otherwise the
        // URL is the presenter-built path plus the 320x320 size suffix.
        if (item.getTidalTrack().getItem().getAlbum() != null) {
            ViewUtils.setStreamThemeDrawable((Activity) getContext(), 1, new TidalImagePresenter().getImageUrl(item.getTidalTrack().getItem().getAlbum().getCover())+ "320x320.jpg", ivTrackCover);
        } else {
            ivTrackCover.setImageResource(R.drawable.icon_track_default);
        }

        String version = item.getTidalTrack().getItem().getVersion();
        // A version is joined with a plain hyphen, so title "Song" and version "Live" give
        // "Song-Live".
        if (!TextUtils.isEmpty(version)) {
            holder.setText(R.id.tv_track_name, item.getTidalTrack().getItem().getTitle() + "-" + version);
        } else {
            holder.setText(R.id.tv_track_name, item.getTidalTrack().getItem().getTitle());
        }

        // The single artist takes precedence over the artists list; if both are missing, the
        // artist text is not set on this bind.
        if (item.getTidalTrack().getItem().getArtist() != null) {
            holder.setText(R.id.tv_artist_name, item.getTidalTrack().getItem().getArtist().getName());
        } else if (!CollectionUtil.isEmpty(item.getTidalTrack().getItem().getArtists())) {
            holder.setText(R.id.tv_artist_name, item.getTidalTrack().getItem().getArtists().get(0).getName());
        }

        // Matching is by title only, so any row whose title equals the playing song's title is
        // highlighted; a null or empty current title never matches.
        if (MainApplication.mpd_currentsong != null && !TextUtils.isEmpty(MainApplication.mpd_currentsong.getTitle())
                && StringUtils.equals(MainApplication.mpd_currentsong.getTitle(), item.getTidalTrack().getItem().getTitle())) {
            holder.setVisible(R.id.iv_playing, true);
            holder.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.colors_blue));
            holder.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.colors_blue));
        } else {
            holder.setVisible(R.id.iv_playing, false);
            // A track whose stream is not ready gets the lightest text colour to look unavailable.
            if (!item.getTidalTrack().getItem().isStreamReady()) {
                holder.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.text_lightest));
                holder.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.text_lightest));
            } else {
                holder.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.text_default));
                holder.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.text_light));
            }
        }


        String audioQuality = item.getTidalTrack().getItem().getAudioQuality();
        Log.d("simple", "convert: " + audioQuality);
        // When the quality is null or empty, the badge's visibility is left as it was.
        if (!TextUtils.isEmpty(audioQuality)) {
            // recycled rows may still have the badge hidden from an unknown quality
            holder.setGone(R.id.tv_quality, false);
            // Each known quality has a normal drawable and an alpha drawable, the alpha one used
            // when the stream is not ready; an unrecognised value hides the badge.
            if (audioQuality.equals(TidalQuality.HI_RES.getValue())) {
                if (!item.getTidalTrack().getItem().isStreamReady()) {
                    holder.setImageDrawable(R.id.tv_quality, getContext().getDrawable(R.drawable.ic_master_alpha));
                } else {
                    holder.setImageDrawable(R.id.tv_quality, getContext().getDrawable(R.drawable.ic_master));
                }

            } else if (audioQuality.equals(TidalQuality.LOSSLESS.getValue())) {
                if (!item.getTidalTrack().getItem().isStreamReady()) {
                    holder.setImageDrawable(R.id.tv_quality, getContext().getDrawable(R.drawable.ic_hifi_alpha));
                } else {
                    holder.setImageDrawable(R.id.tv_quality, getContext().getDrawable(R.drawable.ic_hifi));
                }
            } else if (audioQuality.equals(TidalQuality.HIGH.getValue())) {
                if (!item.getTidalTrack().getItem().isStreamReady()) {
                    holder.setImageDrawable(R.id.tv_quality, getContext().getDrawable(R.drawable.ic_high_alpha));
                } else {
                    holder.setImageDrawable(R.id.tv_quality, getContext().getDrawable(R.drawable.ic_high));
                }
            } else if (audioQuality.equals(TidalQuality.LOW.getValue())) {
                if (!item.getTidalTrack().getItem().isStreamReady()) {
                    holder.setImageDrawable(R.id.tv_quality, getContext().getDrawable(R.drawable.ic_normal_alpha));
                } else {
                    holder.setImageDrawable(R.id.tv_quality, getContext().getDrawable(R.drawable.ic_normal));
                }
            } else {
                holder.setGone(R.id.tv_quality, true);
            }
        }

        // The explicit badge is shown only for explicit tracks, but its drawable and the more icon
        // are still switched on every bind, so a recycled row matches the current item's stream
        // state.
        holder.setGone(R.id.tv_explicit,!item.getTidalTrack().getItem().isExplicit());
        if (!item.getTidalTrack().getItem().isStreamReady()) {
            holder.setImageDrawable(R.id.tv_explicit, getContext().getDrawable(R.drawable.ic_explicit_alpha));
            holder.setImageDrawable(R.id.iv_more,getContext().getDrawable(R.drawable.ic_icon_more_unable));
        } else {
            holder.setImageDrawable(R.id.tv_explicit, getContext().getDrawable(R.drawable.ic_explicit));
            holder.setImageDrawable(R.id.iv_more,getContext().getDrawable(R.drawable.ic_icon_more));

        }

    }
}
