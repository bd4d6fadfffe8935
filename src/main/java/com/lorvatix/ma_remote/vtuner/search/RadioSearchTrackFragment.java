/*
 * Shows paged radio search results and starts playback or a favorite change for a tapped row. A
 * search event resets the list and offset, the search presenter answers through onRequestSuccess
 * or onRequestFailed, and reaching the end of the list asks for the next page of 50. Tapping an
 * episode sends it to the player over the socket right away. Tapping another row first fetches its
 * detail over HTTP, passes it back through the handler, and only then sends it. The favorite icon
 * goes through the favorites presenter, whose callbacks update the row.
 */
package com.lorvatix.ma_remote.vtuner.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.socket.sender.SenderVtuner;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.GsonUtil;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.utils.ToastUtil;
import com.lorvatix.ma_remote.vtuner.adapter.VtunerMultipleAdapter;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;
import com.lorvatix.ma_remote.vtuner.domain.VtunerResponse;
import com.lorvatix.ma_remote.vtuner.presenter.VtunerFavoritesPresenter;
import com.lorvatix.ma_remote.vtuner.presenter.VtunerSearchPresenter;
import com.lorvatix.ma_remote.vtuner.view.IVtunerFavoritesView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The bound views are set by ButterKnife in onCreateView and cleared in onDestroyView, so they can
 * only be used between those two calls.
 */
