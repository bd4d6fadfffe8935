/*
 * Lists PcmEntity rows with the key as label, marking with iv_right the row whose value matches
 * the id last given to setClickPosition.
 */
package com.lorvatix.ma_remote.activity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.entity.PcmEntity;

import java.util.List;

public class PcmAdapter extends BaseQuickAdapter<PcmEntity, BaseViewHolder> {
    /**
     * Until setClickPosition runs, no row is marked; existing rows keep their marker until they
     * are bound again.
     */
    private String clickId = "";

    public PcmAdapter(int resID, List<PcmEntity> data) {
        super(resID, data);
    }

    public void setClickPosition(String id) {
        this.clickId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, PcmEntity data) {
        helper.setText(R.id.tv_value, data.getKey());
        helper.setVisible(R.id.iv_right, clickId.equals(data.getValue()));
    }
}
