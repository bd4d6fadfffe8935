/*
 * Loads an artist detail screen by sending three separate Tidal requests, for the artist, its
 * tracks and its albums, then merging whatever came back into one list of display rows for the
 * view. Each callback stores its result, bumps a shared counter and calls handleData. handleData
 * builds rows only when the counter reaches three, so a success and a failure both count toward
 * completion. artistRequest must run first, because it records the artist id that
 * artistTracksForPlay later reuses.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumResponse;
import com.lorvatix.ma_remote.tidal.domain.TidalArtist;
import com.lorvatix.ma_remote.tidal.domain.TidalArtistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IArtistDetailView;
import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TidalArtistDetailPresenter extends BasePresenter<IArtistDetailView> {

    /**
     * Counts how many of the three detail requests have completed, whether or not they succeeded.
     * artistRequest resets it to zero before sending them.
     */
    private int finishedRequestTimes = 0;
    private final TidalApiService apiService;
    /**
     * Latest results of the three detail requests. A failed request leaves its field as it was,
     * which is null on the first load.
     */
    private TidalArtist tidalArtist;
    private TidalTrackResponse trackResponse;
    private TidalAlbumResponse albumResponse;
    /**
     * Set by artistRequest and read by artistTracksForPlay, which takes no id of its own.
     */
    private long artistId;
    /**
     * Used only to resolve the section header strings in handleData.
     */
    private final Context context;

    public TidalArtistDetailPresenter(Context context, IArtistDetailView view) {
        super(view);
        this.context = context;
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    public void artistRequest(boolean isShowWaiDialog, long id) {
        this.artistId = id;
        // Reset before sending, so the three callbacks below count up to exactly three for this
        // load.
        finishedRequestTimes = 0;
        if (isShowWaiDialog) {
            mView.showWaitDialog();
        }
        // This code does not fix the order in which these three complete. handleData alone decides
        // when the list is ready.
        artistDetail(id);
        artistTracks(id);
        artistAlbums(id);
    }

    private void artistDetail(long id) {
        addSubscription(apiService.artists(id), new DefaultSubscriber<TidalArtist>() {
            @Override
            public void onSuccess(TidalArtist tidalArtist) {
                TidalArtistDetailPresenter.this.tidalArtist = tidalArtist;
                finishedRequestTimes++;
                handleData();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure still counts as finished, so the list can be built from the other
                // responses.
                finishedRequestTimes++;
                handleData();
            }
        });
    }

    private void artistTracks(long id) {
        addSubscription(apiService.artistTracks(id, 5, 0), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse trackResponse) {
                TidalArtistDetailPresenter.this.trackResponse = trackResponse;
                finishedRequestTimes++;
                handleData();
            }

            @Override
            public void onFailure(String code, String msg) {
                finishedRequestTimes++;
                handleData();
            }
        });
    }

    private void artistAlbums(long id) {
        addSubscription(apiService.artistAlbums(id, 10, 0), new DefaultSubscriber<TidalAlbumResponse>() {
            @Override
            public void onSuccess(TidalAlbumResponse albumResponse) {
                TidalArtistDetailPresenter.this.albumResponse = albumResponse;
                finishedRequestTimes++;
                handleData();
            }

            @Override
            public void onFailure(String code, String msg) {
                finishedRequestTimes++;
                handleData();
            }
        });
    }

    // Builds the list once all three requests (artist, tracks, albums) have finished
    private void handleData() {
        // Only the third completion builds the list, and the rows always follow artist, tracks,
        // albums order whatever the arrival order. For example, an artist, an empty track list and
        // three albums give three rows: the artist, an albums title, and one row holding all three
        // albums.
        if (3 == finishedRequestTimes) {
            List<TidalArtistDetailItem> tidalArtistDetailItems = new ArrayList<>();
            if (tidalArtist != null) {
                tidalArtistDetailItems.add(new TidalArtistDetailItem(tidalArtist));
            }
            if (trackResponse != null && !CollectionUtil.isEmpty(trackResponse.getItems())) {
                tidalArtistDetailItems.add(new TidalArtistDetailItem(context.getResources().getString(R.string.library_segment_tracks), "title"));
                // The whole track list is wrapped as a single element, so the section becomes one
                // row that carries every track.
                tidalArtistDetailItems.add(new TidalArtistDetailItem(Collections.singletonList(trackResponse.getItems()), "tracks"));
            }
            if (albumResponse != null && !CollectionUtil.isEmpty(albumResponse.getItems())) {
                tidalArtistDetailItems.add(new TidalArtistDetailItem(context.getResources().getString(R.string.library_segment_albums), "title"));
                tidalArtistDetailItems.add(new TidalArtistDetailItem(Collections.singletonList(albumResponse.getItems()), "albums"));
            }
            mView.getArtistDetailSuccess(tidalArtistDetailItems);
        }
        // This sits outside the check, so it runs after each of the three responses, not just the
        // last.
        mView.dismissWaitDialog();
    }

    public void artistTracksForPlay(boolean isShuffle) {
        mView.showWaitDialog();
        // Reuses the id stored by artistRequest and passes 20 where the detail load passes 5. The
        // result goes straight to the view with the shuffle flag rather than into the detail list.
        addSubscription(apiService.artistTracks(artistId, 20, 0), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse tidalTrackResponse) {
                mView.getArtistAllTracksForPlay(tidalTrackResponse.getItems(), isShuffle);
                mView.dismissWaitDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }
}
