/*
 * Fills the fragment's seven view fields by id from the inflated layout, and clears them again on
 * unbind. findRequiredViewAsType throws when a view is missing or of the wrong type, so a layout
 * without any of these ids fails at bind time.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.HorizontalViewPager2;

public class NowPlayTabFragment_ViewBinding implements Unbinder {
  private NowPlayTabFragment target;

  public NowPlayTabFragment_ViewBinding(NowPlayTabFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.nowPlayRemote = Utils.findRequiredViewAsType(source, R.id.now_play_remote, "field 'nowPlayRemote'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HorizontalViewPager2.class);
    target.ivBlur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'ivBlur'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    NowPlayTabFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so one instance can unbind only once.
    this.target = null;

    // Once unbind has run, the fragment's view fields are null; this is why the posted cover
    // update checks ivBlur.
    target.ivBack = null;
    target.nowPlayRemote = null;
    target.llContent = null;
    target.viewPager = null;
    target.ivBlur = null;
    target.rlToolbar = null;
    target.tabLayout = null;
  }
}
