/*
 * Binds each favorite artist to a grid cell whose width comes from the real display width, so that
 * two cells share a row after fixed margins. The image is made square at that width, and then the
 * name and album count are filled in.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FavoritesArtist;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.view.ImageViewPlus;

import java.util.List;

public class FavoritesHomeArtistGridAdapter extends BaseQuickAdapter<FavoritesArtist, BaseViewHolder> {

    private final Activity activity;

    public FavoritesHomeArtistGridAdapter(Activity activity, int layoutResId, @Nullable List<FavoritesArtist> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, FavoritesArtist item) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full display size, including system bars, and it is read again
        // on every bind.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Subtracts 64 dp and 46 dp of spacing and halves the rest; if these come to 192 and 138
        // px, a 1080 px display gives (1080 - 192 - 138) / 2 = 375 px per cell, and integer
        // division drops any odd pixel.
        int imageWidth = (metrics.widthPixels - DensityUtil.dp2px(64) - DensityUtil.dp2px(46)) / 2;
        LinearLayout llView = helper.getView(R.id.ll_view);
        ViewGroup.LayoutParams layoutParams = llView.getLayoutParams();
        layoutParams.width = imageWidth;
        llView.setLayoutParams(layoutParams);
        ImageViewPlus imageView = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams ivLayoutParams = imageView.getLayoutParams();
        ivLayoutParams.width = imageWidth;
        // Height equals width, so the cover is square.
        ivLayoutParams.height = imageWidth;
        imageView.setLayoutParams(ivLayoutParams);
        helper.setText(R.id.tv_artist_name, item.getArtist());
        helper.setText(R.id.tv_album_num, item.getAlbumNum() + " " + activity.getString(R.string.playing_playqueue_header_tracksnumber_phone) + activity.getString(R.string.public_album));
    }

}
