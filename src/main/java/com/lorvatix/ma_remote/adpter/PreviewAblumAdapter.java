package com.lorvatix.ma_remote.adpter;

import android.app.Activity;
import android.os.Environment;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.SelectImgBean;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Thumbnails of an album's candidate covers; the selected one is shown fully opaque.
 */
public class PreviewAblumAdapter extends BaseQuickAdapter<SelectImgBean, BaseViewHolder> {

    private final Activity activity;
    /**
     * Starts at 0, so the first thumbnail is selected until the screen sets another.
     */
    private int clickPosition = 0;

    public PreviewAblumAdapter(Activity activity, int layoutResId, List<SelectImgBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Only stores the position; the caller must notify the adapter for the alpha to change.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectImgBean item) {
        int position = helper.getAdapterPosition();
        ImageView ivCover = helper.getView(R.id.iv_item_cover);
        if (SystemUtils.isDevicesElement1(activity)) {
            // Same file order as the preview screen, which shows files[position] of the album
            // folder when a thumbnail is tapped.
            File[] files = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL + "/" + item.getAlbumName() + "/").listFiles();
            // listFiles gives null when the folder is missing. A position past the file count
            // shows the default cover.
            if (files != null && position < files.length) {
                ViewUtils.setMyMusicThemeDrawable(activity, 0, files[position], ivCover);
            } else {
                ivCover.setImageResource(R.drawable.icon_album_default);
            }
        } else {
            // On Ex2 each candidate is a cover path on the device, served over HTTP on port 8899.
            try {
                // Encoding keeps "/", spaces and "&" in the path from breaking the query; for
                // example "/mnt/a b.jpg" becomes "%2Fmnt%2Fa+b.jpg".
                ViewUtils.setStreamThemeDrawable(activity, 0, "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?path=" + URLEncoder.encode(item.getEx2Def(), "utf-8"), ivCover);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Set on every bind so recycled thumbnails lose an earlier selection.
        ivCover.setAlpha(position == clickPosition ? 1f : 0.4f);
    }
}
