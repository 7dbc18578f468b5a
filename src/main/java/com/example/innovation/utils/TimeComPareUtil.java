/*
 * Compares two date or date-time strings after parsing both with the same SimpleDateFormat pattern
 * in the default time zone. Each method builds its own formatter, so calls share no state.
 * Unparsable input throws ParseException.
 */
package com.example.innovation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeComPareUtil {

    /**
     * 时间比对: beginTime小于等于endTime返回true；否则返回false
     *
     * @throws ParseException
     *             ParseException
     */
    public static boolean timeCompare(String beginTime, String endTime) throws ParseException {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // parse reads only as much text as the pattern needs. Any time after the date is ignored,
        // so two times on the same day count as equal.
        Date d1 = simpleDateFormat.parse(beginTime);
        Date d2 = simpleDateFormat.parse(endTime);
        return d2.compareTo(d1) >= 0;
    }

    /**
     * 比对：beginTime==endTime返回true；否则返回false
     *
     * @throws ParseException
     */
    public static boolean timeCompared(String beginTime, String endTime)
            throws ParseException {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = simpleDateFormat.parse(beginTime);
        Date d2 = simpleDateFormat.parse(endTime);
        // Equality is at day granularity, because both Dates are midnight of their parsed day.
        return d2.compareTo(d1) == 0;

    }

    /**
     * 时间比对: beginTime小于等于endTime返回true；否则返回false
     *
     * @throws ParseException
     *             ParseException
     */
    public static boolean timeDateCompare(String beginTime, String endTime) throws ParseException {

        // Minute precision. Strings without the HH:mm part fail to parse, and any seconds after
        // the minutes are ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = simpleDateFormat.parse(beginTime);
        Date d2 = simpleDateFormat.parse(endTime);
        return d2.compareTo(d1) >= 0;
    }
}
