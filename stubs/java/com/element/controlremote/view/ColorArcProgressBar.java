// Stand-in for the control-remote module's view.ColorArcProgressBar: only the members this app
// calls. A 270-degree arc, open at the bottom, filled from min to the current value with a
// three-colour gradient. Dragging along it sets the value and reports it to the listener.
package com.element.controlremote.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorArcProgressBar extends View {

    public interface OnSeekArcChangeListener {

        void onProgressChanged(ColorArcProgressBar seekArc, int progress, boolean fromUser);

        void onStartTrackingTouch(ColorArcProgressBar seekArc);

        void onStopTrackingTouch(ColorArcProgressBar seekArc);
    }

    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int[] colors = {Color.GREEN, Color.YELLOW, Color.RED};
    private int min = 0;
    private int max = 100;
    // currentValue is what the arc shows; progress is what getProgress returns. setProgress sets
    // only the latter, so a caller can keep its own number there without moving the arc.
    private int currentValue;
    private int progress;
    private boolean seekEnable = true;
    private OnSeekArcChangeListener listener;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0x33888888);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    public int getMin() {
        return min;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    /** Moves the arc to value (kept within min..max) and reports it as not from the user. */
    public void setCurrentValues(int value) {
        setValue(value, false);
    }

    public void setColor(int startColor, int middleColor, int endColor) {
        colors = new int[]{startColor, middleColor, endColor};
        updateShader();
        invalidate();
    }

    public void setSeekEnable(boolean enable) {
        seekEnable = enable;
    }

    private void setValue(int value, boolean fromUser) {
        currentValue = Math.max(min, Math.min(max, value));
        progress = currentValue;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = arcPaint.getStrokeWidth() / 2;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        updateShader();
    }

    private void updateShader() {
        // The gradient runs from the arc's start (bottom left) round to its end (bottom right).
        SweepGradient gradient = new SweepGradient(arcRect.centerX(), arcRect.centerY(),
                new int[]{colors[0], colors[1], colors[2], colors[0]},
                new float[]{0, SWEEP_ANGLE / 360 / 2, SWEEP_ANGLE / 360, 1});
        Matrix matrix = new Matrix();
        matrix.setRotate(START_ANGLE, arcRect.centerX(), arcRect.centerY());
        gradient.setLocalMatrix(matrix);
        arcPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (max > min) {
            float sweep = SWEEP_ANGLE * (currentValue - min) / (max - min);
            canvas.drawArc(arcRect, START_ANGLE, sweep, false, arcPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!seekEnable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setValue(valueAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(valueAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int valueAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - arcRect.centerY(), x - arcRect.centerX()));
        double fromStart = (angle - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            // In the gap at the bottom: the nearer end of the arc.
            fromStart = fromStart > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : SWEEP_ANGLE;
        }
        return min + (int) Math.round(fromStart / SWEEP_ANGLE * (max - min));
    }
}
