package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jet.flowtaglayout.FlowTagLayout;

/**
 * Subclass that adds nothing; layouts refer to this type and it behaves exactly like
 * FlowTagLayout.
 */
public class CustomTagLayout extends FlowTagLayout {

    /**
     * Only the constructor used when inflating from layout XML is provided.
     */
    public CustomTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
