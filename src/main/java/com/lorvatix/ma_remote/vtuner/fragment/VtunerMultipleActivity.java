/*
 * Shows a vTuner listing loaded page by page over HTTP from the "openUrl" intent extra, and lets
 * the user open deeper listings, play entries and toggle favorites. Requests go out through one
 * shared OkHttpClient. Their callbacks run off the main thread, parse the JSON and pass results to
 * a main-thread Handler, which either merges a page into the adapter's list or sends a station to
 * the device. The fields offset, limit and total are shared by refresh, load-more and the page
 * merge: offset 0 means the next page replaces the rows, and any other offset appends to them.
 * Tapping a type-0 row starts another instance of this same activity with a sub-listing URL.
 * Tapping a type-1 row either sends an episode straight over MadsSingleSocket or first fetches
 * station details and then sends them, while favorite changes are requested from
 * VtunerFavoritesPresenter.
 */
package com.lorvatix.ma_remote.vtuner.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderVtuner;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.vtuner.adapter.VtunerMultipleAdapter;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;
import com.lorvatix.ma_remote.vtuner.presenter.VtunerFavoritesPresenter;
import com.lorvatix.ma_remote.vtuner.view.IVtunerFavoritesView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the refresh and load-more listener of the SmartRefreshLayout, and as the
 * IVtunerFavoritesView handed to the favorites presenter.
 */
public class VtunerMultipleActivity extends BaseCommonActivity implements OnRefreshListener, OnLoadMoreListener, IVtunerFavoritesView {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Unbinder bind;
    /**
     * One client serves both the list requests and the station detail requests.
     */
    private OkHttpClient okHttpClient;
    private VtunerMultipleAdapter vtunerMultipleAdapter;
    private VtunerFavoritesPresenter vtunerFavoritesPresenter;
    /**
     * Listing URL from the intent; refresh and load-more keep only the part before the first
     * "offset" and append fresh paging parameters to it.
     */
    private String openUrl;
    /**
     * "Total" value of the most recent list response; once the number of shown rows equals it,
     * load-more is switched off.
     */
    private int total;
    /**
     * Message codes for the handler: one for a parsed list page, one for a parsed station detail
     * record.
     */
    private final int FINI_GET_VTUNER_DETAIL_DATA = 1;
    private final int FINI_GET_STATION_DETAIL_DATA = 2;
    /**
     * The adapter is built on this same list, so rows change only by mutating it and then
     * notifying the adapter.
     */
    private ArrayList<VtunerData> vtunerItemBeans;
    private String languageType;
    private String token;
    /**
     * Type of the last tapped station row; playStation sends it as the top-level "type".
     */
    private String fileType;
    /**
     * URL of the last tapped type-1 row, used to fetch station details and sent again as
     * "FavoriteUrl".
     */
    private String filefavoritesUrl;
    /**
     * Page size sent as "limit"; offset is the start index of the page last requested, 0 for the
     * first page.
     */
    private int limit = 50;
    private int offset = 0;

    // 创建一个handler对象，用于在主线程中处理消息
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(@NonNull Message msg) {
            //消息id
            switch (msg.what) {
                case FINI_GET_VTUNER_DETAIL_DATA:
                    dismissWaitDialog();
                    ArrayList<VtunerData> resultz = (ArrayList<VtunerData>) msg.obj;
                    updateVtunerDetailData(resultz);
                    break;
                case FINI_GET_STATION_DETAIL_DATA:
                    VtunerData itemDataz = (VtunerData) msg.obj;
                    playStation(itemDataz);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well; this Handler does
            // not override it.
            return false;
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.fragment_vtuner_multiple);
        // Views must be bound before initView, which configures swipeRecycler and refreshLayout.
        bind = ButterKnife.bind(this);
        initView();
        initData();

    }

