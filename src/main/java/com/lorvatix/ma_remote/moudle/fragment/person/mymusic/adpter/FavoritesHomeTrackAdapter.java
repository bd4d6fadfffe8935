/*
 * Binds each favorite track to a list row with its title, artist and the default track cover; the
 * stored context is not read in this class.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FavoritesTrack;

import java.util.List;

public class FavoritesHomeTrackAdapter extends BaseQuickAdapter<FavoritesTrack, BaseViewHolder> {

    private final Context context;

    public FavoritesHomeTrackAdapter(Context context, int layoutResId, @Nullable List<FavoritesTrack> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, FavoritesTrack item) {
        helper.setText(R.id.track_title, item.getTitle());
        helper.setText(R.id.artist, item.getArtist());
        // This is set on every bind, so a recycled row does not keep an earlier track's cover.
        helper.setBackgroundResource(R.id.iv_track_cover, R.drawable.icon_track_default);
    }

}
