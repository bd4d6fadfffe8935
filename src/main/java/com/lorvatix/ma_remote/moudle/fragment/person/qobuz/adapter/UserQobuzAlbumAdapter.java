/*
 * Binds each favorite-album item to a list row. The large cover image is loaded through
 * GlideImageDisplayer with the default track icon as placeholder, and the album title and artist
 * name fill two text views. The context passed in is used only for image loading.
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

public class UserQobuzAlbumAdapter extends BaseQuickAdapter<UserQobuzAlbumsBean.AlbumsBean.ItemsBean, BaseViewHolder> {
    private final Context context;

    public UserQobuzAlbumAdapter(Context context, int layoutResId, List<UserQobuzAlbumsBean.AlbumsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQobuzAlbumsBean.AlbumsBean.ItemsBean item) {
        ImageView coverView = helper.getView(R.id.iv_item_cover);
        // Every item must carry a non-null image and artist, because both are dereferenced here
        // without checks.
        GlideImageDisplayer.display(context, coverView, item.getImage().getLarge(), R.drawable.icon_track_default);
        helper.setText(R.id.tv_album_name, item.getTitle());
        helper.setText(R.id.tv_artist_name, item.getArtist().getName());
    }
}
