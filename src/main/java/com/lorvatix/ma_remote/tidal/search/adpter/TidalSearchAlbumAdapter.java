/*
 * Fills one album search row with its title, first artist name, release year and a 320x320 cover.
 * The context must be an Activity because the image helper gets it as one.
 */
package com.lorvatix.ma_remote.tidal.search.adpter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class TidalSearchAlbumAdapter extends BaseQuickAdapter<TidalAlbum, BaseViewHolder> {
    private final Context context;

    public TidalSearchAlbumAdapter(Context context, int layoutResId, @Nullable List<TidalAlbum> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TidalAlbum item) {
        ImageView imageView = helper.getView(R.id.iv_album_cover);
        helper.setText(R.id.tv_album_name, item.getTitle());
        // The artist text is set only when the album lists at least one artist, and only the first
        // artist's name is shown.
        if (!CollectionUtil.isEmpty(item.getArtists())) {
            helper.setText(R.id.tv_artist_name, ((TidalAlbum.ArtistBean) item.getArtists().get(0)).getName());
        }
        if (!TextUtils.isEmpty(item.getReleaseDate())) {
            // Only the year part of the release date is shown
            if (item.getReleaseDate().length() > 4) {
                // For example, "2019-05-03" becomes "2019"; a string of four characters or fewer
                // is shown whole.
                helper.setText(R.id.tv_date, item.getReleaseDate().substring(0, 4));
            } else  {
                helper.setText(R.id.tv_date, item.getReleaseDate());
            }

        }
        // The cover URL is the presenter's image URL with the size suffix "320x320.jpg" appended.
        ViewUtils.setStreamThemeDrawable((Activity) context,0, new TidalImagePresenter().getImageUrl(item.getCover()) + "320x320.jpg", imageView);
    }
}
