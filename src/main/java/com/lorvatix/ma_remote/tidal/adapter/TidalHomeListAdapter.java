/*
 * Renders a home screen as one vertical list of mixed rows: each TidalGenresSecondItem's type
 * string picks a view type, and each view type picks a holder and a layout. Title rows show a
 * heading with an optional more link. Track and album rows each host a nested list, built with a
 * fresh TidalHomeAlbumAdapter over the first entry of the item's data list. Tag rows turn
 * TidalSummary names into tappable tags, and the setting row shows the stored account. Every click
 * goes to the single OnTidalMultipleLayoutClickListener, which is read when the click happens, so
 * it can be set after binding.
 */
package com.lorvatix.ma_remote.tidal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jet.flowtaglayout.FlowTagLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.view.OnTidalMultipleLayoutClickListener;
import com.lorvatix.ma_remote.view.CustomTagLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TidalHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so changes to the caller's list appear once the adapter is
     * notified; it must not be null, since getItemCount and every bind read it.
     */
    private List<TidalGenresSecondItem> tidalGenresSecondItems;
    /**
     * Both inflater and context are taken lazily from the first parent seen in onCreateViewHolder
     * and reused for every later row; binding relies on context having been set there first.
     */
    private LayoutInflater inflater;
    private Context context;
    /**
     * View type ids returned by getItemViewType and mapped back to holders in onCreateViewHolder;
     * TITLE is 0, which is also the base adapter's default view type.
     */
    public static final int TITLE = 0;
    public static final int TRACK = 1;
    public static final int ALBUM = 2;
    public static final int PLAYLIST = 3;
    public static final int RISING_TRACK = 4;
    public static final int RISING_ALBUM = 5;
    public static final int MASTER_ALBUM = 6;
    public static final int MASTER_PLAYLIST = 7;
    public static final int MY_MIX = 8;
    public static final int GENRES = 9;
    public static final int MOODS = 10;
    public static final int SETTING = 11;

    /**
     * Null until setOnItemClickListener is called; each click handler checks it at click time and
     * does nothing while it is null.
     */
    private OnTidalMultipleLayoutClickListener listener;

    public TidalHomeListAdapter(List<TidalGenresSecondItem> datas){
        tidalGenresSecondItems = datas;
    }


    /**
     * Maps the item's type string to a view type by exact, case-sensitive match; the type must not
     * be null, since equals is called on it. A string not listed, for example "Tracks", falls
     * through to the base adapter's default of 0, which equals TITLE, so that item is laid out as
     * a title row.
     */
    @Override
    public int getItemViewType(int position) {
        String type = tidalGenresSecondItems.get(position).getType();
        if (type.equals("title")) {
            return TITLE;
        }
        if (type.equals("tracks")) {
            return TRACK;
        }

        if (type.equals("albums")) {
            return ALBUM;
        }

        if (type.equals("playlist")) {
            return PLAYLIST;
        }

        if (type.equals("genres")) {
            return GENRES;
        }

        if (type.equals("rising_track")) {
            return RISING_TRACK;
        }

        if (type.equals("rising_album")) {
            return RISING_ALBUM;
        }

        if (type.equals("master_album")) {
            return MASTER_ALBUM;
        }

        if (type.equals("master_playlist")) {
            return MASTER_PLAYLIST;
        }
        if (type.equals("my_mix")) {
            return MY_MIX;
        }
        if (type.equals("moods")) {
            return MOODS;
        }

        if (type.equals("setting")) {
            return SETTING;
        }


        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // TRACK and RISING_TRACK share TrackHolder, and the six album-like types share
        // AlbumHolder; both holders inflate the same layout and differ only in the orientation set
        // while binding.
        switch (viewType) {
            case TITLE:
                View titleView = inflater.inflate(R.layout.listview_item_tidal_title_with_more, parent, false);
                return new TitleHolder(titleView);
            case TRACK:
            case RISING_TRACK:
                View trackView = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new TrackHolder(trackView);
            case ALBUM:
            case PLAYLIST:
            case RISING_ALBUM:
            case MASTER_ALBUM:
            case MASTER_PLAYLIST:
            case MY_MIX:
                View albumView = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new AlbumHolder(albumView);

            case GENRES:
            case MOODS:
                View tagView = inflater.inflate(R.layout.horizontal_scroll_view_item, parent, false);
                return new TagHolder(tagView);
            
            case SETTING:
                View settingView = inflater.inflate(R.layout.tidal_home_setting_item, parent, false);
                return new SettingHolder(settingView);



        }

        return null;
    }

    /**
     * Branches on the holder class rather than the view type, so each row kind is bound by exactly
     * one block below; position is captured as final at bind time, and that value is what the
     * title click reports.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleHolder) {
            // Hides the spacer above the very first title so the list starts flush, and shows it
            // above later titles to separate sections.
            if (position == 0) {
                ((TitleHolder) holder).viewMargin.setVisibility(View.GONE);
            } else {
                ((TitleHolder) holder).viewMargin.setVisibility(View.VISIBLE);
            }

            TidalGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            // The more link is hidden for the moods and mix sections, matched against localised
            // string resources; getTitle must not be null here, because equals is called on it
            // before the null-tolerant StringUtils check.
            if (tidalGenresSecondItem.getTitle().equals(context.getResources().getString(R.string.streaming_tidal_main_moods))
                  || StringUtils.equals(context.getString(R.string.streaming_tidal_main_mix), tidalGenresSecondItem.getTitle())) {
                ((TitleHolder) holder).tvMore.setVisibility(View.GONE);
            } else {
                ((TitleHolder) holder).tvMore.setVisibility(View.VISIBLE);
            }
            ((TitleHolder) holder).tvName.setText(tidalGenresSecondItem.getTitle());

            ((TitleHolder) holder).tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onTitleItemClick(v,position);
                    }
                }
            });
        }

        if ((holder instanceof TrackHolder)) {
            // Nested items come from the first entry of getTidalDataList, cast without checks;
            // this row kind expects that entry to hold TidalTrack objects.
            TidalGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            ((TrackHolder) holder).swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // A new layout manager and adapter are created on every bind, so a recycled holder
            // never keeps the previous row's nested data.
            TidalHomeAlbumAdapter tracksAdapter = new TidalHomeAlbumAdapter(context,R.layout.tidal_home_track_item, (List) tidalGenresSecondItem.getTidalDataList().get(0), "tracks");
            ((TrackHolder) holder).swipeRecycleView.setAdapter(tracksAdapter);
            // Registering more_image is what makes BaseQuickAdapter route taps on that child view
            // to the child click listener below; without it, onTrackItemMoreClick is never called.
            tracksAdapter.addChildClickViewIds(R.id.more_image);
            tracksAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int itemPosition) {
                    if (listener!=null){
                        // itemPosition indexes the nested track list, not this outer list; the
                        // track is read again from the item's data list when the click happens.
                        listener.onTrackItemClick(view,itemPosition,(TidalTrack) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(itemPosition));
                    }
                }
            });
            tracksAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                    if (listener != null) {
                        listener.onTrackItemMoreClick(view, itemPosition, (TidalTrack) ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(itemPosition));
                    }
                }

            });
        }

        // Album-like rows scroll horizontally, unlike the vertical track rows, and pass the raw
        // element to the listener uncast, because six different types share this holder.
        if ((holder instanceof AlbumHolder)) {
            TidalGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            ((AlbumHolder) holder).swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            TidalHomeAlbumAdapter adapter = new TidalHomeAlbumAdapter(context, R.layout.tidal_home_album_item, (List) tidalGenresSecondItem.getTidalDataList().get(0), "albums");
            ((AlbumHolder) holder).swipeRecycleView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int itemPosition) {
                    if (listener != null) {
                        listener.onAlbumItemClick(view, itemPosition, ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(itemPosition));
                    }
                }
            });
            adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                    if (listener != null) {
                        listener.onAlbumItemLongClick(view, itemPosition, ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(itemPosition));
                    }
                    // Returning true consumes the long click, so the item's click does not fire too.
                    return true;
                }
            });
        }
        if ((holder instanceof TagHolder)) {
            // The first data list entry is expected to be a list of TidalSummary; each summary's
            // name becomes one tag at the same index, so tagPosition maps straight back into
            // genreArray.
            List<TidalSummary> genreArray = (List<TidalSummary>) tidalGenresSecondItems.get(position).getTidalDataList().get(0);
            List<String> tags = new ArrayList<>();

            for (int i = 0; i < genreArray.size(); i++) {
                tags.add(genreArray.get(i).getName());
            }

            ((TagHolder) holder).flowTagLayout.addTags(tags);
            ((TagHolder) holder).flowTagLayout.setTagClickListener(new FlowTagLayout.OnTagClickListener() {
                @Override
                public void tagClick(int tagPosition) {

                    if (listener != null) {
                        // For example, tapping the third tag gives tagPosition 2 and passes
                        // genreArray.get(2).
                        listener.onTagItemClick(tagPosition, genreArray.get(tagPosition));
                    }
                }


            });
        }
        
        if((holder instanceof SettingHolder)){
            TidalGenresSecondItem tidalGenresSecondItem = tidalGenresSecondItems.get(position);
            ((SettingHolder) holder).tvSetting.setText(tidalGenresSecondItem.getTitle());
            // The account is read from AppPreferences on every bind; when no login info is stored,
            // the account text is left as the layout or an earlier bind set it.
            TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
            if (tidalLoginInfo != null) {
                ((SettingHolder) holder).tvTidalAcount.setText(tidalLoginInfo.getAccount());
            }
            
            ((SettingHolder) holder).rlTidalSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onSettingItemClick();
                    }
                }
            });
        }
        
    }


    @Override
    public int getItemCount() {
        return tidalGenresSecondItems.size();
    }


    /**
     * Sets the one listener used for every row kind, replacing any earlier one.
     */
    public void setOnItemClickListener(OnTidalMultipleLayoutClickListener mListener) {
        this.listener = mListener;
    }

    /**
     * Holds the heading text, the more link, and the spacer view that is toggled for the first
     * row.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvMore;
        private final View viewMargin;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMore = itemView.findViewById(R.id.tv_more);
            viewMargin = itemView.findViewById(R.id.view_margin);
        }
    }

    /**
     * TrackHolder and AlbumHolder both look up tidal_recyclerView in the same layout; being
     * separate classes is what lets onBindViewHolder tell the two row kinds apart.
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

    private class TagHolder extends RecyclerView.ViewHolder {

        private final CustomTagLayout flowTagLayout;

        public TagHolder(@NonNull View itemView) {
            super(itemView);
            flowTagLayout = itemView.findViewById(R.id.flowTagLayout);
        }
    }

    /**
     * Holds the setting title, the stored account name, and the clickable container that triggers
     * onSettingItemClick.
     */
    private class SettingHolder extends RecyclerView.ViewHolder{

        private final TextView tvSetting;
        private final TextView tvTidalAcount;
        private final RelativeLayout rlTidalSetting;

        public SettingHolder(@NonNull View itemView) {
            super(itemView);
            tvSetting = itemView.findViewById(R.id.tv_setting);
            tvTidalAcount = itemView.findViewById(R.id.tv_tidal_acount);
            rlTidalSetting = itemView.findViewById(R.id.rl_tidal_setting);
        }
    }
}
