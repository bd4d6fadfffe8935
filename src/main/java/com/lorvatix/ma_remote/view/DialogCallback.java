/*
 * Contract for supplying a Dialog for an Activity and styling its window.
 */
package com.lorvatix.ma_remote.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

public interface DialogCallback {
    public Dialog bindDialog(Activity context);
    public void setWindowStyle(Window window);
}
