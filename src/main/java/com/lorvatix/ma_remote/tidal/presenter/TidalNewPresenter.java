/*
 * Loads the Tidal home page for the view through a fan of network requests, and publishes a
 * rebuilt section list each time one of them returns. featured() starts the chain. When it
 * succeeds it stores the featured categories, requests the first track, album and playlist
 * category it finds, and in parallel asks for genres, moods and mixes. A successful
 * featured-tracks load in turn triggers the rising and master requests. Every callback stores its
 * result in a field and calls handleFeatuedList1, which rebuilds the whole list from all stored
 * fields, so the view is refreshed repeatedly as the page fills in.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumResponse;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalNewItem;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayListResponse;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.INewView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.TidalTokenUtils;
import com.lorvatix.ma_remote.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TidalNewPresenter extends BasePresenter<INewView> {

    private final Context mContext;
    private final TidalApiService apiService;
    private LoadingDialog dialog;
    /**
     * Latest successful result of each section request. Each starts as a freshly constructed
     * response, is replaced whole by its callback, and is read by handleFeatuedList1 on every
     * rebuild.
     */
    private TidalTrackResponse trackResponse = new TidalTrackResponse();
    private TidalTrackResponse risingTrackResponse = new TidalTrackResponse();
    private TidalPlayListResponse playListResponse = new TidalPlayListResponse();
    private TidalAlbumResponse albumResponse = new TidalAlbumResponse();
    private TidalAlbumResponse risingAlbumResponse = new TidalAlbumResponse();
    private TidalAlbumResponse masterAlbumResponse = new TidalAlbumResponse();
    private TidalPlayListResponse masterPlaylistResponse = new TidalPlayListResponse();
    /**
     * Genre, mood and mix lists; each is replaced whole by its callback and shown only when
     * non-empty.
     */
    private List<TidalSummary> tidalSummaryGenreListResponse = new ArrayList<>();
    private List<TidalSummary> tidalSummaryMoodListResponse = new ArrayList<>();
    private List<TidalMix> mTidalMixList = new ArrayList<>();
    /**
     * Per-round flags holding 0 or 1. They make handleFeatuedList request only the first playlist,
     * album and track category respectively, and featured() resets them to 0 at the start of each
     * round.
     */
    private int finishedRequestTimes1 = 0;
    private int finishedRequestTimes2 = 0;
    private int finishedRequestTimes3 = 0;
    /**
     * Failure counters for featured() and featuredTracks(). requestFailed is reset on success, so
     * it counts consecutive non-token failures: from 0, failures raise it to 1 and 2 with a retry
     * each time, the third reaches 3 and stops, giving three attempts in all. requestFailed1 works
     * the same way but is only reset by its own success, so a new featured() round does not clear
     * it.
     */
    private int requestFailed = 0;
    private int requestFailed1 = 0;

    //Create Presenter
    public TidalNewPresenter(Context context, INewView view){
        super(view);
        mContext = context;
        // The service is created once per presenter and shared by every request below.
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    /**
     * Get recommend list
     */
    public void featured(){
        // The dialog cannot be cancelled. The three flags are reset so this round requests its
        // first categories again; this also holds for retries, since they re-enter here.
        createDialog(false);
        finishedRequestTimes1 = 0;
        finishedRequestTimes2 = 0;
        finishedRequestTimes3 = 0;
        addSubscription(apiService.featured(), new DefaultSubscriber<List<TidalSummary>>() {

            @Override
            public void onSuccess(List<TidalSummary> dataList) {
                requestFailed = 0;
                // The list is stored app-wide, then split into categories, which also launches the
                // per-category requests.
                MainApplication.setTidalNewItemList(dataList);
                handleFeatuedList(dataList);
                // Genres, moods and mixes do not depend on the featured categories, so they run
                // alongside those requests.
                featuredGenreAndMoods();
                getTidalMixes();
                // The dialog closes after a fixed three seconds whether or not the follow-up
                // requests have returned; each of them republishes the list on its own.
                new Handler().postDelayed(() -> clearDialog(), 3000);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                mView.requestFailed(errorCode, errorMessage);
                // The list is still published from whatever fields are already stored, so the view
                // gets section titles even when this round failed.
                handleFeatuedList1();
                clearDialog();
                // A message mentioning unauthorized or token is treated as an expired session and
                // is not retried here. The stored refresh token, when login info exists, is copied
                // into MainApplication and passed to TidalTokenUtils. Without login info, the
                // value MainApplication already holds is passed unchanged.
                if ((errorMessage.toLowerCase().contains("unauthorized") || errorMessage.toLowerCase().contains("token"))){
                    Log.e("requestLoginInfo", "token失效");
                    TidalLoginInfo tidalLoginInfo = AppPreferences.getInstance().getTidalLoginInfo();
                    if (tidalLoginInfo != null) {
                        MainApplication.tidalRefreshToken =tidalLoginInfo.getRefresh_token();
                        Log.e("requestLoginInfo", "refreshToken********");
                    }else {
                        Log.e("requestLoginInfo", "tidalLoginInfo为null,无法获取refreshToken");
                    }
                    TidalTokenUtils.refreshToken(mContext,MainApplication.tidalRefreshToken);
                }else {
                    // Any other failure retries the whole round, including the dialog and flag
                    // reset; requestFailed limits this to three attempts.
                    requestFailed++;
                    if (requestFailed < 3) {
                        featured();
                    }
                }

            }
        });
    }

    /**
     * Splits the featured categories into track, album and playlist items (type 2, tagged by kind)
     * and places each group behind one header (type 1), in the order tracks, albums, playlists. A
     * category offering several kinds appears in every matching group. It then starts a request
     * for only the first entry of each group, passing that entry's index in the built list.
     */
    private List<TidalNewItem> handleFeatuedList(List<TidalSummary> dataList) {
        List<TidalNewItem> featuredList = new ArrayList<>();
        List<TidalNewItem> playList = new ArrayList<>();
        List<TidalNewItem> tracksList = new ArrayList<>();
        List<TidalNewItem> AlbumList = new ArrayList<>();
        for (TidalSummary tidalSummary : dataList){
            if (tidalSummary.isHasPlaylists()){
                playList.add(new TidalNewItem(tidalSummary.getName(), tidalSummary.getPath(), 2, "playlist"));
            }
            if (tidalSummary.isHasTracks()){
                tracksList.add(new TidalNewItem(tidalSummary.getName(), tidalSummary.getPath(), 2, "tracks"));
            }
            if (tidalSummary.isHasAlbums()){
                AlbumList.add(new TidalNewItem(tidalSummary.getName(), tidalSummary.getPath(), 2, "albums"));
            }
        }

        featuredList.add(new TidalNewItem(mContext.getResources().getString(R.string.tracks), 1));
        featuredList.addAll(tracksList);
        featuredList.add(new TidalNewItem(mContext.getResources().getString(R.string.search_choice_album), 1));
        featuredList.addAll(AlbumList);
        featuredList.add(new TidalNewItem(mContext.getResources().getString(R.string.tidal_playlist), 1));
        featuredList.addAll(playList);

        // The flag is set after the first match, so later items in the group are skipped. An empty
        // group starts no request, and for tracks that also means the rising and master sections
        // are never requested.
        for (TidalNewItem playItem : tracksList) {
            if (finishedRequestTimes3 == 0) {
                featuredTracks(playItem.getPath(), featuredList.indexOf(playItem));
                finishedRequestTimes3 = 1;
            }
        }
        for (TidalNewItem playItem : AlbumList){
            if (finishedRequestTimes2 == 0) {
                featuredAlbums(playItem.getPath(), featuredList.indexOf(playItem));
                finishedRequestTimes2 = 1;
            }
        }
        for (TidalNewItem playItem : playList) {
            if (finishedRequestTimes1 == 0) {
                featuredPlaylists(playItem.getPath(), featuredList.indexOf(playItem));
                finishedRequestTimes1 = 1;
            }
        }

        return featuredList;
    }


    /**
     * Loads the selected featured-track category. Its success is the only trigger for the rising
     * and master requests, so those four sections depend on this call.
     */
    public void featuredTracks(String path, int position){
        addSubscription(apiService.featuredTracks(path, 5, 0), new DefaultSubscriber<TidalTrackResponse>() {

            @Override
            public void onSuccess(TidalTrackResponse trackResponse) {
                requestFailed1 = 0;
                TidalNewPresenter.this.trackResponse = trackResponse;

                Log.e("wanghng", "featuredPlaylists33==" + trackResponse.getItems().size());

                handleFeatuedList1();

                // All four start at 0 and run once per successful featured-tracks load.
                risingTracks(0);
                risingAlbums(0);
                masterAlbums(0);
                masterPlaylist(0);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // The list is republished before retrying so the view is not left waiting;
                // requestFailed1 limits the retries.
                handleFeatuedList1();
                requestFailed1++;
                if (requestFailed1 < 3) {
                    featuredTracks(path, position);
                }

            }
        });
    }

    /**
     * Loads the selected featured-album category in a single attempt with no retry; a failure only
     * republishes the list from the stored fields.
     */
    public void featuredAlbums(String path, int position){
        addSubscription(apiService.featuredAlbums(path, 5, 0), new DefaultSubscriber<TidalAlbumResponse>() {

            @Override
            public void onSuccess(TidalAlbumResponse albumResponse) {
                TidalNewPresenter.this.albumResponse = albumResponse;
                Log.e("wanghng", "featuredPlaylists44==" + albumResponse.getItems().size());
                handleFeatuedList1();

            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                handleFeatuedList1();
            }
        });
    }

    /**
     * Follows the same single-attempt pattern as featuredAlbums, for the selected
     * featured-playlist category.
     */
    public void featuredPlaylists(String path, int position){
        addSubscription(apiService.featuredPlaylists(path, 5, 0), new DefaultSubscriber<TidalPlayListResponse>() {

            @Override
            public void onSuccess(TidalPlayListResponse playListResponse) {
                Log.e("wanghng", "featuredPlaylists==" + playListResponse.getItems().size());
                TidalNewPresenter.this.playListResponse = playListResponse;
                handleFeatuedList1();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                handleFeatuedList1();
            }
        });
    }

    /**
     * pos is forwarded as the service's second argument, and this presenter always passes 0. A
     * success replaces risingTrackResponse, and the list is republished on either outcome.
     */
    public void risingTracks(int pos){
        addSubscription(apiService.risingNewTracks(5, pos), new DefaultSubscriber<TidalTrackResponse>() {

            @Override
            public void onSuccess(TidalTrackResponse trackResponse) {
                risingTrackResponse = trackResponse;
                Log.e("wanghng", "featuredPlaylists33==" + trackResponse.getItems().size());
                handleFeatuedList1();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                handleFeatuedList1();
            }
        });
    }

    /**
     * Rising albums, master albums and master playlists follow the same pattern: store on success,
     * republish on both outcomes, no retry.
     */
    public void risingAlbums(int pos){
        addSubscription(apiService.risingAlbums(5, pos), new DefaultSubscriber<TidalAlbumResponse>() {

            @Override
            public void onSuccess(TidalAlbumResponse albumResponse) {
                risingAlbumResponse = albumResponse;
                handleFeatuedList1();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                handleFeatuedList1();
            }
        });
    }

    public void masterAlbums(int pos){
        addSubscription(apiService.masterAlbums(5, pos), new DefaultSubscriber<TidalAlbumResponse>() {

            @Override
            public void onSuccess(TidalAlbumResponse albumResponse) {
                masterAlbumResponse = albumResponse;
                handleFeatuedList1();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                handleFeatuedList1();
            }
        });
    }

    public void masterPlaylist(int pos){
        addSubscription(apiService.masterPlaylist(5, pos), new DefaultSubscriber<TidalPlayListResponse>() {

            @Override
            public void onSuccess(TidalPlayListResponse playListResponse) {
                masterPlaylistResponse = playListResponse;
                handleFeatuedList1();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                handleFeatuedList1();
            }
        });
    }

    /**
     * These are two independent requests. Whichever returns first republishes with only its own
     * list filled, and the second republishes again with both. Failures are also reported to the
     * view.
     */
    public void featuredGenreAndMoods(){
        addSubscription(apiService.genres(), new DefaultSubscriber<List<TidalSummary>>() {

            @Override
            public void onSuccess(List<TidalSummary> dataList) {
                tidalSummaryGenreListResponse = dataList;
                handleFeatuedList1();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                mView.requestFailed(errorCode, errorMessage);
                handleFeatuedList1();
            }
        });

        addSubscription(apiService.moods(), new DefaultSubscriber<List<TidalSummary>>() {

            @Override
            public void onSuccess(List<TidalSummary> dataList) {
                tidalSummaryMoodListResponse = dataList;
                handleFeatuedList1();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                mView.requestFailed(errorCode, errorMessage);
                handleFeatuedList1();
            }
        });
    }

    /**
     * A mix failure is reported to the view; on success the mix section appears in the next
     * rebuild.
     */
    public void getTidalMixes() {
        addSubscription(apiService.getMixes(), new DefaultSubscriber<List<TidalMix>>() {

            @Override
            public void onSuccess(List<TidalMix> dataList) {
                mTidalMixList = dataList;
                handleFeatuedList1();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                mView.requestFailed(errorCode, errorMessage);
                handleFeatuedList1();
            }
        });
    }

    /**
     * Rebuilds the whole page from the stored fields on every call, so the order in which requests
     * complete never changes the layout, only which sections have content. Each section is a title
     * row, followed, if its items are non-empty, by one row whose payload is a single-element list
     * wrapping the whole item list, tagged with the section kind. When every stored list is empty,
     * the page is nine title rows followed by the setting row.
     */
    private void handleFeatuedList1() {
        List<TidalGenresSecondItem> genreList = new ArrayList<>();
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_newTracks), "title"));
        if (!CollectionUtil.isEmpty(trackResponse.getItems())) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(trackResponse.getItems()), "tracks"));
        }
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_newAlbums), "title"));
        if (!CollectionUtil.isEmpty(albumResponse.getItems())) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(albumResponse.getItems()), "albums"));
        }
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_newPlaylists), "title"));
        if (!CollectionUtil.isEmpty(playListResponse.getItems())) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(playListResponse.getItems()), "playlist"));
        }
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_risingTracks), "title"));
        if (!CollectionUtil.isEmpty(risingTrackResponse.getItems())) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(risingTrackResponse.getItems()), "rising_track"));
        }
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_risingAlbums), "title"));
        if (!CollectionUtil.isEmpty(risingAlbumResponse.getItems())) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(risingAlbumResponse.getItems()), "rising_album"));
        }
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_masterAlbums), "title"));
        if (!CollectionUtil.isEmpty(masterAlbumResponse.getItems())) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(masterAlbumResponse.getItems()), "master_album"));
        }
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_masterPlaylists), "title"));
        if (!CollectionUtil.isEmpty(masterPlaylistResponse.getItems())) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(masterPlaylistResponse.getItems()), "master_playlist"));
        }

        // Unlike the other sections, the mix title is added only together with its content, so the
        // mix section is absent, not empty, until mixes arrive.
        if (CollectionUtils.isNotEmpty(mTidalMixList)) {
            genreList.add(new TidalGenresSecondItem(mContext.getString(R.string.streaming_tidal_main_mix), "title"));
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(mTidalMixList), "my_mix"));
        }

        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_genres), "title"));
        if (!CollectionUtil.isEmpty(tidalSummaryGenreListResponse)) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(tidalSummaryGenreListResponse), "genres"));
        }
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_tidal_main_moods), "title"));
        if (!CollectionUtil.isEmpty(tidalSummaryMoodListResponse)) {
            genreList.add(new TidalGenresSecondItem(Collections.singletonList(tidalSummaryMoodListResponse), "moods"));
        }
        // This row is always added last, whatever has loaded.
        genreList.add(new TidalGenresSecondItem(mContext.getResources().getString(R.string.streaming_my_account), "setting"));
        mView.getFeaturesSuccess(genreList);
    }

    /**
     * The dialog is built once and then reused, so cancelAble applies only to the first build;
     * later calls just show the existing instance.
     */
    public void createDialog(boolean cancelAble) {
        if (mContext != null) {
            if (dialog == null) {
                dialog = new LoadingDialog.Builder()
                        .setCanCancel(cancelAble)
                        .setCanceledOnTouchOutside(false)
                        .create(mContext);
            }
            dialog.show();
        }
    }

    /**
     * dialog is only assigned in createDialog, so that method must have run before this one is
     * called.
     */
    public void clearDialog() {
        if (mContext != null) {
            dialog.dismiss();
        }
    }
}
