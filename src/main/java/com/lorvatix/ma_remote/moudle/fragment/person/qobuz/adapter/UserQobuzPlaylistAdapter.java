/*
 * Turns each playlist entry into one list row: a cover image, a badge showing whose playlist it
 * is, the playlist name, and its track count with a singular or plural label. The preferred
 * language is read once when the adapter is created. convert runs for every row that is bound, and
 * it reads the stored Qobuz login each time to choose the badge.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

public class UserQobuzPlaylistAdapter extends BaseQuickAdapter<UserQobuzPlayListBean.PlaylistsBean.ItemsBean, BaseViewHolder> {
    private final Context context;
    /**
     * Read from shared preferences under KEY_LANGUAGE, with an empty string as the default. The
     * cast assumes the stored value is a String.
     */
    private final String languageType;

    public UserQobuzPlaylistAdapter(Context context, int layoutResId, List<UserQobuzPlayListBean.PlaylistsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
        languageType = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "");
    }

    @Override
    protected void convert(BaseViewHolder helper, UserQobuzPlayListBean.PlaylistsBean.ItemsBean item) {
        AppCompatImageView album = helper.getView(R.id.item_image);
        ImageView playlistSource = helper.getView(R.id.playlist_source);
        // Passing false shows the badge on every row, so a recycled view never keeps a hidden
        // state.
        helper.setGone(R.id.playlist_source, false);

        // A null or empty image list shows the default playlist drawable.
        if (item.getImages150() != null) {
            if (!CollectionUtil.isEmpty(item.getImages150())) {
                // Only the first URL of images150 is loaded. The adapter's context is cast to
                // Activity, so it must be one, and the value 3 is handed to the helper unchanged.
                ViewUtils.setStreamThemeDrawable((Activity) getContext(), 3, item.getImages150().get(0), album);
            } else {
                album.setImageDrawable(context.getDrawable(R.drawable.icon_playlist_default));
            }
        } else {
            album.setImageDrawable(context.getDrawable(R.drawable.icon_playlist_default));
        }

        if (item.getOwner() != null) {
            // The owner name is compared exactly and case-sensitively with the signed-in user's
            // login. Every other name gets the Qobuz badge. A null owner leaves the badge image
            // unchanged.
            if (!item.getOwner().getName().equals(AppPreferences.getInstance().getQobuzLoginInfo().getUser().getLogin())) {
                playlistSource.setImageResource(R.drawable.ic_favorites_playlist_qobuz);
            } else {
                playlistSource.setImageResource(R.drawable.ic_favorites_playlist_me);
            }
        }

        helper.setText(R.id.playlist_name, item.getName());
        // tracks_count is text, and parseInt throws on null or non-numeric values. For example,
        // "3" takes the plural string, while "1" and "0" both take the singular one.
        if (Integer.parseInt(item.getTracks_count()) > 1) {
            helper.setText(R.id.playlist_num, item.getTracks_count() + " " + context.getResources().getString(R.string.public_number_tracks));
        } else {
            helper.setText(R.id.playlist_num, item.getTracks_count() + " " + context.getResources().getString(R.string.public_number_track));
        }
    }
}
