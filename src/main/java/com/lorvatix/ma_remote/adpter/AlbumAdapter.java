package com.lorvatix.ma_remote.adpter;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Album grid of one genre, performer, label, composer or date: cover, album name, artist and year.
 */
public class AlbumAdapter extends BaseQuickAdapter<MpdAlbumDetailBean, BaseViewHolder> {

    private final Activity activity;

    public AlbumAdapter(Activity activity, int layoutResId, List<MpdAlbumDetailBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MpdAlbumDetailBean item) {
        // An empty album or artist shows the unknown label; the item itself is left unchanged.
        helper.setText(R.id.tv_album_name, TextUtils.isEmpty(item.getAlbum()) ? activity.getString(R.string.public_unknown_album) : item.getAlbum());
        helper.setText(R.id.tv_artist_name, TextUtils.isEmpty(item.getArtist()) ? activity.getString(R.string.public_unknown_artist) : item.getArtist());
        // Only the year is shown, e.g. "2019-05-10" gives "2019".
        helper.setGone(R.id.tv_date, TextUtils.isEmpty(item.getDate()));
        // A date shorter than four characters is shown whole.
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getDate()) ? "" : item.getDate().substring(0, Math.min(4, item.getDate().length())));
        // Quality and explicit tags are always hidden in this grid.
        helper.setGone(R.id.tv_quality, true);
        helper.setGone(R.id.tv_explicit, true);
        setAlbumCover(helper.getView(R.id.iv_item_cover), item.getAlbum());
    }

    /**
     * Covers are the files the album cover download saved: on Element1 the chosen cover stored
     * under "Ablum_" + album or else 0.png in the album folder; on other devices the URL-encoded
     * album name under the device's serial number.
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
            // The file's time is the cache key, so a cover rewritten at the same path is read again.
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