    /**
     * Runs on the main thread. An update event refetches the current openUrl, the first page,
     * which then replaces the list that is already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_VTUNER")) {
            offset = 0;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getVtunermainDetailData(openUrl);
                }
            }).start();
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            // Any other event code is ignored.
            updateProgressBar();
        }
    }

    private void initView() {
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        vtunerFavoritesPresenter = new VtunerFavoritesPresenter(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        okHttpClient = new OkHttpClient();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeRecycler.setLayoutManager(layoutManager);
        // The footer is inflated with the list as parent but not attached, then placed below the
        // last row by addFooterView.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler,false);
        swipeRecycler.addFooterView(view);
        vtunerItemBeans = new ArrayList<>();
        vtunerMultipleAdapter = new VtunerMultipleAdapter(VtunerMultipleActivity.this, vtunerItemBeans);
        swipeRecycler.setAdapter(vtunerMultipleAdapter);
        // item点击事件
        vtunerMultipleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Read on each click, so a language change in settings applies to the next
                // sub-listing that is opened.
                languageType = (String) SPUtils.get(VtunerMultipleActivity.this, "KEY_LANGUAGE", "KEY_CN");
                // Type 0 rows open a nested listing; type 1 rows are playable.
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    case 0:
                        String URLa;
                        String name = vtunerItemBeans.get(position).getName();
                        // Each sub-listing URL is the row URL plus the token as "mac", a "dlang"
                        // code and first-page paging. KEY_TC gives chi, KEY_CN gives chs and
                        // KEY_EN gives eng. Any other setting uses the device locale, so zh_CN
                        // gives chs, zh_TW gives chi, and fr_FR falls back to this English URL.
                        String urlEnglish = vtunerItemBeans.get(position).getUrl() + "&mac=" + token + "&dlang=eng&offset=0&limit=50&fver=1.0";
                        if (languageType.equals("KEY_TC"))
                            URLa = vtunerItemBeans.get(position).getUrl() + "&mac=" + token + "&dlang=chi&offset=0&limit=50&fver=1.0";
                        else if (languageType.equals("KEY_CN"))
                            URLa = vtunerItemBeans.get(position).getUrl() + "&mac=" + token + "&dlang=chs&offset=0&limit=50&fver=1.0";
                        else if (languageType.equals("KEY_EN"))
                            URLa = vtunerItemBeans.get(position).getUrl() + "&mac=" + token + "&dlang=eng&offset=0&limit=50&fver=1.0";
                        else {
                            Locale locale = getResources().getConfiguration().locale;
                            if (locale.getLanguage().equals("zh")) {
                                if (locale.getCountry().equals("CN"))
                                    URLa = vtunerItemBeans.get(position).getUrl() + "&mac=" + token + "&dlang=chs&offset=0&limit=50&fver=1.0";
                                else
                                    URLa = vtunerItemBeans.get(position).getUrl() + "&mac=" + token + "&dlang=chi&offset=0&limit=50&fver=1.0";
                            } else
                                URLa = urlEnglish;
                        }
                        // Opens a fresh copy of this activity; it starts at offset 0 with limit
                        // 50, matching the page size used here.
                        startActivity(new Intent(VtunerMultipleActivity.this, VtunerMultipleActivity.class).putExtra("titleName", name).putExtra("token", token)
                                .putExtra("openUrl", URLa));
                        break;
                    case 1:
                        filefavoritesUrl = vtunerItemBeans.get(position).getUrl();
                        String type = vtunerItemBeans.get(position).getType();
                        // The dialog is closed by playEpisode, by the handler path into
                        // playStation, or by the failure paths of StationCallback.
                        showWaitDialog();
                        // Episodes need no detail fetch, so they are sent at once and the station
                        // request below is skipped.
                        if (type.equals("episode")) {
                            playEpisode(vtunerItemBeans.get(position));
                            return;
                        }
                        if (filefavoritesUrl != null && !TextUtils.isEmpty(filefavoritesUrl)) {
                            fileType = vtunerItemBeans.get(position).getType();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    //在这里执行异步方法
                                    getUrlStation(filefavoritesUrl + "&mac=" + token);
                                }
                            };
                            new Thread(runnable).start();
                        }
                        break;
                    default:
                        break;
                }

            }

        });
        // item子控件点击事件
        vtunerMultipleAdapter.addChildClickViewIds(R.id.ll_image_more);
        vtunerMultipleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    case 1:
                        // 判断是否已收藏
                        if (vtunerItemBeans.get(position).isFavorite()) {
                            vtunerFavoritesPresenter.deleteVtunerData(true, vtunerItemBeans.get(position).getId(), MainApplication.getVtuner(), position);
                        } else {
                            vtunerFavoritesPresenter.setVtunerData(true, vtunerItemBeans.get(position).getId(), MainApplication.getVtuner(), position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // openUrl and token are used by every later request; titleName only labels the screen.
        openUrl = intent.getStringExtra("openUrl");
        token = intent.getStringExtra("token");
        String name = intent.getStringExtra("titleName");
        tvTitle.setText(name);
        showWaitDialog();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //在这里执行异步方法
                getVtunermainDetailData(openUrl);
            }
        };
        // 加载服务端数据
        new Thread(runnable).start();
    }

    private void getVtunermainDetailData(String url) {
        try {
            showWaitDialog();
            Request request = new Request.Builder().url(url).build();
            // enqueue returns at once, and NetCallback receives the reply on an OkHttp thread.
            okHttpClient.newCall(request).enqueue(new NetCallback());
        } catch (Exception e) {
            // Building the request throws for a malformed URL; that case is only logged.
            Log.e("checkUpdate", "Exception==" + e.toString());
        }
    }

    /**
     * Marks the row as a favorite, redraws only that row, and posts KEY_ID_UPDATE_VTUNER_FAVORITES
     * so subscribers that show favorites can reload them.
     */
    @Override
    public void setVtunerFavorites(int position) {
        ToastUtil toastUtil = new ToastUtil(this, getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4);
        toastUtil.show();
        vtunerItemBeans.get(position).setFavorite(true);
        vtunerMultipleAdapter.notifyItemChanged(position);
        //刷新收藏里面的数据
        DevicesMessageEvent devicesMessageEvent = new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER_FAVORITES");
        EventBus.getDefault().post(devicesMessageEvent);
    }

