package com.lorvatix.ma_remote.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.NewVideoBean;

import java.util.List;

/**
 * Help video rows, each showing the video's title; tapping a row opens its link, which the
 * screen handles.
 */
public class HelpVideoPlayAdapter extends BaseQuickAdapter<NewVideoBean.Items, BaseViewHolder> {

    /**
     * The given layout must contain a video_text view.
     */
    public HelpVideoPlayAdapter(int layoutResId, List<NewVideoBean.Items> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewVideoBean.Items item) {
        helper.setText(R.id.video_text, item.getTitle());
    }
}
