/*
 * Finds the seven views of the music tab layout inside a given root view and writes each into the
 * matching field of the fragment. unbind() later sets those fields back to null, and it may run
 * only once per binding.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MyMusicTabFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind() runs; null means the bindings are already cleared.
     */
    private MyMusicTabFragment target;

    public MyMusicTabFragment_ViewBinding(MyMusicTabFragment target, View source) {
        this.target = target;

        // Each lookup goes by layout id and checks the view's type; a missing id or a wrong type
        // fails at once, and the field name appears in the error.
        target.clDevices = Utils.findRequiredViewAsType(source, R.id.cl_devices, "field 'clDevices'", ConstraintLayout.class);
        target.ivToolbarDevicesType = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_devices_type, "field 'ivToolbarDevicesType'", AppCompatImageView.class);
        target.devicesName = Utils.findRequiredViewAsType(source, R.id.devices_name, "field 'devicesName'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
        target.ivControl = Utils.findRequiredViewAsType(source, R.id.iv_control, "field 'ivControl'", ImageButton.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyMusicTabFragment target = this.target;
        // A second unbind() on the same binding throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the
        // fragment.
        this.target = null;

        target.clDevices = null;
        target.ivToolbarDevicesType = null;
        target.devicesName = null;
        target.ivSearch = null;
        target.ivControl = null;
        target.mTabSegment = null;
        target.mViewPager = null;
    }
}
