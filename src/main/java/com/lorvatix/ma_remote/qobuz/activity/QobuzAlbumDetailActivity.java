/*
 * Shows one album's detail page. onCreate builds the views and presenters, then requests the
 * album's tracks by the albumId extra. getAlbumTracksSuccess fills the header, track list, cover
 * and blurred backdrop, then asks whether the album is a favorite. Track taps, the two play
 * buttons and the popups read the trackBean and albumDetailItemList stored by that callback, so
 * they depend on the load having finished. Each playback path clears the MPD playlist first and
 * enqueues through the operation presenter after a 500 ms delay. EventBus messages refresh rows or
 * close the page, and the heart icon toggles favorite state through the favorite presenter.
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

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.lorvatix.ma_remote.qobuz.adpter.QobuzAlbumDetailAdapter;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.QobuzStatus;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzAlbumDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzFavoritePresneter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.utils.ViewUtils;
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
 * Acts as both the album-detail view and the favorites view, so the track presenter and the
 * favorite presenter both report back into this one activity.
 */
public class QobuzAlbumDetailActivity extends BaseCommonActivity implements IAlbumDetailView, IFavoritesView {

    private static final String TAG = "Navigation";
    @BindView(R.id.iv_detail_cover)
    ImageView ivDetailCover;
    @BindView(R.id.iv_hires)
    ImageView ivHires;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.tv_date_genre)
    TextView tvDateGenre;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.iv_detail_more)
    AppCompatImageView ivDetailMore;
    @BindView(R.id.iv_is_favorites)
    AppCompatImageView ivIsFavorites;
    @BindView(R.id.iv_blur_top)
    View ivBlurTop;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;

    /**
     * Created in initView before any data exists, so its trackBean starts as null until
     * getAlbumTracksSuccess calls setTrack.
     */
    private QobuzAlbumDetailAdapter qobuzAlbumDetailAdapter;
    /**
     * The adapter holds this same list instance, so it is refilled in place with clear and addAll
     * followed by notifyDataSetChanged rather than replaced.
     */
    private final List<TrackBean.TracksBean.ItemsBean> albumDetailItemList = new ArrayList<>();
    /**
     * Shared by the all-play and random buttons; each click clears it before SetQobuzplayTrack
     * refills it, so tracks from earlier clicks do not pile up.
     */
    private final List<QobuzPlayTrack> QobuzplayTrack = new ArrayList<>();
    private final String track="";
    private Unbinder bind;
    private QobuzOperationPresenter qobuzOperationPresenter;
    private QobuzAlbumDetailPresenter qobuzAlbumDetailPresenter;
    private String title;
    private String albumId;
    /**
     * Stays null until getAlbumTracksSuccess runs; the click handlers and popups read it, so a tap
     * before the load finishes sees null.
     */
    private TrackBean trackBean;
    private QobuzFavoritePresneter qobuzFavoritePresneter;
    /**
     * Mirrors the last status from getIsFavorites and decides whether a heart tap adds or deletes
     * the favorite.
     */
    private boolean isFavorites = false;
    private com.lorvatix.ma_remote.view.IosAlertDialog loginError;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife can bind the @BindView fields only after the layout is set.
        initContentView(R.layout.fragment_qoubz_album_detail);
        bind = ButterKnife.bind(this);
        // initView must run before initData because initData calls the album presenter that
        // initView creates.
        initView();
        initData();
    }


    /**
     * Reads the album title and id from the launching intent, shows the title at once, opens the
     * loading dialog and starts the track request; getAlbumTracksSuccess or requestFailed later
     * closes the dialog.
     */
    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        albumId = intent.getStringExtra("albumId");
        tvAlbumName.setText(title);
        createDialog(false);
        qobuzAlbumDetailPresenter.getAlbumTrack(true, albumId);
    }

    private void initView() {
        loginError = new IosAlertDialog(this).builder();
        btAllPlay.setText(getResources().getString(R.string.public_album_play));
        qobuzOperationPresenter = new QobuzOperationPresenter(this, this);
        qobuzAlbumDetailPresenter = new QobuzAlbumDetailPresenter(this, this);
        qobuzFavoritePresneter=new QobuzFavoritePresneter(this,this);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                //verticalOffset只会是负数
                if (verticalOffset == 0) {
                    Log.d(TAG, "onOffsetChanged1: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    ivControl.setColorFilter(getResources().getColor(R.color.common_ui_white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    Log.d(TAG, "onOffsetChanged2: " + verticalOffset);
                } else {
                    Log.d(TAG, "onOffsetChanged3: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                    ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
                }
            }
        });

        // 实例化DisplayMetrics
        DisplayMetrics dm = new DisplayMetrics();
        // 获取DisplayMetrics
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Splits the real screen width, minus 48 dp of margins, between the two buttons. For
        // example, a 1080 px screen at density 3 gives (1080 - 144) / 2 = 468 px each.
        int w = (dm.widthPixels - DensityUtil.dp2px(48)) / 2;
        ViewGroup.LayoutParams layoutParams = btAllPlay.getLayoutParams();
        layoutParams.width = w;
        btAllPlay.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams_ = btRandom.getLayoutParams();
        layoutParams_.width = w;
        btRandom.setLayoutParams(layoutParams_);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // A footer view from the common_margin_120_view layout is added so the last rows can
        // scroll clear of any overlay at the bottom of the screen.
        View foot = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(foot);

        qobuzAlbumDetailAdapter = new QobuzAlbumDetailAdapter(this, trackBean, R.layout.album_detail_item, albumDetailItemList);
        // Registers iv_more so that taps on it reach the child-click listener below instead of the
        // row click.
        qobuzAlbumDetailAdapter.addChildClickViewIds(R.id.iv_more);
        recyclerView.setAdapter(qobuzAlbumDetailAdapter);

        qobuzAlbumDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MPDControl.clearPlayList(QobuzAlbumDetailActivity.this);
                List<QobuzPlayTrack> qobuzPlayTrackList = new ArrayList<>();
                //从当前点击的item开始播放
                List<TrackBean.TracksBean.ItemsBean> tidalPlayTrack = albumDetailItemList.subList(position, albumDetailItemList.size());

                for (int i = 0; i < tidalPlayTrack.size(); i++) {
                    QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();
                    qobuzPlayTrack.setAlbum(trackBean.getTitle());
                    qobuzPlayTrack.setArtist(tidalPlayTrack.get(i).getPerformer().getName());
                    qobuzPlayTrack.setAudioquality("5");
                    // A track without its own cover falls back to the album's large image; artist
                    // comes from each track's performer, unlike SetQobuzplayTrack, which uses
                    // album-level fields.
                    if(StringUtils.isEmpty(tidalPlayTrack.get(i).getCover())){
                        qobuzPlayTrack.setCover(trackBean.getImage().getLarge());
                    }else {
                        qobuzPlayTrack.setCover(tidalPlayTrack.get(i).getCover());
                    }
                    qobuzPlayTrack.setDuration(tidalPlayTrack.get(i).getDuration());
                    qobuzPlayTrack.setId(tidalPlayTrack.get(i).getId() + "");
                    qobuzPlayTrack.setTitle(tidalPlayTrack.get(i).getTitle());
                    qobuzPlayTrackList.add(qobuzPlayTrack);
                }
                //从当前列表第几个开始播放
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        // The insert index comes from the MPD status after the clear has had 500
                        // ms to take effect. With no status it is 0. If the state is not "stop",
                        // it is the current song plus one; for example, song 3 gives 4. When
                        // stopped, it is the playlist length.
                        int startIndex =0;
                        if(MainApplication.getStats()!=null){
                            if(!MainApplication.getStats().getState().equals("stop")){
                                startIndex=MainApplication.getStats().getSong()+1;
                            }else{
                                startIndex=MainApplication.getStats().getPlaylistlength();
                            }
                        }
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrackList, true, startIndex, false);
                    }
                };
                handler.postDelayed(r, 500);
            }


        });

        qobuzAlbumDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QobuzAlbumDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_ALBUM_DETAIL_TRACK_ITEM_MORE");
                intent.putExtra("mpdAlbumDetailBean", (Parcelable) albumDetailItemList.get(position));
                intent.putExtra("tidalData", trackBean);
                intent.putExtra("position",position);
                QobuzAlbumDetailActivity.this.startActivity(intent);
                QobuzAlbumDetailActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

            }
        });

        btAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enqueues every album track from index 0 after the same clear-then-wait sequence
                // as a row tap. The random button below differs only in passing true as the last
                // argument.
                MPDControl.clearPlayList(QobuzAlbumDetailActivity.this);

                QobuzplayTrack.clear();
                // When trackBean is still empty this adds nothing, so an empty list is enqueued.
                SetQobuzplayTrack();
                final Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        qobuzOperationPresenter.addQobuzSongToEnqueue(QobuzplayTrack, true, 0, false);
                    }
                };
                handler.postDelayed(r, 500);

            }
        });
        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MPDControl.clearPlayList(QobuzAlbumDetailActivity.this);

                QobuzplayTrack.clear();
                SetQobuzplayTrack();
                final Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        qobuzOperationPresenter.addQobuzSongToEnqueue(QobuzplayTrack, true, 0, true);
                    }
                };
                handler.postDelayed(r, 500);

            }
        });

        // More按钮
        ivDetailMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QobuzAlbumDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_ALBUM_DETAIL_HEADER_MORE");
                // An empty string stands in for the track here, because this popup is for the
                // album header rather than one row.
                intent.putExtra("mpdAlbumDetailBean", "");
                intent.putExtra("tidalData", trackBean);
                QobuzAlbumDetailActivity.this.startActivity(intent);
                QobuzAlbumDetailActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

        // 设置喜爱接口
        ivIsFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whether to add or remove depends on the cached isFavorites flag; the icon and
                // flag update only when a later getIsFavorites callback arrives.
                if (isFavorites) {
                    qobuzFavoritePresneter.deleteQobuzFavorites(albumId, "album",false);
                } else {
                    qobuzFavoritePresneter.setQobuzFavoritesAlbum(albumId, "album");
                }
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }else if(messageEvent.getRecode().equals("KEY_ID_CURRENT_SONG_POSITION")) {
            qobuzAlbumDetailAdapter.notifyDataSetChanged();
        }else if (messageEvent.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")){
            finish();
        }
    }

    @Override
    public void getAlbumTracksSuccess(TrackBean trackBean) {
        QobuzAlbumDetailActivity.this.trackBean = trackBean;
        qobuzAlbumDetailAdapter.setTrack(trackBean);
        tvAlbumName.setText(title);
        tvArtistName.setText(trackBean.getArtist().getName());
        // With no original release date only the genre is shown. Otherwise only the year before
        // the first dash is kept, so "2019-05-10" with genre Rock gives "2019 Rock".
        if (trackBean.getRelease_date_original().equals("")) {
            tvDateGenre.setText(trackBean.getGenre().getName());
        } else {
            String dateReleasedStr = trackBean.getRelease_date_original();
            String[] splitDateRleased = dateReleasedStr.split("-");
            dateReleasedStr = splitDateRleased[0];
            tvDateGenre.setText(dateReleasedStr + " " + trackBean.getGenre().getName());
        }
        //设置HI-RES图标
        if (trackBean.isHires()) {
            ivHires.setVisibility(View.VISIBLE);
        } else {
            ivHires.setVisibility(View.GONE);
        }
        // When the float copy equals the returned sampling rate, the rate is printed as an int;
        // otherwise it is printed as returned. For example, 24 bits at 96 gives "24 bits/96 kHz".
        float aFloat = (float) trackBean.getMaximum_sampling_rate();
        if (aFloat == trackBean.getMaximum_sampling_rate()) {
            tvQuality.setText(trackBean.getMaximum_bit_depth() + " bits/" + (int) aFloat + " kHz");
        } else {
            tvQuality.setText(trackBean.getMaximum_bit_depth() + " bits/" + trackBean.getMaximum_sampling_rate() + " kHz");
        }
        //设置专辑歌曲数量显示
        if (!TextUtils.isEmpty(trackBean.getTracks_count())) {
            int tracksCount = Integer.parseInt(trackBean.getTracks_count());
            if (Integer.parseInt(trackBean.getTracks_count()) > 1) {
                tvTrackNum.setText(tracksCount + " " + getResources().getString(R.string.public_number_tracks));
            } else {
                tvTrackNum.setText(tracksCount + " " + getResources().getString(R.string.public_number_track));
            }
        }
        // The cover is downloaded and decoded off the main thread; only the blur drawable work is
        // posted back to the UI thread.
        new Thread(new Runnable() {
            public void run() {
                URL myFileUrl = null;
                try {
                    // Reads the activity's field rather than the callback parameter, which holds
                    // the same object once the assignment above has run.
                    myFileUrl = new URL(QobuzAlbumDetailActivity.this.trackBean.getImage().getLarge());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // No usable cover URL, so there is nothing to blur
                if (myFileUrl == null) {
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();

                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    // Skips the UI update if the activity was destroyed or is finishing while the
                    // image downloaded, so the blur is never applied to a dead window.
                    if (!SystemUtils.isDestroy(QobuzAlbumDetailActivity.this) && !QobuzAlbumDetailActivity.this.isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BlurDrawable blurDrawable = new BlurDrawable(QobuzAlbumDetailActivity.this, getResources(), bitmap);
                                ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
                                // The blur radius of 250 is set after the drawable is attached to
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
        }).start();

        ViewUtils.setStreamThemeDrawable(this, 0, QobuzAlbumDetailActivity.this.trackBean.getImage().getLarge(), ivDetailCover);
        albumDetailItemList.clear();
        albumDetailItemList.addAll(trackBean.getTracks().getItems());
        qobuzAlbumDetailAdapter.notifyDataSetChanged();
        // The loading dialog stays up for one more second after the list is filled before
        // clearDialog closes it.
        final Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                clearDialog();
            }
        };
        handler.postDelayed(r, 1000);
        // Passes false as the last argument, which differs from the refresh in setFavoritesData
        // that passes true.
        qobuzFavoritePresneter.getQobuzIsFavorites(albumId, "album",false,false);
    }

    /**
     * Builds one play entry per album track using the album title, album artist and album cover
     * for every entry. It appends to QobuzplayTrack, so callers clear the list first, and it adds
     * nothing when trackBean is empty.
     */
    private void SetQobuzplayTrack() {
        if (ObjectUtils.isNotEmpty(trackBean)) {
            for (int i = 0; i < trackBean.getTracks().getItems().size(); i++) {
                QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();
                qobuzPlayTrack.setAlbum(title);
                qobuzPlayTrack.setArtist(trackBean.getArtist().getName());
                qobuzPlayTrack.setCover(trackBean.getImage().getLarge());
                qobuzPlayTrack.setDuration(trackBean.getTracks().getItems().get(i).getDuration());
                qobuzPlayTrack.setId(trackBean.getTracks().getItems().get(i).getId() + "");
                qobuzPlayTrack.setTitle(trackBean.getTracks().getItems().get(i).getTitle());
                QobuzplayTrack.add(qobuzPlayTrack);
            }
        }
    }
    @Override
    public void getAlbumTracksForPlay(TrackBean trackBean, boolean isShuffle) {

    }

    @Override
    public void getAlbumTracksListSuccess(TrackBean trackBean) {

    }

    @Override
    public void getIsFavorites(QobuzStatus qobuzStatus,boolean IsTip) {
        dismissWaitDialog();
        if (qobuzStatus != null) {
            if (qobuzStatus.getStatus().indexOf("true") != -1) {
                isFavorites = true;
                ivIsFavorites.setImageResource(R.drawable.ic_icon_heart);
                if (IsTip){
                    new ToastUtil(this, getResources().getString(R.string.public_toast_addTo)+ "\n"+
                            getResources().getString(R.string.public_toast_myFavorite), 4).show();
                }
            } else {
                isFavorites = false;
                ivIsFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                if (IsTip) {
                    new ToastUtil(this,getResources().getString(R.string.public_toast_deleteFavorite),5).show();
                }
            }

        }
    }

    @Override
    public void removeSuccess(String message) {
    }

    @Override
    public void deleteSuccess(String message) {
    }

    @Override
    public void setFavoritesData() {
        DevicesMessageEvent messageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(messageEvent);

        qobuzFavoritePresneter.getQobuzIsFavorites(albumId, "album",false,true);
    }

    @Override
    public void requestFailed(String errorCode, String errorMessage) {
        Log.e("errorCode", errorCode + ":" + errorMessage);
        clearDialog();
    }

    @Override
    public void showWaitDialog() {
        super.showWaitDialog();
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
    }
}
