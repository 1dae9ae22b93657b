/*
 * Draws a circular progress indicator entirely in onDraw: a pale full ring, a darker arc starting
 * at the top and running clockwise, and the progress number as centred percent text. setProgress
 * and setCircleProgressColor store a value and invalidate.
 */
package com.gm.gumi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条: a grey ring with an arc for the progress (0~100) and the percent in the middle. A
 * negative progress draws the same arc as its absolute value; anything above 100 fills the ring.
 */
public class RoundProgressBar extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private int circleColor = Color.parseColor("#EEEEEE");
    private int circleProgressColor = Color.parseColor("#AAAAAA");
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The ring is a tenth of the smaller side thick, and the radius is pulled in by half of
        // that so the stroke stays inside the view. A 200 pixel side gives a 20 pixel stroke on
        // radius 90.
        float ringWidth = size / 10;
        float radius = size / 2 - ringWidth / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(circleProgressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Angle -90 is twelve o'clock, and progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * Math.min(Math.abs(progress), 100) / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The text uses the unclamped value, for example 150%, and the font-metric offset centres
        // the glyphs vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
