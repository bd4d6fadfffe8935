package com.lorvatix.ma_remote.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;

import java.util.List;

/**
 * Earlier search words shown as tags; tapping one is handled by the search screen.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Words are shown as given, in list order, including any duplicates.
        helper.setText(R.id.tv_text, item);
    }
}
