/*
 * Lets the user pick one of their playlists, or create a new one, and adds the item passed in the
 * intent extra "Object" to it; that item may be a track, album, playlist or mix. initData reads
 * the extra and asks the playlist presenter for the user's playlists, and getPlaylistSuccess fills
 * the list. A tap on a row branches on the item's runtime type. A track is added at once, while an
 * album, playlist or mix first has its tracks fetched. The callbacks
 * getAlbumToPlaylistTracksSuccess and getlistTracksToPlayList then join those track ids with
 * commas and call playlistInfo. addToPlayListSuccess posts an update event, shows a toast naming
 * displayName and closes the screen.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayListResponse;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalAlbumDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlayListDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlaylistPresenter;
import com.lorvatix.ma_remote.tidal.view.IPlayListView;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalOperationView;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.KeyboardUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.common.glide.GlideImageDisplayer;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalAddPlayListActivity extends BaseCommonActivity implements IPlayListView, ITidalAlbumDetailView,
        IPlaylistDetailView, ITidalOperationView {
    /**
     * Filled by ButterKnife.bind in onCreate through TidalAddPlayListActivity_ViewBinding, and set
     * back to null by unbind in onDestroy.
     */
    @BindView(R.id.display_list)
    SwipeRecyclerView displayList;
    private DisplayAdapter displayAdapter;
    private TidalPlaylistPresenter tidalPlaylistPresenter;
    /**
     * Backing list shared with displayAdapter; getPlaylistSuccess replaces its contents in place
     * so the adapter keeps the same reference.
     */
    private final ArrayList<TidalPlayList> playlistList = new ArrayList<>();
    /**
     * Item to add, read from the intent. If it is none of the four handled types, taps and
     * addInfoToPlayList do nothing.
     */
    private Object object;
    private Unbinder bind;
    private TidalAlbumDetailPresenter tidalAlbumDetailPresenter;
    private TidalPlayListDetailPresenter tidalPlayListDetailPresenter;
    private long addId;
    /**
     * Final and zero, so the request in initData always starts from the first playlist.
     */
    private final int offset = 0;
    private final String order_name = "DATE";
    private AlertDialog createDisplayAlertDialog;
    /**
     * Title of the chosen or newly typed playlist, kept so the success toast can name it.
     */
    private String displayName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the list up in
        // the window's decor view. initView must run before initData, because initData uses the
        // presenters that initView creates.
        initContentView(R.layout.fragment_add_playlist);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Only this event code is acted on; any other code is ignored.
        if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    private void initView() {
        // ivBack and flPlayBar are inherited from BaseCommonActivity; the play bar is hidden on
        // this screen.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        flPlayBar.setVisibility(View.GONE);
        tidalPlaylistPresenter = new TidalPlaylistPresenter(this);
        tidalAlbumDetailPresenter = new TidalAlbumDetailPresenter(this);
        tidalPlayListDetailPresenter = new TidalPlayListDetailPresenter(this);
        // The same activity also serves as the playlist presenter's operation view, which declares
        // addToPlayListSuccess and addInfoToPlayList.
        tidalPlaylistPresenter.setOperationView(this);
        displayList.setLayoutManager(new LinearLayoutManager(this));
        displayList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        View footerView = this.getLayoutInflater().inflate(R.layout.common_margin_120_view, displayList, false);
        displayList.addFooterView(footerView);
        // The header holds the "add playlist" row and takes adapter position 0, which is why the
        // click handler subtracts one.
        View headerView = this.getLayoutInflater().inflate(R.layout.playlist_list_header, displayList, false);
        displayList.addHeaderView(headerView);
        LinearLayout addPlayList = headerView.findViewById(R.id.add_play_list);
        displayAdapter = new DisplayAdapter(R.layout.playlist_item, playlistList);
        displayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position is shifted by the header, so the first playlist row arrives as position
                // 1 and maps to playlistList index 0. The name is stored before the request so the
                // later toast can show it.
                displayName = playlistList.get(position - 1).getTitle();
                if (object instanceof TidalTrack) {
                    tidalPlaylistPresenter.playlistInfo(true, playlistList.get(position - 1).getUuid(),
                            String.valueOf(((TidalTrack) object).getId()));
                } else if (object instanceof TidalAlbum) {
                    tidalAlbumDetailPresenter.albumTracksToPlaylist(true, ((TidalAlbum) object).getId(),
                            playlistList.get(position - 1).getUuid());
                } else if (object instanceof TidalPlayList) {
                    //先获取播放列表全部歌曲，再添加
                    TidalPlayListDetailPresenter.tracks.clear();
                    // The target playlist uuid goes along with the request and comes back as the
                    // trackId argument of getlistTracksToPlayList.
                    tidalPlayListDetailPresenter.listTrackToPlayList(((TidalPlayList) object).getUuid(),
                            0, TidalConstants.ORDER_NAME, playlistList.get(position - 1).getUuid());
                } else if (object instanceof TidalMix) {
                    tidalPlayListDetailPresenter.getMixesItemsToPlaylist(true, ((TidalMix) object).getId(),
                            playlistList.get(position - 1).getUuid());
                }
            }
        });
        addPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDisplayDialog();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        displayList.setAdapter(displayAdapter);
    }

    private void initData() {
        if (getIntent() != null) {
            object = getIntent().getParcelableExtra("Object");
        }
        // Only the first page is requested, ordered by date; the reply arrives in
        // getPlaylistSuccess.
        tidalPlaylistPresenter.getUserPlaylistInfo(true, offset, order_name);
    }

    @Override
    public void addInfoToPlayList(String displayUuid) {
        if (object instanceof TidalTrack) {
            tidalPlaylistPresenter.playlistInfo(true, displayUuid, String.valueOf(((TidalTrack) object).getId()));
        } else if (object instanceof TidalAlbum) {
            tidalAlbumDetailPresenter.albumTracksToPlaylist(true, ((TidalAlbum) object).getId(), displayUuid);
        } else if (object instanceof TidalPlayList) {
            tidalPlayListDetailPresenter.listTrackToPlayList(((TidalPlayList) object).getUuid(), 0,
                    TidalConstants.ORDER_NAME, displayUuid);
        } else if (object instanceof TidalMix) {
            tidalPlayListDetailPresenter.getMixesItemsToPlaylist(true, ((TidalMix) object).getId(), displayUuid);
        }
    }

    public void createDisplayDialog() {
        // Builds a dialog that cannot be cancelled. Only its two buttons close it, and both go
        // through the createDisplayAlertDialog field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_alert_edit_dialog, null);
        builder.setView(view);
        Button cancel = view.findViewById(R.id.tv_cancel);
        Button confirm = view.findViewById(R.id.tv_confirm);
        EditText etDisplayName = view.findViewById(R.id.et_display_name);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideInput(TidalAddPlayListActivity.this);
                // The listeners read the field when clicked, which is after builder.create has
                // assigned it further down.
                createDisplayAlertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the name is checked, so an empty name simply closes it
                // without creating a playlist.
                createDisplayAlertDialog.dismiss();
                if (!TextUtils.isEmpty(etDisplayName.getText().toString())) {
                    displayName = etDisplayName.getText().toString();
                    tidalPlaylistPresenter.createPlaylist(true, etDisplayName.getText().toString());
                }

            }
        });
        createDisplayAlertDialog = builder.create();
        // The transparent window background lets the custom layout's own background and shape
        // show.
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();
    }

    @Override
    public void createPlayListSuccess(TidalPlayList tidalPlayList) {

    }

    @Override
    public void getPlaylistSuccess(TidalPlayListResponse tidalPlayListResponse) {
        List<TidalPlayList> items = tidalPlayListResponse.getItems();
        // A null items list leaves the current rows untouched, while an empty list clears them.
        if (items != null) {
            playlistList.clear();
            playlistList.addAll(items);
            displayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getAlbumTracksSuccess(List<TidalAlbumDetailItem> results) {

    }

    @Override
    public void getAlbumDetailPlay(List<TidalAlbumDetailItem> tracks, boolean showDialog, int index,
                                   boolean toastStatus) {

    }

    @Override
    public void getPlaylistsSuccess(List<TidalPlaylistDetailItem> list) {

    }

    @Override
    public void getPlaylistsTrackSuccess(List<TidalPlaylistDetailItem> list) {

    }

    @Override
    public void getlistTracksToPlayList(List<TidalTrack> list, String offset, String trackId) {
        //获取播放列表歌曲后添加
        if (list != null) {
            // Builds a comma-separated id list. The comma goes in only when the builder is
            // non-empty, so tracks 11, 22 and 33 give "11,22,33".
            StringBuilder ids = new StringBuilder();
            for (TidalTrack track : list) {
                if (!TextUtils.isEmpty(ids)) {
                    ids.append(",");
                }
                ids.append(track.getId());
            }
            // trackId sits in the playlist-uuid position, the same argument order as the track
            // case of the row tap. A null list means nothing is added and the screen stays open.
            tidalPlaylistPresenter.playlistInfo(true, trackId, ids.toString());
        }
    }

    @Override
    public void getlistTracksForPlay(List<TidalTrack> list, boolean addToQueue) {

    }

    @Override
    public void addToPlayListSuccess() {
        // Lets other EventBus subscribers refresh their Tidal favourites after the addition.
        DevicesMessageEvent messageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        EventBus.getDefault().post(messageEvent);
        new ToastUtil(this, getResources().getString(R.string.public_toast_addTo) + "\n"
                + displayName, 3).show();
        // The screen closes only on success; failures reach requestFailed, which leaves it open.
        finish();
    }

    @Override
    public void getTrackById(TidalTrack tidalTrack) {

    }

    @Override
    public void getAlbumToPlaylistTracksSuccess(TidalTrackResponse list, String itemId) {
        //获取专辑歌曲后添加
        if (list != null) {
            // The album's fetched tracks are joined the same way, for example "11,22,33", and sent
            // to the target playlist itemId.
            List<TidalTrack> items = list.getItems();
            StringBuilder ids = new StringBuilder();
            for (TidalTrack track : items) {
                if (!TextUtils.isEmpty(ids)) {
                    ids.append(",");
                }
                ids.append(track.getId());
            }
            tidalPlaylistPresenter.playlistInfo(false, itemId, ids.toString());
        }
    }

    @Override
    public void requestFailed(String errorId, String errorMsg) {

    }

    /**
     * Binds each playlist row with its title and a square cover image.
     */
    class DisplayAdapter extends BaseQuickAdapter<TidalPlayList, BaseViewHolder> {
        public DisplayAdapter(int layoutResId, ArrayList<TidalPlayList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TidalPlayList item) {
            ImageView deviceIcon = helper.getView(R.id.iv_playlist_cover);
            helper.setText(R.id.playlist_name, item.getTitle());
            TidalImagePresenter tidalImagePresenter = new TidalImagePresenter();
            // The cover URL is the presenter's image URL for squareImage with "640x640.jpg"
            // appended. The default playlist icon is used as the placeholder.
            GlideImageDisplayer.display(getContext(), deviceIcon, tidalImagePresenter.getImageUrl(item.getSquareImage()) + "640x640.jpg", R.drawable.ic_icon_default_play_list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling bind after unbinding keeps a second call from reaching unbind, which throws once
        // its bindings are cleared.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
