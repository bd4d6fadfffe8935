/*
 * Shows the artist part of a Tidal search as a two-column grid that grows page by page. A
 * DevicesMessageEvent with the search recode clears the list, resets offset and asks
 * TidalSearchPresenter for "ARTISTS" with loading shown. Load-more raises offset by 20, and each
 * reply appends its artists. Unlike the album list, this one closes the wait dialog in the reply
 * callbacks, and only while tab index 2 is shown. onDestroyView releases EventBus, the presenter's
 * pending calls and the view bindings.
 */
package com.lorvatix.ma_remote.tidal.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.tidal.domain.TidalArtist;
import com.lorvatix.ma_remote.tidal.domain.TidalSearchDomain;
import com.lorvatix.ma_remote.tidal.fragment.TidalArtistDetailActivity;
import com.lorvatix.ma_remote.tidal.presenter.TidalSearchPresenter;
import com.lorvatix.ma_remote.tidal.search.adpter.TidalSearchArtistAdapter;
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

public class TidalArtistSearchFragment extends BaseFragment implements IBaseRequestView<TidalSearchDomain>, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Unbinder bind;

    private TidalSearchArtistAdapter tidalSearchArtistAdapter;
    /**
     * Public and shared by reference with the adapter, so it is cleared in place, and each change
     * needs notifyDataSetChanged to reach the grid.
     */
    public  List<TidalArtist> tidalMyArtists = new ArrayList<>();
    private TidalSearchPresenter tidalSearchPresenter;
    /**
     * Moves in steps of 20: up on each load-more, and back down when a request fails.
     */
    private int offset =0;
    private String queryStr;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_search, container, false);
        bind = ButterKnife.bind(this, view);
        // Bind EventBus
        EventBus.getDefault().register(this);
        initView();
        return view;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Only this recode starts a new search, with the event's content as the query; other
        // events are ignored.
        if (messageEvent.getRecode().equals("KEY_ID_UPDATE_GET_TIDAL_SEARCH_ANY")){
            offset = 0;
            queryStr = messageEvent.getContent();
            tidalMyArtists.clear();
            tidalSearchArtistAdapter.notifyDataSetChanged();
            // Asks for the loading dialog, unlike the album list, which passes false for a new
            // search.
            getSearch(true,queryStr);
        }
    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        tidalSearchPresenter = new TidalSearchPresenter(getContext(), this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        View inflentView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(inflentView);
        tidalSearchArtistAdapter = new TidalSearchArtistAdapter(getActivity(), R.layout.item_artist, tidalMyArtists);
        tidalSearchArtistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen receives the artist's name as "title" and its id as
                // "artistId", both read from the list at the tapped position.
                startActivity(new Intent(getActivity(), TidalArtistDetailActivity.class)
                        .putExtra("title", tidalMyArtists.get(position).getName())
                        .putExtra("artistId", tidalMyArtists.get(position).getId()));
            }
        });
        recyclerView.setAdapter(tidalSearchArtistAdapter);
    }

    private void getSearch(boolean showLoading, String queryStr) {
        tidalSearchPresenter.search(showLoading,queryStr,"ARTISTS",offset);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: the first load-more asks for offset 20 and the second for 40, each with the
        // query of the last search event.
        offset = offset + 20;
        getSearch(true,queryStr);
    }

    @Override
    public void onRequestSuccess(TidalSearchDomain response) {
        // Assumes the host activity is a BaseSearchActivity with a ViewPager view_pager, and
        // closes the dialog only while tab index 2 is shown.
        if (((ViewPager)getActivity().findViewById(R.id.view_pager)).getCurrentItem()==2){
            ((BaseSearchActivity)getActivity()).dismissWaitDialog();
        }
        // Null artists or an empty item list show the "no data" view, unless artists are already
        // listed: then load-more ends and they stay visible.
        if (response.getArtists()!= null && !CollectionUtil.isEmpty(response.getArtists().getItems())) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            tidalMyArtists.addAll(response.getArtists().getItems());
            tidalSearchArtistAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            // Example: with 45 artists reported in total, 40 listed keeps load-more on, and 45
            // listed turns it off.
            refreshLayout.setEnableLoadMore(tidalMyArtists.size() < response.getArtists().getTotalNumberOfItems());
        }else if (!tidalMyArtists.isEmpty()) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalSearchPresenter.onUnsubscribe();
        // The null check and reset keep a second call from reaching unbind, which throws once its
        // bindings are cleared.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Unregister EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onRequestFailed(String code, String msg) {
        if (((ViewPager)getActivity().findViewById(R.id.view_pager)).getCurrentItem()==2){
            ((BaseSearchActivity)getActivity()).dismissWaitDialog();
        }
        // Steps back only after a load-more, so a retry asks for the same page; a failed first
        // search stays at offset 0.
        if (offset > 0) {
            offset = offset - 20;
        }
        // Called on every failure, including a first-page search where load-more has not started.
        refreshLayout.finishLoadMore(false);
    }
}
