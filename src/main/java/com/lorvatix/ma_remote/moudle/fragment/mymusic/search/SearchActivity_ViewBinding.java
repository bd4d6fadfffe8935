/*
 * Binds a SearchActivity to its layout: the constructor finds nine views by resource id under a
 * root view and writes them into the activity's fields, and unbind sets those fields back to null.
 * Those fields are what the activity's listeners and its history list use once onCreate has bound
 * them. The target reference shows whether the bindings are still live.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.SourceHanSansCNTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * description: SearchActivity view binding框架
 **/
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;
        // Each description string names the field in the error raised when the id is missing or
        // the view has another class.
        target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        // Requested as the app's own text view class, so the layout's tv_history view must be of
        // that class.
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", SourceHanSansCNTextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", SwipeRecyclerView.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Fails on a repeated unbind, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Releasing the activity first, then each view field below, leaves no references to the
        // old layout.
        this.target = null;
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
