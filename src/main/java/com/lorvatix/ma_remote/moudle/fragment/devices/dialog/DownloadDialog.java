/*
 * Download-progress dialog: builder() adds a 4dp horizontal progress bar directly below the base
 * dialog's message text, and setProgress updates it.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.lorvatix.ma_remote.view.IosAlertDialog;

/**
 * Firmware download progress: title, progress text and a horizontal bar under the text.
 */
public class DownloadDialog extends IosAlertDialog {

    /**
     * Created in builder(), so setProgress must not be called before builder().
     */
    private ProgressBar progressBar;

    public DownloadDialog(Context context) {
        super(context);
    }

    @Override
    public DownloadDialog builder() {
        super.builder();
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout layout = (LinearLayout) txtMsg.getParent();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(4));
        params.setMargins(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), ConvertUtils.dp2px(20));
        // Index plus one puts the bar right after the message, with 16dp side margins and a 20dp
        // bottom margin.
        layout.addView(progressBar, layout.indexOfChild(txtMsg) + 1, params);
        return this;
    }

    @Override
    public DownloadDialog setCancelable(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }

    /**
     * Sets the maximum before the progress, so the bar's fraction is progress/max; for example,
     * max 200 and progress 50 fill a quarter of it.
     */
    public void setProgress(int max, int progress) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }
}
