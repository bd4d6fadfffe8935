/*
 * Looks up the tab strip and pager of a QobuzPlaylistTagActivity by id and stores them in its
 * fields, then clears them again on unbind.
 */
package com.lorvatix.ma_remote.qobuz.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvatix.ma_remote.R;

public class QobuzPlaylistTagActivity_ViewBinding implements Unbinder {
  private QobuzPlaylistTagActivity target;

  /**
   * Searches from the activity window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public QobuzPlaylistTagActivity_ViewBinding(QobuzPlaylistTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QobuzPlaylistTagActivity_ViewBinding(QobuzPlaylistTagActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QobuzPlaylistTagActivity target = this.target;
    // A second unbind call fails here rather than silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
