/*
 * Binds the activity's one SwipeRecyclerView field from the layout and sets it back to null on
 * unbind. The search starts at the decor view unless another root view is given.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SettingParamsJSONActivity_ViewBinding implements Unbinder {
    private SettingParamsJSONActivity target;

    public SettingParamsJSONActivity_ViewBinding(SettingParamsJSONActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingParamsJSONActivity_ViewBinding(SettingParamsJSONActivity target, View source) {
        this.target = target;

        // The id and the field name differ, so the description string names the field in the error
        // message when the view is absent.
        target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'swipeRecycler'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        SettingParamsJSONActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRecycler = null;
    }
}
