/*
 * Binds artist search results into square tiles sized so that two fit across the screen. On each
 * bind the adapter reads the display's real width, subtracts 64dp and 46dp of fixed spacing,
 * halves the remainder, and applies that width to the tile container and to both sides of the
 * picture view. It then loads the picture, sets the name and hides the album count.
 */
package com.lorvatix.ma_remote.qobuz.search.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchArtistBean;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.ImageViewPlus;

import java.util.List;

public class QobuzSearchArtistAdapter extends BaseQuickAdapter<QobuzSearchArtistBean.ArtistsBean.ItemsBean, BaseViewHolder> {

    private final Activity mActivity;

    public QobuzSearchArtistAdapter(Activity activity, int layoutResId, List<QobuzSearchArtistBean.ArtistsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, QobuzSearchArtistBean.ArtistsBean.ItemsBean item) {
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metric);
        // Example: on a 1080px-wide display where the two margins convert to 192px and 138px,
        // width is 750 and integer division below gives tiles of 375px.
        int width = metric.widthPixels - (DensityUtil.dp2px(64f) + DensityUtil.dp2px(46f));
        int tileWidth = width / 2;
        LinearLayout linearLayout = helper.getView(R.id.ll_view);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = tileWidth;
        linearLayout.setLayoutParams(layoutParams);
        ImageViewPlus imageView = helper.getView(R.id.item_image);
        layoutParams = imageView.getLayoutParams();
        layoutParams.width = tileWidth;
        layoutParams.height = tileWidth;
        imageView.setLayoutParams(layoutParams);
        // The image call uses the adapter's own context rather than mActivity.
        ViewUtils.setStreamThemeDrawable((Activity) getContext(),2,item.getPicture(),imageView);
        helper.setText(R.id.tv_artist_name, item.getName());
        helper.setGone(R.id.tv_album_num, true);
    }

}
