/*
 * Stores a calendar date as separate year, month and day fields, with 1000-01-01 serving as the
 * unset marker.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNDate extends JMStructure
{
    public int mYear     = 1000;
    public int mMonth    = 1;
    public int mDayOfMonth    = 1;
    
    /**
     * Builds a JMDate at 12:00:00 on the stored date and returns its getTime value. An unset date
     * still converts, giving noon of 1000-01-01.
     */
    public long getTime()
    {
        JMDate sJMDate = new JMDate();
        sJMDate.setYear(mYear);
        sJMDate.setMonth(mMonth);
        sJMDate.setDayOfMonth(mDayOfMonth);
        sJMDate.setHour(12);
        sJMDate.setMinute(0);
        sJMDate.setSecond(0);
        return sJMDate.getTime();
    }
    
    /**
     * Returns true when any field differs from the default. For example, SNDate(1000, 1, 2) counts
     * as set, while SNDate(1000, 1, 1) does not, even when passed explicitly.
     */
    public boolean isSet()
    {
        return mYear != 1000 || mMonth != 1 || mDayOfMonth != 1;
     
    }

    public SNDate()
    {
        
    }
    
    public SNDate(int sYear, int sMonth, int sDayOfMonth)
    {
        mYear = sYear;
        mMonth = sMonth;
        mDayOfMonth = sDayOfMonth;
    }

}
