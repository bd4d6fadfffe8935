/*
 * Connects the activity's SwipeRecyclerView field to the layout view with id recyclerView, and
 * clears that field on unbind. The one-argument constructor searches from the window's decor view.
 * Unbind may run only once per binding.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DevicesActivity_ViewBinding implements Unbinder {
    private DevicesActivity target;

    public DevicesActivity_ViewBinding(DevicesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevicesActivity_ViewBinding(DevicesActivity target, View source) {
        this.target = target;

        // Throws if no view with that id exists or it is not a SwipeRecyclerView.
        target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        DevicesActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeRecycler = null;
    }
}
