/*
 * Binds the activity's tab strip, pager, both play buttons and header layout from a view, failing
 * if any of the five is absent or of another type. On unbind it sets all of them back to null.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.DrawableButton;

public class GenreDetailTabActivity_ViewBinding implements Unbinder {
  private GenreDetailTabActivity target;

  public GenreDetailTabActivity_ViewBinding(GenreDetailTabActivity target) {
    // Without an explicit source view, lookups search the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public GenreDetailTabActivity_ViewBinding(GenreDetailTabActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btAllPlay = Utils.findRequiredViewAsType(source, R.id.bt_all_play, "field 'btAllPlay'", DrawableButton.class);
    target.btRandom = Utils.findRequiredViewAsType(source, R.id.bt_random, "field 'btRandom'", DrawableButton.class);
    target.musicHeard = Utils.findRequiredViewAsType(source, R.id.music_heard, "field 'musicHeard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GenreDetailTabActivity target = this.target;
    // Calling unbind twice throws, because the first call drops the target reference before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btAllPlay = null;
    target.btRandom = null;
    target.musicHeard = null;
  }
}
