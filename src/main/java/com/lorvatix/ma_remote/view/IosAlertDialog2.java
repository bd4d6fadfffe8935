package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.view.View;

/**
 * The iOS-style alert for the device screens. Unlike IosAlertDialog, a button with a listener
 * leaves the dialog open: the listener decides when to dismiss it (a button without one just
 * closes it).
 */
public class IosAlertDialog2 extends IosAlertDialog {

    public IosAlertDialog2(Context context) {
        super(context);
    }

    /**
     * The covariant overrides keep a chain started with builder() typed as IosAlertDialog2.
     */
    @Override
    public IosAlertDialog2 builder() {
        super.builder();
        return this;
    }

    @Override
    public IosAlertDialog2 setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public IosAlertDialog2 setMsg(CharSequence msg) {
        super.setMsg(msg);
        return this;
    }

    @Override
    public IosAlertDialog2 setCancelable(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }

    @Override
    public IosAlertDialog2 setPositiveButton(String text, View.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public IosAlertDialog2 setNegativeButton(String text, View.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }

    @Override
    protected void onButtonClick(View v, View.OnClickListener listener) {
        // The listener owns the dialog and must call dismiss() itself, or the dialog stays open.
        if (listener != null) {
            listener.onClick(v);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Needs builder() to have run first, because dialog is null until then.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }
}
