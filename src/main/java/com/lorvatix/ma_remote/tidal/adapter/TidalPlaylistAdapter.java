/*
 * Binds TidalPlayList items into album-style rows: the quality badge is always hidden, the
 * subtitle names who made the playlist, the cover is loaded with Glide over a default background,
 * and the track count picks a singular or plural label.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;

import java.util.List;

public class TidalPlaylistAdapter extends BaseQuickAdapter<TidalPlayList, BaseViewHolder> {
    private final Activity activity;

    public TidalPlaylistAdapter(Activity activity, int layoutResId, @Nullable List<TidalPlayList> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder holder, TidalPlayList item) {
        // The row layout is shared with albums, so the quality badge is hidden for every playlist.
        holder.setGone(R.id.tv_quality,true);
        holder.setText(R.id.tv_album_name,item.getTitle());
        // getType must not be null; EDITORIAL and ARTIST get their own subtitles, and any other
        // type gets "by MY". The ARTIST branch expects getCreator to be set.
        if (item.getType().equals("EDITORIAL")){
            holder.setText(R.id.tv_artist_name,"by TIDAL");
        } else if (item.getType().equals("ARTIST")) {
            holder.setText(R.id.tv_artist_name,"by "+item.getCreator().getName());
        }else {
            holder.setText(R.id.tv_artist_name,"by MY" );
        }
        ImageView ivItemCover = holder.getView(R.id.iv_item_cover);
        ivItemCover.setBackground(activity.getResources().getDrawable(R.drawable.icon_playlist_default));
        // The size suffix asks for a 640x640 image, appended to the URL that TidalImagePresenter
        // builds from the square image id.
        GlideImageDisplayer.display(activity,ivItemCover, new TidalImagePresenter().getImageUrl(item.getSquareImage())+"640x640.jpg");
        // Only counts above 1 use the plural string; 0 and 1 both use the singular one, so 0
        // tracks shows "0 " followed by the singular label.
        if (item.getNumberOfTracks()>1){
            holder.setText(R.id.tv_date,item.getNumberOfTracks()+" "+activity.getResources().getString(R.string.public_number_tracks));
        }else {
            holder.setText(R.id.tv_date,item.getNumberOfTracks()+" "+activity.getResources().getString(R.string.public_number_track));
        }

    }
}
