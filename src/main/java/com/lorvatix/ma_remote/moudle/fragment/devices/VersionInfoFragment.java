/*
 * Shows a version page in a WebView, chosen by the saved language and fetched over HTTP from port
 * 8899 on the host in Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME. onCreateView binds the views with
 * ButterKnife, initView wires the back button, and initData builds and loads the URL;
 * onDestroyView clears the binding.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;
import com.lorvatix.ma_remote.utils.SPUtils;

public class VersionInfoFragment extends BaseFragment {

    private Unbinder bind;

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_genre_name)
    TextView tvGenreName;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Set and read only within initData.
     */
    private String loadUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_version_info, container, false);
        bind = ButterKnife.bind(this, rootView);
        appendStatusBarPadding(llToolbar);
        initView();
        initData();
        return rootView;
    }

    private void initView() {

        ivBack.setOnClickListener(view -> requireNavigationFragment().popFragment());
    }

    private void initData() {
        // Any value other than KEY_CN or KEY_TC, including the default returned when nothing is
        // stored, loads the English page.
        String language = (String) SPUtils.get(getContext(), "KEY_LANGUAGE", "");
        // KEY_CN and KEY_TC share version_cn.htm, so the two codes show the same page.
        if(language.equals("KEY_CN") || language.equals("KEY_TC")){
            loadUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/static/version_cn.htm";
        }else {
            loadUrl = "http://" + Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME + ":8899/static/version_en.htm";
        }
        webView.loadUrl(loadUrl);
    }

    @Override
    public void onDestroyView() {
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        super.onDestroyView();
    }

}
