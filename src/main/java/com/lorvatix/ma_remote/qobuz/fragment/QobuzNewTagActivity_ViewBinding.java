/*
 * Binds the tab strip and pager of a QobuzNewTagActivity and later clears them. The constructors
 * look each view up by id under the window's decor view or a given root, failing if it is missing
 * or of the wrong class. unbind drops the activity and nulls both fields, and throws if called
 * twice.
 */
package com.lorvatix.ma_remote.qobuz.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvatix.ma_remote.R;

public class QobuzNewTagActivity_ViewBinding implements Unbinder {
  private QobuzNewTagActivity target;

  @UiThread
  public QobuzNewTagActivity_ViewBinding(QobuzNewTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QobuzNewTagActivity_ViewBinding(QobuzNewTagActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QobuzNewTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
