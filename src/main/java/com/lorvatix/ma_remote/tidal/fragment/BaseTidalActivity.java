/*
 * Sets up the shared TIDAL list screen for activities and records which kind of load is under way.
 * onCreate puts the layout into the shell, binds the views, and then calls initView before
 * initData, so an initData override can rely on the refresh layout already having its listeners.
 * onRefresh and onLoadMore only set refresh; an override that does not call super leaves the flag
 * unchanged.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Common base for TIDAL list screens: a SwipeRecyclerView inside a SmartRefreshLayout in the
 * shared play-bar shell. Subclasses override initView and initData and read refresh to tell a
 * reload from a next-page load.
 */
public class BaseTidalActivity extends BaseCommonActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private Unbinder bind;
    /**
     * true: the next result set replaces the list; false: it is appended.
     */
    protected boolean refresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, which looks up recyclerView and refreshLayout in this
        // content.
        initContentView(R.layout.fragment_tidal_track);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        // ivBack and ivControl come from BaseCommonActivity and are tinted to the primary color.
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Both gestures start on; subclasses can turn either off in their own initView after
        // calling super.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    public void initData() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A next-page load: the following result set is appended.
        this.refresh = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh: the following result set replaces the list.
        this.refresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make a second unbind impossible.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
