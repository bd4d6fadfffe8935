/*
 * Binds the views of a SettingParamsActivity layout to its fields and sends clicks on the eight
 * setting rows to its configClick method, using ButterKnife's runtime helpers. The constructor
 * looks up each view by id under a source view, casts it and stores it on the target. The eight
 * clickable rows are also kept in this object so that unbind can detach their listeners. unbind
 * first clears every field on the target, then removes the listeners. It works once: a second call
 * throws IllegalStateException. Build the binding only after the layout is inflated, because every
 * lookup is required.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

public class SettingParamsActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private SettingParamsActivity target;

    /**
     * Each clickable row is kept here as well as on the target because unbind nulls the target's
     * fields first and still needs these references to remove the click listeners.
     */
    private View setting1ClickView;
    private View setting2ClickView;
    private View setting3ClickView;
    private View setting4ClickView;
    private View setting5ClickView;
    private View setting6ClickView;
    private View setting7ClickView;
    private View setting8ClickView;

    /**
     * Uses the window's decor view as the search root, so every id below must be present somewhere
     * in the activity's inflated content.
     */
    public SettingParamsActivity_ViewBinding(SettingParamsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every findRequired lookup throws if its id is missing under source or if the view is not of
     * the requested class, so a layout change that drops or retypes one of these views fails here,
     * not later.
     */
    public SettingParamsActivity_ViewBinding(final SettingParamsActivity target, View source) {
        this.target = target;

        target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
        target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
        target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", TextView.class);
        // Reused for each setting row: the view is found untyped so that the same instance can be
        // cast to RelativeLayout for the field and also given a listener.
        View view;
        // The description names both the field and the click method, so an error for a missing id
        // points at both uses of the view.
        view = Utils.findRequiredView(source, R.id.setting1, "field 'setting1' and method 'configClick'");
        target.setting1 = Utils.castView(view, R.id.setting1, "field 'setting1'", RelativeLayout.class);
        setting1ClickView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still being handled in the same main-loop pass, so a quick double tap calls
        // configClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight rows call the same configClick with the tapped view, so the activity
                // has to tell the rows apart from the view it receives, for example by its id.
                target.configClick(v);
            }
        });
        target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
        target.right2 = Utils.findRequiredViewAsType(source, R.id.right2, "field 'right2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting2, "field 'setting2' and method 'configClick'");
        target.setting2 = Utils.castView(view, R.id.setting2, "field 'setting2'", RelativeLayout.class);
        setting2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.configClick(v);
            }
        });
        target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'textview3'", TextView.class);
        target.right3 = Utils.findRequiredViewAsType(source, R.id.right3, "field 'right3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting3, "field 'setting3' and method 'configClick'");
        target.setting3 = Utils.castView(view, R.id.setting3, "field 'setting3'", RelativeLayout.class);
        setting3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.configClick(v);
            }
        });
        target.textview4 = Utils.findRequiredViewAsType(source, R.id.textview4, "field 'textview4'", TextView.class);
        target.right4 = Utils.findRequiredViewAsType(source, R.id.right4, "field 'right4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting4, "field 'setting4' and method 'configClick'");
        target.setting4 = Utils.castView(view, R.id.setting4, "field 'setting4'", RelativeLayout.class);
        setting4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.configClick(v);
            }
        });
        target.textview5 = Utils.findRequiredViewAsType(source, R.id.textview5, "field 'textview5'", TextView.class);
        target.right5 = Utils.findRequiredViewAsType(source, R.id.right5, "field 'right5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting5, "field 'setting5' and method 'configClick'");
        target.setting5 = Utils.castView(view, R.id.setting5, "field 'setting5'", RelativeLayout.class);
        setting5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.configClick(v);
            }
        });
        target.textview6 = Utils.findRequiredViewAsType(source, R.id.textview6, "field 'textview6'", TextView.class);
        target.right6 = Utils.findRequiredViewAsType(source, R.id.right6, "field 'right6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting6, "field 'setting6' and method 'configClick'");
        target.setting6 = Utils.castView(view, R.id.setting6, "field 'setting6'", RelativeLayout.class);
        setting6ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.configClick(v);
            }
        });
        target.textview7 = Utils.findRequiredViewAsType(source, R.id.textview7, "field 'textview7'", TextView.class);
        target.right7 = Utils.findRequiredViewAsType(source, R.id.right7, "field 'right7'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting7, "field 'setting7' and method 'configClick'");
        target.setting7 = Utils.castView(view, R.id.setting7, "field 'setting7'", RelativeLayout.class);
        setting7ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.configClick(v);
            }
        });
        // The instructions text is bound between rows seven and eight. The lookups are independent
        // of each other, so their order has no effect.
        target.instructions = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructions'", TextView.class);
        target.textview8 = Utils.findRequiredViewAsType(source, R.id.textview8, "field 'textview8'", TextView.class);
        target.right8 = Utils.findRequiredViewAsType(source, R.id.right8, "field 'right8'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting8, "field 'setting8' and method 'configClick'");
        target.setting8 = Utils.castView(view, R.id.setting8, "field 'setting8'", RelativeLayout.class);
        setting8ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.configClick(v);
            }
        });
        target.instructions1 = Utils.findRequiredViewAsType(source, R.id.instructions1, "field 'instructions1'", TextView.class);
        // The four type images are bound as plain fields with no listeners, so unbind only has to
        // null them.
        target.ivIisTypeA = Utils.findRequiredViewAsType(source, R.id.iv_iis_type_a, "field 'ivIisTypeA'", ImageView.class);
        target.ivIisTypeB = Utils.findRequiredViewAsType(source, R.id.iv_iis_type_b, "field 'ivIisTypeB'", ImageView.class);
        target.ivIisTypeC = Utils.findRequiredViewAsType(source, R.id.iv_iis_type_c, "field 'ivIisTypeC'", ImageView.class);
        target.ivIisTypeD = Utils.findRequiredViewAsType(source, R.id.iv_iis_type_d, "field 'ivIisTypeD'", ImageView.class);
    }

    @Override
    public void unbind() {
        SettingParamsActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that a failure further down still leaves this binding
        // marked as used.
        this.target = null;

        target.tvGenreName = null;
        target.textview1 = null;
        target.right1 = null;
        target.setting1 = null;
        target.textview2 = null;
        target.right2 = null;
        target.setting2 = null;
        target.textview3 = null;
        target.right3 = null;
        target.setting3 = null;
        target.textview4 = null;
        target.right4 = null;
        target.setting4 = null;
        target.textview5 = null;
        target.right5 = null;
        target.setting5 = null;
        target.textview6 = null;
        target.right6 = null;
        target.setting6 = null;
        target.textview7 = null;
        target.right7 = null;
        target.setting7 = null;
        target.instructions = null;
        target.textview8 = null;
        target.right8 = null;
        target.setting8 = null;
        target.instructions1 = null;
        target.ivIisTypeA = null;
        target.ivIisTypeB = null;
        target.ivIisTypeC = null;
        target.ivIisTypeD = null;

        // The anonymous listeners capture the activity. Removing them stops the row views from
        // keeping the activity reachable after unbind.
        setting1ClickView.setOnClickListener(null);
        setting1ClickView = null;
        setting2ClickView.setOnClickListener(null);
        setting2ClickView = null;
        setting3ClickView.setOnClickListener(null);
        setting3ClickView = null;
        setting4ClickView.setOnClickListener(null);
        setting4ClickView = null;
        setting5ClickView.setOnClickListener(null);
        setting5ClickView = null;
        setting6ClickView.setOnClickListener(null);
        setting6ClickView = null;
        setting7ClickView.setOnClickListener(null);
        setting7ClickView = null;
        setting8ClickView.setOnClickListener(null);
        setting8ClickView = null;
    }
}
