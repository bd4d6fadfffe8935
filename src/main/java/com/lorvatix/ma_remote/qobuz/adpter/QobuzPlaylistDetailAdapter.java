/*
 * Binds the tracks of a Qobuz playlist detail list: cover, title, performer, a playing indicator,
 * and text colours that mark the track MPD is playing or tracks that cannot be displayed. Playback
 * state comes from MainApplication.mpd_currentsong, which is read on every bind, so a row reflects
 * a change only when it is rebound.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdCurrentSong;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class QobuzPlaylistDetailAdapter
        extends BaseQuickAdapter<QobuzPlaylistBean.TracksBean.ItemsBean, BaseViewHolder> {

    private final Activity activity;

    /**
     * The currentSong argument is not stored; playback state is read from MainApplication on each
     * bind instead.
     */
    public QobuzPlaylistDetailAdapter(Activity activity, int layoutResId,
                                       @Nullable List<QobuzPlaylistBean.TracksBean.ItemsBean> data, MpdCurrentSong currentSong) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, QobuzPlaylistBean.TracksBean.ItemsBean item) {
        // The track-type icon is hidden for every playlist row.
        helper.setGone(R.id.iv_track_type, true);
        ImageView cover = helper.getView(R.id.iv_track_cover);
        // Uses the adapter's own context rather than the activity field, so that context must also
        // be an Activity.
        ViewUtils.setStreamThemeDrawable((Activity) getContext(), 1,
                item.getAlbum().getImage().getLarge(), cover);

        helper.setText(R.id.tv_track_name, item.getTitle());
        if (item.getPerformer() != null) {
            helper.setText(R.id.tv_artist_name, item.getPerformer().getName());
        }
        // This block mainly settles the playing indicator, which shows only when the current song
        // has a file and its track id equals this item's id. If a current song exists but its file
        // is empty, the indicator is left as it was.
        if (MainApplication.mpd_currentsong != null) {
            if (!TextUtils.isEmpty(MainApplication.mpd_currentsong.getFile())) {
                if (StringUtils.equals(MainApplication.mpd_currentsong.getTrackid(), item.getId())) {
                    helper.setVisible(R.id.iv_playing, true);
                    helper.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.colors_blue));
                    helper.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.colors_blue));
                } else {
                    helper.setVisible(R.id.iv_playing, false);
                    helper.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.text_default));
                    helper.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.text_light));
                }
            }
        } else {
            helper.setVisible(R.id.iv_playing, false);
            helper.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.text_default));
            helper.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.text_light));
        }
        //改变高亮选中曲目的字体颜色
        if (MainApplication.mpd_currentsong != null && !TextUtils.isEmpty(MainApplication.mpd_currentsong.getTrackid())
                && StringUtils.equals(MainApplication.mpd_currentsong.getTrackid(), item.getId())) {
            helper.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.colors_blue));
            helper.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.colors_blue));
        } else if (!item.isDisplayable()) {
            helper.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.text_lightest));
            helper.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.text_lightest));
        } else {
            helper.setTextColor(R.id.tv_track_name, activity.getResources().getColor(R.color.text_default));
            helper.setTextColor(R.id.tv_artist_name, activity.getResources().getColor(R.color.text_light));
        }

        // Non-displayable tracks also get the disabled variant of the more icon.
        if (!item.isDisplayable()) {
            helper.setImageDrawable(R.id.iv_more, getContext().getDrawable(R.drawable.ic_icon_more_unable));
        } else {
            helper.setImageDrawable(R.id.iv_more, getContext().getDrawable(R.drawable.ic_icon_more));
        }
    }
}
