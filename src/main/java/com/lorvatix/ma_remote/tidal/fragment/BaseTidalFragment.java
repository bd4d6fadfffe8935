/*
 * Sets up the shared TIDAL list screen for fragments and records whether the next result set
 * replaces or extends the list. onCreateView binds the views, pads the toolbar for the status bar,
 * then runs initView and initData, which subclasses override. The toolbar shows only when a
 * navigation fragment hosts this one; its back button pops that stack, and the remote button opens
 * the control screen for the connected device family.
 */
package com.lorvatix.ma_remote.tidal.fragment;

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
import com.lorvatix.ma_remote.activity.ControlActivity;
import com.lorvatix.ma_remote.activity.Ex2ControlActivity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Fragment counterpart of BaseTidalActivity, on the same layout. Pushed on a navigation stack it
 * shows its own toolbar and back pops it; as a page of TidalGenreTabActivity the toolbar is hidden,
 * since the activity has one.
 */
public class BaseTidalFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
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
    /**
     * true: the next result set replaces the list; false: it is appended.
     */
    protected boolean refresh = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tidal_track, container, false);
        bind = ButterKnife.bind(this, view);
        // Done before initView, so the padding is in place even if initView hides the toolbar.
        appendStatusBarPadding(rlToolbarView);
        initView();
        initData();
        return view;
    }

    public void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // With no navigation fragment the toolbar is hidden, so the back button that calls
        // requireNavigationFragment is only reachable when a navigation fragment exists.
        if (getNavigationFragment() == null) {
            rlToolbarView.setVisibility(View.GONE);
        }
        ivBack.setOnClickListener(view -> requireNavigationFragment().popFragment());
        ivRemote.setOnClickListener(view -> {
            // Element1 devices get ControlActivity; every other device gets Ex2ControlActivity.
            if (SystemUtils.isDevicesElement1(getActivity())) {
                SystemUtils.startActivityTo(getActivity(), ControlActivity.class);
            } else {
                SystemUtils.startActivityTo(getActivity(), Ex2ControlActivity.class);
            }
        });
    }

    public void initData() {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Next-page load: the following results are appended.
        this.refresh = false;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh: the following results replace the list.
        this.refresh = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }
}
