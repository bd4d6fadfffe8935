/*
 * Binds a letter-grouped artist grid. Header rows get their letter text. Item rows unwrap the
 * ArtistsBean held by the SortAlbumSection, size the cell to half of the usable screen width, show
 * the name and an album-count label, and load the artist picture from app-specific external
 * storage when that file exists. Every bind resets size, label and image, so a recycled cell never
 * keeps an earlier artist's values.
 */
package com.lorvatix.ma_remote.adpter;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.ArtistsBean;
import com.lorvatix.ma_remote.bean.SortAlbumSection;
import com.lorvatix.ma_remote.utils.DensityUtil;

import java.io.File;
import java.util.List;

/**
 * Artist grid grouped by first letter: header rows carry the letter, item rows wrap an ArtistsBean
 * and show the picture the artist image download saved under the pictures folder.
 */
public class ArtistSectionQuickAdapter extends BaseSectionQuickAdapter<SortAlbumSection, BaseViewHolder> {

    /**
     * Supplies the display metrics, string resources, the external files directory and the Glide
     * lifecycle.
     */
    private final Activity activity;

    public ArtistSectionQuickAdapter(Activity activity, int sectionHeadResId, int layoutResId, List<SortAlbumSection> data) {
        super(sectionHeadResId, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SortAlbumSection item) {
        helper.setText(R.id.tag, item.getString());
    }

    @Override
    protected void convert(BaseViewHolder helper, SortAlbumSection item) {
        // The cast expects item rows to be built around an ArtistsBean; any other object throws
        // ClassCastException.
        ArtistsBean artist = (ArtistsBean) item.getObject();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full physical display size without subtracting system
        // decorations.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // Two cells per row: half of the screen width left after 64dp and 46dp of spacing, with a
        // square picture of the same width.
        int width = (metrics.widthPixels - (DensityUtil.dp2px(64) + DensityUtil.dp2px(46))) / 2;
        // The container and the picture both take the computed width; with 1080 real pixels and
        // dp2px returning 192 and 138, width is (1080 - 330) / 2 = 375.
        LinearLayout llView = helper.getView(R.id.ll_view);
        ViewGroup.LayoutParams viewParams = llView.getLayoutParams();
        viewParams.width = width;
        llView.setLayoutParams(viewParams);
        ImageView itemImage = helper.getView(R.id.item_image);
        ViewGroup.LayoutParams imageParams = itemImage.getLayoutParams();
        imageParams.width = width;
        imageParams.height = width;
        // Height is set equal to width, so the picture area stays square whatever the bitmap's own
        // ratio.
        itemImage.setLayoutParams(imageParams);

        helper.setText(R.id.tv_artist_name, artist.getArtist());
        // An empty count clears the label; otherwise a recycled row would keep an earlier artist's
        // text.
        if (!TextUtils.isEmpty(artist.getAlbumNum())) {
            // Only counts above 1 take the plural string, so "0" and "1" both use
            // public_number_album.
            if (Integer.parseInt(artist.getAlbumNum()) > 1) {
                helper.setText(R.id.tv_album_num, artist.getAlbumNum() + " " + activity.getString(R.string.public_number_albums));
            } else {
                helper.setText(R.id.tv_album_num, artist.getAlbumNum() + " " + activity.getString(R.string.public_number_album));
            }
        } else {
            helper.setText(R.id.tv_album_num, "");
        }

        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net + "/" + artist.getArtist() + ".png");
        if (file.exists()) {
            Glide.with(activity).load(file).placeholder(R.drawable.icon_artist_default).into(itemImage);
        } else {
            // Clearing cancels any Glide request still bound to this recycled view, so a late load
            // for another artist cannot replace the default icon.
            Glide.with(activity).clear(itemImage);
            itemImage.setImageResource(R.drawable.icon_artist_default);
        }
    }
}
