/*
 * Firmware-check dialog: builder() adds a 36dp indeterminate spinner above the base dialog's
 * title.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;

/**
 * Shown while the firmware check runs: a spinner above the title, no buttons.
 */
public class CheckingDialog extends IosAlertDialog {

    public CheckingDialog(Context context) {
        super(context);
    }

    @Override
    public CheckingDialog builder() {
        // The base builder must run first, because txtTitle and its parent layout exist only
        // afterwards.
        super.builder();
        ProgressBar progressBar = new ProgressBar(context);
        LinearLayout layout = (LinearLayout) txtTitle.getParent();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(36), ConvertUtils.dp2px(36));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = ConvertUtils.dp2px(20);
        // Inserting at the title's own index pushes the title down, so the spinner sits directly
        // above it, with a 20dp top margin.
        layout.addView(progressBar, layout.indexOfChild(txtTitle), params);
        return this;
    }
}
