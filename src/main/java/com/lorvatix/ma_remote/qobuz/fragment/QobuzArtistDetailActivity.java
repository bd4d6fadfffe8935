/*
 * Shows one artist's Qobuz page: a blurred header image, the album count, a favourite toggle, and
 * a list of track and album sections, with buttons that queue the artist's tracks for playback.
 * The artist id and title come from the launching intent, and the presenters take it from there.
 * The presenters report back through the view callbacks: getArtistDetailSuccess fills the list,
 * getArtistDetailSuccessForPlay queues tracks, and getIsFavorites sets the heart icon. Taps on
 * list rows either open other Qobuz activities or build QobuzPlayTrack lists for
 * QobuzOperationPresenter. The latest response is kept in trackBean, which later handlers reuse.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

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
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzTrackActivity;
import com.lorvatix.ma_remote.qobuz.adpter.QobuzArtistDetailAdapter;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistDetailItem;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.QobuzStatus;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzArtistDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzFavoritePresneter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.qobuz.view.IQobuzArtistDetailView;
import com.lorvatix.ma_remote.qobuz.view.OnQobuzMultipleLayoutClickListener;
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
import com.navigation.androidx.Style;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QobuzArtistDetailActivity extends BaseCommonActivity
        implements IQobuzArtistDetailView, IFavoritesView {

    @BindView(R.id.iv_detail_cover)
    ImageViewPlus ivDetailCover;
    @BindView(R.id.iv_detail_more)
    AppCompatImageView ivDetailMore;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivIsFavorites;
    @BindView(R.id.bt_all_play)
    DrawableButton btAllPlay;
    @BindView(R.id.bt_random)
    DrawableButton btRandom;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.iv_blur)
    ImageView ivBlur;
    @BindView(R.id.iv_blur_top)
    View ivBlurTop;
    @BindView(R.id.toolbar)
    AwesomeToolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_track_num)
    TextView tvTrackNum;
    private QobuzArtistDetailAdapter qobuzArtistDetailAdapter;
    /**
     * Handed to the adapter when it is built; callbacks append section rows here and then call
     * notifyDataSetChanged so the list redraws.
     */
    private final ArrayList<QobuzArtistDetailItem> qobuzArtistDetailItems = new ArrayList<>();
    private QobuzArtistDetailPresenter qobuzArtistDetailPresenter;
    private Unbinder bind;
    private QobuzFavoritePresneter qobuzFavoritePresneter;
    private String artistId;
    /**
     * Mirrors the last favourite status reported to getIsFavorites; the heart click handler reads
     * it to choose between deleting and adding the favourite.
     */
    private boolean isFavorites = false;
    private String title;
    /**
     * Holds the most recent artist response from either success callback; the track "more" popup
     * and SetQobuzplayTrack read it, so both rely on a response having arrived first.
     */
    private QobuzArtistAlbumBean trackBean;
    private QobuzOperationPresenter qobuzOperationPresenter;
    /**
     * Reused for play-all and shuffle: it is cleared and refilled on each
     * getArtistDetailSuccessForPlay before being enqueued.
     */
    private final List<QobuzPlayTrack> QobuzplayTrack = new ArrayList<>();
    private IosAlertDialog loginError;

    @Override
    protected void onCustomStyle(Style style) {
        // A colour int of 0 is fully transparent, so the blurred header shows through the toolbar.
        style.setShadow(null);
        style.setToolbarBackgroundColor(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ButterKnife bind below needs this layout in place, and initData must run before
        // initView because initView passes artistId to the presenters.
        initContentView(R.layout.fragment_tidal_artist_detail);
        bind = ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Clearing the binder here drops the view references once the activity is gone.
            bind.unbind();
            bind = null;
        }
    }


    /**
     * EventBus delivers this on the main thread, so the UI can be changed here directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent status) {
        if (status.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();

        } else if (status.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            // A Qobuz logout event closes this screen, because its content depends on the session.
            finish();
        }
    }

    private void initView() {
        loginError = new IosAlertDialog(this).builder();

        qobuzArtistDetailPresenter = new QobuzArtistDetailPresenter(this, this);
        qobuzFavoritePresneter = new QobuzFavoritePresneter(this, this);
        // Starts the artist request; the result arrives in getArtistDetailSuccess, which fills the
        // list.
        qobuzArtistDetailPresenter.getQobuzArtist(true, artistId);
        // Passing false for the first boolean means the initial favourite check sets the icon
        // without a toast, since getIsFavorites only toasts when its isToast flag is true.
        qobuzFavoritePresneter.getQobuzIsFavorites(artistId, "artist", false,
                false);

        qobuzOperationPresenter = new QobuzOperationPresenter(this, this);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded over the dark blurred image,
                // so the back and control icons are tinted white.
                if (verticalOffset == 0) {
                    Log.d("Navigation", "onOffsetChanged1: " + verticalOffset);
                    ivBack.setColorFilter(getResources().getColor(R.color.common_ui_white));
                    ivControl.setColorFilter(getResources().getColor(R.color.common_ui_white));
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    Log.d("Navigation", "onOffsetChanged2: " + verticalOffset);
                } else {
                    Log.d("Navigation", "onOffsetChanged3: " + verticalOffset);
                    // Any partial collapse switches the icons to the primary colour.
                    ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
                    ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
                }
            }
        });

        // The default track icon is blurred as a placeholder until the artist image has
        // downloaded.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_track_default);
        BlurDrawable blurDrawable = new BlurDrawable(this, getResources(), bitmap);
        ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
        blurDrawable.setBlur(255);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int d = DensityUtil.dp2px(48.0F);
        ViewGroup.LayoutParams params = btAllPlay.getLayoutParams();
        // Both buttons share the width left after subtracting d, split in half. For example, if d
        // is 144 on a display 1080 pixels wide, each button gets (1080 - 144) / 2 = 468 pixels.
        int w = (dm.widthPixels - d) / 2;
        params.width = w;
        btAllPlay.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = btRandom.getLayoutParams();
        params2.width = w;
        btRandom.setLayoutParams(params2);


        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        swipeRecycler.setLayoutManager(mLinearLayoutManager);
        // The footer adds empty space after the last row so that the list can scroll clear of any
        // overlay at the bottom.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(view);
        qobuzArtistDetailAdapter = new QobuzArtistDetailAdapter(qobuzArtistDetailItems);
        swipeRecycler.setAdapter(qobuzArtistDetailAdapter);
        qobuzArtistDetailAdapter.setOnItemClickListener(new OnQobuzMultipleLayoutClickListener() {
            @Override
            public void onTitleItemClick(View view, int position) {
                // Section headers are told apart only by their displayed title string, compared
                // with the same string resources that getArtistDetailSuccess used to build them. A
                // header whose title matches neither resource does nothing.
                if (qobuzArtistDetailItems.get(position).getTitle().equals(getResources().getString(R.string.library_segment_tracks))) {
                    startActivity(new Intent(QobuzArtistDetailActivity.this, QobuzTrackActivity.class)
                            .putExtra("title", getResources().getString(R.string.library_segment_tracks))
                            .putExtra("artistId", artistId));
                } else if (qobuzArtistDetailItems.get(position).getTitle().equals(getResources().getString(R.string.library_segment_albums))) {
                    startActivity(new Intent(QobuzArtistDetailActivity.this, QobuzAlbumActivity.class)
                            .putExtra("title", getResources().getString(R.string.library_segment_albums))
                            .putExtra("artistId", artistId));
                }
            }

            @Override
            public void onAlbumItemClick(View view, int position, NewReleasesBean.AlbumsBean.ItemsBean data) {

            }

            @Override
            public void onAlbumItemLongClick(View view, int position, NewReleasesBean.AlbumsBean.ItemsBean data) {

            }

            @Override
            public void onArtistAlbumItemClick(View view, int position, QobuzArtistAlbumBean.AlbumsBean.ItemsBean data) {
                // Opens the album page, passing the album's title and id as extras.
                startActivity(new Intent(QobuzArtistDetailActivity.this, QobuzAlbumDetailActivity.class)
                        .putExtra("title", data.getTitle())
                        .putExtra("albumId", data.getId()));
            }

            @Override
            public void onArtistAlbumItemMoreClick(View view, int position, QobuzArtistAlbumBean.AlbumsBean.ItemsBean data) {

            }

            @Override
            public void onArtistTrackItemClick(View view, int position, QobuzArtistAlbumBean.TracksBean.ItemsBeanX data) {
                // Each branch checks a different status source. If the current source is a vtuner
                // stream, the queue is cleared first, so the Qobuz track isn't added behind radio
                // entries.
                if (SystemUtils.isDevicesElement1(QobuzArtistDetailActivity.this)) {
                    if (MainApplication.mpd_currentsong != null &&
                            MainApplication.mpd_currentsong.getSourcetype() != null &&
                            MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                        MPDControl.clearPlayList(QobuzArtistDetailActivity.this);
                    }
                } else {
                    if (MainApplication.dacinfo != null &&
                            MainApplication.dacinfo.getStreaming_source() != null &&
                            MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(QobuzArtistDetailActivity.this);
                    }
                }

                // The tapped track is wrapped as a one-element list, because the enqueue call
                // takes a list.
                List<QobuzPlayTrack> qobuzPlayTracks = new ArrayList<>();
                QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();
                qobuzPlayTrack.setAlbum(data.getTitle());
                qobuzPlayTrack.setArtist(data.getPerformer().getName());
                // The audio quality is a fixed string here, not taken from the track.
                qobuzPlayTrack.setAudioquality("5");
                qobuzPlayTrack.setCover(data.getAlbum().getImage().getLarge());
                qobuzPlayTrack.setDuration(String.valueOf(data.getDuration()));
                qobuzPlayTrack.setId("" + data.getId());
                qobuzPlayTrack.setTitle(data.getTitle());
                qobuzPlayTracks.add(qobuzPlayTrack);
                Handler handler = new Handler();
                // The enqueue is delayed by 500 ms, presumably giving any clearPlayList call above
                // time to be handled before tracks are added.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int pos = 0;
                        // If playback is active, the track is inserted right after the current
                        // song. For example, a current song index of 3 gives pos 4. When stopped
                        // or with no stats, pos stays 0.
                        if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")) {
                            pos = MainApplication.getStats().getSong() + 1;
                        }
                        showWaitDialog();
                        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTracks, true, pos, false);
                    }
                }, 500);
            }

            @Override
            public void onArtistTrackItemMoreClick(View view, int position, QobuzArtistAlbumBean.TracksBean.ItemsBeanX data) {
                Log.e("ArtistTrackItemMoreClick", position + "");
                Intent intent = new Intent(QobuzArtistDetailActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_ARTIST_DETAIL_TRACK_ITEM_MORE");
                // The popup gets the tapped track, the whole artist response and the row position,
                // so it can act on the item without another request.
                intent.putExtra("mpdAlbumDetailBean", data);
                intent.putExtra("tidalData", trackBean);
                intent.putExtra("position", position);
                startActivity(intent);
                // Replaces the default activity transition with a fade for the popup.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }

            @Override
            public void onPlaylistItemClick(View view, int position, SceneBean.PlaylistsBean.ItemsBean data) {

            }

            @Override
            public void onPlaylistItemLongClick(View view, int position, SceneBean.PlaylistsBean.ItemsBean data) {

            }

            @Override
            public void onSettingItemClick() {

            }

            @Override
            public void onSifitingItemClick(View view) {

            }
        });
        ivIsFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourite state comes from the last getIsFavorites result. Both presenter
                // calls lead back to setFavoritesData or getIsFavorites to refresh the icon.
                if (isFavorites) {
                    qobuzFavoritePresneter.deleteQobuzFavorites(artistId,
                            "artist", false);
                } else {
                    qobuzFavoritePresneter.setQobuzFavoritesAlbum(artistId,
                            "artist");
                }
            }
        });
        btAllPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the queue before fetching, so the artist's tracks replace what was
                // playing. Play all and shuffle differ only in the final boolean passed to the
                // fetch.
                MPDControl.clearPlayList(QobuzArtistDetailActivity.this);
                qobuzArtistDetailPresenter.getQobuzArtistTrackForPlay(true, artistId, 100, 0, false);
            }
        });
        btRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPDControl.clearPlayList(QobuzArtistDetailActivity.this);
                qobuzArtistDetailPresenter.getQobuzArtistTrackForPlay(true, artistId, 100, 0, true);
            }
        });
    }


    private void initData() {
        // With no intent, artistId and title stay null and the header text stays as it is in the
        // layout.
        if (getIntent() != null) {
            Intent intent = getIntent();
            artistId = intent.getStringExtra(QobuzConstants.ARTISTID);
            title = intent.getStringExtra("title");
            // The header name comes from the intent title, and SetQobuzplayTrack later reads this
            // text view back as the artist name.
            tvArtistName.setText(title);
        }
    }

    @Override
    public void getArtistDetailSuccess(QobuzArtistAlbumBean qobuzArtistAlbumBean) {
        if (qobuzArtistAlbumBean != null) {
            // The response is kept so that the track "more" popup can pass the full artist data
            // along.
            trackBean = qobuzArtistAlbumBean;
            if (qobuzArtistAlbumBean.getImage() != null) {
                // Download the artist image off the main thread and show it blurred behind the header
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        URL coverUrl = null;
                        try {
                            coverUrl = new URL(qobuzArtistAlbumBean.getImage().getLarge());
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        // A malformed image URL leaves coverUrl null, and the thread stops without
                        // changing the header.
                        if (coverUrl == null) {
                            return;
                        }
                        try {
                            HttpURLConnection conn = (HttpURLConnection) coverUrl.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            // The decoded bitmap is only posted to the UI thread while the
                            // activity is not finishing, so the header isn't updated after the
                            // screen closes.
                            if (!isFinishing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BlurDrawable blurDrawable = new BlurDrawable(QobuzArtistDetailActivity.this, getResources(), bitmap);
                                        ivBlur.setImageDrawable(blurDrawable.getBlurDrawable());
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

                // The cover view is filled separately from the blur, through ViewUtils, using the
                // same large image URL.
                ViewUtils.setStreamThemeDrawable(this, 2, qobuzArtistAlbumBean.getImage().getLarge(), ivDetailCover);
            }
            // Only a total above 1 uses the plural label. A total of 0 or 1 gets the singular one,
            // so 0 shows as "0" followed by the singular album label.
            if (qobuzArtistAlbumBean.getAlbums().getTotal() > 1) {
                tvTrackNum.setText(qobuzArtistAlbumBean.getAlbums().getTotal() +
                        " " + getResources().getString(R.string.public_number_albums));
            } else {
                tvTrackNum.setText(qobuzArtistAlbumBean.getAlbums().getTotal() +
                        " " + getResources().getString(R.string.public_number_album));
            }
            // Each non-empty section adds two rows: a title row, then one content row whose single
            // element is the whole item list. The tracks section comes before the albums section,
            // and an empty section is left out entirely.
            if (!CollectionUtil.isEmpty(qobuzArtistAlbumBean.getTracks().getItems())) {
                qobuzArtistDetailItems.add(new QobuzArtistDetailItem(getResources().getString(R.string.library_segment_tracks), "title"));
                qobuzArtistDetailItems.add(new QobuzArtistDetailItem(Collections.singletonList(qobuzArtistAlbumBean.getTracks().getItems()), "tracks"));
            }
            if (!CollectionUtil.isEmpty(qobuzArtistAlbumBean.getAlbums().getItems())) {
                qobuzArtistDetailItems.add(new QobuzArtistDetailItem(getResources().getString(R.string.library_segment_albums), "title"));
                qobuzArtistDetailItems.add(new QobuzArtistDetailItem(Collections.singletonList(qobuzArtistAlbumBean.getAlbums().getItems()), "albums"));
            }
            // Rows are appended to the existing list, not replacing it, and the adapter is then
            // told to redraw everything.
            qobuzArtistDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getArtistDetailSuccessForPlay(QobuzArtistAlbumBean qobuzArtistAlbumBean, boolean random) {
        // This replaces trackBean, so the "more" popup afterwards sees the play response instead
        // of the first one.
        trackBean = qobuzArtistAlbumBean;
        QobuzplayTrack.clear();
        SetQobuzplayTrack();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Unlike a single-track tap, this enqueues at position 0, on a queue that the
                // button handler cleared before the fetch.
                qobuzOperationPresenter.addQobuzSongToEnqueue(QobuzplayTrack, true, 0, false);
            }
        }, 500);
    }

    private void SetQobuzplayTrack() {
        // Builds one QobuzPlayTrack per track item in trackBean, in response order. The album
        // field is set to the screen title, and the artist comes from the header text view.
        for (int i = 0; i < trackBean.getTracks().getItems().size(); i++) {
            QobuzPlayTrack qobuzPlayTrack = new QobuzPlayTrack();
            qobuzPlayTrack.setAlbum(title);
            qobuzPlayTrack.setArtist(tvArtistName.getText().toString());
            // Uses the small album image as the cover, while the single-track tap uses the large
            // one.
            qobuzPlayTrack.setCover(trackBean.getTracks().getItems().get(i).getAlbum().getImage().getSmall());
            qobuzPlayTrack.setDuration(trackBean.getTracks().getItems().get(i).getDuration());
            qobuzPlayTrack.setId(trackBean.getTracks().getItems().get(i).getId() + "");
            qobuzPlayTrack.setTitle(trackBean.getTracks().getItems().get(i).getTitle());
            QobuzplayTrack.add(qobuzPlayTrack);
        }
    }

    @Override
    public void requestFailed(String msg, String from) {

    }

    @Override
    public void getIsFavorites(QobuzStatus qobuzStatus, boolean isToast) {
        // The wait dialog is dismissed on every status reply, including the initial check that
        // never showed it.
        dismissWaitDialog();
        if (qobuzStatus != null) {
            // Any status string containing "true" counts as a favourite; anything else, such as
            // "false", clears the flag.
            if (qobuzStatus.getStatus().indexOf("true") != -1) {
                isFavorites = true;
                ivIsFavorites.setImageResource(R.drawable.ic_icon_heart);
                // Toasts appear only for changes the user made, because setFavoritesData passes
                // true here and the initial check in initView passes false.
                if (isToast) {
                    ToastUtil toastUtil = new ToastUtil(this, getResources().getString(R.string.public_toast_addTo) + "\n" +
                            getResources().getString(R.string.public_toast_myFavorite), 4);
                    toastUtil.show();
                }
            } else {
                isFavorites = false;
                ivIsFavorites.setImageResource(R.drawable.ic_icon_play_heart);
                if (isToast) {
                    ToastUtil toastUtil = new ToastUtil(this, getResources().getString(R.string.public_toast_deleteFavorite), 5);
                    toastUtil.show();
                }
            }
        }
    }

    @Override
    public void deleteSuccess(String id) {

    }

    @Override
    public void removeSuccess(String id) {

    }

    @Override
    public void setFavoritesData() {
        // Other screens are told that the favourites changed through EventBus, and then this
        // artist's status is fetched again so the icon and toast reflect the new state.
        DevicesMessageEvent sendEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(sendEvent);
        qobuzFavoritePresneter.getQobuzIsFavorites(artistId, "artist", true, true);
    }

    @Override
    public void showWaitDialog() {
        // Overridden only to expose the inherited dialog through the view interfaces; it adds no
        // extra behaviour.
        super.showWaitDialog();
    }

    @Override
    public void dismissWaitDialog() {
        super.dismissWaitDialog();
    }
}
