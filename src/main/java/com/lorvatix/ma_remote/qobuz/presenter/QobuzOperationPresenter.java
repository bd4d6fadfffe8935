/*
 * Queues a list of Qobuz tracks on the current device and optionally starts playback. The chosen
 * audio quality and the stored account credentials are packed into a SenderMaQobuzTrackAdd
 * request. Tracks are sent in two steps. The first request carries only the track that should play
 * first. After the device answers, the remaining tracks are queued behind it with play turned off.
 * Element1 devices receive these requests as HTTP POSTs to port 8899, and other devices receive
 * them through MadsSingleSocket. Playback is then started by issuing MPD commands through the
 * MPDConnection singleton.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.mpd.MPDCommands;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;
import com.lorvatix.ma_remote.qobuz.domian.QobuzQuality;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderMaQobuzTrackAdd;
import com.lorvatix.ma_remote.tidal.view.IBaseView;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that drives an IBaseView, showing and dismissing its wait dialog around each queue
 * request.
 */
public class QobuzOperationPresenter extends BasePresenter<IBaseView> {
    /**
     * Used for the SPUtils lookup, the Element1 device check and the MPDConnection singleton.
     */
    private final Activity mContext;

    /**
     * Built in the constructor, but the queue path below talks to the device directly and never
     * calls it.
     */
    private final QobuzApiService apiService;

    /**
     * Refreshed from AppPreferences on every call, so the email sent is the one stored at call
     * time.
     */
    private QobuzLoginUser qobuzLoginInfo;

