package com.lorvatix.ma_remote.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Dialog built from a layout resource: subclasses name the layout, set up its views and style the
 * window.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(bindLayout(), null);
        // Set before initView, so the content view already has layout params to adjust there.
        setContentView(contentView);
        initView(this, contentView);
        // Each hook runs once per onCreate, always in this order: layout, views, window.
        setWindowStyle(getWindow());
    }

    public abstract int bindLayout();

    public abstract void initView(BaseDialog dialog, View contentView);

    public abstract void setWindowStyle(Window window);
}
