/*
 * Binds each favorite playlist into a row with its title and a square cover loaded through Glide
 * at 320x320. The KEY_IS_NIGHT preference is read on every bind to pick the night or day
 * placeholder drawable.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;

import java.util.List;

public class UserTidalPlaylistAdapter extends BaseQuickAdapter<TidalMyPlayList, BaseViewHolder> {

    public UserTidalPlaylistAdapter(int layoutId, @Nullable List<TidalMyPlayList> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TidalMyPlayList item) {
        helper.setText(R.id.file_title, item.getItem().getTitle());
        ImageView mImageView = helper.getView(R.id.iv_play_bar_cover);
        // A missing preference defaults to false. Boolean.TRUE.equals treats a null result as day
        // mode as well.
        Boolean isNight = (Boolean) SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false);
        if (Boolean.TRUE.equals(isNight)){
            // Both branches request the same image URL, built from the square image id plus the
            // 320x320 suffix; only the placeholder drawable differs.
            GlideImageDisplayer.display(getContext(), mImageView, new TidalImagePresenter().getImageUrl(item.getItem().getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default_night);
        } else {
            GlideImageDisplayer.display(getContext(), mImageView, new TidalImagePresenter().getImageUrl(item.getItem().getSquareImage()) + "320x320.jpg", R.drawable.icon_track_default);
        }
    }
}
