/*
 * Binds the setting fragment's views. The constructor looks up each view id in the inflated layout
 * and stores it in the matching fragment field, and unbind sets all those fields back to null. The
 * fragment creates one of these through ButterKnife.bind and releases it in onDestroyView.
 */
package com.lorvatix.ma_remote.tidal.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class TidalSettingDetailFragment_ViewBinding implements Unbinder {
  private TidalSettingDetailFragment target;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the quoted field
   * string is used in that error message.
   */
  public TidalSettingDetailFragment_ViewBinding(TidalSettingDetailFragment target, View source) {
    this.target = target;

    target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", TextView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", TextView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.right3, "field 'right3'", TextView.class);
    target.right4 = Utils.findRequiredViewAsType(source, R.id.right4, "field 'right4'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    target.ivRemote = Utils.findRequiredViewAsType(source, R.id.iv_remote, "field 'ivRemote'", ImageButton.class);
    // view_line is looked up with no type check because the field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.RelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout1, "field 'RelativeLayout1'", RelativeLayout.class);
    target.RelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout2, "field 'RelativeLayout2'", RelativeLayout.class);
    target.RelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout3, "field 'RelativeLayout3'", RelativeLayout.class);
    target.RelativeLayout4 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout4, "field 'RelativeLayout4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TidalSettingDetailFragment target = this.target;
    // A second unbind throws here; target is cleared before the fields so a later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGenreName = null;
    target.rlToolbar = null;
    target.right1 = null;
    target.right2 = null;
    target.right3 = null;
    target.right4 = null;
    target.ivBack = null;
    target.ivRemote = null;
    target.viewLine = null;
    target.RelativeLayout1 = null;
    target.RelativeLayout2 = null;
    target.RelativeLayout3 = null;
    target.RelativeLayout4 = null;
  }
}
