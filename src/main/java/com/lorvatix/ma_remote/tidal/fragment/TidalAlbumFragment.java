/*
 * Shows a two-column grid of albums loaded page by page through a presenter, with this fragment as
 * the view that receives each reply. Launch arguments pick which of five album requests to send
 * and supply its feature, path or artist id. Every reply advances a shared offset by 50 and either
 * replaces or extends the list, and load-more stays on only while that offset is below the
 * reported total. Tapping an album opens its detail screen, and a long press opens a popup list
 * for it.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.adapter.TidalAlbumAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbumResponse;
import com.lorvatix.ma_remote.tidal.presenter.TidalAlbumPresenter;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.view.GridSpaceItemDecoration;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TidalAlbumFragment extends BaseTidalFragment implements IBaseRequestView<TidalAlbumResponse> {
    private final List<TidalAlbum> tidalAlbumList = new ArrayList<>();
    private TidalAlbumPresenter tidalAlbumPresenter;
    private TidalAlbumAdapter tidalAlbumAdapter;
    private String title, type, feature, path;
    private long artistId;
    /**
     * Start position of the next page. It grows by 50 after each successful reply and goes back to
     * 0 on a pull-to-refresh.
     */
    private int offset = 0;

    /**
     * The bundle keys written here are the ones read back in initData. The "featured" value ends
     * up in the field named feature.
     */
    public static TidalAlbumFragment newInstance(String title, String type, String featured, String path, long artistId) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putString("featured", featured);
        bundle.putString("path", path);
        bundle.putLong("artistId", artistId);
        TidalAlbumFragment tidalHomeAlbumFragment = new TidalAlbumFragment();
        tidalHomeAlbumFragment.setArguments(bundle);
        return tidalHomeAlbumFragment;
    }

    @Override
    public void initView() {
        super.initView();
        tidalAlbumPresenter = new TidalAlbumPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // One dp_16 dimension is used as the spacing between the grid's cells.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_16);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(dimensionPixelSize));
        recyclerView.setLayoutManager(gridLayoutManager);
        // The inflated view is added as a footer, so it follows the last row of albums.
        View vFooter = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(vFooter);
        tidalAlbumAdapter = new TidalAlbumAdapter(getActivity(), R.layout.item_album_info, tidalAlbumList);
        recyclerView.setAdapter(tidalAlbumAdapter);
        tidalAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is used as an index into tidalAlbumList, the same list the adapter
                // draws from, so both must stay in step.
                startActivity(new Intent(getActivity(), TidalDetailAlbumActivity.class).putExtra("album", (Parcelable) tidalAlbumList.get(position)));

            }
        });

        tidalAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_MORE");
                intent.putExtra("tidalData", (Parcelable) tidalAlbumList.get(position));
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true consumes the long press so the item click does not also run.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        title = bundle.getString("title");
        type = bundle.getString("type");
        feature = bundle.getString("featured");
        path = bundle.getString("path");
        artistId = bundle.getLong("artistId");
        tvTitleName.setTypeface(MainApplication.tf);
        tvTitleName.setText(title);
        // When a genre path is given, the divider line is hidden and the list padding is set to
        // zero.
        if (!TextUtils.isEmpty(path)) {
            tvLine.setVisibility(View.GONE);
            recyclerView.setPadding(0, 0, 0, 0);
        }
        // The first request always uses offset 0, because offset has not yet been changed.
        doRequest(true);
    }


    /**
     * Chooses the presenter call from the type argument. A type that matches none of the five
     * strings sends no request at all.
     */
    private void doRequest(boolean isFirstPage) {
        if ("albums".equals(type)) {
            tidalAlbumPresenter.featuredAlbums(isFirstPage, feature, offset);
        } else if ("rising_album".equals(type)) {
            tidalAlbumPresenter.risingAlbums(offset, isFirstPage);
        } else if ("master_album".equals(type)) {
            tidalAlbumPresenter.masterAlbums(isFirstPage, offset);
        } else if ("genres".equals(type)) {
            tidalAlbumPresenter.genresAlbums(isFirstPage, path, offset);
        } else if ("artist".equals(type)) {
            tidalAlbumPresenter.artistAlbums(isFirstPage, artistId, offset);
        }
    }

    @Override
    public void onRequestSuccess(TidalAlbumResponse response) {
        // The offset moves by a fixed 50 for each reply, whatever number of items the reply
        // actually holds.
        offset += 50;
        // If the inherited refresh flag is set, the new page replaces the old list instead of
        // being appended to it.
        if (refresh) {
            tidalAlbumList.clear();
        }
        tidalAlbumList.addAll(response.getItems());
        tidalAlbumAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, with a total of 120 items the offset becomes 50, then 100, then 150.
        // Load-more stays on after the first two replies and switches off after the third.
        refreshLayout.setEnableLoadMore(offset < response.getTotalNumberOfItems());
    }

    @Override
    public void onRequestFailed(String errorCode, String error) {
        // The offset is left unchanged, so the next load-more asks for the same page again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Uses the current offset, which points just past the pages already received.
        doRequest(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reset before the request so that the refreshed list starts again from the first item.
        offset = 0;
        doRequest(true);
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalAlbumPresenter.onUnsubscribe();
        super.onDestroyView();
    }
}
