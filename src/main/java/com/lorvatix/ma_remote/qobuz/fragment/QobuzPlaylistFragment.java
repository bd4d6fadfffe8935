/*
 * Shows the Qobuz playlists for one tag as a vertical list with pull-to-refresh and paging by 10.
 * newInstance stores the tag in the arguments. initView sets up the presenter, list and adapter,
 * and initData then reads the tag and any saved genre filter and asks for the first page. Each
 * page arrives in getPlaylistBean, which moves offset on by 10 and replaces or extends the shared
 * itemsBeans list. Load-more stays enabled while offset is below the reported total, and
 * onDestroyView unsubscribes the presenter.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.qobuz.activity.QobuzPlaylistDetailActivity;
import com.lorvatix.ma_remote.qobuz.adpter.QobuzPlaylistAdapter;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistTagsBean;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzPlaylistPresenter;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistBeanView;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QobuzPlaylistFragment extends BaseQobuzFragment implements IPlaylistBeanView {

    private QobuzPlaylistPresenter qobuzPlaylistPresenter;
    private QobuzPlaylistAdapter qobuzPlaylistAdapter;
    /**
     * Handed to the adapter and changed in place, so notifyDataSetChanged shows new pages without
     * a new adapter.
     */
    private final List<SceneBean.PlaylistsBean.ItemsBean> itemsBeans = new ArrayList<>();
    /**
     * Paging position sent with every request: reset to 0 on first load and refresh, raised by 10
     * after each page arrives.
     */
    private int offset = 0;
    private String tags;
    private String genreIds;

    /**
     * The tag string is kept under "tags" in the arguments and read back in initData.
     */
    public static QobuzPlaylistFragment newInstance(String tags) {
        Bundle bundle = new Bundle();
        bundle.putString("tags", tags);
        QobuzPlaylistFragment fragment = new QobuzPlaylistFragment();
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
        qobuzPlaylistPresenter = new QobuzPlaylistPresenter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Inflated with the recycler as parent for layout params but not attached, so that
        // addFooterView adds it once as a trailing spacer.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(view);
        qobuzPlaylistAdapter = new QobuzPlaylistAdapter(getActivity(), R.layout.qobuz_playlist_item, itemsBeans);
        qobuzPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes itemsBeans directly, matching the list the adapter draws; the
                // playlist's name and id go to the detail screen, the id under
                // QobuzConstants.PLAYLISTID.
                startActivity(new Intent(getActivity(), QobuzPlaylistDetailActivity.class)
                        .putExtra("title", itemsBeans.get(position).getName())
                        .putExtra(QobuzConstants.PLAYLISTID, itemsBeans.get(position).getId()));
            }
        });
        qobuzPlaylistAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_PLAYLIST_MORE");
                intent.putExtra("mpdAlbumDetailBean", "");
                // The item is cast to Parcelable to fit in the intent; the cast throws if
                // ItemsBean is not Parcelable.
                intent.putExtra("tidalData", (Parcelable) itemsBeans.get(position));
                intent.putExtra("position", position);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true reports the long click as consumed.
                return true;
            }
        });
        recyclerView.setAdapter(qobuzPlaylistAdapter);
    }

    @Override
    public void initData() {
        tags = getArguments().getString("tags");
        rlToolbarView.setVisibility(View.GONE);
        // A non-empty saved genre list makes doRequest use the genre-filtered call.
        genreIds = getSettingNote(getContext(), "genre_list", "map");
        // The offset is reset whenever initData runs, with or without a saved genre filter, and
        // the first page replaces the list.
        offset = 0;
        // refresh belongs to the base class; setting it makes the first result clear the list
        // before adding.
        refresh = true;
        doRequest(true);
    }

    //offset number of rounds * 10
    private void doRequest(boolean isRefresh) {
        // TextUtils.isEmpty treats null and "" alike, so either leads to the unfiltered request.
        if (!TextUtils.isEmpty(genreIds)) {
            qobuzPlaylistPresenter.getPlaylistBeanGenre(isRefresh, tags, genreIds, offset);
        } else {
            qobuzPlaylistPresenter.getPlaylistBean(isRefresh, tags, offset);
        }
    }

    @Override
    public void getPlaylistBean(SceneBean sceneBean) {
        // Advanced first, so the next load-more asks for the following page: 10 after the first
        // page, then 20.
        offset += 10;
        // When refresh is set the page replaces the list; otherwise it is appended below the pages
        // already shown.
        if (refresh) {
            itemsBeans.clear();
        }
        itemsBeans.addAll(sceneBean.getPlaylists().getItems());
        qobuzPlaylistAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Loading more stops once the offset reaches the total; with a total of 25, that is after
        // the third page (offset 30).
        refreshLayout.setEnableLoadMore(offset < sceneBean.getPlaylists().getTotal());
    }

    @Override
    public void requestFailed(String code, String message) {
        // Passing false ends both indicators as unsuccessful; unlike a successful page, no list or
        // load-more state changes.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Requests with the current offset, already past the pages received, and passes false so
        // the list is extended.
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
    public void getFeaturesSuccess(QobuzPlaylistTagsBean qobuzPlaylistTagsBean) {

    }

    @Override
    public void onDestroyView() {
        // Replies still on the way are dropped: the views they would fill are gone.
        qobuzPlaylistPresenter.onUnsubscribe();
        super.onDestroyView();
    }
}
