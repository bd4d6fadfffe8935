/*
 * Shows one Tidal artist: a header with the artist's name, album count, blurred background and
 * cover, then a list of sections, with buttons to play all, shuffle, favorite the artist and open
 * deeper screens. onCreate reads the artist id from the launching intent, then initView builds
 * three presenters, wires every listener and sends two requests, one for favorite ids and one for
 * artist details. The presenters answer through the IArtistDetailView and ITidalFavoritesView
 * callbacks below. getArtistDetailSuccess fills the header and refills the list the adapter
 * already holds, and getTidalFavorites sets the heart state that decides whether a tap adds or
 * removes. Every enqueue goes through TidalOperationPresenter.addSongToEnqueue with an insert
 * position just after the current song.
 */
package com.lorvatix.ma_remote.tidal.fragment;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailPlaylistActivity;
import com.lorvatix.ma_remote.tidal.adapter.TidalArtistDetailAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalArtistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.presenter.TidalArtistDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.view.IArtistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.tidal.view.OnTidalMultipleLayoutClickListener;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.lorvatix.ma_remote.view.DrawableButton;
import com.lorvatix.ma_remote.view.ImageViewPlus;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.navigation.androidx.AwesomeToolbar;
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
 * Acts as the view for the artist detail, favorites and operation presenters, so its callbacks run
 * whenever those presenters deliver results.
 */
