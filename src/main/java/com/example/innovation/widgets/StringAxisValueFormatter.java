/*
 * Turns a chart axis value into a label by truncating it to a list index, so 2.7 shows the entry
 * at index 2; an index outside the list yields null and disables granularity on that axis.
 */
package com.example.innovation.widgets;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> mStrs;

    public StringAxisValueFormatter(List<String> strs) {
        this.mStrs = strs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String reStr = null;
        try{
            reStr = mStrs.get((int)value);
        }  catch (IndexOutOfBoundsException e){
            axis.setGranularityEnabled(false);
        }

        return reStr;
    }
}
