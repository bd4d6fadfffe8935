/*
 * Fills one album row of a quick adapter list with the cover image, title, artist name, release
 * year, a quality badge and an explicit marker. The row views are recycled, so each optional view
 * has its visibility set again for every item.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.SquareImageView;

import java.util.List;

public class TidalAlbumAdapter extends BaseQuickAdapter<TidalAlbum, BaseViewHolder> {

    private final Activity activity;

    public TidalAlbumAdapter(Activity activity, int layoutResId, List<TidalAlbum> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Called for each visible row; the Activity supplies the drawables and the image-loading
     * context.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TidalAlbum tidalAlbum) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        SquareImageView imageView = (SquareImageView) baseViewHolder.getView(R.id.iv_item_cover);
        // Builds the cover link by appending a "640x640.jpg" size suffix to the base URL that the
        // presenter returns for the cover id.
        String url = new TidalImagePresenter().getImageUrl(tidalAlbum.getCover()) + "640x640.jpg";
        ViewUtils.setStreamThemeDrawable(activity, 0, url, imageView);
        baseViewHolder.setText(R.id.tv_album_name, tidalAlbum.getTitle());
        baseViewHolder.setText(R.id.tv_artist_name, tidalAlbum.getArtist().getName());
        // The year is shown only for a non-empty release date. The first four characters are
        // taken, so "2019-05-03" appears as "2019".
        baseViewHolder.setGone(R.id.tv_date, tidalAlbum.getReleaseDate() != null && !TextUtils.isEmpty(tidalAlbum.getReleaseDate()) ? false : true);
        baseViewHolder.setText(R.id.tv_date, tidalAlbum.getReleaseDate() != null && !TextUtils.isEmpty(tidalAlbum.getReleaseDate()) ? tidalAlbum.getReleaseDate() .substring(0, 4) : "");
        // The badge is first made visible because a recycled row may have hidden it; it is hidden
        // again below if the quality is not recognised.
        baseViewHolder.setGone(R.id.tv_quality, false);
        String audioQuality = tidalAlbum.getAudioQuality();
        if (audioQuality.equals(TidalQuality.HI_RES.getValue())) {
            baseViewHolder.setImageDrawable(R.id.tv_quality, activity.getDrawable(R.drawable.ic_master));
        } else if (audioQuality.equals(TidalQuality.LOSSLESS.getValue())) {
            baseViewHolder.setImageDrawable(R.id.tv_quality, activity.getDrawable(R.drawable.ic_hifi));
        } else if (audioQuality.equals(TidalQuality.HIGH.getValue())) {
            baseViewHolder.setImageDrawable(R.id.tv_quality, activity.getDrawable(R.drawable.ic_high));
        } else if (audioQuality.equals(TidalQuality.LOW.getValue())) {
            baseViewHolder.setImageDrawable(R.id.tv_quality, activity.getDrawable(R.drawable.ic_normal));
        } else {
            baseViewHolder.setGone(R.id.tv_quality, true);
        }
        // The explicit marker is visible only for explicit albums.
        baseViewHolder.setGone(R.id.tv_explicit, !tidalAlbum.isExplicit());
    }
}
