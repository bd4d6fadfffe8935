package com.lorvatix.ma_remote.adpter;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.SortAlbumSection;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Album grid grouped by first letter: header rows carry the letter, item rows wrap an MpdAlbumBean.
 */
public class AlbumSectionQuickAdapter extends BaseSectionQuickAdapter<SortAlbumSection, BaseViewHolder> {

    private final Activity activity;

    public AlbumSectionQuickAdapter(Activity activity, int sectionHeadResId, int layoutResId, List<SortAlbumSection> data) {
        super(sectionHeadResId, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SortAlbumSection item) {
        // Header rows show only their letter.
        helper.setText(R.id.tag, item.getString());
    }

    @Override
    protected void convert(BaseViewHolder helper, SortAlbumSection item) {
        // Item rows must wrap an MpdAlbumBean; anything else fails this cast.
        MpdAlbumBean album = (MpdAlbumBean) item.getObject();
        helper.setText(R.id.tv_album_name, TextUtils.isEmpty(album.getAlbum()) ? activity.getString(R.string.public_unknown_album) : album.getAlbum());
        // The artist shown is the album artist, and an empty one shows the unknown label.
        helper.setText(R.id.tv_artist_name, TextUtils.isEmpty(album.getAlbumArtist()) ? activity.getString(R.string.public_unknown_artist) : album.getAlbumArtist());
        // Date, quality and explicit tags are always hidden in the grouped grid.
        helper.setGone(R.id.tv_date, true);
        helper.setGone(R.id.tv_quality, true);
        helper.setGone(R.id.tv_explicit, true);
        setAlbumCover(helper.getView(R.id.iv_item_cover), album.getAlbum());
    }

    /**
     * Same cover files as the album detail screen: on Element1 the chosen cover stored under
     * "Ablum_" + album or else 0.png in the album folder; on other devices the URL-encoded album
     * name under the device's serial number.
     */
    private void setAlbumCover(ImageView ivCover, String album) {
        // Clearing first stops a load started for a recycled view's earlier album from landing on
        // this row.
        Glide.with(activity).clear(ivCover);
        // With no album name there is no file to look up.
        if (TextUtils.isEmpty(album)) {
            ivCover.setImageResource(R.drawable.icon_album_default);
            return;
        }
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File cover;
        if (SystemUtils.isDevicesElement1(activity)) {
            String path = (String) SPUtils.get(activity, "Ablum_" + album, "");
            // An empty stored path falls back to 0.png in the album's own folder.
            cover = path.equals("") ? new File(pictures + "/" + Constant.AlbumDir_LOCAL + "/" + album + "/0.png") : new File(path);
        } else {
            String encodeName = "";
            try {
                // Encoding turns characters such as "/" into %2F, so an album name never adds
                // folders. UTF-8 is always supported, so the catch does not run.
                encodeName = URLEncoder.encode(album, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Without a default serial, the album folder sits directly under Pictures.
            cover = new File(pictures + "/" + (!TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" : "")
                    + Constant.EX2_AlbumDir_LOCAL + "/" + encodeName + "/" + encodeName + ".png");
        }
        if (cover.exists()) {
            // The file's time is the cache key, so a cover changed from the album detail screen
            // shows once its row is notified.
            boolean isNight = (Boolean) SPUtils.get(activity, "KEY_IS_NIGHT", false);
            Glide.with(activity)
                    .load(cover)
                    .signature(new ObjectKey(cover.lastModified()))
                    .placeholder(isNight ? R.drawable.icon_album_default_night : R.drawable.icon_album_default)
                    .into(ivCover);
        } else {
            ivCover.setImageResource(R.drawable.icon_album_default);
        }
    }
}
