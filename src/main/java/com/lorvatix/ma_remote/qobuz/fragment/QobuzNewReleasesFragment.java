/*
 * Shows one category of new-release albums as a two-column grid with pull-to-refresh and paged
 * loading. newInstance stores the category in the arguments. initView builds the presenter, grid
 * and adapter, and initData then reads the category and any saved genre filter and asks for the
 * first page. Each page arrives in getFeaturesSuccess, which moves offset on by 50, replaces or
 * extends the itemsBeans list the adapter draws from, and keeps load-more enabled while offset is
 * below the reported total. onDestroyView unsubscribes the presenter.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.qobuz.adpter.QobuzAlbumGridAdapter;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzNewReleasesPresenter;
import com.lorvatix.ma_remote.qobuz.view.INewReleasesView;
import com.lorvatix.ma_remote.view.GridSpaceItemDecoration;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QobuzNewReleasesFragment extends BaseQobuzFragment implements INewReleasesView {

    private QobuzNewReleasesPresenter qobuzNewReleasesPresenter;
    private QobuzAlbumGridAdapter qobuzHomeAlbumAdapter;
    /**
     * Handed to the adapter and changed in place, so notifyDataSetChanged is enough to show new
     * pages without building another adapter.
     */
    private final List<NewReleasesBean.AlbumsBean.ItemsBean> itemsBeans = new ArrayList<>();
    private String type;
    private String genreIds;
    /**
     * Paging position sent with every request: set to 0 on first load and on refresh, raised by 50
     * after each page arrives.
     */
    private int offset = 0;

    /**
     * The category string is kept under "type" in the arguments and read back in initData.
     */
    public static QobuzNewReleasesFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        QobuzNewReleasesFragment fragment = new QobuzNewReleasesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the string stored under key in the named private preferences file, or null when
     * nothing is stored there.
     */
    public static String getSettingNote(Context context, String fileType, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileType, Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    @Override
    public void initView() {
        super.initView();
        qobuzNewReleasesPresenter = new QobuzNewReleasesPresenter(getContext(), this);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_16);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(space));
        recyclerView.setLayoutManager(layoutManager);
        // Inflated with the recycler as parent for layout params but not attached (false), so that
        // addFooterView can add it once as a trailing spacer.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(view);
        qobuzHomeAlbumAdapter = new QobuzAlbumGridAdapter(getActivity(), R.layout.item_qoubz_album_info, itemsBeans);
        qobuzHomeAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes itemsBeans directly, which holds because the adapter renders
                // that same list; the album's title and id go to the detail screen.
                startActivity(new Intent(getActivity(), QobuzAlbumDetailActivity.class).putExtra("title", itemsBeans.get(position).getTitle()).putExtra("albumId", itemsBeans.get(position).getId()));
            }
        });
        qobuzHomeAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_ALBUM_MORE");
                intent.putExtra("mpdAlbumDetailBean", "");
                // The item is cast to Parcelable to fit in the intent; the cast throws if
                // ItemsBean is not Parcelable.
                intent.putExtra("tidalData", (Parcelable) itemsBeans.get(position));
                intent.putExtra("position", position);
                startActivity(intent);
                // Fades between screens instead of using the default activity transition.
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true reports the long click as consumed.
                return true;
            }
        });
        recyclerView.setAdapter(qobuzHomeAlbumAdapter);
    }

    @Override
    public void initData() {
        type = getArguments().getString("type");
        rlToolbarView.setVisibility(View.GONE);
        // A non-empty saved genre list makes doRequest use the genre-filtered call instead of the
        // plain one.
        genreIds = getSettingNote(getContext(), "genre_list", "map");
        // Every initial load starts again from offset 0 and replaces the list.
        offset = 0;
        // refresh belongs to the base class; setting it here makes the first result clear the list
        // before adding.
        refresh = true;
        doRequest(true);
    }

    //offset number of rounds * 50
    private void doRequest(boolean isRefresh) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case leads to the
        // unfiltered request.
        if (!TextUtils.isEmpty(genreIds)) {
            qobuzNewReleasesPresenter.featuredNewReleasesGenreIds(isRefresh, type, genreIds, offset);
        } else {
            qobuzNewReleasesPresenter.featuredNewReleases(isRefresh, type, offset);
        }
    }

    @Override
    public void getFeaturesSuccess(NewReleasesBean newReleasesBean) {
        // Advanced before anything else, so the next load-more asks for the following page: after
        // the first page offset is 50, then 100.
        offset += 50;
        // When refresh is set the new page replaces the list; otherwise it is appended below the
        // pages already shown.
        if (refresh) {
            itemsBeans.clear();
        }
        itemsBeans.addAll(newReleasesBean.getAlbums().getItems());
        qobuzHomeAlbumAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With a total of 120, offset reaches 50, 100, then 150, so load-more is switched off
        // after the third page.
        refreshLayout.setEnableLoadMore(offset < newReleasesBean.getAlbums().getTotal());
    }

    @Override
    public void requestFailed(String code, String message) {
        // Both are ended because a failure may belong to either a pull-to-refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Requests with the current offset, which already points past the pages received, and
        // passes false so the list is extended.
        doRequest(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The base behaviour runs, then the list is requested again from the start.
        super.onRefresh(refreshLayout);
        offset = 0;
        doRequest(true);
    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        qobuzNewReleasesPresenter.onUnsubscribe();
        super.onDestroyView();
    }
}
