/*
 * Binds the web view and refresh layout of TidalOAutoLoginActivity and nulls them again on unbind.
 * The root can be the activity's own window or a given view.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TidalOAutoLoginActivity_ViewBinding implements Unbinder {

  private TidalOAutoLoginActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set, or the required lookups fail.
   */
  public TidalOAutoLoginActivity_ViewBinding(TidalOAutoLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TidalOAutoLoginActivity_ViewBinding(TidalOAutoLoginActivity target, View source) {
    this.target = target;

    target.termsWebView = Utils
        .findRequiredViewAsType(source, R.id.terms_web_view, "field 'termsWebView'", WebView.class);
    target.refreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TidalOAutoLoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes later unbind calls throw.
    this.target = null;

    target.termsWebView = null;
    target.refreshLayout = null;
  }
}
