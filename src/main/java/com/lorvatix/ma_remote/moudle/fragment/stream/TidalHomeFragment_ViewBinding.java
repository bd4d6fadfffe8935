/*
 * Wires the views of an inflated layout into the fields of TidalHomeFragment and releases them
 * later. The constructor looks up each view by id under source, casts it to the declared type and
 * stores it in the fragment. unbind then nulls every one of those fields. The two calls are meant
 * to pair: one binding, then one unbind.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class TidalHomeFragment_ViewBinding implements Unbinder {

  private TidalHomeFragment target;

  /**
   * Every lookup is required, so a missing id or a view of another type makes the constructor
   * throw instead of leaving a field null. source must be the root that holds all eight ids.
   */
  public TidalHomeFragment_ViewBinding(TidalHomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLayoutHome = Utils
        .findRequiredViewAsType(source, R.id.layout_home, "field 'mLayoutHome'", LinearLayout.class);
    target.etUsername = Utils
        .findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils
        .findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvContent = Utils
        .findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.mLayoutLogin = Utils
        .findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TidalHomeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means a second unbind call hits the null check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mLayoutHome = null;
    target.etUsername = null;
    target.etPassword = null;
    target.tvContent = null;
    target.btLogin = null;
    target.mLayoutLogin = null;
  }
}
