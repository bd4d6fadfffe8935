/*
 * Shows Tidal track search results as a paged list, and lets the user queue a track or open its
 * options menu. A query arrives as an EventBus event. That event resets offset and the shared
 * tidalTrackList, then asks TidalSearchPresenter for the first page. Each load-more step moves
 * offset forward by 20 and requests the next page. Results come back through onRequestSuccess and
 * onRequestFailed, which append to the list behind the adapter or roll offset back. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroyView.
 */
package com.lorvatix.ma_remote.tidal.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.mpd.MPDControl;
import com.lorvatix.ma_remote.tidal.adapter.TidalTrackAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalSearchDomain;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.presenter.TidalOperationPresenter;
import com.lorvatix.ma_remote.tidal.presenter.TidalSearchPresenter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalTrackSearchFragment extends BaseFragment implements IBaseRequestView<TidalSearchDomain>, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView swipeRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private IosAlertDialog loginError;
    private TidalOperationPresenter tidalOperationPresenter;
    private TidalTrackAdapter tidalTrackAdapter;
    /**
     * The adapter is built on this same list, so it is only changed in place (clear, addAll), and
     * each change is followed by notifyDataSetChanged.
     */
    private final List<TidalTrack> tidalTrackList = new ArrayList<>();

    private Unbinder bind;
    private TidalSearchPresenter tidalSearchPresenter;

    /**
     * Start index of the page last asked for: 0 for a new query, then 20, 40 and so on after each
     * load-more.
     */
    private int offset = 0;
    /**
     * The last query taken from an event, reused by onLoadMore for the following pages.
     */
    private String queryStr;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_search, container, false);
        // Binding has to come before initView, which dereferences the bound swipeRecycler and
        // refreshLayout.
        bind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    private void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        // Only these two record codes are handled; any other event is ignored. A new query starts
        // from offset 0 and empties the list, so the old results are gone before the first page
        // arrives.
        if (devicesMessageEvent.getRecode().equals("KEY_ID_UPDATE_GET_TIDAL_SEARCH_ANY")) {
            offset = 0;
            queryStr = devicesMessageEvent.getContent();
            tidalTrackList.clear();
            tidalTrackAdapter.notifyDataSetChanged();
            // Passes false for a first page; onLoadMore passes true for later pages.
            getSearch(false, queryStr);
        } else if (devicesMessageEvent.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            // On the logout event the hosting activity is closed.
            getActivity().finish();
        }
    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh stays off for good. Load-more stays off until onRequestSuccess finds
        // that more items remain.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        loginError = new IosAlertDialog(getActivity()).builder();
        // Both presenters are given this fragment as their request view.
        tidalOperationPresenter = new TidalOperationPresenter(getActivity(), this);
        tidalSearchPresenter = new TidalSearchPresenter(getContext(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        swipeRecycler.setLayoutManager(layoutManager);

        View foot = getLayoutInflater().inflate(R.layout.common_margin_120_view, swipeRecycler, false);
        swipeRecycler.addFooterView(foot);

        tidalTrackAdapter = new TidalTrackAdapter(getContext(),R.layout.tidal_home_track_item, tidalTrackList);
        // Only taps on more_image go to the child-click listener below; taps elsewhere on the row
        // go to the item listener.
        tidalTrackAdapter.addChildClickViewIds(R.id.more_image);
        tidalTrackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Which player state is read depends on the device type: the current MPD song's
                // source type, or the DAC's streaming source. If that source is vtuner, the
                // playlist is cleared before the track is queued.
                if (SystemUtils.isDevicesElement1(getActivity())) {
                    if (MainApplication.mpd_currentsong != null && MainApplication.mpd_currentsong.getSourcetype() != null && MainApplication.mpd_currentsong.getSourcetype().equals("vtuner")) {
                        MPDControl.clearPlayList(getContext());
                    }
                } else {
                    if (MainApplication.dacinfo != null && MainApplication.dacinfo.getStreaming_source() != null && MainApplication.dacinfo.getStreaming_source().equals("network-vtuner")) {
                        MPDControl.clearPlayList(getContext());
                    }
                }
                // The enqueue call takes a list, so the tapped track is wrapped in a one-element
                // list.
                List<TidalTrack> tidalTrackList1 = new ArrayList<>();
                tidalTrackList1.add(tidalTrackList.get(position));
                // Enqueue after a short delay so a pending playlist clear can finish first
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Insert index: 0 when stats are unknown or the state is "stop". Otherwise
                        // it is one past the current song, so song 3 playing gives 4 and the track
                        // goes right after it.
                        int addInfex = 0;
                        if (MainApplication.getStats() != null && !MainApplication.getStats().getState().equals("stop")) {
                            addInfex = MainApplication.getStats().getSong() + 1;
                        }
                        tidalOperationPresenter.addSongToEnqueue(tidalTrackList1, true, addInfex, false);
                    }
                }, 500);
            }
        });
        tidalTrackAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped track is passed as a Parcelable extra. If TidalTrack is not
                // Parcelable, this cast throws ClassCastException.
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_TRACK_MORE");
                intent.putExtra("tidalData", (Parcelable) tidalTrackList.get(position));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        swipeRecycler.setAdapter(tidalTrackAdapter);
    }

    /**
     * Always searches type "TRACKS" at the current offset field, so callers set offset first.
     */
    public void getSearch(boolean refresh, String query) {
        tidalSearchPresenter.search(refresh, query, "TRACKS", offset);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves offset forward before the request, e.g. 0 becomes 20; onRequestFailed takes the
        // step back.
        offset = offset + 20;
        getSearch(true, queryStr);
    }

    @Override
    public void onRequestSuccess(TidalSearchDomain data) {
        // The wait dialog is dismissed only while the view pager is on its first page.
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 0) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }

        // An empty page ends load-more; with tracks already shown they stay visible, otherwise the
        // no-data view is shown.
        if (data.getTracks() == null || CollectionUtil.isEmpty(data.getTracks().getItems())) {
            refreshLayout.finishLoadMore();
            if (!tidalTrackList.isEmpty()) {
                refreshLayout.setEnableLoadMore(false);
                return;
            }
            swipeRecycler.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            return;
        }
        swipeRecycler.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        // The new page is appended after the tracks already shown.
        tidalTrackList.addAll(data.getTracks().getItems());
        tidalTrackAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        // Load-more stays on while fewer items are shown than the total. With a total of 45, pages
        // of 20 and 20 give 40 < 45, so it stays on; 5 more make 45 and switch it off.
        refreshLayout.setEnableLoadMore(tidalTrackList.size() < data.getTracks().getTotalNumberOfItems());
    }

    @Override
    public void onRequestFailed(String errorCode, String errorMessage) {
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 0) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }
        // The failed page's step is undone, with offset kept at or above 0, so the next load-more
        // asks for the same page again.
        if (offset > 0) {
            offset = offset - 20;
        }
        // Passing false ends the load-more animation as failed.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalSearchPresenter.onUnsubscribe();
        // bind is nulled after unbinding because a second unbind would throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Unregistering stops events from reaching the event handler, which uses the adapter,
        // after the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
