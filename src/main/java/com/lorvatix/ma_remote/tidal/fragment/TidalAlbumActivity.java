/*
 * Shows a two-column, paged grid of albums for the listing kind named by the intent extra "type",
 * and opens an album's details on tap or a popup menu on long press. initData reads the extras,
 * sets the title and requests the first page. doRequest maps the type to one presenter method,
 * passing the shared offset. onRequestSuccess appends or replaces the rows, advances the offset by
 * a page and turns load-more on only while items remain. Pull-to-refresh resets the offset, and
 * onDestroy detaches the presenter.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalAlbumActivity extends BaseTidalActivity implements IBaseRequestView<TidalAlbumResponse> {

    private TidalAlbumPresenter tidalAlbumPresenter;
    private TidalAlbumAdapter tidalAlbumAdapter;
    private final List<TidalAlbum> tidalAlbumList = new ArrayList<>();
    /**
     * Start index of the next page to request; advanced on each success and reset to zero by
     * onRefresh.
     */
    private int offset = 0;
    private String title;
    private String type;
    /**
     * Read from the extra named "featured"; only the "albums" type uses it.
     */
    private String feature;
    /**
     * Defaults to 0 when the extra is missing; only the "artist" type uses it.
     */
    private long artistId;
    private String path;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent messageEvent) {
        if (messageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        } else if (messageEvent.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")) {
            finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        tidalAlbumPresenter = new TidalAlbumPresenter(this);
        // Two columns; the item decoration adds a dp_16 gap between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        int spaceInPixels = getResources().getDimensionPixelSize(R.dimen.dp_16);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(spaceInPixels));
        recyclerView.setLayoutManager(layoutManager);
        View footerView = this.getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footerView);
        tidalAlbumAdapter = new TidalAlbumAdapter(this, R.layout.item_album_info, tidalAlbumList);
        recyclerView.setAdapter(tidalAlbumAdapter);
        tidalAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped album is passed as a Parcelable under "album" to the detail screen.
                startActivity(new Intent(TidalAlbumActivity.this, TidalDetailAlbumActivity.class)
                        .putExtra("album", (Parcelable) tidalAlbumList.get(position)));
            }
        });
        tidalAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TidalAlbumActivity.this, PopupListViewActivity.class);
                // The popup screen is told which menu to show through the "type" extra, and gets
                // the album itself under "tidalData".
                intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_MORE");
                intent.putExtra("tidalData", (Parcelable) tidalAlbumList.get(position));
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true consumes the long press, so the click listener does not also
                // fire after the popup starts.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        feature = intent.getStringExtra("featured");
        artistId = intent.getLongExtra("artistId", 0);
        path = intent.getStringExtra("path");
        tvTitle.setTypeface(MainApplication.tf);
        tvTitle.setText(title);
        // The first load passes true; load-more and refresh pass false.
        doRequest(true);
    }

    private void doRequest(boolean visible) {
        // Any other type value sends no request at all.
        if ("albums".equals(type)) {
            tidalAlbumPresenter.featuredAlbums(visible, feature, offset);
        } else if ("rising_album".equals(type)) {
            tidalAlbumPresenter.risingAlbums(offset, visible);
        } else if ("master_album".equals(type)) {
            tidalAlbumPresenter.masterAlbums(visible, offset);
        } else if ("genres".equals(type)) {
            tidalAlbumPresenter.genresAlbums(visible, path, offset);
        } else if ("artist".equals(type)) {
            tidalAlbumPresenter.artistAlbums(visible, artistId, offset);
        }
    }

    @Override
    public void onRequestSuccess(TidalAlbumResponse tidalAlbumResponse) {
        // 每页 50 条
        offset += 50;
        // refresh is a flag kept by BaseTidalActivity. When it is set, the new page replaces the
        // rows instead of being appended.
        if (refresh) tidalAlbumList.clear();
        tidalAlbumList.addAll(tidalAlbumResponse.getItems());
        tidalAlbumAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With 120 albums in total, the offset goes 50, 100, 150, so load-more stays on after the
        // first two pages and turns off after the third.
        refreshLayout.setEnableLoadMore(offset < tidalAlbumResponse.getTotalNumberOfItems());
    }

    @Override
    public void onRequestFailed(String errorId, String errorMsg) {
        // The offset is not advanced on failure, so the next load-more asks for the same page
        // again.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refresh) {
        super.onLoadMore(refresh);
        doRequest(false);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The offset is reset before the request so page one is fetched. The old rows stay visible
        // until the reply clears them.
        offset = 0;
        doRequest(false);
    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        tidalAlbumPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
