/*
 * Fills the password activity's four view fields from its layout: a text view, an edit field, an
 * image view and a button. unbind sets them back to null, so the activity holds no view references
 * once it is unbound.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class VerifyPasswordActivity_ViewBinding implements Unbinder {
    private VerifyPasswordActivity target;

    public VerifyPasswordActivity_ViewBinding(VerifyPasswordActivity target) {
        // Starts from the decor view, so the window must already have its content layout when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public VerifyPasswordActivity_ViewBinding(VerifyPasswordActivity target, View source) {
        this.target = target;

        // Any missing or mistyped view stops binding here with an exception, and the fields after
        // it stay unset.
        target.tvInputSsid = Utils.findRequiredViewAsType(source, R.id.tv_input_ssid, "field 'tvInputSsid'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.shouPassword = Utils.findRequiredViewAsType(source, R.id.shou_password, "field 'shouPassword'", ImageView.class);
        target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        VerifyPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so calling unbind again throws
        // instead of running twice.
        this.target = null;

        target.tvInputSsid = null;
        target.etPassword = null;
        target.shouPassword = null;
        target.btConfirm = null;
    }
}
