/*
 * Shows genre names in a list and displays a section tag only on the first row of each section, so
 * rows sharing a section letter appear grouped under one header. Section lookups read the same
 * list that was handed to the base adapter.
 */
package com.lorvatix.ma_remote.adpter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdGenreBean;

import java.util.List;

public class GenreAdapter extends BaseQuickAdapter<MpdGenreBean, BaseViewHolder> {
    private List<MpdGenreBean> data;

    public GenreAdapter(int layout, List<MpdGenreBean> data) {
        super(layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MpdGenreBean mpdGenreBean) {
        baseViewHolder.setText(R.id.tv_genre_name, mpdGenreBean.getGenre());

        //根据position从data中获取对应的section,后面根据这个section来判断操作
        int section = getSectionForPosition(baseViewHolder.getAdapterPosition());

        //如果当前位置等于该分类第一个位置则认为是第一次出现
        if (baseViewHolder.getAdapterPosition() == getPositionForSection(section)) {
            baseViewHolder.setGone(R.id.tag, false);
            baseViewHolder.setText(R.id.tag, mpdGenreBean.getSection());
        } else {
            baseViewHolder.setGone(R.id.tag, true);
            baseViewHolder.setText(R.id.tag, "");
        }
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // This is a linear scan from the top on every bind. Each entry's section is uppercased
        // before its first char is compared, and an empty section string throws.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = data.get(i).getSection().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // -1 never equals a row position, so the caller keeps the tag hidden.
        return -1;
    }

    /**
     * 根据当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first char as stored, not uppercased.
        return data.get(position).getSection().charAt(0);
    }
}
