/*
 * Fills each track row with the title, the performer's name and the small album cover, passing a
 * default track drawable to the image loader. It also hides the quality and explicit labels on
 * every row.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzTracksBean;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;

import java.util.List;

public class UserQobuzTrackAdapter extends BaseQuickAdapter<UserQobuzTracksBean.TracksBean.ItemsBean, BaseViewHolder> {
    private final Context context;

    public UserQobuzTrackAdapter(Context context, int layoutResId, List<UserQobuzTracksBean.TracksBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQobuzTracksBean.TracksBean.ItemsBean item) {
        helper.setText(R.id.track_title, item.getTitle());
        // The performer, the album and the album's image are dereferenced without checks, so each
        // must be present for the row to bind.
        helper.setText(R.id.artist, item.getPerformer().getName());
        ImageView trackCover = helper.getView(R.id.iv_track_cover);
        GlideImageDisplayer.display(context, trackCover, item.getAlbum().getImage().getSmall(), R.drawable.icon_track_default);

        // Passing true hides both labels, whatever the track holds.
        helper.setGone(R.id.tv_quality, true);
        helper.setGone(R.id.tv_explicit, true);
    }
}
