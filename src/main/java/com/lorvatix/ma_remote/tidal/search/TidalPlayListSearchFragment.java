/*
 * Shows the playlist results of a search in a paged list. A search starts when an EventBus event
 * with the search-any code arrives. The offset then resets to 0, the list is cleared, and the
 * presenter is asked for "PLAYLISTS" starting at that offset. Load-more adds 20 to the offset and
 * requests the next page for the same stored query. Each successful reply appends its items and
 * enables load-more only while fewer items are held than the reply's total, and a failed page
 * moves the offset back by 20. Tapping a row opens the playlist detail screen, and tapping its
 * more button opens the popup list screen with that playlist.
 */
package com.lorvatix.ma_remote.tidal.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailPlaylistActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalSearchDomain;
import com.lorvatix.ma_remote.tidal.presenter.TidalSearchPresenter;
import com.lorvatix.ma_remote.tidal.search.adpter.TidalSearchPlaylistAdapter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.CollectionUtil;
import com.lorvatix.ma_remote.utils.DensityUtil;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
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
 * Serves as the presenter's callback for search replies and as the refresh layout's load-more
 * listener.
 */
public class TidalPlayListSearchFragment extends BaseFragment implements IBaseRequestView<TidalSearchDomain>, OnLoadMoreListener {

    /**
     * The adapter is built on this same list, so it is changed in place (cleared, appended) and
     * then followed by notifyDataSetChanged, never replaced.
     */
    public List<TidalPlayList> tidalPlayLists = new ArrayList<>();
    private TidalSearchPresenter tidalSearchPresenter;
    private TidalSearchPlaylistAdapter tidalSearchPlaylistAdapter;
    private Unbinder bind;
    /**
     * Holds the text of the latest search event, so load-more asks for further pages of that same
     * query.
     */
    private String queryStr;
    /**
     * Result offset sent with each request: 0 for a new search, raised by 20 for each load-more
     * page.
     */
    private int offset = 0;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_search, container, false);
        bind = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so search events reach this fragment
        // only while its views exist.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    /**
     * Runs on the main thread because it touches views; any event code other than the search-any
     * one is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        switch (devicesMessageEvent.getRecode()) {
            case "KEY_ID_UPDATE_GET_TIDAL_SEARCH_ANY":
                // Resetting before the request makes the new query start at the first page, and
                // clearing the list drops the previous query's rows before the reply arrives.
                offset = 0;
                queryStr = devicesMessageEvent.getContent();
                tidalPlayLists.clear();
                tidalSearchPlaylistAdapter.notifyDataSetChanged();
                getSearch(false, queryStr);
                break;
        }
    }

    private void initData() {


    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh stays off; load-more also starts off and is turned on only by a reply
        // that shows more items remain.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        tidalSearchPresenter = new TidalSearchPresenter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        View footview = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footview);
        // A 16 dp gap is converted to pixels before it is used as row spacing.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        tidalSearchPlaylistAdapter = new TidalSearchPlaylistAdapter(R.layout.item_user_home_favorites_playlist, tidalPlayLists);
        // Registering iv_more as a child-click view sends taps on it to onItemChildClick instead
        // of onItemClick.
        tidalSearchPlaylistAdapter.addChildClickViewIds(R.id.iv_more);
        tidalSearchPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen receives the playlist's uuid as "playlistId" and its title as
                // "title".
                startActivity(new Intent(getActivity(), TidalDetailPlaylistActivity.class).putExtra("playlistId", tidalPlayLists.get(position).getUuid()).putExtra("title", tidalPlayLists.get(position).getTitle()));
            }
        });
        tidalSearchPlaylistAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_PLAYLIST_MORE");
                // The popup gets the whole playlist object under "tidalData", tagged with the
                // playlist-more type string.
                intent.putExtra("tidalData", tidalPlayLists.get(position));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
        recyclerView.setAdapter(tidalSearchPlaylistAdapter);


    }

    /**
     * isLoadMore is passed through to the presenter; the category is fixed to "PLAYLISTS" and the
     * current offset selects the page.
     */
    private void getSearch(boolean isLoadMore, String query) {
        tidalSearchPresenter.search(isLoadMore, query, "PLAYLISTS", offset);
    }


    @Override
    public void onRequestSuccess(TidalSearchDomain tidalSearchDomain) {
        // The wait dialog belongs to the host activity shared by all tabs, so it is dismissed only
        // when the pager shows index 3, the page that MViewPagerAdapter fills with this fragment.
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 3) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }
        // An empty or missing page ends load-more; with playlists already shown they stay visible,
        // otherwise the empty view is shown.
        if (tidalSearchDomain.getPlaylists() != null && !CollectionUtil.isEmpty(tidalSearchDomain.getPlaylists().getItems())) {
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            tidalPlayLists.addAll(tidalSearchDomain.getPlaylists().getItems());
            tidalSearchPlaylistAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
            // For example, with a total of 45, load-more stays on after the first page (20 < 45)
            // and the second (40 < 45), and turns off after the third (45).
            refreshLayout.setEnableLoadMore(tidalPlayLists.size() < tidalSearchDomain.getPlaylists().getTotalNumberOfItems() ? true : false);
        } else if (!tidalPlayLists.isEmpty()) {
            refreshLayout.finishLoadMore();
            refreshLayout.setEnableLoadMore(false);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onRequestFailed(String url, String msg) {
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        if (viewPager.getCurrentItem() == 3) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }
        // Undoes the increase made in onLoadMore so a retry asks for the same page; a failed first
        // page keeps the offset at 0.
        if (offset > 0) {
            offset -= 20;
        }
        // Passing false tells the refresh layout that the load did not succeed.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // advance by one page of search results
        offset += 20;
        // The stored query is reused, so the page follows the last search event.
        getSearch(true, queryStr);
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalSearchPresenter.onUnsubscribe();
        // The null check and reset mean unbind runs only once; a second call on the binding would
        // throw IllegalStateException.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
