/*
 * Package-private subclass of the library's SlidingScaleTabLayout that adds no behaviour; its
 * three constructors pass their arguments straight to the parent.
 */
package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingScaleTabLayout;

class CustomSlidingTabLayout extends SlidingScaleTabLayout {

	public CustomSlidingTabLayout(Context context) {
		super(context);
	}

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
