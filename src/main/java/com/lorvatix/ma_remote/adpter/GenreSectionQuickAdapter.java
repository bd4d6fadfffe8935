package com.lorvatix.ma_remote.adpter;

import android.app.Activity;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.MpdGenreBean;
import com.lorvatix.ma_remote.bean.SortAlbumSection;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

/**
 * Genre grid grouped by first letter: header rows carry the letter, item rows wrap an MpdGenreBean
 * shown as a coloured tile.
 */
public class GenreSectionQuickAdapter extends BaseSectionQuickAdapter<SortAlbumSection, BaseViewHolder> {

    /**
     * Fetched once per adapter, so every bind indexes the same array.
     */
    private final String[] colors = ViewUtils.randomColors();

    public GenreSectionQuickAdapter(Activity activity, int sectionHeadResId, int layoutResId, List<SortAlbumSection> data) {
        super(sectionHeadResId, layoutResId, data);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, SortAlbumSection item) {
        helper.setText(R.id.tag, item.getString());
    }

    @Override
    protected void convert(BaseViewHolder helper, SortAlbumSection item) {
        // Item rows must wrap an MpdGenreBean; any other object fails this cast.
        MpdGenreBean genre = (MpdGenreBean) item.getObject();
        helper.setText(R.id.tv_genre_name, genre.getGenre());
        // The colour is picked from the genre name, so a tile keeps its colour when it is bound
        // again.
        helper.setBackgroundColor(R.id.tv_genre_name, Color.parseColor(colors[Math.abs(genre.getGenre().hashCode() % colors.length)]));
    }
}
