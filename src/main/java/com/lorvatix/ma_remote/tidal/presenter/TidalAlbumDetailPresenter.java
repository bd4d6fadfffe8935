/*
 * Loads one album's header and its tracks for a detail screen, either to show them or to hand them
 * to playback; it also handles a single-track lookup and an album-to-playlist lookup. The detail
 * flow and the play flow each reset a shared counter and fire the album and track requests in
 * parallel. Every callback, success or failure, bumps the counter and calls a builder that acts
 * only when the counter reaches two. The builder puts the album header first and then one item per
 * track, attaches the full track list to the first item, dismisses the wait dialog and passes the
 * list to the view.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import android.util.Log;

import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class TidalAlbumDetailPresenter extends BasePresenter<ITidalAlbumDetailView> {
    private final TidalApiService apiService;
    /**
     * Counts finished album and track requests for the current flow; both the detail and play
     * flows reset it to 0, and the list is built only when it equals exactly 2.
     */
    private int finishedRequestTimes = 0;
    /**
     * Latest responses, read by both builders once the counter reaches 2.
     */
    private TidalAlbum tidalAlbum;
    private TidalTrackResponse trackResponse;

    public TidalAlbumDetailPresenter(ITidalAlbumDetailView view) {
        super(view);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    /**
     * Both requests start together and whichever finishes second triggers the build, so the call
     * order here does not set the order of the results.
     */
    public void albumDetailRequest(long albumId) {
        finishedRequestTimes = 0;
        mView.showWaitDialog();
        albumById(albumId);
        albumTracks(albumId);
    }

    public void albumTracks(long albumId) {
        addSubscription(apiService.albumTracks(albumId), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse data) {
                finishedRequestTimes++;
                trackResponse = data;
                handleAlbumTracks();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failure still counts, so the builder can reach 2 and dismiss the dialog; it
                // builds from whatever is held, and only then is the error reported to the view.
                finishedRequestTimes++;
                handleAlbumTracks();
                mView.requestFailed(code, msg);
                Log.e("errorMessage", msg);
            }
        });
    }

    public void albumById(long albumId) {
        addSubscription(apiService.albumById(albumId), new DefaultSubscriber<TidalAlbum>() {
            @Override
            public void onSuccess(TidalAlbum data) {
                tidalAlbum = data;
                finishedRequestTimes++;
                handleAlbumTracks();
            }

            @Override
            public void onFailure(String code, String msg) {
                finishedRequestTimes++;
                handleAlbumTracks();
                mView.requestFailed(code, msg);
                Log.e("errorMessage", msg);
            }
        });
    }

    /**
     * Independent of the counter; the dialog is dismissed on both outcomes before the view is
     * told.
     */
    public void trackById(long trackId) {
        mView.showWaitDialog();
        addSubscription(apiService.trackById(trackId), new DefaultSubscriber<TidalTrack>() {
            @Override
            public void onSuccess(TidalTrack data) {
                mView.dismissWaitDialog();
                mView.getTrackById(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.requestFailed(code, msg);
            }
        });
    }

    private void handleAlbumTracks() {
        // Example: an album plus 3 tracks gives 4 items, the header and then three tracks; with no
        // album held, the first track becomes item 0 and carries the list; with nothing held, the
        // view gets an empty list.
        if (finishedRequestTimes == 2) {
            List<TidalAlbumDetailItem> data = new ArrayList<>();
            if (tidalAlbum != null) {
                data.add(new TidalAlbumDetailItem(tidalAlbum));
            }
            List<TidalTrack> albumTracks = new ArrayList<>();
            // A null response or empty items leaves albumTracks as the fresh empty list.
            if (trackResponse != null && !CollectionUtil.isEmpty(trackResponse.getItems())) {
                albumTracks = trackResponse.getItems();
                for (TidalTrack track : trackResponse.getItems()) {
                    data.add(new TidalAlbumDetailItem(track));
                }
            }
            if (!CollectionUtil.isEmpty(data)) {
                // Only the first item carries the whole track list; the guard is needed because
                // data is empty when neither response produced anything.
                data.get(0).setAlbumTracks(albumTracks);
            }
            mView.dismissWaitDialog();
            mView.getAlbumTracksSuccess(data);
        }
    }

    /**
     * Same two-request pattern as albumDetailRequest, but the flags are captured by the callbacks
     * and forwarded unchanged to getAlbumDetailPlay.
     */
    public void albumDetailPlay(long albumId, boolean isRandom, int index, boolean isPlay){
        finishedRequestTimes = 0;
        mView.showWaitDialog();
        albumByIdPlay(albumId, isRandom, index, isPlay);
        albumTracksPlay(albumId, isRandom, index, isPlay);
    }

    public void albumByIdPlay(long albumId, boolean isRandom, int index, boolean isPlay) {
        addSubscription(apiService.albumById(albumId), new DefaultSubscriber<TidalAlbum>() {
            @Override
            public void onSuccess(TidalAlbum data) {
                tidalAlbum = data;
                finishedRequestTimes++;
                handleAlbumTracksPlay(isRandom, index, isPlay);
            }

            @Override
            public void onFailure(String code, String msg) {
                finishedRequestTimes++;
                handleAlbumTracksPlay(isRandom, index, isPlay);
                mView.requestFailed(code, msg);
            }
        });
    }

    public void albumTracksPlay(long albumId, boolean isRandom, int index, boolean isPlay) {
        addSubscription(apiService.albumTracks(albumId), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse data) {
                finishedRequestTimes++;
                trackResponse = data;
                handleAlbumTracksPlay(isRandom, index, isPlay);
            }

            @Override
            public void onFailure(String code, String msg) {
                finishedRequestTimes++;
                handleAlbumTracksPlay(isRandom, index, isPlay);
                mView.requestFailed(code, msg);
            }
        });
    }

    /**
     * Builds the list exactly as handleAlbumTracks does; only the final view callback differs.
     */
    private void handleAlbumTracksPlay(boolean isRandom, int index, boolean isPlay) {
        if (finishedRequestTimes == 2) {
            List<TidalAlbumDetailItem> data = new ArrayList<>();
            if (tidalAlbum != null) {
                data.add(new TidalAlbumDetailItem(tidalAlbum));
            }
            List<TidalTrack> albumTracks = new ArrayList<>();
            if (trackResponse != null && !CollectionUtil.isEmpty(trackResponse.getItems())) {
                albumTracks = trackResponse.getItems();
                for (TidalTrack track : trackResponse.getItems()) {
                    data.add(new TidalAlbumDetailItem(track));
                }
            }
            if (!CollectionUtil.isEmpty(data)) {
                data.get(0).setAlbumTracks(albumTracks);
            }
            mView.dismissWaitDialog();
            mView.getAlbumDetailPlay(data, isRandom, index, isPlay);
        }
    }

    /**
     * Only the track request is made; playlistId is not sent but is handed back with the response
     * so the view knows the target.
     */
    public void albumTracksToPlaylist(boolean showWaitDialog, long albumId, String playlistId) {
        if (showWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.albumTracks(albumId), new DefaultSubscriber<TidalTrackResponse>() {
            @Override
            public void onSuccess(TidalTrackResponse data) {
                mView.getAlbumToPlaylistTracksSuccess(data, playlistId);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.requestFailed(code, msg);
            }
        });
    }
}
