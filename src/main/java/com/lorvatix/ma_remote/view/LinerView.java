package com.lorvatix.ma_remote.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import net.kotlinandroid.customlibrary.view.LineProgressBar;

/**
 * Horizontal line progress bar with round ends: a grey track and a coloured part for the current
 * progress, which can also be animated to a value over a given time.
 */
public class LinerView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgressColor = Color.BLUE;
    /**
     * The ratio in onDraw is capped at 1, so progress above this draws a full bar and never runs
     * past the end.
     */
    private int mMaxProgress = 100;
    private float mCurProgress;
    private ValueAnimator mAnimator;
    private LineProgressBar.OnAnimationEndListener mOnAnimationEndListener;

    public LinerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    /**
     * A running animation is not stopped and keeps setting its own values over this one.
     */
    public void setCurProgress(int progress) {
        mCurProgress = progress;
        invalidate();
    }

    /**
     * Moves the bar from where it is to progress over duration milliseconds, then calls the
     * animation-end listener set at that moment.
     */
    public void setCurProgress(int progress, long duration) {
        if (mAnimator != null) {
            // Listeners come off before cancel(), because cancel() fires onAnimationEnd and would
            // otherwise call the end listener for an animation that has been replaced.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        // Starts from the current value, which may be partway through an animation, so the bar
        // never jumps back.
        mAnimator = ValueAnimator.ofFloat(mCurProgress, progress);
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mOnAnimationEndListener != null) {
                    mOnAnimationEndListener.onAnimationEnd();
                }
            }
        });
        mAnimator.start();
    }

    public void setOnAnimationEndListener(LineProgressBar.OnAnimationEndListener listener) {
        mOnAnimationEndListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is the height inside the padding. For example, a 10px height with 2px padding
        // top and bottom gives a 6px stroke centred at y = 5.
        float stroke = getHeight() - getPaddingTop() - getPaddingBottom();
        float y = getPaddingTop() + stroke / 2;
        // The round caps reach half the stroke past each end, so the line is inset by that much.
        float start = getPaddingLeft() + stroke / 2;
        float end = getWidth() - getPaddingRight() - stroke / 2;
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(start, y, end, y, mPaint);
        // Nothing is drawn at 0 or below, because a zero-length line with round caps would still
        // show as a dot.
        if (mCurProgress > 0) {
            mPaint.setColor(mProgressColor);
            canvas.drawLine(start, y, start + (end - start) * Math.min(mCurProgress / mMaxProgress, 1f), y, mPaint);
        }
    }
}
