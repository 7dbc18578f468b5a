/*
 * Formats durations as text in three ways: change turns whole seconds into a zero-padded hh:mm:ss
 * clock string, getTime spells them out with Chinese unit words, and formatTime turns milliseconds
 * into mm:ss or hh:mm:ss. All three split the total with integer division and remainder, and pad
 * each part below 10 with a leading zero.
 */
package com.example.innovation.utils;

public class ChangeTimeUtil {
    public static String change(int secondTime){
        // This is the remainder within the current hour, which the hour branch splits into minutes
        // and seconds. Example: 3725 gives hour 1 and second 125, then minute 2 and second 5, so
        // the result is "01:02:05".
        int second = secondTime % 3600;
        int hour = 0;
        int minute;
        // Totals of one hour or more take the hour branch.
        if (secondTime >= 3600) {
            hour = secondTime / 3600;
            if (second != 0) {
                if (second >= 60) {
                    minute = second / 60;
                    second %= 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    minute = 0;
                }
            } else {
                second = 0;
                minute = 0;
            }
        } else {
            // Below an hour the hour part stays 0, e.g. 59 gives "00:00:59" and 600 gives
            // "00:10:00".
            minute = secondTime / 60;
            second = secondTime % 60;
            if (second == 0) {
                second = 0;
            }
        }
        // Each part is padded only to two digits, so 100 hours or more prints three hour digits,
        // e.g. 360000 gives "100:00:00".
        return (hour < 10 ? "0" + hour : "" + hour) + ":" + (minute < 10 ? "0" + minute : "" + minute) + ":"
                + (second < 10 ? "0" + second : "" + second);
    }

    /**
     * Builds a text duration and leaves out the hour part below one hour, e.g. 75 gives "01分钟15秒"
     * and 3725 gives "01小时02分钟05秒". Both limits are in seconds.
     */
    public static String getTime(int countTime) {
        String details = "";
        int secondsPerMinute = 60;
        int secondsPerHour = 3600;
        // Under 10 seconds the seconds get a leading zero, e.g. 7 gives "00分钟07秒".
        if (countTime < 10) {
            details = "00分钟" + "0" + countTime + "秒";
        }
        else if (countTime < secondsPerMinute) {
            details = "00分钟" + countTime + "秒";
        } else if (countTime < secondsPerHour) {
            // Here h holds whole minutes and v the leftover seconds, e.g. 605 gives h 10 and v 5,
            // so "10分钟05秒".
            int h = countTime / secondsPerMinute;
            int v = countTime - h * secondsPerMinute;
            if (h < 10) {
                if (v < 10) {
                    details = "0" + h + "分钟" + "0" + v + "秒";
                } else {
                    details = "0" + h + "分钟" + v + "秒";
                }
            } else {
                if (v < 10) {
                    details = h + "分钟" + "0" + v + "秒";
                } else {
                    details = h + "分钟" + v + "秒";
                }
            }
        } else {
            // Here h is whole hours, s is minutes within the hour and v is the remaining seconds;
            // hours are not capped, so 90000 gives "25小时00分钟00秒".
            int h = countTime / secondsPerHour;
            int minuteTime = countTime - h * secondsPerHour;
            int s = minuteTime / secondsPerMinute;
            int v = minuteTime - s * secondsPerMinute;
            if (h < 10) {
                if (s < 10) {
                    if (v < 10) {
                        details = "0" + h + "小时" + "0" + s + "分钟" + "0" + v + "秒";
                    } else {
                        details = "0" + h + "小时" + "0" + s + "分钟" + v + "秒";
                    }
                } else {
                    if (v < 10) {
                        details = "0" + h + "小时" + s + "分钟" + "0" + v + "秒";
                    } else {
                        details = "0" + h + "小时" + s + "分钟" + v + "秒";
                    }
                }
            } else {
                if (s < 10) {
                    if (v < 10) {
                        details = h + "小时" + "0" + s + "分钟" + "0" + v + "秒";
                    } else {
                        details = h + "小时" + "0" + s + "分钟" + v + "秒";
                    }
                } else {
                    if (v < 10) {
                        details = h + "小时" + s + "分钟" + "0" + v + "秒";
                    } else {
                        details = h + "小时" + s + "分钟" + v + "秒";
                    }
                }
            }
        }
        return details;
    }
    public static String formatTime(long time) {
        // Fractional seconds are truncated, e.g. 1999 ms counts as 1 second.
        long totalSeconds = time / 1000;
        int MIN=(int)(totalSeconds/60); //换算成分
        int S=(int) (totalSeconds%60);//不足一分钟的余数就是秒
        int h=MIN/60;//换算为小时
        int m=MIN%60;//换算成不足一小时的分钟数
        int s = S ;
        // The checks use total minutes, not minutes within the hour: under 10 minutes the form is
        // zero-padded mm:ss, e.g. 65000 ms gives "01:05".
        if(MIN<10){
            if (S<10){
                return "0"+MIN+":"+"0"+S ;
            }else{
                return "0"+MIN+":"+S ;
            }

        }else if(MIN<=60){
            if (S<10){
                return +MIN+":"+"0"+S ;
            }else{
                return +MIN+":"+S ;
            }

        }else{
            // Example: 3725000 ms gives 3725 seconds, MIN 62, S 5, h 1 and m 2, producing
            // "01:02:05".
            if(h<10){
                if(m<10){
                    if (s<10){
                        return "0"+h+":"+"0"+m+":"+"0"+s ;
                    }else{
                        return "0"+h+":"+"0"+m+":"+s ;
                    }

                }else{
                    if (s<10){
                        return "0"+h+":"+m+":"+"0"+s ;
                    }else{
                        return "0"+h+":"+m+":"+s ;
                    }

                }
            }else{
                if(m<10){
                    if (s<10){
                        return +h+":"+"0"+m+":"+"0"+s ;
                    }else{
                        return +h+":"+"0"+m+":"+s ;
                    }


                }else{
                    if (s<10){
                        return +h+":"+m+":"+"0"+s ;
                    }else{
                        return +h+":"+m+":"+s ;
                    }

                }
            }
        }
    }
}
