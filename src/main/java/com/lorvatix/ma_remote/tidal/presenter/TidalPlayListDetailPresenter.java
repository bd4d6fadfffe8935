/*
 * Loads Tidal playlist and mix contents for a detail screen, and gathers their tracks either for
 * playback or for copying into another playlist, reporting each result to an IPlaylistDetailView.
 * Track lists are fetched 50 at a time, and each loader calls itself again from its success
 * callback with a larger offset, so one public call starts a chain of requests and only the last
 * step reports to the view. Fields carry state across these calls: mTidalMyTrackResponse holds the
 * track pages that handleData later merges with the playlist header, and the static tracks list
 * collects tracks across the paging loaders. ORDER_DIRECTION is also shared and is set from the
 * sort name before each request.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalMixDetail;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TidalPlayListDetailPresenter extends BasePresenter<IPlaylistDetailView> {

    private final TidalApiService apiService;
    /**
     * Playlist header from playlistinfor; handleData consumes it and resets it to null.
     */
    private TidalPlayList tidalPlayList;
    /**
     * Track pages for the current playlist: playlistTracks keeps the first page here and appends
     * later pages to its items, while the three playback loaders overwrite it with each page they
     * receive.
     */
    private TidalMyTrackResponse mTidalMyTrackResponse;
    /**
     * Sort direction sent with every track request; each loader sets it from the sort name, and a
     * name that matches no case keeps whatever direction the previous call left.
     */
    private String ORDER_DIRECTION = "ASC";
    /**
     * Static, so one list is shared by every presenter instance; the paging loaders only append to
     * it, and listEndTracksForPlay can remove entries from it through a sub-list view.
     */
    public static List<TidalTrack> tracks = new ArrayList<>();

    public TidalPlayListDetailPresenter(IPlaylistDetailView view) {
        super(view);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    /**
     * Loads up to count tracks in pages of 50 starting at offset, and reports them as detail items
     * once enough are gathered or a page comes back empty. For example, with count 120 pages are
     * requested at offsets 0, 50 and 100; if the third page holds 20 items, total reaches 120 and
     * the list is emitted. Each recursive call shows the dialog again when isDialog is true.
     */
    public void playlistTracks(boolean isDialog, final int offset, String playListId, final String ORDER_NAME, final int count) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        // DATE sorts newest first and the other known names sort ascending.
        switch (ORDER_NAME) {
            case "DATE":
                ORDER_DIRECTION = "DESC";
                break;
            case "NAME":
            case "ALBUM":
            case "INDEX":
            case "ARTIST":
                ORDER_DIRECTION = "ASC";
                break;
        }
        addSubscription(apiService.playlistTracks(playListId, 50, offset, ORDER_NAME, ORDER_DIRECTION),
                new DefaultSubscriber<TidalMyTrackResponse>() {
                    @Override
                    public void onSuccess(TidalMyTrackResponse response) {
                        if (ObjectUtils.isNotEmpty(response)) {
                            // total starts at this page's offset and grows by the page size, so it
                            // counts the tracks fetched so far and becomes the next offset.
                            int total = offset;
                            // The first page replaces the stored response, which drops the results
                            // of any earlier load; later pages are appended to it instead.
                            if (offset == 0) {
                                mTidalMyTrackResponse = response;
                            }
                            List<TidalMyTrack> temps = response.getItems();
                            if (CollectionUtils.isNotEmpty(temps)) {
                                // offset != 0 keeps the first page from being appended to itself,
                                // because at offset 0 the stored response is this page.
                                if (ObjectUtils.isNotEmpty(mTidalMyTrackResponse) && offset != 0) {
                                    mTidalMyTrackResponse.getItems().addAll(temps);
                                }
                                int size = temps.size();
                                total += size;
                            }
                            int limit = count;
                            // Keep paging only while pages still return tracks
                            if (total < limit && CollectionUtils.isNotEmpty(temps)) {
                                playlistTracks(isDialog, total, playListId, ORDER_NAME, limit);
                            } else {
                                // Items come out in page order, with one detail item per
                                // accumulated track.
                                List<TidalPlaylistDetailItem> list = new ArrayList<>();
                                if (!CollectionUtil.isEmpty(mTidalMyTrackResponse.getItems())) {
                                    for (TidalMyTrack item : mTidalMyTrackResponse.getItems()) {
                                        list.add(new TidalPlaylistDetailItem(item));
                                    }
                                }
                                mView.getPlaylistsTrackSuccess(list);
                                mView.dismissWaitDialog();
                            }
                        } else {
                            // An empty response ends the chain without delivering a list.
                            mView.dismissWaitDialog();
                        }

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * Fetches the playlist header; handleData then combines it with whatever track pages
     * mTidalMyTrackResponse holds, so the tracks follow the header only if playlistTracks has
     * already filled that field.
     */
    public void playlistinfor(boolean isDialog, String playlistId) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.playlistInfo(playlistId),
                new DefaultSubscriber<TidalPlayList>() {
                    @Override
                    public void onSuccess(TidalPlayList response) {
                        tidalPlayList = response;
                        handleData();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * Builds the header item followed by one item per stored track. Either part may be missing, so
     * the list sent to getPlaylistsSuccess can be empty.
     */
    private void handleData() {
        List<TidalPlaylistDetailItem> list = new ArrayList<>();
        if (tidalPlayList != null) {
            list.add(new TidalPlaylistDetailItem(tidalPlayList));
            // Cleared so that a later handleData call without a new info response does not repeat
            // the header.
            tidalPlayList = null;
        }

        if (mTidalMyTrackResponse != null && !CollectionUtil.isEmpty(mTidalMyTrackResponse.getItems())) {
            for (TidalMyTrack item : mTidalMyTrackResponse.getItems()) {
                list.add(new TidalPlaylistDetailItem(item));
            }
        }
        mView.getPlaylistsSuccess(list);
    }

    /**
     * The mix is delivered as a single detail item that wraps the whole mix detail.
     */
    public void getMixesItems(boolean isDialog, String mixId) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getMixesItems(mixId),
                new DefaultSubscriber<TidalMixDetail>() {
                    @Override
                    public void onSuccess(TidalMixDetail mixDetail) {
                        List<TidalPlaylistDetailItem> list = new ArrayList<>();
                        list.add(new TidalPlaylistDetailItem(mixDetail));
                        mView.getPlaylistsSuccess(list);
                        mView.dismissWaitDialog();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * Collects the stream-ready tracks from every page into the static tracks list, stepping the
     * offset by 50 for each non-empty page until an empty page arrives, then passes the full list
     * and the radom flag to the view. For a 120-track playlist, requests go to offsets 0, 50, 100
     * and 150, and the fourth, empty page ends the chain.
     */
    public void listTracksForPlay(String playlistId, Boolean radom, int offset, String ORDER_NAME) {
        mView.showWaitDialog();
        switch (ORDER_NAME) {
            case "DATE":
                ORDER_DIRECTION = "DESC";
                break;
            case "NAME":
            case "ALBUM":
            case "INDEX":
            case "ARTIST":
                ORDER_DIRECTION = "ASC";
                break;
        }
        addSubscription(apiService.playlistTracks(playlistId, 50, offset, ORDER_NAME, ORDER_DIRECTION),
                new DefaultSubscriber<TidalMyTrackResponse>() {
                    @Override
                    public void onSuccess(TidalMyTrackResponse response) {
                        // Each page replaces the stored response, so once the chain finishes it
                        // holds the final empty page.
                        mTidalMyTrackResponse = response;
                        if (mTidalMyTrackResponse != null) {
                            int index = offset;
                            // Only an empty page stops the chain; a null response ends it without
                            // any view callback.
                            if (mTidalMyTrackResponse.getItems().size() != 0) {
                                index = index + 50;
                                if (!CollectionUtil.isEmpty(mTidalMyTrackResponse.getItems())) {
                                    for (TidalMyTrack item : mTidalMyTrackResponse.getItems()) {
                                        if (item.getItem().isStreamReady()) {
                                            tracks.add(item.getItem());
                                        }
                                    }
                                }
                                listTracksForPlay(playlistId, radom, index, ORDER_NAME);
                            } else {
                                mView.getlistTracksForPlay(tracks, radom);
                                mView.dismissWaitDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        Log.e("listTracksForPlay", "TidalPlaylistTrackDelegate666==" + msg);
                    }
                });
    }

    /**
     * Pages through the playlist like listTracksForPlay, but adds every track unfiltered and, at
     * the end, keeps the tracks from select_position onward, dropping those that are not
     * stream-ready. Because the filtering happens after the slice, select_position indexes the
     * unfiltered list, which matches the playlist's own order.
     */
    public void listEndTracksForPlay(String playlistId, Boolean radom, int offset, String ORDER_NAME, int select_position) {
        mView.showWaitDialog();

        switch (ORDER_NAME) {
            case "DATE":
                ORDER_DIRECTION = "DESC";
                break;
            case "NAME":
            case "ALBUM":
            case "INDEX":
            case "ARTIST":
                ORDER_DIRECTION = "ASC";
                break;
        }
        addSubscription(apiService.playlistTracks(playlistId, 50, offset, ORDER_NAME, ORDER_DIRECTION),
                new DefaultSubscriber<TidalMyTrackResponse>() {
                    @Override
                    public void onSuccess(TidalMyTrackResponse response) {

                        mTidalMyTrackResponse = response;
                        if (mTidalMyTrackResponse != null) {
                            int index = offset;
                            if (mTidalMyTrackResponse.getItems().size() != 0) {
                                index = index + 50;
                                if (!CollectionUtil.isEmpty(mTidalMyTrackResponse.getItems())) {
                                    for (TidalMyTrack item : mTidalMyTrackResponse.getItems()) {
                                        tracks.add(item.getItem());
                                    }
                                }
                                listEndTracksForPlay(playlistId, radom, index, ORDER_NAME, select_position);
                            } else {
                                // subList is a view of tracks, so iterator.remove deletes those
                                // entries from the static list as well. select_position must be
                                // between 0 and tracks.size(), or subList throws
                                // IndexOutOfBoundsException.
                                List<TidalTrack> listTrackEnd = tracks.subList(select_position, tracks.size());
                                for (Iterator<TidalTrack> iterator = listTrackEnd.iterator(); iterator.hasNext(); ) {
                                    TidalTrack item = iterator.next();
                                    if (!item.isStreamReady()) {
                                        iterator.remove();
                                    }
                                }
                                mView.getlistTracksForPlay(listTrackEnd, radom);
                                mView.dismissWaitDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        Log.e("listTracksForPlay", "TidalPlaylistTrackDelegate666==" + msg);
                    }
                });
    }

    /**
     * Uses the same paging and stream-ready filter as listTracksForPlay; at the end it passes the
     * collected tracks with the target playlist id and name to the view. Failures also go to
     * requestFailed with their code and message.
     */
    public void listTrackToPlayList(String playlistId, int offset, String ORDER_NAME, String playlistName) {
        mView.showWaitDialog();
        switch (ORDER_NAME) {
            case "DATE":
                ORDER_DIRECTION = "DESC";
                break;
            case "NAME":
            case "ALBUM":
            case "INDEX":
            case "ARTIST":
                ORDER_DIRECTION = "ASC";
                break;
        }
        addSubscription(apiService.playlistTracks(playlistId, 50, offset, ORDER_NAME, ORDER_DIRECTION),
                new DefaultSubscriber<TidalMyTrackResponse>() {
                    @Override
                    public void onSuccess(TidalMyTrackResponse response) {
                        mTidalMyTrackResponse = response;
                        if (mTidalMyTrackResponse != null) {
                            int index = offset;
                            if (mTidalMyTrackResponse.getItems().size() != 0) {
                                index = index + 50;
                                if (!CollectionUtil.isEmpty(mTidalMyTrackResponse.getItems())) {
                                    for (TidalMyTrack item : mTidalMyTrackResponse.getItems()) {
                                        if (item.getItem().isStreamReady()) {
                                            tracks.add(item.getItem());
                                        }
                                    }
                                }
                                listTrackToPlayList(playlistId, index, ORDER_NAME, playlistName);
                            } else {
                                mView.getlistTracksToPlayList(tracks, playlistId, playlistName);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }

    /**
     * Loads a mix in one request and passes its stream-ready tracks to getlistTracksToPlayList,
     * with mixId as the second argument and playlistId as the third.
     */
    public void getMixesItemsToPlaylist(boolean isDialog, String mixId, String playlistId) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getMixesItems(mixId),
                new DefaultSubscriber<TidalMixDetail>() {
                    @Override
                    public void onSuccess(TidalMixDetail mixDetail) {
                        List<TidalTrack> list = new ArrayList<>();
                        for (TidalMyTrack item : mixDetail.getItems()) {
                            if (item.getItem().isStreamReady()) {
                                list.add(item.getItem());
                            }
                        }
                        mView.getlistTracksToPlayList(list, mixId, playlistId);
                        mView.dismissWaitDialog();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                    }
                });
    }
}
