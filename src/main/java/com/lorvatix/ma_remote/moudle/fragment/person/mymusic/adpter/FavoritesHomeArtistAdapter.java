/*
 * Binds each favorite artist to a list row with the name, an album count text and the default
 * artist image; the context is kept only to read the string resources for the count.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FavoritesArtist;

import java.util.List;

public class FavoritesHomeArtistAdapter extends BaseQuickAdapter<FavoritesArtist, BaseViewHolder> {

    private final Context context;

    public FavoritesHomeArtistAdapter(Context context, int layoutResId, @Nullable List<FavoritesArtist> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, FavoritesArtist item) {
        // The more button is hidden on every row of this list.
        helper.setGone(R.id.iv_more, true);
        helper.setText(R.id.artist_name, item.getArtist());
        // Joins the count, a space and two localized strings; a count of 3 gives "3 " followed by
        // both strings, with no space between them.
        helper.setText(R.id.artist_album_num, item.getAlbumNum() + " " + context.getString(R.string.playing_playqueue_header_tracksnumber_phone) + context.getString(R.string.public_album));
        helper.setBackgroundResource(R.id.item_image, R.drawable.icon_artist_default);
    }

}
