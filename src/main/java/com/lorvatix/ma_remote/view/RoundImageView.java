/*
 * Clips the image to a rounded rectangle the size of the view, and rebuilds that outline whenever
 * the size changes.
 */
package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * ImageView that shows its image with rounded corners (the play bar cover); the radius is 4dp.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final float mRadius = ConvertUtils.dp2px(4);

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without the reset the outline for the previous size would stay in the path, and the clip
        // would take in both.
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip has to be set before super.onDraw draws the image, or the corners come out
        // square.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
