package com.lorvatix.ma_remote.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off, e.g. while a seek bar on one of its pages is being
 * dragged sideways.
 */
public class HorizontalViewPager2 extends ViewPager {

    private boolean noScroll = false;

    public HorizontalViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stays in effect until it is set back to false, so callers must reset it when their drag
     * ends.
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves the touches to the page's own views.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while noScroll is set means the pager never starts a page drag itself.
        return !noScroll && super.onTouchEvent(ev);
    }
}
