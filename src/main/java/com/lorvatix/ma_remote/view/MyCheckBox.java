/*
 * Draws a checkbox with its label on the left and the check drawable pinned to the right edge,
 * instead of the usual compound-button layout. onDraw runs three steps in order. It first sets the
 * bounds of the button drawable and the background hotspot. It then paints the label text, and it
 * paints the drawable last so it sits on top of the text.
 */
package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

public class MyCheckBox extends AppCompatCheckBox {

   /**
    * Reused holder for text bounds, refilled on each draw so onDraw allocates no Rect.
    */
   private final Rect rect = new Rect();

     public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Draw the proper checkbox drawable on right side.
        Drawable drawableCheck = CompoundButtonCompat.getButtonDrawable(this);
        if (drawableCheck != null) {
            // Only the vertical gravity bits are read. TOP, or anything other than BOTTOM and
            // CENTER_VERTICAL, leaves top at 0. For a 48 px view and a 32 px drawable,
            // CENTER_VERTICAL gives top 8 and bottom 40, and BOTTOM gives top 16.
            int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            final int height = drawableCheck.getIntrinsicHeight();
            final int width = drawableCheck.getIntrinsicWidth();

            int top = 0;
            switch (verticalGravity) {
                case Gravity.BOTTOM:
                    top = getHeight() - height;
                    break;
                case Gravity.CENTER_VERTICAL:
                    top = (getHeight() - height) / 2;
                    break;
            }
            int bottom = top + height;
            int left = getWidth() - width;
            int right = getWidth();
            drawableCheck.setBounds(left, top, right, bottom);
            Drawable background = getBackground();
            if (background != null) {
                // Moving the background's hotspot to the drawable's bounds places touch feedback
                // over the box rather than the whole view.
                background.setHotspotBounds(left, top, right, bottom);
            }
        }

        // Draw the text from the left padding, vertically centred.
        final TextPaint textPaint = this.getPaint();
        textPaint.setColor(this.getCurrentTextColor());
        // Styled text such as a Spanned is drawn as its plain characters; spans are not applied.
        String text = this.getText().toString();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // The baseline is set at (view height + text bounds height) / 2, so a 48 px view with 20
        // px text bounds draws at y = (48 + 20) / 2 = 34.
        canvas.drawText(text, 0, text.length(), this.getPaddingLeft(), (this.getHeight() + rect.height()) / 2, textPaint);

        // Draw the checkbox drawable, compensating for the view's scroll offset.
        if (drawableCheck != null) {
            int drawableCheckScrollX = getScrollX();
            int drawableCheckScrollY = getScrollY();

            if (drawableCheckScrollX == 0 && drawableCheckScrollY == 0) {
                // no translation needs to take place
                drawableCheck.draw(canvas);
            } else {
                // The canvas reaching onDraw is already shifted by the scroll, so translating by
                // it keeps the box fixed on the visible right edge. The reverse translate restores
                // the canvas for anything drawn afterwards.
                canvas.translate(drawableCheckScrollX, drawableCheckScrollY);
                drawableCheck.draw(canvas);
                canvas.translate(-drawableCheckScrollX, -drawableCheckScrollY);
            }
        }
    }
}
