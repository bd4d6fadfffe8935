/*
 * Renders an artist detail page as one vertical list of sections, where each TidalArtistDetailItem
 * becomes a title row, a track list or an album strip according to its view type string. Track and
 * album sections each host a nested SwipeRecyclerView whose TidalHomeAlbumAdapter is built from
 * the first element of the item's data list. Taps on the title's "more" text, on track rows, on a
 * track's more icon, and clicks and long presses on albums are all forwarded to one
 * OnTidalMultipleLayoutClickListener. That listener is read when each tap happens, so while it is
 * null taps do nothing.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.domain.TidalArtistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.view.OnTidalMultipleLayoutClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TidalArtistDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater; //视图加载器
    /**
     * The constructor replaces this list; getItemCount and every bind read it directly, so changes
     * to it only reach the screen after a RecyclerView notify call.
     */
    public ArrayList<TidalArtistDetailItem> tidalArtistDetailItemArrayList = new ArrayList<>();
    private OnTidalMultipleLayoutClickListener listener;

    /**
     * These ints are what getItemViewType returns and what onCreateViewHolder switches on.
     */
    public static final int TITLE = 0;
    public static final int TRACK = 1;
    public static final int ALBUM = 2;

    public TidalArtistDetailAdapter(ArrayList<TidalArtistDetailItem> tidalArtistDetailItemArrayList) {
        this.tidalArtistDetailItemArrayList = tidalArtistDetailItemArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // The type string must be non-null; anything other than "title", "tracks" or "albums"
        // falls through to TITLE, so an item typed "playlists" shows as a title row.
        String type = tidalArtistDetailItemArrayList.get(position).getViewType();
        if (type.equals("title")) {
            return TITLE;
        }
        if (type.equals("tracks")) {
            return TRACK;
        }
        if (type.equals("albums")) {
            return ALBUM;
        }
        return TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and inflater come from the first parent seen and are reused for all later
        // holders and for the nested layout managers built during binding.
        if (context == null) {
            context = parent.getContext();
        }
        RecyclerView.ViewHolder viewHolder = null;
        if (inflater == null) {
            //创建视图加载器
            inflater = LayoutInflater.from(context);
        }

        // TRACK and ALBUM inflate the same container layout; they differ only in holder class here
        // and in list orientation and item layout chosen at bind time.
        switch (viewType) {
            case TITLE:
                View view = inflater.inflate(R.layout.listview_item_tidal_title_with_more, parent, false);
                viewHolder = new TitleHolder(view);
                break;
            case TRACK:
                view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                viewHolder = new TrackHolder(view);
                break;
            case ALBUM:
                view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                viewHolder = new AlbumHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder class matches only one of these checks, so exactly one branch runs per bind.
        if (holder instanceof TitleHolder) {
            TidalArtistDetailItem tidalHome = tidalArtistDetailItemArrayList.get(position);
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.tvName.setText(tidalHome.getTitle());
            // The listener field is checked when the tap happens, so a listener set after binding
            // still receives taps.
            titleHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTitleItemClick(v, position);
                    }
                }
            });
        }
        if (holder instanceof TrackHolder) {
            TidalArtistDetailItem tidalHome = tidalArtistDetailItemArrayList.get(position);
            TrackHolder trackHolder = (TrackHolder) holder;
            // A fresh layout manager and adapter are made on every bind, so a recycled holder
            // always shows the new item's tracks.
            trackHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Section data is element 0 of getTidalDataList, used as a raw List; that list must be
            // non-empty and its first element must itself be a list.
            TidalHomeAlbumAdapter tidalHomeAlbumAdapter = new TidalHomeAlbumAdapter(context, R.layout.tidal_home_track_item, (List) tidalHome.getTidalDataList().get(0), "tracks");
            trackHolder.swipeRecycleView.setAdapter(tidalHomeAlbumAdapter);

            // Registering more_image routes taps on that icon to the child-click listener instead
            // of the row click listener.
            tidalHomeAlbumAdapter.addChildClickViewIds(R.id.more_image);
            tidalHomeAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (listener != null) {
                        // Here position is the index within the nested track list, not this
                        // adapter's position, and the track is read from the same list the nested
                        // adapter shows.
                        listener.onTrackItemClick(view, position, (TidalTrack) ((List) tidalHome.getTidalDataList().get(0)).get(position));
                    }
                }
            });

            tidalHomeAlbumAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        listener.onTrackItemMoreClick(view, position, (TidalTrack) ((List) tidalHome.getTidalDataList().get(0)).get(position));
                    }
                }
            });
        }
        if (holder instanceof AlbumHolder) {
            TidalArtistDetailItem tidalHome = tidalArtistDetailItemArrayList.get(position);
            AlbumHolder albumHolder = (AlbumHolder) holder;
            // Albums scroll sideways in one horizontal strip per section.
            albumHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            TidalHomeAlbumAdapter tidalHomeAlbumAdapter = new TidalHomeAlbumAdapter(context, R.layout.tidal_home_album_item, (List) tidalHome.getTidalDataList().get(0), "albums");
            albumHolder.swipeRecycleView.setAdapter(tidalHomeAlbumAdapter);

            tidalHomeAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (listener != null) {
                        // The album element is passed on uncast, as read from the section's list.
                        listener.onAlbumItemClick(view, position, ((List) tidalHome.getTidalDataList().get(0)).get(position));
                    }
                }
            });
            tidalHomeAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        listener.onAlbumItemLongClick(view, position, ((List) tidalHome.getTidalDataList().get(0)).get(position));
                    }
                    // Returning true keeps the long press from also going on to normal click handling.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per section item; a section's tracks or albums add no rows here.
        return tidalArtistDetailItemArrayList.size();
    }

    /**
     * Only one listener is kept; a new call replaces the old one and null stops all forwarding.
     */
    public void setOnItemClickListener(OnTidalMultipleLayoutClickListener listener) {
        this.listener = listener;
    }

    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMore;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMore = itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Both nested-list holders look up tidal_recyclerView in the shared container layout.
     */
    private class TrackHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public TrackHolder(@NonNull View view) {
            super(view);
            swipeRecycleView = view.findViewById(R.id.tidal_recyclerView);
        }
    }

    private class AlbumHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public AlbumHolder(@NonNull View view) {
            super(view);
            swipeRecycleView = view.findViewById(R.id.tidal_recyclerView);
        }
    }
}
