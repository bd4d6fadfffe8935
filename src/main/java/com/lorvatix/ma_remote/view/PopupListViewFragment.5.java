package com.lorvatix.ma_remote.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.CoverPlaylist;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzAddPlaylistFragment;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistDetaiView;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderName;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalGenresSecondItem;
import com.lorvatix.ma_remote.tidal.domain.TidalMix;
import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalPlaylistDetailItem;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.domain.TidalTrackResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.view.INewView;
import com.lorvatix.ma_remote.tidal.view.IPlaylistDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalAlbumDetailView;
import com.lorvatix.ma_remote.tidal.view.ITidalFavoritesView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopupListViewFragment extends BaseFragment implements INewView, IPlaylistDetaiView, IAlbumDetailView, IFavoritesView,
        ITidalFavoritesView, ITidalAlbumDetailView , IPlaylistDetailView {
    @BindView(R.id.iv_favorites)
    AppCompatImageView ivFavorites;
    @BindView(R.id.tv_favorites)
    TextView tvFavorites;
    @BindView(R.id.iv_tidal_cover)
    ImageView ivTidalCover;

    private IosAlertDialog offLineDialog;

    private TidalOperationPresenter tidalOperationPresenter;
    private QobuzOperationPresenter qobuzOperationPresenter;

    private List<TidalPlaylistDetailItem> tidalPlayListDetail;
    private Object tidalData;
    private int albumPosition;
    private boolean isFavorites = false;
    private final List<Bitmap> bitmapsImg = new ArrayList<>();

    @Override
    protected boolean isBackInteractive() {
        return false;
    }

    @Override
    public void getFeaturesSuccess(List<TidalGenresSecondItem> list) {

    }

    @Override
    public void getFeaturedItemSuccess(int option, String id) {

    }

    @Override
    public void deleteSuccess() {
        // Two events are posted: one to refresh the Tidal favorites and one for the playlist
        // delete.
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_FAVORITES_TIDAL_DELETE_PLAYLIST_MORE");
        EventBus.getDefault().post(event);
        // The host activity is closed only if it exists and is not already finishing, so a late
        // callback does not finish it twice.
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void removeSuccess() {
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_TIDAL_PLAYLIST_DETAIL_FAVORITES");
        EventBus.getDefault().post(event);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getPlaylistsSuccess(List<TidalPlaylistDetailItem> list) {

        // Only a TidalMix is converted here; for other data this callback keeps the earlier list.
        // Only the first item's mix detail is read, so an empty list would throw.
        if (tidalData instanceof TidalMix) {
            List<TidalMyTrack> items = list.get(0).getTidalMixDetail().getItems();

            tidalPlayListDetail = new ArrayList<>();
            for (TidalMyTrack myTrack : items) {
                // Each mix track is wrapped so mixes can be handled as ordinary playlist detail
                // items.
                tidalPlayListDetail.add(new TidalPlaylistDetailItem(myTrack));
            }
        }
    }

    @Override
    public void getlistTracksToPlayList(List<TidalTrack> listTracks, String id, String title) {
        // An empty track list queues nothing, but the host activity still closes.
        if (!CollectionUtil.isEmpty(listTracks)) {
            tidalOperationPresenter.addSongToEnqueue(listTracks, false, albumPosition, false);
        }
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getlistTracksForPlay(List<TidalTrack> listTracks, boolean editMode) {
        if (!CollectionUtil.isEmpty(listTracks)) {
            tidalOperationPresenter.addSongToEnqueue(listTracks, true, albumPosition, editMode);
        }
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getPlaylistDetailBean(QobuzPlaylistBean playlistBean) {

    }

    @Override
    public void getPlaylistForPlay(List<QobuzPlaylistBean.TracksBean.ItemsBean> list, boolean isEdit, int lastPlaylistAddId, boolean lastTrackIsClick) {
        // qobuzPlayTrack is reused between calls, so it is cleared first to avoid queueing tracks
        // from an earlier request.
        qobuzPlayTrack.clear();
        for (int k = 0; k < list.size(); k++) {
            QobuzPlayTrack qobuzPlayTrack1 = new QobuzPlayTrack();
            // The album field takes the playlist name, and only these two data types supply one;
            // for others it stays unset.
            if (tidalData instanceof SceneBean.PlaylistsBean.ItemsBean) {
                qobuzPlayTrack1.setAlbum(((SceneBean.PlaylistsBean.ItemsBean) tidalData).getName());
            } else if (tidalData instanceof QobuzPlaylistBean) {
                qobuzPlayTrack1.setAlbum(((QobuzPlaylistBean) tidalData).getName());
            }
            qobuzPlayTrack1.setArtist(list.get(k).getAlbum().getArtist().getName());
            qobuzPlayTrack1.setAudioquality("5");
            qobuzPlayTrack1.setCover(list.get(k).getAlbum().getImage().getLarge());
            qobuzPlayTrack1.setDuration(list.get(k).getDuration());
            // The id is turned into a string by concatenation.
            qobuzPlayTrack1.setId("" + list.get(k).getId());
            qobuzPlayTrack1.setTitle(list.get(k).getTitle());
            qobuzPlayTrack.add(qobuzPlayTrack1);
        }
        qobuzOperationPresenter.addQobuzSongToEnqueue(qobuzPlayTrack, isEdit, lastPlaylistAddId, lastTrackIsClick);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    private final List<QobuzPlayTrack> qobuzPlayTrack = new ArrayList<>();


    @Override
    public void getPlaylistHeardDetailBean(QobuzPlaylistBean playlistBean) {

    }

    @Override
    public void getPlaylistDetailTrackLIst(List<QobuzPlaylistBean.TracksBean.ItemsBean> listItems) {
        // Builds a comma-separated id list, for example ids 11, 12 and 13 become "11,12,13"; an
        // empty list gives "".
        String trackIds = "";
        for (int i = 0; i < listItems.size(); i++) {
            if (i == 0) {
                trackIds = listItems.get(i).getId();
            } else {
                trackIds = trackIds + "," + listItems.get(i).getId();
            }
        }
        // The ids are handed over through MainApplication instead of the intent, so the next
        // screen reads them from there.
        MainApplication.setQobuzAddPlaylistTrackIds(trackIds);
        Intent intent = new Intent(getActivity(), QobuzAddPlaylistFragment.class);

        startActivity(intent);

        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getPlaylistsTrackSuccess(List<TidalPlaylistDetailItem> list) {

    }

    @Override
    public void getTrackById(TidalTrack track) {

    }

    @Override
    public void getAlbumDetailPlay(List<TidalAlbumDetailItem> listTracks, boolean isPlay, int albumPosition, boolean mode) {
        // Only the first detail item's tracks are queued; an empty list would throw here.
        TidalAlbumDetailItem tidalAlbumDetailItem = listTracks.get(0);

        tidalOperationPresenter.addSongToEnqueue(tidalAlbumDetailItem.getAlbumTracks(), mode,
                albumPosition, isPlay);

        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getAlbumToPlaylistTracksSuccess(TidalTrackResponse tidalTrackResponse, String id) {

    }

    @Override
    public void removeSuccess(String playlistId) {
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        DevicesMessageEvent event = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_PLAYLIST_DETAIL_FAVORITES");
        EventBus.getDefault().post(event);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void deleteSuccess(String playlistId) {
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void getAlbumTracksSuccess(List<TidalAlbumDetailItem> list) {
    }

    @Override
    public void setFavoritesData() {
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        // Refreshes the favorite status from tidalData before closing the host activity.
        getFavoritesStatus(tidalData, true);
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }


    @Override
    public void getPlaylistSubscribers(String userId, String favoritesString) {
        // Favorite status is a substring test of the user id against the subscribers text.
        if (favoritesString.contains(userId)) {
            isFavorites = true;
            ivFavorites.setImageResource(R.drawable.ic_icon_heart);
            tvFavorites.setText(R.string.public_deleteFavorite);
        } else {
            isFavorites = false;
            ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
            tvFavorites.setText(R.string.public_addFavorite);
        }
    }

    @Override
    public void unsubscribePlayList() {
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        isFavorites = false;
        ivFavorites.setImageResource(R.drawable.ic_icon_play_heart);
        tvFavorites.setText(R.string.public_addFavorite);
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void subscribePlayList() {
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_QOBUZ_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
        isFavorites = true;
        ivFavorites.setImageResource(R.drawable.ic_icon_heart);
        tvFavorites.setText(R.string.public_deleteFavorite);
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n"
                + getResources().getString(R.string.public_toast_myFavorite), 4).show();

        if (ObjectUtils.isNotEmpty(getActivity())) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void requestFailed(String error , String key) {

    }

    private Unbinder mBinder;

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings once, then clears the reference so a second call skips
        // it.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }

    // Downloads the playlist's cover images from the device and combines them into one grid cover.
    private void setPlaylistCover(String playlistId){
        MadsSingleSocket.getInstance().sendCallbackMsg(
                new SenderName("cover-playlist", playlistId),
                response -> ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

                    private Bitmap[] bitmaps;
                    private Bitmap[] bitmapsMore;

                    @Override
                    public Object doInBackground() throws Throwable {
                        CoverPlaylist coverPlaylist = JSONObject.parseObject(response, CoverPlaylist.class);
                        // Only an errorcode of 0 produces a cover; any other code leaves the
                        // current image untouched and the task returns null.
                        if (coverPlaylist.getErrorcode() == 0) {
                            List<String> coverList = coverPlaylist.getCovers();
                            if (!ObjectUtils.isEmpty(coverList)) {
                                // One slot per cover entry, indexed the same as coverList, so a
                                // failed or empty entry leaves a null at that index.
                                bitmaps = new Bitmap[coverList.size()];
                                bitmapsMore = new Bitmap[4];
                                // Cover files live in a folder keyed by the default server's
                                // serial number and the playlist id, so each device and playlist
                                // gets its own set.
                                File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                        + "/" + SPUtils.getDefaultServer(getActivity()).getSn()
                                        + "/" + playlistId);
                                // Old files are removed first so a shorter cover list does not
                                // leave earlier numbered images in the folder.
                                if (FileUtils.isFileExists(file)){
                                    FileUtils.deleteAllInDir(file);
                                }
                                for (int i = 0; i < coverList.size(); i++) {
                                    if (!StringUtils.isEmpty(coverList.get(i))) {
                                        String coverUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/getCover?path=" + coverList.get(i);
                                        // Blocking get() is allowed here only because this runs
                                        // off the main thread; Integer.MIN_VALUE for width and
                                        // height is Glide's marker for the original size.
                                        File fileImg = Glide.with(getActivity()).load(coverUrl)
                                                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                        if (!ObjectUtils.isEmpty(fileImg)) {
                                            File dst = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                                                    + "/" + SPUtils.getDefaultServer(getActivity()).getSn()
                                                    + "/" + playlistId
                                                    + "/" + i + ".png");
                                            if (FileUtils.copy(fileImg, dst)){
                                                if (FileUtils.isFileExists(dst)){
                                                    Bitmap bitmapCover;
                                                    try {
                                                        bitmapCover = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(Uri.fromFile(dst)));
                                                    } catch (FileNotFoundException e) {
                                                        e.printStackTrace();
                                                        // A missing file yields a null slot instead of
                                                        // aborting, so one bad cover does not block the
                                                        // others.
                                                        bitmapCover = null;
                                                    }
                                                    bitmaps[i] = bitmapCover;
                                                }
                                            }
                                        }
                                    }
                                }
                                // bitmapsImg is a field shared across calls, so it is cleared
                                // before refilling to avoid mixing covers from an earlier request.
                                bitmapsImg.clear();
                                // Drops null slots: with five covers where the second failed,
                                // bitmapsImg holds four bitmaps in their original order.
                                for (int i = 0; i < bitmaps.length; i++) {
                                    if (bitmaps[i] != null){
                                        bitmapsImg.add(bitmaps[i]);
                                    }
                                }

                                // Resized to exactly the number of decoded bitmaps, so the
                                // combined image has no empty cells; with zero bitmaps the array
                                // is empty and the placeholder is used.
                                bitmapsMore = new Bitmap[bitmapsImg.size()];
                                for (int i = 0; i < bitmapsImg.size(); i++) {
                                    bitmapsMore[i] = bitmapsImg.get(i);
                                }
                                // CombineBitmap writes into ivTidalCover, which must happen on the
                                // UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Builds a grid with 1 pixel white gaps at size 40 from
                                        // the collected bitmaps.
                                        CombineBitmap.init(getActivity())
                                                .setLayoutManager(new WechatLayoutManager())
                                                .setSize(40)
                                                .setGap(1)
                                                .setGapColor(Color.parseColor("#ffffff"))
                                                .setPlaceholder(R.drawable.icon_playlist_default)
                                                .setBitmaps(bitmapsMore)
                                                .setImageView(ivTidalCover)
                                                .build();
                                    }
                                });
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                }), null
        );
    }

    public void qobuzLoginOutStatus() {
        // Not cancelable, so the dialog can only be closed with the confirm button, which also
        // closes the host activity.
        offLineDialog
                .setGone()
                .setCancelable(false)
                .setTitle(getString(R.string.streaming_tidal_alert_QobuzNotLogin))
                .setPositiveButton(getResources().getString(R.string.public_alert_true), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the stored Qobuz login info marks the user as logged out before
                        // the logout and user tab events are sent.
                        AppPreferences.getInstance().setQobuzLoginInfo("");
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_OUT_LOGIN"));
                        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));
                        getActivity().finish();
                    }
                }).show();
    }
}
