/*
 * Draws a filled pie in a custom View from a list of entries, scaling each positive value to its
 * share of 360 degrees. The setters only store the data or start angle and invalidate, so all
 * drawing happens in onDraw. There, a first pass sums the positive values and a second pass draws
 * consecutive wedges whose angles add up from the start angle.
 */
package com.gm.gumi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gm.gumi.model.entity.PieDataEntity;

import java.util.List;

/**
 * 饼图: one slice per PieDataEntity, sized by its value and filled with its colour, drawn clockwise
 * from the start angle. Entries with a value of 0 or less take no room.
 */
public class PieChart extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();
    private float startAngle;
    private List<PieDataEntity> dataList;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setDataList(List<PieDataEntity> dataList) {
        this.dataList = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList == null) {
            return;
        }
        double total = 0;
        for (PieDataEntity data : dataList) {
            if (data.getValue() > 0) {
                total += data.getValue();
            }
        }
        // If no entry is positive, nothing is drawn, which also keeps the sweep division below
        // from dividing by zero.
        if (total <= 0) {
            return;
        }
        // The pie uses the smaller padded side as its diameter and is centred in the padded area.
        // For example, a 300x200 view with no padding gives a radius of 100 around (150, 100).
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);

        float angle = startAngle;
        for (PieDataEntity data : dataList) {
            if (data.getValue() > 0) {
                float sweep = (float) (data.getValue() * 360 / total);
                paint.setColor(data.getColor());
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
        }
    }
}
