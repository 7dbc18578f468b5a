/*
 * Labels chart axis positions from a string array, but only where a label's text after its first
 * colon is exactly "0", in which case it returns the label with "0" appended. For example, labels
 * "8:0" and "8:30" give "8:00" at 0 and "" at 1.
 */
package com.example.innovation.widgets;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Collection;

public class MyIndexAxisValueFormatter implements IAxisValueFormatter {
    private String[] mValues = new String[]{};
    private int mValueCount = 0;
    public MyIndexAxisValueFormatter() {
    }

    public MyIndexAxisValueFormatter(Collection<String> values) {
        if (values != null)
            setValues(values.toArray(new String[values.size()]));
    }

    public MyIndexAxisValueFormatter(String[] values) {
        if (values != null)
            setValues(values);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        int index = Math.round(value);

        // A value is used only when rounding and truncating agree: 2.4 reads index 2, while 2.6
        // rounds to 3 but truncates to 2 and gives "".
        if (index < 0 || index >= mValueCount || index != (int)value){
            return "";
        }else{
            //获取当前坐标值
            String currentValue = mValues[index];
            //截取坐标值第一个冒号后面的字符
            String timeUnit = currentValue.substring(currentValue.indexOf(":")+1);
            if ("0".equals(timeUnit) ) {
                return mValues[index]+"0";
            }
        }
        return "";
    }

    public String[] getValues() {
        return mValues;
    }

    public void setValues(String[] values) {
        // Null becomes an empty array. The given array is kept, not copied, and mValueCount caches
        // its length.
        if (values == null)
            values = new String[]{};

        this.mValues = values;
        this.mValueCount = values.length;
    }

}
