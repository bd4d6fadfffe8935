/*
 * Binds each new-release album to a row. The row shows a cover loaded through GlideImageDisplayer
 * with the Activity given at construction, plus the album title, artist name and a hi-res badge.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;

import java.util.List;

public class QobuzHomeAlbumAdapter extends BaseQuickAdapter<NewReleasesBean.AlbumsBean.ItemsBean, BaseViewHolder> {

    private final Activity mActivity;

    public QobuzHomeAlbumAdapter(Activity context, int layoutResId, List<NewReleasesBean.AlbumsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewReleasesBean.AlbumsBean.ItemsBean item) {
        ImageView ivCover = helper.getView(R.id.iv_item_cover);
        // The large image URL is used for the cover.
        GlideImageDisplayer.display(mActivity, ivCover, item.getImage().getLarge());
        helper.setText(R.id.tv_album_name, item.getTitle());
        helper.setText(R.id.tv_artist_name, item.getArtist().getName());
        // The hi-res badge is hidden with INVISIBLE rather than GONE, so rows keep the same layout
        // whether or not the album is hi-res.
        helper.setVisible(R.id.iv_hires, item.isHires());
    }
}
