/*
 * Shows one streaming-service playlist as a header (title, owner, track count, cover and blurred
 * backdrop) above its track list, with controls to play all, shuffle, favorite, sort, rename and
 * open option popups. onCreate binds the views, initView wires the presenters and listeners, and
 * initData reads the playlist id and title from the Intent and asks for the playlist info.
 * getPlaylistsSuccess stores the header item, fills the header, fetches favorite ids, starts the
 * cover download and then requests the tracks, which getPlaylistsTrackSuccess puts into the list
 * the adapter shares. EventBus messages trigger reloads, the rename dialog or closing the screen,
 * and every play action goes through play and the operation presenter.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.AppContext;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter.UserTidalFavoritesPresenter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.view.IUserHomeTidalView;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.adapter.TidalPlaylistDetailAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlayListDetailPresenter;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DataHolder;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.navigation.androidx.AwesomeToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three view interfaces, so the playlist, favorites, operation and user-favorites
 * presenters all call back into this activity with their results.
 */
public class TidalDetailPlaylistActivity extends BaseCommonActivity implements IPlaylistDetailView, ITidalFavoritesView, IUserHomeTidalView {
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_detail_cover)
    ImageView ivDetailCover;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.tv_date_genre)
    TextView tvDateGenre;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;
    @BindView(R.id.iv_detail_more)
    AppCompatImageView ivDetailMore;
    @BindView(R.id.iv_blur_top)
    View ivBlurTop;

    /**
     * Playlist id taken from the Intent extra and sent with every info, track and rename request.
     */
    private String playlistId;
    /**
     * Playlist title from the Intent, used only to prefill the rename dialog.
     */
    private String title;
    /**
     * The adapter is built over this same list, so the code mutates it in place with clear and
     * addAll and then notifies the adapter, rather than assigning a new list.
     */
    private final List<TidalPlaylistDetailItem> tidalPlayListDetail = new ArrayList<>();
    private Unbinder bind;
    private TidalPlayListDetailPresenter tidalPlayListDetailPresenter;
    private TidalFavoritePresneter tidalFavoritePresneter;
    private TidalPlaylistDetailAdapter tidalPlaylistDetailAdapter;
    /**
     * First item of the playlist-info result; it stays null until getPlaylistsSuccess runs, and
     * the header, favorite, sort and row handlers read its playlist.
     */
    private TidalPlaylistDetailItem tidalPlaylistDetailHeardItem;
    private TidalOperationPresenter operationPresenter;
    private final String track = "";
    private IosAlertDialog loginError;
    /**
     * While true, each track result replaces the list instead of being appended to it.
     */
    protected boolean refresh = true;
    private AlertDialog createDisplayAlertDialog;
    private UserTidalFavoritesPresenter userTidalFavoritesPresenter;
    /**
     * Paging offset passed with track requests; it is reset to 0 before each full reload.
     */
    private int offset = 0;
    /**
     * Tracks whether the playlist uuid is among the favorite ids, and decides whether a heart tap
     * adds or removes the playlist.
     */
    private boolean isFavorites = false;
    /**
     * Sort key sent with track requests; it defaults to INDEX, is loaded from preferences in
     * initView and is replaced by the sort screen's result.
     */
    private String order_name = "INDEX";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.tidal_fragment_playlist_detail);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Runs on the main thread and dispatches on the event's record code; codes that match no
     * branch are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent tag) {
        if (tag.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (tag.getRecode().equals("KEY_ID_UPDATE_TIDAL_PLAYLIST_DETAIL_FAVORITES")) {
            // The offset is reset because getPlaylistsSuccess requests tracks with the current
            // offset after the info reload finishes.
            offset = 0;
            tidalPlayListDetailPresenter.playlistinfor(true, playlistId);
        } else if (tag.getRecode().equals("KEY_ID_CURRENT_SONG_POSITION")) {
            // Rebinds every row so the rows reflect the new current-song position.
            tidalPlaylistDetailAdapter.notifyDataSetChanged();
        } else if (tag.getRecode().equals("KEY_FAVORITES_TIDAL_RESET_PLAYLIST_DETAIL_NAME")) {
            // Opens the rename dialog prefilled with the title from the Intent.
            resetNameDisplayDialog(title);
        } else if (tag.getRecode().equals("KEY_FAVORITES_TIDAL_DELETE_PLAYLIST_MORE")) {
            // Another screen reported that this playlist was deleted, so this screen closes.
            this.finish();
        } else if (tag.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            this.finish();
        }
    }

    private void initView() {
        // Used only for the rename request made from the rename dialog.
        userTidalFavoritesPresenter = new UserTidalFavoritesPresenter(AppContext.getContext(), this);
        //获取保存在XML文件中的排序数据
        order_name = (String) SPUtils.get(this, "KEY_TIDAL_ID_SORT_PLAYLIST_DETAIL", "INDEX");
        // Builds the alert dialog object here; this file never shows it.
        loginError = new IosAlertDialog(this).builder();
        // Creates the loading dialog that getPlaylistsTrackSuccess clears once the tracks arrive.
        createDialog(false);
        // Shows the sort icon in the toolbar for this screen.
        apIvSort.setVisibility(View.VISIBLE);
        // Tints the toolbar icons white while the app bar is fully expanded and in the primary
        // color while it is partly collapsed; a fully collapsed bar only logs, so the icons keep
        // the colors from the last partial scroll.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {//当verticalOffset = 0 时，检测到AppBarLayout完全展开
                    Log.d("Navigation", "onOffsetChanged1: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    ivControl.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    apIvSort.setColorFilter(getResources().getColor(R.color.common_ui_white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//当verticalOffset>=getTotalScrollRange()时，
                    // 折叠应该是和顶部的一个距离，所以这是Toolbar，检测到AppBarLayout完全折叠
                    Log.d("Navigation", "onOffsetChanged2: " + verticalOffset);
                } else {
                    // Partial scroll, where the offset is strictly between 0 and the total scroll
                    // range.
                    Log.d("Navigation", "onOffsetChanged3: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                    ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
                    apIvSort.setColorFilter(getResources().getColor(R.color.ui_primary));
                }
            }
        });
        operationPresenter = new TidalOperationPresenter(this, this);
        tidalFavoritePresneter = new TidalFavoritePresneter(this, this);
        // Pull-to-refresh and load-more are both off, so tracks arrive only through presenter
        // requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        tidalPlayListDetailPresenter = new TidalPlayListDetailPresenter(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Each of the two buttons gets half of the real screen width minus 48dp; for example, a
        // 1080px-wide screen at density 3 gives (1080 - 144) / 2 = 468px.
        int width = (dm.widthPixels - DensityUtil.dp2px(48)) / 2;

        ViewGroup.LayoutParams layoutParams = btAllPlay.getLayoutParams();
        layoutParams.width = width;
        btAllPlay.setLayoutParams(layoutParams);

        layoutParams = btRandom.getLayoutParams();
        layoutParams.width = width;
        btRandom.setLayoutParams(layoutParams);

        swipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Adds a footer view after the last track row.
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footView);
        tidalPlaylistDetailAdapter = new TidalPlaylistDetailAdapter(this, R.layout.tidal_playlist_detail_item, tidalPlayListDetail);
        // Only taps on a row's iv_more view reach the child-click listener.
        tidalPlaylistDetailAdapter.addChildClickViewIds(R.id.iv_more);
        tidalPlaylistDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tracks that are not stream-ready show a toast and are never queued.
                if (!tidalPlayListDetail.get(position).getTidalTrack().getItem().isStreamReady()) {
                    String message = getResources().getString(R.string.streaming_tidal_notPlay_error_message);
                    new ToastUtil(TidalDetailPlaylistActivity.this, message, 11).show();
                } else {
                    // When the current song's source type is vtuner, the queue is cleared here as
                    // well, before play clears it again.
                    if (MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                        MPDControl.clearPlayList(TidalDetailPlaylistActivity.this);
                    }
                    // Queues the list from the tapped row to the end, unshuffled.
                    play(position, false);
                }
            }
        });
        tidalPlaylistDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!tidalPlayListDetail.get(position).getTidalTrack().getItem().isStreamReady()) {
                    String message = getResources().getString(R.string.streaming_tidal_notPlay_error_message);
                    new ToastUtil(TidalDetailPlaylistActivity.this, message, 11).show();
                } else {
                    // Stores the playlist and track uuids in the application globals before the
                    // popup opens, so the popup can read them.
                    MainApplication.tidalPlaylistUUID = tidalPlaylistDetailHeardItem.getPlayList().getUuid();
                    MainApplication.tidalPlaylistTrackUUID = tidalPlayListDetail.get(position).getTidalTrack().getItem().getItemUuid();
                    Intent intent = new Intent(TidalDetailPlaylistActivity.this, PopupListViewActivity.class);
                    intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_DETAIL_TRACK_ITEM_MORE");
                    intent.putExtra("tidalData", tidalPlayListDetail.get(position).getTidalTrack().getItem());
                    intent.putExtra("playlistType", tidalPlaylistDetailHeardItem.getPlayList().getType());
                    TidalDetailPlaylistActivity.this.startActivity(intent);
                    TidalDetailPlaylistActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            }
        });
        swipeRecycler.setAdapter(tidalPlaylistDetailAdapter);

        // Both buttons queue from the first track; only the second asks for shuffle.
        btAllPlay.setOnClickListener(v -> play(0, false));
        btRandom.setOnClickListener(v -> play(0, true));
        ivDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps until the playlist info has loaded.
                if (tidalPlaylistDetailHeardItem == null) {
                    return;
                }
                Intent intent = new Intent(TidalDetailPlaylistActivity.this, PopupListViewActivity.class);
                // Any playlist type other than EDITORIAL or ARTIST gets the menu for user-created
                // playlists (flag "3"); those two types get the header menu (flag "2").
                if (!tidalPlaylistDetailHeardItem.getPlayList().getType().equals("EDITORIAL") && !tidalPlaylistDetailHeardItem.getPlayList().getType().equals("ARTIST")) {
                    MainApplication.isTidalPlaylistMore = "3";
                    intent.putExtra("type", "TYPE_TIDAL_FAVOTRITES_CREATE_PLAYLIST_MORE");
                } else {
                    MainApplication.isTidalPlaylistMore = "2";
                    intent.putExtra("type", "TYPE_TIDAL_HOME_PLAYLIST_DETAIL_TRACK_HEARD_MORE");
                }
                // The playlist object goes to the popup through the DataHolder singleton, not as
                // an Intent extra.
                DataHolder.getInstance().setData("tidalData", tidalPlaylistDetailHeardItem.getPlayList());
                TidalDetailPlaylistActivity.this.startActivity(intent);
                TidalDetailPlaylistActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        ivFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tidalPlaylistDetailHeardItem == null) {
                    return;
                }
                // Adds or removes the favorite according to isFavorites; the outcome comes back
                // through setTidalFavoritesData.
                if (isFavorites) {
                    tidalFavoritePresneter.removeFavoritesPlaylist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), tidalPlaylistDetailHeardItem.getPlayList().getUuid());
                } else {
                    tidalFavoritePresneter.addFavoritesPlaylist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), tidalPlaylistDetailHeardItem.getPlayList().getUuid());
                }
            }
        });

        apIvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TidalDetailPlaylistActivity.this, TidalSoftActivity.class);
                intent.putExtra("type", "TidalPlaylistDetail");
                // Request code 1; the chosen sort name comes back in onActivityResult.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    /**
     * Clears the player queue, collects every loaded track, keeps those from position to the end,
     * drops those that are not stream-ready and enqueues the rest with start index 0. For example,
     * with five tracks, position 2 and the track at index 3 not ready, the tracks at indexes 2 and
     * 4 are queued. Position must not exceed the list size.
     */
    private void play(int position, boolean isRandom) {
        MPDControl.clearPlayList(this);
        List<TidalTrack> tidalTracks = new ArrayList<>();
        if (!CollectionUtil.isEmpty(tidalPlayListDetail)) {
            for (TidalPlaylistDetailItem item : tidalPlayListDetail) {
                tidalTracks.add(item.getTidalTrack().getItem());
            }
        }
        // subList is a view of the temporary list, so removeIf changes only that copy, never the
        // adapter's data.
        List<TidalTrack> dataStreamReady = tidalTracks.subList(position, tidalTracks.size());
        dataStreamReady.removeIf(track -> !track.isStreamReady());

        operationPresenter.addSongToEnqueue(dataStreamReady, true, 0, isRandom);
    }

    /**
     * Both extras must be set by the caller; the info request then drives the track request.
     */
    private void initData() {
        playlistId = getIntent().getStringExtra("playlistId");
        title = getIntent().getStringExtra("title");

        doRequestListInfo(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 0 is RESULT_CANCELED; a canceled sort or one with no data keeps the current
        // order and list.
        if (resultCode == 0 || data == null) {
            return;
        } else {
            //获取用户所点击排序的名称
            order_name = data.getStringExtra("ORDER_NAME");

            Log.d("Navigation", "排序onActivityResult: " + order_name);
            // Empties the list and restarts from offset 0 so the whole playlist reloads in the new
            // order; this uses the header item's track count.
            tidalPlayListDetail.clear();
            offset = 0;
            tidalPlayListDetailPresenter.playlistTracks(true, 0, playlistId,order_name, tidalPlaylistDetailHeardItem.getPlayList().getNumberOfTracks());
        }
    }

    private void doRequestListInfo(boolean isDelay) {
        tidalPlayListDetailPresenter.playlistinfor(isDelay, playlistId);
    }

    /**
     * Requests tracks at the current offset and sort order, using the total track count from the
     * header item.
     */
    private void doRequestListTracks(boolean isDelay) {
        tidalPlayListDetailPresenter.playlistTracks(isDelay, offset, playlistId,order_name, tidalPlaylistDetailHeardItem.getPlayList().getNumberOfTracks());
    }

    @Override
    public void getPlaylistsSuccess(List<TidalPlaylistDetailItem> data) {
        // Only the first element of the result is used, as the header item.
        tidalPlaylistDetailHeardItem = data.get(0);

        tvAlbumName.setText(data.get(0).getPlayList().getTitle());
        // Favorite ids are fetched on every info load, so the heart icon follows the current state
        // through getTidalFavorites.
        tidalFavoritePresneter.getFavoritesId(false, AppPreferences.getInstance().getTidalLoginInfo().getUserId());

        // EDITORIAL playlists read "by TIDAL", ARTIST playlists show the creator's name, and any
        // other type reads "by MY" and hides the heart button.
        if (tidalPlaylistDetailHeardItem.getPlayList().getType().equals("EDITORIAL")) {
            tvArtistName.setText("by " + "TIDAL");
        } else if (tidalPlaylistDetailHeardItem.getPlayList().getType().equals("ARTIST")) {
            tvArtistName.setText("by " + tidalPlaylistDetailHeardItem.getPlayList().getCreator().getName());
        } else {
            tvArtistName.setText("by " + "MY");
            ivFavorites.setVisibility(View.GONE);
        }


        // Counts above 1 use the plural string, while 0 and 1 use the singular; for example, 12
        // gives "12 " plus the plural string and 1 gives "1 " plus the singular string.
        if (tidalPlaylistDetailHeardItem.getPlayList().getNumberOfTracks() > 1) {
            tvTrackNum.setText(tidalPlaylistDetailHeardItem.getPlayList().getNumberOfTracks() + " " +
                    getResources().getString(R.string.public_number_tracks));
        } else {
            tvTrackNum.setText(tidalPlaylistDetailHeardItem.getPlayList().getNumberOfTracks() + " " +
                    getResources().getString(R.string.public_number_track));
        }


        // Downloads the 320x320 cover on a worker thread, decodes it into a bitmap and posts the
        // blur to the UI thread, but only when the activity is neither destroyed nor finishing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(new TidalImagePresenter().getImageUrl(tidalPlaylistDetailHeardItem.getPlayList().getSquareImage()) + "320x320.jpg");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    //利用HttpURLConnection对象,我们可以从网络中获取网页数据.
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    //得到网络返回的输入流
                    InputStream is = conn.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);

                    // Skipping the UI post for a destroyed or finishing activity keeps the
                    // callback from touching views that no longer belong to a live screen.
                    if(!SystemUtils.isDestroy(TidalDetailPlaylistActivity.this)) {
                        if (!TidalDetailPlaylistActivity.this.isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    BlurDrawable blurDrawable = new BlurDrawable(TidalDetailPlaylistActivity.this, getResources(), bitmap);
                                    ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
                                    // The blur level is set after the drawable is attached, to 15
                                    // * 10 + 100 = 250.
                                    blurDrawable.setBlur(15 * 10 + 100);
                                }
                            });
                        }

                    }
                    // The stream is closed after the bitmap has been fully decoded and the UI
                    // update has been posted.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // Loads the same 320x320 cover URL into the foreground cover view.
        ViewUtils.setStreamThemeDrawable(this, 3, new TidalImagePresenter().getImageUrl(tidalPlaylistDetailHeardItem.getPlayList().getSquareImage()) + "320x320.jpg", ivDetailCover);
        // Chains the info load into the first track request, using the current offset and sort
        // order.
        tidalPlayListDetailPresenter.playlistTracks(false, offset, playlistId,order_name, tidalPlaylistDetailHeardItem.getPlayList().getNumberOfTracks());
    }

    @Override
    public void getPlaylistsTrackSuccess(List<TidalPlaylistDetailItem> data) {
        // When refresh is false, the new page is appended to the rows already loaded.
        if (refresh) {
            tidalPlayListDetail.clear();
        }
        tidalPlayListDetail.addAll(data);
        tidalPlaylistDetailAdapter.notifyDataSetChanged();
        // A handler created without a looper argument posts to the calling thread's looper, and
        // the loading dialog closes one second after the rows update.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearDialog();
            }
        }, 1000); //1秒后执行Runnable中的run方法
    }

    /**
     * Required by the view interface; this screen does nothing with genre features.
     */
    @Override
    public void getFeaturesSuccess(List<TidalGenresSecondItem> data) {

    }

    /**
     * Both failure callbacks do nothing, so a failed request leaves the screen as it was.
     */
    @Override
    public void requestFailed() {
    }

    @Override
    public void requestFailed(String message, String sign) {
    }

    /**
     * Saves the ids application-wide, then sets the filled or outline heart and the isFavorites
     * flag by checking the playlist uuid; the header item must already be loaded.
     */
    @Override
    public void getTidalFavorites(TidalFavoriteIds favorites) {
        MainApplication.setTidalFavoriteIds(favorites);
        if (MainApplication.getTidalFavoriteIds().playlistFavorited(tidalPlaylistDetailHeardItem.getPlayList().getUuid())) {
            isFavorites = true;
            ivFavorites.setImageResource(R.drawable.ic_icon_heart);
        } else {
            isFavorites = false;
            ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
        }
    }

    /**
     * A true flag shows the added-to-favorites toast and a false flag shows the removed toast.
     * Either way the code broadcasts a favorites update and fetches the ids again, so the heart
     * and isFavorites flip.
     */
    @Override
    public void setTidalFavoritesData(boolean isSuccess) {
        if (isSuccess) {
            new ToastUtil(this, getResources().getString(R.string.public_toast_addTo) + "\n" +
                    getResources().getString(R.string.public_toast_myFavorite), 4).show();
        } else {
            new ToastUtil(this, getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        }
        //检测到收藏成功即收藏界面发送消息
        DevicesMessageEvent deviceEvent = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        // Lets other screens listening for this code reload their favorites.
        EventBus.getDefault().post(deviceEvent);
        tidalFavoritePresneter.getFavoritesId(true, AppPreferences.getInstance().getTidalLoginInfo().getUserId());
    }

    /**
     * Required by the view interfaces; these callbacks do nothing on this screen.
     */
    @Override
    public void deleteSuccess() {

    }

    @Override
    public void removeSuccess() {
    }

    @Override
    public void getlistTracksToPlayList(List<TidalTrack> data, String id, String name) {

    }

    /**
     * Inserts after the current song: if there are no stats or playback is stopped, insertion
     * starts at index 0; otherwise it starts at the current song index plus one, so with song 4
     * playing the new tracks start at 5.
     */
    @Override
    public void getlistTracksForPlay(List<TidalTrack> data, boolean isRandom) {
        int next = MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop") ? 0 : MainApplication.getStats().getSong() + 1;
        if (!CollectionUtil.isEmpty(data)) {
            operationPresenter.addSongToEnqueue(data, true, next, isRandom);
        }

        // The wait dialog is dismissed even when the list was empty and nothing was queued.
        dismissWaitDialog();
    }

    /**
     * Reloads the playlist info so the new title shows; that reload also requests the tracks
     * again.
     */
    @Override
    public void resetNameSuccess() {

        doRequestListInfo(true);
    }

    /**
     * Releases the ButterKnife bindings and removes this activity from the EventBus, so events
     * stop arriving after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both methods only delegate to the base activity, which satisfies the view interface.
     */
    @Override
    public void showWaitDialog() {
        super.showWaitDialog();
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }

    /**
     * Builds a fresh rename dialog on each call and stores it in createDisplayAlertDialog, the
     * field both button listeners dismiss. Confirm shows the wait dialog and sends the edited
     * name, and success arrives in resetNameSuccess.
     */
    public void resetNameDisplayDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_alert_edit_dialog, null);
        builder.setView(view);
        Button tvCancel = view.findViewById(R.id.tv_cancel);
        Button tvConfirm = view.findViewById(R.id.tv_confirm);
        EditText etDisplayName = view.findViewById(R.id.et_display_name);
        etDisplayName.setText(title);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createDisplayAlertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts, so only the wait dialog remains on
                // screen.
                createDisplayAlertDialog.dismiss();

                showWaitDialog();
                userTidalFavoritesPresenter.resetName(true, playlistId, etDisplayName.getText().toString());

            }
        });
        createDisplayAlertDialog = builder.create();
        Window window = createDisplayAlertDialog.getWindow();
        // A transparent window background lets the custom layout's own background show without the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps do not close the dialog, so only Cancel or Confirm can
        // dismiss it.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();


    }


}
