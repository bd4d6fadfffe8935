/*
 * Shows the artist results of a Qobuz search as a two-column grid and pages through them 20 at a
 * time. A DevicesMessageEvent on the EventBus starts a new search: it resets offset and itemsBeans
 * and asks QobuzSearchPresenter for the first page. onLoadMore moves offset on by 20 for the next
 * page. onRequestSuccess appends each reply to itemsBeans, which the adapter shares, and decides
 * whether more pages can load; onRequestFailed steps offset back. Both the EventBus registration
 * and the presenter's requests last from onCreateView to onDestroyView.
 */
package com.lorvatix.ma_remote.qobuz.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchArtistBean;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzArtistDetailActivity;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzSearchPresenter;
import com.lorvatix.ma_remote.qobuz.search.adapter.QobuzSearchArtistAdapter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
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
 * Artist tab (page 2) of the Qobuz search screen, in two columns; results are paged 20 at a time
 * and a tapped artist opens QobuzArtistDetailActivity.
 */
public class QobuzArtistSearchFragment extends BaseFragment implements IBaseRequestView<QobuzSearchArtistBean>, OnLoadMoreListener {
    private Unbinder bind;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Owned here and handed to the adapter by reference, so changing it and then calling
     * notifyDataSetChanged redraws the grid; a tapped position indexes this list directly.
     */
    private final List<QobuzSearchArtistBean.ArtistsBean.ItemsBean> itemsBeans = new ArrayList<>();
    private QobuzSearchPresenter qobuzSearchPresenter;
    private QobuzSearchArtistAdapter qobuzSearchArtistAdapter;
    /**
     * Index of the first result of the page asked for, in steps of 20: the second page asks from
     * 20, the third from 40.
     */
    private int offset = 0;
    /**
     * Load-more pages repeat this query; it is set before onLoadMore can fire, because load-more
     * is enabled only after a search reply.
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
            qobuzSearchArtistAdapter.notifyDataSetChanged();
            getSearch(false, queryStr);
        }
    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is never used; load-more waits until a reply shows more artists than are
        // held.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        qobuzSearchPresenter = new QobuzSearchPresenter(getContext(), this);
        // Two artists per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The footer follows every row, so the last artists are not the end of the scroll.
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footView);
        qobuzSearchArtistAdapter = new QobuzSearchArtistAdapter(getActivity(), R.layout.item_artist, itemsBeans);
        recyclerView.setAdapter(qobuzSearchArtistAdapter);
        // The detail screen receives the artist's name as title and the numeric id, as a string,
        // under QobuzConstants.ARTISTID.
        qobuzSearchArtistAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(getActivity(), QobuzArtistDetailActivity.class)
                        .putExtra("title", itemsBeans.get(position).getName())
                        .putExtra(QobuzConstants.ARTISTID, String.valueOf(itemsBeans.get(position).getId()))));
    }

    /**
     * isLoad is true for a next page and false for a new search; offset is read from the field, so
     * callers set it first.
     */
    private void getSearch(boolean isLoad, String queryStr) {
        qobuzSearchPresenter.searchArtist(isLoad, queryStr, offset);
    }

    @Override
    public void onRequestSuccess(QobuzSearchArtistBean qobuzSearchArtistBean) {
        // Only the artist page, index 2, closes the wait dialog the activity opened.
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 2) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }
        // A null artists object and an empty item list both count as no results: the grid is
        // hidden and ll_no_data is shown.
        if (qobuzSearchArtistBean.getArtists() != null && !CollectionUtil.isEmpty(qobuzSearchArtistBean.getArtists().getItems())) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Appended, because a new search has already cleared the list.
            itemsBeans.addAll(qobuzSearchArtistBean.getArtists().getItems());
            qobuzSearchArtistAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            // Load-more stays on while fewer items are held than the total; with a total of 30 it
            // is on after 20 items and off after 30.
            refreshLayout.setEnableLoadMore(itemsBeans.size() < qobuzSearchArtistBean.getArtists().getTotal());
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestFailed(String code, String msg) {
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 2) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }
        // Ends the load-more spinner and reports the load as not successful.
        refreshLayout.finishLoadMore(false);
        // Steps back one page if a later page was asked for, so the next load-more repeats it; a
        // failed first search leaves offset at 0.
        if (offset > 0) {
            offset -= 20;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, since getSearch reads the field; a failure moves it back.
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
        // Later search events no longer reach this fragment once its views are unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
