package com.example.innovation.utils;

/**
 * Tells how a monitor's live picture is opened from its monitorType, the vendor code the
 * platform sends with it.
 */
public class AvTypeUtils {

    /**
     * The opening route for a monitor type: -4 play address from applyTokenController/getToken
     * (type 805), -5 from applyTokenController/getRtspUrl (type 1886, which is refreshed on a
     * timer), -8 the public-security camera network (5010 / 5041), -9 the 7906 platform. Any
     * other numeric code is returned as it is for TvOpenUtils; a missing or non-numeric one gives 0.
     */
    public static int avType(String monitorType) {
        if (monitorType == null) {
            return 0;
        }
        switch (monitorType.trim()) {
            case "805":
                return -4;
            case "1886":
                return -5;
            case "5010":
            case "5041":
                return -8;
            case "7906":
                return -9;
            default:
                try {
                    return Integer.parseInt(monitorType.trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
        }
    }
}
