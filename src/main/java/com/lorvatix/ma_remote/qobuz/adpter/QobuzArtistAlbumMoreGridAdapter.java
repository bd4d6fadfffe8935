/*
 * Binds an artist's albums to grid cells with square covers sized to half the screen width less 48
 * dp. Each cell loads its large cover with Glide and shows the title, artist name and a hi-res
 * badge.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;
import com.lorvatix.ma_remote.view.SquareImageView;

import java.util.List;

public class QobuzArtistAlbumMoreGridAdapter extends BaseQuickAdapter<QobuzArtistAlbumBean.AlbumsBean.ItemsBean, BaseViewHolder> {

    private final Activity mActivity;

    public QobuzArtistAlbumMoreGridAdapter(Activity mActivity, int layoutResId, List<QobuzArtistAlbumBean.AlbumsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, QobuzArtistAlbumBean.AlbumsBean.ItemsBean bean) {
        // Both lookups of iv_item_cover return the same view; one is used to load the image and
        // the other to size it.
        ImageView imageView2 = holder.getView(R.id.iv_item_cover);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The display metrics are read again each time a cell is bound.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, on a 720 px wide screen where 48 dp comes to 96 px, each cover is (720 -
        // 96) / 2 = 312 px.
        int coverWidth = (displayMetrics.widthPixels - DensityUtil.dip2px(mActivity, 48)) / 2;

        SquareImageView imageView = holder.getView(R.id.iv_item_cover);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = coverWidth;
        layoutParams.height = coverWidth;
        imageView.setLayoutParams(layoutParams);

        GlideImageDisplayer.display(mActivity, imageView2, bean.getImage().getLarge());
        holder.setText(R.id.tv_album_name, bean.getTitle());
        holder.setText(R.id.tv_artist_name, bean.getArtist().getName());
        // setVisible hides the badge as invisible, not gone, so it still takes its space in the
        // cell.
        holder.setVisible(R.id.iv_hires, bean.isHires());
    }
}
