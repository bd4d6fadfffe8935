// Stand-in for AndroidNavigation's AwesomeToolbar: only the members this app uses. A Toolbar that
// takes its background colour and bottom shadow from the Style of its fragment or activity.
package com.navigation.androidx;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class AwesomeToolbar extends Toolbar {

    private Style style;

    public AwesomeToolbar(Context context) {
        super(context);
    }

    public AwesomeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void applyStyle(Style style) {
        this.style = style;
        if (style.getToolbarBackgroundColor() != null) {
            setBackgroundColor(style.getToolbarBackgroundColor());
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A toolbar in an activity's own layout takes the activity's Style; a fragment's toolbar
        // has had its fragment's Style applied already.
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (style == null && context instanceof AwesomeActivity) {
            applyStyle(((AwesomeActivity) context).style);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (style != null && style.getShadow() != null) {
            Drawable shadow = style.getShadow();
            shadow.setBounds(0, getHeight() - shadow.getIntrinsicHeight(), getWidth(), getHeight());
            shadow.draw(canvas);
        }
    }
}
