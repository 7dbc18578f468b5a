// Plain stand-in for MPAndroidChart (com.github.mikephil.charting): the chart views draw a plain
// sketch of their data (lines or bars, no touch, no animation), or the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** Draws each entry as a vertical bar; grouped data sets stand side by side. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<BarDataSet> sets = mData.getDataSets();
        float width = mData.getBarWidth();
        // Half a bar of room on each side of the x range.
        float xMin = mXMin - 0.5f;
        float xMax = mXMax + 0.5f;
        for (int s = 0; s < sets.size(); s++) {
            BarDataSet set = sets.get(s);
            float offset = 0;
            float w = width;
            if (mData.isGrouped() && sets.size() > 1) {
                w = width / sets.size();
                offset = -width / 2 + s * w + w / 2;
            }
            for (BarEntry e : set.getEntries()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                float x = e.getX() + offset;
                float from = (x - w / 2 - xMin) / (xMax - xMin);
                float to = (x + w / 2 - xMin) / (xMax - xMin);
                float value = (e.getY() - mYMin) / (mYMax - mYMin);
                float base = (Math.max(0, mYMin) - mYMin) / (mYMax - mYMin);
                drawBar(canvas, from, to, base, value);
                if (s == 0) {
                    drawValueLabel(canvas, e.getX(), (e.getX() - xMin) / (xMax - xMin));
                }
            }
        }
    }

    /** Fills a bar given as fractions of the content area (along x, then along y). */
    protected void drawBar(Canvas canvas, float from, float to, float base, float value) {
        canvas.drawRect(mContent.left + from * mContent.width(), mContent.bottom - value * mContent.height(),
                mContent.left + to * mContent.width(), mContent.bottom - base * mContent.height(), mPaint);
    }

    protected void drawValueLabel(Canvas canvas, float x, float at) {
        drawXLabel(canvas, x, mContent.left + at * mContent.width());
    }
}
