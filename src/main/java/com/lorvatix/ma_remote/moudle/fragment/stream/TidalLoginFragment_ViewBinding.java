/*
 * Binds the four login views of TidalLoginFragment from its layout and clears them later, using
 * the same lookup and release scheme as the home binding with fewer fields.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class TidalLoginFragment_ViewBinding implements Unbinder {

  private TidalLoginFragment target;

  /**
   * source must contain et_username, et_password, tv_content and bt_login. Any view that is absent
   * or of another type makes construction fail.
   */
  public TidalLoginFragment_ViewBinding(TidalLoginFragment target, View source) {
    this.target = target;

    target.etUsername = Utils
        .findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils
        .findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvContent = Utils
        .findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
  }

  @Override
  public void unbind() {
    TidalLoginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Once target is null, any further unbind throws, so each binding can be released only once.
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.tvContent = null;
    target.btLogin = null;
  }
}
