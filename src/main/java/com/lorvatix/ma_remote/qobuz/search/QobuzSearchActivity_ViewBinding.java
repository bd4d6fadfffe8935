/*
 * Looks up the search activity's nine bound views by id and stores them in its fields; unbind sets
 * those fields to null again. Lookups use findRequiredViewAsType, so a missing view or one of the
 * wrong type fails at bind time.
 */
package com.lorvatix.ma_remote.qobuz.search;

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

public class QobuzSearchActivity_ViewBinding implements Unbinder {
  private QobuzSearchActivity target;

  @UiThread
  public QobuzSearchActivity_ViewBinding(QobuzSearchActivity target) {
    // Binding an activity without an explicit root searches its window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QobuzSearchActivity_ViewBinding(QobuzSearchActivity target, View source) {
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // llToolbar and tvHistory are bound here although the activity's shown code does not read
    // them.
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", SourceHanSansCNTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", SwipeRecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QobuzSearchActivity target = this.target;
    // Throws on a second call; the activity nulls its Unbinder after the first unbind to avoid it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.tvCancel = null;
    target.llToolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvHistory = null;
    target.ivDelete = null;
    target.recycleSearch = null;
    target.rlHistory = null;
  }
}
