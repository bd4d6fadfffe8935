/*
 * Shows the tracks of one saved MPD playlist, builds a grid cover for it and lets the user play,
 * shuffle, rename or open per-track options. onCreate binds the views, initView wires the
 * listeners, and initGetPlayListInfo reads the playlist bean from the Intent and asks MPD for its
 * tracks. The answer arrives as a DevicesMessageEvent in refershFavoriteView, which refills the
 * shared mpdAlbumDetailBeanList that the adapter renders and that the play buttons read. The cover
 * comes from album art paths kept in SPUtils on Element1 devices, or else from covers downloaded
 * through a MADS socket request. A rename is held in renamedTo until a later event makes it the
 * current playlistId.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.AlbumDetailAdapter;
import com.lorvatix.ma_remote.bean.CoverPlaylist;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderName;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.navigation.androidx.AwesomeToolbar;
import com.navigation.androidx.Style;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also registered as the load-more listener, though refresh and load-more are both switched off in
 * initView, so onRefresh and onLoadMore stay empty.
 */
public class UserFavoritesPlayListDetailActivity extends BaseCommonActivity implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Renders mpdAlbumDetailBeanList directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private AlbumDetailAdapter albumDetailAdapter;
    /**
     * Kept as a field so the cancel and confirm listeners, created before the dialog is built, can
     * dismiss it.
     */
    private AlertDialog createDisplayAlertDialog;

    /**
     * One slot per distinct album (Element1 path) or per cover path (socket path); a slot stays
     * null when no image could be loaded.
     */
    private Bitmap[] bitmaps;
    /**
     * The non-null images actually handed to CombineBitmap; both cover paths rebuild it from
     * bitmapsImg.
     */
    private Bitmap[] bitmapsMore;
    private int num;
    private String title;
    /**
     * Final and shared with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList = new ArrayList<>();

    /**
     * Playlist bean from the Intent; it is passed on to the "more" popup and has its name updated
     * after a rename.
     */
    private MpdDisplayBean mpdDisplayBean;
    /**
     * Current playlist name, used as the MPD playlist key, the SPUtils key suffix and the cover
     * folder name.
     */
    private String playlistId;
    /**
     * Name waiting for the rename to take effect; null when no rename is pending.
     */
    private String renamedTo;
    /**
     * Album name of every track that has one, duplicates included.
     */
    private final List<String> albumList = new ArrayList<>();
    /**
     * albumList with duplicates removed, in first-seen order; its index matches the slots of
     * bitmaps.
     */
    private final List<String> albumList2 = new ArrayList<>();
    /**
     * Scratch list used to drop the null slots from bitmaps before sizing bitmapsMore.
     */
    private final List<Bitmap> bitmapsImg = new ArrayList<>();

    /**
     * Clears the shadow and makes the toolbar transparent so the collapsing header shows behind
     * it.
     */
    @Override
    protected void onCustomStyle(Style style) {
        style.setShadow(null);
        style.setToolbarBackgroundColor(Color.TRANSPARENT);
    }

    private Unbinder bind;

    /**
     * The order matters: views must be bound before initView touches them, and the adapter must
     * exist before the detail request can answer into it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.tidal_fragment_playlist_detail);
        bind = ButterKnife.bind(this);
        initView();
        initGetPlayListInfo();
    }


    /**
     * Handles every event this screen reacts to, all on the main thread, told apart by their
     * recode string.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // Track list reply: it replaces the list, updates the count, closes the wait dialog, and
        // then builds a cover.
        if (event.getRecode().equals("KEY_ID_UPDATE_GET_DISPLAY_DETAIL")) {
            // Cleared even when the content is empty, so an empty reply leaves an empty list.
            mpdAlbumDetailBeanList.clear();
            String mpdAlbumDetailList = event.getContent();
            if (!TextUtils.isEmpty(mpdAlbumDetailList)) {
                ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeans = GsonUtil.jsonToList(mpdAlbumDetailList, MpdAlbumDetailBean.class);
                mpdAlbumDetailBeanList.addAll(mpdAlbumDetailBeans);
                // Plural label when there are tracks; for example 12 tracks gives "12 " plus the
                // plural string.
                if (!ObjectUtils.isEmpty(mpdAlbumDetailBeanList)) {
                    //更新专辑详情界面曲目和歌曲数目
                    tvTrackNum.setText(mpdAlbumDetailBeanList.size() + " " + getResources().getString(R.string.public_number_tracks));
                } else {
                    // An empty parsed list hides the play and shuffle controls and shows 0 with
                    // the singular label.
                    rlPlayControl.setVisibility(View.INVISIBLE);
                    tvTrackNum.setText(mpdAlbumDetailBeanList.size() + " " + getResources().getString(R.string.public_number_track));
                }
            }
            // Runs whether or not content arrived, so the dialog from initGetPlayListInfo or a
            // rename always closes on this reply.
            dismissWaitDialog();
            albumDetailAdapter.notifyDataSetChanged();

            // On Element1 devices the cover is built from album art already saved on the phone;
            // setPlayListCover returns at once for these devices.
            if (SystemUtils.isDevicesElement1(this)) {
                albumList.clear();
                albumList2.clear();
                for (int i = 0; i < mpdAlbumDetailBeanList.size(); i++) {
                    // Tracks without an album name are skipped, so they add no slot to the cover.
                    if (null != mpdAlbumDetailBeanList.get(i).getAlbum()) {
                        albumList.add(mpdAlbumDetailBeanList.get(i).getAlbum());
                    }
                }
                // LinkedHashSet removes repeated albums but keeps their first order; albums A, B,
                // A, C give A, B, C.
                LinkedHashSet<String> set2 = new LinkedHashSet<>(albumList);
                // albumList and albumList2 are cleared at the start of each refresh, so they hold
                // only the albums of the current tracks.
                albumList2.addAll(set2);
                // A new array on each reply, so images from an earlier reply never mix in.
                this.bitmaps = new Bitmap[albumList2.size()];
                for (int i = 0; i < albumList2.size(); i++) {
                    // Looks up the stored image path for the album under "Ablum_" plus its name;
                    // the default empty string means nothing is stored.
                    String AblumPath = (String) SPUtils.get(this, "Ablum_" + albumList2.get(i), "");
                    Log.e("playList", AblumPath);
                    if (!AblumPath.equals("")) {
                        Bitmap bitmap = null;
                        try {
                            // decodeStream returns null for unreadable data and a missing file
                            // leaves null, so the slot stays empty in both cases.
                            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.fromFile(new File(AblumPath))));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        bitmaps[i] = bitmap;
                    }
                }

                // More than four albums: only the first four loaded images are used. With 6 albums
                // of which 2 have no image, 4 remain and all 4 are used; with 5 albums and 3
                // loaded, min(4, 3) gives 3.
                if (bitmaps.length > 4) {
                    bitmapsImg.clear();
                    for (int i = 0; i < bitmaps.length; i++) {
                        if (null != bitmaps[i]) {
                            bitmapsImg.add(bitmaps[i]);
                        }
                    }
                    // min keeps the copy loop from reading past the loaded images when fewer than
                    // four exist.
                    bitmapsMore = new Bitmap[Math.min(4, bitmapsImg.size())];
                    for (int i = 0; i < bitmapsMore.length; i++) {
                        bitmapsMore[i] = bitmapsImg.get(i);
                    }
                    // Combines up to four images into one grid drawn into the header image, with
                    // 1px white gaps and a default playlist icon as placeholder.
                    CombineBitmap.init(UserFavoritesPlayListDetailActivity.this)
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize(40)
                            .setGap(1)
                            .setGapColor(Color.parseColor("#ffffff"))
                            .setPlaceholder(R.drawable.icon_playlist_default)
                            .setBitmaps(bitmapsMore)
                            .setImageView(ivDetailCover)
                            .build();
                } else {
                    bitmapsImg.clear();
                    for (int i = 0; i < bitmaps.length; i++) {
                        if (null != bitmaps[i]) {
                            bitmapsImg.add(bitmaps[i]);
                        }
                    }
                    // Four albums or fewer: every loaded image is used, so there are at most four.
                    bitmapsMore = new Bitmap[bitmapsImg.size()];
                    for (int i = 0; i < bitmapsImg.size(); i++) {
                        bitmapsMore[i] = bitmapsImg.get(i);
                    }

                    CombineBitmap.init(UserFavoritesPlayListDetailActivity.this)
                            .setLayoutManager(new WechatLayoutManager())
                            .setSize(40)
                            .setGap(1)
                            .setGapColor(Color.parseColor("#ffffff"))
                            .setPlaceholder(R.drawable.icon_playlist_default)
                            .setBitmaps(bitmapsMore)
                            .setImageView(ivDetailCover)
                            .build();
                }
                //保存播放列表的专辑名
                String str = String.join(",.,", albumList2);
                // Stores the distinct album names joined by ",.," under "PLAYLIST" plus the
                // playlist name.
                SPUtils.put(this, "PLAYLIST" + playlistId, str);
            }


            // Called on every track reply; it only does work on devices that are not Element1.
            setPlayListCover();

        } else if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            //更新进度条和歌曲信息
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_UPDATE_MY_PLAYLIST_DETAIL_FAVORITES")) {
            // Waits 500 ms before asking MPD for the playlist again after a change to it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MPDControl.getMyMusicDisplayDetail(UserFavoritesPlayListDetailActivity.this, playlistId);
                }
            }, 500);

        } else if (event.getRecode().equals("KEY_FAVORITES_MY_MUSIC_DETAIL_RESET_PLAYLIST_NAME")) {
            //重命名
            resetNameDisplayDialog(playlistId);
        } else if (event.getRecode().equals("KEY_FAVORITES_MY_MUSIC_RESET_DELETE_PLAYLIST")) {
            //更新名称
            if (renamedTo != null) {
                // The pending rename takes effect: the name, the bean and the title all switch to
                // it, and renamedTo is reset so a later event will not apply it twice.
                playlistId = renamedTo;
                mpdDisplayBean.setPlaylist(renamedTo);
                renamedTo = null;
            }
            // Without a pending rename this rewrites the unchanged name and only closes the wait
            // dialog.
            tvAlbumName.setText(playlistId);
            dismissWaitDialog();
        } else if (event.getRecode().equals("KEY_FAVORITES_MY_MUSIC_RESET_DETAIL_DELETE_PLAYLIST")) {
            // The playlist was deleted, so the screen closes.
            finish();
        } else if (event.getRecode().equals("KEY_ID_CURRENT_SONG_POSITION")) {
            //全局刷新播放列表歌曲位置
            albumDetailAdapter.notifyDataSetChanged();
        }
    }


    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;

    @BindView(R.id.iv_blur_top)
    View ivBlurTop;

    @BindView(R.id.iv_blur)
    ImageView ivBlur;

    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;

    @BindView(R.id.iv_detail_more)
    AppCompatImageView ivDetailMore;

    @BindView(R.id.iv_detail_cover)
    ImageView ivDetailCover;

    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;

    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;

    @BindView(R.id.tv_date_genre)
    TextView tvDateGenre;

    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;

    @BindView(R.id.bt_random)
    DrawableButton btRandom;

    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;

    @BindView(R.id.rl_play_control)
    RelativeLayout rlPlayControl;

    /**
     * Sent as "playlistType" to the per-track popup; set to "USER" just before each launch.
     */
    private String isUser = "";

    /**
     * Wires the header, the button sizes, the list and every click handler; it reads
     * mpdAlbumDetailBeanList at click time, so the handlers see whatever the latest reply loaded.
     */
    private void initView() {
        ivFavorites.setVisibility(View.GONE);

        // Pull-to-refresh and load-more are disabled; the list is reloaded only by events.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnLoadMoreListener(this);
        // Fully expanded (offset 0) turns the back and control icons white over the cover; partly
        // collapsed turns them the primary colour; fully collapsed changes nothing, so the last
        // colour set stays.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset == 0 是完全展开状态
                if (verticalOffset == 0) {
                    Log.d("Navigation", "onOffsetChanged1: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    ivControl.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    return;
                }
                // Collapsing gives negative offsets, so the absolute value is compared with the
                // total scroll range.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //已折叠
                    Log.d("Navigation", "onOffsetChanged2: " + verticalOffset);
                } else {
                    Log.d("Navigation", "onOffsetChanged3: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                    ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));

                }
            }
        });

        // Real metrics include system bars, so the width is the full physical screen width.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Splits the width minus 48dp of margins between the two buttons; on a 1080px screen where
        // 48dp is 144px each button gets (1080 - 144) / 2 = 468px.
        int width = (screenWidth - DensityUtil.dp2px(48)) / 2;

        ViewGroup.LayoutParams layoutParams = btAllPlay.getLayoutParams();
        layoutParams.width = width;
        btAllPlay.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = btRandom.getLayoutParams();
        layoutParams1.width = width;
        btRandom.setLayoutParams(layoutParams1);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        swipeRecycler.setLayoutManager(mLayoutManager);
        // A blank footer with a bottom margin so the last track can scroll above any overlay.
        View foot = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(foot);

        // Only the "more" icon of each row gets child clicks; a tap anywhere else on the row is an
        // item click.
        albumDetailAdapter = new AlbumDetailAdapter(this, R.layout.album_detail_item, mpdAlbumDetailBeanList);
        // Tapping a track clears the MPD queue and, 500 ms later, queues and plays from that track
        // to the end; on 10 tracks, tapping position 3 queues subList(3, 10), 7 tracks.
        albumDetailAdapter.addChildClickViewIds(R.id.iv_more);
        albumDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //清空播放列表
                MPDControl.clearPlayList(UserFavoritesPlayListDetailActivity.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<MpdAlbumDetailBean> list = new ArrayList<>();
                        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanList)) {
                            // The sublist is copied into a new list before being handed to
                            // MPDControl.
                            list.addAll(mpdAlbumDetailBeanList.subList(position, mpdAlbumDetailBeanList.size()));
                            MPDControl.playAllFolder(UserFavoritesPlayListDetailActivity.this, list);
                        }
                    }
                }, 500);
            }
        });
        albumDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The playlist name and track position are kept in MainApplication static fields
                // for the popup to use.
                MainApplication.MyPlaylistName = playlistId;
                MainApplication.MyPlaylistTrackPos = position;
                isUser = "USER";//区分进入更多还是myMusic
                Intent intent = new Intent(UserFavoritesPlayListDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL_ITEM");
                // Only the tapped track is passed to the popup, as a Parcelable.
                intent.putExtra("mpdAlbumDetailBean", (Parcelable) mpdAlbumDetailBeanList.get(position));
                intent.putExtra("playlistType", isUser);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        swipeRecycler.setAdapter(albumDetailAdapter);

        btAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the whole list in order after a 500 ms delay; nothing happens if the list
                // is empty at that time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanList)) {
                            MPDControl.playAllFolder(UserFavoritesPlayListDetailActivity.this, mpdAlbumDetailBeanList);
                        }
                    }
                }, 500);

            }
        });

        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as play-all but through the shuffled variant.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanList)) {
                            MPDControl.playAllFolderRandom(UserFavoritesPlayListDetailActivity.this, mpdAlbumDetailBeanList);
                        }
                    }
                }, 500);
            }
        });

        ivDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the playlist-level menu with the full track list and the playlist bean.
                Intent intent = new Intent(UserFavoritesPlayListDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_MORE_FAVORITES_MY_MUSIC_DETAIL_PLAYLIST_MORE");
                intent.putParcelableArrayListExtra("mpdAlbumDetailBeanArray", mpdAlbumDetailBeanList).putExtra("tidalData", mpdDisplayBean);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }


    private void initGetPlayListInfo() {
        // The playlist bean travels under the extra "playlistId"; its playlist field gives the
        // name used from here on.
        mpdDisplayBean = getIntent().getParcelableExtra("playlistId");
        playlistId = mpdDisplayBean.getPlaylist();
        tvAlbumName.setText(playlistId);
        // The wait dialog stays up until the detail reply event calls dismissWaitDialog.
        showWaitDialog();
        MPDControl.getMyMusicDisplayDetail(this, playlistId);
    }


    /**
     * No-op; refresh is disabled in initView.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * No-op; load-more is disabled in initView.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Cover path for devices that are not Element1: asks the device for the playlist's cover
     * paths, downloads them, and draws the grid.
     */
    private void setPlayListCover() {
        if (getIntent() != null && !SystemUtils.isDevicesElement1(this)) {
            // Sends a "cover-playlist" request with the playlist name; the lambda receives the
            // JSON reply, and no failure callback is given.
            MadsSingleSocket.getInstance().sendCallbackMsg(new SenderName("cover-playlist", playlistId), content -> {
                // Runs on an IO thread because Glide's get() below blocks until each download
                // finishes.
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                    @Override
                    public Object doInBackground() throws Throwable {
                        CoverPlaylist coverPlaylist = GsonUtils.fromJson(content, CoverPlaylist.class);
                        // Only errorcode 0 goes on; any other code leaves the cover as it was.
                        if (coverPlaylist.getErrorcode() == 0) {
                            List<String> covers = coverPlaylist.getCovers();
                            if (!ObjectUtils.isEmpty(covers)) {
                                bitmaps = new Bitmap[covers.size()];
                                bitmapsMore = new Bitmap[4];
                                // Covers are stored per device serial number and per playlist;
                                // files from an earlier load are deleted first so old indexes
                                // cannot remain.
                                File hiddenDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + SPUtils.getDefaultServer(UserFavoritesPlayListDetailActivity.this).getSn() + "/" + playlistId);
                                if (FileUtils.isFileExists(hiddenDir)) {
                                    FileUtils.deleteAllInDir(hiddenDir);
                                }
                                for (int i = 0; i < covers.size(); i++) {
                                    if (!StringUtils.isEmpty(covers.get(i))) {
                                        // Builds the cover URL for the device host on port 8899,
                                        // with the cover path URL-encoded as the query value.
                                        String path = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?path=" + Uri.encode(covers.get(i));
                                        // Integer.MIN_VALUE for both sizes asks Glide for the
                                        // original size; get() blocks and returns the cached file.
                                        File sourceFile = Glide.with(UserFavoritesPlayListDetailActivity.this).load(path).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();

                                        // The server can reply with a JSON error body instead of
                                        // an image; a body containing "errorcode" counts as no
                                        // image.
                                        String fileResult = FileIOUtils.readFile2String(sourceFile);
                                        if (!StringUtils.isEmpty(fileResult)) {
                                            if (fileResult.contains("\"errorcode\"")) {
                                                sourceFile = null;
                                            }
                                        }
                                        if (!ObjectUtils.isEmpty(sourceFile)) {
                                            // Copies into the playlist folder as index.png, for
                                            // example 0.png, so the file name follows the cover's
                                            // position.
                                            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + SPUtils.getDefaultServer(UserFavoritesPlayListDetailActivity.this).getSn() + "/" + playlistId + "/" + i + ".png");
                                            if (FileUtils.copy(sourceFile, file)) {
                                                if (FileUtils.isFileExists(file)) {
                                                    Bitmap bitmap = null;
                                                    try {
                                                        // A file that cannot be decoded leaves its slot
                                                        // null.
                                                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.fromFile(file)));
                                                    } catch (FileNotFoundException e) {
                                                        e.printStackTrace();
                                                    }
                                                    bitmaps[i] = bitmap;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Drops empty slots so only images that loaded are combined.
                                bitmapsImg.clear();
                                for (int i = 0; i < bitmaps.length; i++) {
                                    if (null != bitmaps[i])
                                        bitmapsImg.add(bitmaps[i]);
                                }

                                // Holds every loaded cover in order.
                                bitmapsMore = new Bitmap[bitmapsImg.size()];
                                for (int i = 0; i < bitmapsImg.size(); i++) {
                                    bitmapsMore[i] = bitmapsImg.get(i);
                                }

                                // With no loaded cover the header image is left as it was and no
                                // event is posted.
                                if (ObjectUtils.isNotEmpty(bitmapsMore))
                                    ThreadUtils.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            CombineBitmap.init(UserFavoritesPlayListDetailActivity.this)
                                                    .setLayoutManager(new WechatLayoutManager())
                                                    .setSize(40)
                                                    .setGap(1)
                                                    .setGapColor(Color.parseColor("#ffffff"))
                                                    .setPlaceholder(R.drawable.icon_playlist_default)
                                                    .setBitmaps(bitmapsMore)
                                                    .setImageView(ivDetailCover)
                                                    .build();
                                            Log.e("Navigation", "readStrSuccess:播放列表详情封面完成");
                                            //更新列表基本信息
                                            DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("UPDATE_PlAYLIST");
                                            EventBus.getDefault().post(devicesMessageEvent);

                                        }
                                    });
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                });
            }, null);
        }
    }

    /**
     * Shows the rename dialog filled with the current name; confirming a non-empty name sends an
     * MPD rename from currDisplayName to the new one.
     */
    public void resetNameDisplayDialog(String currDisplayName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.view_alert_edit_dialog, null);
        builder.setView(dialog_view);
        Button cancel = dialog_view.findViewById(R.id.tv_cancel);
        Button confirm = dialog_view.findViewById(R.id.tv_confirm);
        EditText et_display_name = dialog_view.findViewById(R.id.et_display_name);
        // Prefilled so the user edits the existing name rather than typing it again.
        et_display_name.setText(currDisplayName);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDisplayAlertDialog.dismiss();
            }
        });
        // The dialog is closed before the check, so an empty name closes it without sending
        // anything.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确定按钮之后的动作

                createDisplayAlertDialog.dismiss();
                // The wait dialog is shown only when a rename command is sent.
                if (!TextUtils.isEmpty(et_display_name.getText().toString())) {
                    showWaitDialog();
                    String displayName = et_display_name.getText().toString();
                    // The screen takes the new name only once MPD confirms the rename; a name
                    // already used is refused and the old one stays.
                    renamedTo = displayName;
                    // The connection's command list is emptied so only the rename is sent on this
                    // connect.
                    MPDConnection.getInstance(UserFavoritesPlayListDetailActivity.this).commentList.clear();
                    MPDConnection.getInstance(UserFavoritesPlayListDetailActivity.this).commentList.add(MPDCommands.MPD_COMMAND_RENAME_DISPLAY(currDisplayName, displayName));
                    MPDConnection.getInstance(UserFavoritesPlayListDetailActivity.this).connectToServer();
                }
            }
        });
        // Built after the listeners are set, which only run once the dialog is shown, so
        // createDisplayAlertDialog is set before they can use it.
        createDisplayAlertDialog = builder.create();
        createDisplayAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither back nor an outside tap closes the dialog; only its two buttons do.
        createDisplayAlertDialog.setCancelable(false);
        createDisplayAlertDialog.setCanceledOnTouchOutside(false);
        createDisplayAlertDialog.show();
    }

    /**
     * Delegates to the base class unchanged.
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
     * EventBus is unregistered before views are unbound, so no event can reach refershFavoriteView
     * after its views are released.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();//解绑
            bind = null;
        }
        super.onDestroy();
    }


}
