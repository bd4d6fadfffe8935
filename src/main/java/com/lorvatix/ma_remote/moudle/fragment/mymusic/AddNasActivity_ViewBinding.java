/*
 * Links AddNasActivity's NAS address, path, user, password and save-button fields to their layout
 * views, and clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails if a view is missing or has the wrong type.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class AddNasActivity_ViewBinding implements Unbinder {
    private AddNasActivity target;

    public AddNasActivity_ViewBinding(AddNasActivity target) {
        // Looks up from the decor view, so initContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source is the view tree to search; all five fields are set here and nowhere else.
     */
    public AddNasActivity_ViewBinding(AddNasActivity target, View source) {
        this.target = target;

        target.etNasAddress = Utils.findRequiredViewAsType(source, R.id.et_nas_address, "field 'etNasAddress'", EditText.class);
        target.etNasPath = Utils.findRequiredViewAsType(source, R.id.et_nas_path, "field 'etNasPath'", EditText.class);
        target.etNasUser = Utils.findRequiredViewAsType(source, R.id.et_nas_user, "field 'etNasUser'", EditText.class);
        target.etNasPassword = Utils.findRequiredViewAsType(source, R.id.et_nas_password, "field 'etNasPassword'", EditText.class);
        target.btNasSave = Utils.findRequiredViewAsType(source, R.id.bt_nas_save, "field 'btNasSave'", Button.class);
    }

    @Override
    public void unbind() {
        AddNasActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding holds
        // nothing after unbind.
        this.target = null;

        target.etNasAddress = null;
        target.etNasPath = null;
        target.etNasUser = null;
        target.etNasPassword = null;
        target.btNasSave = null;
    }
}
