/*
 * Binds each favorite album to a list row: the album and artist names go into the two text views,
 * and the cover always gets the default album drawable, so no artwork is loaded here.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;

import java.util.List;

public class FavoritesHomeAlbumAdapter extends BaseQuickAdapter<FavoritesAlbum, BaseViewHolder> {

    public FavoritesHomeAlbumAdapter(int layoutResId, @Nullable List<FavoritesAlbum> data) {
        super(layoutResId, data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, FavoritesAlbum item) {
        helper.setText(R.id.tv_album_name, item.getAlbum());
        helper.setText(R.id.tv_artist_name, item.getArtist());
        // This is set on every bind, so a recycled row does not keep another album's cover.
        helper.setBackgroundResource(R.id.iv_item_cover, R.drawable.icon_album_default);
    }

}
