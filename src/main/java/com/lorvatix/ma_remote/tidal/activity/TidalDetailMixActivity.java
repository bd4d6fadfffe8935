/*
 * Shows one Tidal mix as a detail screen: a blurred cover header, the title and artist, a track
 * count and a list of tracks that can be played or queued. onCreate sets the layout and binds
 * views. initView then wires the list, buttons and presenters, and initData reads the intent
 * extras, starts the cover download and asks TidalPlayListDetailPresenter for the mix items.
 * Results arrive in getPlaylistsSuccess, which rebuilds tidalPlayListDetail, the list the adapter
 * shows. Row taps and the two play buttons go through play, which clears the MPD playlist and
 * hands the stream-ready tracks to TidalOperationPresenter. EventBus events refresh progress,
 * redraw rows or close the screen.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.view.IUserHomeTidalView;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.adapter.TidalPlaylistDetailAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlayListDetailPresenter;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.lorvatix.ma_remote.view.DrawableButton;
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
 * Apart from getPlaylistsSuccess and refershFavoriteView, the interface callbacks below have empty
 * bodies.
 */
public class TidalDetailMixActivity extends BaseCommonActivity implements IPlaylistDetailView, ITidalFavoritesView, IUserHomeTidalView {

    /**
     * Unbinder returned by ButterKnife.bind; onDestroy calls it once and then sets this field to
     * null.
     */
    private Unbinder bind;

    /**
     * Header background; it receives the blurred cover once the download thread started in
     * initData finishes.
     */
    @BindView(R.id.iv_blur)
    ImageView ivBlur;

    @BindView(R.id.iv_blur_top)
    View ivBlurTop;

    @BindView(R.id.iv_detail_cover)
    ImageView ivDetailCover;

    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;

    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;

    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;

