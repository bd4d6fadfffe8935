/*
 * Shows a favorites home page as a vertical list of sections, where each entry of the backing list
 * becomes either a title row or a row holding its own nested list. getItemViewType maps each
 * entry's type string to one of five view-type codes. onCreateViewHolder inflates a layout and
 * holder for that code, and onBindViewHolder fills the row, building a new child adapter over the
 * first element of the entry's data list. Clicks from title "more" links and from child rows all
 * go to one OnUserMyMusicMultipleLayoutClickListener, and they are ignored while it is unset. The
 * context and inflater are taken lazily from the first parent given to onCreateViewHolder, so
 * binding depends on a holder having been created first.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.AppContext;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.FavoritesArtist;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.domain.MyMusicGenresSecondItem;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.view.OnUserMyMusicMultipleLayoutClickListener;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class MyMusicHomeFavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; TITLE
     * doubles as the fallback for any unrecognised type string.
     */
    public static final int TITLE = 0;
    public static final int TRACK = 1;
    public static final int ALBUM = 2;
    public static final int ARTIST = 3;
    public static final int PLAYLIST = 4;
    /**
     * Null until the first onCreateViewHolder call copies the parent's context; onBindViewHolder
     * reads it for strings, layout managers and child adapters.
     */
    private Context context;
    /**
     * Kept by reference, so the positions passed to binding and click callbacks index straight
     * into the caller's list, and the caller must notify the adapter after changing it.
     */
    private final List<MyMusicGenresSecondItem> myMusicGenresSecondItems;
    private LayoutInflater inflater;
    /**
     * Single receiver for every forwarded click; the click handlers read this field when the click
     * happens, not when the row is bound.
     */
    private OnUserMyMusicMultipleLayoutClickListener listener;


    /**
     * The list must be non-null because getItemCount calls size on it; no context is taken here.
     */
    public MyMusicHomeFavoritesAdapter(List<MyMusicGenresSecondItem> myMusicGenresSecondItem) {
        this.myMusicGenresSecondItems = myMusicGenresSecondItem;

    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the type itself means an entry whose type is null throws a
        // NullPointerException. For example, "albums" gives ALBUM (2), while "album" or any other
        // unmatched string falls through to TITLE (0).
        String type = myMusicGenresSecondItems.get(position).getType();

        if (type.equals("title")) {
            return TITLE;
        }
        if (type.equals("tracks")) {
            return TRACK;
        }
        if (type.equals("albums")) {
            return ALBUM;
        }
        if (type.equals("artist")) {
            return ARTIST;
        }
        if (type.equals("playlist")) {
            return PLAYLIST;
        }

        return TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // All four content codes inflate the same tidal_qobuz_home_album_list layout, and only the
        // holder class differs; that class alone decides which branch of onBindViewHolder runs.
        switch (viewType) {
            case TITLE:
                View titleView = inflater.inflate(R.layout.listview_item_tidal_title_with_more,
                        parent, false);
                return new TitleHolder(titleView);
            case TRACK:
                View trackView = inflater.inflate(R.layout.tidal_qobuz_home_album_list,
                        parent, false);
                return new TrackHolder(trackView);
            case ALBUM:
                View albumView = inflater.inflate(R.layout.tidal_qobuz_home_album_list,
                        parent, false);
                return new AlbumHolder(albumView);
            case ARTIST:
                View artistView = inflater.inflate(R.layout.tidal_qobuz_home_album_list,
                        parent, false);
                return new ArtistHolder(artistView);
            case PLAYLIST:
                View playListView = inflater.inflate(R.layout.tidal_qobuz_home_album_list,
                        parent, false);
                return new PlaylistHolder(playListView);
        }
        // Not reached for codes produced by getItemViewType, which only returns values 0 to 4.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder checks below are separate ifs, but exactly one matches because the five
        // holder classes are unrelated.
        MyMusicGenresSecondItem myMusicGenresSecondItem = myMusicGenresSecondItems.get(position);
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.tvNum.setVisibility(View.VISIBLE);
            // The count text is the item's number followed directly by a localized suffix, so a
            // num of 12 shows "12" with the suffix string appended and no separator.
            titleHolder.tvNum.setText(myMusicGenresSecondItem.getNum() + context.getResources().getString(R.string.public_number_playlist_NOEN));

            // Only the row at position 0 hides the spacer view; every later title row shows it,
            // which separates it from the section above.
            if (position == 0) {
                titleHolder.viewMargin.setVisibility(View.GONE);
            } else {
                titleHolder.viewMargin.setVisibility(View.VISIBLE);
            }

            // The "more" link is hidden only for the title whose text equals the playlists label.
            if (myMusicGenresSecondItem.getTitle().equals(context.getResources().getString(R.string.library_segment_playlists))) {
                titleHolder.tvMore.setVisibility(View.GONE);
            } else {
                titleHolder.tvMore.setVisibility(View.VISIBLE);
            }


            titleHolder.tvName.setText(myMusicGenresSecondItem.getTitle());
            // A new listener is set on each bind and captures this row's outer position, so a
            // recycled holder reports the position it was last bound to.
            titleHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onTitleItemClick(v, position);
                }
            });
        }

        if (holder instanceof TrackHolder) {
            TrackHolder trackHolder = (TrackHolder) holder;
            // A new layout manager and child adapter are installed on every bind, replacing
            // whatever a recycled holder showed before.
            trackHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // The decoration is added only once, so a recycled track holder keeps a single 16 dp
            // spacing however often it is reused.
            if (trackHolder.swipeRecycleView.getItemDecorationCount() == 0) {
                trackHolder.swipeRecycleView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16.0F)));
            }
            // The first element of getDataList is cast to a list of tracks without a check; a data
            // list with no elements throws IndexOutOfBoundsException, and wrong element types fail
            // with ClassCastException only when an element is read.
            FavoritesHomeTrackAdapter myMusicGenresChildTrackAdapter = new FavoritesHomeTrackAdapter(context, R.layout.item_track_info, (List<FavoritesTrack>) myMusicGenresSecondItem.getDataList().get(0));
            trackHolder.swipeRecycleView.setAdapter(myMusicGenresChildTrackAdapter);
            // Registering more_image as a child-click view is what routes taps on it to the
            // OnItemChildClickListener below instead of the item click.
            myMusicGenresChildTrackAdapter.addChildClickViewIds(R.id.more_image);
            myMusicGenresChildTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        // The inner position is the index within the child list, and the track is
                        // read again from the same inner list, so it matches the tapped row.
                        listener.onTrackItemClick(view, position, (FavoritesTrack) ((List<?>) myMusicGenresSecondItem.getDataList().get(0)).get(position));
                    }
                }
            });
            myMusicGenresChildTrackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onTrackItemMoreClick(view, position, (FavoritesTrack) ((List<?>) myMusicGenresSecondItem.getDataList().get(0)).get(position));
                    }
                }
            });
        }

        if (holder instanceof AlbumHolder) {
            AlbumHolder albumHolder = (AlbumHolder) holder;
            // Albums scroll horizontally, unlike the other content sections.
            albumHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            // The album child adapter is built from the layout and list only, without the context
            // the other child adapters receive.
            FavoritesHomeAlbumAdapter myMusicGenresChildAlbumAdapter = new FavoritesHomeAlbumAdapter(R.layout.tidal_home_album_item, (List<FavoritesAlbum>) myMusicGenresSecondItem.getDataList().get(0));
            albumHolder.swipeRecycleView.setAdapter(myMusicGenresChildAlbumAdapter);
            myMusicGenresChildAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null)
                        listener.onAlbumItemClick(view, position, (FavoritesAlbum) ((List<?>) myMusicGenresSecondItem.getDataList().get(0)).get(position));
                }
            });
            myMusicGenresChildAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (listener != null)
                        listener.onAlbumItemLongClick(view, position, (FavoritesAlbum) ((List<?>) myMusicGenresSecondItem.getDataList().get(0)).get(position));
                    // Returning true consumes the long press, so it is not also handled as an
                    // ordinary press.
                    return true;
                }
            });
        }

        if (holder instanceof ArtistHolder) {
            ArtistHolder artistHolder = (ArtistHolder) holder;
            // Artist and playlist sections use the application context from AppContext and
            // LinearLayoutManager's default vertical orientation.
            artistHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            FavoritesHomeArtistAdapter myMusicGenresChildArtistAdapter = new FavoritesHomeArtistAdapter(context, R.layout.item_user_home_favorite_artist, (List<FavoritesArtist>) myMusicGenresSecondItem.getDataList().get(0));
            artistHolder.swipeRecycleView.setAdapter(myMusicGenresChildArtistAdapter);
            myMusicGenresChildArtistAdapter.addChildClickViewIds(R.id.iv_more);
            myMusicGenresChildArtistAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null)
                        listener.onArtistItemClick(view, position, (FavoritesArtist) ((List<?>) myMusicGenresSecondItem.getDataList().get(0)).get(position));

                }
            });
        }

        if (holder instanceof PlaylistHolder) {
            PlaylistHolder playlistHolder = (PlaylistHolder) holder;
            // Same setup as the artist section: the application context and a vertical list.
            playlistHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            FavoritesHomePlaylistAdapter myMusicGenresChildPlaylistAdapter = new FavoritesHomePlaylistAdapter(context, R.layout.item_user_home_favorites_playlist, (List<MpdDisplayBean>) myMusicGenresSecondItem.getDataList().get(0));
            playlistHolder.swipeRecycleView.setAdapter(myMusicGenresChildPlaylistAdapter);
            // iv_more taps reach onPlaylistItemMoreClick through the child-click listener set
            // below; taps elsewhere on a row reach onPlaylistItemClick.
            myMusicGenresChildPlaylistAdapter.addChildClickViewIds(R.id.iv_more);
            myMusicGenresChildPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onPlaylistItemClick(view, position, (MpdDisplayBean) ((List<?>) myMusicGenresSecondItem.getDataList().get(0)).get(position));
                    }
                }
            });
            myMusicGenresChildPlaylistAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (listener != null) {
                        listener.onPlaylistItemMoreClick(view, position, (MpdDisplayBean) ((List<?>) myMusicGenresSecondItem.getDataList().get(0)).get(position));
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // Counts every section entry, title rows included, not the items of the nested lists.
        return myMusicGenresSecondItems.size();
    }


    /**
     * Replaces any earlier listener; rows bound before this call also use the new one, since
     * clicks read the field at click time.
     */
    public void setOnItemClickListener(OnUserMyMusicMultipleLayoutClickListener listener) {
        this.listener = listener;
    }


    /**
     * Holds the nested list that onBindViewHolder fills with favorite artists.
     */
    private class ArtistHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public ArtistHolder(View view) {
            super(view);
            swipeRecycleView = view.findViewById(R.id.tidal_recyclerView);
        }
    }

    /**
     * Also looks up item_image from the shared layout, but binding only uses the nested list.
     */
    private class PlaylistHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;
        AppCompatImageView ivImg;

        public PlaylistHolder(View view) {
            super(view);
            swipeRecycleView = view.findViewById(R.id.tidal_recyclerView);
            ivImg = view.findViewById(R.id.item_image);
        }
    }

    /**
     * The nested list gets one SpacesItemDecoration, added on the first bind of this holder only.
     */
    private class TrackHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public TrackHolder(View view) {
            super(view);
            swipeRecycleView = view.findViewById(R.id.tidal_recyclerView);
        }
    }

    /**
     * Holds the horizontally scrolling nested list of favorite albums.
     */
    private class AlbumHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public AlbumHolder(View view) {
            super(view);
            swipeRecycleView = view.findViewById(R.id.tidal_recyclerView);
        }
    }

    /**
     * Caches the title row's views so binding can set the name, count, spacer and "more" link
     * without repeated lookups.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {

        private final SourceHanSansCNTextView tvName;
        private final TextView tvMore;
        private final TextView tvNum;
        private final View viewMargin;

        public TitleHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvMore = view.findViewById(R.id.tv_more);
            tvNum = view.findViewById(R.id.tv_num);
            viewMargin = view.findViewById(R.id.view_margin);
        }
    }

}
