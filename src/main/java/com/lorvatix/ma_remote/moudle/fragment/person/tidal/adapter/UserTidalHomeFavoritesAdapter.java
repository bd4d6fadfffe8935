/*
 * Builds a vertical, sectioned favorites screen from one flat list of TidalGenresSecondItem. Each
 * entry's type string picks a section kind. Every non-title section hosts its own nested
 * SwipeRecyclerView driven by a TidalHomeAlbumAdapter over the first list in the entry's data
 * list. Title rows show a name, a count and a "more" link. Clicks from the title rows and the
 * nested lists are forwarded, with the tapped model object, to one
 * OnUserTidalMultipleLayoutClickListener that is set after construction.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter;

import android.annotation.SuppressLint;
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
import com.lorvatix.ma_remote.AppContext;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.view.OnUserTidalMultipleLayoutClickListener;
import com.lorvatix.ma_remote.tidal.adapter.TidalHomeAlbumAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalMyAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalMyArtist;
import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserTidalHomeFavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TidalGenresSecondItem> tidalGenresSecondItems;// 主页所有数据蒙的数据
    private Context context;// 上下文
    private LayoutInflater inflater;

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. They only
     * need to be distinct, not ordered; for example, ALBUM is 2 while PLAYLIST is 4.
     */
    public static final int TITLE = 0;// 标题
    public static final int TRACK = 1;// track列表
    public static final int PLAYLIST = 4;// playlist列表
    public static final int ALBUM = 2;//album列表
    public static final int ARTIST = 3;//artist列表
    public static final int TIDALPLAYLIST = 5;//Tidal Playlist列表
    /**
     * Receives every click forwarded from this adapter. Each forwarding site checks it for null,
     * so clicks made before setOnItemClickListener is called are dropped.
     */
    private OnUserTidalMultipleLayoutClickListener listener;

    private final String languageType;

    /**
     * The caller's list is kept by reference, so later changes to it show up only after the caller
     * notifies this adapter.
     */
    public UserTidalHomeFavoritesAdapter(List<TidalGenresSecondItem> tidalGenresSecondItemList) {
        this.tidalGenresSecondItems = new ArrayList<>();
        tidalGenresSecondItems = tidalGenresSecondItemList;
        // Read once at construction from the KEY_LANGUAGE preference, with an empty string when
        // the key is absent.
        languageType = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "");
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the entry's type string to a view type by exact, case-sensitive match. The singular
        // "artist" and "playlist" sit beside the plural "tracks" and "albums". Any string not
        // listed falls through to TITLE, so such an entry is drawn as a title row.
        String typeString = tidalGenresSecondItems.get(position).getType();
        if (typeString.equals("title")) {
            return TITLE;
        }
        if (typeString.equals("tracks")) {
            return TRACK;
        }
        if (typeString.equals("albums")) {
            return ALBUM;
        }
        if (typeString.equals("artist")) {
            return ARTIST;
        }
        if (typeString.equals("playlist")) {
            return PLAYLIST;
        }
        if (typeString.equals("tidalplaylist")) {
            return TIDALPLAYLIST;
        }
        return TITLE;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The context and inflater are cached from the first parent seen. onBindViewHolder also
        // reads context, which works because RecyclerView creates a holder before binding it.
        if (context == null) context = parent.getContext();
        if (inflater == null) inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TITLE:
                view = inflater.inflate(R.layout.listview_item_tidal_title_with_more, parent, false);
                return new TitleHolder(view);
            // All five list sections inflate the same container layout and differ only in holder
            // class. onBindViewHolder later uses that class to decide how to fill the nested list.
            case TRACK:
                view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new TrackHolder(view);
            case ALBUM:
                view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new AlbumHolder(view);
            case ARTIST:
                view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new ArtistHolder(view);
            case PLAYLIST:
                view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new PlaylistHolder(view);
            case TIDALPLAYLIST:
                view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new TidalPlaylistHolder(view);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Binding is chosen by holder class rather than by view type. Each instanceof block stands
        // alone, and at most one matches a given holder.
        if (holder instanceof TitleHolder) {
            // viewMargin is hidden only for the row at position 0, so the first title has no
            // spacer above it while every later title does.
            if (position == 0) {
                ((TitleHolder) holder).viewMargin.setVisibility(View.GONE);
            } else {
                ((TitleHolder) holder).viewMargin.setVisibility(View.VISIBLE);
            }
            TidalGenresSecondItem data = tidalGenresSecondItems.get(position);
            TitleHolder titleHolder = (TitleHolder) holder;
            // The count view is made visible, then filled only when the title equals one of four
            // resource strings in the current locale. In that case it shows the number followed by
            // a unit string; for example, num 12 on the favorite-track title gives 12 plus the
            // track unit text.
            titleHolder.tvNum.setVisibility(View.VISIBLE);
            if (null != data.getTitle()) {
                if (data.getTitle().equals(context.getResources().getString(R.string.public_favorite_track))) {
                    titleHolder.tvNum.setText(data.getNum() + context.getResources().getString(R.string.public_number_track_NOEN));
                } else if (data.getTitle().equals(context.getResources().getString(R.string.public_favorite_album))) {
                    titleHolder.tvNum.setText(data.getNum() + context.getResources().getString(R.string.public_number_album_NOEN));
                } else if (data.getTitle().equals(context.getResources().getString(R.string.public_favorite_artist))) {
                    titleHolder.tvNum.setText(data.getNum() + context.getResources().getString(R.string.public_number_artist_NOEN));
                } else if (data.getTitle().equals(context.getResources().getString(R.string.library_segment_playlists))) {
                    titleHolder.tvNum.setText(data.getNum() + context.getResources().getString(R.string.public_number_playlist_NOEN));
                }
            }
            // The title is set even when null, which clears the name view on a recycled holder.
            titleHolder.tvName.setText(data.getTitle());
            // The handler captures the bind-time position and passes that value to
            // onTitleItemClick.
            titleHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener){
                        listener.onTitleItemClick(view, position);
                    }
                }
            });
        }

        if (holder instanceof TrackHolder) {
            TidalGenresSecondItem data = tidalGenresSecondItems.get(position);
            TrackHolder trackHolder = (TrackHolder) holder;
            // Tracks scroll vertically. A new LayoutManager and nested adapter are made on every
            // bind, so the nested list's scroll position starts over each time the row is rebound.
            trackHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Only element 0 of getTidalDataList is used, through a raw List cast. Its elements
            // must be the type the click handlers below cast to (TidalMyTrack here), or the cast
            // throws ClassCastException when an item is tapped.
            TidalHomeAlbumAdapter homeTrackListAdapter = new TidalHomeAlbumAdapter(context, R.layout.tidal_home_track_item, (List) data.getTidalDataList().get(0), "tracks");
            trackHolder.swipeRecycleView.setAdapter(homeTrackListAdapter);
            // Registering more_image as a child-click id sends taps on it to onItemChildClick
            // instead of onItemClick.
            homeTrackListAdapter.addChildClickViewIds(R.id.more_image);
            homeTrackListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position1) {
                    if (null != listener){
                        // position1 indexes the same list the nested adapter displays, so the
                        // object passed is the track that was tapped.
                        listener.onTrackItemClick(view, position1, (TidalMyTrack) ((List) data.getTidalDataList().get(0)).get(position1));
                    }
                }
            });

            homeTrackListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (null != listener){
                        // A tap on the more_image view forwards the same track to
                        // onTrackItemMoreClick, so the listener can tell a "more" tap apart from a
                        // row tap.
                        listener.onTrackItemMoreClick(view, position, (TidalMyTrack) ((List) data.getTidalDataList().get(0)).get(position));
                    }
                }
            });
        }
        if (holder instanceof AlbumHolder) {
            TidalGenresSecondItem data = tidalGenresSecondItems.get(position);
            AlbumHolder albumHolder = (AlbumHolder) holder;
            // Albums scroll horizontally, while the artist and playlist lists use a vertical
            // LinearLayoutManager.
            albumHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            TidalHomeAlbumAdapter homeAlbumListAdapter = new TidalHomeAlbumAdapter(context, R.layout.tidal_home_album_item, (List) data.getTidalDataList().get(0), "albums");
            albumHolder.swipeRecycleView.setAdapter(homeAlbumListAdapter);
            homeAlbumListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (null != listener){
                        // The album passed is read from the same element-0 list the nested adapter
                        // shows, so it must hold TidalMyAlbum objects.
                        listener.onAlbumItemClick(view, position, (TidalMyAlbum) ((List) data.getTidalDataList().get(0)).get(position));
                    }
                }
            });
            homeAlbumListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (null != listener){
                        listener.onAlbumItemLongClick(view, position, (TidalMyAlbum) ((List) data.getTidalDataList().get(0)).get(position));
                    }
                    // Returning true consumes the long click, so the normal click handling does
                    // not also run.
                    return true;
                }
            });
        }
        if (holder instanceof ArtistHolder) {
            TidalGenresSecondItem data = tidalGenresSecondItems.get(position);
            ArtistHolder artistHolder = (ArtistHolder) holder;

            // This layout manager is built with the context from AppContext rather than the cached
            // parent context.
            artistHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            // The artist section uses its own item layout and the "artist" type string for the
            // nested adapter.
            TidalHomeAlbumAdapter homeArtistListAdapter = new TidalHomeAlbumAdapter(context, R.layout.item_user_home_favorite_artist, (List) data.getTidalDataList().get(0), "artist");
            artistHolder.swipeRecycleView.setAdapter(homeArtistListAdapter);
            homeArtistListAdapter.addChildClickViewIds(R.id.iv_more);
            homeArtistListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (null != listener){
                        // The object passed is read from the element-0 list and cast to
                        // TidalMyArtist.
                        listener.onArtistItemClick(view, position, (TidalMyArtist) ((List) data.getTidalDataList().get(0)).get(position));
                    }
                }
            });
        }
        if (holder instanceof PlaylistHolder) {
            TidalGenresSecondItem data = tidalGenresSecondItems.get(position);
            PlaylistHolder playlistHolder = (PlaylistHolder) holder;
            playlistHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            // The playlist and Tidal playlist sections share one item layout. They are told apart
            // by the type string given to TidalHomeAlbumAdapter and by the cast in the handlers:
            // TidalPlayList here, TidalMyPlayList below.
            TidalHomeAlbumAdapter homePlaylistListAdapter = new TidalHomeAlbumAdapter(context, R.layout.item_user_home_favorites_playlist, (List) data.getTidalDataList().get(0), "playlist");
            playlistHolder.swipeRecycleView.setAdapter(homePlaylistListAdapter);
            homePlaylistListAdapter.addChildClickViewIds(R.id.iv_more);
            homePlaylistListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (null != listener){
                        listener.onPlaylistItemClick(view, position, (TidalPlayList) ((List) data.getTidalDataList().get(0)).get(position));
                    }
                }
            });

            // Taps on iv_more go to onPlaylistItemMoreClick with the playlist at that position.
            homePlaylistListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (null != listener){
                        listener.onPlaylistItemMoreClick(view, position, (TidalPlayList) ((List) data.getTidalDataList().get(0)).get(position));
                    }
                }
            });
        }
        if (holder instanceof TidalPlaylistHolder) {
            TidalGenresSecondItem data = tidalGenresSecondItems.get(position);
            TidalPlaylistHolder tidalPlaylistHolder = (TidalPlaylistHolder) holder;
            tidalPlaylistHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            // Same wiring as the playlist section, but with the "tidalplaylist" type string and
            // TidalMyPlayList elements.
            TidalHomeAlbumAdapter homeTidalPlaylistListAdapter = new TidalHomeAlbumAdapter(context, R.layout.item_user_home_favorites_playlist, (List) data.getTidalDataList().get(0), "tidalplaylist");
            tidalPlaylistHolder.swipeRecycleView.setAdapter(homeTidalPlaylistListAdapter);
            homeTidalPlaylistListAdapter.addChildClickViewIds(R.id.iv_more);
            homeTidalPlaylistListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (null != listener){
                        listener.onTidalPlaylistItemClick(view, position, (TidalMyPlayList) ((List) data.getTidalDataList().get(0)).get(position));
                    }
                }
            });
            // Taps on iv_more in this section go to onTidalPlaylistItemMoreClick with the
            // TidalMyPlayList at that position.
            homeTidalPlaylistListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (null != listener){
                        listener.onTidalPlaylistItemMoreClick(view, position, (TidalMyPlayList) ((List) data.getTidalDataList().get(0)).get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry, title rows included. Each list section's nested adapter supplies the
        // count of its own items.
        return tidalGenresSecondItems.size();
    }

    /**
     * Header row: the section name, the item count, the "more" link whose clicks carry the row
     * position, and viewMargin, which sets the spacing above the header.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        private final SourceHanSansCNTextView tvName;
        private final TextView tvMore;
        private final TextView tvNum;
        private final View viewMargin;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMore = itemView.findViewById(R.id.tv_more);
            tvNum = itemView.findViewById(R.id.tv_num);
            viewMargin = itemView.findViewById(R.id.view_margin);
        }
    }

    /**
     * The list holders only wrap the nested tidal_recyclerView. The five classes have identical
     * fields so that onBindViewHolder can tell the sections apart by holder type.
     */
    private class TrackHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;
        public TrackHolder(@NonNull View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }

    private class AlbumHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;
        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }

    private class ArtistHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;
        public ArtistHolder(@NonNull View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }
    private class PlaylistHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;
        public PlaylistHolder(@NonNull View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }

    private class TidalPlaylistHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;
        public TidalPlaylistHolder(@NonNull View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops forwarding. The name matches
     * BaseQuickAdapter's method, but this one takes the sectioned listener.
     */
    public void setOnItemClickListener(OnUserTidalMultipleLayoutClickListener listener) {
        this.listener = listener;
    }
}
