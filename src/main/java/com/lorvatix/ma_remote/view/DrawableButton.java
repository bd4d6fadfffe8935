/*
 * Button that centres its text and a compound drawable together. On each draw it measures the text
 * plus icon plus drawable padding, sets a right padding that pushes the content left, then shifts
 * the canvas right by half the leftover width.
 */
package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.lorvatix.ma_remote.utils.DensityUtil;

public class DrawableButton extends AppCompatButton {

    public DrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas = getTopCanvas(canvas);
        super.onDraw(canvas);
    }

    private Canvas getTopCanvas(Canvas canvas) {
        Drawable drawables[] = getCompoundDrawables();
        if (drawables == null) {
            return canvas;
        }
        Drawable drawableLeft = drawables[0];
        // Falls back to the right drawable when there is no left one.
        if (drawableLeft == null) {
            drawableLeft = drawables[2];
        }
        // E.g. width 300, text 80, icon 24 and padding 8 give 112; if DensityUtil.dp2px(11)
        // returns 22, the right padding becomes 166 and the canvas moves by 83.
        float textWidth = getPaint().measureText(getText().toString()) + drawableLeft.getIntrinsicWidth() + getCompoundDrawablePadding();
        //设置内边距
        setPadding(0,0,(int)(getWidth() - textWidth )  - DensityUtil.dp2px(11),0);
        //移动画布(canvas)
        canvas.translate(( getWidth() - textWidth - DensityUtil.dp2px(11)) / 2, 0);
        return canvas;
    }
}
