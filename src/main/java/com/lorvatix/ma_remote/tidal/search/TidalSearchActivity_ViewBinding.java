/*
 * Looks up the activity's nine annotated view fields by id and sets them to null on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument form accepts any
 * root view. Each lookup throws if the id is missing or the view has another type. unbind refuses
 * a second call with IllegalStateException.
 */
package com.lorvatix.ma_remote.tidal.search;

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

public class TidalSearchActivity_ViewBinding implements Unbinder {
  private TidalSearchActivity target;

  @UiThread
  public TidalSearchActivity_ViewBinding(TidalSearchActivity target) {
    // The decor view holds the layout set by initContentView, so in onCreate the binding must run
    // after that call, as it does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TidalSearchActivity_ViewBinding(TidalSearchActivity target, View source) {
    this.target = target;

    // Each lookup's description string names the field in the exception thrown when that view
    // cannot be found or cast.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", SourceHanSansCNTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", SwipeRecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TidalSearchActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails here instead of running the field
    // resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that runs on the activity after
    // unbind must not use them.
    target.searchText = null;
    target.tvCancel = null;
    target.llToolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvHistory = null;
    target.ivDelete = null;
    target.recycleSearch = null;
    target.rlHistory = null;
  }
}
