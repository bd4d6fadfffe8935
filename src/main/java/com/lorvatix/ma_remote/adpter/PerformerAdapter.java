package com.lorvatix.ma_remote.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdPerformer;

import java.util.List;

/**
 * Performer rows, grouped by first letter. The letter header shows on the first row of each section.
 */
public class PerformerAdapter extends BaseQuickAdapter<MpdPerformer, BaseViewHolder> {

    public PerformerAdapter(int layoutResId, List<MpdPerformer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MpdPerformer item) {
        helper.setText(R.id.tv_composer, item.getPerformer());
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
