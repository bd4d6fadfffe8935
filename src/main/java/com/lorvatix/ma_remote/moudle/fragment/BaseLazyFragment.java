package com.lorvatix.ma_remote.moudle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the My Music tab pages. A page builds nothing until the pager asks for its view: the
 * view is inflated from getLayoutId() and bound, and getViewData() then fills it once per view,
 * so it has run before the page's first onResume or any event it subscribed to in getLayoutId().
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private Unbinder mBinder;
    /**
     * Set in onAttach, so it is available from onCreateView on.
     */
    protected Context context;

    public abstract int getLayoutId();

    public abstract void getViewData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound for each inflation and unbound in onDestroyView, because the fragment
        // can outlive its view.
        mBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding and once for each new view, so it runs again when the view is
        // rebuilt.
        getViewData();
    }

    @Override
    public void onDestroyView() {
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        super.onDestroyView();
    }
}
