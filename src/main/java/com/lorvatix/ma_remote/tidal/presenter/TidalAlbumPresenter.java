/*
 * Fetches one page of albums for a list screen from one of five sources: a featured category, the
 * rising or master lists, a genre, or an artist. Every method optionally shows a wait dialog and
 * requests 50 items from the caller's offset. On either outcome it dismisses the dialog before
 * passing the response, or the error code and message, to the view.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumResponse;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class TidalAlbumPresenter extends BasePresenter<IBaseRequestView> {
    /**
     * Built once per presenter by RetrofitUtils and reused by every request method.
     */
    private final TidalApiService apiService;

    public TidalAlbumPresenter(IBaseRequestView view) {
        super(view);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    /**
     * Page size is fixed at 50, so callers page by offset in steps of 50: offset 0 asks for the
     * first 50 items, and offset 50 for the next 50.
     */
    public void featuredAlbums(boolean showWaitDialog, String featured, int offset) {
        if (showWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.featuredAlbums(featured, 50, offset),
                new DefaultSubscriber<TidalAlbumResponse>() {
                    @Override
                    public void onSuccess(TidalAlbumResponse data) {
                        // dismissWaitDialog runs even when showWaitDialog was false, so a silent
                        // page load also calls it.
                        mView.dismissWaitDialog();
                        mView.onRequestSuccess(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(code, msg);
                    }
                });
    }

    /**
     * The argument order differs from the other methods, with offset first and the dialog flag
     * second; swapping them does not compile since the types differ.
     */
    public void risingAlbums(int offset, boolean showWaitDialog) {
        if (showWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.risingAlbums(50, offset),
                new DefaultSubscriber<TidalAlbumResponse>() {
                    @Override
                    public void onSuccess(TidalAlbumResponse data) {
                        mView.dismissWaitDialog();
                        mView.onRequestSuccess(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(code, msg);
                    }
                });
    }

    /**
     * Takes no category key; only the offset varies between calls.
     */
    public void masterAlbums(boolean showWaitDialog, int offset) {
        if (showWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.masterAlbums(50, offset),
                new DefaultSubscriber<TidalAlbumResponse>() {
                    @Override
                    public void onSuccess(TidalAlbumResponse data) {
                        mView.dismissWaitDialog();
                        mView.onRequestSuccess(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(code, msg);
                    }
                });
    }

    /**
     * The key fills the genres path segment, though the parameter is named featured.
     */
    public void genresAlbums(boolean showWaitDialog, String featured, int offset) {
        if (showWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.genresAlbums(featured, 50, offset),
                new DefaultSubscriber<TidalAlbumResponse>() {
                    @Override
                    public void onSuccess(TidalAlbumResponse data) {
                        mView.dismissWaitDialog();
                        mView.onRequestSuccess(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(code, msg);
                    }
                });
    }

    /**
     * The numeric artist id goes into the path, and paging works as in the other lists.
     */
    public void artistAlbums(boolean showWaitDialog, long artistId, int offset) {
        if (showWaitDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.artistAlbums(artistId, 50, offset),
                new DefaultSubscriber<TidalAlbumResponse>() {
                    @Override
                    public void onSuccess(TidalAlbumResponse data) {
                        mView.dismissWaitDialog();
                        mView.onRequestSuccess(data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(code, msg);
                    }
                });
    }
}
