package com.lorvatix.ma_remote.moudle.fragment.devices.dialog;

import android.content.Context;

/**
 * Firmware install progress; looks and works like the download dialog.
 */
public class UpdateDialog extends DownloadDialog {

    public UpdateDialog(Context context) {
        super(context);
    }

    /**
     * These overrides only narrow the return type, so chained calls keep an UpdateDialog.
     */
    @Override
    public UpdateDialog builder() {
        super.builder();
        return this;
    }

    @Override
    public UpdateDialog setCancelable(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }
}
