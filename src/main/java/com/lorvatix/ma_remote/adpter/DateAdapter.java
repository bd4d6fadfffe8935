package com.lorvatix.ma_remote.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdDateBean;

import java.util.List;

/**
 * Date rows of the library; dates are not grouped, so the letter header stays hidden.
 */
public class DateAdapter extends BaseQuickAdapter<MpdDateBean, BaseViewHolder> {

    /**
     * The given layout must contain tv_composer and tag views.
     */
    public DateAdapter(int layoutResId, List<MpdDateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MpdDateBean item) {
        helper.setText(R.id.tv_composer, item.getDate());
        // Hidden on every bind so recycled rows never show a header.
        helper.setGone(R.id.tag, true);
    }
}
