/*
 * Holds one calendar day plus display flags that are computed once, at construction, against the
 * current clock. They are not recomputed if the object is kept past midnight. An optional DayRange
 * can be attached later.
 */
package com.nordeto;

import java.util.Calendar;
import java.util.Date;

public class DayModel {
    private Date date;
    private boolean isToday;
    private boolean beforeToday;
    private boolean isFirstDayofMonth;
    private boolean isFirstWeekinMonth;
    private boolean isWeekEnd;
    private DayRange dayRange;

    public DayModel(Date date){
        this.date = date;
        // Null until setDayRange attaches a range.
        this.dayRange = null;
        Calendar c = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        c.setTime(date);
        this.isToday = DateUtils.sameDay(c ,today);
        this.beforeToday = DateUtils.beforeToday(c);
        this.isFirstDayofMonth = c.get(Calendar.DAY_OF_MONTH) == 1;
        //sunday: 1.monday 2....satday:7
        this.isWeekEnd = c.get(Calendar.DAY_OF_WEEK) == 7 || c.get(Calendar.DAY_OF_WEEK) == 1;
        //within the first seven days of the month
        this.isFirstWeekinMonth = c.get(Calendar.DAY_OF_WEEK_IN_MONTH) == 1;

    }

    public boolean isToday() {
        return isToday;
    }

    public Date getDate() {
        return this.date;
    }

    public boolean isFirstDayofMonth() {
        return isFirstDayofMonth;
    }

    public boolean isFirstWeekinMonth() {
        return isFirstWeekinMonth;
    }

    public boolean isWeekEnd() {
        return isWeekEnd;
    }

    public boolean isBeforeToday() {
        return beforeToday;
    }

    public DayRange getDayRange(){
        return this.dayRange;
    }

    public void setDayRange(DayRange dayRange){
        this.dayRange = dayRange;
    }

}
