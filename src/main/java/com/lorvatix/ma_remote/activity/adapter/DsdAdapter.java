/*
 * Lists DsdEntity rows, showing each key in tv_value and showing iv_right only where the row's
 * value equals the id passed to setClickPosition.
 */
package com.lorvatix.ma_remote.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.entity.DsdEntity;

import java.util.List;

public class DsdAdapter extends BaseQuickAdapter<DsdEntity, BaseViewHolder> {
    /**
     * Starts empty, so no row is marked before setClickPosition; setting it does not redraw rows
     * already bound.
     */
    private String clickId = "";

    public DsdAdapter(int resID, List<DsdEntity> data) {
        super(resID, data);
    }

    public void setClickPosition(String id) {
        this.clickId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, DsdEntity data) {
        helper.setText(R.id.tv_value, data.getKey());
        helper.setVisible(R.id.iv_right, clickId.equals(data.getValue()));
    }
}
