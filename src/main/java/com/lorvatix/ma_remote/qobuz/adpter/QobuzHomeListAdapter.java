/*
 * Feeds the Qobuz home screen RecyclerView from a list of QobuzGenresSecondItem rows. Each row's
 * type string picks one of five layouts: a section title, a horizontal album strip, a horizontal
 * playlist strip, an account settings row or a genre filter button. Album and playlist strips get
 * a fresh nested adapter on each bind, built from the first element of the row's data list. Taps
 * from every row, including those inside nested strips, go to one
 * OnQobuzMultipleLayoutClickListener, which is read at the moment of the tap. The filter button's
 * label is rebuilt from saved genre ids on each bind and trimmed to fit the screen width.
 */
package com.lorvatix.ma_remote.qobuz.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.qobuz.domian.GenresTypeBean;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzGenresSecondItem;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.view.OnQobuzMultipleLayoutClickListener;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//主界面适配器
public class QobuzHomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; each one has its own case in
     * onCreateViewHolder.
     */
    public static final int TITLE = 0;  //标题布局
    public static final int ALBUM = 1;     //内容布局
    public static final int PLAYLIST = 2;
    public static final int SETTING = 3;
    public static final int SIFITING = 4;

    /**
     * The adapter only reads this list, and a bind position indexes it directly, as
     * getItemViewType does.
     */
    private List<QobuzGenresSecondItem> qobuzGenresSecondItems;
    private LayoutInflater inflater;
    /**
     * Taken lazily from the parent in onCreateViewHolder, so it is already set by the time any
     * bind or label build uses it.
     */
    private Context context;

    private OnQobuzMultipleLayoutClickListener listener;
    private final Activity activity;
    /**
     * Saved genre ids from the latest label build; each setTextViewWidth call that finds a saved
     * note replaces it with a fixed-size list from Arrays.asList.
     */
    private List<String> items = new ArrayList<>();

    public QobuzHomeListAdapter(Activity activity, List<QobuzGenresSecondItem> qobuzGenresSecondItems) {
        this.qobuzGenresSecondItems = qobuzGenresSecondItems;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the row's type string to a view type; any string not listed falls back to TITLE.
        String type = qobuzGenresSecondItems.get(position).getType();
        if (type.equals("title")) {
            return TITLE;
        } else if (type.equals("albums")) {
            return ALBUM;
        } else if (type.equals("playlist")) {
            return PLAYLIST;
        } else if (type.equals("setting")) {
            return SETTING;
        } else if (type.equals(QobuzConstants.SIFITING)) {
            return SIFITING;
        }
        return TITLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The context and inflater are cached on the first call and reused for every later holder.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            case TITLE: {
                View view = inflater.inflate(R.layout.listview_item_tidal_title_with_more, parent, false);
                return new TitleHolder(view);
            }
            case ALBUM: {
                View view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new AlbumHolder(view);
            }
            case PLAYLIST: {
                // Playlist strips share the album strip's layout; the separate holder class is
                // what lets onBindViewHolder tell the two apart.
                View view = inflater.inflate(R.layout.tidal_qobuz_home_album_list, parent, false);
                return new PlayListHolder(view);
            }
            case SETTING: {
                View view = inflater.inflate(R.layout.tidal_home_setting_item, parent, false);
                return new SettingHolder(view);
            }
            case SIFITING: {
                View view = inflater.inflate(R.layout.qobuz_home_sifiting_layout, parent, false);
                return new StfitingHolder(view);
            }
        }

        // Not reached in practice, since getItemViewType only returns the five codes handled
        // above.
        return null;
    }
    private class TitleHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvMore;
        /**
         * Spacer above the section title, toggled per position in onBindViewHolder.
         */
        private final View viewMargin;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMore = itemView.findViewById(R.id.tv_more);
            viewMargin = itemView.findViewById(R.id.view_margin);
        }
    }
    private class AlbumHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;
        public AlbumHolder(@NonNull View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }
    private class PlayListHolder extends RecyclerView.ViewHolder {
        SwipeRecyclerView swipeRecycleView;
        public PlayListHolder(@NonNull View itemView) {
            super(itemView);
            swipeRecycleView = itemView.findViewById(R.id.tidal_recyclerView);
        }
    }
    private class SettingHolder extends RecyclerView.ViewHolder {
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

    private class StfitingHolder extends RecyclerView.ViewHolder {

        private final DrawableButton dbTitle;

        public StfitingHolder(@NonNull View itemView) {
            super(itemView);
            dbTitle = itemView.findViewById(R.id.db_title);

        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch is a separate instanceof check, and the holder classes are unrelated, so
        // exactly one branch runs for a given holder.
        if (holder instanceof StfitingHolder) {
            StfitingHolder sifiting = (StfitingHolder) holder;
            // The filter label is recomputed on every bind, so it reflects the genre ids saved at
            // that moment.
            setTextViewWidth(sifiting.dbTitle);
            sifiting.dbTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onSifitingItemClick(v);
                }
            });
        }
        if (holder instanceof TitleHolder) {
            // The spacer is hidden only when the title is the very first row.
            if (position == 0) {
                ((TitleHolder) holder).viewMargin.setVisibility(View.GONE);
            } else {
                ((TitleHolder) holder).viewMargin.setVisibility(View.VISIBLE);
            }
            QobuzGenresSecondItem tidalGenresSecondItem = qobuzGenresSecondItems.get(position);
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.tvName.setText(tidalGenresSecondItem.getTitle());
            titleHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTitleItemClick(v, position);
                    }
                }
            });

        }
        if (holder instanceof AlbumHolder) {
            AlbumHolder albumHolder = (AlbumHolder) holder;
            //标签列表
            QobuzGenresSecondItem tidalGenresSecondItem = qobuzGenresSecondItems.get(position);

            // A new layout manager and nested adapter are created on every bind, so a recycled
            // holder never keeps the previous row's strip.
            albumHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(context,
                    LinearLayoutManager.HORIZONTAL, false));
            QobuzHomeAlbumAdapter qobuzHomeAlbumAdapter = new QobuzHomeAlbumAdapter(activity,
                    R.layout.qoubz_home_album_item, (List) tidalGenresSecondItem.getTidalDataList().get(0));
            albumHolder.swipeRecycleView.setAdapter(qobuzHomeAlbumAdapter);
            qobuzHomeAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                    if (null != listener) {
                        // The clicked item is read again from that same list at the nested
                        // adapter's position.
                        listener.onAlbumItemClick(view, pos, (NewReleasesBean.AlbumsBean.ItemsBean)
                                ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(pos));
                    }
                }
            });
            qobuzHomeAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int pos) {
                    if (null != listener) {
                        listener.onAlbumItemLongClick(view, pos, (NewReleasesBean.AlbumsBean.ItemsBean)
                                ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(pos));
                    }
                    // Returning true reports the long click as consumed.
                    return true;
                }
            });
        }

        if (holder instanceof PlayListHolder) {
            PlayListHolder playListHolder = (PlayListHolder) holder;
            //标签列表
            QobuzGenresSecondItem tidalGenresSecondItem = qobuzGenresSecondItems.get(position);

            playListHolder.swipeRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Built with the parent's context, which QobuzPlaylistAdapter casts to Activity when
            // it loads covers.
            QobuzPlaylistAdapter qobuzPlaylistAdapter = new QobuzPlaylistAdapter(context,
                    R.layout.qobuz_home_playlist_item, (List) tidalGenresSecondItem.getTidalDataList().get(0));
            playListHolder.swipeRecycleView.setAdapter(qobuzPlaylistAdapter);
            qobuzPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                    if (null != listener) {
                        listener.onPlaylistItemClick(view, pos, (SceneBean.PlaylistsBean.ItemsBean)
                                ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(pos));
                    }
                }
            });
            qobuzPlaylistAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int pos) {
                    if (null != listener) {
                        listener.onPlaylistItemLongClick(view, pos, (SceneBean.PlaylistsBean.ItemsBean)
                                ((List) tidalGenresSecondItem.getTidalDataList().get(0)).get(pos));
                    }
                    // As in the album strip, long clicks are reported as consumed whether or not a
                    // listener is set.
                    return true;
                }
            });
        }

        if (holder instanceof SettingHolder) {
            QobuzGenresSecondItem tidalGenresThirdItem = qobuzGenresSecondItems.get(position);
            SettingHolder settingHolder = (SettingHolder) holder;
            settingHolder.tvSetting.setText(tidalGenresThirdItem.getTitle());
            // The account name is filled only when stored Qobuz login info exists; otherwise the
            // text view keeps whatever the layout or a previous bind left there.
            QobuzLoginUser user = AppPreferences.getInstance().getQobuzLoginInfo();
            if(user != null) {
                settingHolder.tvTidalAcount.setText(user.getUser().getLogin());
            }

            settingHolder.rlTidalSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onSettingItemClick();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return qobuzGenresSecondItems.size();
    }

    /**
     * Can be called before or after binding, because every click handler reads this field only
     * when the tap happens.
     */
    public void setOnItemClickListener(OnQobuzMultipleLayoutClickListener listener) {
        this.listener = listener;
    }



    /**
     * Reads a string from the named private SharedPreferences file and returns null when the key
     * is absent.
     */
    public static String getSettingNote(Context context, String fileName, String key) {
        SharedPreferences localSharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return localSharedPreferences.getString(key, null);
    }

    /**
     * Builds the filter button's label from the saved genre ids. Genre names are added while their
     * comma-joined text still fits the available width, and the label ends with a "(+n)" count
     * once a name would overflow.
     */
    private void setTextViewWidth(DrawableButton dbTitle) {
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer genreNameBuffer = new StringBuffer();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Available width is the real screen width less the 32dp and 24dp margins and 80 pixels.
        // For example, on a 1080-pixel-wide screen where those margins come to 96 and 72 pixels,
        // the limit is 1080 - 96 - 72 - 80 = 832.
        int sifitingWidth = dm.widthPixels - DensityUtil.dp2px(16 + 16) - DensityUtil.dp2px(24) - 80;
        Log.d("getTextViewWidth", "sifitingWidth: " + sifitingWidth);
        GenresTypeBean genresTypeBean = MainApplication.getmGenresTypeBean();

        // When no genre data is loaded yet, the button text is left unchanged.
        if (genresTypeBean != null) {
            String settingNote = getSettingNote(context, "genre_list", "map");
            if (!TextUtils.isEmpty(settingNote)) {
                // The saved note is a comma-separated id list; when it is empty or missing, the
                // default filter label is shown instead.
                items = Arrays.asList(settingNote.split(","));
                // Names are added in the order of the loaded genre list, not in the order of the
                // saved ids, and each genre is compared against every saved id.
                for(int j = 0; j < genresTypeBean.getGenres().getItems().size(); j++) {
                    for(int i = 0; i < items.size(); i++) {
                        if(items.get(i)
                                .equals(genresTypeBean.getGenres().getItems().get(j).getId())){
                            // stringBuffer holds every matched name so far, including the one
                            // being tested, and is measured with the button's own paint;
                            // genreNameBuffer keeps only the names that fitted.
                            stringBuffer.append(genresTypeBean.getGenres().getItems().get(j).getName() + ",");
                            //获得字符串的长度
                            float textWidth = dbTitle.getPaint().measureText(stringBuffer.toString());
                            Log.d("getTextViewWidth1", "getTextViewWidth: " + textWidth);
                            // A width exactly equal to the limit takes neither branch, so that
                            // name is left out and scanning continues.
                            if (textWidth < sifitingWidth) {
                                genreNameBuffer.append(genresTypeBean.getGenres().getItems().get(j).getName() + ",");
                                dbTitle.setText(genreNameBuffer);
                            }
                            if (textWidth > sifitingWidth) {
                                // The count is the number of saved ids from the current inner
                                // index to the end. For example, with "Rock," already fitted and
                                // the overflowing id at index 1 of three saved ids, the label
                                // becomes "Rock(+2)" once the last comma is stripped.
                                dbTitle.setText((genreNameBuffer.length() > 0
                                        ? genreNameBuffer.substring(0, genreNameBuffer.length() - 1) : "") + "(+"
                                        + (items.size() - i) + ")," );
                                // When the first matched name alone is wider than the limit, only
                                // the count is shown.
                                dbTitle.setText(dbTitle.getText().toString().substring(0, dbTitle.getText().toString().length() - 1));
                                // Returning here skips the trailing-comma cleanup and the default
                                // label below, which would otherwise overwrite the count.
                                return;
                            }
                        }
                    }
                }
                // Strips the last trailing comma once every matched name fits. If no saved id
                // matched, the default filter label is shown.
                if (genreNameBuffer.length() > 0) {
                    dbTitle.setText(genreNameBuffer.substring(0, genreNameBuffer.length() - 1));
                } else {
                    dbTitle.setText(context.getResources().getString(R.string.public_filter));
                }
            }else {
                dbTitle.setText(context.getResources().getString(R.string.public_filter));
            }
        }
    }
}
