/*
 * Shows the albums returned by UserTidalAlbumPresenter in a two-column grid, paging through them
 * with an offset that advances by 50 per successful response. The presenter reports back through
 * onRequestSuccess or onRequestFailed, which update the shared list, the adapter and the refresh
 * layout. The first page is reloaded on every resume and whenever the sort screen returns a new
 * order. Tapping an album opens its detail screen, a long press opens a popup menu, and event-bus
 * messages either update the progress bar or close the screen.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.tidal;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.adapter.UserTidalAlbumAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.tidal.presenter.UserTidalAlbumPresenter;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalSoftActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalMyAlbum;
import com.lorvatix.ma_remote.tidal.fragment.BaseTidalActivity;
import com.lorvatix.ma_remote.tidal.presenter.TidalMyAlbumResponse;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.GridSpaceItemDecoration;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidalMineAlbumActivity extends BaseTidalActivity implements IBaseRequestView<TidalMyAlbumResponse> {

    private UserTidalAlbumAdapter tidalAlbumAdapter;
    /**
     * The adapter is built on this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private final List<TidalMyAlbum> tidalAlbumList = new ArrayList<>();
    /**
     * Start index of the next page request: reset to 0 before any first-page load and advanced by
     * 50 after each success.
     */
    protected int offset = 0;
    private UserTidalAlbumPresenter userTidalAlbumPresenter;
    /**
     * Sort order sent with every request; read from SPUtils in initView, falling back to DATE, and
     * replaced by the sort screen's result.
     */
    private String order_name = "DATE";
    /**
     * Set when onActivityResult has already requested the first page, so the onPostResume that
     * follows skips a duplicate load.
     */
    private boolean sortReloadPending = false;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refershFavoriteView(DevicesMessageEvent devicesMessageEvent) {
        // Runs on the main thread; an update code refreshes the progress bar, a logout code closes
        // this screen, and other codes are ignored.
        if (devicesMessageEvent.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }else if (devicesMessageEvent.getRecode().equals("KEY_ID_STATUS_TIDAL_DETAIL_OUT_LOGIN")){
            this.finish();
        }
    }

    @Override
    public void initView() {
        super.initView();
        order_name = (String) SPUtils.get(this, "KEY_TIDAL_ID_SORT_ALBUMS", "DATE");

        ivControl.setVisibility(View.GONE);
        apFavSort.setVisibility(View.VISIBLE);
        apFavSort.setColorFilter(getResources().getColor(R.color.ui_primary));

        userTidalAlbumPresenter = new UserTidalAlbumPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        //设置Item间距
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_16);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        // The footer is inflated without attaching it, with the grid as parent only for layout
        // params, and adds a bottom margin after the last row.
        final View footerView = getLayoutInflater().inflate(R.layout.common_margin_120_view, recyclerView, false);
        recyclerView.addFooterView(footerView);
        tidalAlbumAdapter = new UserTidalAlbumAdapter(this, R.layout.item_album_info, tidalAlbumList);
        recyclerView.setAdapter(tidalAlbumAdapter);
        tidalAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the shared list directly, and the album's inner item is
                // passed as the "album" extra.
                startActivity(new Intent(TidalMineAlbumActivity.this, TidalDetailAlbumActivity.class).putExtra("album", tidalAlbumList.get(position).getItem()));
            }
        });

        tidalAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TidalMineAlbumActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_TIDAL_HOME_ALBUM_MORE");
                intent.putExtra("tidalData", tidalAlbumList.get(position).getItem());
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true consumes the long press so the normal click does not also fire.
                return true;
            }
        });

        apFavSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TidalMineAlbumActivity.this, TidalSoftActivity.class);
                intent.putExtra("type", "TidalMineAlbum");
                // onActivityResult does not check this request code; any non-cancelled result with
                // data is treated as a sort choice.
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
        // Any other resume, such as first start or a return from the detail or popup screen,
        // reloads page one with the current order.
        userTidalAlbumPresenter.albumDetail(true, 0, order_name);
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
                userTidalAlbumPresenter.albumDetail(true, 0, returnedData);
            }
        }
    }

    private void doRequest(boolean isRefresh) {
        userTidalAlbumPresenter.albumDetail(isRefresh, offset, order_name);
    }

    @Override
    public void onRequestSuccess(TidalMyAlbumResponse response) {
        // The step is 50 whatever the item count: with 120 items in total, offsets run 50, 100,
        // 150.
        offset += 50;
        // refresh comes from the base activity; when true the page replaces the list, otherwise it
        // is appended.
        if (refresh) {
            tidalAlbumList.clear();
        }
        tidalAlbumList.addAll(response.getItems());
        tidalAlbumAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With 120 items, load-more stays enabled at offsets 50 and 100 and turns off once offset
        // reaches 150.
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
        // The offset is reset so the request starts again from the first page.
        offset = 0;
        doRequest(false);
    }

    @Override
    public void onRequestFailed(String code, String errorCode) {
        Log.d("Navigation", "onRequestFailed: " + code + " " + errorCode);
        // Passing false marks both the refresh and the load-more as failed; the list and offset
        // are left as they were.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
