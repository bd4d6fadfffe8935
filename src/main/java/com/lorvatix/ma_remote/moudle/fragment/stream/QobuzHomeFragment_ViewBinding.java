/*
 * Binds the Qobuz home fragment's views. The constructor fills eight fields from the inflated
 * layout: the sign-in form controls, and the list with its refresh layout. unbind() nulls them
 * again. Both groups are looked up together, so the layout must contain all eight views whichever
 * group is on screen.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class QobuzHomeFragment_ViewBinding implements Unbinder {
  private QobuzHomeFragment target;

  public QobuzHomeFragment_ViewBinding(final QobuzHomeFragment target, View source) {
    this.target = target;

    // Any of these ids missing from source, or bound to a view of another class, makes
    // findRequiredViewAsType throw IllegalStateException during binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", NestedScrollView.class);
    target.mLayoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'mLayoutHome'", LinearLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.shouPassword = Utils.findRequiredViewAsType(source, R.id.shou_password, "field 'shouPassword'", ImageView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
  }

  @Override
  public void unbind() {
    QobuzHomeFragment target = this.target;
    // target is cleared on the first unbind(), so a repeat call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; code that runs after unbind() must not touch
    // them.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mLayoutLogin = null;
    target.mLayoutHome = null;
    target.etUsername = null;
    target.etPassword = null;
    target.shouPassword = null;
    target.btLogin = null;
  }
}
