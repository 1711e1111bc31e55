/*
 * Formats seconds as zero-padded minutes and seconds, and tests strings for blankness.
 */
package com.frank.ffmpeg.util;

public class TimeUtil {

    /**
     * For example, 125 gives m = 2 and s = 5, so "02:05"; minutes are not capped, so 6000 gives
     * "100:00".
     */
    public static String formatDuration(int seconds) {
        int s = seconds % 60; // 求余
        int m = seconds / 60; // 分钟

        String minutePart = m + "";
        String secondPart = ":" + s;
        if (m < 10) {
            minutePart = "0" + m;
        }
        if (s < 10) {
            secondPart = ":0" + s;
        }
        return minutePart + secondPart;
    }

    public static boolean isEmpty(String str) {
        // Null, whitespace-only text and the literal "null" all count as empty.
        if (str == null || str.trim().length() == 0 || str.equals("null")) {
            return true;
        }
        return false;
    }
}
