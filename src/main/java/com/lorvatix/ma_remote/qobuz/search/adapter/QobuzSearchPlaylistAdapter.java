/*
 * Binds playlist search results: each row gets the playlist name, its first rectangular image if
 * there is one, a source badge and a track count with singular or plural wording. To pick the
 * badge, the owner's name is compared with the login of the signed-in user stored in
 * AppPreferences.
 */
package com.lorvatix.ma_remote.qobuz.search.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchPlaylistBean;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class QobuzSearchPlaylistAdapter extends BaseQuickAdapter<QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean, BaseViewHolder> {

    public QobuzSearchPlaylistAdapter(int layoutResId, List<QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean item) {
        helper.setText(R.id.playlist_name, item.getName());
        ImageView imageView = helper.getView(R.id.item_image);
        if (!CollectionUtil.isEmpty(item.getImage_rectangle())) {
            ViewUtils.setStreamThemeDrawable((Activity) getContext(),3,item.getImage_rectangle().get(0),imageView);
        }
        // Passing false to setGone keeps the badge view visible; it only gets an image when the
        // item has an owner.
        helper.setGone(R.id.playlist_source, false);
        if (item.getOwner() != null) {
            // The signed-in user's playlists get the "me" badge; every other owner gets the Qobuz
            // badge.
            if (!item.getOwner().getName().equals(AppPreferences.getInstance().getQobuzLoginInfo().getUser().getLogin())) {
                helper.setImageResource(R.id.playlist_source, R.drawable.ic_favorites_playlist_qobuz);
            } else {
                helper.setImageResource(R.id.playlist_source, R.drawable.ic_favorites_playlist_me);
            }
        }

        // Only counts above 1 use the plural label; 0 and 1 both use the singular, so an empty
        // playlist shows 0 followed by the singular label.
        if (item.getTracks_count() > 1) {
            helper.setText(R.id.playlist_num, item.getTracks_count() + " " + getContext().getResources().getString(R.string.public_number_tracks));
        } else {
            helper.setText(R.id.playlist_num, item.getTracks_count() + " " + getContext().getResources().getString(R.string.public_number_track));
        }
    }

}
