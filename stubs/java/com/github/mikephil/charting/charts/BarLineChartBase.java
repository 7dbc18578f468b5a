// Plain stand-in for MPAndroidChart (com.github.mikephil.charting): the chart views draw a plain
// sketch of their data (lines or bars, no touch, no animation), or the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** A chart with an x axis and left / right y axes; it maps data values into its content area. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mScaleEnabled = true;
    private boolean mDragEnabled = true;
    /** The content area and the value range shown in it, set before drawData. */
    protected final RectF mContent = new RectF();
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null && mData.getEntryCount() > 0) {
            float[] b = mData.getBounds();
            mXMin = mXAxis.getAxisMinimum(b[0]);
            mXMax = mXAxis.getAxisMaximum(b[1]);
            mYMin = mAxisLeft.getAxisMinimum(Math.min(0, b[2]));
            mYMax = mAxisLeft.getAxisMaximum(b[3]);
            if (mXMax <= mXMin) {
                mXMax = mXMin + 1;
            }
            if (mYMax <= mYMin) {
                mYMax = mYMin + 1;
            }
            float pad = dp(16);
            mContent.set(getPaddingLeft() + pad, getPaddingTop() + pad,
                    getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - pad);
        }
        super.onDraw(canvas);
    }

    /** Draws the x axis label of a value under the content area, when the x axis is enabled. */
    protected void drawXLabel(Canvas canvas, float value, float px) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        String label = mXAxis.getFormattedLabel(value);
        if (label == null || label.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, px, mContent.bottom + dp(12), mPaint);
    }
}
