/*
 * Binds the ViewPager2 field of a NowPlayVerticalFragment from the inflated view, and clears that
 * field again on unbind. The constructor must run before unbind.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class NowPlayVerticalFragment_ViewBinding implements Unbinder {
  private NowPlayVerticalFragment target;

  public NowPlayVerticalFragment_ViewBinding(NowPlayVerticalFragment target, View source) {
    this.target = target;

    target.verticalViewpager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'verticalViewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NowPlayVerticalFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalViewpager = null;
  }
}
