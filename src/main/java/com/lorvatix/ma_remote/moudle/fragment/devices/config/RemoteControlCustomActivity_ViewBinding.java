/*
 * Looks up seven views in the activity's layout by resource id and stores them in the activity's
 * fields, then sets those fields back to null on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any view root it is given. Call unbind at
 * most once, because it drops its own reference to the activity first.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class RemoteControlCustomActivity_ViewBinding implements Unbinder {
    private RemoteControlCustomActivity target;

    public RemoteControlCustomActivity_ViewBinding(RemoteControlCustomActivity target) {
        // Starts from the decor view, so the activity's content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RemoteControlCustomActivity_ViewBinding(RemoteControlCustomActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message quotes the field text.
        target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
        target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
        target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        RemoteControlCustomActivity target = this.target;
        // A second unbind ends here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivOne = null;
        target.tvOne = null;
        target.rlOne = null;
        target.ivTwo = null;
        target.rlTwo = null;
        target.tvDescribe = null;
        target.tvTwo = null;
    }
}
