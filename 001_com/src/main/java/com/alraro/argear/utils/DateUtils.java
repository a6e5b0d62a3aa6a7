/*
 * Small date helpers: formatting a timestamp with a caller-supplied pattern, and obtaining a
 * Calendar.
 */
package com.alraro.argear.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static String formatDate(long timestamp, String formatString) {
        // Each call builds a new formatter, so no formatter state is shared between callers.
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern(formatString);
        return formatter.format(new Date(timestamp));
    }

    public static synchronized Calendar getCalendar() {
        return Calendar.getInstance();
    }
}
