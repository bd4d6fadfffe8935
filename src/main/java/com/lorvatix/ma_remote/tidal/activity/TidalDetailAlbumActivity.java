/*
 * Shows the detail screen for one album. The album comes from the launching intent and is
 * requested through a presenter. When the tracks arrive, the first list entry becomes the header:
 * title, artist, year, track count, sharp cover and blurred backdrop. The remaining entries fill
 * the track list. Tapping a track, play all or random clears the player queue and then, after 500
 * ms, enqueues tracks through the operation presenter. The heart icon reads and toggles the
 * album's favourite state through the favourite presenter, which answers in getTidalFavorites and
 * setTidalFavoritesData. Event-bus messages refresh progress, redraw the rows or close the screen.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.adapter.TidalAlbumDetailAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalFavoriteIds;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalAlbumDetailPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalFavoritePresneter;
import com.lorvatix.ma_remote.tidal.presenter.TidalImagePresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
import com.lorvatix.ma_remote.view.AppBarStateChangeListener;
import com.lorvatix.ma_remote.view.BlurDrawable;
import com.lorvatix.ma_remote.view.DrawableButton;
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
 * Serves as both the album-detail view and the favourites view, so presenters built with this
 * activity report back into the callback methods below.
 */
public class TidalDetailAlbumActivity extends BaseCommonActivity implements ITidalAlbumDetailView, ITidalFavoritesView {

    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_detail_more)
    ImageButton ivDetailMore;
    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.iv_blur_top)
    View ivBlurTop;

    @BindView(R.id.iv_detail_cover)
    ImageView ivDetailCover;

    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;

    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;

    @BindView(R.id.tv_date_genre)
    TextView tvDateGenre;

    @BindView(R.id.iv_is_favorites)
    AppCompatImageView ivIsFavorites;
    /**
     * Holds only the track rows, never the header entry. The adapter is built on this same list
     * object, so it is cleared and refilled in place rather than replaced.
     */
    private final List<TidalAlbumDetailItem> albumDetailItemList = new ArrayList<>();
    private TidalAlbum tidalAlbum;
    private final String track = "";
    /**
     * Set only in getTidalFavorites; the heart click reads it to choose between removing and
     * adding the favourite.
     */
    private boolean isFavorites = false;
    private TidalAlbumDetailAdapter tidalAlbumDetailAdapter;
    private Unbinder bind;
    private IosAlertDialog loginError;

    private TidalOperationPresenter tidalOperationPresenter;
    private TidalAlbumDetailPresenter tidalAlbumDetailPresenter;
    /**
     * First entry of the detail response, carrying the album and its full track list. It stays
     * null until getAlbumTracksSuccess gets a non-empty list, and play all, random and the heart
     * all do nothing while it is null.
     */
    private TidalAlbumDetailItem tidalAlbumHeardDetailItem;
    private TidalFavoritePresneter tidalFavoritePresneter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_album_detail);
        bind = ButterKnife.bind(this);
        // initData must run first because initView calls getId on the tidalAlbum it fills.
        initData();
        initView();

    }


    private void initView() {
        // The dialog created here is cleared by clearDialog once getAlbumTracksSuccess has run.
        createDialog(false);
        loginError = new IosAlertDialog(this).builder();
        btAllPlay.setText(getResources().getString(R.string.public_album_play));
        tidalOperationPresenter = new TidalOperationPresenter(this,this);
        tidalFavoritePresneter=new TidalFavoritePresneter(this,this);
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state != State.EXPANDED) {
                    if (state == State.COLLAPSED) {
                    }
                }
            }
        });

        //两个按钮平分屏幕宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        // Splits the real screen width, less 48 dp, between the two buttons; with a 1080 px screen
        // and 48 dp converting to 144 px, each gets (1080 - 144) / 2 = 468 px.
        int width = (displayMetrics.widthPixels - DensityUtil.dp2px(48)) / 2;
        ViewGroup.LayoutParams lp_btAllPlay = btAllPlay.getLayoutParams();
        lp_btAllPlay.width = width;
        btAllPlay.setLayoutParams(lp_btAllPlay);
        ViewGroup.LayoutParams lp_btRandom = btRandom.getLayoutParams();
        lp_btRandom.width = width;
        btRandom.setLayoutParams(lp_btRandom);

        swipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeRecycler.setLayoutManager(layoutManager);
        View footer = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(footer);


        tidalAlbumDetailAdapter = new TidalAlbumDetailAdapter(this,R.layout.tidal_album_track_detail_item, albumDetailItemList);
        // Registers the per-row more button, so taps on it reach the child-click listener instead
        // of the item-click listener.
        tidalAlbumDetailAdapter.addChildClickViewIds(R.id.iv_more);
        tidalAlbumDetailPresenter=new TidalAlbumDetailPresenter(this);
        // Asynchronous; the result arrives in getAlbumTracksSuccess, which fills the header and
        // the rows.
        tidalAlbumDetailPresenter.albumDetailRequest(tidalAlbum.getId());

        tidalAlbumDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tapped row that is not stream-ready only shows a toast; the queue is neither
                // cleared nor filled.
                if (!albumDetailItemList.get(position).getTidalTrack().isStreamReady()) {
                    String message = getResources().getString(R.string.streaming_tidal_notPlay_error_message);
                    new ToastUtil(TidalDetailAlbumActivity.this, message, 11).show();

                } else {
                    MPDControl.clearPlayList(TidalDetailAlbumActivity.this);
                    List<TidalTrack> trackList = new ArrayList<>();
                    // Takes the tapped row and every row after it, keeping only stream-ready
                    // tracks; tapping position 2 of 5 while position 3 is not ready queues
                    // positions 2, 4 and 5.
                    List<TidalAlbumDetailItem> list = albumDetailItemList.subList(position, albumDetailItemList.size());

                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getTidalTrack().isStreamReady())
                            trackList.add(list.get(i).getTidalTrack());
                    }
                    // The enqueue runs 500 ms after the queue clear rather than straight after it.
                    Handler handler = new Handler();
                    Runnable runn = () -> {
                        int start;
                        // Player status is read when the delayed task runs. No status or a "stop"
                        // state gives index 0; otherwise the current song index plus one, so song
                        // 4 playing gives 5.
                        if (MainApplication.getStats() == null || MainApplication.getStats().getState().equals("stop")) {
                            start = 0;
                        } else {
                            start = MainApplication.getStats().getSong() + 1;
                        }

                        // Same flags as the play-all button; only the random button passes true as
                        // the last argument.
                        tidalOperationPresenter.addSongToEnqueue(trackList,true,start,false);
                    };
                    handler.postDelayed(runn, 500);
                }

            }
        });
        tidalAlbumDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Non-ready rows get the same toast as an item click and open no menu.
                if (!albumDetailItemList.get(i).getTidalTrack().isStreamReady()) {
                    String message = getResources().getString(R.string.streaming_tidal_notPlay_error_message);
                    new ToastUtil(TidalDetailAlbumActivity.this, message, 11).show();
                    return;
                }
                Intent intent = new Intent(TidalDetailAlbumActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_DETAIL_TRACK_ITEM_MORE");//PopupListViewActivity中参数type
                // The row's track travels under "tidalData", the same key the header menu below
                // uses for the whole header item.
                intent.putExtra("tidalData", albumDetailItemList.get(i).getTidalTrack());
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        swipeRecycler.setAdapter(tidalAlbumDetailAdapter);
        btAllPlay.setOnClickListener(v -> {

            // Plays the header item's full album track list from index 0, without the stream-ready
            // filter used for single-row taps.
            if (tidalAlbumHeardDetailItem != null) {
                MPDControl.clearPlayList(TidalDetailAlbumActivity.this);
                Handler handler = new Handler();
                Runnable runn = () -> {
                    tidalOperationPresenter.addSongToEnqueue(tidalAlbumHeardDetailItem.getAlbumTracks(),true,0,false);
                };
                handler.postDelayed(runn, 500);
            }
        });
        btRandom.setOnClickListener(v -> {

            if (tidalAlbumHeardDetailItem != null) {
                MPDControl.clearPlayList(TidalDetailAlbumActivity.this);
                Handler handler = new Handler();
                Runnable runn = () -> {
                    // Identical to play all except the final argument is true.
                    tidalOperationPresenter.addSongToEnqueue(tidalAlbumHeardDetailItem.getAlbumTracks(),true,0,true);
                };
                handler.postDelayed(runn, 500);
            }
        });
        ivIsFavorites.setOnClickListener(v -> {
            if (tidalAlbumHeardDetailItem == null)
                return;
            // isFavorites does not change here; it is updated only after setTidalFavoritesData
            // re-reads the favourite ids through getFavoritesStatus.
            if (isFavorites) {
                tidalFavoritePresneter.removeFavoritesAlbum(AppPreferences.getInstance().getTidalLoginInfo().getUserId(),tidalAlbumHeardDetailItem.getTidalAlbum().getId());
            } else {
                tidalFavoritePresneter.addFavoritesAlbum(AppPreferences.getInstance().getTidalLoginInfo().getUserId(),tidalAlbumHeardDetailItem.getTidalAlbum().getId());
            }
        });
        ivDetailMore.setOnClickListener(v -> {
            Intent intent = new Intent(TidalDetailAlbumActivity.this, PopupListViewActivity.class);
            intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_DETAIL_TRACK_HEARD_MORE");//PopupListViewActivity中参数type
            // Sends the whole header item, not a single track, under the menu type for the header.
            intent.putExtra("tidalData", tidalAlbumHeardDetailItem);
            startActivity(intent);
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

        });


    }

    private void initData() {
        // The parcelable under "album" supplies the id that initView requests.
        tidalAlbum = getIntent().getParcelableExtra("album");
        String back = getIntent().getStringExtra("back");
        String albumName = getIntent().getStringExtra("title");

    }


    @Override
    public void deleteSuccess() {

    }

    @Override
    public void removeSuccess() {

    }

    @Override
    public void getAlbumTracksSuccess(List<TidalAlbumDetailItem> list) {
        // An empty list only clears the dialog; the header views and rows keep whatever they
        // showed before.
        if (list.size() != 0) {
            // Entry 0 is the header; it is kept in the field before being removed from the list
            // further down.
            tidalAlbumHeardDetailItem = list.get(0);
            getFavoritesStatus(tidalAlbumHeardDetailItem);
            tvAlbumName.setText((tidalAlbumHeardDetailItem.getTidalAlbum().getTitle() == null || TextUtils.isEmpty(tidalAlbumHeardDetailItem.getTidalAlbum().getTitle())) ? "" : tidalAlbumHeardDetailItem.getTidalAlbum().getTitle());
            tvArtistName.setText((tidalAlbumHeardDetailItem.getTidalAlbum().getArtist().getName() == null || TextUtils.isEmpty(tidalAlbumHeardDetailItem.getTidalAlbum().getArtist().getName()) ? "" : tidalAlbumHeardDetailItem.getTidalAlbum().getArtist().getName()));
            // Keeps only the first four characters of the release date plus a trailing space, so a
            // value that starts with a four-digit year shows just that year.
            tvDateGenre.setText(((tidalAlbumHeardDetailItem.getTidalAlbum().getReleaseDate() == null || TextUtils.isEmpty(tidalAlbumHeardDetailItem.getTidalAlbum().getReleaseDate()) ? "" : tidalAlbumHeardDetailItem.getTidalAlbum().getReleaseDate().substring(0, 4)) + " "));
            // Uses the plural string only above one track; 0 and 1 both use the singular string.
            if (tidalAlbumHeardDetailItem.getTidalAlbum().getNumberOfTracks() > 1) {
                tvTrackNum.setText(tidalAlbumHeardDetailItem.getTidalAlbum().getNumberOfTracks() + " " + getResources().getString(R.string.public_number_tracks));
            } else {
                tvTrackNum.setText(tidalAlbumHeardDetailItem.getTidalAlbum().getNumberOfTracks() + " " + getResources().getString(R.string.public_number_track));
            }


            //背景模糊
            new Thread(new Runnable() {
                @Override
                public void run() {
                    URL url = null;
                    try {
                        // Appends the size suffix to the presenter's base URL for the cover id;
                        // the sharp cover below uses the same base with "640x640.jpg".
                        url = new URL(new TidalImagePresenter().getImageUrl(tidalAlbumHeardDetailItem.getTidalAlbum().getCover()) + "320x320.jpg");
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Runs on the worker thread because Android rejects network access on the
                        // main thread.
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream inputStream = connection.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        // Skips the UI update if the activity was destroyed or is finishing by the
                        // time the download ends.
                        if (!SystemUtils.isDestroy(TidalDetailAlbumActivity.this) && !TidalDetailAlbumActivity.this.isFinishing())
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Building and setting the drawable happens on the UI thread
                                    // because views may only be touched there.
                                    BlurDrawable blurDrawable = new BlurDrawable(TidalDetailAlbumActivity.this, getResources(), bitmap);
                                    ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
                                    blurDrawable.setBlur(250);
                                }
                            });
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            // The larger 640x640 image is used for the sharp cover, while the blurred backdrop
            // above uses the 320x320 size.
            ViewUtils.setStreamThemeDrawable(TidalDetailAlbumActivity.this, 0,
                    new TidalImagePresenter().getImageUrl(tidalAlbumHeardDetailItem.getTidalAlbum().getCover()) + "640x640.jpg", ivDetailCover);
            // Mutates the caller's list to drop the header, so only track rows are copied into
            // albumDetailItemList.
            list.remove(0);
            albumDetailItemList.clear();
            albumDetailItemList.addAll(list);
            tidalAlbumDetailAdapter.notifyDataSetChanged();
            // The dialog stays up for one more second after the rows are handed to the adapter.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearDialog();
                }
            }, 1000);
        } else {
            clearDialog();
        }
    }

    @Override
    public void getTrackById(TidalTrack track) {

    }

    @Override
    public void getAlbumToPlaylistTracksSuccess(TidalTrackResponse tidalTrackResponse, String type) {
    }
    @Override
    public void getAlbumDetailPlay(List<TidalAlbumDetailItem> list, boolean isPlay, int index, boolean isRandom) {

    }

    @Override
    public void requestFailed(String state, String error) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent deviceStatus) {
        // Only three codes are handled: the MADS update refreshes progress, a current-song
        // position change redraws every row, and the Tidal logout code closes this screen. Other
        // codes are ignored.
        if (deviceStatus.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (deviceStatus.getRecode().equals("KEY_ID_CURRENT_SONG_POSITION")) {
            tidalAlbumDetailAdapter.notifyDataSetChanged();
        } else if (deviceStatus.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    /**
     * Needs a loaded header item, then asks for the logged-in user's favourite ids; the answer
     * comes back through getTidalFavorites.
     */
    public void getFavoritesStatus(TidalAlbumDetailItem item) {
        if (item == null || tidalAlbumHeardDetailItem.getTidalAlbum() == null)
            return;
        if (item == null || tidalAlbumHeardDetailItem.getTidalAlbum() == null)
            return;
        tidalFavoritePresneter.getFavoritesId(true,AppPreferences.getInstance().getTidalLoginInfo().getUserId());
    }

    @Override
    public void getTidalFavorites(TidalFavoriteIds tidalFavoriteIds){
        // Stores the ids app-wide, then checks this album's id, converted to a string, against the
        // favourited albums to set isFavorites and swap the heart drawable.
        MainApplication.setTidalFavoriteIds(tidalFavoriteIds);
        if (MainApplication.getTidalFavoriteIds().albumFavorited(String.valueOf(tidalAlbumHeardDetailItem.getTidalAlbum().getId()))) {
            isFavorites=true;
            ivIsFavorites.setImageResource(R.drawable.ic_icon_heart);
        }else {
            isFavorites=false;
            ivIsFavorites.setImageResource(R.drawable.ic_icon_play_heart);
        }
    }

    @Override
    public void setTidalFavoritesData(boolean isAdded) {
        // Runs after an add or remove: shows a toast with a different message for each case,
        // broadcasts KEY_ID_UPDATE_TIDAL_FAVORITES on the event bus, then re-reads the favourite
        // ids so isFavorites and the heart match the new state.
        if(isAdded){
            new ToastUtil(TidalDetailAlbumActivity.this,getResources().getString(R.string.public_toast_addTo)+"\n"+getResources().getString(R.string.public_toast_myFavorite),4).show();
        }else{
            new ToastUtil(TidalDetailAlbumActivity.this,getResources().getString(R.string.public_toast_deleteFavorite),5).show();
        }
        DevicesMessageEvent deviceStatus=new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        EventBus.getDefault().post(deviceStatus);
        getFavoritesStatus(tidalAlbumHeardDetailItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling bind after the first unbind keeps a repeat call from reaching the binding's
        // "Bindings already cleared" exception.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // After this, refershFavoriteView no longer receives event-bus messages.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both wait-dialog callbacks only defer to the base activity.
     */
    @Override
    public void showWaitDialog() {
        super.showWaitDialog();
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }

}
