/*
 * Binds each favorite artist into a cell sized from the real screen width, then loads the artist
 * picture through ViewUtils with style 2 at 160x160 and sets the name. The Activity given at
 * construction supplies the display metrics. convert runs once per bound item, so the size
 * arithmetic repeats for every cell.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalMyArtist;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.ImageViewPlus;

import java.util.List;

public class UserTidalArtistAdapter extends BaseQuickAdapter<TidalMyArtist, BaseViewHolder> {
    private final Activity mActivity;

    public UserTidalArtistAdapter(Activity activity, int layoutId, @Nullable List<TidalMyArtist> data) {
        super(layoutId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TidalMyArtist artistItem) {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Subtracts 64dp plus 46dp from the full screen width, and the next line halves the result
        // to give two equal columns. For example, a 1080px screen at 3x density gives 1080 - (192
        // + 138) = 750, so each cell and its image are 375px wide.
        int height = metrics.widthPixels - (DensityUtil.dp2px(64) + DensityUtil.dp2px(46));
        int width = height / 2;
        LinearLayout linearLayout = helper.getView(R.id.ll_view);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        layoutParams.width = width;
        linearLayout.setLayoutParams(layoutParams);

        ImageViewPlus mImageView = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParamsImage = mImageView.getLayoutParams();
        layoutParamsImage.width = width;
        // The image gets the cell width as both its width and its height, so the picture stays
        // square and matches the column.
        layoutParamsImage.height = width;
        mImageView.setLayoutParams(layoutParamsImage);
        // The picture URL is the base path from TidalImagePresenter with the 160x160 suffix
        // appended.
        ViewUtils.setStreamThemeDrawable((Activity) getContext(), 2,
                new TidalImagePresenter().getImageUrl(artistItem.getItem().getPicture()) + "160x160.jpg", mImageView);
        helper.setText(R.id.tv_artist_name,artistItem.getItem().getName() );
    }
}
