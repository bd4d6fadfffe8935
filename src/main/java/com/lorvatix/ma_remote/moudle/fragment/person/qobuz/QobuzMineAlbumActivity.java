package com.lorvatix.ma_remote.moudle.fragment.person.qobuz;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter.UserQobuzAlbumAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter.UserQobuzAlbumPresenter;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.qobuz.fragment.BaseQobuzActivity;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.lorvatix.ma_remote.view.GridSpaceItemDecoration;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two-column grid of the user's favorite Qobuz albums, fetched in pages of 100 and reloaded from
 * the start on every resume.
 */
public class QobuzMineAlbumActivity extends BaseQobuzActivity implements IBaseRequestView<UserQobuzAlbumsBean> {

    private UserQobuzAlbumPresenter userQobuzAlbumPresenter;
    public List<UserQobuzAlbumsBean.AlbumsBean.ItemsBean> itemsBeanList = new ArrayList<>();

    private UserQobuzAlbumAdapter qobuzAlbumAdapter;
    /**
     * The next server offset. It advances by 100 per successful page and is reset to 0 before each
     * full reload.
     */
    protected int offset = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refershFavoriteView(DevicesMessageEvent event) {
        // A logout event closes the screen, because the favorites shown belong to the account that
        // signed out.
        if(event.getRecode().equals("KEY_ID_STATUS_QOBUZ_DETAIL_OUT_LOGIN")) {
            finish();
        } else if(event.getRecode().equals("KEY_ID_MADS_UPDATE")) {
            updateProgressBar();
        }
    }

    @Override
    public void initView() {
        super.initView();
        ivControl.setVisibility(View.GONE);
        userQobuzAlbumPresenter = new UserQobuzAlbumPresenter(this, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_16);
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        // Bottom spacer footer so the last row can scroll clear of any overlay at the screen's
        // bottom.
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view,recyclerView,false);
        recyclerView.addFooterView(view);
        qobuzAlbumAdapter = new UserQobuzAlbumAdapter(this, R.layout.item_album_info, itemsBeanList);
        recyclerView.setAdapter(qobuzAlbumAdapter);
        qobuzAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                startActivity(new Intent(QobuzMineAlbumActivity.this, QobuzAlbumDetailActivity.class)
                        .putExtra("title",itemsBeanList.get(position).getTitle())
                        .putExtra("albumId", itemsBeanList.get(position).getId()));
            }
        });

        qobuzAlbumAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The popup gets an empty "mpdAlbumDetailBean" and carries the Qobuz item under
                // the "tidalData" key. The popup decides what to do from the "type" string.
                Intent intent = new Intent(QobuzMineAlbumActivity.this, PopupListViewActivity.class);
                intent.putExtra("type", "TYPE_QOBUZ_HOME_ALBUM_MORE");
                intent.putExtra("mpdAlbumDetailBean", "");
                intent.putExtra("tidalData", itemsBeanList.get(i));
                intent.putExtra("position", i);
                QobuzMineAlbumActivity.this.startActivity(intent);
                QobuzMineAlbumActivity.this.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                // Returning true consumes the long press so no item click follows.
                return true;
            }
        });
    }

    private void doRequest(boolean isRefresh){
        userQobuzAlbumPresenter.getFavoritesAlbum(isRefresh,offset);
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    public void onRequestSuccess(UserQobuzAlbumsBean o) {
        // One page is the presenter's 100 items, however many came back. With a total of 120,
        // load-more stays enabled after the first page and stops after the second.
        offset += 100;
        // The refresh field, not a parameter, decides whether to replace the list or append. It
        // must reflect the request that produced this response.
        if (refresh) {
            itemsBeanList.clear();
        }
        itemsBeanList.addAll(o.getAlbums().getItems());
        qobuzAlbumAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load-more is disabled once offset reaches the server's reported total.
        refreshLayout.setEnableLoadMore(offset < o.getAlbums().getTotal());
    }

    @Override
    public void onRequestFailed(String requestUrl, String requestFailedStr) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        Toast.makeText(this, requestFailedStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        doRequest(false);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Resetting offset before refreshing makes each return to this screen (and its first start)
        // load the list from its first page, replacing what a load-more appended.
        offset = 0;
        refresh = true;
        userQobuzAlbumPresenter.getFavoritesAlbum(true,offset);
    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        userQobuzAlbumPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
