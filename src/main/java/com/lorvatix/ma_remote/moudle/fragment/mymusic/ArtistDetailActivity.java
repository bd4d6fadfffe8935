/*
 * Displays one artist's albums from an MPD server, with the artist cover, a blurred backdrop,
 * play-all and shuffle buttons, and a favorite toggle kept in a local store. After onCreate binds
 * the views, a delayed UI-thread task runs initData and then initView. initData reads the artist
 * name, paints the cover and favorite state, shows a wait dialog and queues an artist-album
 * request on the shared MPDConnection. initView sizes the buttons and creates the adapter. Replies
 * arrive as EventBus events in refershFavoriteView, which removes duplicate albums and refills the
 * list the adapter shares, and tapping an album opens AlbumDetailActivity with its name.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.adpter.ArtistDetailAdapter;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.FavoritesArtist;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.dbmanage.FavoritesArtistManage;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.lorvatix.ma_remote.view.ImageViewPlus;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.navigation.androidx.AwesomeToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArtistDetailActivity extends BaseCommonActivity {

    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_blur_top)
    View ivBlurTop;
    @BindView(R.id.iv_detail_cover)
    ImageViewPlus ivDetailCover;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.iv_detail_more)
    AppCompatImageView ivDetailMore;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;

    /**
     * Album image folder under the app's external pictures directory, computed in initView.
     */
    private File imageFileDirctory;
    private ArtistDetailAdapter artistDetailAdapter;
    /**
     * Same list instance the adapter is constructed with, so refershFavoriteView clears and
     * refills it in place and then notifies the adapter; assigning a new list here would leave the
     * adapter showing the old one. Its size is also stored as the album count when the artist is
     * favorited.
     */
    public ArrayList<MpdAlbumDetailBean> mpdArtistAlbumDetailBeans = new ArrayList<MpdAlbumDetailBean>();
    /**
     * Null or empty when the intent has no "artistName" extra; initData then stops early and the
     * play-all and shuffle buttons ignore taps.
     */
    private String artistName;
    private File pictures;
    /**
     * Handle returned by ButterKnife.bind; onDestroy unbinds it once and nulls it, because a
     * second unbind throws.
     */
    private Unbinder bind;

    /**
     * Returns the albums sorted by album name with repeats dropped, keeping the first entry seen
     * for each name because TreeSet.add leaves an existing equal element in place. For input
     * albums B, A, B the result is A, B. The list must be non-null, or addAll throws.
     */
    private static List<MpdAlbumDetailBean> removeDuplicateOrder(List<MpdAlbumDetailBean> list) {
        Set set = new TreeSet<MpdAlbumDetailBean>(new Comparator<MpdAlbumDetailBean>() {
            @Override
            public int compare(MpdAlbumDetailBean o1, MpdAlbumDetailBean o2) {
                // When either album name is null the comparator answers 1, so such an entry never
                // counts as equal to another and is kept rather than merged.
                if ((o1.getAlbum() != null) && (o2.getAlbum() != null)) {
                    return o1.getAlbum().compareTo(o2.getAlbum());
                } else {
                    return 1;
                }
            }
        });
        set.addAll(list);
        return new ArrayList<MpdAlbumDetailBean>(set);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_artist_detail);
        bind = ButterKnife.bind(this);
        // initData and initView run in this order inside one task, 200 ms after binding; initView
        // creates the adapter that the event handler notifies.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
                initView();
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refershFavoriteView(DevicesMessageEvent event) {
        // On an album-list reply the count label changes only when the deduplicated list is
        // non-empty, but the rows are always replaced, so an empty reply clears the rows and keeps
        // the previous count.
        if (event.getRecode().equals("KEY_ID_UPDATE_ARTIST_DETAIL_PROGRESS")) {
            List<MpdAlbumDetailBean> mpdAlbumDetailBeans = removeDuplicateOrder(event.getMpdAlbumDetailBeanList());

            if (!CollectionUtil.isEmpty(mpdAlbumDetailBeans)) {
                // Two or more albums use the plural string, one uses the singular; for 3 albums
                // the label is "3 " followed by the plural text.
                if (mpdAlbumDetailBeans.size() > 1) {
                    tvTrackNum.setText(mpdAlbumDetailBeans.size() + " " + getResources().getString(R.string.public_number_albums));
                } else {
                    tvTrackNum.setText(mpdAlbumDetailBeans.size() + " " + getResources().getString(R.string.public_number_album));
                }
            }
            mpdArtistAlbumDetailBeans.clear();
            mpdArtistAlbumDetailBeans.addAll(mpdAlbumDetailBeans);
            artistDetailAdapter.notifyDataSetChanged();
        } else if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("DATA_NULL")) {
            // Delay 500ms
            Handler handler = new Handler();
            // Closes the wait dialog that initData opened; this branch leaves the album list as it
            // is.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    dismissWaitDialog();
                }
            }, 500);
        }
    }

    private void initView() {
        pictures = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        imageFileDirctory = new File(pictures + "/" + Constant.AlbumDir_Q);

        // The offset is 0 when the app bar is fully expanded and reaches minus getTotalScrollRange
        // when fully collapsed. Fully expanded tints the back and control icons white, partly
        // collapsed tints them primary, and fully collapsed only logs, so the icons keep the
        // primary tint from the scroll that got there. With a range of 300, offset -150 gives
        // primary and -300 leaves the tint unchanged.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset == 0) {
                    Log.d("Navigation", "onOffsetChanged1: " + offset);
                    ivBack.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    ivControl.setColorFilter(getResources().getColor(R.color.common_ui_white));
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    Log.d("Navigation", "onOffsetChanged2: " + offset);
                } else {
                    Log.d("Navigation", "onOffsetChanged3: " + offset);
                    ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                    ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
                }
            }
        });

        // Real metrics give the full display width; the two buttons split that width minus 48 dp
        // equally, so 1080 px with 48 dp at 144 px gives (1080 - 144) / 2 = 468 px each.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // all_play/shuffle
        int buttonWidth = (dm.widthPixels - DensityUtil.dp2px(48)) / 2;

        ViewGroup.LayoutParams layoutParams = btAllPlay.getLayoutParams();
        layoutParams.width = buttonWidth;
        btAllPlay.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams lp = btRandom.getLayoutParams();
        lp.width = buttonWidth;
        btRandom.setLayoutParams(lp);

        swipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeRecycler.setLayoutManager(layoutManager);
        swipeRecycler.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        // Footer view appended after the last album row.
        View footerView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footerView);
        //set Adapter
        artistDetailAdapter = new ArtistDetailAdapter(this, R.layout.item_artist_detail, mpdArtistAlbumDetailBeans);
        artistDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The click position indexes the shared list; a null album name is passed as an
                // empty string under the "albumName" extra.
                startActivity(new Intent(ArtistDetailActivity.this, AlbumDetailActivity.class)
                        .putExtra("albumName", mpdArtistAlbumDetailBeans.get(position).getAlbum() == null ? "" : mpdArtistAlbumDetailBeans.get(position).getAlbum()));
            }
        });
        swipeRecycler.setAdapter(artistDetailAdapter);

        // Both buttons hand the whole artist to MPDControl, in order or shuffled, and do nothing
        // when no artist name was given.
        btAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(artistName)) {
                    MPDControl.getAllArtistsTracks(ArtistDetailActivity.this, artistName);
                }
            }
        });
        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(artistName)) {
                    MPDControl.getAllArtistsRandomTracks(ArtistDetailActivity.this, artistName);
                }
            }
        });
        ivFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the favorite: with no stored row for this name it inserts one, otherwise
                // it deletes it. The album count saved is the list size at tap time, so tapping
                // before the album reply arrives stores 0.
                List<FavoritesArtist> favoritesArtists = FavoritesArtistManage.queryFavoritesArtist(artistName);
                if (favoritesArtists == null || favoritesArtists.isEmpty()) {
                    FavoritesArtist favoritesArtist = new FavoritesArtist();
                    favoritesArtist.setArtist(artistName);
                    favoritesArtist.setAlbumNum(mpdArtistAlbumDetailBeans.size() + "");
                    favoritesArtist.setSn(Constant.KEY_IS_DEFAULT_DEVICES_SN);
                    FavoritesArtistManage.insertArtist(favoritesArtist);

                    // The filled heart marks a favorite and the outline heart a non-favorite,
                    // matching the icon initData chooses.
                    ivFavorites.setImageResource(R.drawable.ic_icon_heart);
                    String addTo = ArtistDetailActivity.this.getResources().getString(R.string.public_toast_addTo);
                    String myFavorite = ArtistDetailActivity.this.getResources().getString(R.string.public_toast_myFavorite);
                    String string = addTo + "\n" + myFavorite;
                    new ToastUtil(ArtistDetailActivity.this, string, 4).show();

                } else {
                    FavoritesArtistManage.deleteArtist(artistName);
                    ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                    String string = ArtistDetailActivity.this.getResources().getString(R.string.public_toast_deleteFavorite);
                    new ToastUtil(ArtistDetailActivity.this, string, 5).show();
                }
            }
        });
    }

    private void initData() {
        // With an empty name only the label is set; no cover, favorite icon, wait dialog or server
        // request follows.
        artistName = getIntent().getStringExtra("artistName");
        tvArtistName.setText(artistName);
        if (TextUtils.isEmpty(artistName)) {
            return;
        }
        setArtistCover();
        List<FavoritesArtist> favoritesArtists = FavoritesArtistManage.queryFavoritesArtist(artistName);
        if (favoritesArtists == null || favoritesArtists.isEmpty()) {
            ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
        } else {
            ivFavorites.setImageResource(R.drawable.ic_icon_heart);
        }

        showWaitDialog();
        // The shared connection's command list is cleared before this artist-album request is
        // added, so earlier queued commands are dropped; the reply returns through
        // refershFavoriteView.
        MPDConnection.getInstance(this).commentList.clear();
        MPDConnection.getInstance(this).commentList.add(MPDCommands.MPD_COMMAND_REQUEST_ARTIST_ALBUM(artistName));
        MPDConnection.getInstance(this).connectToServer();
    }

    private void setArtistCover() {
        // The cover is looked up as the artist name plus ".png" in the Constant.Artist_Net folder
        // under the pictures directory; when it is absent the default artist icon is shown and the
        // blurred backdrop is left as the layout sets it.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/" + Constant.Artist_Net + "/" + artistName + ".png");
        if (file.exists()) {
            Glide.with(this)
                    .load(file)
                    .into(ivDetailCover);
            setBlurCover(file.getPath(), ivBlur);
        } else {
            ivDetailCover.setImageResource(R.drawable.icon_artist_default);
        }
    }

    private void setBlurCover(String imagePath, ImageView artistDetailCover) {
        // The whole image file is decoded on the calling thread, which is the UI thread here.
        Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
        BlurDrawable blurDrawable = new BlurDrawable(this, getResources(), myBitmap);
        artistDetailCover.setImageDrawable(blurDrawable.getBlurDrawable());
        blurDrawable.setBlur(250);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls every bound view field; unregistering from EventBus stops further events
        // from reaching this activity.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
