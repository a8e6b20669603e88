/*
 * Turns a millisecond count into clock-style text; the int overload widens to long and shares one
 * path.
 */
package com.zaltabex.libbasecoreui.utils;

import java.util.Locale;

public class TimeUtils {

    public static String msecToTime(int msec) {
        return msecToTime((long) msec);
    }

    /** "mm:ss", or "h:mm:ss" from an hour on. */
    public static String msecToTime(long msec) {
        // Negatives clamp to 0 and milliseconds are truncated: 3725999 gives 1 h 2 min 5 s,
        // "1:02:05"; 65000 gives "01:05".
        long seconds = Math.max(0, msec) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }
}
