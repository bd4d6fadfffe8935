/*
 * Fills each list row from one VtunerData item: a title, an optional description line and a cover
 * image. The description is hidden when its text is empty or null. The cover is hidden for items
 * whose type is "episode". For any other type, the logo loads through Glide with a default
 * drawable chosen by the stored night-mode flag.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.vtuner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;

import java.util.List;

public class UserVtunerAdapter extends BaseQuickAdapter<VtunerData, BaseViewHolder> {
    private final Context context;
    public UserVtunerAdapter(Context context, int layout, List<VtunerData> data) {
        super(layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VtunerData vtunerData) {
        baseViewHolder.setText(R.id.file_title, vtunerData.getName());

        // Both branches set visibility because rows are reused: a row that hid the description for
        // one item must show it again for the next.
        if (StringUtils.isEmpty(vtunerData.getDescription())) {
            baseViewHolder.setGone(R.id.tv_file_desc, true);
        } else {
            baseViewHolder.setGone(R.id.tv_file_desc, false);
            baseViewHolder.setText(R.id.tv_file_desc, vtunerData.getDescription());
        }

        ImageView ivCover = baseViewHolder.getView(R.id.iv_play_bar_cover);
        // getType() must not be null, or this call throws. Any type other than exactly "episode"
        // shows the cover.
        if (!vtunerData.getType().equals("episode")) {
            // Set visible again because this row may have held an "episode" item before.
            ivCover.setVisibility(View.VISIBLE);
            // Read from preferences on every bind, so a changed flag affects rows bound
            // afterwards. The cast assumes the stored value is a Boolean.
            Boolean isNight = (Boolean) SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false);
            if (Boolean.TRUE.equals(isNight)) {
                GlideImageDisplayer.display(context, ivCover, vtunerData.getLogo(), R.drawable.icon_track_default_night);
            } else {
                GlideImageDisplayer.display(context, ivCover, vtunerData.getLogo(), R.drawable.icon_track_default);
            }
        } else{
            ivCover.setVisibility(View.GONE);
        }
    }
}
