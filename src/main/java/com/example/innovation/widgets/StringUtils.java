/*
 * Formats a double with at most counts fraction digits and no grouping separators, then strips
 * trailing zeros after the point. The boxed overload returns nullValue for null.
 */
package com.example.innovation.widgets;

import java.text.NumberFormat;

public class StringUtils {
    public static String double2String(double value, int counts) {
        NumberFormat formater = NumberFormat.getNumberInstance();
        formater.setMaximumFractionDigits(counts);
        formater.setGroupingUsed(false);
        String str = formater.format(value);
        if (str.contains(".")) {
            String first = str.split("\\.")[0];
            String add = str.split("\\.")[1];
            // Scans back from the end for the last nonzero digit: "2.50" returns "2.5", and "3.00"
            // falls through to "3".
            for (int i = add.length(); i > 0; i--) {
                if (add.charAt(i - 1) != '0') {
                    return first + "." + add.substring(0, i);
                }
            }
            return  first ;
        } else {
            return str;
        }

    }

    public static String double2String(Double value, int counts,String nullValue) {
        if (value ==null) return  nullValue;
        return double2String(value.doubleValue(),counts);

    }

}
