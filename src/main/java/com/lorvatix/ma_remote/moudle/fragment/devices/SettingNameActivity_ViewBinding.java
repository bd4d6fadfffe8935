/*
 * Binds SettingNameActivity's name field and reset button from a root view, and sets both fields
 * back to null in unbind(). A second unbind() throws IllegalStateException.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class SettingNameActivity_ViewBinding implements Unbinder {
  private SettingNameActivity target;

  public SettingNameActivity_ViewBinding(SettingNameActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingNameActivity_ViewBinding(SettingNameActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the quoted field name appears in the message.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    target.btResetName = Utils.findRequiredViewAsType(source, R.id.bt_reset_name, "field 'btResetName'", Button.class);
  }

  @Override
  public void unbind() {
    SettingNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittext = null;
    target.btResetName = null;
  }
}
