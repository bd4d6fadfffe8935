/*
 * Shows Qobuz playlist search results in pages of 20 and lets the user open a playlist or its
 * more-options popup. A query arrives as a DevicesMessageEvent posted by the search activity. The
 * event resets the paging state and asks QobuzSearchPresenter for the first page. The presenter
 * answers through onRequestSuccess or onRequestFailed, and each load-more gesture advances offset
 * and requests the next page for the same query. The view binding, the presenter subscription and
 * the EventBus registration are set up in onCreateView and released in onDestroyView.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.BaseSearchActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.qobuz.activity.QobuzPlaylistDetailActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchPlaylistBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzSearchPresenter;
import com.lorvatix.ma_remote.qobuz.search.adapter.QobuzSearchPlaylistAdapter;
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

public class QobuzPlayListSearchFragment extends BaseFragment implements IBaseRequestView<QobuzSearchPlaylistBean>, OnLoadMoreListener
{
    private Unbinder bind;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter; pages are appended here and shown with
     * notifyDataSetChanged, and click handlers index into it by adapter position.
     */
    public List<QobuzSearchPlaylistBean.PlaylistsBean.ItemsBean> itemsBeans = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private QobuzSearchPresenter qobuzSearchPresenter;
    private QobuzSearchPlaylistAdapter qobuzSearchPlaylistAdapter;
    /**
     * Start index of the most recently requested page; moves in steps of 20.
     */
    private int offset = 0;
    /**
     * Last query received from the event, reused by onLoadMore so later pages stay on the same
     * search.
     */
    private String queryStr;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_search, container, false);
        bind = ButterKnife.bind(this, view);
        // Registered only after the views are bound, because the handler touches the adapter and
        // the views at once; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Other event codes are ignored; this code is the one the search activity posts with the
        // query text as content.
        if (messageEvent.getRecode().equals("KEY_ID_UPDATE_GET_QOBUZ_SEARCH_ANY")) {
            // Paging and the list are reset before the request so the new query's results do not
            // append to the previous query's results.
            offset = 0;
            queryStr = messageEvent.getContent();
            itemsBeans.clear();
            qobuzSearchPlaylistAdapter.notifyDataSetChanged();
            getSearch(false, queryStr);
        }
    }

    private void initData() {

    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off; load-more stays off until a response shows that more results
        // remain.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        qobuzSearchPresenter = new QobuzSearchPresenter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        View footView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footView);
        recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(16)));
        // The adapter is built around itemsBeans, so later changes to that list must be followed
        // by a notify call to appear.
        qobuzSearchPlaylistAdapter = new QobuzSearchPlaylistAdapter(R.layout.item_user_home_favorites_playlist, itemsBeans);
        // Registering iv_more is what makes the child-click listener below fire for that view.
        qobuzSearchPlaylistAdapter.addChildClickViewIds(R.id.iv_more);
        recyclerView.setAdapter(qobuzSearchPlaylistAdapter);
        qobuzSearchPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The playlist id is passed as a String, converted with String.valueOf.
                startActivity(new Intent(getActivity(), QobuzPlaylistDetailActivity.class).putExtra("title", itemsBeans.get(position).getName()).putExtra(QobuzConstants.PLAYLISTID, String.valueOf(itemsBeans.get(position).getId())));
            }
        });
        qobuzSearchPlaylistAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                String type = "TYPE_QOBUZ_FAVOTRITES_PLAYLIST_MORE";
                intent.putExtra("type", type);
                String bigImage = "";
                intent.putExtra("mpdAlbumDetailBean", bigImage);
                // The whole item is passed to the popup along with its position; the key names are
                // the ones PopupListViewActivity reads.
                intent.putExtra("tidalData", itemsBeans.get(position));
                intent.putExtra("position", position);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    private void getSearch(boolean isLoad, String quertStr) {
        // Sends the current offset field, so callers set offset before calling.
        qobuzSearchPresenter.searchPlayList(isLoad, quertStr,offset);
    }

    @Override
    public void onRequestSuccess(QobuzSearchPlaylistBean qobuzSearchPlaylistBean) {
        ViewPager viewPager = getActivity().findViewById(R.id.view_pager);
        // Position 3 is the playlist tab in the search activity's pager; the wait dialog is
        // dismissed only while that tab is showing.
        if (viewPager.getCurrentItem() == 3) {
            ((BaseSearchActivity) getActivity()).dismissWaitDialog();
        }
        // A null playlists object or an empty item list shows the no-data view instead of the
        // list.
        if (qobuzSearchPlaylistBean.getPlaylists() != null && !CollectionUtil.isEmpty(qobuzSearchPlaylistBean.getPlaylists().getItems())) {
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                itemsBeans.addAll(qobuzSearchPlaylistBean.getPlaylists().getItems());
                qobuzSearchPlaylistAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                // Load-more is enabled only while fewer items are held than the reported total:
                // with a total of 45, pages at offsets 0 and 20 give 20 and 40 items (enabled),
                // and offset 40 brings 45 (disabled).
                refreshLayout.setEnableLoadMore(itemsBeans.size()<qobuzSearchPlaylistBean.getPlaylists().getTotal());
            } else {
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }

    }

    @Override
    public void onRequestFailed(String code, String msg) {
        // Rolls back the step taken by onLoadMore so the next attempt asks for the same page: a
        // failure at offset 40 returns it to 20, and the next load-more requests 40 again; the
        // first page stays at 0.
        if (offset > 0) {
            offset -= 20;
        }
        // Passing false ends the load-more animation and marks it as failed.
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances by the page size of 20 before requesting the next page with the stored query.
        offset+=20;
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
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
