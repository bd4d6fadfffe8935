/*
 * Binds sort options as rows with a name and a check mark that is visible only when the option's
 * isCheck string is "0".
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.TidalQobuzSort;

import java.util.List;

public class TidalSoftAdapter extends BaseQuickAdapter<TidalQobuzSort, BaseViewHolder> {


    public TidalSoftAdapter(int layoutResId, @Nullable List<TidalQobuzSort> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TidalQobuzSort item) {
        holder.setText(R.id.tv_value,item.getSortName());
        String isCheck = item.getIsCheck();

        // A null or empty isCheck hides the mark, as does any value other than "0"; setVisible
        // hides the view but keeps its space in the layout.
        if (!TextUtils.isEmpty(isCheck)) {
            holder.setVisible(R.id.zh_right,isCheck.equals("0"));
        }else {
            holder.setVisible(R.id.zh_right,false);
        }
    }
}
