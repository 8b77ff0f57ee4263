/*
 * Draws a filled rectangle from the left edge whose width is the progress percentage of the view
 * width. setNormalProgress jumps to a clamped value. finishProgress animates from wherever the bar
 * is to 100 and then runs a callback, so the usual order is repeated setNormalProgress calls
 * followed by one finishProgress.
 */
package com.dravador.widget.progresswebview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin bar across the top of a web page that shows how far the page has loaded.
 */
public class WebProgressBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Percent in 0..100; it only takes fractional values during finishProgress.
     */
    private float progress;

    public WebProgressBarView(Context context) {
        this(context, null);
    }

    public WebProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#FF5A00"));
    }

    public void setNormalProgress(int newProgress) {
        // Example: 120 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, newProgress));
        invalidate();
    }

    public void finishProgress(long durationMs, final Runnable onEnd) {
        // Starts from the current value, so a bar at 40 given 300 ms sweeps from 40 to 100 in that
        // time.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, 100f).setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onEnd may be null.
                if (onEnd != null) onEnd.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 3 dp, for example 6 px at density 2, and is used unless the parent
        // fixes an exact height; the width always takes the spec size.
        int h = (int) (3 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a width of 1080 at progress 50 fills 540 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
