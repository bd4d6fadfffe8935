/*
 * Binds each favorite album into a row. The row shows a cover loaded through ViewUtils with style
 * 0 at 640x640, the title and artist name, the first four characters of the release date, a
 * quality badge picked from the audio quality string, and an explicit marker. BaseQuickAdapter
 * inflates the given layout id and calls convert once for each bound item. The Activity passed in
 * supplies the window manager and the badge drawables.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalMyAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.SquareImageView;

import java.util.List;

public class UserTidalAlbumAdapter extends BaseQuickAdapter<TidalMyAlbum, BaseViewHolder> {

    private final Activity activity;

    public UserTidalAlbumAdapter(Activity activity, int layoutId, @Nullable List<TidalMyAlbum> data) {
        super(layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TidalMyAlbum item) {
        DisplayMetrics metrics = new DisplayMetrics();
       activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        SquareImageView ivCover = helper.getView(R.id.iv_item_cover);
        // The cover URL is the base path TidalImagePresenter returns for the cover id, with the
        // size-and-extension suffix appended directly.
        ViewUtils.setStreamThemeDrawable(activity, 0,
                new TidalImagePresenter().getImageUrl(item.getItem().getCover()) + "640x640.jpg", ivCover);
        helper.setText(R.id.tv_album_name, item.getItem().getTitle());
        helper.setText(R.id.tv_artist_name, item.getItem().getArtist().getName());
        // A null or empty release date hides the date view and also sets its text to empty, so a
        // recycled row does not keep the previous album's date.
        helper.setGone(R.id.tv_date, item.getItem().getReleaseDate() == null || TextUtils.isEmpty(item.getItem().getReleaseDate()) ? true : false);
        // Otherwise only the first four characters of the release date string are displayed.
        helper.setText(R.id.tv_date, item.getItem().getReleaseDate() == null || TextUtils.isEmpty(item.getItem().getReleaseDate()) ? "" : item.getItem().getReleaseDate().substring(0, 4));
        // The badge is made visible first because rows are recycled. Only an unrecognised quality
        // string hides it again, in the final else.
        helper.setGone(R.id.tv_quality, false);
        String quality = item.getItem().getAudioQuality();
        // The quality string is compared with each TidalQuality value in turn, from HI_RES down to
        // LOW, and the first match sets the badge drawable.
        if (quality.equals(TidalQuality.HI_RES.getValue())){
            helper.setImageDrawable(R.id.tv_quality, activity.getDrawable(R.drawable.ic_master));
        } else if (quality.equals(TidalQuality.LOSSLESS.getValue())){
            helper.setImageDrawable(R.id.tv_quality, activity.getDrawable(R.drawable.ic_hifi));
        } else if (quality.equals(TidalQuality.HIGH.getValue())){
            helper.setImageDrawable(R.id.tv_quality, activity.getDrawable(R.drawable.ic_high));
        } else if (quality.equals(TidalQuality.LOW.getValue())){
            helper.setImageDrawable(R.id.tv_quality, activity.getDrawable(R.drawable.ic_normal));
        } else {
            helper.setGone(R.id.tv_quality, true);
        }
        // The explicit marker is visible only when the album is flagged explicit.
        helper.setGone(R.id.tv_explicit, !item.getItem().isExplicit());
    }
}
