package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that is always as tall as it is wide (album covers in grids).
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The height is measured with the width's spec, so an exact width of 300 px gives a height of
     * 300 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width decides the height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
