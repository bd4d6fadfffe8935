/*
 * Callbacks that give a dialog's layout and theme resource ids, set up its view and window, and
 * receive cancel and dismiss events.
 */
package com.lorvatix.ma_remote.view;

import android.view.View;
import android.view.Window;

public interface DialogLayoutCallback {

    public int bindLayout();
    public int bindTheme();
    public void initView(BaseDialogFragment baseDialogFragment, View view);
    public void setWindowStyle(Window window);
    public void onCancel(BaseDialogFragment dialogFragment);
    public void onDismiss(BaseDialogFragment dialogFragment);
}
