package com.lorvatix.ma_remote.moudle.fragment.person.qobuz;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.adapter.UserQobuzArtistAdapter;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter.UserQobuzArtistPresenter;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.fragment.BaseQobuzActivity;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzArtistDetailActivity;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two-column grid of the user's favorite Qobuz artists, paged by 100 like the album screen. No item
 * decoration is added here, unlike the album grid.
 */
public class QobuzMineArtistActivity extends BaseQobuzActivity implements IBaseRequestView<UserQobuzArtistsBean> {

    private UserQobuzArtistPresenter userQobuzArtistPresenter;
    public List<UserQobuzArtistsBean.ArtistsBean.ItemsBean> itemsBeanList = new ArrayList<>();

    private UserQobuzArtistAdapter qobuzArtistAdapter;
    /**
     * Next server offset. It grows by 100 per successful page and is reset on resume.
     */
    protected int offset = 0;


    @Override
    public void initView() {
        super.initView();
        ivControl.setVisibility(View.GONE);
        userQobuzArtistPresenter = new UserQobuzArtistPresenter(this, this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        View view = getLayoutInflater().inflate(R.layout.common_margin_120_view,recyclerView,false);
        recyclerView.addFooterView(view);
        qobuzArtistAdapter = new UserQobuzArtistAdapter(this, R.layout.item_artist, itemsBeanList);
        recyclerView.setAdapter(qobuzArtistAdapter);
        qobuzArtistAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The artist's name is passed as the detail screen's title, and its id goes under
                // QobuzConstants.ARTISTID.
                startActivity(new Intent(QobuzMineArtistActivity.this, QobuzArtistDetailActivity.class)
                        .putExtra("title",itemsBeanList.get(position).getName())
                        .putExtra(QobuzConstants.ARTISTID, itemsBeanList.get(position).getId()));
            }
        });
    }

    private void doRequest(boolean isRefresh){
        userQobuzArtistPresenter.getFavoritesArtist(isRefresh,offset);
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    public void onRequestSuccess(UserQobuzArtistsBean o) {
        // One page counts as the presenter's 100 items whatever the response length. With a total
        // of 30, the first success sets offset to 100 and turns load-more off.
        offset += 100;
        // Whether to clear or append comes from the shared refresh field, so it has to match the
        // request being answered.
        if (refresh) {
            itemsBeanList.clear();
        }
        itemsBeanList.addAll(o.getArtists().getItems());
        qobuzArtistAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(offset < o.getArtists().getTotal());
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
        // Every resume (the first start too) restarts paging from offset 0 with a refreshing
        // request.
        offset = 0;
        refresh = true;
        userQobuzArtistPresenter.getFavoritesArtist(true,offset);
    }

    /**
     * This screen ignores device events, so it does not close itself on logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void refershFavoriteView(DevicesMessageEvent event) {

    }

    @Override
    protected void onDestroy() {
        // Replies still on the way are dropped: the views they would fill are gone.
        userQobuzArtistPresenter.onUnsubscribe();
        super.onDestroy();
    }
}
