/*
 * Binds album search results into list rows: for each album the adapter writes the title and the
 * artist's name into two text views, then passes the large cover image URL and the row's ImageView
 * to ViewUtils.setStreamThemeDrawable. The context given to the constructor is cast to Activity
 * for that call.
 */
package com.lorvatix.ma_remote.qobuz.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchAlbumBean;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class QobuzSearchAlbumAdapter extends BaseQuickAdapter<QobuzSearchAlbumBean.AlbumsBean.ItemsBean, BaseViewHolder> {

    private final Context context;

    public QobuzSearchAlbumAdapter(Context context, int layoutResId, List<QobuzSearchAlbumBean.AlbumsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, QobuzSearchAlbumBean.AlbumsBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.iv_album_cover);
        helper.setText(R.id.tv_album_name, item.getTitle());
        // The tv_date view is filled with the artist's name, not a date.
        helper.setText(R.id.tv_date, item.getArtist().getName());
        ViewUtils.setStreamThemeDrawable((Activity) context,0,item.getImage().getLarge(),imageView);
    }
}