    public QobuzOperationPresenter(Activity context, IBaseView baseView) {
        super(baseView);
        mContext = context;
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    //向设备添加播放歌曲
    public String addQobuzSongToEnqueue(List<QobuzPlayTrack> list, boolean play, int position, boolean shuffle) {
        // The dialog is dismissed only inside the device callbacks, so a JSONException thrown
        // below leaves it showing.
        mView.showWaitDialog();
        qobuzLoginInfo= AppPreferences.getInstance().getQobuzLoginInfo();
        String qobuzAudioQuality = AppPreferences.getInstance().getQobuzAudioQuality();
        String audioquality="";
        // Maps the quality preference to the numeric code sent as audioquality; a preference
        // matching none of the four values leaves the code empty.
        if (qobuzAudioQuality.equals(QobuzQuality.HIRES192.getValue())) {
            audioquality="27";
        }else if (qobuzAudioQuality.equals(QobuzQuality.HIRES96.getValue())) {
            audioquality="7";
        }
        else if (qobuzAudioQuality.equals(QobuzQuality.CD16.getValue())) {
            audioquality="6";
        }
        else if (qobuzAudioQuality.equals(QobuzQuality.MP3320.getValue())) {
            audioquality="5";
        }

        try {
            // One request object is reused for both the first send and, on the HTTP path, the
            // follow-up send.
            SenderMaQobuzTrackAdd senderMaTidalTrackPlay=new SenderMaQobuzTrackAdd("ma-qobuz-track-add");
            senderMaTidalTrackPlay.setUsername(qobuzLoginInfo.getUser().getEmail());
            // The password is read from shared preferences under QOBUZ_USER_PASSWORD and defaults
            // to an empty string when absent.
            senderMaTidalTrackPlay.setPassword((String) SPUtils.get(mContext,"QOBUZ_USER_PASSWORD",""));
            senderMaTidalTrackPlay.setAudioquality(audioquality);
            // A negative position is not sent, so the device picks its own slot; the follow-up
            // still uses position + 1.
            if(position>=0){
                senderMaTidalTrackPlay.setPosition(position);
            }
            senderMaTidalTrackPlay.setPlay(play);
            // Ends up holding every track to queue, first track included; the callbacks drop index
            // 0 before the second send.
            List<QobuzPlayTrack> qobuzPlayTracks=new ArrayList<>();
            // Accumulates all tracks as JSON so they can be re-parsed into fresh QobuzPlayTrack
            // objects.
            JSONArray jsonArray = new JSONArray();
            // Used only without shuffle, to hold the single first track.
            JSONArray jsonArray1 = new JSONArray();
            // Used only with shuffle, to hold the first shuffled track as a one-element JSON
            // array.
            String s="";
            for (int i = 0; i < list.size(); i++) {
                QobuzPlayTrack track = list.get(i);
                String id = "" + track.getId();
                String title = track.getTitle();
                String duration = "" + track.getDuration();
                String album = track.getAlbum();
                String cover = track.getCover();
                String artist = track.getArtist();
                // Numeric id and duration are stored as strings.
                JSONObject obj = new JSONObject();
                obj.put("id", id);
                obj.put("title", title);
                obj.put("duration", duration);
                obj.put("album", album);
                obj.put("cover", cover);
                obj.put("artist", artist);
                jsonArray.put(obj);
                if(shuffle){
                    //shuffle为乱序播放所有歌曲  当歌曲列表大于99首时 先打乱前100首歌 播放的时候从第一首开始  其余歌曲在播放开始后通过enqueue方式排队到队列中
                    if(list.size()>99){
                        if(i==99){
                            qobuzPlayTracks = GsonUtil.jsonToList(jsonArray.toString(), QobuzPlayTrack.class);
                            Collections.shuffle(qobuzPlayTracks);
                            String jsonString=GsonUtils.toJson( qobuzPlayTracks);
                            // Overwritten after the loop by the one-track list built from s.
                            senderMaTidalTrackPlay.setTracks(qobuzPlayTracks);
                            s ="["+GsonUtil.GsonString(qobuzPlayTracks.get(0))+"]";
                        }else if(i==list.size()-1){
                            // Appends the unshuffled tail onto the shuffled head, giving the full
                            // list for the follow-up request.
                            List<QobuzPlayTrack> qobuzPlayTracks1 = list.subList(100, list.size());
                            qobuzPlayTracks.addAll(qobuzPlayTracks1);
                        }
                    }else{
                        // For 100 tracks or fewer, the whole list is shuffled once the last entry
                        // has been added.
                        if(i==list.size()-1){
                            qobuzPlayTracks = GsonUtil.jsonToList(jsonArray.toString(), QobuzPlayTrack.class);
                            Collections.shuffle(qobuzPlayTracks);
                            String jsonString=GsonUtils.toJson( qobuzPlayTracks);
                            senderMaTidalTrackPlay.setTracks(qobuzPlayTracks);
                            s ="["+GsonUtils.toJson(qobuzPlayTracks.get(0))+"]";
                        }
                    }
                }else{
                    // Without shuffle, the first track is sent alone. With three tracks,
                    // jsonArray1 holds track 0 and qobuzPlayTracks gets all three at i == 2. With
                    // a single track, only this branch runs, so qobuzPlayTracks stays empty and no
                    // follow-up is sent.
                    if(i==0){
                        jsonArray1.put(obj);
                    }else if(i==list.size()-1){
                        qobuzPlayTracks = GsonUtil.jsonToList(jsonArray.toString(), QobuzPlayTrack.class);
                    }
                }
            }

            // The first request always carries exactly one track: either the first after shuffling
            // or the first of the given order.
            if(shuffle){
                JSONArray json2 = new JSONArray(s);
                senderMaTidalTrackPlay.setTracks(GsonUtils.fromJson(json2.toString(), new TypeToken<List<QobuzPlayTrack>>() {
                }.getType()));
            }else{
                senderMaTidalTrackPlay.setTracks(GsonUtils.fromJson(jsonArray1.toString(), new TypeToken<List<QobuzPlayTrack>>() {
                }.getType()));
            }
            Log.e("addQobuzSongToEnqueue", "播放成功=  data=  audioquality==" + audioquality);

            // Element1 devices take the request over HTTP; all others use the Mads socket.
            if(SystemUtils.isDevicesElement1(mContext)){
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), senderMaTidalTrackPlay.toString());
                Request request = new Request.Builder()
                        .url("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/qobuz/addqueue")
                        .post(fileBody)
                        .build();
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .build();

                // Effectively-final copy so the callbacks can reach the list built in the loop.
                List<QobuzPlayTrack> finalQobuzPlayTracks = qobuzPlayTracks;
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("qobuz", "播放失败=  data=  "+e);
                        // OkHttp callbacks run off the main thread, so view work is posted to the
                        // UI thread.
                        ThreadUtils.runOnUiThread(() -> mView.dismissWaitDialog());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Log.e("qobuz", "播放成功=  data=");
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (play) {
                                    // Clears pending MPD commands so only this shuffle/play
                                    // sequence is sent on reconnect.
                                    MPDConnection.getInstance(mContext).commentList.clear();
                                    if(shuffle){
                                        MPDConnection.getInstance(mContext).commentList.add("shuffle");
                                    }
                                    // Plays the MPD queue index equal to position, where the first
                                    // track was just inserted.
                                    MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(position));
                                    MPDConnection.getInstance(mContext).connectToServer();
                                }
                                mView.dismissWaitDialog();
                                if (CollectionUtils.isNotEmpty(finalQobuzPlayTracks)) {
                                    // Removes the track already sent; with 150 tracks, 149 remain
                                    // for the follow-up.
                                    finalQobuzPlayTracks.remove(0);
                                    if (finalQobuzPlayTracks.size() > 0) {
                                        senderMaTidalTrackPlay.setPlay(false);
                                        // Queues the rest right after the first track, with play
                                        // disabled so playback is not restarted.
                                        senderMaTidalTrackPlay.setPosition(position + 1);
                                        senderMaTidalTrackPlay.setTracks(finalQobuzPlayTracks);
                                        RequestBody fileBody1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), senderMaTidalTrackPlay.toString());
                                        Request request1 = new Request.Builder()
                                                .url("http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/qobuz/addqueue")
                                                .post(fileBody1)
                                                .build();
                                        // The result of the follow-up is only logged, and the
                                        // dialog is already gone by then.
                                        client.newCall(request1).enqueue(new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                Log.e("qobuz", "添加失败=  data=");
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {

                                                Log.e("qobuz", "添加成功=  data=");
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                });
            }else{
                //发送播放
                List<QobuzPlayTrack> finalQobuzPlayTracks1 = qobuzPlayTracks;
                // The socket variant never queues a shuffle MPD command. Only the play-index
                // command is sent here.
                MadsSingleSocket.getInstance().sendCallbackMsg(senderMaTidalTrackPlay, json -> {
                    if (play) {
                        Log.d("二代qobuz播放","发送播放指令");
                        MPDConnection.getInstance(mContext).commentList.clear();
                        MPDConnection.getInstance(mContext).commentList.add(MPDCommands.MPD_COMMAND_PLAY_SONG_INDEX(position));
                        MPDConnection.getInstance(mContext).connectToServer();
                    }
                    mView.dismissWaitDialog();
                    // The follow-up request is rebuilt from the JSON the device returned, then its
                    // play flag, position and tracks are replaced.
                    SenderMaQobuzTrackAdd senderMaTidalTrackPlay1 = GsonUtils.fromJson(json, SenderMaQobuzTrackAdd.class);
                    if (CollectionUtils.isNotEmpty(finalQobuzPlayTracks1)) {
                        // Mutates the list captured from the loop; the same drop-first and
                        // position + 1 rule as the HTTP path applies.
                        finalQobuzPlayTracks1.remove(0);
                        if (finalQobuzPlayTracks1.size() > 0) {
                            senderMaTidalTrackPlay1.setPlay(false);
                            senderMaTidalTrackPlay1.setPosition(position + 1);
                            senderMaTidalTrackPlay1.setTracks(finalQobuzPlayTracks1);
                            MadsSingleSocket.getInstance().sendMessage(senderMaTidalTrackPlay1.toString());
                        }
                    }
                }, errMsg -> {
                    mView.dismissWaitDialog();
                    // Any socket error is reported by posting this event, which signals a Qobuz
                    // logout state.
                    EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN"));

                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The return value is always null; results reach the caller only through the view and
        // events.
        return null;
    }
}
