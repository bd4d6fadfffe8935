/*
 * Binds track search results: each row shows the title, the performer's name when a performer is
 * present, and an explicit tag only for tracks with a parental warning. The small image of the
 * track's album is loaded as the cover through ViewUtils, using the constructor's context cast to
 * Activity.
 */
package com.lorvatix.ma_remote.qobuz.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchTrackBean;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class QobuzSearchTrackAdapter extends BaseQuickAdapter<QobuzSearchTrackBean.TracksBean.ItemsBean, BaseViewHolder> {

    private final Context context;

    public QobuzSearchTrackAdapter(Context context, int layoutResId, List<QobuzSearchTrackBean.TracksBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, QobuzSearchTrackBean.TracksBean.ItemsBean item) {
        helper.setText(R.id.track_title, item.getTitle());
        if (item.getPerformer() != null){
            helper.setText(R.id.artist, item.getPerformer().getName());
        }
        // The quality label is hidden on every row; only the explicit label varies, and it is
        // hidden when isParental_warning is false.
        helper.setGone(R.id.tv_quality, true);
        helper.setGone(R.id.tv_explicit, !item.isParental_warning());
        ImageView imageView = helper.getView(R.id.iv_track_cover);
        ViewUtils.setStreamThemeDrawable((Activity) context,1,item.getAlbum().getImage().getSmall(),imageView);

    }

}
