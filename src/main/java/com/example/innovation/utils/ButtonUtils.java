package com.example.innovation.utils;

/**
 * Guards a button against repeated taps.
 */
public class ButtonUtils {

    private static int lastButtonId = -1;
    private static long lastClickTime;

    /**
     * True when the same button was tapped less than diff milliseconds ago; the tap is then to be
     * ignored.
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long now = System.currentTimeMillis();
        if (buttonId == lastButtonId && now - lastClickTime < diff) {
            return true;
        }
        lastButtonId = buttonId;
        lastClickTime = now;
        return false;
    }
}
