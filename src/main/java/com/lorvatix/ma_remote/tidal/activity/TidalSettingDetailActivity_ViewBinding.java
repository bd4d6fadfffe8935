/*
 * Looks up nine views of a TidalSettingDetailActivity (four TextViews, one plain View and four
 * RelativeLayouts) by resource id and stores them in that activity's fields. It later clears them
 * again through unbind. A binding object owns its target from construction until unbind, and
 * unbinding is allowed only once.
 */
package com.lorvatix.ma_remote.tidal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class TidalSettingDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, where it is set to null so that a second unbind can
     * be detected.
     */
    private TidalSettingDetailActivity target;

    public TidalSettingDetailActivity_ViewBinding(TidalSettingDetailActivity target) {
        // Searches the whole window by using the decor view as the root, so any view in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public TidalSettingDetailActivity_ViewBinding(TidalSettingDetailActivity target, View source) {
        this.target = target;

        // Each lookup stops binding with an error naming the quoted field if the id is absent
        // under source or the view has another type.
        target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", TextView.class);
        target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", TextView.class);
        target.right3 = Utils.findRequiredViewAsType(source, R.id.right3, "field 'right3'", TextView.class);
        target.right4 = Utils.findRequiredViewAsType(source, R.id.right4, "field 'right4'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.RelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout1, "field 'RelativeLayout1'", RelativeLayout.class);
        target.RelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout2, "field 'RelativeLayout2'", RelativeLayout.class);
        target.RelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout3, "field 'RelativeLayout3'", RelativeLayout.class);
        target.RelativeLayout4 = Utils.findRequiredViewAsType(source, R.id.RelativeLayout4, "field 'RelativeLayout4'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TidalSettingDetailActivity target = this.target;
        // A second call finds the target already nulled and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the views be collected even if the activity object
        // itself lives on.
        target.right1 = null;
        target.right2 = null;
        target.right3 = null;
        target.right4 = null;
        target.viewLine = null;
        target.RelativeLayout1 = null;
        target.RelativeLayout2 = null;
        target.RelativeLayout3 = null;
        target.RelativeLayout4 = null;
    }
}
