/*
 * Looks up the settings screen's account label, quality label, quality row and logout button in
 * the given view and stores them in the activity's fields, and unbind clears them again. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set. Each lookup throws if the id is missing or holds another view type.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class TidalSettingActivity_ViewBinding implements Unbinder {
  private TidalSettingActivity target;

  public TidalSettingActivity_ViewBinding(TidalSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TidalSettingActivity_ViewBinding(TidalSettingActivity target, View source) {
    this.target = target;

    target.tvTidalAcount = Utils.findRequiredViewAsType(source, R.id.tv_tidal_acount, "field 'tvTidalAcount'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.rlQuality = Utils.findRequiredViewAsType(source, R.id.rl_quality, "field 'rlQuality'", RelativeLayout.class);
    target.btLogout = Utils.findRequiredViewAsType(source, R.id.bt_logout, "field 'btLogout'", Button.class);
  }

  @Override
  public void unbind() {
    TidalSettingActivity target = this.target;
    // target is nulled just below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTidalAcount = null;
    target.tvQuality = null;
    target.rlQuality = null;
    target.btLogout = null;
  }
}
