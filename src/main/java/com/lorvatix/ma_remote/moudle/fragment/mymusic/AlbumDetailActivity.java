/*
 * Shows one album's tracks and cover art, using the album name, artist and a cover position from
 * the launching intent. initView runs 200 ms after onCreate and asks MPDControl for the album's
 * tracks. The tracks come back through the EventBus handler refershFavoriteView, which refills
 * mpdAlbumDetailBeanList, the adapter and the header texts. When isDevicesElement1 is false, the
 * track list is sent over MadsListSocket to collect cover paths. Those paths are then tried one at
 * a time through an HTTP getCover request until one downloads, is compressed with Luban and is
 * saved where setAlbumCover reads it. The tries are driven by handlerAlbumDetail and
 * runnable2AlbumDetail, which share the albumDetailBeansCover queue.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easysocket.entity.SocketAddress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.AlbumDetailAdapter;
import com.lorvatix.ma_remote.bean.AlbumDetailCover;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.dbmanage.FavoritesAlbumManage;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.SocketConfig;
import com.lorvatix.ma_remote.socket.SocketManager;
import com.lorvatix.ma_remote.socket.mads.MadsListSocket;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.FileUtils;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.navigation.androidx.AwesomeToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * ivBack, ivControl, showWaitDialog, dismissWaitDialog and updateProgressBar are not declared here
 * and are inherited from BaseCommonActivity.
 */
