/*
 * Connects a SearchTabFragment to its five views by id and clears them again. The constructor
 * assigns the search box, cancel text, toolbar, pager and tab layout to the target's fields.
 * unbind nulls those fields and throws IllegalStateException if called after the bindings are
 * already cleared.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.R;

public class SearchTabFragment_ViewBinding implements Unbinder {
  private SearchTabFragment target;

  public SearchTabFragment_ViewBinding(SearchTabFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another type.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SearchTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.tvCancel = null;
    target.llToolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
