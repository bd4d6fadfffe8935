/*
 * Binds VersionInfoFragment's views: the constructor finds each required view by id in the
 * inflated source and stores it in the fragment's field, and unbind nulls those fields again. A
 * second unbind throws.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class VersionInfoFragment_ViewBinding implements Unbinder {
    private VersionInfoFragment target;

    public VersionInfoFragment_ViewBinding(VersionInfoFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
        // The WebView is required like the others, so a layout without web_view fails here rather
        // than later in initData.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);

    }

    @Override
    public void unbind() {
        VersionInfoFragment target = this.target;
        // Clearing target before the fields is what makes a repeated unbind throw
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvGenreName = null;
        target.rlToolbar = null;
        target.llToolbar = null;
        target.webView = null;
    }
}
