/*
 * Shows the user's saved radio favorites as a list, and lets the user play or delete entries on
 * the connected device. On creation it reads a stored token. If there is none, it logs in through
 * VtunerHomePresenter, then combines the returned token with the device MAC using the native
 * decipher and encrypt methods, saves the result and loads the favorites. Favorites and station
 * details are fetched with OkHttp, and the callbacks hand results to a Handler that updates the
 * list, the count label and the load-more state. Playback clears the MPD playlist and sends a
 * "vtuner" command over MadsSingleSocket, and EventBus events from other screens trigger reloads.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.vtuner;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.presenter.DevicesConfigPresent;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.common.view.IDevicesConfigView;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.vtuner.adapter.UserVtunerAdapter;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderVtuner;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;
import com.lorvatix.ma_remote.vtuner.domain.VtunerResponse;
import com.lorvatix.ma_remote.vtuner.presenter.VtunerFavoritesPresenter;
import com.lorvatix.ma_remote.vtuner.presenter.VtunerHomePresenter;
import com.lorvatix.ma_remote.vtuner.view.IVtunerFavoritesView;
import com.lorvatix.ma_remote.vtuner.view.IVtunerHomeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class UserVtunerFragment extends BaseFragment implements IVtunerFavoritesView,IVtunerHomeView, IDevicesConfigView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_vtuner_num)
    public TextView tvVtunerNum;
    @BindView(R.id.ll_vtuner_title)
    public LinearLayout llVtunerTitle;
    @BindView(R.id.recyclerView)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private VtunerFavoritesPresenter vtunerFavoritesPresenter;
    private VtunerHomePresenter vtunerHomePresenter;
    private UserVtunerAdapter userVtunerAdapter;
    /**
     * Codes for the handler's what field: 1 replaces the list with fetched favorites, 2 shows the
     * empty state, 3 plays a fetched station.
     */
    private final int FINI_GET_VTUNER_DETAIL_DATA = 0x01;
    private final int FINI_GET_VTUNER_NO_DATA = 0x02;
    private final int FINI_GET_STATION_DETAIL_PLAY = 0x03;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place and then
     * notifyDataSetChanged is called, and click positions from the adapter index straight into it.
     */
    private final ArrayList<VtunerData> vtunerItemBeans = new ArrayList<>();
    private Unbinder mBinder;
    private OkHttpClient okHttpClient;
    private String openUrl;
    private final int limit=20;
    /**
     * Value of "Total" from the last favorites reply. Load-more stays enabled while the list size
     * differs from it, so 20 items against a total of 35 keeps it on.
     */
    private int total;
    private String languageType;
    private int offset = 0;
    private DevicesConfigPresent devicesConfigPresent;
    /**
     * Token used by the current request. During Element1 login it briefly holds the raw token
     * until server info arrives, then the encrypted result. On each item click it is reset from
     * MainApplication.getVtuner().
     */
    private String encrypted_combined_string;
    private IosAlertDialog offLineDialog;
    private String vtunerToken;
    /**
     * filefavoritesUrl and fileType hold the last clicked station's URL and type. playStation
     * reads them when the station reply arrives, so a second click before that replaces them.
     */
    private String filefavoritesUrl;
    private String fileType;
    public static UserVtunerFragment newInstance() {
        // The bundle stays empty, because the fragment takes its settings and token from SPUtils
        // rather than from arguments.
        Bundle bundle = new Bundle();
        UserVtunerFragment fragment = new UserVtunerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建该Fragment的布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vtuner_track, container, false);
        mBinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refershFavoriteView only runs
        // while the view is bound.
        EventBus.getDefault().register(this);
        languageType = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "");
        vtunerToken = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_ID_UPDATE_VTUNER_TOKEN", "");
        devicesConfigPresent = new DevicesConfigPresent(this);
        // initView has to run before initLogin, because it creates offLineDialog and
        // vtunerHomePresenter, which initLogin uses.
        initView();
        // The token defaults to an empty string, so an empty value means no stored login and
        // starts the login flow instead of loading favorites.
        if (TextUtils.isEmpty(vtunerToken)){
            initLogin();
        }else {
            MainApplication.setVtuner(vtunerToken);
            initData();
        }

        return view;
    }

    private void initLogin() {
        if(MainApplication.dacinfo == null){
            // With no default device known, the fragment shows a non-cancelable notice whose OK
            // button has no listener and only closes it, and no login request is made.
            offLineDialog.setGone().setCancelable(false).
                    setTitle(getString(R.string.myDevices_alert_defaultDevice_notFound)).
                    setPositiveButton(getResources().getString(R.string.public_oK), null).show();
        }else {
            // The login language code is taken from the app locale: CHINA gives chs, TAIWAN gives
            // chi and ENGLISH gives eng. Locale.equals also compares the country, so any other
            // locale, en_US included, sends no request.
            Locale locale = SystemUtils.getSetLanguageLocale(getActivity());
            //登陆vtuner
            if(Locale.CHINA.equals(locale)){
                vtunerHomePresenter.getVtunerData(true,"chs");
            }else if (Locale.TAIWAN.equals(locale)){
                vtunerHomePresenter.getVtunerData(true,"chi");
            }else if (Locale.ENGLISH.equals(locale)){
                vtunerHomePresenter.getVtunerData(true,"eng");
            }
        }
    }

    /**
     * Reacts to three event codes. A HOME event means login finished, so it closes the wait dialog
     * and loads favorites. A FAVORITES event reloads the list. A STATUS event re-checks the stored
     * token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event){
        if(event.getRecode().equals("KEY_ID_UPDATE_VTUNER_HOME")){
            //登陆vtuner成功,去获取收藏列表
            dismissWaitDialog();
            initData();
        }else if(event.getRecode().equals("KEY_ID_UPDATE_VTUNER_FAVORITES")){
            initData();
        }else if (event.getRecode().equals("KEY_VTUNER_STATUS_UPDATE")){
            // The token is read again from SPUtils instead of the field, so a value saved or
            // cleared since creation is picked up. An empty value starts login again.
            vtunerToken = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_ID_UPDATE_VTUNER_TOKEN", "");
            if (TextUtils.isEmpty(vtunerToken)){
                initLogin();
            }else {
                MainApplication.setVtuner(vtunerToken);
                initData();
            }
        }
    }


    public void initView() {
        refreshLayout.setRefreshHeader(new FalsifyHeader(getActivity()));
        offLineDialog = new IosAlertDialog(getContext()).builder();
        vtunerFavoritesPresenter = new VtunerFavoritesPresenter(this);
        vtunerHomePresenter = new VtunerHomePresenter(this);
        refreshLayout.setOnLoadMoreListener(this);
        // One client serves both the favorites list request and the station detail request.
        okHttpClient = new OkHttpClient();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        View footerView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footerView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        userVtunerAdapter = new UserVtunerAdapter(getContext(), R.layout.item_user_vtuner, vtunerItemBeans);
        // Only the iv_favo view inside each row reports child clicks, and that click deletes the
        // favorite.
        userVtunerAdapter.addChildClickViewIds(R.id.iv_favo);
        recyclerView.setAdapter(userVtunerAdapter);
        userVtunerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The wait dialog goes up before the branch. The episode path closes it in
                // playEpisode, and the station path closes it once playStation has sent the
                // command.
                showWaitDialog();
                filefavoritesUrl = vtunerItemBeans.get(position).getUrl();
                String type = vtunerItemBeans.get(position).getType();
                encrypted_combined_string = MainApplication.getVtuner();
                // Episodes play straight from the list data. Other types first need their detail
                // fetched from their URL with the token appended, as url + "&mac=" + token.
                if (type.equals("episode")) {
                    playEpisode(vtunerItemBeans.get(position));
                } else {
                    if (filefavoritesUrl == null || TextUtils.isEmpty(filefavoritesUrl)) {
                        return;
                    } else {
                        fileType  = vtunerItemBeans.get(position).getType();
                        // The worker thread only builds the request. The call is enqueued
                        // asynchronously, and StationCallback runs on an OkHttp thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getUrlStation(filefavoritesUrl + "&mac=" + encrypted_combined_string);
                            }
                        }).start();
                    }

                }
            }
        });
        userVtunerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Deletes by the item's id with the current token. On success
                // deleteVtunerFavorites reloads the whole list rather than removing the one row.
                vtunerFavoritesPresenter.deleteVtunerData(true, vtunerItemBeans.get(position).getId(), MainApplication.getVtuner(), position);

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showWaitDialog();
                // Pull-to-refresh reloads the full list from offset 0, and the fetched list
                // replaces the current one.
                initData();
            }
        });
    }

    public void initData() {
        showWaitDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The language setting picks dlang. KEY_TC gives chi, and KEY_CN gives chs; KEY_CN
                // is also the default when nothing is stored. KEY_EN and any other value keep eng.
                // The request always asks for offset 0 and limit 50.
                String language = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_CN");
                vtunerToken = (String) SPUtils.get(MainApplication.INSTANCE, "KEY_ID_UPDATE_VTUNER_TOKEN", "");
                String url = "http://mtrxaudio.vtuner.com/station/favorites?empty=&mac="+vtunerToken+"&dlang=eng&offset=0&limit=50&fver=1.0";
                if (language.equals("KEY_TC")) {
                    url = "http://mtrxaudio.vtuner.com/station/favorites?empty=&mac="+vtunerToken+"&dlang=chi&offset=0&limit=50&fver=1.0";
                } else if (language.equals("KEY_CN")) {
                    url = "http://mtrxaudio.vtuner.com/station/favorites?empty=&mac="+vtunerToken+"&dlang=chs&offset=0&limit=50&fver=1.0";
                } else if (language.equals("KEY_EN")) {
                    url = "http://mtrxaudio.vtuner.com/station/favorites?empty=&mac="+vtunerToken+"&dlang=eng&offset=0&limit=50&fver=1.0";
                }
                // The reply arrives in NetCallback, which posts code 1 or 2 to the handler.
                getVtunermainDetailData(url);
            }
        }).start();
    }
    private void playEpisode(VtunerData episodeData){
        dismissWaitDialog();
        // The close above runs first because no reply is awaited. The message is "vtuner "
        // followed by {"item":{Name,Type,Url,Token},"type":...}, serialized with fastjson.
        if (episodeData!=null) {
            Map<String, Object> mp = new HashMap<String, Object>();
            Map<String, Object> mpItem = new HashMap<String, Object>();
            mpItem.put("Name",episodeData.getName());
            mpItem.put("Type",episodeData.getType());
            mpItem.put("Url",episodeData.getUrl());
            mpItem.put("Token",encrypted_combined_string);
            mp.put("item", mpItem);
            mp.put("type",episodeData.getType());
            String jsonMsg = JSONObject.toJSON(mp).toString();
            //清除当前列表
            MPDControl.clearPlayList(getActivity());
            MadsSingleSocket.getInstance().sendMessage("vtuner "+jsonMsg);
        }
    }
    private void playStation(VtunerData stationData){
        // Copies every detail field of the fetched station, plus the favorite URL and token stored
        // at click time. The outer "type" is fileType from the clicked row, not the type in the
        // reply.
        if (stationData != null) {
            Map<String, Object> mp = new HashMap<String, Object>();
            Map<String, Object> mpItem = new HashMap<String, Object>();
            mpItem.put("Id",stationData.getId());
            mpItem.put("Name",stationData.getName());
            mpItem.put("Description",stationData.getDescription());
            mpItem.put("Logo",stationData.getLogo());
            mpItem.put("Subgenre",stationData.getSubgenre());
            mpItem.put("Codec",stationData.getCodec());
            mpItem.put("Bitrate",stationData.getBitrate());
            mpItem.put("Website",stationData.getWebsite());
            mpItem.put("Lang",stationData.getLang());
            mpItem.put("Country",stationData.getCountry());
            mpItem.put("City",stationData.getCity());
            mpItem.put("IsFavorite",stationData.isFavorite());
            mpItem.put("Type",stationData.getType());
            mpItem.put("Url",stationData.getUrl());
            mpItem.put("FavoriteUrl",filefavoritesUrl);
            mpItem.put("Token",encrypted_combined_string);
            mp.put("item", mpItem);
            mp.put("type",fileType);
            //清除当前列表
            MPDControl.clearPlayList(getActivity());

            // Element1 devices take the JSON line with no reply expected, so the dialog closes at
            // once. Others get a SenderVtuner carrying mpItem.toString(), which is the map's
            // string form rather than JSON, and the dialog closes on either the reply or the error
            // callback.
            if (SystemUtils.isDevicesElement1(getActivity())) {
                dismissWaitDialog();
                String jsonMsg = JSONObject.toJSON(mp).toString();
                MadsSingleSocket.getInstance().sendMessage("vtuner " + jsonMsg);
            } else {
                SenderVtuner sender = new SenderVtuner("vtuner", mpItem.toString(), fileType);
                MadsSingleSocket.getInstance().sendCallbackMsg(sender,
                        callBackMsg -> {
                            dismissWaitDialog();
                        },
                        errorCallMsg -> {
                            dismissWaitDialog();
                        });
            }

        }
    }
    private void getUrlStation(String url) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            Request request = builder.build();
            okHttpClient.newCall(request).enqueue(new StationCallback());
        } catch (Exception e) {
            // Failures while building the request, such as an unparseable URL, are only logged.
            Log.e("checkUpdate", "Exception==" + e);
        }
    }
    private void updateVtunerDetailData(ArrayList<VtunerData> data) {
        // Runs on the handler's thread. It returns early if the activity is gone or the views were
        // unbound; after onDestroyView unbinds, llNoData is null.
        if (ObjectUtils.isEmpty(getActivity()) || getActivity().isFinishing() || llNoData == null) {
            return;
        }
        // A null or empty result shows the no-data layout and hides both the list and the title.
        if (data == null || data.isEmpty()) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llVtunerTitle.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            llVtunerTitle.setVisibility(View.VISIBLE);
            // Entries of type "message" are removed from the incoming list before it is appended,
            // so they never show in the list or the count.
            Iterator<VtunerData> iterator = data.iterator();
            while (iterator.hasNext()) {
                VtunerData e = iterator.next();
                if (e.getType().equals("message")){
                    iterator.remove();
                }
            }
            vtunerItemBeans.addAll(data);
            llVtunerTitle.setVisibility(View.VISIBLE);
            // Count label: KEY_EN shows the bare number. KEY_SYS adds the suffix only when the
            // system language is "zh". Any other setting adds the suffix, so 12 items under KEY_CN
            // show "12" followed by R.string.public_number_playlist_NOEN.
            if (languageType.equals("KEY_EN")) {
                tvVtunerNum.setText(vtunerItemBeans.size() + "");
            } else {
                if (getActivity()!=null){
                    if (languageType.equals("KEY_SYS")) {
                        Configuration configuration = getActivity().getResources().getConfiguration();
                        String systemlanguage = configuration.locale.getLanguage();
                        if (systemlanguage.equals("zh")) {
                            tvVtunerNum.setText(vtunerItemBeans.size() + getResources().getString(R.string.public_number_playlist_NOEN));
                        } else {
                            tvVtunerNum.setText(vtunerItemBeans.size() + "");
                        }
                    } else {
                        tvVtunerNum.setText(vtunerItemBeans.size() + getResources().getString(R.string.public_number_playlist_NOEN));
                    }
                }


            }
            userVtunerAdapter.notifyDataSetChanged();

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (refreshLayout != null) {
                // Load-more turns off once the list size equals total: with 35 items and a total
                // of 35 it is disabled.
                refreshLayout.setEnableLoadMore(vtunerItemBeans.size() != total);
            }

        }
    }
    /**
     * The handler is bound to the looper of the thread that constructs the fragment. Network
     * callbacks post here so that list and view changes happen on that thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case FINI_GET_VTUNER_DETAIL_DATA:
                    dismissWaitDialog();
                    // Clearing before the update makes each successful load replace the list
                    // instead of appending to it.
                    vtunerItemBeans.clear();
                    ArrayList<VtunerData> datas = (ArrayList<VtunerData>) msg.obj;
                    updateVtunerDetailData(datas);
                    break;
                case FINI_GET_VTUNER_NO_DATA:
                    dismissWaitDialog();
                    updateVtunerDetailData(null);
                    break;
                case FINI_GET_STATION_DETAIL_PLAY:
                    VtunerData vTunerData = (VtunerData) msg.obj;
                    playStation(vTunerData);
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    private void getVtunermainDetailData(String params) {
        try {
            Request.Builder builder = new Request.Builder().url(params);
            Request request = builder.build();
            // Same request path as getUrlStation, but the reply goes to NetCallback, which parses
            // a favorites page rather than a single station.
            okHttpClient.newCall(request).enqueue(new NetCallback());
        } catch (Exception e) {
            Log.e("checkUpdate", "Exception==" + e);
        }
    }
    @Override
    public void deleteVtunerFavorites(int position) {
        //删除成功
        //弹出toast:已删除
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        // After a successful delete the list is fetched again, so the removed row and the count
        // both update from the server.
        initData();
    }

    @Override
    public void getFeaturesSuccess(VtunerResponse response) {
        // Login reply. Only the first item with type "token" and a non-null message is used, after
        // which the method returns. If no such item exists, nothing happens.
        if (response != null) {
            // 取第一个带 message 的 token 项
            for (VtunerData data : response.getData()) {
                if (data.getMessage() != null && data.getType().equals("token")) {
                    String token = data.getMessage();
                    // Element1 devices need their MAC from a server info request. The raw token is
                    // parked in encrypted_combined_string, and onRequestServerInfo finishes the
                    // work.
                    if (SystemUtils.isDevicesElement1(getActivity())) {
                        // onRequestServerInfo deciphers it once the MAC is known.
                        encrypted_combined_string = token;
                        devicesConfigPresent.getServerInfo(false);
                        return;
                    }
                    dismissWaitDialog();
                    // Other devices use the lan_mac of the saved default EX2. If that device or
                    // its MAC is missing, no token is built.
                    EX2DacInfo defaultEX2 = SPUtils.getDefaultEX2(getContext());
                    if (ObjectUtils.isNotEmpty(defaultEX2)) {
                        String lan_mac = defaultEX2.getLan_mac();
                        if (!StringUtils.isEmpty(lan_mac)) {
                            vtunerBlowfishCbc(token, lan_mac.replace(":", ""));
                        }
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void setVtunerFavorites(int pos) {

    }

    /**
     * Runs on an OkHttp thread. It expects a JSON object with an int "Total" and a string "Data"
     * holding a VtunerData array, and posts the parsed list with code 1.
     */
    public class NetCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            dismissWaitDialog();
            Log.e("checkUpdate", "onFailure==" + e.getMessage());
        }
        @Override
        public void onResponse(Call call, Response response) {
            dismissWaitDialog();
            try {
                org.json.JSONObject jsonObject1 = new org.json.JSONObject(response.body().string());
                total = jsonObject1.getInt("Total");
                Log.e("vtuner_json", "总页码数" + total);
                String data = jsonObject1.getString("Data");
                Log.e("vtuner_json", data);
                java.util.List<VtunerData> datas = GsonUtil.jsonToList(data, VtunerData.class);
                //发送结果到主线程更新UI
                android.os.Message msg = new android.os.Message();
                msg.what = FINI_GET_VTUNER_DETAIL_DATA;
                msg.obj = datas;
                handler.sendMessage(msg);
            } catch (JSONException e) {
                // When "Total" or "Data" is missing or the body is not JSON, code 2 is posted to
                // show the empty state, but only while the activity is alive.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(FINI_GET_VTUNER_NO_DATA);
                            userVtunerAdapter.notifyDataSetChanged();
                        }
                    });
                }

                e.printStackTrace();
            } catch (Exception e) {
                // Any other exception, such as a failure reading the body, is dropped without
                // changing the UI.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
            }
        }
    }
    /**
     * Parses the body into one VtunerData and passes it to playStation through code 3. Parse
     * failures are only printed.
     */
    public class StationCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("checkUpdate", "onFailure==" + e.getMessage());
        }
        @Override
        public void onResponse(Call call, Response response) {
            try {
                String json = response.body().string();
                VtunerData vTunerData = GsonUtil.GsonToBean(json, VtunerData.class);
                //发送结果到主线程更新UI
                android.os.Message msg = new android.os.Message();
                msg.what = FINI_GET_STATION_DETAIL_PLAY;
                msg.obj = vTunerData;
                handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(openUrl)) {
            refreshLayout.finishLoadMore();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(openUrl)){
                    String[] s = openUrl.split("offset");
                    if (s.length>0){
                        offset+=limit;
                        String url = s[0]+"offset="+offset+"&limit=20&fver=1.0";
                        Log.d("mLoadMoreListener", "加载更多--------------------" + url);
                        getVtunermainDetailData(url);
                    }
                }
            }
        }).start();
    }


    @Override
    public void requestFailed(String soft, String hard) {

    }

    @Override
    public void onRequestFailed(String errorCode, String errorMessaage) {
        //失败
        dismissWaitDialog();
    }

    @Override
    public void onRequestSuccess() {

    }

    @Override
    public void onRequestWpaSupplicant(WifiConfigResponse networkList) {

    }

    @Override
    public void onRequestFailedWpaSupplicant(String errorCode, String errorMessaage) {

    }

    @Override
    public void onRequestIpInfo(WifiConfigBean bean, String count) {

    }

    @Override
    public void onRequestFailedIpInfo(String errorCode, String errorMessaage) {

    }

    /**
     * Second half of Element1 login. The eth_mac has its colons removed and is combined with the
     * raw token held in encrypted_combined_string.
     */
    @Override
    public void onRequestServerInfo(ServerInfo serverInfo) {
        //成功
        dismissWaitDialog();
        if (serverInfo!=null){
            String eth_mac = serverInfo.getEth_mac();
            if (!StringUtils.isEmpty(eth_mac)){
                String mac_address = eth_mac.replace(":","");
                //获取数据成功使用布鲁菲斯加密
                vtunerBlowfishCbc(encrypted_combined_string,mac_address);
            }
        }
    }


    private void progressBar() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(LayoutInflater.from(getContext()).inflate(R.layout.common_progress, null));
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * 解密token,与实时获取的mac 组成16字符的整数倍
     *
     * @param token
     * @param eth_mac
     */
    private void vtunerBlowfishCbc(String token,String eth_mac) {
        //解密字符串
        String decryptedString = decipher(token);
        // Colons are stripped again here, so callers may pass the MAC in either form.
        String mac_address = eth_mac.replace(":","");
        //拼接新的字符串
        StringBuilder combinedString = new StringBuilder();
        // The MAC goes first and the deciphered token after it; that order is part of the value
        // passed to encrypt.
        combinedString.append(mac_address);
        combinedString.append(decryptedString);

        //补零
        while (combinedString.length() % 16 != 0) {
            // Pads with '0' to a multiple of 16 characters. A 12-character MAC plus a 10-character
            // token gives 22, so ten zeros are added to reach 32.
            combinedString.append("0");
        }

        // The encrypted value replaces the raw token in the field. It also becomes the mac
        // parameter of later list and station URLs.
        encrypted_combined_string = encrypt(combinedString.toString());
        //将mac存入MainApplication
        MainApplication.setVtuner(encrypted_combined_string);
        // Persisted so that later creations of this fragment skip login and go straight to
        // initData.
        SPUtils.put(MainApplication.INSTANCE, "KEY_ID_UPDATE_VTUNER_TOKEN", encrypted_combined_string);
        //去获取列表
        initData();
        // This fragment is itself subscribed, so the HOME event also reaches refershFavoriteView
        // here, which closes the dialog and calls initData once more.
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER_HOME"));
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_USER_TAB"));

    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events from reaching views that are about to be unbound. After
        // unbind, the bound fields are null, which the guard in updateVtunerDetailData checks for.
        EventBus.getDefault().unregister(this);
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    static {
        // Loads the native library when the class initializes, before decipher or encrypt can be
        // called.
        System.loadLibrary("vtuner");
    }

    /**
     * Implemented in the native library; vtunerBlowfishCbc calls it on the raw login token.
     */
    native String decipher(String encrypted);

    /**
     * Implemented in the native library; its result is stored as the token and sent as the mac
     * parameter.
     */
    native String encrypt(String combined);
}
