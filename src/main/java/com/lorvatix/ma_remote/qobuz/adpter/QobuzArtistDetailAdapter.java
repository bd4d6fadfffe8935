/*
 * Renders an artist detail screen as one vertical list. Each row is a section title, a nested
 * vertical track list or a nested horizontal album strip, chosen from the item's view-type string.
 * Each bind of a track or album row builds a fresh inner adapter over the first element of the
 * item's getQobuzArtistAlbumTack() list. That adapter's clicks go back to one shared
 * OnQobuzMultipleLayoutClickListener, which receives the row position and the matching bean. The
 * listener is read when a click happens, so setOnItemClickListener may be called before or after
 * the data is shown.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistDetailItem;
import com.lorvatix.ma_remote.qobuz.view.OnQobuzMultipleLayoutClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QobuzArtistDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; the constructor replaces this initial empty list with the caller's list
     * reference, so the caller's later changes appear here once the adapter is notified.
     */
    public ArrayList<QobuzArtistDetailItem> qobuzQobuzArtistAlbumBeans = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    private OnQobuzMultipleLayoutClickListener listener;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TITLE = 0;
    public static final int TRACK = 1;
    public static final int ALBUM = 2;

    public QobuzArtistDetailAdapter(ArrayList<QobuzArtistDetailItem> qobuzQobuzArtistAlbumBeans) {
        this.qobuzQobuzArtistAlbumBeans = qobuzQobuzArtistAlbumBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the item's view-type string to a code: "title" gives TITLE, "tracks" gives TRACK
        // and "albums" gives ALBUM; any other string falls back to TITLE and renders as a title
        // row.
        String type = qobuzQobuzArtistAlbumBeans.get(position).getViewType();
        if(type.equals("title")){
            return TITLE;
        }else if(type.equals("tracks")){
            return TRACK;
        }else if(type.equals("albums")){
            return ALBUM;
        }
        return TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and inflater are cached from the first parent and reused for every later holder;
        // onBindViewHolder also relies on this context for its nested layout managers and
        // adapters.
        if(context == null) {
            context = parent.getContext();
        }
        if(inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case TITLE:
                View titleView = inflater.inflate(R.layout.listview_item_tidal_title_with_more, parent,false);
                return new TitleHolder(titleView);
            case TRACK:
                // Track and album rows inflate the same layout holding one SwipeRecyclerView; they
                // differ only in the orientation and inner adapter set at bind time.
                View trackView = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent,false);
                return new TrackHolder(trackView);
            case ALBUM:
                View albumView = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent,false);
                return new AlbumHolder(albumView);
            default:
                break;

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder types are exclusive, so exactly one of the three branches runs for each bind.
        if(holder instanceof TitleHolder)  {
            final QobuzArtistDetailItem item = qobuzQobuzArtistAlbumBeans.get(position);
            //绑定数据
            ((TitleHolder) holder).tvName.setText(item.getTitle());
            ((TitleHolder) holder).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // position is the outer row index captured at bind time, so it identifies
                        // the title row, not an item inside a section.
                        listener.onTitleItemClick(v, position);
                    }
                }
            });
        }

        if(holder instanceof TrackHolder)  {
            final QobuzArtistDetailItem qobuzArtistDetailItem = qobuzQobuzArtistAlbumBeans.get(position);
            ((TrackHolder) holder).swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Only element 0 of getQobuzArtistAlbumTack() is used; it is cast to a raw List and
            // becomes the track adapter's data.
            QobuzArtistTrackAdapter trackAdapter = new QobuzArtistTrackAdapter(context, R.layout.album_detail_qoubuz_item, (List) qobuzArtistDetailItem.getQobuzArtistAlbumTack().get(0));
            ((TrackHolder) holder).swipeRecycleView.setAdapter(trackAdapter);
            // Registers iv_more so taps on it reach the child-click listener below instead of
            // counting as an item click.
            trackAdapter.addChildClickViewIds(R.id.iv_more);
            trackAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if(listener!=null){
                        listener.onArtistTrackItemClick(
                                view,
                                position,
                                (QobuzArtistAlbumBean.TracksBean.ItemsBeanX) ((List) qobuzArtistDetailItem.getQobuzArtistAlbumTack().get(0)).get(position)
                        );
                    }
                }
            });
            trackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(listener!=null){
                        listener.onArtistTrackItemMoreClick(
                                view,
                                position,
                                (QobuzArtistAlbumBean.TracksBean.ItemsBeanX) ((List) qobuzArtistDetailItem.getQobuzArtistAlbumTack().get(0)).get(position)
                        );
                    }
                }
            });
        }
        if(holder instanceof AlbumHolder) {
            final QobuzArtistDetailItem qobuzArtistDetailItem = qobuzQobuzArtistAlbumBeans.get(position);
            ((AlbumHolder) holder).swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            QobuzArtistAlbumGridAdapter tidalHomeAlbumGridAdapter = new QobuzArtistAlbumGridAdapter(context, R.layout.tidal_home_album_item, (List) qobuzArtistDetailItem.getQobuzArtistAlbumTack().get(0));
            ((AlbumHolder) holder).swipeRecycleView.setAdapter(tidalHomeAlbumGridAdapter);
            tidalHomeAlbumGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if(listener!=null){
                        // Same lookup as for tracks, but the element is cast to an album item
                        // bean.
                        listener.onArtistAlbumItemClick(
                                view,
                                position,
                                (QobuzArtistAlbumBean.AlbumsBean.ItemsBean) ((List) qobuzArtistDetailItem.getQobuzArtistAlbumTack().get(0)).get(position)
                        );
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return qobuzQobuzArtistAlbumBeans.size();
    }

    /**
     * Sets the single listener for title, track and album clicks; a later call replaces it, and
     * null turns all of them into no-ops.
     */
    public void setOnItemClickListener(OnQobuzMultipleLayoutClickListener listener) {
        this.listener = listener;
    }


    /**
     * Holder for section headers: a name label and a "more" label whose click is forwarded with
     * the row position.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMore;

        public TitleHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMore = itemView.findViewById(R.id.tv_more);
        }
    }

    private class TrackHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public TrackHolder(View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }

    private class AlbumHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public AlbumHolder(View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }
}
