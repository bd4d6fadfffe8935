/*
 * Vertical index bar that draws a list of short labels, one per evenly sized slot, and reports
 * which label a finger is over. onDraw and dispatchTouchEvent share one slot rule: height divided
 * by label count, capped at the view width. A touch therefore maps to the same label that is drawn
 * there. The touch path stores the picked index in choose, and onDraw paints that label in
 * textSelectedColor. A listener set through setOnTouchingLetterChangedListener receives each newly
 * touched label and a call when the finger lifts.
 */
package com.lorvatix.ma_remote.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvatix.ma_remote.R;

import java.util.ArrayList;
import java.util.List;

public class MyLetterListView extends View {
    OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    List<String> letterList = new ArrayList<String>();
    /**
     * Index of the highlighted label, or -1 for none. It only moves to a label index while a
     * listener is attached.
     */
    int choose = -1;
    Paint paint = new Paint();
    boolean showBkg = false;
    int space;
    private int textColor;
    private int textSelectedColor;
    private int fontSize;

    public MyLetterListView(Context context) {
        super(context);
        space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        textColor = 0xffa0a0a0;
        textSelectedColor = 0xde000000;
        fontSize = space;
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        textColor = 0xffa0a0a0;
        textSelectedColor = 0xde000000;
        fontSize = space;
        // Styled attributes are read after the gray defaults above. With this constructor, an
        // absent color attribute therefore falls back to colors_blue rather than gray.
        init(context, attrs, 0);
    }

    public MyLetterListView(Context context, List<String> letters) {
        super(context);
        space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        textColor = 0xffa0a0a0;
        textSelectedColor = 0xde000000;
        fontSize = space;
        // The given list is stored by reference. Unlike setLetter, a null argument is not replaced
        // here.
        letterList = letters;
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        textColor = a.getColor(2, getResources().getColor(R.color.colors_blue));
        textSelectedColor = a.getColor(1, getResources().getColor(R.color.colors_blue));
        fontSize = a.getColor(0, fontSize);
        a.recycle();
    }

    public void setLetter(List<String> letters) {
        this.letterList = letters;
        // Null becomes an empty list, so the size() and isEmpty() calls in onDraw and
        // dispatchTouchEvent have a list to work on.
        if (letterList == null) {
            letterList = new ArrayList<>();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        if (showBkg) {
            canvas.drawColor(getResources().getColor(R.color.transparent));
        }
        int height = getHeight();
        int width = getWidth();
        // A count of 0 is turned into a divisor of 1. With height 520, width 30 and 26 labels,
        // each slot is 20 px, and label i gets its baseline at 20 * (i + 1), the bottom of its
        // slot.
        int singleHeight = height / (letterList.size() == 0 ? 1 : letterList.size());
        singleHeight = Math.min(singleHeight, width);
        for (int i = 0; i < letterList.size(); i++) {
            paint.setColor(textColor);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(fontSize);
            if (i == choose) {
                paint.setColor(textSelectedColor);
                paint.setFakeBoldText(false);
            }

            String letter = letterList.get(i);
            // The PinYinUtils placeholder for labels that start with no letter is shown as "#".
            if (PinYinUtils.undefinedAlhpa.equals(letter)) {
                letter = "#";
            }
            float xPos = width / 2 - paint.measureText(letter) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letter, xPos, yPos, paint);
            // Reset drops the selected color and every other setting, which is why each iteration
            // sets up the paint again from the top.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // The early return avoids dividing by a zero label count below; the event is still
        // consumed.
        if (letterList.isEmpty()) {
            return true;
        }
        int singleHeight = getHeight() / letterList.size();
        int maxSize = singleHeight > getWidth() ? getWidth() : singleHeight;
        // Uses the same slot size as onDraw, so with 20 px slots a touch at y = 95 gives index 4.
        // Indices outside the list are ignored by the cases below.
        final int c = (int) (y / maxSize);
        switch (action) {
            case MotionEvent.ACTION_UP:
                showBkg = false;
                // Lifting clears the highlight and redraws whether or not a listener is attached.
                choose = -1;
                invalidate();
                if (listener != null) {
                    listener.onUntouched();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                showBkg = true;
                // A slot is taken only when it differs from the current one, so moving within one
                // slot fires no repeated callback.
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < letterList.size()) {
                        listener.onTouchingLetterChanged(letterList.get(c));
                        choose = c;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < letterList.size()) {
                        listener.onTouchingLetterChanged(letterList.get(c));
                        choose = c;
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
        void onUntouched();
    }
}
