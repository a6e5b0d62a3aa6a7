/*
 * Returns current epoch milliseconds plus the local zone and daylight offsets; a zone at UTC+9
 * adds 32,400,000 ms.
 */
package com.alraro.argear.utils;

import java.util.Calendar;

public class TimeUtils  {
    public static long getAdjustedTimeMillis() {
        Calendar cal = Calendar.getInstance();
        long us_offset_ms = cal.get(Calendar.ZONE_OFFSET) +
                cal.get(Calendar.DST_OFFSET);

        return cal.getTimeInMillis() + us_offset_ms;
    }
}
