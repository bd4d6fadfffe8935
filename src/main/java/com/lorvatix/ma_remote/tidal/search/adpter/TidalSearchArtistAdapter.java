/*
 * Renders one artist cell: it sizes the cell and a square image from the real screen width, loads
 * a 160x160 picture and sets the artist name. The width is worked out again each time a cell is
 * bound.
 */
package com.lorvatix.ma_remote.tidal.search.adpter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalArtist;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.ImageViewPlus;

import java.util.List;

public class TidalSearchArtistAdapter extends BaseQuickAdapter<TidalArtist, BaseViewHolder> {
    private final Activity mActivity;

    public TidalSearchArtistAdapter(Activity activity, int layoutResId, @Nullable List<TidalArtist> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TidalArtist tidalArtist) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics give the full physical display width. If dp2px(64) and dp2px(46) come to
        // 192 and 138 px, a 1080 px screen gives (1080 - 330) / 2 = 375 px per cell.
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Two columns: split the remaining screen width between them
        int width = (metrics.widthPixels - (DensityUtil.dp2px(64.0F) + DensityUtil.dp2px(46.0F)))/2;
        LinearLayout linearLayout = holder.getView(R.id.ll_view);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = width;
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        ImageViewPlus imageView = holder.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams1 = imageView.getLayoutParams();
        // The image uses the same value for width and height, so it stays square and as wide as
        // its cell.
        layoutParams1.width = width;
        layoutParams1.height = width;
        imageView.setLayoutParams(layoutParams1);
        // The picture URL is the presenter's image URL plus "160x160.jpg". Here the adapter's own
        // context is cast to Activity, not mActivity.
        ViewUtils.setStreamThemeDrawable((Activity) getContext(),2, new TidalImagePresenter().getImageUrl(tidalArtist.getPicture()) + "160x160.jpg", imageView);

        holder.setText(R.id.tv_artist_name, tidalArtist.getName());
    }
}
