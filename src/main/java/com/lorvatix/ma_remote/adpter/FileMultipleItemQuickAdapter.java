/*
 * Binds the entries of one storage folder, with folder and file entries each in their own layout
 * chosen by item type. Folders show the last segment of their path. Files show their title, or the
 * file name when there is no title, an artist line when one is known, and a cover that ViewUtils
 * looks up from the file path, title and artist.
 */
package com.lorvatix.ma_remote.adpter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FileEntryBean;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

/**
 * Entries of one storage folder: item type 0 is a sub-folder, 1 a playable file.
 */
public class FileMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FileEntryBean, BaseViewHolder> {

    /**
     * Passed to ViewUtils for the cover lookup of each file row.
     */
    private final Activity activity;

    public FileMultipleItemQuickAdapter(Activity activity, List<FileEntryBean> data) {
        super(data);
        this.activity = activity;
        addItemType(0, R.layout.item_file_multiple_item_quick_adapter_folder);
        addItemType(1, R.layout.item_file_multiple_item_quick_adapter_file);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileEntryBean item) {
        switch (helper.getItemViewType()) {
            // With no "/" in the path, lastIndexOf returns -1, so the whole string is shown.
            case 0:
                // Only the last path segment is shown, e.g. "USB/music/rock" shows "rock".
                helper.setText(R.id.folder, item.getDirectory().substring(item.getDirectory().lastIndexOf("/") + 1));
                break;
            case 1:
                // Files without a title tag show their file name.
                helper.setText(R.id.file_title, TextUtils.isEmpty(item.getTitle()) ? item.getFile().substring(item.getFile().lastIndexOf("/") + 1) : item.getTitle());
                // The artist view is hidden when the artist is empty but still gets the text, so a
                // recycled row never holds a stale artist.
                helper.setGone(R.id.tv_file_desc, TextUtils.isEmpty(item.getArtist()));
                helper.setText(R.id.tv_file_desc, item.getArtist());
                ViewUtils.getNowPlayCoverFile(activity, helper.getView(R.id.iv_track_cover), item.getFile(), item.getTitle(), item.getArtist());
                break;
        }
    }
}
