/*
 * Binds VtunerData items into a list with two row layouts: type 0 shows a folder name, and type 1
 * shows a title, an optional description, a cover image and a favorite heart. The row type comes
 * from each item's getItemType, so the numbers registered in the constructor must match the ones
 * it returns.
 */
package com.lorvatix.ma_remote.vtuner.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;

import java.util.ArrayList;

public class VtunerMultipleAdapter extends BaseMultiItemQuickAdapter<VtunerData, BaseViewHolder> {

    /**
     * Activity handed to ViewUtils when a row's cover is loaded from the item's logo.
     */
    private final Activity mActivity;

    public VtunerMultipleAdapter(Activity activity, ArrayList<VtunerData> data) {
        super(data);
        mActivity = activity;
        // Keys 0 and 1 match what VtunerData.getItemType yields: 0 for "dir" and "podcast", 1 for
        // "station" and "episode".
        addItemType(0, R.layout.fragment_vtuner_folfoe);
        addItemType(1, R.layout.fragment_vtuner_file);
    }


    @Override
    protected void convert(BaseViewHolder helper, VtunerData item) {
        // A view type other than 0 or 1 binds nothing, so the row keeps whatever the layout
        // inflated.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.folder, item.getName());
                break;
            case 1:
                helper.setText(R.id.file_title, item.getName());
                // StringUtils.isEmpty treats null and "" alike, so both hide the description. Both
                // branches set visibility because recycled rows would otherwise keep the previous
                // item's state.
                if (StringUtils.isEmpty(item.getDescription())) {
                    helper.setGone(R.id.tv_file_desc, true);
                } else {
                    helper.setGone(R.id.tv_file_desc, false);
                    helper.setText(R.id.tv_file_desc, item.getDescription());
                }
                ImageView imageCover = helper.getView(R.id.iv_play_bar_cover);
                // Only episodes hide the cover. For example, Type "episode" gives GONE, while
                // "station" gives VISIBLE and loads the logo.
                if (!item.getType().equals("episode")) {
                    imageCover.setVisibility(View.VISIBLE);
                    ViewUtils.setStreamThemeDrawable(mActivity, 1, item.getLogo(), imageCover);
                } else {
                    imageCover.setVisibility(View.GONE);
                }
                // The heart icon reflects the favorite flag. It is set in both branches so a
                // recycled row never shows another item's icon.
                if (item.isFavorite()) {
                    helper.setImageResource(R.id.iv_more, R.drawable.ic_icon_heart_highlight);
                } else {
                    helper.setImageResource(R.id.iv_more, R.drawable.ic_icon_play_heart);
                }

                break;
        }
    }

    @Override
    protected void setOnItemChildClick(View v, int position) {
        super.setOnItemChildClick(v, position);
    }

    @Override
    protected void bindViewClickListener(final BaseViewHolder viewHolder, final int position) {
        super.bindViewClickListener(viewHolder, position);
    }
}
