// Plain stand-in for MPAndroidChart (com.github.mikephil.charting): the chart views draw a plain
// sketch of their data (lines or bars, no touch, no animation), or the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** A bar chart turned on its side: x runs down the left edge, bars grow to the right. */
public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawBar(Canvas canvas, float from, float to, float base, float value) {
        canvas.drawRect(mContent.left + base * mContent.width(), mContent.top + from * mContent.height(),
                mContent.left + value * mContent.width(), mContent.top + to * mContent.height(), mPaint);
    }

    @Override
    protected void drawValueLabel(Canvas canvas, float x, float at) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        String label = mXAxis.getFormattedLabel(x);
        if (label == null || label.isEmpty()) {
            return;
        }
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(label, mContent.left, mContent.top + at * mContent.height(), mPaint);
    }
}
