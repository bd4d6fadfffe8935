/*
 * Lays out favorite artists as grid cells whose width comes from the real display width, so two
 * cells fit across a row alongside fixed spacing. Each bind sizes the cell container and a square
 * image to that width. It then loads the artist's small image through ViewUtils or shows the
 * default artist icon. Finally it writes the artist name and clears the album-count text.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.ImageViewPlus;

import java.util.List;

public class UserQobuzArtistAdapter extends BaseQuickAdapter<UserQobuzArtistsBean.ArtistsBean.ItemsBean, BaseViewHolder> {
    private final Activity mActivity;

    public UserQobuzArtistAdapter(Activity activity, int layoutResId, List<UserQobuzArtistsBean.ArtistsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQobuzArtistsBean.ArtistsBean.ItemsBean item) {
        ImageViewPlus view = helper.getView(R.id.item_image);

        // Item width: half of the screen width minus the horizontal spacing
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics measures the full display, including the area taken by system bars.
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // For example, if dp2px(64) and dp2px(46) return 192 and 138, a 1080-pixel-wide display
        // gives (1080 - 330) / 2 = 375 pixels per cell.
        int width = (dm.widthPixels - (DensityUtil.dp2px(64) + DensityUtil.dp2px(46))) / 2;

        LinearLayout llView = helper.getView(R.id.ll_view);
        ViewGroup.LayoutParams paramsLlView = llView.getLayoutParams();
        paramsLlView.width = width;
        llView.setLayoutParams(paramsLlView);

        ImageViewPlus albumImage = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams mParams = albumImage.getLayoutParams();
        mParams.width = width;
        // Height is set equal to width so the artist image stays square.
        mParams.height = width;
        albumImage.setLayoutParams(mParams);


        if (item.getImage() != null) {
            if (item.getImage().getSmall() != null) {
                ViewUtils.setStreamThemeDrawable(mActivity, 2, item.getImage().getSmall(), view);
            } else {
                // Setting the default icon explicitly replaces whatever image a recycled row
                // showed for its previous artist.
                view.setImageResource(R.drawable.icon_artist_default);
            }
        } else {
            view.setImageResource(R.drawable.icon_artist_default);
        }

        helper.setText(R.id.tv_artist_name, item.getName());
        helper.setText(R.id.tv_album_num, "");
    }
}
