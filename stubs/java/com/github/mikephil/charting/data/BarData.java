// Plain stand-in for MPAndroidChart (com.github.mikephil.charting): the chart views draw a plain
// sketch of their data (lines or bars, no touch, no animation), or the no-data text.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;
    private boolean mGrouped;
    private float mBarSpace;

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    /** Bar width in x units. */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Puts the bars of the data sets side by side at each entry's x, barSpace apart (x units);
     * fromX and groupSpace are not used by this stand-in.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mGrouped = true;
        mBarSpace = barSpace;
    }

    public boolean isGrouped() {
        return mGrouped;
    }

    public float getBarSpace() {
        return mBarSpace;
    }
}
