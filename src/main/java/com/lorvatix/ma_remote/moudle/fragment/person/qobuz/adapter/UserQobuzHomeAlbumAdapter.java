/*
 * Fills one album card per favorite album on the home favorites page. The cover comes from the
 * item's large image URL through GlideImageDisplayer, with the default track icon as fallback, and
 * the title and artist name go to their text views. The binding matches the full album list; the
 * caller supplies the layout.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;

import java.util.List;

public class UserQobuzHomeAlbumAdapter extends BaseQuickAdapter<UserQobuzAlbumsBean.AlbumsBean.ItemsBean, BaseViewHolder> {
    private final Context context;

    public UserQobuzHomeAlbumAdapter(Context context, int layoutResId, List<UserQobuzAlbumsBean.AlbumsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQobuzAlbumsBean.AlbumsBean.ItemsBean item) {
        ImageView coverView = helper.getView(R.id.iv_item_cover);
        // The image and artist are dereferenced directly, so an item lacking either throws here.
        GlideImageDisplayer.display(context, coverView, item.getImage().getLarge(), R.drawable.icon_track_default);
        helper.setText(R.id.tv_album_name, item.getTitle());
        helper.setText(R.id.tv_artist_name, item.getArtist().getName());
    }
}
