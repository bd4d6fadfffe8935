package com.lorvatix.ma_remote.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar for use inside scrolling or paging parents: it keeps the parent from taking the drag as
 * soon as it is touched, and holds focus while the finger is down, so isFocused() tells callers a
 * drag is in progress and they leave the position alone.
 */
public class ScrollableSeekBar extends AppCompatSeekBar {

    public ScrollableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent from intercepting the rest of this gesture; the request lasts
                // only until the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Focusable in touch mode only while pressed, so requestFocus() succeeds now while
                // ordinary taps elsewhere never focus the bar.
                setFocusableInTouchMode(true);
                requestFocus();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No longer focusable first, so the focus cleared here is not handed straight back.
                setFocusableInTouchMode(false);
                clearFocus();
                break;
            default:
                break;
        }
        // The cases above only change state; the seeking itself is still handled by super.
        return super.onTouchEvent(event);
    }
}
