/*
 * Assigns the seven views of GenreDetailTabFragment's layout to its annotated fields and clears
 * them again on unbind. The fragment binds in onCreateView and unbinds in onDestroyView.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvatix.ma_remote.R;

public class GenreDetailTabFragment_ViewBinding implements Unbinder {
    private GenreDetailTabFragment target;

    /**
     * Each lookup is required, so the inflated layout must contain all seven ids with the listed
     * types or binding throws. With no click listeners, no views need to be kept here.
     */
    public GenreDetailTabFragment_ViewBinding(GenreDetailTabFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
        target.apIvSifiting = Utils.findRequiredViewAsType(source, R.id.ap_iv_sifiting, "field 'apIvSifiting'", AppCompatImageView.class);
        target.apIvRemote = Utils.findRequiredViewAsType(source, R.id.ap_iv_remote, "field 'apIvRemote'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        GenreDetailTabFragment target = this.target;
        // A second unbind throws; the fragment nulls its binder after the first call, so each bind
        // is unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvGenreName = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.llToolbar = null;
        target.apIvSifiting = null;
        target.apIvRemote = null;
    }
}
