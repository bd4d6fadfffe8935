/*
 * ButterKnife view binding for RadioSearchActivity. The constructor looks up each bound field by
 * id in the given view tree and assigns it, and unbind sets those fields back to null.
 * Utils.findRequiredViewAsType throws if an id is missing or the view has the wrong type, naming
 * the field in the message.
 */
package com.lorvatix.ma_remote.vtuner.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RadioSearchActivity_ViewBinding implements Unbinder {
  private RadioSearchActivity target;

  @UiThread
  public RadioSearchActivity_ViewBinding(RadioSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioSearchActivity_ViewBinding(RadioSearchActivity target, View source) {
    // The target is kept so unbind can clear the fields of this same activity.
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", SourceHanSansCNTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", SwipeRecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadioSearchActivity target = this.target;
    // A second unbind throws; RadioSearchActivity nulls its Unbinder after the first call, so it
    // calls this only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity after
    // unbinding.
    this.target = null;

    target.searchText = null;
    target.tvCancel = null;
    target.llToolbar = null;
    target.viewPager = null;
    target.tvHistory = null;
    target.ivDelete = null;
    target.recycleSearch = null;
    target.rlHistory = null;
    target.tabLayout = null;
  }
}
