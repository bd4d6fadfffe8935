/*
 * Base screen for list pages: onCreate sets the shared list layout, binds the recycler and refresh
 * views, then calls initView and initData, which subclasses extend. The order matters because
 * initView uses the bound refreshLayout. onRefresh sets the refresh flag to true and onLoadMore
 * sets it to false, and onDestroy releases the bindings.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.moudle.BaseCommonActivity;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseQobuzActivity extends BaseCommonActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private Unbinder bind;
    /**
     * Starts true; it is protected so subclasses can read which of the two callbacks ran last.
     */
    protected boolean refresh = true;
    private IosAlertDialog loginError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up recyclerView and
        // refreshLayout in it and throws if either is absent.
        initContentView(R.layout.fragment_tidal_track);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        loginError = new IosAlertDialog(this).builder();
        ivBack.setColorFilter(getResources().getColor(R.color.ui_primary));
        ivControl.setColorFilter(getResources().getColor(R.color.ui_primary));

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);


        ivBack.setOnClickListener(view -> finish());
        ivControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens one of two control screens, chosen by SystemUtils.isDevicesElement1.
                if (SystemUtils.isDevicesElement1(BaseQobuzActivity.this)){
                    SystemUtils.startActivityTo(BaseQobuzActivity.this, ControlActivity.class);
                }else{
                    SystemUtils.startActivityTo(BaseQobuzActivity.this, Ex2ControlActivity.class);
                }

            }
        });


    }

    public void initData() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.refresh = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.refresh = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a second call from reaching unbind, which throws once
        // bindings are cleared.
        if (bind!=null){
            bind.unbind();
            bind=null;
        }

    }
}
