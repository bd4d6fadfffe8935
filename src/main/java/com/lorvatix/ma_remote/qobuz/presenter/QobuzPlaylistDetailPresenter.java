/*
 * Loads Qobuz playlist data page by page and hands the results to an IPlaylistDetaiView. Most
 * loaders ask for 100 tracks at a time and call themselves again from inside the success callback
 * with a larger offset. One call from the view therefore starts a chain of requests that ends in a
 * single view callback. Track chains append into the static itemsBeans list, which every instance
 * shares; getPlaylistDetailBean instead merges pages into the bean from its first page, and
 * getPlaylistSubscribers builds an id string in playlistFliter. Subscribe and unsubscribe are
 * single requests.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzPlayListBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistDetaiView;
import com.lorvatix.ma_remote.qobuz.view.ResponseEmpty;
import com.lorvatix.ma_remote.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QobuzPlaylistDetailPresenter extends BasePresenter<IPlaylistDetaiView> {
    /**
     * Static, so every presenter instance and every chain writes into the same list. The track
     * loaders here only append, so whatever it holds when a chain begins stays in front of the new
     * tracks.
     */
    public static List<QobuzPlaylistBean.TracksBean.ItemsBean> itemsBeans = new ArrayList<>();
    public static List<QobuzPlaylistBean.Subscribers.ItemsBean> itemsBeansSubscribers = new ArrayList<>();
    public static List<UserQobuzPlayListBean.PlaylistsBean.ItemsBean> itemsBeanArrayList = new ArrayList<>();

    /**
     * Comma-terminated playlist ids built by getPlaylistSubscribers; for example, ids 12 and 34
     * give "12,34,".
     */
    public String playlistFliter = "";
    private final Context mContext;
    private final QobuzApiService apiService;
    /**
     * Holds the first page of the playlist from getPlaylistDetailBean, and later pages add their
     * tracks into its track list, so it ends up holding the whole playlist. It is set back to null
     * when a chain restarts at offset 0.
     */
    private QobuzPlaylistBean mQobuzPlaylistBean = null;

    /**
     * Builds the Qobuz API service once per presenter; the view goes to BasePresenter, whose mView
     * every callback here uses.
     */
    public QobuzPlaylistDetailPresenter(Context context, IPlaylistDetaiView qobuzPlaylistDetailView) {
        super(qobuzPlaylistDetailView);
        this.mContext = context;
        this.apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * Fetches one page of up to 100 tracks, plus subscribers, from offset and hands the bean
     * unchanged to the view. Only the failure path closes the wait dialog here.
     */
    public void getPlaylistHeadBean(boolean show, String playListId,int offset) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getPlaylistDetail("YOUR_QOBUZ_APP_ID",playListId, "tracks,subscribers", MainApplication.getQobuz_user_auth_token(),100, offset),
                new DefaultSubscriber<QobuzPlaylistBean>() {
                    @Override
                    public void onSuccess(QobuzPlaylistBean qobuzPlaylistBean) {
                        mView.getPlaylistHeardDetailBean(qobuzPlaylistBean);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.requestFailed(errorCode, errorMsg);
                        mView.dismissWaitDialog();
                    }
                });
    }


    /**
     * Loads the whole playlist by chaining requests until total tracks are gathered, then gives
     * the merged bean to the view once. show is only passed along and opens no dialog. Example
     * with total 250: offsets go 0, 100, 200, and the third page of 50 tracks makes newOffset 250,
     * which is not below total, so the chain ends.
     */
    public void getPlaylistDetailBean(boolean show, String playListId,int offset,int total) {
        // A fresh chain drops any bean left from an earlier load before the first response
        // arrives.
        if(offset == 0){
            mQobuzPlaylistBean = null;
        }
        addSubscription(apiService.getPlaylistDetail("YOUR_QOBUZ_APP_ID",playListId, "tracks,subscribers", MainApplication.getQobuz_user_auth_token(),100, offset),
                new DefaultSubscriber<QobuzPlaylistBean>() {
                    @Override
                    public void onSuccess(QobuzPlaylistBean qobuzPlaylistBean) {
                        if(ObjectUtils.isNotEmpty(qobuzPlaylistBean)){
                            // The offset-0 page becomes the base that later pages merge into.
                            if(offset == 0){
                                mQobuzPlaylistBean = qobuzPlaylistBean;
                            }
                            QobuzPlaylistBean.TracksBean tracks = qobuzPlaylistBean.getTracks();
                            int newOffset = offset;

                            if(CollectionUtils.isNotEmpty(tracks.getItems())){
                                // The first page's items are already inside the base bean, so only
                                // later offsets append; appending at offset 0 would list those
                                // tracks twice.
                                if(ObjectUtils.isNotEmpty(mQobuzPlaylistBean) && offset != 0){
                                    mQobuzPlaylistBean.getTracks().getItems().addAll(tracks.getItems());
                                }
                                // newOffset counts the tracks actually received rather than a
                                // fixed 100, so a short page moves the offset only by its own
                                // size.
                                newOffset += tracks.getItems().size();
                            }

                            // If a page comes back with no tracks, newOffset stays the same and
                            // the chain stops with what has been collected. Otherwise it only
                            // stops once the count reaches total.
                            if(newOffset < total && newOffset > offset){
                                getPlaylistDetailBean(show,playListId,newOffset,total);
                            }else {
                                mView.dismissWaitDialog();
                                mView.getPlaylistDetailBean(mQobuzPlaylistBean);
                            }
                        }else {
                            // An empty response ends the chain without handing the view any bean.
                            mView.dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.requestFailed(errorCode, errorMsg);
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * Pages through the user's favorite playlists, sorted by position ascending at 100 per
     * request, and collects their ids into playlistFliter; albumId is only passed through to the
     * view. isDialog true marks the first call, which opens the dialog and clears the id string.
     */
    public void getPlaylistSubscribers(boolean isDialog,String albumId , int offset) {
        if (isDialog) {
            mView.showWaitDialog();
            playlistFliter = "";
        }

        addSubscription(apiService.getFavoritesPlaylist("YOUR_QOBUZ_APP_ID",MainApplication.getQobuz_user_auth_token(),"position","asc",100,offset),
                new DefaultSubscriber<UserQobuzPlayListBean>() {
                    @Override
                    public void onSuccess(UserQobuzPlayListBean userQobuzPlayListBean) {
                        if(userQobuzPlayListBean != null){
                            if(userQobuzPlayListBean.getPlaylists().getItems().size()!=0){
                                // The offset moves by a fixed 100 whatever the page size. The
                                // chain ends only when a page comes back empty, so it always takes
                                // one request past the last full page.
                                int newOffset = offset+100;
                                if (!CollectionUtil.isEmpty(userQobuzPlayListBean.getPlaylists().getItems())) {
                                    for (UserQobuzPlayListBean.PlaylistsBean.ItemsBean itemsBean : userQobuzPlayListBean.getPlaylists().getItems()) {
                                        // Each id gets a trailing comma, so the finished string
                                        // ends with one.
                                        playlistFliter = playlistFliter + itemsBean.getId() + ",";
                                    }
                                }
                                getPlaylistSubscribers(false,albumId,newOffset);
                            }else {
                                // Only the first call can have isDialog true, and by this point
                                // the recursion has passed false, so the dialog is closed here
                                // whatever isDialog is.
                                mView.dismissWaitDialog();
                                mView.getPlaylistSubscribers(albumId,playlistFliter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.requestFailed(errorCode, errorMsg);
                        // Later pages run with isDialog false, so only a failure on the first call
                        // closes the dialog here.
                        if (isDialog) {
                            mView.dismissWaitDialog();
                        }
                    }
                });
    }

    /**
     * Single request that removes the user's subscription to the playlist; on success the view is
     * told, with no data.
     */
    public void unsubscribePlayList(boolean show, String playListId) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.unsubscribePlayList("YOUR_QOBUZ_APP_ID",playListId, MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<ResponseEmpty>() {
                    @Override
                    public void onSuccess(ResponseEmpty responseEmpty) {
                        mView.dismissWaitDialog();
                        mView.unsubscribePlayList();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.requestFailed(errorCode, errorMsg);
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * Subscribes to the playlist, with the same dialog handling as unsubscribePlayList.
     */
    public void subscribePlayList(boolean show, String playListId) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.subscribePlayList("YOUR_QOBUZ_APP_ID",playListId, MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<ResponseEmpty>() {
                    @Override
                    public void onSuccess(ResponseEmpty responseEmpty) {
                        mView.dismissWaitDialog();
                        mView.subscribePlayList();
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.requestFailed(errorCode, errorMsg);
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * Collects the displayable tracks of the playlist into itemsBeans, 100 per request, stopping
     * at the first empty page. It then hands the whole list to the view, with isPlay, index and
     * fromMedia passed through unchanged. albumId carries the playlist id sent to the API.
     */
    public void getPlaylistDetailBeanForPlay(boolean isDialog,String albumId , int offset,boolean isPlay, int index,boolean fromMedia) {
        if (isDialog) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.getPlaylistDetail("YOUR_QOBUZ_APP_ID",albumId, "tracks,subscribers", MainApplication.getQobuz_user_auth_token(),100, offset),
                new DefaultSubscriber<QobuzPlaylistBean>() {
                    @Override
                    public void onSuccess(QobuzPlaylistBean qobuzPlaylistBean) {
                        if(qobuzPlaylistBean != null){
                            if(qobuzPlaylistBean.getTracks().getItems().size()!=0){
                                // A fixed step of 100 matches the page size requested, so after a
                                // full page the next request starts at the first unread track.
                                int newOffset = offset+100;
                                if (!CollectionUtil.isEmpty(qobuzPlaylistBean.getTracks().getItems())) {
                                    for (QobuzPlaylistBean.TracksBean.ItemsBean item : qobuzPlaylistBean.getTracks().getItems()) {
                                        // Tracks failing isDisplayable are dropped, so the list
                                        // can be shorter than the playlist.
                                        if(item.isDisplayable()){
                                            itemsBeans.add(item);
                                        }
                                    }
                                }
                                getPlaylistDetailBeanForPlay(false,albumId,newOffset,isPlay,index,fromMedia);
                            }else {
                                mView.dismissWaitDialog();
                                mView.getPlaylistForPlay(itemsBeans, isPlay,index,fromMedia);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.requestFailed(errorCode, errorMsg);
                        mView.dismissWaitDialog();
                    }
                });

    }


    /**
     * Pages like getPlaylistDetailBeanForPlay but keeps every track while paging, then gives the
     * view only the streamable tracks from index to the end. index cuts the list, and position is
     * the separate value passed to the view. index must lie between 0 and the list size, or
     * subList throws IndexOutOfBoundsException.
     */
    public void getPlaylistEndDetailBeanForPlay(boolean isDialog,String albumId ,int index, int offset,boolean isPlay,int position,boolean fromMedia) {
        if (isDialog) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.getPlaylistDetail("YOUR_QOBUZ_APP_ID",albumId, "tracks,subscribers", MainApplication.getQobuz_user_auth_token(),100, offset),
                new DefaultSubscriber<QobuzPlaylistBean>() {
                    @Override
                    public void onSuccess(QobuzPlaylistBean qobuzPlaylistBean) {
                        if(qobuzPlaylistBean != null){
                            if(qobuzPlaylistBean.getTracks().getItems().size()!=0){
                                int newOffset = offset+100;
                                if (!CollectionUtil.isEmpty(qobuzPlaylistBean.getTracks().getItems())) {
                                    for (QobuzPlaylistBean.TracksBean.ItemsBean item : qobuzPlaylistBean.getTracks().getItems()) {
                                        // There is no filter while paging, so index counts
                                        // positions in the full track order the API returns, after
                                        // whatever itemsBeans already held.
                                        itemsBeans.add(item);
                                    }
                                }
                                getPlaylistEndDetailBeanForPlay(false,albumId,index,newOffset,isPlay,position,fromMedia);

                            }else {
                                // Tracks from index onward, without the ones that can't be streamed
                                List<QobuzPlaylistBean.TracksBean.ItemsBean> list = itemsBeans.subList(index, itemsBeans.size());
                                // subList is a view of itemsBeans, so it.remove() also deletes the
                                // track from itemsBeans itself. Example: with five tracks, index 2
                                // and track 3 not streamable, the view gets tracks 2 and 4, and
                                // itemsBeans shrinks to four. The view stays usable only while
                                // itemsBeans is changed through it alone.
                                Iterator<QobuzPlaylistBean.TracksBean.ItemsBean> it = list.iterator();
                                while (it.hasNext()) {
                                    QobuzPlaylistBean.TracksBean.ItemsBean itemsBean = it.next();
                                    if (!itemsBean.isStreamable()) {
                                        it.remove();
                                    }
                                }
                                mView.dismissWaitDialog();
                                mView.getPlaylistForPlay(list,isPlay,position,fromMedia);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.requestFailed(errorCode, errorMsg);
                        mView.dismissWaitDialog();
                    }
                });
    }

    /**
     * Collects the playlist's streamable tracks into itemsBeans page by page, with the same fixed
     * step of 100. At the first empty page it gives the view the full accumulated list.
     */
    public void getPlaylistDetailList(boolean isDialog, String playlistId, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.getPlaylistDetail("YOUR_QOBUZ_APP_ID",playlistId, "tracks,subscribers", MainApplication.getQobuz_user_auth_token(),100, offset),
                new DefaultSubscriber<QobuzPlaylistBean>() {
                    @Override
                    public void onSuccess(QobuzPlaylistBean qobuzPlaylistBean) {
                        if(qobuzPlaylistBean != null){
                            if(qobuzPlaylistBean.getTracks().getItems().size()!=0){
                                int newOffset = offset+100;
                                if (!CollectionUtil.isEmpty(qobuzPlaylistBean.getTracks().getItems())) {
                                    for (QobuzPlaylistBean.TracksBean.ItemsBean items : qobuzPlaylistBean.getTracks().getItems()) {
                                        if(items.isStreamable()){
                                            itemsBeans.add(items);
                                        }
                                    }
                                }
                                getPlaylistDetailList(false,playlistId,newOffset);
                            }else {
                                mView.dismissWaitDialog();
                                mView.getPlaylistDetailTrackLIst(itemsBeans);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.requestFailed(errorCode, errorMsg);
                        mView.dismissWaitDialog();
                    }
                });
    }
}
