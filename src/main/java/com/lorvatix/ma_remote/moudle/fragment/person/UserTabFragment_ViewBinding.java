/*
 * Binds the views of a UserTabFragment. The constructor looks up seven views in the given root by
 * id and stores each in a field of the target, and unbind later sets those same fields back to
 * null. Each lookup fails with an exception naming the field if the id is absent or the view has
 * another type, so the layout must contain all seven views. A binding object can be unbound only
 * once.
 */
package com.lorvatix.ma_remote.moudle.fragment.person;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class UserTabFragment_ViewBinding implements Unbinder {
  private UserTabFragment target;

  public UserTabFragment_ViewBinding(UserTabFragment target, View source) {
    this.target = target;

    target.ivToolbarDevicesType = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_devices_type, "field 'ivToolbarDevicesType'", AppCompatImageView.class);
    target.devicesName = Utils.findRequiredViewAsType(source, R.id.devices_name, "field 'devicesName'", TextView.class);
    target.clDevices = Utils.findRequiredViewAsType(source, R.id.cl_devices, "field 'clDevices'", ConstraintLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
    target.ivControl = Utils.findRequiredViewAsType(source, R.id.iv_control, "field 'ivControl'", ImageButton.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserTabFragment target = this.target;
    // A second unbind finds target already null and throws. Callers must therefore track whether
    // they have already unbound, as the fragments here do by nulling their Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarDevicesType = null;
    target.devicesName = null;
    target.clDevices = null;
    target.ivSearch = null;
    target.ivControl = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