public class AlbumDetailActivity extends BaseCommonActivity {

    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.iv_detail_cover)
    ImageView ivDetailCover;
    @BindView(R.id.rl_play_control)
    RelativeLayout rlPlayControl;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.tv_date_genre)
    TextView tvDateGenre;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.iv_is_favorites)
    AppCompatImageView ivIsFavorites;
    @BindView(R.id.iv_detail_more)
    ImageButton ivDetailMore;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_blur_top)
    View ivBlurTop;
    private Unbinder bind;
    /**
     * App-specific external Pictures directory, under which the cover paths in initView and
     * setAlbumCover are built.
     */
    private File pictures;
    private String albumName, artist;
    /**
     * UTF-8 URL-encoded album name, used as both folder name and file name for downloaded covers;
     * it is set only on devices where isDevicesElement1 is false, e.g. Blue Train becomes
     * Blue+Train.
     */
    private String encodeAlbumName;
    /**
     * imageFileDirctory holds a folder on isDevicesElement1 devices but a full .png path
     * otherwise; imageFile is the per-album folder of local covers that initView scans for
     * duplicates.
     */
    private File imageFileDirctory,imageFile;

    private AlbumDetailAdapter albumDetailAdapter;
    // 歌曲列表
    private final ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList = new ArrayList<>();
    /**
     * Parsed cover entries from every new LISTOK socket answer, appended without clearing;
     * getEx2Cover adopts this same list as albumDetailBeansCover, so removals there also shrink
     * it.
     */
    private final ArrayList<AlbumDetailCover> coverArrayList = new ArrayList<>();
    /**
     * Distinct cover paths gathered from the cover arrays of the socket answers, in first-seen
     * order; its size and contents go to PreviewAblumActivity.
     */
    private final ArrayList<String> coverStrList = new ArrayList<>();
    private final String song = "";
    /**
     * Position from the launching intent, 0 when absent, sent back in the
     * KEY_ID_UPDATE_ALBUM_DEFAULT_COVER event and to the preview screen.
     */
    private int updateCoverPosition;
    /**
     * One byte2hex string per readable local cover file, used only to find files whose contents
     * are equal.
     */
    private final List<String> base64List = new ArrayList<>();
    /**
     * Created during activity construction on the main thread, so each cover attempt posted to it
     * runs there.
     */
    private final Handler handlerAlbumDetail = new Handler();
    /**
     * Last socket payload handled, so an identical repeated LISTOK answer is ignored instead of
     * adding its covers a second time.
     */
    private String mLastReadData;
    /**
     * Queue of cover entries with a non-empty def still to try; the head is requested, and it is
     * removed when that request fails.
     */
    private ArrayList<AlbumDetailCover> albumDetailBeansCover = new ArrayList<>();
    /**
     * Cover path from the last DEFAULT_IMG event or the last successful download, forwarded to the
     * preview screen.
     */
    private String defaultCoverUrl = "";
    /**
     * Requests the head of albumDetailBeansCover, or falls back to setAlbumCover once the queue is
     * empty; the failure callbacks in loadImage post it again.
     */
    private Runnable runnable2AlbumDetail;
    /**
     * Serial of the saved default server, or empty; when non-empty it adds a serial folder level
     * to the cover path.
     */
    private String sn = "";

    /**
     * initView is postponed 200 ms on the UI thread, so the adapter, the click listeners and the
     * album request only start after that delay.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_album_detail);
        bind = ButterKnife.bind(this);
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        }, 200);

    }

    @Override
    protected void onStart() {
        super.onStart();
        ivIsFavorites.setVisibility(View.INVISIBLE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Splits the real screen width, less 48 dp, between the two play buttons; e.g. with 1080
        // px and dp2px(48f) returning 144, each button gets (1080 - 144) / 2 = 468 px.
        int width = (dm.widthPixels - DensityUtil.dp2px(48f)) / 2;
        ViewGroup.LayoutParams params3 = btAllPlay.getLayoutParams();
        // 调整button宽度参数
        params3.width = width;
        // 设置button宽度参数
        btAllPlay.setLayoutParams(params3);
        ViewGroup.LayoutParams params4 = btRandom.getLayoutParams();
        // 调整button宽度参数
        params4.width = width;
        // 设置button宽度参数
        btRandom.setLayoutParams(params4);

    }

    /**
     * Reads the intent extras, picks where covers live for the device type, marks the favourite
     * state, requests the tracks, builds the list and deletes local cover files with repeated
     * contents.
     */
    public void initView() {
        // The night flag decides between a reset status bar and dark status-bar icons over
        // ui_primary.
        boolean isNight = (Boolean) SPUtils.get(MainApplication.INSTANCE, "KEY_IS_NIGHT", false);
        if (isNight) {
            // 沉浸式状态栏
            ImmersionBar.with(this)
                    .reset()
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, getResources().getColor(R.color.ui_primary))
                    .init();
        }
        // Either extra may be absent; the header then shows the unknown-album or unknown-artist
        // string, while the field itself stays null.
        albumName = getIntent().getStringExtra("albumName");
        artist = getIntent().getStringExtra("artist");
        updateCoverPosition = getIntent().getIntExtra("updateCoverPosition", 0);
        tvAlbumName.setText(!ObjectUtils.isEmpty(albumName) ? albumName : getResources().getString(R.string.public_unknown_album));
        tvArtistName.setText(!ObjectUtils.isEmpty(artist) ? artist : getResources().getString(R.string.public_unknown_artist));
        pictures = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // isDevicesElement1 devices read covers from a local album folder and show one at once;
        // other devices only compute the expected .png path here and wait for the socket and
        // download steps.
        if (SystemUtils.isDevicesElement1(this)) {
            imageFileDirctory = new File(pictures + "/" + Constant.AlbumDir_LOCAL);
            setAlbumCover();
        } else {
            try {
                // Encoding keeps the album name usable as one folder and file name, e.g. AC/DC
                // becomes AC%2FDC, so the slash cannot add a folder level.
                encodeAlbumName = URLEncoder.encode(albumName, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The serial in cover paths comes from the saved default server; without one the path
            // has no serial folder, e.g. pictures/<EX2 dir>/Blue+Train/Blue+Train.png.
            ServerInfo s = SPUtils.getDefaultServer(this);
            if (s != null && !TextUtils.isEmpty(s.getSn())) {
                sn = s.getSn();
            }

            imageFileDirctory = new File(pictures + "/" + (!TextUtils.isEmpty(sn) ? sn + "/" : "") + Constant.EX2_AlbumDir_LOCAL + "/" + encodeAlbumName + "/" + encodeAlbumName + ".png");
        }
        // 在数据库中查询收藏专辑
        if (!TextUtils.isEmpty(albumName)) {
            // The heart icon shows whether the favourites database already holds this album name;
            // an empty name skips the check and leaves the layout's icon.
            List<FavoritesAlbum> album = FavoritesAlbumManage.queryFavoritesAlbum(albumName);
            if (album != null && !album.isEmpty()) {
                ivIsFavorites.setImageResource(R.drawable.ic_icon_heart);
            } else {
                ivIsFavorites.setImageResource(R.drawable.ic_icon_play_heart);
            }
        }
        // The wait dialog shown here is dismissed in the DATA_NULL branch of refershFavoriteView.
        showWaitDialog();
        MPDControl.requestAlbumDetail(this, albumName);

        initDataView();

        // Local cover folder named after the raw album name and scanned on every device type;
        // listFiles returns null when the folder does not exist, which skips the clean-up.
        imageFile = new File(pictures + "/" + Constant.AlbumDir_LOCAL + "/" + albumName + "/");
        File[] files = imageFile.listFiles();
        if (files != null) {
            // 删除内容重复的图片文件
            for (int i = 0; i < files.length; i++) {
                try {
                    // Each file's bytes become a byte2hex string, so files with equal contents
                    // give equal strings; files that cannot be read are logged and skipped.
                    byte[] bytes = FileUtils.readStream(files[i].toString());
                    String base64 = FileUtils.byte2hex(bytes);
                    base64List.add(base64);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each entry is compared with every later one, and file i is deleted when a later
            // string matches, so the last copy of each content survives; for contents A, B, A the
            // first file is deleted and B and the third remain.
            for (int i = 0; i < base64List.size() - 1; i++) {
                for (int j = base64List.size() - 1; j > i; j--) {
                    if (base64List.get(j).equals(base64List.get(i))) {
                        FileUtils.deleteSingleFile(files[i].toString());
                    }
                }
            }
        }

    }

    /**
     * Main-thread EventBus handler that switches on the event's recode string; codes other than
     * the five checked are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_ALBUM_DETAIL_PROGRESS")) {
            // Since the subscriber already runs on the main thread, runOnUiThread runs this block
            // at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final List<MpdAlbumDetailBean> mpdAlbumDetailBeanList = devicesMessageEvent.getMpdAlbumDetailBeanList();
                    // A non-empty list replaces the shown tracks wholesale, and
                    // notifyDataSetChanged redraws the adapter that wraps this same list; an empty
                    // or null list instead hides the play controls and the more button.
                    if (!ObjectUtils.isEmpty(mpdAlbumDetailBeanList)) {
                        // 获取到专辑列表
                        AlbumDetailActivity.this.mpdAlbumDetailBeanList.clear();
                        AlbumDetailActivity.this.mpdAlbumDetailBeanList.addAll(mpdAlbumDetailBeanList);
                        albumDetailAdapter.notifyDataSetChanged();

                        // 获取曲目的封面
                        if (!SystemUtils.isDevicesElement1(AlbumDetailActivity.this)) {

                            // Only devices where isDevicesElement1 is false fetch covers through
                            // the socket; the others already showed a local cover in initView.
                            getTrackCover(AlbumDetailActivity.this.mpdAlbumDetailBeanList);
                        }
                        // The header line comes from the first track: the first four characters of
                        // its date plus its genre, e.g. date 2019-05-01 and genre Jazz give 2019
                        // Jazz; a null genre leaves a trailing space.
                        tvDateGenre.setText((mpdAlbumDetailBeanList.get(0).getDate() != null && !TextUtils.isEmpty(mpdAlbumDetailBeanList.get(0).getDate()) ? mpdAlbumDetailBeanList.get(0).getDate().substring(0, 4) : "") + " " + (mpdAlbumDetailBeanList.get(0).getGenre() != null ? mpdAlbumDetailBeanList.get(0).getGenre() : ""));
                        // More than one track picks the plural string, so 12 tracks give 12 plus
                        // the plural word and 1 track gives 1 plus the singular.
                        if (mpdAlbumDetailBeanList.size() > 1) {
                            tvTrackNum.setText(mpdAlbumDetailBeanList.size() + " " + getResources().getString(R.string.public_number_tracks));
                        } else {
                            tvTrackNum.setText(mpdAlbumDetailBeanList.size() + " " + getResources().getString(R.string.public_number_track));
                        }

                    } else {
                        rlPlayControl.setVisibility(View.INVISIBLE);
                        ivDetailMore.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            // Progress updates are passed on to the inherited updateProgressBar.
            updateProgressBar();
        } else if (devicesMessageEvent.getRecode().equals("DATA_NULL")) {
            // The dialog closes half a second after a DATA_NULL event rather than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissWaitDialog();
                }
            }, 500);
        } else if (devicesMessageEvent.getRecode().equals("DEFAULT_IMG")) {
            // A non-empty content replaces defaultCoverUrl; the cover is reloaded either way.
            if (!TextUtils.isEmpty(devicesMessageEvent.getContent())) {
                String content = devicesMessageEvent.getContent();
                if (!TextUtils.isEmpty(content)) {
                    defaultCoverUrl = content;
                }
            }
            setAlbumCover();
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_CURRENT_SONG_POSITION")) {
            // Current-song changes redraw every row without changing the data.
            albumDetailAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Wires the collapsing header, the track list and its footer, the click handlers and the cover
     * preview; every handler reads mpdAlbumDetailBeanList at click time, so it sees whatever list
     * the last event delivered.
     */
    private void initDataView() {
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means fully expanded, so the back and control icons turn white; fully
                // collapsed only logs, and any offset in between turns them ui_primary, which is
                // the tint still in place once collapsed.
                if (verticalOffset == 0) {
                    Log.d("Navigation", "onOffsetChanged1: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    ivControl.setColorFilter(getResources().getColor(R.color.common_ui_white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    Log.d("Navigation", "onOffsetChanged2: " + verticalOffset);
                } else {
                    Log.d("Navigation", "onOffsetChanged3: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                    ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
                }


            }
        });
        //album detail rv
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeRecycler.setLayoutManager(linearLayoutManager);
        // A spacer from common_margin_120_view is added after the last track.
        View footerView02 = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footerView02);

        albumDetailAdapter = new AlbumDetailAdapter(this, R.layout.album_detail_item, mpdAlbumDetailBeanList);
        albumDetailAdapter.addChildClickViewIds(R.id.iv_more);
        albumDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // After 500 ms, queues the tapped track and every track after it; tapping position
                // 2 of 10 tracks sends indices 2 to 9, eight tracks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<MpdAlbumDetailBean> data = new ArrayList<>();
                        if (!CollectionUtil.isEmpty(mpdAlbumDetailBeanList)) {
                            data.addAll(mpdAlbumDetailBeanList.subList(position, mpdAlbumDetailBeanList.size()));
                            MPDControl.playAllFolder(AlbumDetailActivity.this, data);
                        }
                    }
                }, 500);
            }
        });
        // The row's more button opens the popup for that single track, passing the bean as a
        // Parcelable.
        albumDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AlbumDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_MORE_ALBUM_DETAIL_ITEM");
                intent.putExtra("mpdAlbumDetailBean", (Parcelable) mpdAlbumDetailBeanList.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        swipeRecycler.setAdapter(albumDetailAdapter);
        // Play-all and shuffle ask MPDControl by album name rather than by the loaded list, wait
        // 500 ms first, and do nothing until at least one track has loaded.
        btAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ObjectUtils.isEmpty(mpdAlbumDetailBeanList)) {
                            MPDControl.playAllTrack(AlbumDetailActivity.this, albumName);
                        }
                    }
                }, 500);
            }
        });

        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!ObjectUtils.isEmpty(mpdAlbumDetailBeanList)) {
                            MPDControl.playRandomAllTrack(AlbumDetailActivity.this, albumName);
                        }
                    }
                }, 500);
            }
        });

        // The header more button hands the whole loaded track list to the popup.
        ivDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlbumDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_HOME_ALBUM_DETAIL_TRACK_HEARD_MORE");
                intent.putParcelableArrayListExtra("mpdAlbumDetailBeanArray", mpdAlbumDetailBeanList);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

        // Toggles the favourite using the first loaded track's album name rather than the intent
        // extra; it does nothing before tracks load or when that name is empty.
        ivIsFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CollectionUtil.isEmpty(mpdAlbumDetailBeanList)) {
                    return;
                }
                if (TextUtils.isEmpty(mpdAlbumDetailBeanList.get(0).getAlbum())) {
                    return;
                }
                // 在数据库中查询收藏专辑
                List<FavoritesAlbum> album = FavoritesAlbumManage.queryFavoritesAlbum(mpdAlbumDetailBeanList.get(0).getAlbum());
                if (album != null && !album.isEmpty()) {
                    FavoritesAlbumManage.deleteAlbum(mpdAlbumDetailBeanList.get(0).getAlbum());
                    ivIsFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                    String toastContent = getResources().getString(R.string.public_toast_deleteFavorite);
                    ToastUtil toast = new ToastUtil(AlbumDetailActivity.this, toastContent, 5);
                    toast.show();
                } else {
                    // New favourites store the first track's artist and album with the default
                    // device serial from Constant.
                    FavoritesAlbum favoritesAlbum = new FavoritesAlbum();
                    favoritesAlbum.setArtist(mpdAlbumDetailBeanList.get(0).getArtist());
                    favoritesAlbum.setSn(Constant.KEY_IS_DEFAULT_DEVICES_SN);
                    favoritesAlbum.setAlbum(mpdAlbumDetailBeanList.get(0).getAlbum());
                    FavoritesAlbumManage.insertAlbum(favoritesAlbum);
                    ivIsFavorites.setImageResource(R.drawable.ic_icon_heart);
                    String toastContent = getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite);
                    ToastUtil toast = new ToastUtil(AlbumDetailActivity.this, toastContent, 4);
                    toast.show();
                }
            }
        });

        // Opens the cover preview: isDevicesElement1 devices pass the file count of the local
        // album folder, while other devices need at least one socket cover path and pass those
        // paths, the tracks and the default cover.
        ivDetailCover.setOnClickListener(new View.OnClickListener() {
            private File fileName;

            @Override
            public void onClick(View v) {
                if (SystemUtils.isDevicesElement1(AlbumDetailActivity.this)) {
                    fileName = new File(AlbumDetailActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.AlbumDir_LOCAL + "/" + albumName + "/");
                    File[] files = fileName.listFiles();
                    // The preview opens only when the folder exists, because listFiles returns
                    // null otherwise.
                    if (files != null) {
                        startActivity(new Intent(AlbumDetailActivity.this, PreviewAblumActivity.class)
                                       .putExtra("num", files.length)
                                       .putExtra("name", albumName));
                    }
                } else {
                    if (!CollectionUtil.isEmpty(coverStrList)) {
                        startActivity(new Intent(AlbumDetailActivity.this, PreviewAblumActivity.class)
                                       .putExtra("num", coverStrList.size())
                                       .putExtra("name", albumName)
                                       .putExtra("updateCoverPosition", updateCoverPosition)
                                       .putExtra("defaultCoverUrl", defaultCoverUrl)
                                       .putParcelableArrayListExtra("mpdAlbumDetailBeanList", mpdAlbumDetailBeanList)
                                       .putStringArrayListExtra("albumDetailCoverStr", coverStrList));
                    }
                }

            }
        });
    }

    /**
     * Loads the cover and the blurred backdrop, and does nothing once the activity is destroyed.
     * isDevicesElement1 devices use the path saved under the preference key Ablum_ plus the album
     * name, or 0.png in the album folder when nothing is saved. Other devices use the serial and
     * EX2 path built from encodeAlbumName.
     */
    private void setAlbumCover() {
        if (!SystemUtils.isDestroy(AlbumDetailActivity.this)) {
            if (SystemUtils.isDevicesElement1(AlbumDetailActivity.this)) {
                String coverName=(String) SPUtils.get(AlbumDetailActivity.this, "Ablum_" + albumName,"");
                if (coverName.equals("")){
                    File file = new File(imageFileDirctory + "/" + albumName + "/" + 0 + ".png");
                    if (!file.exists()) {
                        ivDetailCover.setImageResource(R.drawable.icon_album_default);
                    } else {
                        // The placeholder follows the night flag; Glide is skipped while the
                        // activity is finishing, but the blur below is still applied.
                        if (!AlbumDetailActivity.this.isFinishing()) {
                            Boolean isNight = (Boolean) SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false);
                            if (Boolean.TRUE.equals(isNight)) {
                                Glide.with(AlbumDetailActivity.this)
                                        .load(file)
                                        .placeholder(R.drawable.icon_album_default_night)
                                        .into(ivDetailCover);
                            } else {
                                Glide.with(AlbumDetailActivity.this)
                                        .load(file)
                                        .placeholder(R.drawable.icon_album_default)
                                        .into(ivDetailCover);
                            }
                        }
                        setBlurCover(file.getPath(), ivBlur);
                    }
                }else {
                    // A saved path that no longer exists shows the default image first.
                    File file = new File(coverName);
                    if (!file.exists()) {
                        ivDetailCover.setImageResource(R.drawable.icon_album_default);
                        if (!AlbumDetailActivity.this.isFinishing()) {
                            Glide.with(AlbumDetailActivity.this)
                                    .load(file).into(ivDetailCover);
                        }
                    } else {
                        if (!AlbumDetailActivity.this.isFinishing()) {
                            Boolean isNight = (Boolean) SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false);
                            if (Boolean.TRUE.equals(isNight)) {
                                Glide.with(AlbumDetailActivity.this)
                                        .load(file)
                                        .placeholder(R.drawable.icon_album_default_night)
                                        .into(ivDetailCover);
                            } else {
                                Glide.with(AlbumDetailActivity.this)
                                        .load(file)
                                        .placeholder(R.drawable.icon_album_default)
                                        .into(ivDetailCover);
                            }
                        }
                    }

                    setBlurCover(file.getPath(), ivBlur);
                }
            } else {
                // The path is rebuilt from the current sn and encodeAlbumName on each call.
                imageFileDirctory = new File(pictures + "/" + (!TextUtils.isEmpty(sn) ? sn + "/" : "") + Constant.EX2_AlbumDir_LOCAL + "/" + encodeAlbumName + "/" + encodeAlbumName + ".png");
                if (!imageFileDirctory.exists()) {
                    ivDetailCover.setImageResource(R.drawable.icon_album_default);
                } else {
                    if (!AlbumDetailActivity.this.isFinishing()) {
                        Boolean isNight = (Boolean) SPUtils.get(Utils.getApp(), "KEY_IS_NIGHT", false);
                        if (Boolean.TRUE.equals(isNight)) {
                            // A new time-based signature gives each load a new Glide cache key, so
                            // a cover just written to the same file name is read again instead of
                            // coming from the cache.
                            Glide.with(AlbumDetailActivity.this)
                                    .load(imageFileDirctory)
                                    .signature(new ObjectKey(System.currentTimeMillis()))
                                    .placeholder(R.drawable.icon_album_default_night)
                                    .into(ivDetailCover);
                        } else {
                            Glide.with(AlbumDetailActivity.this)
                                    .load(imageFileDirctory)
                                    .signature(new ObjectKey(System.currentTimeMillis()))
                                    .placeholder(R.drawable.icon_album_default)
                                    .into(ivDetailCover);
                        }

                        // On this branch the blur is applied only when the activity is not
                        // finishing.
                        setBlurCover(imageFileDirctory.getPath(), ivBlur);
                    }
                }
            }
        }
    }

    /**
     * Decodes the whole file into a bitmap, shows BlurDrawable's drawable in the given view, and
     * then calls setBlur.
     */
    private void setBlurCover(String path, ImageView imageview) {
        Bitmap bmp = BitmapFactory.decodeFile(path);
        BlurDrawable blurDrawable = new BlurDrawable(AlbumDetailActivity.this, getResources(), bmp);
        imageview.setImageDrawable(blurDrawable.getBlurDrawable());
        blurDrawable.setBlur(250);
    }

    /**
     * Builds one cover-all request per track, drops identical requests, and sends them as JSON
     * through MadsListSocket when the callback delivers an empty message.
     */
    private void getTrackCover(ArrayList<MpdAlbumDetailBean> mpdAlbumDetailBeanList) {
        ArrayList<Map<String, String>> result = new ArrayList<>();
        for (int i = 0; i < mpdAlbumDetailBeanList.size(); i++) {
            Map<String, String> args = new HashMap<>();
            String file = mpdAlbumDetailBeanList.get(i).getFile();
            String title = mpdAlbumDetailBeanList.get(i).getTitle();
            String artist = mpdAlbumDetailBeanList.get(i).getArtist();
            String album = mpdAlbumDetailBeanList.get(i).getAlbum();
            // Tracks inside a cue sheet are looked up by the cue file itself: for
            // music/a/CD.cue/track0001, indexOf returns 10 and the cut at 14 gives music/a/CD.cue,
            // so every track of that sheet yields the same request.
            if (file.toLowerCase().contains(".cue/")) {
                // 截取到.cue文件本身的路径
                String replaceFile = file.substring(0, file.toLowerCase().indexOf(".cue/") + 4);
                args.put("cmd", "cover-all");
                args.put("file", replaceFile);
            } else {
                // Other tracks are matched by decoded title and artist, by title alone, or by
                // decoded file path when the title is empty.
                try {
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(artist)) {
                        args.put("cmd", "cover-all");
                        args.put("title", URLDecoder.decode(title, "utf-8"));
                        args.put("artist", URLDecoder.decode(artist, "utf-8"));
                    } else if (!TextUtils.isEmpty(title)) {
                        args.put("cmd", "cover-all");
                        args.put("title", URLDecoder.decode(title, "utf-8"));
                    } else {
                        args.put("cmd", "cover-all");
                        args.put("file", URLDecoder.decode(file, "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            result.add(args);
        }
        // HashMap equality compares entries, so the set drops repeated requests while keeping
        // first-seen order; ten tracks of one cue sheet become one request.
        LinkedHashSet set = new LinkedHashSet(result); //去除重复的请求
        ArrayList<Map<String, String>> albums = new ArrayList(set);
        // JSON array of the request maps, e.g. [{"cmd":"cover-all","title":"Song
        // A","artist":"Artist B"}].
        final String s = JSONObject.toJSON(albums).toString();

        MadsListSocket.getInstance().initSocket(new SocketCallback() {
            @Override
            public void onSocketResponse(SocketAddress socketAddress, String data, String message) {
                super.onSocketResponse(socketAddress, data, message);
                // An empty message triggers sending the request list; data ending in LISTOK
                // followed by CR LF is a full answer to parse.
                if (StringUtils.isEmpty(message)) {
                    MadsListSocket.getInstance().sendMessage(SocketConfig.cmdlist(s));
                } else if (data.endsWith("LISTOK\r\n")) {
                    // The same payload delivered twice is skipped, so its covers are not added
                    // again.
                    if (StringUtils.equals(mLastReadData, data)) {
                        return;
                    }
                    mLastReadData = data;

                    // Each JSON string becomes an AlbumDetailCover for the download queue, and its
                    // cover array feeds coverStrList without duplicates.
                    List<String> jsonStrList = SocketManager.getJsonStrList(data);

                    for (String temp : jsonStrList) {
                        AlbumDetailCover trackCover = GsonUtil.GsonToBean(temp, AlbumDetailCover.class);
                        coverArrayList.add(trackCover);
                        JSONObject jsonObj = (JSONObject) JSONObject.parse(temp);

                        if (jsonObj.containsKey("cover")) {
                            JSONArray array = jsonObj.getJSONArray("cover");
                            for (int i = 0; i < array.size(); i++) {
                                if (!coverStrList.contains(array.get(i))) {
                                    coverStrList.add(array.get(i).toString());
                                }
                            }
                        }
                    }
                    Log.e("Navigation", "readStrSuccess: 实体化完成，返回有图片的曲目数量" + coverStrList.size());
                    // Runs after each new answer with the accumulated list.
                    getEx2Cover(coverArrayList);
                }
            }
        });
    }

    /**
     * Keeps only entries with a non-empty def and starts trying them in order on
     * handlerAlbumDetail; because the field now points at the same list as coverArrayList,
     * removals here also remove from coverArrayList.
     */
    private void getEx2Cover(ArrayList<AlbumDetailCover> coverArrayList) {
        this.albumDetailBeansCover = coverArrayList;
        Iterator<AlbumDetailCover> iterator = albumDetailBeansCover.iterator();
        while (iterator.hasNext()) {
            AlbumDetailCover albumDetailBean = (AlbumDetailCover) iterator.next();
            if (TextUtils.isEmpty(albumDetailBean.getDef())) {
                iterator.remove();
            }
        }
        // Each run requests only the current head; the next attempt is posted from loadImage's
        // failure paths, and an empty queue ends the loop by loading whatever cover is on disk.
        runnable2AlbumDetail = new Runnable() {
            @Override
            public void run() {
                if (!CollectionUtil.isEmpty(albumDetailBeansCover)) {
                    loadImage(albumDetailBeansCover.get(0).getDef());
                } else {
                    handlerAlbumDetail.removeCallbacks(runnable2AlbumDetail);
                    setAlbumCover();
                }

            }
        };
        handlerAlbumDetail.post(runnable2AlbumDetail);

    }

    /**
     * Asks the device's HTTP service on port 8899 for the cover at the given path. A GET is sent
     * first and its text body is checked for errorcode; only then does downloadCoverImg fetch the
     * file. For the path a b/c.jpg the query becomes path=a+b%2Fc.jpg.
     */
    public void loadImage(String cover) {
        String url = null;
        try {
            url = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?path=" + URLEncoder.encode(cover, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The save path uses the default device serial from Constant rather than the sn field read
        // in initView.
        if (!AlbumDetailActivity.this.isFinishing()) {
            // 使用XUtils请求服务器，获取相应
            RequestParams params = new RequestParams(url);
            // 保存路径
            String finalSavePath = AlbumDetailActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" + Constant.EX2_AlbumDir_LOCAL + "/" + encodeAlbumName + "/" + encodeAlbumName + ".png";

            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    // A body containing errorcode means this cover is unavailable: the head is
                    // dropped and the runnable posted again, which moves to the next entry or,
                    // when none remain, to setAlbumCover.
                    if (result.contains("errorcode")) {
                        // 下载失败
                        if (!CollectionUtil.isEmpty(albumDetailBeansCover)) {
                            // 出错后去除第一个，重新发起请求
                            albumDetailBeansCover.remove(0);
                            handlerAlbumDetail.post(runnable2AlbumDetail);
                        }
                    } else {
                        // 下载成功
                        // 使用XUtils请求服务器，获取相应
                        downloadCoverImg(params, finalSavePath, cover);
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // An OutOfMemoryError is handled like success and goes on to the file
                    // download; any other error drops the head and tries the next entry.
                    if (ex instanceof OutOfMemoryError) {
                        // 使用XUtils请求服务器，获取相应
                        downloadCoverImg(params, finalSavePath, cover);
                    } else {
                        if (!CollectionUtil.isEmpty(albumDetailBeansCover)) {
                            // 出错后去除第一个，重新发起请求
                            albumDetailBeansCover.remove(0);
                            handlerAlbumDetail.post(runnable2AlbumDetail);
                        }
                    }
                }

                // Cancellation and completion take no action; the queue only advances from success
                // or error.
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } else {
            Log.e("Navigation", "Activity结束");
        }
    }

    /**
     * Fetches the same URL again, now as a POST saved to finalSavePath, then has Luban compress
     * the saved file into the serial and EX2 album folder as encodeAlbumName plus .png, the path
     * setAlbumCover loads.
     */
    private void downloadCoverImg(RequestParams params, String finalSavePath, String coverUrl) {
        // 保存路径
        params.setSaveFilePath(finalSavePath);

        x.http().post(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File file) {
                // 压缩下载的封面图片并以专辑名重命名保存
                Luban.with(AlbumDetailActivity.this)
                        .load(file)                                   // 传入要压缩的图片
                        .ignoreBy(100)                                  // 忽略不压缩图片的大小
                        .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + (!TextUtils.isEmpty(Constant.KEY_IS_DEFAULT_DEVICES_SN) ? Constant.KEY_IS_DEFAULT_DEVICES_SN + "/" : "") + Constant.EX2_AlbumDir_LOCAL + "/" + encodeAlbumName + "/")                        // 设置压缩后文件存储位置
                        .setRenameListener(new OnRenameListener() {
                            // The fixed output name makes the compressed file land at the exact
                            // path setAlbumCover reads.
                            @Override
                            public String rename(String filePath) {

                                return encodeAlbumName + ".png";
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Tells other screens which cover position changed, records the
                                // cover path, cancels pending attempts and reloads the cover; the
                                // log prints imageFile, the local album folder, not the new file.
                                EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_ALBUM_DEFAULT_COVER", String.valueOf(updateCoverPosition)));
                                Log.e("Navigation", "替换封面图片成功，路径为" + imageFile.getPath());
                                defaultCoverUrl = coverUrl;
                                // 下载完成后停止循环线程，重新设置图片
                                handlerAlbumDetail.removeCallbacks(runnable2AlbumDetail);
                                setAlbumCover();
                            }

                            // A failed compression posts nothing, so the queue stays as it is and
                            // no further cover is tried.
                            @Override
                            public void onError(Throwable e) {
                                // 压缩失败
                            }
                        }).launch();
            }

            // Download errors and the progress callbacks below take no action.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }
        });
    }

    /**
     * The MadsListSocket singleton's connection, opened in getTrackCover, is torn down before the
     * base class runs its own destroy.
     */
    @Override
    protected void onDestroy() {
        MadsListSocket.getInstance().destroyConnection();
        super.onDestroy();
    }
}
