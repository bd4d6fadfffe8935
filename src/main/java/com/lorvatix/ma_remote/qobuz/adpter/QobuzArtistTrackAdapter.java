/*
 * Binds one artist track per row, showing its cover, title and performer name, plus a playing
 * marker for the row whose id matches the stored clickId.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class QobuzArtistTrackAdapter extends BaseQuickAdapter<QobuzArtistAlbumBean.TracksBean.ItemsBeanX, BaseViewHolder> {
    private final Context context;
    private String clickId = "";



    public QobuzArtistTrackAdapter(Context context, int layoutResId, List<QobuzArtistAlbumBean.TracksBean.ItemsBeanX> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Stores the id of the track to mark as playing; rows already on screen change only once they
     * are rebound, for example after a notify call.
     */
    public void setClickPosition(String id) {
        clickId = id;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, QobuzArtistAlbumBean.TracksBean.ItemsBeanX itemsBean) {
        // The track-type icon is always hidden in this list.
        baseViewHolder.setGone(R.id.iv_track_type, true);
        ImageView ivCover = baseViewHolder.getView(R.id.iv_track_cover);
        // getContext() is cast to Activity, so the list must be attached within an Activity; the
        // cover URL is the large image of the track's album.
        ViewUtils.setStreamThemeDrawable((Activity) getContext(), 1, itemsBean.getAlbum().getImage().getLarge(), ivCover);
        baseViewHolder.setText(R.id.tv_track_name, itemsBean.getTitle());
        // The artist text is set only when a performer is present.
        if (itemsBean.getPerformer() != null) {
            baseViewHolder.setText(R.id.tv_artist_name, itemsBean.getPerformer().getName());
        }
        //显示playing状态
        if (clickId.equals(itemsBean.getId())) {
            baseViewHolder.setVisible(R.id.iv_playing, true);
            baseViewHolder.setVisible(R.id.view_bg, true);
        } else {
            baseViewHolder.setVisible(R.id.iv_playing, false);
            baseViewHolder.setVisible(R.id.view_bg, false);
        }
    }
}
