// Plain stand-in for MPAndroidChart (com.github.mikephil.charting): the chart views draw a plain
// sketch of their data (lines or bars, no touch, no animation), or the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/** Draws each data set as a line through its points. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        boolean labelled = false;
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i > 0) {
                    Entry p = entries.get(i - 1);
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(px(p.getX()), py(p.getY()), px(e.getX()), py(e.getY()), mPaint);
                }
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()) / 2, mPaint);
                }
            }
            if (!labelled) {
                for (Entry e : entries) {
                    drawXLabel(canvas, e.getX(), px(e.getX()));
                }
                labelled = true;
            }
        }
    }
}
