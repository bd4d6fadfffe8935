/*
 * Shows a two-column grid of Tidal playlists for one category and pages through them 50 at a time.
 * initData reads the category from the launching intent and asks for the first page. doRequest
 * sends each request to one of four presenter calls, chosen by type, and the presenter answers
 * through getPlaylistSuccess or requestFailed. Pull-to-refresh starts again from offset 0, and
 * load-more continues from where the last reply stopped. A tap opens the playlist's detail page,
 * and a long press opens a popup menu for it.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalPlaylistActivity extends BaseTidalActivity implements IPlayListView {
    /**
     * Category key from the intent; only "playlist", "master_playlist", "genres" and "moods" lead
     * to a request.
     */
    private String type;
    private String path;
    /**
     * Filled from the "featured" extra and sent for both "playlist" and "moods"; path is sent only
     * for "genres".
     */
    private String feature;
    private final List<TidalPlayList> playlistList = new ArrayList<>();
    private TidalPlaylistAdapter tidalPlaylistAdapter;
    private TidalPlaylistPresenter tidalPlaylistPresenter;
    /**
     * Index of the next item to ask for, and the only paging state; getPlaylistSuccess moves it
     * forward and onRefresh resets it.
     */
    private int offset = 0;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent event) {
        // EventBus calls this on the main thread; a progress update event redraws the bar and a
        // Tidal logout event closes the page.
        if (event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }else if (event.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")){
            finish();
        }
    }

    @Override
    public void addToPlayListSuccess() {

    }

    @Override
    public void requestFailed(String url, String error) {
        // Both spinners stop so the user can pull again; offset is left as it was, so the next
        // load-more asks for the same page.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void initView() {
        super.initView();
        tidalPlaylistPresenter = new TidalPlaylistPresenter(this);
        // Two columns with the dp_16 spacing between cells; the inflated footer adds blank room
        // below the last row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_16);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(space));
        recyclerView.setLayoutManager(gridLayoutManager);
        View makeMarginView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(makeMarginView);
        tidalPlaylistAdapter = new TidalPlaylistAdapter(this, R.layout.item_album_info, playlistList);
        recyclerView.setAdapter(tidalPlaylistAdapter);
        tidalPlaylistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes playlistList directly; the detail page receives the
                // playlist's uuid and title.
                startActivity(new Intent(TidalPlaylistActivity.this, TidalDetailPlaylistActivity.class)
                        .putExtra("playlistId", playlistList.get(position).getUuid()).putExtra("title", playlistList.get(position).getTitle()));
            }
        });

        tidalPlaylistAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TidalPlaylistActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_PLAYLIST_MORE");
                // The cast only works if TidalPlayList is Parcelable; the popup gets the whole
                // item and opens in the "TYPE_TIDAL_HOME_PLAYLIST_MORE" mode.
                intent.putExtra("tidalData", (Parcelable) playlistList.get(position));
                startActivity(intent);
                TidalPlaylistActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true consumes the long press.
                return true;
            }
        });
    }


    @Override
    public void initData() {
        // Reads the extras "title", "type", "featured" and "path", then requests the first page
        // straight away.
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        feature = intent.getStringExtra("featured");
        path = intent.getStringExtra("path");
        tvTitle.setText(title);
        doRequest(true);
    }

    /**
     * The refresh argument goes unchanged to the presenter; a null or unknown type sends nothing.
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
        // Offset grows by a fixed 50 for each reply, not by the number of items that came back.
        offset = offset + 50;
        // Whether to clear depends on the inherited refresh flag, not on the argument given to
        // doRequest.
        if (refresh) {
            playlistList.clear();
        }
        playlistList.addAll(tidalPlayListResponse.getItems());
        tidalPlaylistAdapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Example: with 120 items in total, replies move offset to 50, 100 and 150, and load-more
        // is switched off after the third reply because 150 is not below 120.
        refreshLayout.setEnableLoadMore(offset < tidalPlayListResponse.getTotalNumberOfItems());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The current offset already points past the last page received, so this asks for the next
        // page.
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
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalPlaylistPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
