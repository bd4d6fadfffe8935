/*
 * Binds a list of TidalSummary values to rows of the layout passed in, filling each row's
 * tv_genre_name text with the summary's name.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;

import java.util.List;

public class TidalGenreAdapter extends BaseQuickAdapter<TidalSummary, BaseViewHolder> {

    public TidalGenreAdapter(int layoutResId, List<TidalSummary> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TidalSummary item) {
        helper.setText(R.id.tv_genre_name, item.getName());
    }
}
