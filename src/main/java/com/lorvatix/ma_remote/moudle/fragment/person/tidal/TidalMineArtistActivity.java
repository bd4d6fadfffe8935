/*
 * Shows the artists returned by UserTidalArtistPresenter in a two-column grid, paging with an
 * offset that advances by 50 per successful response. The presenter reports back through
 * onRequestSuccess or onRequestFailed. The first page is reloaded on each resume and after the
 * sort screen returns a new order, with a flag preventing a double load. Tapping an artist opens
 * its detail screen with its name and id, and event-bus messages update the progress bar or close
 * the screen.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter.UserTidalArtistAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter.UserTidalArtistPresenter;
import com.lorvatix.ma_remote.tidal.activity.TidalSoftActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalMyArtist;
import com.lorvatix.ma_remote.tidal.fragment.BaseTidalActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalArtistDetailActivity;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyArtistResponse;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalMineArtistActivity extends BaseTidalActivity implements IBaseRequestView<TidalMyArtistResponse> {

    private UserTidalArtistAdapter userTidalArtistAdapter;
    private UserTidalArtistPresenter userTidalArtistPresenter;

    /**
     * The adapter is built on this list, so it is cleared and refilled in place to keep both in
     * sync.
     */
    public List<TidalMyArtist> tidalMyArtists = new ArrayList<>();
    /**
     * Start index of the next page: 0 before any first-page load, plus 50 after each success.
     */
    protected int offset = 0;
    private String order_name = "DATE";
    /**
     * Set by onActivityResult so the onPostResume that runs right after it does not request the
     * first page again.
     */
    private boolean sortReloadPending = false;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        // Update codes refresh the progress bar and logout codes close this screen; other codes do
        // nothing.
        if (devicesMessageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }else if (devicesMessageEvent.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")){
            this.finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The stored artist sort order is used, or DATE when none has been saved.
        order_name = (String) SPUtils.get(this, "KEY_TIDAL_ID_SORT_ARTISTS", "DATE");

        ivControl.setVisibility(View.GONE);
        apFavSort.setVisibility(View.VISIBLE);
        apFavSort.setColorFilter(getResources().getColor(R.color.ui_primary));
        userTidalArtistPresenter = new UserTidalArtistPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        final View footerView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footerView);
        userTidalArtistAdapter = new UserTidalArtistAdapter(this, R.layout.item_artist, tidalMyArtists);
        recyclerView.setAdapter(userTidalArtistAdapter);
        userTidalArtistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the artist's name and id are passed on, read from the shared list at the
                // tapped position.
                startActivity(new Intent(TidalMineArtistActivity.this, TidalArtistDetailActivity.class).putExtra("title", tidalMyArtists.get(position).getItem().getName()).putExtra("artistId", tidalMyArtists.get(position).getItem().getId()));
            }
        });

        apFavSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TidalMineArtistActivity.this, TidalSoftActivity.class);
                intent.putExtra("type", "TidalMineArtist");
                // The returned order arrives in onActivityResult as the ORDER_NAME extra.
                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // A sort change already reloaded the first page in onActivityResult.
        if (sortReloadPending) {
            sortReloadPending = false;
            return;
        }
        offset = 0;
        // Every other resume reloads page one with the current sort order.
        userTidalArtistPresenter.artistDetail(true, 0, order_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理返回数据
        if (resultCode != 0) {
            if (data != null) {
                String returnedData = data.getStringExtra("ORDER_NAME");
                Log.d("Navigation", "排序onActivityResult: "+returnedData);
                order_name = returnedData;
                offset = 0;
                sortReloadPending = true;
                userTidalArtistPresenter.artistDetail(true, 0, returnedData);
            }
        }
    }

    private void doRequest(boolean isRefresh) {
        userTidalArtistPresenter.artistDetail(isRefresh, offset, order_name);
    }

    @Override
    public void onRequestSuccess(TidalMyArtistResponse response) {
        // With 70 artists in total, the first page sets offset to 50 and keeps load-more on; the
        // second sets 100 and turns it off.
        offset += 50;

        // refresh is inherited from the base activity and decides whether the page replaces or
        // extends the list.
        if (refresh) {
            tidalMyArtists.clear();
        }
        tidalMyArtists.addAll(response.getItems());
        userTidalArtistAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(offset < response.getTotalNumberOfItems());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        doRequest(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting the offset makes the request fetch the first page again.
        offset = 0;
        doRequest(false);
    }

    @Override
    public void onRequestFailed(String code, String errorCode) {
        Log.d("Navigation", "onRequestFailed: " + code + " " + errorCode);
        // Both indicators are closed without a failure flag, and the list and offset stay
        // unchanged.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
