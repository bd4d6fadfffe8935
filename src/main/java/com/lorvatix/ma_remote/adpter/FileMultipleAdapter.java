/*
 * Maps each FileMultipleBean's item type to one of three layouts and fills it in. Section headers
 * for USB, memory card and NAS show a title and a progress indicator, disk and share rows show
 * their label, and the add row shows its title. The type numbers registered in the constructor
 * must match the switch cases in convert.
 */
package com.lorvatix.ma_remote.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FileMultipleBean;

import java.util.List;

/**
 * Storage list of the files tab. Item types: 1 USB, 4 memory card and 6 NAS headers; 2, 5 and 7
 * the disks and shares under them; 9 the "add NAS" row.
 */
public class FileMultipleAdapter extends BaseMultiItemQuickAdapter<FileMultipleBean, BaseViewHolder> {

    public FileMultipleAdapter(Context context, List<FileMultipleBean> data) {
        super(data);
        // The three header types share one layout, so they differ only in the data bound in
        // convert.
        addItemType(1, R.layout.item_file_multiple_adapter_header);
        addItemType(4, R.layout.item_file_multiple_adapter_header);
        addItemType(6, R.layout.item_file_multiple_adapter_header);
        addItemType(2, R.layout.item_file_multiple_adapter_disk);
        addItemType(5, R.layout.item_file_multiple_adapter_disk);
        addItemType(7, R.layout.item_file_multiple_adapter_disk);
        addItemType(9, R.layout.item_file_multiple_adapter_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileMultipleBean item) {
        // The view type is the bean's item type, matched against the numbers registered above.
        switch (helper.getItemViewType()) {
            case 1:
            case 4:
            case 6:
                helper.setText(R.id.tv_title, item.getTitle());
                // State 1 means the section is being scanned.
                helper.setGone(R.id.progress, item.getState() != 1);
                break;
            case 2:
            case 5:
            case 7:
                // Disk rows need a non-null getDiskInfos; the label is the only field they show.
                helper.setText(R.id.tv_name, item.getDiskInfos().getLabel());
                break;
            case 9:
                // The add row also uses an id named tv_title, but inside its own layout.
                helper.setText(R.id.tv_title, item.getTitle());
                break;
        }
    }
}
