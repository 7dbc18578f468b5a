package com.example.innovation.video.xm.models;

import java.util.Locale;

/**
 * A recording found by a search by time: start and end in seconds from the day's midnight.
 */
public class FunDevRecordFile {
    public int recStartTime;
    public int recEndTime;

    public String getRecStartTime() {
        return formatTime(recStartTime);
    }

    public String getRecEndTime() {
        return formatTime(recEndTime);
    }

    /**
     * Seconds from midnight as "HH:mm:ss".
     */
    private static String formatTime(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
