package com.lorvatix.ma_remote.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdComposerBean;

import java.util.List;

/**
 * Composer rows, grouped by first letter. The letter header shows on the first row of each section.
 */
public class ComposerAdapter extends BaseQuickAdapter<MpdComposerBean, BaseViewHolder> {

    public ComposerAdapter(Context context, int layoutResId, List<MpdComposerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MpdComposerBean item) {
        helper.setText(R.id.tv_composer, item.getComposer());
        int position = helper.getAdapterPosition();
        // Sections are compared upper-cased, so "a" and "A" share one header.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            helper.setGone(R.id.tag, false);
            helper.setText(R.id.tag, item.getSection());
        } else {
            helper.setGone(R.id.tag, true);
        }
    }

    /**
     * Position of the first row whose section starts with the given character, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            // Every section must be non-empty, because charAt(0) throws on an empty string. The
            // scan runs once per bound row.
            if (getData().get(i).getSection().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        // This is never reached from convert, because the bound row itself matches its own
        // section.
        return -1;
    }

    /**
     * First character of the section of the row at this position.
     */
    public int getSectionForPosition(int position) {
        return getData().get(position).getSection().toUpperCase().charAt(0);
    }
}
