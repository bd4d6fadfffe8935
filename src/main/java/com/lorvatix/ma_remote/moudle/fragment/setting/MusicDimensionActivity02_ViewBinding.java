/*
 * Connects MusicDimensionActivity02's annotated fields to views found under a root view, and
 * routes clicks on the five check boxes to the activity's onClick. Every lookup uses ButterKnife's
 * required helpers, so a missing id or a wrong view type raises an exception naming the field. The
 * clickable views are also kept here, so unbind can detach their listeners after it has cleared
 * the activity's fields.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.MyCheckBox;

public class MusicDimensionActivity02_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MusicDimensionActivity02 target;

    /**
     * Own references to the five clickable views, kept so unbind can still reach them after the
     * activity's fields are set to null.
     */
    private View view7f0900aa;
    private View view7f0900a8;
    private View view7f0900ac;
    private View view7f0900a9;
    private View view7f0900ab;

    public MusicDimensionActivity02_ViewBinding(MusicDimensionActivity02 target) {
        // Uses the window's decor view as the search root, so views from the layout set in
        // onCreate are found.
        this(target, target.getWindow().getDecorView());
    }

    public MusicDimensionActivity02_ViewBinding(final MusicDimensionActivity02 target, View source) {
        this.target = target;

        View view;
        target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
        target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
        // The lookup and the cast are separate steps because the same view is used both for the
        // field and as the click source.
        view = Utils.findRequiredView(source, R.id.cb_genre, "field 'cbGenre' and method 'onClick'");
        target.cbGenre = Utils.castView(view, R.id.cb_genre, "field 'cbGenre'", MyCheckBox.class);
        view7f0900aa = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to CompoundButton to match onClick's parameter
                // type.
                target.onClick((CompoundButton)Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
            }
        });
        // The composer, performer, date and label boxes repeat the genre pattern, and all five
        // share the single onClick handler.
        view = Utils.findRequiredView(source, R.id.cb_composer, "field 'cbComposer' and method 'onClick'");
        target.cbComposer = Utils.castView(view, R.id.cb_composer, "field 'cbComposer'", MyCheckBox.class);
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick((CompoundButton)Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_performer, "field 'cbPerformer' and method 'onClick'");
        target.cbPerformer = Utils.castView(view, R.id.cb_performer, "field 'cbPerformer'", MyCheckBox.class);
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick((CompoundButton)Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_date, "field 'cbDate' and method 'onClick'");
        target.cbDate = Utils.castView(view, R.id.cb_date, "field 'cbDate'", MyCheckBox.class);
        view7f0900a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick((CompoundButton)Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_label, "field 'cbLabel' and method 'onClick'");
        target.cbLabel = Utils.castView(view, R.id.cb_label, "field 'cbLabel'", MyCheckBox.class);
        view7f0900ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick((CompoundButton)Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
            }
        });
    }

    @Override
    public void unbind() {
        MusicDimensionActivity02 target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call fails at the guard even if a later step throws.
        this.target = null;

        target.tvGenreName = null;
        target.llToolbar = null;
        target.cbGenre = null;
        target.cbComposer = null;
        target.cbPerformer = null;
        target.cbDate = null;
        target.cbLabel = null;

        // Removing each listener stops the views from holding the activity through the anonymous
        // listeners that capture target.
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
        view7f0900a9.setOnClickListener(null);
        view7f0900a9 = null;
        view7f0900ab.setOnClickListener(null);
        view7f0900ab = null;
    }
}
