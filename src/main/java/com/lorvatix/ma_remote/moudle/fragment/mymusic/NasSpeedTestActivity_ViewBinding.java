/*
 * Finds the seven speed-test views in a root view by id and type and stores them in the activity's
 * fields. unbind() sets those fields back to null once.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

import hbb.view.meterview.MeterView;

public class NasSpeedTestActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); a second call then throws.
     */
    private NasSpeedTestActivity target;

    public NasSpeedTestActivity_ViewBinding(NasSpeedTestActivity target) {
        // Uses the window's decor view as the root. It only finds the views after the activity has
        // set its content layout, which NasSpeedTestActivity does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public NasSpeedTestActivity_ViewBinding(NasSpeedTestActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails right here, and the error names the field.
        target.btStartTest = Utils.findRequiredViewAsType(source, R.id.bt_start_test, "field 'btStartTest'", Button.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.llSpeedResult = Utils.findRequiredViewAsType(source, R.id.ll_speed_result, "field 'llSpeedResult'", LinearLayout.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.btTest = Utils.findRequiredViewAsType(source, R.id.bt_test, "field 'btTest'", Button.class);
        target.meter = Utils.findRequiredViewAsType(source, R.id.meter, "field 'meter'", MeterView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        NasSpeedTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the guard above rejects any later call.
        this.target = null;

        target.btStartTest = null;
        target.tvSpeed = null;
        target.llSpeedResult = null;
        target.rlView = null;
        target.btTest = null;
        target.meter = null;
        target.tvInfo = null;
    }
}
