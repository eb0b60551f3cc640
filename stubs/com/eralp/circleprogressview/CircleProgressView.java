// Stands in for the circle progress library: a ring whose arc fills up to the progress (0-100).
package com.eralp.circleprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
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

public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<ProgressAnimationListener> listeners = new ArrayList<>();
    private TimeInterpolator interpolator;
    private boolean textEnabled = true;
    private float startAngle = 270;
    private float progress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FF6A00"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextEnabled(boolean textEnabled) {
        this.textEnabled = textEnabled;
        invalidate();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void addAnimationListener(ProgressAnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgressWithAnimation(float progress, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CircleProgressView.this.progress = (float) animation.getAnimatedValue();
                invalidate();
                for (ProgressAnimationListener listener : new ArrayList<>(listeners)) {
                    listener.onValueChanged(CircleProgressView.this.progress);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ProgressAnimationListener listener : new ArrayList<>(listeners)) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        rect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(rect, trackPaint);
        canvas.drawArc(rect, startAngle, 360 * progress / 100, false, progressPaint);
        if (textEnabled) {
            float y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText((int) progress + "%", rect.centerX(), y, textPaint);
        }
    }
}
