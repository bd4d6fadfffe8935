/*
 * Binds five views of a QobuzSettingActivity by id into its fields: the account and quality
 * labels, the arrow, the quality row and the logout button. It releases them all on unbind.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class QobuzSettingActivity_ViewBinding implements Unbinder {
  private QobuzSettingActivity target;

  public QobuzSettingActivity_ViewBinding(QobuzSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the requested class;
   * the quoted text names the field in that error.
   */
  public QobuzSettingActivity_ViewBinding(QobuzSettingActivity target, View source) {
    this.target = target;

    target.tvTidalAcount = Utils.findRequiredViewAsType(source, R.id.tv_tidal_acount, "field 'tvTidalAcount'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.rlQuality = Utils.findRequiredViewAsType(source, R.id.rl_quality, "field 'rlQuality'", RelativeLayout.class);
    target.btLogout = Utils.findRequiredViewAsType(source, R.id.bt_logout, "field 'btLogout'", Button.class);
  }

  @Override
  public void unbind() {
    QobuzSettingActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind hits this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTidalAcount = null;
    target.tvQuality = null;
    target.ivArrow = null;
    target.rlQuality = null;
    target.btLogout = null;
  }
}
