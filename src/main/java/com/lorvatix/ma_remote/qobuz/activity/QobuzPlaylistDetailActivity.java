/*
 * Shows one streaming playlist's header and track list, and turns taps into queue requests for the
 * player. onCreate binds the views and wires listeners, then initData reads the playlist id and
 * title from the launching Intent and asks QobuzPlaylistDetailPresenter for the subscriber list
 * and the header; the presenter is given this activity as its view, and the overridden view
 * methods below take its results. getPlaylistHeardDetailBean fills the header, starts a background
 * cover download and, when a track count is present, requests the tracks, which
 * getPlaylistDetailBean puts into itemsBeans for the adapter. Play, shuffle and row taps rebuild
 * qobuzPlayTrack from itemsBeans and hand it to QobuzOperationPresenter, while EventBus events
 * trigger reloads, redraws or finish.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.qobuz.adpter.QobuzPlaylistDetailAdapter;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzPlaylistDetailPresenter;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistDetaiView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DataHolder;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.navigation.androidx.AwesomeToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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
 * Implements the playlist-detail view contract plus the refresh and load-more listeners, though
 * initView disables both gestures and their handlers here have empty bodies.
 */
public class QobuzPlaylistDetailActivity extends BaseCommonActivity implements IPlaylistDetaiView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.iv_detail_cover)
    ImageView ivDetailCover;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.tv_date_genre)
    TextView tvDateGenre;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.iv_detail_more)
    AppCompatImageView ivDetailMore;
    @BindView(R.id.iv_blur_top)
    View ivBlurTop;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;

    private Unbinder bind;
    /**
     * Rows shown by the list; passed to the adapter at construction, then cleared or extended by
     * getPlaylistDetailBean before notifyDataSetChanged. Every play action reads from it.
     */
    private final List<QobuzPlaylistBean.TracksBean.ItemsBean> itemsBeans = new ArrayList<>();
    private final String track = "";
    /**
     * When true, getPlaylistDetailBean replaces itemsBeans instead of appending; nothing in this
     * class sets it to false.
     */
    protected boolean refresh = true;
    private String title;
    private QobuzPlaylistDetailPresenter qobuzPlaylistDetailPresenter;
    private QobuzPlaylistDetailAdapter qobuzPlaylistDetailAdapter;
    private QobuzPlaylistBean qobuzPlaylistBean;
    private IosAlertDialog loginError;
    private String playlistId;
    /**
     * Paging offset sent with the header and track requests; the favorites-update event resets it
     * to 0 before reloading.
     */
    private int offset = 0;
    private QobuzOperationPresenter qobuzOperationPresenter;
    /**
     * Scratch list rebuilt by every play action; each builder clears it first so tracks from an
     * earlier action are never queued again.
     */
    private final List<QobuzPlayTrack> qobuzPlayTrack = new ArrayList<>();
    /**
     * Picks unsubscribe versus subscribe when the heart is tapped; set by getPlaylistSubscribers
     * and by the two subscription callbacks.
     */
    private boolean isFavorites = false;
    /**
     * Sent as the "playlistType" extra: "USER" for a playlist that is not featured, otherwise
     * empty.
     */
    private String isUser = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind so the @BindView fields resolve,
        // and initView must run before initData because initData uses the presenters that initView
        // creates.
        super.onCreate(savedInstanceState);
        initContentView(R.layout.tidal_fragment_playlist_detail);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_QOBUZ_PLAYLIST_DETAIL_FAVORITES")) {
            offset = 0;
            doRequestListInfo(true);
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            finish();
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_CURRENT_SONG_POSITION")) {
            // Only rebinds the existing rows; itemsBeans is not reloaded.
            qobuzPlaylistDetailAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        createDialog(false);
        loginError = new IosAlertDialog(this).builder();
        qobuzPlaylistDetailPresenter = new QobuzPlaylistDetailPresenter(this, this);
        qobuzOperationPresenter = new QobuzOperationPresenter(this, this);
        // Both gestures are off because the whole list is requested through the header callback
        // rather than by pull-to-refresh or paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // Recolors the inherited back and control icons as the header collapses. Offset 0 means
        // fully expanded, so the icons turn white over the header image. With a scroll range of
        // 300, an offset of -150 takes the last branch and uses the primary color. An offset of
        // -300 reaches the full range and only logs, keeping the previous color.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    Log.d("Navigation", "onOffsetChanged1: " + verticalOffset);

                    ivBack.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    ivControl.setColorFilter(getResources().getColor(R.color.common_ui_white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    Log.d("Navigation", "onOffsetChanged2: " + verticalOffset);
                } else {
                    Log.d("Navigation", "onOffsetChanged3: " + verticalOffset);

                    // 在工具栏未完全隐藏前修改图标颜色
                    ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                    ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
                }
            }
        });

        // Splits the real screen width, system bars included, between the two buttons after a 48dp
        // margin. Example: 1080px wide and dp2px(48) returning 144 gives (1080 - 144) / 2 = 468px
        // per button.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int playWidth = (dm.widthPixels - DensityUtil.dp2px(48)) / 2;
        ViewGroup.LayoutParams layoutParams = btAllPlay.getLayoutParams();
        layoutParams.width = playWidth;
        btAllPlay.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = btRandom.getLayoutParams();
        layoutParams1.width = playWidth;
        btRandom.setLayoutParams(layoutParams1);
        swipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the recycler as parent but attachToRoot false, so its layout params
        // resolve without attaching it twice; addFooterView then places it after the last row.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(view);
        // The adapter also receives MainApplication.mpd_currentsong at construction.
        qobuzPlaylistDetailAdapter = new QobuzPlaylistDetailAdapter(this, R.layout.album_detail_qoubuz_item, itemsBeans, MainApplication.mpd_currentsong);
        qobuzPlaylistDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A track that is not displayable only shows a toast; the player playlist is not
                // cleared.
                if (!itemsBeans.get(position).isDisplayable()) {
                    String message = getResources().getString(R.string.streaming_tidal_notPlay_error_message);
                    ToastUtil toastUtil = new ToastUtil(QobuzPlaylistDetailActivity.this, message, 11);
                    toastUtil.show();
                    return;
                }

                // Queue the tapped track and every playable track after it
                MPDControl.clearPlayList(QobuzPlaylistDetailActivity.this);
                qobuzPlayTrack.clear();
                for (int i = position; i < itemsBeans.size(); i++) {
                    if (itemsBeans.get(i).isDisplayable()) {
                        QobuzPlayTrack qobuzPlayTrackSong = new QobuzPlayTrack();
                        qobuzPlayTrackSong.setAlbum(title);
                        qobuzPlayTrackSong.setArtist(itemsBeans.get(i).getAlbum().getArtist().getName());
                        qobuzPlayTrackSong.setAudioquality("5");
                        qobuzPlayTrackSong.setCover(itemsBeans.get(i).getAlbum().getImage().getLarge());
                        qobuzPlayTrackSong.setDuration(itemsBeans.get(i).getDuration());
                        qobuzPlayTrackSong.setId(itemsBeans.get(i).getId() + "");
                        qobuzPlayTrackSong.setTitle(itemsBeans.get(i).getTitle());
                        qobuzPlayTrack.add(qobuzPlayTrackSong);
                    }
                }
                qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, true, 0, false);
            }
        });
        // Registering iv_more is what makes the child-click listener below fire for that view.
        qobuzPlaylistDetailAdapter.addChildClickViewIds(R.id.iv_more);
        qobuzPlaylistDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same playability guard as the row tap, so the menu never opens for an unplayable
                // track.
                if (!itemsBeans.get(position).isDisplayable()) {
                    String message = getResources().getString(R.string.streaming_tidal_notPlay_error_message);
                    ToastUtil toastUtil = new ToastUtil(QobuzPlaylistDetailActivity.this, message, 11);
                    toastUtil.show();
                    return;
                }
                if (!qobuzPlaylistBean.isIs_featured()) {
                    isUser = "USER";
                } else {
                    isUser = "";
                }
                // The playlist id and the row's playlist_track_id are stored in MainApplication
                // statics, not in the Intent.
                MainApplication.qobuzPlaylistUUID = qobuzPlaylistBean.getId();
                MainApplication.qobuzlPlaylistTrackUUID = itemsBeans.get(position).getPlaylist_track_id();
                Intent intent = new Intent(QobuzPlaylistDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_PLAYLIST_DETAIL_TRACK_ITEM_MORE");
                // The cast needs ItemsBean to implement Parcelable; otherwise it throws
                // ClassCastException at run time.
                intent.putExtra("mpdAlbumDetailBean", (Parcelable) itemsBeans.get(position));
                intent.putExtra("tidalData", qobuzPlaylistBean);
                intent.putExtra("position", position);
                intent.putExtra("playlistType", isUser);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        swipeRecycler.setAdapter(qobuzPlaylistDetailAdapter);
        // Queues every displayable track from index 0 after clearing the player playlist, starting
        // at index 0 with the last argument false.
        btAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPDControl.clearPlayList(QobuzPlaylistDetailActivity.this);
                qobuzPlayTrack.clear();
                for (int i = 0; i < itemsBeans.size(); i++) {
                    if (itemsBeans.get(i).isDisplayable()) {
                        QobuzPlayTrack qobuzPlayTrackSong = new QobuzPlayTrack();
                        qobuzPlayTrackSong.setAlbum(title);
                        qobuzPlayTrackSong.setArtist(itemsBeans.get(i).getAlbum().getArtist().getName());
                        qobuzPlayTrackSong.setAudioquality("5");
                        qobuzPlayTrackSong.setCover(itemsBeans.get(i).getAlbum().getImage().getLarge());
                        qobuzPlayTrackSong.setDuration(itemsBeans.get(i).getDuration());
                        qobuzPlayTrackSong.setId(itemsBeans.get(i).getId() + "");
                        qobuzPlayTrackSong.setTitle(itemsBeans.get(i).getTitle());
                        qobuzPlayTrack.add(qobuzPlayTrackSong);
                    }
                }
                qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, true, 0, false);
            }
        });
        // Same list as play-all; the only difference is the last argument, true, the value that
        // getPlaylistForPlay calls shuffle.
        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPDControl.clearPlayList(QobuzPlaylistDetailActivity.this);
                qobuzPlayTrack.clear();
                for (int i = 0; i < itemsBeans.size(); i++) {
                    if (itemsBeans.get(i).isDisplayable()) {
                        QobuzPlayTrack qobuzPlayTrackSong = new QobuzPlayTrack();
                        qobuzPlayTrackSong.setAlbum(title);
                        qobuzPlayTrackSong.setArtist(itemsBeans.get(i).getAlbum().getArtist().getName());
                        qobuzPlayTrackSong.setAudioquality("5");
                        qobuzPlayTrackSong.setCover(itemsBeans.get(i).getAlbum().getImage().getLarge());
                        qobuzPlayTrackSong.setDuration(itemsBeans.get(i).getDuration());
                        qobuzPlayTrackSong.setId(itemsBeans.get(i).getId() + "");
                        qobuzPlayTrackSong.setTitle(itemsBeans.get(i).getTitle());
                        qobuzPlayTrack.add(qobuzPlayTrackSong);
                    }
                }
                qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, true, 0, true);
            }
        });
        // Opens the header menu. Unlike the row menu, the playlist bean travels through the
        // DataHolder singleton under "tidalData", with an empty "mpdAlbumDetailBean" extra.
        ivDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QobuzPlaylistDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_PLAYLIST_ALBUM_HEARD_MORE");
                intent.putExtra("mpdAlbumDetailBean", "");
                DataHolder.getInstance().setData("tidalData", qobuzPlaylistBean);
                intent.setExtrasClassLoader(TrackBean.class.getClassLoader());
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        // Toggles on isFavorites; the icon and flag change only when the presenter calls
        // subscribePlayList or unsubscribePlayList back.
        ivFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFavorites) {
                    qobuzPlaylistDetailPresenter.unsubscribePlayList(true, playlistId);
                } else {
                    qobuzPlaylistDetailPresenter.subscribePlayList(true, playlistId);
                }

            }
        });
        // Hidden until getPlaylistHeardDetailBean sees a featured playlist.
        ivFavorites.setVisibility(View.GONE);
    }

    /**
     * Title and playlist id come from the launching Intent. The subscriber check runs without a
     * wait dialog at offset 0, then the header request shows one.
     */
    private void initData() {
        title = getIntent().getStringExtra("title");
        playlistId = getIntent().getStringExtra(QobuzConstants.PLAYLISTID);
        qobuzPlaylistDetailPresenter.getPlaylistSubscribers(false, playlistId, 0);
        doRequestListInfo(true);
    }

    /**
     * Builds the play list from the bean's current track page; unlike the click handlers, it keeps
     * every item regardless of isDisplayable.
     */
    private void SetQobuzplayTrack() {
        qobuzPlayTrack.clear();
        for (int i = 0; i < qobuzPlaylistBean.getTracks().getItems().size(); i++) {
            QobuzPlayTrack qobuzPlayTrackSong = new QobuzPlayTrack();
            qobuzPlayTrackSong.setAlbum(title);
            qobuzPlayTrackSong.setArtist(qobuzPlaylistBean.getTracks().getItems().get(i).getAlbum().getArtist().getName());
            qobuzPlayTrackSong.setAudioquality("5");
            qobuzPlayTrackSong.setCover(qobuzPlaylistBean.getTracks().getItems().get(i).getAlbum().getImage().getLarge());
            qobuzPlayTrackSong.setDuration(qobuzPlaylistBean.getTracks().getItems().get(i).getDuration());
            qobuzPlayTrackSong.setId(qobuzPlaylistBean.getTracks().getItems().get(i).getId() + "");
            qobuzPlayTrackSong.setTitle(qobuzPlaylistBean.getTracks().getItems().get(i).getTitle());
            qobuzPlayTrack.add(qobuzPlayTrackSong);
        }
    }

    /**
     * Requests the header only; the tracks follow from getPlaylistHeardDetailBean once the count
     * is known.
     */
    private void doRequestListInfo(boolean showWaitDialog) {
        qobuzPlaylistDetailPresenter.getPlaylistHeadBean(showWaitDialog, playlistId, offset);
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void requestFailed(String message, String code) {

    }

    @Override
    public void getPlaylistHeardDetailBean(QobuzPlaylistBean qobuzPlaylistBean) {
        // A null bean returns at once and leaves the header, cover and track list as they were.
        // The name shown comes from the Intent title, not from the bean.
        if (qobuzPlaylistBean != null) {
            this.qobuzPlaylistBean = qobuzPlaylistBean;
            tvAlbumName.setText(title);
            tvArtistName.setText("Playlists by " + qobuzPlaylistBean.getOwner().getName());
            if (!qobuzPlaylistBean.isIs_featured()) {
                ivFavorites.setVisibility(View.GONE);
            } else {
                ivFavorites.setVisibility(View.VISIBLE);
            }
            // Genre names are joined with a trailing space each, e.g. ["Jazz", "Soul"] gives "Jazz
            // Soul ". With no genres the label keeps its previous text.
            if (!CollectionUtil.isEmpty(qobuzPlaylistBean.getGenres())) {
                String genres = "";
                for (int i = 0; i < qobuzPlaylistBean.getGenres().size(); i++) {
                    genres = genres + qobuzPlaylistBean.getGenres().get(i).getName() + " ";
                }
                tvDateGenre.setText(genres);
            }
        } else {
            return;
        }
        // Tracks_count must be a decimal integer string. "1" picks the singular label and "12" the
        // plural. The parsed count, held in duration, is passed with the request, and no track
        // request is made when the count is empty.
        if (!TextUtils.isEmpty(qobuzPlaylistBean.getTracks_count())) {
            int duration = Integer.parseInt(qobuzPlaylistBean.getTracks_count());
            if (Integer.parseInt(qobuzPlaylistBean.getTracks_count()) > 1) {
                tvTrackNum.setText(duration + " " + getResources().getString(R.string.public_number_tracks));
            } else {
                tvTrackNum.setText(duration + " " + getResources().getString(R.string.public_number_track));
            }
            qobuzPlaylistDetailPresenter.getPlaylistDetailBean(true, playlistId, offset, duration);
        }

        // Download the cover in the background and show it blurred behind the header
        new Thread(new Runnable() {
            public void run() {
                URL imageUrl = null;
                try {
                    if (!CollectionUtil.isEmpty(qobuzPlaylistBean.getImage_rectangle())) {
                        imageUrl = new URL(qobuzPlaylistBean.getImage_rectangle().get(0));
                    } else {
                        if (!CollectionUtil.isEmpty(qobuzPlaylistBean.getImages150())) {
                            imageUrl = new URL(qobuzPlaylistBean.getImages150().get(0));
                        }
                    }

                } catch (
                        MalformedURLException e) {
                    e.printStackTrace();
                }
                if (imageUrl != null) {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        final Bitmap bitmap = BitmapFactory.decodeStream(is);
                        // The thread can outlive the activity, so the blur is posted to the UI
                        // thread only while the activity is neither destroyed nor finishing; the
                        // stream is still closed either way.
                        if (!SystemUtils.isDestroy(QobuzPlaylistDetailActivity.this) && !QobuzPlaylistDetailActivity.this.isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BlurDrawable blurDrawable = new BlurDrawable(QobuzPlaylistDetailActivity.this, QobuzPlaylistDetailActivity.this.getResources(), bitmap);
                                    ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
                                    // The blur radius is applied after the drawable is set on
                                    // ivBlur.
                                    blurDrawable.setBlur(250);
                                }
                            });
                        }
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        // The cover view prefers the same first rectangle image as the blurred background.
        if (!CollectionUtil.isEmpty(qobuzPlaylistBean.getImage_rectangle())) {
            ViewUtils.setStreamThemeDrawable(this, 3, qobuzPlaylistBean.getImage_rectangle().get(0), ivDetailCover);
        } else {
            if (!CollectionUtil.isEmpty(qobuzPlaylistBean.getImages150())) {
                ViewUtils.setStreamThemeDrawable(this, 3, qobuzPlaylistBean.getImages300().get(0), ivDetailCover);
            }
        }

    }

    @Override
    public void getPlaylistDetailTrackLIst(List<QobuzPlaylistBean.TracksBean.ItemsBean> itemsBean) {

    }

    @Override
    public void getPlaylistDetailBean(QobuzPlaylistBean qobuzPlaylistBean) {
        // Stores the track-page bean and, because refresh is true, replaces the rows. A null bean
        // skips the list update but still redraws and closes the dialog.
        if (qobuzPlaylistBean != null) {
            this.qobuzPlaylistBean = qobuzPlaylistBean;
            if (refresh) {
                itemsBeans.clear();
            }
            itemsBeans.addAll(qobuzPlaylistBean.getTracks().getItems());
        }
        qobuzPlaylistDetailAdapter.notifyDataSetChanged();
        // The dialog is cleared one second after the redraw rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearDialog();
            }
        }, 1000);
    }

    @Override
    public void getPlaylistSubscribers(String id, String playlistIds) {
        // Membership is a substring test on the playlistIds string: id "45" within "12,45" shows
        // the filled heart and sets isFavorites.
        if (playlistIds.contains(id)) {
            ivFavorites.setImageResource(R.drawable.ic_icon_heart);
            isFavorites = true;
        } else {
            ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
            isFavorites = false;
        }
    }

    @Override
    public void unsubscribePlayList() {
        // Broadcasts the favorites change on EventBus, then flips the local flag and icon to the
        // empty heart and confirms with a toast.
        DevicesMessageEvent devicesMessageEvent2 = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent2);
        isFavorites = false;
        ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
        new ToastUtil(this, getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
    }

    @Override
    public void subscribePlayList() {
        // Mirror of unsubscribePlayList: the same broadcast, then the flag and icon set to
        // favorite, with a two-line toast.
        DevicesMessageEvent devicesMessageEvent2 = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent2);
        isFavorites = true;
        ivFavorites.setImageResource(R.drawable.ic_icon_heart);
        new ToastUtil(this, getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
    }

    @Override
    public void getPlaylistForPlay(List<QobuzPlaylistBean.TracksBean.ItemsBean> itemsBean, boolean play, int position, boolean shuffle) {
        // Builds from the list it is given without an isDisplayable filter and passes position and
        // shuffle through unchanged, so the start index refers to this list.
        qobuzPlayTrack.clear();
        for (int i = 0; i < itemsBean.size(); i++) {
            QobuzPlayTrack qobuzPlayTrackSong = new QobuzPlayTrack();
            qobuzPlayTrackSong.setAlbum(title);
            qobuzPlayTrackSong.setArtist(itemsBean.get(i).getAlbum().getArtist().getName());
            qobuzPlayTrackSong.setAudioquality("5");
            qobuzPlayTrackSong.setCover(itemsBean.get(i).getAlbum().getImage().getLarge());
            qobuzPlayTrackSong.setDuration(itemsBean.get(i).getDuration());
            qobuzPlayTrackSong.setId(itemsBean.get(i).getId() + "");
            qobuzPlayTrackSong.setTitle(itemsBean.get(i).getTitle());
            qobuzPlayTrack.add(qobuzPlayTrackSong);
        }
        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, true, position, shuffle);
    }

    @Override
    protected void onDestroy() {
        // The ButterKnife bindings are released once and the field cleared; unregistering from
        // EventBus stops events from reaching the destroyed activity.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showWaitDialog() {
        // Passes true, while initView's setup call passes false.
        createDialog(true);
    }

}
