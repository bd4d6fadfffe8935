/*
 * Binds SettingNameFragment's views: the constructor looks up each required view by id in the
 * inflated source and assigns it to the fragment's package-visible field, and unbind sets those
 * fields back to null. A binding can be cleared only once.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class SettingNameFragment_ViewBinding implements Unbinder {
    private SettingNameFragment target;

    /**
     * ButterKnife's findRequiredViewAsType throws when an id is missing or has another type, and
     * the quoted field text goes into that error.
     */
    public SettingNameFragment_ViewBinding(SettingNameFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
        target.btResetName = Utils.findRequiredViewAsType(source, R.id.bt_reset_name, "field 'btResetName'", Button.class);

    }

    @Override
    public void unbind() {
        SettingNameFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its destroyed views.
        target.ivBack = null;
        target.tvGenreName = null;
        target.rlToolbar = null;
        target.llToolbar = null;
        target.edittext = null;
        target.btResetName = null;
    }
}
