/*
 * Fragment form of the paged Tidal playlist grid. Its category settings reach it through the
 * arguments Bundle that newInstance builds, not through an intent. Requests go through the same
 * four presenter calls, chosen by type. Replies add to playlistList 50 at a time until offset
 * reaches the total the server reports. Taps open the detail page and long presses open the popup
 * menu. Pending presenter work is dropped when the view is torn down.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailPlaylistActivity;
import com.lorvatix.ma_remote.tidal.adapter.TidalPlaylistAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayList;
import com.lorvatix.ma_remote.tidal.domain.TidalPlayListResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalPlaylistPresenter;
import com.lorvatix.ma_remote.tidal.view.IPlayListView;
import com.lorvatix.ma_remote.view.GridSpaceItemDecoration;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TidalPlaylistFragment extends BaseTidalFragment implements IPlayListView {
    private String type;
    private String path;
    private String feature;
    /**
     * Backs the adapter; it is cleared only on a refresh reply and otherwise grows with each page.
     */
    private final List<TidalPlayList> playlistList = new ArrayList<>();
    private TidalPlaylistAdapter tidalPlaylistAdapter;
    private TidalPlaylistPresenter tidalPlaylistPresenter;
    /**
     * Next item index to request; it is reset to 0 by onRefresh and moved forward 50 by each
     * successful reply.
     */
    private int offset = 0;

    /**
     * Stores the four values under "title", "type", "featured" and "path"; initData reads them
     * back under the same keys, so the two must change together.
     */
    public static TidalPlaylistFragment newInstance(String title, String type, String featured, String path) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("featured", featured);
        args.putString("title", title);
        args.putString("path", path);
        TidalPlaylistFragment fragment = new TidalPlaylistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        tidalPlaylistPresenter = new TidalPlaylistPresenter(this);
        // Two-column grid using the dp_16 spacing, with a footer view that leaves empty space
        // after the last row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_16);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(space));
        recyclerView.setLayoutManager(gridLayoutManager);
        View makeMarginView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(makeMarginView);
        tidalPlaylistAdapter = new TidalPlaylistAdapter(getActivity(), R.layout.item_album_info, playlistList);
        recyclerView.setAdapter(tidalPlaylistAdapter);
        tidalPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item at this position in playlistList gives the uuid and title passed to the
                // detail activity.
                startActivity(new Intent(getActivity(), TidalDetailPlaylistActivity.class)
                        .putExtra("playlistId", playlistList.get(position).getUuid()).putExtra("title", playlistList.get(position).getTitle()));
            }
        });

        tidalPlaylistAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_PLAYLIST_MORE");
                // Needs TidalPlayList to be Parcelable for the cast; the popup gets the full item
                // in the "TYPE_TIDAL_HOME_PLAYLIST_MORE" mode.
                intent.putExtra("tidalData", (Parcelable) playlistList.get(position));
                startActivity(intent);
                // A fade replaces the default transition, applied on the hosting activity;
                // returning true consumes the long press.
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                return true;
            }
        });
    }


    @Override
    public void initData() {
        Bundle arguments = getArguments();
        String title = arguments.getString("title");
        type = arguments.getString("type");
        feature = arguments.getString("featured");
        path = arguments.getString("path");
        // Sets the app-wide typeface before the title text is shown.
        tvTitleName.setTypeface(MainApplication.tf);
        tvTitleName.setText(title);
        // A non-empty path hides the divider line and removes the grid padding; without a path
        // both stay as they are.
        if (!TextUtils.isEmpty(path)) {
            tvLine.setVisibility(View.GONE);
            recyclerView.setPadding(0, 0, 0, 0);
        }
        // The first page is requested only after the type, feature and path fields are set,
        // because doRequest reads them.
        doRequest(true);
    }

    /**
     * Chooses the presenter call by type and sends the current offset; feature goes with
     * "playlist" and "moods", path with "genres", and any other type sends nothing.
     */
    private void doRequest(boolean refresh) {
        if ("playlist".equals(type)) {
            tidalPlaylistPresenter.featuredPlaylists(refresh, feature, offset);
        } else if ("master_playlist".equals(type)) {
            tidalPlaylistPresenter.masterPlaylist(refresh, offset);
        } else if ("genres".equals(type)) {
            tidalPlaylistPresenter.genresPlaylist(refresh, path, offset);
        } else if ("moods".equals(type)) {
            tidalPlaylistPresenter.moodsPlaylist(refresh, feature, offset);
        }
    }

    @Override
    public void getPlaylistSuccess(TidalPlayListResponse tidalPlayListResponse) {
        // Grows by a fixed 50 whatever the item count of the reply.
        offset = offset + 50;
        // The flag checked here is the inherited refresh field, not doRequest's parameter.
        if (refresh) {
            playlistList.clear();
        }
        playlistList.addAll(tidalPlayListResponse.getItems());
        tidalPlaylistAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Example: with a total of 75, the first reply leaves offset at 50 and load-more on; the
        // second sets it to 100, and load-more turns off.
        refreshLayout.setEnableLoadMore(offset < tidalPlayListResponse.getTotalNumberOfItems());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Continues from the offset the previous reply left behind.
        doRequest(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets offset and requests the first page again.
        super.onRefresh(refreshLayout);
        offset = 0;
        doRequest(true);
    }

    @Override
    public void addToPlayListSuccess() {

    }

    @Override
    public void requestFailed(String url, String error) {
        // Ends both indicators so another pull or load-more can start; offset and the list are
        // left unchanged.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalPlaylistPresenter.onUnsubscribe();
        super.onDestroyView();
    }
}
