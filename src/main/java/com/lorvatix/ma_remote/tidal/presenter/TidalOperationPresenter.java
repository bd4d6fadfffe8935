/*
 * Sends a list of Tidal tracks to the player queue and can start playback. It uses either an HTTP
 * queue service or a socket message, depending on SystemUtils.isDevicesElement1. In both paths the
 * full request is built first, then only the first track is sent and its reply awaited. Once that
 * reply arrives, MPD is told to play the song at pos if play was asked, and the remaining tracks
 * go out in a second send. The view's wait dialog is shown at the start and dismissed when the
 * first send completes or fails.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderMaTidalTrackAdd;
import com.lorvatix.ma_remote.tidal.domain.MAEmptyResponse;
import com.lorvatix.ma_remote.tidal.domain.PlayTrack;
import com.lorvatix.ma_remote.tidal.domain.PlayTrackRequest;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.network.MATidalApiService;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseView;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TidalOperationPresenter extends BasePresenter<IBaseView> {

    private final Activity context;
    private final TidalApiService apiService;
    private final String ORDER_DIRECTION = "ASC";
    /**
     * Read from stored login info at construction, or 0 when none is stored; being final, it is
     * never refreshed.
     */
    private final long userId;

    //Create Presenter
    public TidalOperationPresenter(Activity activity, IBaseView view) {
        super(view);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
        userId = AppPreferences.getInstance().getTidalLoginInfo() != null ? AppPreferences.getInstance().getTidalLoginInfo().getUserId() : 0;
        context = activity;
    }

    /**
     * A pos below 0 leaves the request position unset. Both send paths read the first track with
     * get(0), so the list must hold at least one track.
     */
    public void addSongToEnqueue(List<TidalTrack> list, boolean play, int pos, boolean isRandomPlay) {
        mView.showWaitDialog();
        PlayTrackRequest request = new PlayTrackRequest(play);
        if (pos >= 0){
            request.setPosition(pos);
        }
        if (list != null){
            for (int i = 0;i < list.size(); i++){
                PlayTrack playTrack = new PlayTrack(list.get(i));
                // Each cover URL is whatever TidalImagePresenter returns for the album cover, with
                // 640x640.jpg appended.
                String cover = new TidalImagePresenter().getImageUrl(list.get(i).getAlbum().getCover());
                playTrack.setCover(cover + "640x640.jpg");
                playTrack.setStreamReady(list.get(i).isStreamReady() ? "1" : "0");
                request.getTracks().add(playTrack);
                // The shuffle runs once, on the tracks added so far, where size is i + 1 after
                // each add. For lists of up to 100 tracks it fires on the last one and shuffles
                // all of them; for longer lists it fires at i = 99 and shuffles only the first
                // 100. Example: with 150 tracks, entries 0-99 are shuffled and 100-149 stay in
                // order behind them.
                if (isRandomPlay) {
                    if (request.getTracks().size() > 99) {
                        if (i == 99) {
                            Collections.shuffle(request.getTracks());
                        }
                    } else {
                        if (i == list.size() - 1) {
                            Collections.shuffle(request.getTracks());
                        }
                    }
                }
            }
        }

        // The HTTP service is used when SystemUtils.isDevicesElement1 holds; otherwise the tracks
        // go over the MadsSingleSocket connection.
        if (SystemUtils.isDevicesElement1(context)) {
            MATidalApiService MAApiService = RetrofitUtils.createService(MATidalApiService.class);
            if (ObjectUtils.isNotEmpty(MAApiService)){
                // Queue the first track right away, the rest follow once it has been accepted
                PlayTrackRequest request2 = new PlayTrackRequest(play);
                if (pos >= 0){
                    request2.setPosition(pos);
                }
                request2.getTracks().add(request.getTracks().get(0));
                addSubscription(MAApiService.addqueue(request2), new DefaultSubscriber<MAEmptyResponse>() {

                    @Override
                    public void onSuccess(MAEmptyResponse maEmptyResponse) {
                        // The MPD command list is cleared first, so earlier queued commands are
                        // dropped before the optional shuffle and the play-at-pos command are
                        // added.
                        if (play) {
                            MPDConnection.getInstance(context).commentList.clear();
                            if (isRandomPlay) {
                                MPDConnection.getInstance(context).commentList.add("shuffle");
                            }
                            MPDConnection.getInstance(context).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(pos));
                            MPDConnection.getInstance(context).connectToServer();
                        }
                        mView.dismissWaitDialog();
                        // Removing the first track means the follow-up request carries only the
                        // remaining tracks, inserted at pos + 1 right after the first (or, with pos
                        // unset, at the end). It is sent with play off, so playback is not restarted.
                        request.getTracks().remove(0);
                        if (request.getTracks().size() > 0){
                            request.setPlay(false);
                            if (pos >= 0){
                                request.setPosition(pos + 1);
                            }
                            // Both callbacks are empty, so the view is told nothing about the
                            // result of sending the remainder.
                            addSubscription(MAApiService.addqueue(request), new DefaultSubscriber<MAEmptyResponse>() {
                                @Override
                                public void onSuccess(MAEmptyResponse maEmptyResponse) {

                                }

                                @Override
                                public void onFailure(String errorCode, String errorMessage) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        // A failed first send closes the dialog, and the remaining tracks are
                        // never sent.
                        mView.dismissWaitDialog();
                    }
                });
            }else {
                // Without a service instance, the dialog is closed and nothing is queued.
                mView.dismissWaitDialog();
            }
        }else {
            // The first socket message carries only the first track, with pos passed as given,
            // negative or not.
            List<PlayTrack> playTrackList = new ArrayList<>();
            playTrackList.add(request.getTracks().get(0));
            // The first consumer receives the reply to this message; the second receives an
            // integer error code.
            MadsSingleSocket.getInstance().sendCallbackMsg(new SenderMaTidalTrackAdd("ma-tidal-track-add", pos, playTrackList), new Utils.Consumer<String>() {
                @Override
                public void accept(String data) {
                    // Unlike the HTTP path, no shuffle command is sent; any shuffling is already
                    // in the track order.
                    if (play) {
                        Log.d("二代tidal播放tidal", "发送播放指令");
                        MPDConnection.getInstance(context).commentList.clear();
                        MPDConnection.getInstance(context).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(pos));
                        MPDConnection.getInstance(context).connectToServer();
                    }
                    mView.dismissWaitDialog();
                    request.getTracks().remove(0);
                    if (request.getTracks().size() > 0){
                        // The remainder is inserted at pos + 1, right after the first track (or,
                        // with a negative pos, at the end), and is sent without waiting for a reply.
                        MadsSingleSocket.getInstance().sendMessage(new SenderMaTidalTrackAdd("ma-tidal-track-add", pos >= 0 ? pos + 1 : pos, request.getTracks()).toString());
                    }else {
                        // With a single track, the dialog is dismissed a second time 800 ms later
                        // on the UI thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mView.dismissWaitDialog();
                                    }
                                }, 800);
                            }
                        });
                    }
                }
            }, integer -> {
                // On error the dialog closes, and code 40401 also posts a DevicesMessageEvent with
                // the KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN key through EventBus.
                mView.dismissWaitDialog();
                if (integer == 40401) {
                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN"));
                }

            });
        }
    }


}
