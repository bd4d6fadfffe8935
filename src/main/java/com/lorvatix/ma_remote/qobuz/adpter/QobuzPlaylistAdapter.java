/*
 * Binds each Qobuz playlist card in a home-screen strip, showing its first rectangle image, its
 * name and the English name of its first tag.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.utils.ViewUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QobuzPlaylistAdapter extends BaseQuickAdapter<SceneBean.PlaylistsBean.ItemsBean, BaseViewHolder> {
    private final Context context;

    public QobuzPlaylistAdapter(Context context, int layoutResId, @Nullable List<SceneBean.PlaylistsBean.ItemsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneBean.PlaylistsBean.ItemsBean item) {

        ImageView imgAlbum = helper.getView(R.id.iv_item_cover);

        // The context is cast to Activity, so this adapter must be built with an Activity context.
        // The first rectangle image is shown only when the list has one; otherwise the cover is cleared.
        if (item.getImage_rectangle().size() > 0) {
            ViewUtils.setStreamThemeDrawable((Activity) context, 3,
                            item.getImage_rectangle().get(0), imgAlbum);
        } else {
            imgAlbum.setImageDrawable(null);
        }

        // 播放列表名称 Playlist name
        helper.setText(R.id.tv_playlist_name, item.getName());
        // 播放列表标签名 Playlist tag name
        if (item.getTags().size() > 0) {
            SceneBean.PlaylistsBean.ItemsBean.TagsBean tagsBean =
                    (SceneBean.PlaylistsBean.ItemsBean.TagsBean) item.getTags().get(0);

            // The tag name is stored as a JSON object keyed by language, and only the "en" value
            // is shown. getString throws when that key is missing; the catch absorbs this and
            // leaves the artist line unchanged.
            if (tagsBean.getName_json() != null && !tagsBean.getName_json().equals("")) {
                String jsonStr = tagsBean.getName_json();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    if (jsonObject.getString("en") != null) {
                        helper.setText(R.id.tv_artist_name, jsonObject.getString("en"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
