/*
 * Builds the favorites home screen as one vertical list whose rows come from a flat list of
 * QobuzGenresSecondItem entries. Each entry's type string selects either a header row or a content
 * row for tracks, albums, artists or playlists. Header rows show the section name and a count, and
 * report clicks on their more control. Each content row hosts a nested SwipeRecyclerView with its
 * own BaseQuickAdapter, built over the first element of the entry's getTidalDataList(). Every
 * click, nested or not, goes to a single OnUserQobuzMultipleLayoutClickListener with the row
 * position and, for nested rows, the clicked bean.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.AppContext;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.OnUserQobuzMultipleLayoutClickListener;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzTracksBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserQobuzHomeFavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; TITLE also serves as the fallback for unknown
     * type strings.
     */
    public static final int TITLE = 0;
    public static final int TRACK = 1;
    public static final int ALBUM = 2;
    public static final int ARTIST = 3;
    public static final int PLAYLIST = 4;

    /**
     * Taken from the first parent in onCreateViewHolder and reused during binding, which
     * RecyclerView runs only after a holder has been created.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the list given to the constructor itself, not a copy, so the caller's later changes
     * appear once this adapter is notified.
     */
    private List<QobuzGenresSecondItem> tidalGenresSecondItems = new ArrayList<>();
    private final Activity activity;
    /**
     * Stays null until setOnItemClickListener is called; every click handler checks it, so clicks
     * before then are dropped.
     */
    private OnUserQobuzMultipleLayoutClickListener listener;
    private final String languageType;

    public UserQobuzHomeFavoritesAdapter(Activity activity, List<QobuzGenresSecondItem> tidalGenresSecondItems) {
        this.tidalGenresSecondItems = tidalGenresSecondItems;
        this.activity = activity;
        // Read once at construction, so a later change to the stored language does not reach this
        // adapter.
        languageType = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE",  "");
    }

    @Override
    public int getItemViewType(int position) {
        // Type strings must match exactly and case-sensitively. A null type throws here, and any
        // unmatched string, such as "artists", becomes a header row.
        String type = tidalGenresSecondItems.get(position).getType();
        if (type.equals("title")) return TITLE;
        if (type.equals("tracks")) return TRACK;
        if (type.equals("albums")) return ALBUM;
        if (type.equals("artist")) return ARTIST;
        if (type.equals("playlist")) return PLAYLIST;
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

        // All four content types inflate the same layout; only the holder class differs, and
        // onBindViewHolder tests that class to pick its branch.
        switch (viewType) {
            case TITLE:
                View title_view = inflater.inflate(R.layout.listview_item_tidal_title_with_more, parent, false);
                return new TitleHolder(title_view);
            case TRACK:
                View track_view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new TrackHolder(track_view);
            case ALBUM:
                View album_view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new AlbumHolder(album_view);
            case ARTIST:
                View artist_view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new ArtistHolder(artist_view);
            case PLAYLIST:
                View playlist_view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new PlaylistHolder(playlist_view);
        }
        // Reached only for a code outside 0 to 4, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch tests the holder class rather than the view type, and each holder class
        // matches exactly one branch.
        if (holder instanceof TitleHolder) {
            // The spacer is hidden on the first row only; both cases are set because holders are
            // recycled between positions.
            if (position == 0) {
                ((TitleHolder) holder).viewMargin.setVisibility(View.GONE);
            } else {
                ((TitleHolder) holder).viewMargin.setVisibility(View.VISIBLE);
            }
            ((TitleHolder) holder).tvNum.setVisibility(View.VISIBLE);
            QobuzGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            if (tidalGenresSecondItem.getTitle() != null){
                // The count suffix is chosen by comparing the title with localized strings, so
                // titles must be built from the same resources in the current locale. For example,
                // a title equal to public_favorite_track with a count of 12 shows 12 followed by
                // public_number_track_NOEN. A title matching none of the four leaves the count
                // text as it was.
                if (tidalGenresSecondItem.getTitle().equals(context.getResources().getString(R.string.public_favorite_track))){
                    ((TitleHolder) holder).tvNum.setText(tidalGenresSecondItem.getNum() + context.getResources().getString(R.string.public_number_track_NOEN));
                } else if (tidalGenresSecondItem.getTitle().equals(context.getResources().getString(R.string.public_favorite_album))){
                    ((TitleHolder) holder).tvNum.setText(tidalGenresSecondItem.getNum() + context.getResources().getString(R.string.public_number_album_NOEN));
                } else if (tidalGenresSecondItem.getTitle().equals(context.getResources().getString(R.string.public_favorite_artist))){
                    ((TitleHolder) holder).tvNum.setText(tidalGenresSecondItem.getNum() + context.getResources().getString(R.string.public_number_artist_NOEN));
                } else if (tidalGenresSecondItem.getTitle().equals(context.getResources().getString(R.string.library_segment_playlists))){
                    ((TitleHolder) holder).tvNum.setText(tidalGenresSecondItem.getNum() + context.getResources().getString(R.string.public_number_playlist_NOEN));
                }
            }
            ((TitleHolder) holder).tvName.setText(tidalGenresSecondItem.getTitle());
            ((TitleHolder) holder).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the header's adapter position as captured when the row was
                        // bound.
                        listener.onTitleItemClick(v, position);
                    }
                }
            });
        }

        if (holder instanceof TrackHolder) {
            // Each bind builds a new nested layout manager and adapter, so rebinding a row resets
            // its inner list.
            QobuzGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false);
            ((TrackHolder) holder).swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // The first element of getTidalDataList() must be a list of track beans. The cast is
            // unchecked, so a wrong element type fails only when an item is read.
            UserQobuzTrackAdapter trackAdapter = new UserQobuzTrackAdapter(context, R.layout.tidal_home_track_item, (List<UserQobuzTracksBean.TracksBean.ItemsBean>) tidalGenresSecondItem.getTidalDataList().get(0));
            ((TrackHolder) holder).swipeRecycleView.setAdapter(trackAdapter);
            // Registering more_image is what lets the child-click listener below fire for that
            // view.
            trackAdapter.addChildClickViewIds(R.id.more_image);
            trackAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int iPosition) {
                    if (listener != null) {
                        // The bean is fetched again from the section's data list using the inner
                        // position, so it reflects that list at click time.
                        listener.onTrackItemClick(view, iPosition, (UserQobuzTracksBean.TracksBean.ItemsBean) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(iPosition));
                    }
                }
            });
            trackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int iPosition) {
                    if (listener != null) {
                        listener.onTrackItemMoreClick(view, iPosition, (UserQobuzTracksBean.TracksBean.ItemsBean) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(iPosition));
                    }
                }
            });
        }


        if (holder instanceof AlbumHolder) {
            QobuzGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            ((AlbumHolder) holder).swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Album items must carry an image and an artist, since UserQobuzHomeAlbumAdapter
            // dereferences both.
            UserQobuzHomeAlbumAdapter adapter = new UserQobuzHomeAlbumAdapter(context, R.layout.tidal_home_album_item, (List<UserQobuzAlbumsBean.AlbumsBean.ItemsBean>) tidalGenresSecondItem.getTidalDataList().get(0));
            ((AlbumHolder) holder).swipeRecycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int iPosition) {
                    if (listener != null) {
                        listener.onAlbumItemClick(view, iPosition, (UserQobuzAlbumsBean.AlbumsBean.ItemsBean) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(iPosition));
                    }
                }
            });
            adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int iPosition) {
                    if (listener != null) {
                        listener.onAlbumItemLongClick(view, iPosition, (UserQobuzAlbumsBean.AlbumsBean.ItemsBean) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(iPosition));
                    }
                    // Returning true consumes the long press, so no ordinary click follows.
                    return true;
                }
            });
        }

        if (holder instanceof ArtistHolder) {
            QobuzGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            ((ArtistHolder) holder).swipeRecycleView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            UserQobuzHomeArtistAdapter adapter = new UserQobuzHomeArtistAdapter(activity, R.layout.item_user_home_favorite_artist, (List<UserQobuzArtistsBean.ArtistsBean.ItemsBean>) tidalGenresSecondItem.getTidalDataList().get(0));
            ((ArtistHolder) holder).swipeRecycleView.setAdapter(adapter);
            adapter.addChildClickViewIds(R.id.iv_more);
            // Only whole-row clicks are forwarded for artists; this branch attaches no child-click
            // listener.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int iPosition) {
                    if (listener != null) {
                        listener.onArtistItemClick(view, iPosition, (UserQobuzArtistsBean.ArtistsBean.ItemsBean) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(iPosition));
                    }
                }
            });
        }

        if (holder instanceof PlaylistHolder) {
            QobuzGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            ((PlaylistHolder) holder).swipeRecycleView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            UserQobuzPlaylistAdapter adapter = new UserQobuzPlaylistAdapter(context, R.layout.item_user_home_favorites_playlist, (List<UserQobuzPlayListBean.PlaylistsBean.ItemsBean>) tidalGenresSecondItem.getTidalDataList().get(0));
            ((PlaylistHolder) holder).swipeRecycleView.setAdapter(adapter);
            // Registering iv_more lets the child-click listener below report the playlist's more
            // button separately from row taps.
            adapter.addChildClickViewIds(R.id.iv_more);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int iPosition) {
                    if (listener != null) {
                        listener.onPlaylistItemClick(view, iPosition, (UserQobuzPlayListBean.PlaylistsBean.ItemsBean) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(iPosition));
                    }
                }
            });
            // The more button resolves the bean the same way a row tap does, but reports to
            // onPlaylistItemMoreClick.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int iPosition) {
                    if (listener != null) {
                        listener.onPlaylistItemMoreClick(view, iPosition, (UserQobuzPlayListBean.PlaylistsBean.ItemsBean) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(iPosition));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Headers and content rows are separate entries, and each takes one position.
        return tidalGenresSecondItems.size();
    }

    /**
     * Views of a header row, found once per holder; tvNum holds the count text and tvMore the
     * control bound to the title click.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvMore;
        private final TextView tvNum;
        private final View viewMargin;

        public TitleHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            viewMargin = (View) itemView.findViewById(R.id.view_margin);
        }
    }


    /**
     * Every content holder looks up the same tidal_recyclerView; the distinct holder classes are
     * the only way binding tells the sections apart.
     */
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

    private class ArtistHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public ArtistHolder(View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }

    private class PlaylistHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;

        public PlaylistHolder(View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }
    /**
     * Replaces the single listener; rows already bound use the new one too, because the handlers
     * read the field at click time.
     */
    public void setOnItemClickListener(OnUserQobuzMultipleLayoutClickListener onUserQobuzMultipleLayoutClickListener) {
        this.listener = onUserQobuzMultipleLayoutClickListener;
    }
}
