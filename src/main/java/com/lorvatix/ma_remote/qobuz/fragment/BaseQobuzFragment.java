/*
 * Fragment form of the list base. onCreateView inflates the shared list layout, binds the toolbar,
 * list, refresh and button views, pads the toolbar for the status bar, then calls initView and
 * initData, which subclasses extend. initView registers this fragment for both refresh and
 * load-more, makes back pop the navigation stack and hides tvLine. The protected refresh flag is
 * true after onRefresh and false after onLoadMore.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseQobuzFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.rl_toolbar_view)
    public LinearLayout rlToolbarView;

    @BindView(R.id.recyclerView)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_remote)
    ImageButton ivRemote;
    @BindView(R.id.tv_line)
    TextView tvLine;

    private Unbinder bind;
    protected boolean refresh = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_tidal_track, container, false);
        bind = ButterKnife.bind(this, view);
        appendStatusBarPadding(rlToolbarView);
        initView();
        initData();
        return view;
    }

    public void initView() {


        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // The back button pops this fragment from the navigation stack instead of finishing an
        // activity.
        ivBack.setOnClickListener(view -> requireNavigationFragment().popFragment());
        tvLine.setVisibility(View.GONE);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released here because the views are destroyed while the fragment object can
        // live on; clearing bind stops a second unbind, which would throw IllegalStateException.
        if (bind!=null){
            bind.unbind();
            bind=null;
        }

    }
}
