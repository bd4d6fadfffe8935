/*
 * Binds LanguageActivity's ten view fields to layout views by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view. findRequiredViewAsType
 * fails with an exception when an id is absent or the view has another type, so the layout must
 * supply every listed id.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, or null once unbind has run; unbind uses this to detect a repeat call.
   */
  private LanguageActivity target;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.zhSetting = Utils.findRequiredViewAsType(source, R.id.zh_setting, "field 'zhSetting'", RelativeLayout.class);
    target.tcSetting = Utils.findRequiredViewAsType(source, R.id.tc_setting, "field 'tcSetting'", RelativeLayout.class);
    target.enSetting = Utils.findRequiredViewAsType(source, R.id.en_setting, "field 'enSetting'", RelativeLayout.class);
    target.koSetting = Utils.findRequiredViewAsType(source, R.id.kr_setting, "field 'koSetting'", RelativeLayout.class);
    target.systemSetting = Utils.findRequiredViewAsType(source, R.id.system_setting, "field 'systemSetting'", RelativeLayout.class);
    target.zhRight = Utils.findRequiredViewAsType(source, R.id.zh_right, "field 'zhRight'", TextView.class);
    target.tzRight = Utils.findRequiredViewAsType(source, R.id.tc_right, "field 'tzRight'", TextView.class);
    target.enRight = Utils.findRequiredViewAsType(source, R.id.en_right, "field 'enRight'", TextView.class);
    target.koRight = Utils.findRequiredViewAsType(source, R.id.kr_right, "field 'koRight'", TextView.class);
    target.systemRight = Utils.findRequiredViewAsType(source, R.id.system_right, "field 'systemRight'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // Nulling the target makes any second call throw, which is why LanguageActivity.onDestroy
    // drops its reference after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the activity no longer holds its views after teardown.
    target.zhSetting = null;
    target.tcSetting = null;
    target.enSetting = null;
    target.koSetting = null;
    target.systemSetting = null;
    target.zhRight = null;
    target.tzRight = null;
    target.enRight = null;
    target.koRight = null;
    target.systemRight = null;
  }
}
