/*
 * Binds an artist's albums to grid cells by loading each large cover with Glide and showing the
 * album title and artist name. Unlike the other grid adapters, it leaves cover size to the layout
 * and shows no hi-res badge.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;
import com.lorvatix.ma_remote.view.SquareImageView;

import java.util.List;

public class QobuzArtistAlbumGridAdapter extends BaseQuickAdapter<QobuzArtistAlbumBean.AlbumsBean.ItemsBean, BaseViewHolder> {

    private final Context context;

    public QobuzArtistAlbumGridAdapter(Context context, int layoutResId, List<QobuzArtistAlbumBean.AlbumsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QobuzArtistAlbumBean.AlbumsBean.ItemsBean bean) {
        // Both lookups of iv_item_cover return the same view.
        ImageView imageView2 = holder.getView(R.id.iv_item_cover);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        SquareImageView imageView = holder.getView(R.id.iv_item_cover);

        // The large image URL is read with no null check, so an item without an image throws here.
        GlideImageDisplayer.display(context, imageView2, bean.getImage().getLarge());
        holder.setText(R.id.tv_album_name, bean.getTitle());
        holder.setText(R.id.tv_artist_name, bean.getArtist().getName());

    }
}
