/*
 * Compares dates by calendar day in the default time zone, ignoring the time of day. The Date
 * overloads wrap each value in a Calendar and delegate to the Calendar versions.
 */
package com.nordeto;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static boolean sameDay(Calendar c1, Calendar c2) {
        if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH))
            return true;
        return false;
    }

    public static boolean sameDay(Date date1 ,Date date2){
        Calendar today = Calendar.getInstance();
        today.setTime(date1);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);
        return sameDay(today, c);
    }

    /**
     * True only when c1 falls on a strictly earlier day. The same day or a later one gives false,
     * so two times on one day are never ordered.
     */
    public static boolean aBeforeb (Calendar c1, Calendar c2){
        if(c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)){
            return c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR);
        }
        if(c1.get(Calendar.MONTH) != c2.get(Calendar.MONTH)){
            return c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH);
        }
        if(c1.get(Calendar.DAY_OF_MONTH) < c2.get(Calendar.DAY_OF_MONTH)){
            return true;
        }
        return false;

    }

    public static boolean aBeforeb(Date date1 ,Date date2){
        Calendar today = Calendar.getInstance();
        today.setTime(date1);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);
        return aBeforeb(today, c);

    }

    /**
     * True only for days before today; any time today gives false.
     */
    public static boolean beforeToday (Calendar c1){
        Calendar today = Calendar.getInstance();
        return aBeforeb(c1, today);
    }

    public static boolean beforeToday(Date date){
        Calendar today = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return aBeforeb(c, today);
    }
}
