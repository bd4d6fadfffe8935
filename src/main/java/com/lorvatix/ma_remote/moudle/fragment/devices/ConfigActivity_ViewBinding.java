/*
 * Binds the views of ConfigActivity's layout to its fields and clears them again on unbind. The
 * constructor looks each view up by id under a root view, and unbind sets every field back to
 * null.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

/**
 * Holds the activity until unbind so the same fields can be cleared later, and so a second unbind
 * can be detected.
 */
public class ConfigActivity_ViewBinding implements Unbinder {
    private ConfigActivity target;

    public ConfigActivity_ViewBinding(ConfigActivity target) {
        // With no root view given, the search starts at the window's decor view, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConfigActivity_ViewBinding(ConfigActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that error; every field is therefore non-null once construction
        // ends.
        target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.rlConfig = Utils.findRequiredViewAsType(source, R.id.rl_config, "field 'rlConfig'", RelativeLayout.class);
        target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        target.rlCheckVersion = Utils.findRequiredViewAsType(source, R.id.rl_check_version, "field 'rlCheckVersion'", RelativeLayout.class);
        target.rlVersionContent = Utils.findRequiredViewAsType(source, R.id.rl_version_content, "field 'rlVersionContent'", RelativeLayout.class);
        target.rlManual = Utils.findRequiredViewAsType(source, R.id.rl_manual, "field 'rlManual'", RelativeLayout.class);
        target.tvSwVersion = Utils.findRequiredViewAsType(source, R.id.tv_sw_version, "field 'tvSwVersion'", TextView.class);
        target.elementName = Utils.findRequiredViewAsType(source, R.id.element_name, "field 'elementName'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfigActivity target = this.target;
        // Unbind works once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvGenreName = null;
        target.rlName = null;
        target.rlConfig = null;
        target.rlAbout = null;
        target.rlCheckVersion = null;
        target.rlVersionContent = null;
        target.rlManual = null;
        target.tvSwVersion = null;
        target.elementName = null;
    }
}
