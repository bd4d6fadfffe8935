package com.lorvatix.ma_remote.moudle.fragment.devices.dialog;

import android.content.Context;

import com.lorvatix.ma_remote.view.IosAlertDialog;

/**
 * Tells the user that the device firmware is already up to date: a title and one button.
 */
public class CheckUpdateDialog extends IosAlertDialog {

    public CheckUpdateDialog(Context context) {
        super(context);
    }

    /**
     * Overridden only to return this type, so chained calls need no cast.
     */
    @Override
    public CheckUpdateDialog builder() {
        super.builder();
        return this;
    }
}
