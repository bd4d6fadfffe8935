/*
 * Fills each row with the album name, artist, year and a cover read from files already stored on
 * the device. setAlbumCover rebuilds the cover path from the album name for every bound row and
 * lets Glide load the file when it exists.
 */
package com.lorvatix.ma_remote.adpter;

import android.content.Context;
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
 * Album rows of an artist (and of the album search): cover, album name, artist and year.
 */
public class ArtistDetailAdapter extends BaseQuickAdapter<MpdAlbumDetailBean, BaseViewHolder> {

    private final Context context;

    public ArtistDetailAdapter(Context context, int layoutResId, List<MpdAlbumDetailBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MpdAlbumDetailBean item) {
        // A blank album or artist name shows the localized unknown label instead of an empty line.
        helper.setText(R.id.tv_album_name, TextUtils.isEmpty(item.getAlbum()) ? context.getString(R.string.public_unknown_album) : item.getAlbum());
        helper.setText(R.id.tv_artist_name, TextUtils.isEmpty(item.getArtist()) ? context.getString(R.string.public_unknown_artist) : item.getArtist());
        // Only the year is shown, e.g. "2019-05-10" gives "2019".
        helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getDate()) ? "" : item.getDate().substring(0, Math.min(4, item.getDate().length())));
        setAlbumCover(helper.getView(R.id.iv_album_cover), item.getAlbum());
    }

    /**
     * On Element1 the chosen cover stored under "Ablum_" + album or else 0.png in the album
     * folder; on other devices the URL-encoded album name under the device's serial number.
     */
    private void setAlbumCover(ImageView ivCover, String album) {
        // Cancels any load still running for this recycled view, so a late cover from an earlier
        // row cannot land in it.
        Glide.with(context).clear(ivCover);
        if (TextUtils.isEmpty(album)) {
            ivCover.setImageResource(R.drawable.icon_album_default);
            return;
        }
        // Covers live in the app's own external pictures folder.
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File cover;
        if (SystemUtils.isDevicesElement1(context)) {
            String path = (String) SPUtils.get(context, "Ablum_" + album, "");
            cover = path.equals("") ? new File(pictures + "/" + Constant.AlbumDir_LOCAL + "/" + album + "/0.png") : new File(path);
        } else {
            String encodeName = "";
            try {
                // Encoding keeps the name usable as a single path segment, e.g. "A B/C" becomes
                // "A+B%2FC".
                encodeName = URLEncoder.encode(album, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The serial folder is included only once a default device is set; with none, the
            // album folder sits directly under pictures.
            cover = new File(pictures + "/" + (!TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" : "")
                    + Constant.EX2_AlbumDir_LOCAL + "/" + encodeName + "/" + encodeName + ".png");
        }
        // A missing file shows the default picture without calling Glide.
        if (cover.exists()) {
            // The placeholder follows the night setting while the file loads.
            boolean isNight = (Boolean) SPUtils.get(context, "KEY_IS_NIGHT", false);
            // Keying the cache on the file's last change time makes a cover rewritten at the same
            // path reload instead of showing the cached image.
            Glide.with(context)
                    .load(cover)
                    .signature(new ObjectKey(cover.lastModified()))
                    .placeholder(isNight ? R.drawable.icon_album_default_night : R.drawable.icon_album_default)
                    .into(ivCover);
        } else {
            // With no cover file, the row falls back to the same default picture used for a blank
            // album name.
            ivCover.setImageResource(R.drawable.icon_album_default);
        }
    }
}
