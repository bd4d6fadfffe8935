/*
 * Shows the album part of a Tidal search as a vertical list that grows page by page. A
 * DevicesMessageEvent carrying the search recode clears the list, resets offset to 0 and asks
 * TidalSearchPresenter for "ALBUMS". Each load-more raises offset by 20 and asks again, and each
 * reply appends its items. The adapter reads the same list object, so every change to it is
 * followed by notifyDataSetChanged. onDestroyView undoes the EventBus registration made in
 * onCreateView and also drops the presenter's pending calls and the view bindings.
 */
package com.lorvatix.ma_remote.tidal.search;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalSearchDomain;
import com.lorvatix.ma_remote.tidal.presenter.TidalSearchPresenter;
import com.lorvatix.ma_remote.tidal.search.adpter.TidalSearchAlbumAdapter;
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

public class TidalAlbumSearchFragment extends BaseFragment implements IBaseRequestView<TidalSearchDomain>, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private Unbinder bind;
    private TidalSearchAlbumAdapter tidalSearchAlbumAdapter;
    /**
     * Handed to the adapter by reference, so it is cleared in place and never reassigned.
     */
    private final List<TidalAlbum> tidalAlbumList = new ArrayList<>();
    private TidalSearchPresenter tidalSearchPresenter;
    /**
     * Moves in steps of 20: up on each load-more, and back down when that page fails.
     */
    private int offset = 0;
    private String queryStr;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_search, container, false);
        bind = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }
  @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Runs for every event, before the recode is checked. It assumes the host activity is a
        // BaseSearchActivity holding a ViewPager with id view_pager, and it closes the wait dialog
        // only while tab index 1 is shown.
        if (((ViewPager)getActivity().findViewById(R.id.view_pager)).getCurrentItem() == 1){
            ((BaseSearchActivity)getActivity()).dismissWaitDialog();
        }
        // Only this recode starts a new search, and the query text is the event's content.
        if (messageEvent.getRecode().equals("KEY_ID_UPDATE_GET_TIDAL_SEARCH_ANY")){
            offset = 0;
            queryStr = messageEvent.getContent();
            tidalAlbumList.clear();
            // Clearing and notifying before the request means a new query never shows items from
            // the old one, and offset 0 asks for the first page again.
            tidalSearchAlbumAdapter.notifyDataSetChanged();
            getSearch(false,queryStr);
        }
    }

    private void getSearch(boolean showLoading, String queryStr) {
        tidalSearchPresenter.search(showLoading, queryStr,  "ALBUMS", offset);
    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        // Load-more stays off until a reply shows that more albums exist than are listed.
        refreshLayout.setEnableLoadMore(false);
        tidalSearchPresenter = new TidalSearchPresenter(getContext(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        View inflentView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(inflentView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        tidalSearchAlbumAdapter = new TidalSearchAlbumAdapter(getContext(), R.layout.item_artist_detail, tidalAlbumList);
        tidalSearchAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions index tidalAlbumList directly, which works because the footer sits
                // after the items. The cast needs TidalAlbum to be Parcelable.
                startActivity(new Intent(getActivity(), TidalDetailAlbumActivity.class).putExtra("album", (Parcelable) tidalAlbumList.get(position)));
            }
        });
        recyclerView.setAdapter(tidalSearchAlbumAdapter);
    }
    @Override
    public void onRequestSuccess(TidalSearchDomain response) {
        // A null albums block and an empty item list are both shown as "no data", unless albums
        // are already listed: then load-more ends and they stay visible.
        if (response.getAlbums()!= null && !CollectionUtil.isEmpty(response.getAlbums().getItems())) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            tidalAlbumList.addAll(response.getAlbums().getItems());
            tidalSearchAlbumAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            // Example: with 45 albums reported in total, 40 listed keeps load-more on, and 45
            // listed turns it off.
            refreshLayout.setEnableLoadMore(tidalAlbumList.size() < response.getAlbums().getTotalNumberOfItems());
        }else if (!tidalAlbumList.isEmpty()) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        }else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onRequestFailed(String code, String msg) {
        // A failed load-more steps offset back by 20, so the next scroll asks for the same page
        // again. A failure at offset 0 leaves the screen unchanged.
        if (offset > 0) {
            offset = offset - 20;
            refreshLayout.finishLoadMore(false);
        }
    }

    private void initData() {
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: the first load-more asks for offset 20 and the second for 40, each with the
        // queryStr stored by the last search event.
        offset = offset + 20;
        getSearch(true,queryStr);
    }
}