public class TidalArtistDetailActivity extends BaseCommonActivity
        implements IArtistDetailView, ITidalFavoritesView {

    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_blur_top)
    View ivBlurTop;
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;
    @BindView(R.id.iv_detail_cover)
    ImageViewPlus ivDetailCover;
    @BindView(R.id.iv_detail_more)
    AppCompatImageView ivDetailMore;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    /**
     * The adapter is built over this same list instance, so new data is copied into it and the
     * adapter notified, rather than the field being reassigned.
     */
    public ArrayList<TidalArtistDetailItem> tidalArtistDetailItemArrayList = new ArrayList<>();
    private TidalArtistDetailAdapter tidalArtistDetailAdapter;

    /**
     * Set once in initData and then used for the detail request, the favorite checks and
     * add/remove calls, and as an extra for the Tracks and Albums screens.
     */
    private long artistId;
    private String title;
    private Unbinder bind;
    private IosAlertDialog loginError;
    private TidalOperationPresenter tidalOperationPresenter;
    private TidalArtistDetailPresenter artistDetailPresenter;
    private TidalFavoritePresneter tidalFavoritePresneter;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    /**
     * Mirrors the server state from getTidalFavorites and picks add or remove when the heart is
     * tapped; until the first favorites response it is false, so an early tap adds.
     */
    private boolean isFavorites = false;

    /**
     * ButterKnife must bind before initView touches the bound views, and initData must run before
     * initView because the requests sent at the end of initView need artistId.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_tidal_artist_detail);
        bind = ButterKnife.bind(this);

        initData();
        initView();
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it may touch views; the update code
     * refreshes progress, the detail logout code closes this screen, and any other code is
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }else if (event.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")){
            finish();
        }
    }

    private void initView() {
        // Starts the back and control icons in the primary colour; the offset listener below
        // switches them as the app bar moves.
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        loginError = new IosAlertDialog(this).builder();
        tidalOperationPresenter = new TidalOperationPresenter(this, this);
        artistDetailPresenter = new TidalArtistDetailPresenter(this, this);
        tidalFavoritePresneter = new TidalFavoritePresneter(this, this);
        // An offset of 0 means fully expanded, so icons turn white over the image; a partial
        // scroll turns them primary; fully collapsed (abs offset at or past the scroll range)
        // changes nothing and keeps the last tint. With a range of 400, offset -150 gives primary
        // and -400 only logs.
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
                    ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                    ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
                }
            }
        });

        // A blurred default track icon fills the background until getArtistDetailSuccess replaces
        // it with the artist's picture.
        Bitmap bitmapBlur = BitmapFactory.decodeResource(getResources(), R.drawable.icon_track_default);
        BlurDrawable blurDrawable = new BlurDrawable(this, getResources(), bitmapBlur);
        ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
        blurDrawable.setBlur(255);

        // getRealMetrics reports the full display size; the two buttons share what is left after
        // 48dp, so a 1080px screen where dp2px(48) is 144 gives each button (1080 - 144) / 2 =
        // 468px.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        int width = (dm.widthPixels - DensityUtil.dp2px(48)) / 2;
        ViewGroup.LayoutParams playLayoutParams = btAllPlay.getLayoutParams();
        playLayoutParams.width = width;
        btAllPlay.setLayoutParams(playLayoutParams);

        ViewGroup.LayoutParams randomLayoutParams = btRandom.getLayoutParams();
        randomLayoutParams.width = width;
        btRandom.setLayoutParams(randomLayoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeRecycler.setLayoutManager(layoutManager);
        // Inflated with attachToRoot false because SwipeRecyclerView adds it itself as a footer
        // after the last item.
        View marginView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(marginView);
        tidalArtistDetailAdapter = new TidalArtistDetailAdapter(tidalArtistDetailItemArrayList);
        swipeRecycler.setAdapter(tidalArtistDetailAdapter);

        tidalArtistDetailAdapter.setOnItemClickListener(new OnTidalMultipleLayoutClickListener() {
            @Override
            public void onTitleItemClick(View view, int position) {
                // Section titles are matched against the same string resources the list is
                // labelled with; a title matching neither Tracks nor Albums does nothing. Both
                // screens get type "artist", empty featured and path, and this artistId.
                if (tidalArtistDetailItemArrayList.get(position).getTitle().equals(getResources().getString(R.string.library_segment_tracks))){
                    startActivity(new Intent(TidalArtistDetailActivity.this, TidalTracksActivity.class)
                            .putExtra("title", getResources().getString(R.string.library_segment_tracks))
                            .putExtra("type", "artist")
                            .putExtra("featured", "")
                            .putExtra("path", "")
                            .putExtra("artistId", artistId));
                }else if (tidalArtistDetailItemArrayList.get(position).getTitle().equals(getResources().getString(R.string.library_segment_albums))){
                    startActivity(new Intent(TidalArtistDetailActivity.this, TidalAlbumActivity.class)
                            .putExtra("title",  getResources().getString(R.string.library_segment_albums))
                            .putExtra("type", "artist")
                            .putExtra("featured", "")
                            .putExtra("path", "")
                            .putExtra("artistId", artistId));
                }
            }

            @Override
            public void onTrackItemClick(View view, int position, TidalTrack tidalTrack) {
                // The queue is cleared first only when the current source is vtuner: Element1
                // devices check the MPD current song's source type, others check the DAC streaming
                // source. With any other source the existing queue stays and the track is inserted
                // into it.
                if(SystemUtils.isDevicesElement1(TidalArtistDetailActivity.this)){
                    if(MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")){
                        MPDControl.clearPlayList(TidalArtistDetailActivity.this);
                    }
                }else {
                    if(MainApplication.dacinfo != null && MainApplication.dacinfo.getStreaming_source() != null && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")){
                        MPDControl.clearPlayList(TidalArtistDetailActivity.this);
                    }
                }
                List<TidalTrack> songList = new ArrayList<>();
                songList.add(tidalTrack);
                // The enqueue is posted 500 ms later on this thread's looper, after any clear
                // above has been issued.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Insert position is 0 with no stats or a stopped player, else the slot
                        // after the current song; playing song index 4 gives num 5.
                        int num = 0;

                        if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")) {
                            num = MainApplication.getStats().getSong() + 1;
                        }
                        tidalOperationPresenter.addSongToEnqueue(songList, true, num,false);
                    }
                }, 500);

            }

            @Override
            public void onTrackItemMoreClick(View view, int position, TidalTrack tidalTrack) {
                // Opens the track's more-options popup, passing the track itself under tidalData
                // with a fade transition.
                Intent intent = new Intent(TidalArtistDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_TRACK_MORE");
                intent.putExtra("tidalData", tidalTrack);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onSettingItemClick() {

            }

            @Override
            public void onTagItemClick(int position, TidalSummary tidalSummary) {

            }

            @Override
            public void onAlbumItemClick(View view, int position, Object object) {
                // Album rows can carry either an album or a playlist; an album is passed whole, a
                // playlist by uuid and title, and any other object is ignored.
                if (object instanceof TidalAlbum){
                    startActivity(new Intent(TidalArtistDetailActivity.this, TidalDetailAlbumActivity.class)
                            .putExtra("album", (TidalAlbum)object));
                }else if (object instanceof TidalPlayList){
                    startActivity(new Intent(TidalArtistDetailActivity.this, TidalDetailPlaylistActivity.class)
                            .putExtra("playlistId", ((TidalPlayList)object).getUuid())
                            .putExtra("title", ((TidalPlayList)object).getTitle()));
                }
            }

            @Override
            public void onAlbumItemLongClick(View view, int position, Object object) {
                // Both albums and playlists open the popup with the same type string, differing
                // only in the object passed as tidalData.
                if (object instanceof TidalAlbum){
                    Intent intent = new Intent(TidalArtistDetailActivity.this, PopupListViewActivity.class);
                    intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_MORE");
                    intent.putExtra("tidalData", (TidalAlbum)object);
                    startActivity(intent);
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }else if (object instanceof TidalPlayList){
                    Intent intent = new Intent(TidalArtistDetailActivity.this, PopupListViewActivity.class);
                    intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_MORE");
                    intent.putExtra("tidalData", (TidalPlayList)object);
                    startActivity(intent);
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                }
            }
        });

        btAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The queue is cleared before the full artist track list is requested; the tracks
                // come back in getArtistAllTracksForPlay together with the shuffle flag given
                // here.
                MPDControl.clearPlayList(TidalArtistDetailActivity.this);
                artistDetailPresenter.artistTracksForPlay(false);
            }
        });
        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPDControl.clearPlayList(TidalArtistDetailActivity.this);
                artistDetailPresenter.artistTracksForPlay(true);
            }
        });
        ivFavorites.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // The user id comes from the stored Tidal login; the presenter reports the outcome
              // to setTidalFavoritesData, which refetches ids and so updates isFavorites.
              if (isFavorites) {
                  tidalFavoritePresneter.removeFavoritesArtist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), artistId);

              } else {
                  tidalFavoritePresneter.addFavoritesArtist(AppPreferences.getInstance().getTidalLoginInfo().getUserId(), artistId);
              }
          }
      });
        // Sent last, after presenters and listeners exist, so replies can land in
        // getTidalFavorites and getArtistDetailSuccess.
        tidalFavoritePresneter.getFavoritesId(true, AppPreferences.getInstance().getTidalLoginInfo().getUserId());
        artistDetailPresenter.artistRequest(true, artistId);
        ivBack.setOnClickListener(view -> finish());
        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Element1 devices open ControlActivity; every other device opens
                // Ex2ControlActivity.
                if (SystemUtils.isDevicesElement1(TidalArtistDetailActivity.this)) {
                    SystemUtils.startActivityTo(TidalArtistDetailActivity.this, ControlActivity.class);
                } else {
                    SystemUtils.startActivityTo(TidalArtistDetailActivity.this, Ex2ControlActivity.class);
                }
            }
        });
    }

    /**
     * A missing artistId extra leaves 0 and a missing title leaves null.
     */
    private void initData() {
        Intent intent = getIntent();
        artistId = intent.getLongExtra("artistId", 0);
        title = intent.getStringExtra("title");
    }

    /**
     * The first item is a header holding the artist; an empty result returns at once, so the
     * header and list keep their previous content. The count is the size of the first element of
     * the first "albums" section's data: above 1 uses the plural string, 0 or 1 the singular, so 3
     * shows "3 " plus the plural.
     */
    @Override
    public void getArtistDetailSuccess(List<TidalArtistDetailItem> tidalArtistDetailItems) {
        if (tidalArtistDetailItems.isEmpty()) {
            return;
        }
        TidalArtistDetailItem tidalArtistDetailItemBase = tidalArtistDetailItems.get(0);
        tvArtistName.setText(tidalArtistDetailItemBase.getTidalArtist().getName());
        for (TidalArtistDetailItem item : tidalArtistDetailItems) {
            if (item.getViewType() != null && item.getViewType().equals("albums")) {
                List objectList = item.getTidalDataList();
                if (((ArrayList) objectList.get(0)).size() > 1) {
                    tvTrackNum.setText(((ArrayList) objectList.get(0)).size() + " " + getResources().getString(R.string.public_number_albums));
                } else {
                    tvTrackNum.setText(((ArrayList) objectList.get(0)).size() + " " + getResources().getString(R.string.public_number_album));
                }

                break;
            }
        }
        // The 160x160 picture is downloaded and decoded on a background thread because network I/O
        // may not run on the main thread; only the blur is applied back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL(new TidalImagePresenter().getImageUrl(tidalArtistDetailItemBase.getTidalArtist().getPicture()) + "160x160.jpg");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    // The UI update is skipped once the activity is finishing or destroyed, because
                    // the views are unbound in onDestroy.
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread because the activity can be
                                // destroyed between posting and running this.
                                if (isDestroyed()) return;
                                BlurDrawable blurDrawable = new BlurDrawable(TidalArtistDetailActivity.this, getResources(), bitmap);
                                ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
                                blurDrawable.setBlur(250);
                            }
                        });
                    }
                    input.close();
                } catch (
                        IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // The cover view loads the same 160x160 URL through ViewUtils, separately from the blurred
        // background.
        ViewUtils.setStreamThemeDrawable(this, 2,
                new TidalImagePresenter().getImageUrl(tidalArtistDetailItemBase.getTidalArtist().getPicture()) + "160x160.jpg", ivDetailCover);
        // Removing the header changes the caller's list so only sections reach the adapter; clear
        // plus addAll keeps the list instance the adapter was built with.
        tidalArtistDetailItems.remove(0);
        tidalArtistDetailItemArrayList.clear();
        tidalArtistDetailItemArrayList.addAll(tidalArtistDetailItems);
        tidalArtistDetailAdapter.notifyDataSetChanged();

    }

    /**
     * Stores the ids globally in MainApplication, then tests this artist's id as a string; a
     * favorited artist shows ic_icon_heart, any other shows ic_icon_play_heart.
     */
    @Override
    public void getTidalFavorites(TidalFavoriteIds tidalFavoriteIds) {
        MainApplication.setTidalFavoriteIds(tidalFavoriteIds);
        if (MainApplication.getTidalFavoriteIds().artistFavorited(String.valueOf(artistId))) {
            isFavorites = true;
            ivFavorites.setImageResource(R.drawable.ic_icon_heart);
        } else {
            isFavorites = false;
            ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
        }
    }

    /**
     * The parameter shadows the field: it tells whether the last call added or removed, and only
     * picks the toast. The field changes later, when the refetch below reaches getTidalFavorites.
     */
    @Override
    public void setTidalFavoritesData(boolean isFavorites) {
        if (isFavorites) {
            new ToastUtil(this, getResources().getString(R.string.public_toast_addTo) + "\n"
                    + getResources().getString(R.string.public_toast_myFavorite), 4).show();
        } else {
            new ToastUtil(this, getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        }
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        // The update event lets other screens subscribed to EventBus refresh their favorite state.
        EventBus.getDefault().post(devicesMessageEvent);
        tidalFavoritePresneter.getFavoritesId(true, AppPreferences.getInstance().getTidalLoginInfo().getUserId());
    }

    /**
     * Uses the same insert position rule as a single track, and passes isShuffle on to the
     * enqueue; when CollectionUtil reports the list empty, nothing is queued, though the queue was
     * already cleared by the button.
     */
    @Override
    public void getArtistAllTracksForPlay(List<TidalTrack> tidalTracks, Boolean isShuffle) {
        int num = 0;
        if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")) {
            num = MainApplication.getStats().getSong() + 1;
        }
        if (!CollectionUtil.isEmpty(tidalTracks)) {

            tidalOperationPresenter.addSongToEnqueue(tidalTracks, true, num, isShuffle);

        }
    }

    /**
     * Unbinding releases the ButterKnife views; bind is nulled so a second call skips it, and the
     * image thread checks isFinishing and isDestroyed so it does not touch views after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    /**
     * Required by the interfaces; delete and remove results need no screen change here.
     */
    @Override
    public void deleteSuccess() {

    }

    @Override
    public void removeSuccess() {

    }

    /**
     * Failures are ignored, so a failed request leaves the screen showing whatever it had before.
     */
    @Override
    public void requestFailed(String method, String errorMsg) {

    }

}
