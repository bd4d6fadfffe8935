/*
 * Shows the album results of a Qobuz search as a vertical list and pages through them 20 at a
 * time. A search starts only from a DevicesMessageEvent on the EventBus. That event resets offset
 * and itemsBeans and asks QobuzSearchPresenter for the first page. Reaching the end of the list
 * raises onLoadMore, which moves offset on by 20 and asks for the next page. Replies come back
 * through onRequestSuccess or onRequestFailed, which append to itemsBeans (the list the adapter
 * draws) and turn load-more on or off. The EventBus registration and the presenter's requests last
 * from onCreateView to onDestroyView.
 */
package com.lorvatix.ma_remote.qobuz.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchAlbumBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzSearchPresenter;
import com.lorvatix.ma_remote.qobuz.search.adapter.QobuzSearchAlbumAdapter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Album tab (page 1) of the Qobuz search screen; results are paged 20 at a time and a tapped album
 * opens QobuzAlbumDetailActivity.
 */
public class QobuzAlbumSearchFragment extends BaseFragment implements IBaseRequestView<QobuzSearchAlbumBean>, OnLoadMoreListener {
    private Unbinder bind;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Owned here and handed to the adapter by reference, so changing it and then calling
     * notifyDataSetChanged is how the list redraws; a tapped position indexes this list directly.
     */
    private final List<QobuzSearchAlbumBean.AlbumsBean.ItemsBean> itemsBeans = new ArrayList<>();
    private QobuzSearchPresenter qobuzSearchPresenter;
    private QobuzSearchAlbumAdapter qobuzSearchAlbumAdapter;
    /**
     * Index of the first result of the page asked for; it moves in steps of 20, so the third page
     * asks from offset 40.
     */
    private int offset = 0;
    /**
     * Load-more pages repeat this query; it is set before onLoadMore can fire, because load-more
     * stays off until a reply to a search has arrived.
     */
    private String queryStr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_search, container, false);
        bind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // A new query starts again from offset 0 with an empty list.
        if (messageEvent.getRecode().equals("KEY_ID_UPDATE_GET_QOBUZ_SEARCH_ANY")) {
            offset = 0;
            queryStr = messageEvent.getContent();
            itemsBeans.clear();
            qobuzSearchAlbumAdapter.notifyDataSetChanged();
            getSearch(false, queryStr);
        }
    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is never used here, and load-more stays off until onRequestSuccess shows
        // that more results exist than are held.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        qobuzSearchPresenter = new QobuzSearchPresenter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The footer comes after every row, so the last album is not the last thing in the scroll.
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footView);
        // Space between rows is 16 dp, converted to pixels for the decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        qobuzSearchAlbumAdapter = new QobuzSearchAlbumAdapter(getActivity(), R.layout.item_artist_detail, itemsBeans);
        recyclerView.setAdapter(qobuzSearchAlbumAdapter);
        // The detail screen receives the album's title and its numeric id, turned into a string,
        // under the extras title and albumId.
        qobuzSearchAlbumAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class)
                        .putExtra("title", itemsBeans.get(position).getTitle())
                        .putExtra("albumId", String.valueOf(itemsBeans.get(position).getId()))));
    }

    /**
     * isLoad is true for a next page and false for a new search; offset is read from the field at
     * call time, so callers set it first.
     */
    private void getSearch(boolean isLoad, String queryStr) {
        qobuzSearchPresenter.searchAlbum(isLoad, queryStr, offset);
    }

    @Override
    public void onRequestSuccess(QobuzSearchAlbumBean qobuzSearchAlbumBean) {
        // Only the album page, index 1, closes the wait dialog the activity opened.
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 1) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }
        // A null albums object and an empty item list both count as no results: the list is hidden
        // and ll_no_data is shown instead.
        if (qobuzSearchAlbumBean.getAlbums() != null && !CollectionUtil.isEmpty(qobuzSearchAlbumBean.getAlbums().getItems())) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Results are appended, not replaced; a new search has already emptied the list in
            // refershFavoriteView.
            itemsBeans.addAll(qobuzSearchAlbumBean.getAlbums().getItems());
            qobuzSearchAlbumAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            // Load-more stays on while fewer items are held than the reported total; with a total
            // of 45 it stays on at 20 and 40 items and turns off at 45.
            refreshLayout.setEnableLoadMore(itemsBeans.size() < qobuzSearchAlbumBean.getAlbums().getTotal());
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestFailed(String code, String msg) {
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 1) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }
        // Steps offset back one page so the next load-more asks for the same page again; a failed
        // first search leaves it at 0, and a failed load from 20 returns it to 0.
        if (offset >= 20) {
            offset -= 20;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, because getSearch reads the field; onRequestFailed moves it
        // back.
        offset += 20;
        getSearch(true, queryStr);
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        qobuzSearchPresenter.onUnsubscribe();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // After this, search events no longer reach the fragment whose views are unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
