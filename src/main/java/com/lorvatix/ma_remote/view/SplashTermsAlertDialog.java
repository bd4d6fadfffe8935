package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;

/**
 * The privacy / service terms alert shown at first start: the iOS-style alert with a left-aligned
 * message whose clickable spans (the links to the terms pages) respond to taps.
 */
public class SplashTermsAlertDialog extends IosAlertDialog {

    public SplashTermsAlertDialog(Context context) {
        super(context);
    }

    /**
     * The terms dialog settings are applied after super.builder(), so they are laid over whatever
     * the base builder gave txtMsg.
     */
    @Override
    public SplashTermsAlertDialog builder() {
        super.builder();
        txtMsg.setGravity(Gravity.START);
        // Without a movement method the ClickableSpans in the message are never clicked.
        txtMsg.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from being painted in the selection colour
        // while it is pressed.
        txtMsg.setHighlightColor(Color.TRANSPARENT);
        return this;
    }

    /**
     * Each override only narrows the return type, so a chain started with builder() stays a
     * SplashTermsAlertDialog to the end.
     */
    @Override
    public SplashTermsAlertDialog setGone() {
        super.setGone();
        return this;
    }

    @Override
    public SplashTermsAlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public SplashTermsAlertDialog setMsg(CharSequence msg) {
        super.setMsg(msg);
        return this;
    }

    @Override
    public SplashTermsAlertDialog setCancelable(boolean cancel) {
        super.setCancelable(cancel);
        return this;
    }

    @Override
    public SplashTermsAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        super.setPositiveButton(text, listener);
        return this;
    }

    @Override
    public SplashTermsAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        super.setNegativeButton(text, listener);
        return this;
    }
}