    @BindView(R.id.iv_detail_more)
    AppCompatImageView ivDetailMore;

    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_date_genre)
    TextView tvDateGenre;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Bound but hidden in initView, so this screen offers no favourite toggle.
     */
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;

    /**
     * Cover URL from the intent, used both for the background download and for ivDetailCover
     * through ViewUtils.
     */
    private String image;
    private String title;

    private TidalPlaylistDetailAdapter tidalPlaylistDetailAdapter;
    private TidalPlayListDetailPresenter tidalPlayListDetailPresenter;
    /**
     * Backing list shared with the adapter by reference; getPlaylistsSuccess refills it in place
     * with clear and add, so the same adapter shows the new rows after notifyDataSetChanged.
     */
    private final List<TidalPlaylistDetailItem> tidalPlayListDetail = new ArrayList<>();
    /**
     * Mix ID from the intent extra playlistId, sent to getMixesItems.
     */
    private String playlistId;
    private String artist;
    /**
     * First element of the last getPlaylistsSuccess result; its mix detail supplies the track
     * count and the tracks.
     */
    private TidalPlaylistDetailItem mTidalPlaylistDetailItem;
    /**
     * Parcelable from the intent extra tidalData, forwarded unchanged to the mix-level popup.
     */
    private TidalMix tidalMix;
    private TidalOperationPresenter operationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView field by
        // ID and throws if one is missing.
        initContentView(R.layout.activity_mix_detail);
        bind = ButterKnife.bind(this);
        // initView must run before initData, because initData calls tidalPlayListDetailPresenter,
        // which is created in initView.
        initView();
        initData();
    }


    /**
     * EventBus delivers these on the main thread, so the adapter and activity can be touched
     * directly; an event whose code matches none of the three strings is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (event.getRecode().equals("KEY_ID_CURRENT_SONG_POSITION")) {
            // Rebinds every row so that each one can reflect the new current-song position.
            tidalPlaylistDetailAdapter.notifyDataSetChanged();
        } else if (event.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    /**
     * Sets up everything that does not depend on the intent extras: header icon colours, both
     * presenters, button widths, the track list and all click handlers.
     */
    private void initView() {

        createDialog(false);
        // The sort and favourite icons are hidden for mixes.
        apIvSort.setVisibility(View.GONE);
        ivFavorites.setVisibility(View.GONE);

        // Toolbar icons are white while the app bar is fully expanded, primary colour while it scrolls
        appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
            // offset is 0 when the bar is fully expanded and grows more negative as it collapses;
            // at or past the total scroll range no colour is set, so the icons keep the colour
            // from the last partial scroll.
            if(offset == 0){
                Log.d("Navigation", "onOffsetChanged1: " + offset);
                ivBack.setColorFilter(getResources().getColor(R.color.common_ui_white));
                ivControl.setColorFilter(getResources().getColor(R.color.common_ui_white));
                apIvSort.setColorFilter(getResources().getColor(R.color.common_ui_white));
            }
            else if(Math.abs(offset) >= appBarLayout.getTotalScrollRange()){
                Log.d("Navigation", "onOffsetChanged2: " + offset);
            }else {
                Log.d("Navigation", "onOffsetChanged3: " + offset);
                ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
                apIvSort.setColorFilter(getResources().getColor(R.color.ui_primary));
            }
        });

        // This activity is passed as both arguments; this presenter does the enqueueing that play
        // relies on.
        operationPresenter = new TidalOperationPresenter(this, this);

        // Pull-to-refresh and load-more are off, because the mix is fetched only once, in
        // initData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        tidalPlayListDetailPresenter = new TidalPlayListDetailPresenter(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Two equal buttons share the real screen width minus 48 dp; for example, on a 1080 px
        // screen where dp2px(48) gives 144, each button is (1080 - 144) / 2 = 468 px wide.
        int width = (screenWidth - DensityUtil.dp2px(48)) / 2;
        ViewGroup.LayoutParams layoutParams = btAllPlay.getLayoutParams();
        layoutParams.width = width;
        btAllPlay.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = btRandom.getLayoutParams();
        layoutParams1.width = width;
        btRandom.setLayoutParams(layoutParams1);

        swipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with attachToRoot false so the view takes the recycler's layout params, then
        // added as a footer after the last track.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(view);

        tidalPlaylistDetailAdapter = new TidalPlaylistDetailAdapter(this, R.layout.tidal_playlist_detail_item, tidalPlayListDetail);
        // Only the iv_more view in each row raises child clicks.
        tidalPlaylistDetailAdapter.addChildClickViewIds(R.id.iv_more);
        tidalPlaylistDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A track that is not ready for streaming only shows a toast and is neither played
                // nor queued.
                if (!tidalPlayListDetail.get(position).getTidalTrack().getItem().isStreamReady()) {
                    new ToastUtil(TidalDetailMixActivity.this, getResources().getString(R.string.streaming_tidal_notPlay_error_message), 11).show();
                    return;
                }
                // When the current MPD song comes from vtuner, the playlist is cleared here; the
                // null checks keep a missing song or source type from reaching equals.
                if(MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")){
                    MPDControl.clearPlayList(TidalDetailMixActivity.this);
                }
                // Plays from the tapped row, unshuffled.
                play(position, false);
            }
        });
        // The more button on a row opens PopupListViewActivity with that row's TidalTrack, after
        // the same stream-ready check that a row tap uses.
        tidalPlaylistDetailAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (!tidalPlayListDetail.get(position).getTidalTrack().getItem().isStreamReady()) {
                new ToastUtil(TidalDetailMixActivity.this, getResources().getString(R.string.streaming_tidal_notPlay_error_message), 11).show();
                return;
            }
            Intent intent = new Intent(TidalDetailMixActivity.this, PopupListViewActivity.class);
            intent.putExtra("type", "TYPE_TIDAL_MIX_TRACK_ITEM_MORE");
            intent.putExtra("tidalData", tidalPlayListDetail.get(position).getTidalTrack().getItem());
            startActivity(intent);
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        });
        swipeRecycler.setAdapter(tidalPlaylistDetailAdapter);

        // Play all and random both start from the first row and differ only in the isRandom flag
        // passed to play.
        btAllPlay.setOnClickListener(view12 -> play(0, false));
        btRandom.setOnClickListener(view1 -> play(0, true));
        // Opens the mix-level popup with the TidalMix taken from the intent.
        ivDetailMore.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, PopupListViewActivity.class);
            intent.putExtra("type", "TYPE_TIDAL_MIX_DETAIL_MORE");
            intent.putExtra("tidalData", tidalMix);
            startActivity(intent);
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        });
    }

    /**
     * Replaces the MPD queue with this mix from position index onward. It clears the playlist,
     * collects each row's TidalTrack in list order, keeps index through the end, drops tracks not
     * ready for streaming and passes the rest on with isRandom. index must lie in 0..size of
     * tidalPlayListDetail; with no rows, index 0 gives an empty list to enqueue.
     */
    private void play(int index, boolean isRandom) {
        MPDControl.clearPlayList(TidalDetailMixActivity.this);

        List<TidalTrack> trackList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(tidalPlayListDetail)) {
            for (TidalPlaylistDetailItem tidalPlaylistDetailItem : tidalPlayListDetail) {
                trackList.add(tidalPlaylistDetailItem.getTidalTrack().getItem());
            }
        }
        // Queue from the chosen track onward, skipping tracks that cannot be streamed
        trackList = trackList.subList(index, trackList.size());
        // removeIf on the subList view also removes from its backing ArrayList; for example, five
        // rows, index 2 and row 3 not ready leave rows 2 and 4 to enqueue.
        trackList.removeIf(tidalTrack -> !tidalTrack.isStreamReady());
        operationPresenter.addSongToEnqueue(trackList, true, 0, isRandom);
    }

    /**
     * Reads the intent extras, starts the cover download, fills the text header and requests the
     * mix items; the list stays empty until getPlaylistsSuccess runs.
     */
    private void initData() {
        Intent intent = getIntent();
        tidalMix = intent.getParcelableExtra("tidalData");
        playlistId = intent.getStringExtra("playlistId");
        title = intent.getStringExtra("title");
        artist = intent.getStringExtra("artist");
        image = intent.getStringExtra("image");

        // Download the cover and show a blurred copy as the header background
        new Thread(() -> {
            // A malformed URL leaves imageUrl null, and the thread then ends with no background
            // image.
            URL imageUrl = null;
            try {
                imageUrl = new URL(image);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (imageUrl == null) {
                return;
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // The download and decode run off the main thread; the bitmap is posted to the UI
                // thread only while the activity is neither destroyed nor finishing.
                if (!SystemUtils.isDestroy(this) && !TidalDetailMixActivity.this.isFinishing()) {
                    TidalDetailMixActivity.this.runOnUiThread(() -> {
                        BlurDrawable blurDrawable = new BlurDrawable(TidalDetailMixActivity.this, getResources(), bitmap);
                        ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
                        blurDrawable.setBlur(250);
                    });
                }
                // The stream is closed after decoding; an IOException from connect, read or close
                // is only printed.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        // Cover, title and artist come straight from the intent and do not wait for the download
        // thread.
        ViewUtils.setStreamThemeDrawable(this, 3, image, ivDetailCover);
        tvAlbumName.setText(title);
        tvArtistName.setText(artist);
        // Requests the mix's items; the rows are filled when getPlaylistsSuccess is called.
        tidalPlayListDetailPresenter.getMixesItems(true, playlistId);
    }

    /**
     * Takes the mix detail from the first element of playlistItems, shows its track count and
     * rebuilds the rows from its items. A count above 1 uses public_number_tracks and any other
     * count uses public_number_track, so 25 reads as "25 " plus the plural string, while 1 or 0
     * uses the singular. Old rows are cleared first, so a repeat call does not duplicate them, and
     * the dialog from createDialog is cleared 1000 ms later.
     */
    @Override
    public void getPlaylistsSuccess(List<TidalPlaylistDetailItem> playlistItems) {
        mTidalPlaylistDetailItem = playlistItems.get(0);
        if (mTidalPlaylistDetailItem.getTidalMixDetail().getTotalNumberOfItems() > 1)
            tvTrackNum.setText(mTidalPlaylistDetailItem.getTidalMixDetail().getTotalNumberOfItems() + " " +
                    getResources().getString(R.string.public_number_tracks));
        else
            tvTrackNum.setText(mTidalPlaylistDetailItem.getTidalMixDetail().getTotalNumberOfItems() + " " +
                    getResources().getString(R.string.public_number_track));

        List<TidalMyTrack> myTracks = mTidalPlaylistDetailItem.getTidalMixDetail().getItems();
        tidalPlayListDetail.clear();
        for (TidalMyTrack myTrack : myTracks) {
            tidalPlayListDetail.add(new TidalPlaylistDetailItem(myTrack));
        }
        tidalPlaylistDetailAdapter.notifyDataSetChanged();
        new Handler().postDelayed(this::clearDialog, 1000);
    }

    @Override
    public void getPlaylistsTrackSuccess(List<TidalPlaylistDetailItem> playlistItems) {
    }

    @Override
    public void removeSuccess() {
    }

    @Override
    public void deleteSuccess() {
    }

    @Override
    public void resetNameSuccess() {
    }

    /**
     * Failures take no action, so the rows and header keep their current content.
     */
    @Override
    public void requestFailed(String errorCode, String errorMessage) {
    }

    @Override
    public void requestFailed() {

    }

    /**
     * Unbinding nulls every bound view field, and unregistering stops refershFavoriteView from
     * receiving further events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unbind to a single call, because the binding throws
        // IllegalStateException when it is unbound twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getlistTracksToPlayList(List<TidalTrack> tidalTrackList, String trackId, String searchItem) {

    }

    @Override
    public void getlistTracksForPlay(List<TidalTrack> tidalTrackList, boolean isShuffle) {

    }

    @Override
    public void setTidalFavoritesData(boolean data) {

    }

    @Override
    public void getTidalFavorites(TidalFavoriteIds data) {

    }

    @Override
    public void getFeaturesSuccess(List<TidalGenresSecondItem> features) {

    }
}
