/*
 * Fills one playlist search row with its title, a Tidal source icon, a track count and a 320x320
 * square image loaded through the shared image helper.
 */
package com.lorvatix.ma_remote.tidal.search.adpter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class TidalSearchPlaylistAdapter extends BaseQuickAdapter<TidalPlayList, BaseViewHolder> {
    public TidalSearchPlaylistAdapter(int layoutResId, List<TidalPlayList> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TidalPlayList item) {
        helper.setText(R.id.playlist_name, item.getTitle());
        // Passing false to setGone makes the source icon visible, which is then given the Tidal
        // playlist drawable.
        helper.setGone(R.id.playlist_source, false);
        ImageView imageView = (ImageView) helper.getView(R.id.playlist_source);
        imageView.setImageResource(R.drawable.ic_favorites_playlist_tidal);
        // The count is the number followed by a localized word, e.g. 12 tracks gives "12 " plus
        // the public_number_tracks string.
        helper.setText(R.id.playlist_num, item.getNumberOfTracks() + " " + getContext().getResources().getString(R.string.public_number_tracks));
        ImageView coverImage = helper.getView(R.id.item_image);
        // The square image URL gets the "320x320.jpg" size suffix, and the adapter's context must
        // be an Activity for this cast.
        ViewUtils.setStreamThemeDrawable((Activity) getContext(), 3, new TidalImagePresenter().getImageUrl(item.getSquareImage()) + "320x320.jpg", coverImage);
    }
}
