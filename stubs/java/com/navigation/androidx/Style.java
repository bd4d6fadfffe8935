// Stand-in for AndroidNavigation's Style: only the members this app calls. A screen's look: the
// AwesomeActivity and AwesomeFragment stand-ins apply what is set here.
package com.navigation.androidx;

import android.graphics.drawable.Drawable;

public class Style {

    private Integer screenBackgroundColor;
    private Integer statusBarColor;
    private Integer toolbarBackgroundColor;
    private Drawable shadow;

    Style() {
    }

    Style(Style other) {
        screenBackgroundColor = other.screenBackgroundColor;
        statusBarColor = other.statusBarColor;
        toolbarBackgroundColor = other.toolbarBackgroundColor;
        shadow = other.shadow;
    }

    public void setScreenBackgroundColor(int color) {
        screenBackgroundColor = color;
    }

    public void setStatusBarColor(int color) {
        statusBarColor = color;
    }

    public void setToolbarBackgroundColor(int color) {
        toolbarBackgroundColor = color;
    }

    /** The shadow under the toolbar; null for none. */
    public void setShadow(Drawable drawable) {
        shadow = drawable;
    }

    Integer getScreenBackgroundColor() {
        return screenBackgroundColor;
    }

    Integer getStatusBarColor() {
        return statusBarColor;
    }

    Integer getToolbarBackgroundColor() {
        return toolbarBackgroundColor;
    }

    Drawable getShadow() {
        return shadow;
    }
}