public class RadioSearchTrackFragment extends BaseFragment implements IVtunerFavoritesView, IBaseRequestView<VtunerResponse>, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private VtunerSearchPresenter mPresenter;
    private String queryStr;
    private OkHttpClient okHttpClient;
    private String filefavoritesUrl;
    private VtunerFavoritesPresenter vtunerFavoritesPresenter;
    private String languageType;
    private String fileType;
    /**
     * Message code that StationCallback uses to reach the handler, on success and on failure
     * alike.
     */
    private final int FINI_GET_STATION_DETAIL_DATA = 2;
    private final ArrayList<VtunerData> mList = new ArrayList<>();
    private VtunerMultipleAdapter mAdapter;
    /**
     * Page size. offset only moves in steps of this size or resets to 0: it goes forward in
     * onLoadMore and back in onRequestFailed.
     */
    private final int limit = 50;
    /**
     * Total result count from the last non-empty reply. It is compared with the next offset to
     * decide whether more pages exist.
     */
    private int mTotal = 0;
    private int offset = 0;
    private Unbinder bind;
    /**
     * Rows waiting for an add-favorite reply, keyed by the position they had when tapped.
     * setVtunerFavorites removes each entry as its reply arrives.
     */
    private final Map<Integer, VtunerData> pendingFavorites = new HashMap<>();

    public RadioSearchTrackFragment() {
        // Required empty public constructor
    }

    /* 消息处理 */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FINI_GET_STATION_DETAIL_DATA) {
                dismissWaitDialog();
                VtunerData data = (VtunerData) msg.obj;
                playStation(data);
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_search, container, false);
        // Binding must come before initView, which uses the bound views. The returned Unbinder is
        // kept for onDestroyView.
        bind = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so search events are only received while
        // the view exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        String eventRecode = event.getRecode();
        // Only this event code starts a new search, and its content is the query text. Clearing
        // the list and resetting offset to 0 makes the first page replace the old results instead
        // of being appended to them.
        if (eventRecode.equals("KEY_ID_UPDATE_GET_QOBUZ_SEARCH_ANY")) {
            queryStr = event.getContent();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            offset = 0;
            mPresenter.search(true, offset, queryStr);
        }
    }

    private void initData() {

    }

    private void initView() {
        okHttpClient = new OkHttpClient();
        refreshLayout.setOnLoadMoreListener(this);
        // Paging uses load-more only; pull-to-refresh is turned off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        mPresenter = new VtunerSearchPresenter(getContext(), this);
        vtunerFavoritesPresenter = new VtunerFavoritesPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(layoutManager);
        View marginView = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(marginView);
        mAdapter = new VtunerMultipleAdapter(getActivity(), mList);
        mAdapter.addChildClickViewIds(R.id.more_image);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                languageType = (String) SPUtils.get(getActivity(), "KEY_LANGUAGE", "KEY_CN");
                // Only rows of view type 1 respond to taps. The wait dialog shown here stays up
                // until playback is sent or the detail fetch ends.
                if (adapter.getItemViewType(position) == 1) {
                    showWaitDialog();
                    filefavoritesUrl = mList.get(position).getUrl();
                    // Episodes are sent with their own URL, with no detail fetch.
                    if (mList.get(position).getType().equals("episode")) {
                        playEpisode(mList.get(position));
                    } else {
                        // fileType and filefavoritesUrl are fields that playStation reads again
                        // when the detail arrives, so they describe whichever row was tapped last.
                        if (filefavoritesUrl != null && !TextUtils.isEmpty(filefavoritesUrl)) {
                            fileType = mList.get(position).getType();
                            new Thread(new Runnable() {
                                public void run() {
                                    // The device token is appended as a mac parameter with "&", so
                                    // the stored URL must already carry a query string.
                                    getUrlStation(filefavoritesUrl + "&mac=" + MainApplication.getVtuner());
                                }
                            }).start();
                        }
                    }
                }
            }
        });
        mAdapter.addChildClickViewIds(R.id.ll_image_more);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (adapter.getItemViewType(position) == 1) {
                    // The icon toggles the state: a favorite row is removed and any other row is
                    // added. The position travels with the call and comes back in the presenter's
                    // callback.
                    if (mList.get(position).isFavorite()) {
                        vtunerFavoritesPresenter.deleteVtunerData(true, mList.get(position).getId(), MainApplication.getVtuner(), position);
                    } else {
                        // The row itself is stored so that setVtunerFavorites can find it even if
                        // positions shift before the reply arrives.
                        pendingFavorites.put(position, mList.get(position));
                        vtunerFavoritesPresenter.setVtunerData(true, mList.get(position).getId(), MainApplication.getVtuner(), position);
                    }
                }
            }
        });
        swipeRecycler.setAdapter(mAdapter);
    }

    public void getSearch(boolean isRefresh, String search) {

    }

    @Override
    public void requestFailed(String errorCode, String msg) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advance one page before asking. For example, offset goes from 0 to 50 and the request
        // asks for rows starting at 50.
        offset = offset + limit;
        mPresenter.search(true, offset, queryStr);
    }

    /**
     * 获取接口数据
     *
     * @param vtunerResponse vtunerResponse
     */
    @Override
    public void onRequestSuccess(VtunerResponse vtunerResponse) {
        // Both spinners are stopped whatever the reply holds.
        if (ObjectUtils.isNotEmpty(refreshLayout)) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // An empty page shows the no-result view only when no rows have been loaded yet.
        if (ObjectUtils.isNotEmpty(vtunerResponse) && ObjectUtils.isNotEmpty(vtunerResponse.getData())) {
            swipeRecycler.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            mTotal = vtunerResponse.getTotal();
            updateVtunerDetailData(vtunerResponse.getData());
        } else if (mList.isEmpty()) {
            swipeRecycler.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.drawable.ic_search_empty);
            tvNoData.setText(R.string.public_search_noResult);
        }

    }

    private void updateVtunerDetailData(List<VtunerData> vtunerData) {
        if (ObjectUtils.isNotEmpty(vtunerData)) {
            // Rows typed "message" are removed from the incoming list itself before they reach the
            // adapter, so a page may add fewer than 50 rows.
            vtunerData.removeIf(vtunerData1 -> vtunerData1.getType().equals("message"));
            mList.addAll(vtunerData);
            mAdapter.notifyDataSetChanged();
            if (ObjectUtils.isNotEmpty(refreshLayout)) {
                // Load-more stays enabled while the next page offset is below the total. For
                // example, with a total of 120 it turns off after the page at offset 100.
                refreshLayout.setEnableLoadMore(offset + limit < mTotal);
            }
        }
    }

    /**
     * 错误回调
     *
     * @param errCode errCode
     * @param msg     msg
     */
    @Override
    public void onRequestFailed(String errCode, String msg) {
        if (ObjectUtils.isNotEmpty(refreshLayout)) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        // A failed next page rolls offset back, so the next load-more asks for the same page
        // again; for example, 100 returns to 50. Rows already shown stay. The error view appears
        // only when nothing is loaded, which includes a failed first page at offset 0.
        if (offset > 0) {
            offset = offset - limit;
            if (!mList.isEmpty()) {
                return;
            }
        }
        swipeRecycler.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.ic_network_error);
        tvNoData.setText(R.string.public_toast_error_netWork);
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        mPresenter.onUnsubscribe();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Puts the detail fields, the tapped row's favorite URL and the device token into one map.
     * Nothing is sent for null data, which is what a failed detail fetch delivers.
     */
    private void playStation(VtunerData data) {
        if (data != null) {
            Map<String, Object> callBackMap = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            map.put("Id", data.getId());
            map.put("Name", data.getName());
            map.put("Description", data.getDescription());
            map.put("Logo", data.getLogo());
            map.put("Subgenre", data.getSubgenre());
            map.put("Codec", data.getCodec());
            map.put("Bitrate", data.getBitrate());
            map.put("Website", data.getWebsite());
            map.put("Lang", data.getLang());
            map.put("Country", data.getCountry());
            map.put("City", data.getCity());
            map.put("IsFavorite", data.isFavorite());
            map.put("Type", data.getType());
            map.put("Url", data.getUrl());
            map.put("FavoriteUrl", filefavoritesUrl);
            map.put("Token", MainApplication.getVtuner());
            callBackMap.put("item", map);
            callBackMap.put("type", fileType);

            // Element1 devices get the text "vtuner " followed by JSON that holds the item map and
            // the tapped row's type. Other devices get only the item map, wrapped in a
            // SenderVtuner with the detail's own type.
            if (SystemUtils.isDevicesElement1(getActivity())) {
                dismissWaitDialog();
                String urlJson = JSONObject.toJSON(callBackMap).toString();
                MadsSingleSocket.getInstance().sendMessage("vtuner " + urlJson);
            } else {
                dismissWaitDialog();
                String sendJson = JSONObject.toJSON(map).toString();
                MadsSingleSocket.getInstance().sendMessage(new SenderVtuner("vtuner", sendJson, data.getType()).toString());
            }
        }
    }

    /**
     * Sends only the name, type, URL and token. The episode's type also fills the outer type
     * field.
     */
    private void playEpisode(VtunerData data) {
        if (data != null) {
            Map<String, Object> callBackMap = new HashMap<>();
            Map<String, Object> map = new HashMap<>();
            map.put("Name", data.getName());
            map.put("Type", data.getType());
            map.put("Url", data.getUrl());
            map.put("Token", MainApplication.getVtuner());
            callBackMap.put("item", map);
            callBackMap.put("type", data.getType());
            String urlJson = JSONObject.toJSON(callBackMap).toString();
            // The device's MPD playlist is cleared before the episode is sent.
            MPDControl.clearPlayList(getActivity());
            if (SystemUtils.isDevicesElement1(getActivity())) {
                dismissWaitDialog();
                MadsSingleSocket.getInstance().sendMessage("vtuner " + urlJson);
            } else {
                String sendJson = JSONObject.toJSON(map).toString();
                dismissWaitDialog();
                // The dialog is dismissed at once, then again on the socket's result or error
                // callback.
                MadsSingleSocket.getInstance().sendCallbackMsg(new SenderVtuner("vtuner", sendJson, data.getType()), result -> dismissWaitDialog(), error -> dismissWaitDialog());
            }
        }

    }

    private void getUrlStation(String prializeUrl) {
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL, which lands
            // in the catch and is only logged. A valid request is run asynchronously and answered
            // through StationCallback.
            final Request request = new Request.Builder()
                    .url(prializeUrl)
                    .build();
            okHttpClient.newCall(request).enqueue(new StationCallback());

        } catch (Exception e) {
            Log.e("checkUpdate", "Exception==" + e);
        }
    }

    @Override
    public void setVtunerFavorites(int position) {
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_addTo) + "\n" + getResources().getString(R.string.public_toast_myFavorite), 4).show();
        // position is the index captured at click time; the item stored for it is looked up
        // again because the list may have been cleared since.
        VtunerData item = pendingFavorites.remove(position);
        int index = mList.indexOf(item);
        if (index >= 0) {
            item.setFavorite(true);
            mAdapter.notifyItemChanged(index);
        }
        // Other subscribers receive this code so their favorite views can reload.
        DevicesMessageEvent updateEvent = new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER_FAVORITES");
        EventBus.getDefault().post(updateEvent);
    }

    @Override
    public void deleteVtunerFavorites(int position) {
        dismissWaitDialog();
        new ToastUtil(getActivity(), getResources().getString(R.string.public_toast_deleteFavorite), 5).show();
        mList.get(position).setFavorite(false);
        mAdapter.notifyItemChanged(position);
    }


    /**
     * Parses the station detail on the OkHttp thread and posts it to the handler. Failures are
     * logged and the wait dialog is dismissed.
     */
    public class StationCallback implements Callback {

        @Override
        public void onFailure(@Nullable Call call, @Nullable IOException e) {
            Log.e("checkUpdate", "onFailure==" + e.getMessage());
            // The empty message reaches the handler with a null object, so the dialog is dismissed
            // and playStation sends nothing.
            handler.sendEmptyMessage(FINI_GET_STATION_DETAIL_DATA);
        }

        @Override
        public void onResponse(@Nullable Call call, @Nullable Response response) {
            try {
                // The whole body is read as a string and parsed as one VtunerData. A read or parse
                // failure goes to the catch, which posts nothing to the handler.
                String res = response.body().string();
                VtunerData detailMessage = GsonUtil.GsonToBean(res, VtunerData.class);
                Message msg = new Message();
                msg.what = FINI_GET_STATION_DETAIL_DATA;
                msg.obj = detailMessage;
                handler.sendMessage(msg);
            } catch (Exception e) {
                dismissWaitDialog();
                e.printStackTrace();
            }

        }
    }

}
