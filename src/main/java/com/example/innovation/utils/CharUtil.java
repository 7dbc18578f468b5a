package com.example.innovation.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number text for the statistics screens.
 */
public class CharUtil {

    /**
     * The number with at most two decimals and no trailing zeros, e.g. 25 → "25", 33.333 →
     * "33.33"; always with a '.' so Float.valueOf reads it back.
     */
    public static String DecimalFormats(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
