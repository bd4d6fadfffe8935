/*
 * Binds favorite artists as list rows on the home favorites page. The large artist image is loaded
 * with GlideImageDisplayer and a default track icon, and the name is shown. The album-count text
 * is cleared and the more button is hidden.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;

import java.util.List;

public class UserQobuzHomeArtistAdapter extends BaseQuickAdapter<UserQobuzArtistsBean.ArtistsBean.ItemsBean, BaseViewHolder> {
    private final Context context;

    public UserQobuzHomeArtistAdapter(Context context, int layoutResId, List<UserQobuzArtistsBean.ArtistsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQobuzArtistsBean.ArtistsBean.ItemsBean item) {
        ImageView view = helper.getView(R.id.item_image);

        // Without an image object no load is started, and the image view keeps whatever it already
        // shows.
        if (item.getImage() != null) {
            GlideImageDisplayer.display(context, view, item.getImage().getLarge(), R.drawable.icon_track_default);
        }

        helper.setText(R.id.artist_name, item.getName());
        helper.setText(R.id.artist_album_num, "");
        helper.setGone(R.id.iv_more, true);
    }
}
