// Stand-in for MeterView's gauge view: only the members this app calls. A 240-degree dial with the
// given scale labels spaced evenly along it, and a needle that runSource swings to a value. The
// value is placed between the two labels around it, so the scale need not be linear.
package hbb.view.meterview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MeterView extends View {

    private static final float START_ANGLE = 150;
    private static final float SWEEP_ANGLE = 240;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private List<String> scales = new ArrayList<>();
    // The needle's place, from 0 (first label) to 1 (last label).
    private float fraction;
    private ValueAnimator animator;

    public MeterView(Context context) {
        this(context, null);
    }

    public MeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setColor(Color.GRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        needlePaint.setStrokeWidth(3 * density);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(Color.RED);
    }

    public void setScaleArray(List<String> scales) {
        this.scales = scales;
        invalidate();
    }

    /** Swings the needle to value on the scale. */
    public void runSource(int value) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, fractionOf(value)).setDuration(1000);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float fractionOf(int value) {
        int steps = scales.size() - 1;
        for (int i = 0; i < steps; i++) {
            float from = Float.parseFloat(scales.get(i));
            float to = Float.parseFloat(scales.get(i + 1));
            if (value <= to) {
                return Math.max(0, (i + (value - from) / (to - from)) / steps);
            }
        }
        return 1;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w, h) - arcPaint.getStrokeWidth();
        arcRect.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        float cx = arcRect.centerX();
        float cy = arcRect.centerY();
        float radius = arcRect.width() / 2;
        for (int i = 0; i < scales.size(); i++) {
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / Math.max(1, scales.size() - 1));
            float labelRadius = radius - 2 * textPaint.getTextSize();
            canvas.drawLine(cx + (float) Math.cos(angle) * (radius - textPaint.getTextSize() / 2),
                    cy + (float) Math.sin(angle) * (radius - textPaint.getTextSize() / 2),
                    cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, arcPaint);
            canvas.drawText(scales.get(i), cx + (float) Math.cos(angle) * labelRadius,
                    cy + (float) Math.sin(angle) * labelRadius + textPaint.getTextSize() / 3, textPaint);
        }
        double needleAngle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
        float needleLength = radius - textPaint.getTextSize();
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needleAngle) * needleLength,
                cy + (float) Math.sin(needleAngle) * needleLength, needlePaint);
        canvas.drawCircle(cx, cy, needlePaint.getStrokeWidth() * 2, needlePaint);
    }
}
