// Stand-in for FlycoTabLayout's SlidingScaleTabLayout: only the members this app uses (the
// constructors, through its own subclass). A SlidingTabLayout whose selected title is drawn
// larger than the others.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlidingScaleTabLayout extends SlidingTabLayout {

    private static final float SELECTED_SCALE = 1.25f;

    public SlidingScaleTabLayout(Context context) {
        super(context);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void updateTabStyles() {
        super.updateTabStyles();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextSize(i == currentTab ? TEXT_SIZE_SP * SELECTED_SCALE : TEXT_SIZE_SP);
        }
    }
}
