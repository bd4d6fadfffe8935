/*
 * Lists an artist's albums in a two-column grid and pages them in from the presenter, 100 at a
 * time. `initData` reads `artistId` and `title` from the launching Intent and requests the first
 * page, and `onLoadMore` requests each later page. `getArtistDetailSuccess` appends the returned
 * items to `artistAlbum`, which backs the adapter, advances `offset`, and turns off load-more once
 * `offset` reaches the album total. Tapping an album opens its detail screen, and a long press
 * opens a popup list for it. Event-bus messages on the main thread either close the screen or
 * update the progress bar.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.qobuz.adpter.QobuzArtistAlbumMoreGridAdapter;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.fragment.BaseQobuzActivity;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzArtistDetailPresenter;
import com.lorvatix.ma_remote.qobuz.presenter.QobuzOperationPresenter;
import com.lorvatix.ma_remote.qobuz.view.IQobuzArtistDetailView;
import com.lorvatix.ma_remote.view.GridSpaceItemDecoration;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QobuzAlbumActivity extends BaseQobuzActivity implements IQobuzArtistDetailView {
    private QobuzOperationPresenter qobuzOperationPresenter;
    private String title;
    private IosAlertDialog loginError;
    private String artistId;
    private QobuzArtistDetailPresenter qobuzArtistDetailPresenter;
    private QobuzArtistAlbumMoreGridAdapter qobuzArtistAlbumMoreGridAdapter;
    /**
     * The adapter holds this same list, and both click handlers index into it by position. Change
     * it in place and then notify the adapter; do not replace it.
     */
    private final List<QobuzArtistAlbumBean.AlbumsBean.ItemsBean> artistAlbum = new ArrayList<>();
    /**
     * Offset of the next page to request: 0 before the first reply, then 100, 200 and so on.
     */
    private int offset = 0;
    private QobuzArtistAlbumBean trackBean;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        // Codes are compared as exact strings; any other code is ignored.
        if (messageEvent.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            finish();
        } else if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    @Override
    public void initView() {
        super.initView();
        loginError = new IosAlertDialog(this).builder();
        qobuzArtistDetailPresenter = new QobuzArtistDetailPresenter(this, this);
        qobuzOperationPresenter = new QobuzOperationPresenter(this, this);
        // 配置 GridLayoutManager，设置一行显示两个条目
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // 添加 ItemDecoration 设置间距
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_16);
        // The spacing comes from the `dp_16` dimension, converted to pixels.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        recyclerView.setLayoutManager(layoutManager);
        // The view is inflated against `recyclerView` for its layout params but not attached;
        // `addFooterView` places it after the albums.
        View inflate = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(inflate);
        qobuzArtistAlbumMoreGridAdapter = new QobuzArtistAlbumMoreGridAdapter(this, R.layout.item_qoubz_album_info, artistAlbum);
        qobuzArtistAlbumMoreGridAdapter.addChildClickViewIds(R.id.iv_more);
        recyclerView.setAdapter(qobuzArtistAlbumMoreGridAdapter);

        qobuzArtistAlbumMoreGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // `i` is used directly as an index into `artistAlbum`.
                QobuzArtistAlbumBean.AlbumsBean.ItemsBean itemsBeanNew = artistAlbum.get(i);
                Intent intent = new Intent(QobuzAlbumActivity.this, QobuzAlbumDetailActivity.class).putExtra("title", itemsBeanNew.getTitle()).putExtra("albumId", itemsBeanNew.getId());
                startActivity(intent);
            }
        });
        qobuzArtistAlbumMoreGridAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                QobuzArtistAlbumBean.AlbumsBean.ItemsBean itemsBeanNew = artistAlbum.get(position);
                Intent intent = new Intent(QobuzAlbumActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_ALBUM_MORE");
                // The album goes in the `tidalData` extra, with an empty `mpdAlbumDetailBean` and
                // the item's position.
                intent.putExtra("mpdAlbumDetailBean", "");
                intent.putExtra("tidalData", itemsBeanNew);
                intent.putExtra("position", position);
                startActivity(intent);
                // Swaps the default activity animation for a fade in and fade out.
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true marks the long press as consumed.
                return true;
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        artistId = intent.getStringExtra("artistId");
        title = intent.getStringExtra("title");
        tvTitle.setText(title);
        // true marks this as a refresh, the first load of the list.
        doRequest(true);
    }

    private void doRequest(boolean isRefresh) {
        // Sends the current `offset`, so what is requested depends on how many pages have already
        // arrived.
        qobuzArtistDetailPresenter.getQobuzArtistAlbum(isRefresh, artistId, offset);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // false marks this as a load-more; the request carries the offset advanced by the last
        // success.
        doRequest(false);
    }

    @Override
    public void getArtistDetailSuccess(QobuzArtistAlbumBean trackBean) {
        this.trackBean = trackBean;
        // Each page holds 100 albums: after the first success offset is 100, after the second
        // 200, matching the offset sent with the next request.
        offset = offset + 100;
        // When the inherited `refresh` flag is set, the old items are cleared so the new page
        // replaces them instead of being appended.
        if (refresh) {
            artistAlbum.clear();
        }
        artistAlbum.addAll(trackBean.getAlbums().getItems());
        qobuzArtistAlbumMoreGridAdapter.notifyDataSetChanged();
        // Both finish calls run because this one callback serves both pull-to-refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example with a total of 250: offsets 100 and 200 keep load-more on; at 300 it turns off.
        // With a total of 100, it turns off after the first page.
        refreshLayout.setEnableLoadMore(offset < trackBean.getAlbums().getTotal());
    }


    @Override
    public void getArtistDetailSuccessForPlay(QobuzArtistAlbumBean trackBean, boolean isNext) {

    }


    @Override
    public void requestFailed(String message, String redCode) {

    }
}
