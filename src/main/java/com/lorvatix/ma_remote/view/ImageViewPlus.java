package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image cut to a circle (artist pictures), the largest circle centred in
 * the view.
 */
public class ImageViewPlus extends AppCompatImageView {

    private final Path mPath = new Path();

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        // A 200x100 view gets a circle of radius 50 centred at (100, 50); everything outside it is
        // clipped.
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping before super.onDraw confines the image; the background is drawn before onDraw
        // and is not clipped.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
