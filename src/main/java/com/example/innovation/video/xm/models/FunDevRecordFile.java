package com.example.innovation.video.xm.models;

import java.util.Locale;

/**
 * One recording found by a search by time: its start and end, in seconds from midnight of the
 * searched day.
 */
public class FunDevRecordFile {
    public int recStartTime;
    public int recEndTime;

    public FunDevRecordFile(int recStartTime, int recEndTime) {
        this.recStartTime = recStartTime;
        this.recEndTime = recEndTime;
    }

    /**
     * The start as "HH:mm:ss".
     */
    public String getRecStartTime() {
        return format(recStartTime);
    }

    /**
     * The end as "HH:mm:ss".
     */
    public String getRecEndTime() {
        return format(recEndTime);
    }

    private static String format(int seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
