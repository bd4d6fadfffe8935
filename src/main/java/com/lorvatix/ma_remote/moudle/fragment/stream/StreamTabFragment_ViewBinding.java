/*
 * Fills the seven view fields of StreamTabFragment from its inflated root view and clears them
 * again. The constructor looks up each id and casts it to the field's type, and unbind nulls the
 * same fields so the fragment stops holding views after its view is destroyed.
 */
package com.lorvatix.ma_remote.moudle.fragment.stream;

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

public class StreamTabFragment_ViewBinding implements Unbinder {
    private StreamTabFragment target;

    public StreamTabFragment_ViewBinding(StreamTabFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name in the message if the id is missing or has
        // another view type.
        target.ivToolbarDevicesType = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_devices_type, "field 'ivToolbarDevicesType'", AppCompatImageView.class);
        target.devicesName = Utils.findRequiredViewAsType(source, R.id.devices_name, "field 'devicesName'", TextView.class);
        target.clDevices = Utils.findRequiredViewAsType(source, R.id.cl_devices, "field 'clDevices'", ConstraintLayout.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageButton.class);
        target.ivControl = Utils.findRequiredViewAsType(source, R.id.iv_control, "field 'ivControl'", ImageButton.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", QMUITabSegment.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StreamTabFragment target = this.target;
        // A second unbind fails here, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivToolbarDevicesType = null;
        target.devicesName = null;
        target.clDevices = null;
        target.ivSearch = null;
        target.ivControl = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