    /**
     * Clears the row's favorite flag and redraws that row; unlike adding a favorite, no event is
     * posted.
     */
    @Override
    public void deleteVtunerFavorites(int position) {
        dismissWaitDialog();
        ToastUtil toastUtil = new ToastUtil(this, getResources().getString(R.string.public_toast_deleteFavorite), 5);
        toastUtil.show();
        vtunerItemBeans.get(position).setFavorite(false);
        vtunerMultipleAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //在这里执行异步方法
                String[] strings = openUrl.split("offset");
                // Example: openUrl "U&mac=T&dlang=eng&offset=0&limit=50&fver=1.0" splits to
                // "U&mac=T&dlang=eng&", so with offset moved from 0 to 50 the request becomes
                // "U&mac=T&dlang=eng&offset=50&limit=50&fver=1.0". If openUrl contains no
                // "offset", the whole URL is kept and the parameters are appended straight to it.
                if (strings.length > 0) {
                    // Advanced before the request, so the returned page is appended rather than
                    // replacing the rows.
                    offset += limit;
                    String urlNew = strings[0] + "offset=" + offset + "&limit=" + limit + "&fver=1.0";
                    Log.d("mLoadMoreListener", "加载更多--------------------" + urlNew);
                    getVtunermainDetailData(urlNew);
                }

            }
        };
        new Thread(runnable).start();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //在这里执行异步方法
                String[] strings = openUrl.split("offset");
                // Rebuilds the URL the same way as load-more, but from offset 0.
                if (strings.length > 0) {
                    // The list is cleared on the main thread when the first page comes back, in
                    // updateVtunerDetailData.
                    offset = 0;
                    String urlNew = strings[0] + "offset=" + offset + "&limit=" + limit + "&fver=1.0";
                    Log.d("mLoadMoreListener", "加载更多--------------------" + urlNew);
                    getVtunermainDetailData(urlNew);
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Expects a JSON object whose "Total" is an int and whose "Data" is an array of entries; total
     * is updated before the page reaches the handler.
     */
    public class NetCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("checkUpdate", "onFailure==" + e.getMessage());
            // On a network failure only the dialog is closed; rows, offset and total stay as they
            // were.
            dismissWaitDialog();
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(response.body().string());
                total = jsonObject.getInt("Total");
                Log.e("vtuner_json", "总页码数" + total);
                String dataList = jsonObject.getString("Data");
                Log.e("vtuner_json", dataList);
                ArrayList<VtunerData> results = (ArrayList<VtunerData>) GsonUtil.jsonToList(dataList, VtunerData.class);
                Message message = new Message();
                message.what = FINI_GET_VTUNER_DETAIL_DATA;
                message.obj = results;
                handler.sendMessage(message);
            } catch (Exception e) {
                // A missing key, bad JSON or a list conversion error ends here: the dialog is
                // closed and nothing is posted to the handler.
                dismissWaitDialog();
                e.printStackTrace();
            }
        }
    }

    /**
     * 当播放类型为episode时直接播放
     *
     * @param item VtunerData实体类
     */
    private void playEpisode(VtunerData item) {
        // Builds {"type": t, "item": {Name, Type, Url, Token}}. Element1 devices get the whole
        // object as text after "vtuner ". Other devices get only the inner item inside a
        // SenderVtuner, with one callback for a reply and one for no reply, both closing the
        // dialog.
        if (item != null) {
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            HashMap<String, Object> stringObjectHashMap2 = new HashMap<>();
            stringObjectHashMap2.put("Name", item.getName());
            stringObjectHashMap2.put("Type", item.getType());
            stringObjectHashMap2.put("Url", item.getUrl());
            stringObjectHashMap2.put("Token", token);
            stringObjectHashMap.put("item", stringObjectHashMap2);
            stringObjectHashMap.put("type", item.getType());
            String jsonAll = JSONObject.toJSON(stringObjectHashMap).toString();
            if (SystemUtils.isDevicesElement1(this)) {
                dismissWaitDialog();
                // 发json数据
                MadsSingleSocket.getInstance().sendMessage("vtuner " + jsonAll);
            } else {
                String json = JSONObject.toJSON(stringObjectHashMap2).toString();
                dismissWaitDialog();
                MadsSingleSocket.getInstance().sendCallbackMsg(new SenderVtuner("vtuner", json,
                        item.getType()), message -> {
                    // 收到回复
                    dismissWaitDialog();

                }, integer -> {
                    // 没有收到回复处理
                    dismissWaitDialog();
                });
            }

        }
    }

    /**
     * 播放电台类型
     *
     * @param itemData VtunerData实体类
     */
    private void playStation(VtunerData itemData) {
        // The item carries the full station record plus the tapped URL and the token, and the
        // top-level "type" comes from fileType, stored at tap time. Element1 devices get "vtuner "
        // plus the whole object; other devices get the inner item in a SenderVtuner, sent as its
        // toString() with no reply callback.
        if (itemData != null) {
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            HashMap<String, Object> stringObjectHashMap2 = new HashMap<>();
            stringObjectHashMap2.put("Id", itemData.getId());
            stringObjectHashMap2.put("Name", itemData.getName());
            stringObjectHashMap2.put("Description", itemData.getDescription());
            stringObjectHashMap2.put("Logo", itemData.getLogo());
            stringObjectHashMap2.put("Subgenre", itemData.getSubgenre());
            stringObjectHashMap2.put("Codec", itemData.getCodec());
            stringObjectHashMap2.put("Bitrate", itemData.getBitrate());
            stringObjectHashMap2.put("Website", itemData.getWebsite());
            stringObjectHashMap2.put("Lang", itemData.getLang());
            stringObjectHashMap2.put("Country", itemData.getCountry());
            stringObjectHashMap2.put("City", itemData.getCity());
            stringObjectHashMap2.put("IsFavorite", itemData.isFavorite());
            stringObjectHashMap2.put("Type", itemData.getType());
            stringObjectHashMap2.put("Url", itemData.getUrl());
            stringObjectHashMap2.put("FavoriteUrl", filefavoritesUrl);
            stringObjectHashMap2.put("Token", token);
            stringObjectHashMap.put("item", stringObjectHashMap2);
            stringObjectHashMap.put("type", fileType);
            if (SystemUtils.isDevicesElement1(this)) {
                dismissWaitDialog();
                // 发json数据
                String jsonAll = JSONObject.toJSON(stringObjectHashMap).toString();
                MadsSingleSocket.getInstance().sendMessage("vtuner " + jsonAll);
            } else {
                String json = JSONObject.toJSON(stringObjectHashMap2).toString();
                dismissWaitDialog();
                // 发电台数据
                MadsSingleSocket.getInstance().sendMessage(new SenderVtuner("vtuner", json,
                        itemData.getType()).toString());
            }
        }

    }

    //获取电台详情
    private void getUrlStation(String str) {
        // Fetches one station record; the reply goes to StationCallback.
        try {
            Request request = new Request.Builder()
                    .url(str)
                    .build();
            okHttpClient.newCall(request).enqueue(new StationCallback());
        } catch (Exception e) {
            Log.e("checkUpdate", "Exception==" + e.toString());
        }
    }

    public class StationCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("checkUpdate", "onFailure==" + e.getMessage());
            dismissWaitDialog();
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                // The whole body is parsed as a single entry, not wrapped in Total and Data like
                // the list pages.
                VtunerData results = GsonUtil.GsonToBean(response.body().string(), VtunerData.class);
                Message message = new Message();
                message.what = FINI_GET_STATION_DETAIL_DATA;
                message.obj = results;
                handler.sendMessage(message);
            } catch (Exception e) {
                // A parse failure only closes the dialog; nothing is played.
                dismissWaitDialog();
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the main thread from the handler; merges one page into the list and stops the
     * refresh and load-more spinners.
     */
    private void updateVtunerDetailData(ArrayList<VtunerData> resultz) {
        // An empty page adds nothing, but still ends the refresh or load-more spinner.
        if (resultz == null || resultz.isEmpty()) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            return;
        }
        // 解析返回数据，去掉message的数据
        Iterator<VtunerData> iterator = resultz.iterator();
        // Entries typed "message" are removed before merging, so they never become rows.
        while (iterator.hasNext()) {
            VtunerData entityVtuner = iterator.next();
            if (entityVtuner.getType().equals("message"))
                iterator.remove();
        }
        // The first page (offset 0) replaces the rows shown; later pages are appended.
        if (offset == 0)
            vtunerItemBeans.clear();
        vtunerItemBeans.addAll(resultz);
        vtunerMultipleAdapter.notifyDataSetChanged();
        if (refreshLayout!=null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        if (refreshLayout!=null){
            // Example: total 120 with limit 50 loads 50, 50 and then 20 rows; at 120 rows
            // load-more is switched off, and below that it stays on.
            if (vtunerItemBeans.size() == total)
                refreshLayout.setEnableLoadMore(false);
            else
                refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void requestFailed(String errorMessage, String requestType) {

    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the view fields, so code that runs later must not use swipeRecycler or
        // refreshLayout.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Stops event delivery to refershFavoriteView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
