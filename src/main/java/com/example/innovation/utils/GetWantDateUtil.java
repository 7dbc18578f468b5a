package com.example.innovation.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates relative to today.
 */
public class GetWantDateUtil {

    /**
     * The date the given number of days before today, "yyyy-MM-dd"; 6 gives the start of a 7-day
     * window ending today.
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -past);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
