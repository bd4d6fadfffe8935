/*
 * Binds track rows with the title, the artist or an unknown-artist string, and an album cover
 * taken from local files. setTrackCover picks a different folder layout and lookup key on Element1
 * devices than on others. It reads SPUtils preferences for a chosen cover path or album name, and
 * loads through Glide only when the file exists; otherwise it shows the default track icon. The
 * row's letter header is always hidden here.
 */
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
 * Track rows of one genre, performer, label, composer or date: title, artist and the cover of the
 * track's album.
 */
public class TrackAdapter extends BaseQuickAdapter<MpdAlbumDetailBean, BaseViewHolder> {

    /**
     * Supplies strings, preferences, the external files directory and the Glide lifecycle.
     */
    private final Activity activity;

    public TrackAdapter(Activity activity, int layoutResId, List<MpdAlbumDetailBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MpdAlbumDetailBean item) {
        helper.setText(R.id.track_title, item.getTitle());
        helper.setText(R.id.artist, TextUtils.isEmpty(item.getArtist()) ? activity.getString(R.string.public_unknown_artist) : item.getArtist());
        helper.setGone(R.id.tag, true);
        setTrackCover(helper.getView(R.id.iv_track_cover), item);
    }

    /**
     * On Element1 the album's chosen cover stored under "Ablum_" + album or else 0.png in the
     * album folder. On other devices the album saved for title + "_" + artist by the cover
     * download, else the track's own album, names the URL-encoded cover under the serial number.
     */
    private void setTrackCover(ImageView ivCover, MpdAlbumDetailBean item) {
        // Clearing first drops any pending load for the previous track on this recycled view, so
        // it cannot overwrite the new cover.
        Glide.with(activity).clear(ivCover);
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File cover = null;
        if (SystemUtils.isDevicesElement1(activity)) {
            // With no album name no path is built, cover stays null and the default icon is shown.
            if (!TextUtils.isEmpty(item.getAlbum())) {
                String path = (String) SPUtils.get(activity, "Ablum_" + item.getAlbum(), "");
                // An empty stored path falls back to 0.png; for example, album "Blue" gives
                // pictures/<AlbumDir_LOCAL>/Blue/0.png.
                cover = path.equals("") ? new File(pictures + "/" + Constant.AlbumDir_LOCAL + "/" + item.getAlbum() + "/0.png") : new File(path);
            }
        } else {
            // The key joins title and artist, so "Intro" by "X" reads "Intro_X", and a null artist
            // gives "Intro_null".
            String album = (String) SPUtils.get(activity, item.getTitle() + "_" + item.getArtist(), "");
            if (TextUtils.isEmpty(album)) {
                album = item.getAlbum();
            }
            if (!TextUtils.isEmpty(album)) {
                try {
                    // Encoding turns the album name into a single path segment: spaces become "+"
                    // and "/" becomes "%2F", so "A/B C" gives "A%2FB+C".
                    String encodeName = URLEncoder.encode(album, "utf-8");
                    // When KEY_IS_DEFAULT_DEVICES_SN is empty, the serial folder is left out,
                    // giving pictures/<EX2_AlbumDir_LOCAL>/name/name.png.
                    cover = new File(pictures + "/" + (!TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" : "")
                            + Constant.EX2_AlbumDir_LOCAL + "/" + encodeName + "/" + encodeName + ".png");
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, cover stays null and the default icon is shown.
                    e.printStackTrace();
                }
            }
        }
        if (cover != null && cover.exists()) {
            // Night mode changes only the placeholder shown while the file loads.
            boolean isNight = (Boolean) SPUtils.get(activity, "KEY_IS_NIGHT", false);
            // The file's modification time is the cache signature, so a cover rewritten at the
            // same path is decoded again instead of served from Glide's cache.
            Glide.with(activity)
                    .load(cover)
                    .signature(new ObjectKey(cover.lastModified()))
                    .placeholder(isNight ? R.drawable.icon_track_default_night : R.drawable.icon_track_default)
                    .into(ivCover);
        } else {
            ivCover.setImageResource(R.drawable.icon_track_default);
        }
    }
}
