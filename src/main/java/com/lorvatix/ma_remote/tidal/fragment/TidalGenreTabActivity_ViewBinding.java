package com.lorvatix.ma_remote.tidal.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvatix.ma_remote.R;

/**
 * Looks up tab_layout and view_pager and assigns them to the activity's fields. unbind clears
 * those fields and this object's target, and throws if the bindings were already cleared.
 */
public class TidalGenreTabActivity_ViewBinding implements Unbinder {
  private TidalGenreTabActivity target;

  public TidalGenreTabActivity_ViewBinding(TidalGenreTabActivity target) {
    // With only the activity given, the search starts at its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TidalGenreTabActivity_ViewBinding(TidalGenreTabActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TidalGenreTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
