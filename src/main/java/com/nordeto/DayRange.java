/*
 * Describes a span of whole days for selection. The begin and end dates are kept as passed, while
 * two Calendars set to the begin day's midnight and the end day's 23:59 drive containsDate. Only
 * the two dates go into a Parcel, and readFromParcel rebuilds the Calendars through the setters.
 * Both constructors mark the range editable; inEdit is not parcelled, so it comes back false.
 */
package com.nordeto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class DayRange implements Parcelable {

    /**
     * Created here so the constructors and setters can adjust them in place; until a date is set
     * they hold the creation time.
     */
    private Calendar beginCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    private Date beginDate;
    private Date endDate;
    private boolean isEditable;
    private boolean inEdit;

    public DayRange(Parcel in) {
        readFromParcel(in);
    }

    public DayRange(Date beginDate, Date endDate){

        this.beginDate = beginDate;
        this.endDate = endDate;

        beginCalendar.setTime(beginDate);
        endCalendar.setTime(endDate);

        // Begin is set to 00:00:00.000 and end to 23:59:00.000 so containsDate can match a day by
        // exact comparison; setBeginDate and setEndDate repeat these steps.
        beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
        beginCalendar.set(Calendar.MINUTE,0);
        beginCalendar.set(Calendar.MILLISECOND, 0);
        beginCalendar.set(Calendar.SECOND, 0);

        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);
        this.isEditable = true;
    }

    public void readFromParcel(Parcel in) {
        this.beginDate = (Date) in.readValue(Date.class.getClassLoader());
        this.endDate = (Date) in.readValue(Date.class.getClassLoader());
        setBeginDate(this.beginDate);
        setEndDate(this.endDate);
        this.isEditable = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(beginDate);
        dest.writeValue(endDate);
    }

    public static final Parcelable.Creator<DayRange> CREATOR = new Parcelable.Creator<DayRange>() {
        @Override
        public DayRange createFromParcel(Parcel in) {
            return new DayRange(in);
        }

        @Override
        public DayRange[] newArray(int size) {
            return new DayRange[size];
        }
    };

    public enum SelectionType{
        NONE,
        SINGLE_SELECTION,
        RANGE_START,
        RANGE_MIDDLE,
        RANGE_END
    }

    /**
     * Sets the date to its own midnight and 23:59 and compares each with the matching bound, so
     * only the day counts. Example: for a range from the 3rd to the 5th, the 3rd gives
     * RANGE_START, the 4th RANGE_MIDDLE and the 5th RANGE_END; a one-day range gives
     * SINGLE_SELECTION, and days outside give NONE.
     */
    public SelectionType containsDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        SelectionType selectionType = SelectionType.NONE;

        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int bC = calendar.compareTo(beginCalendar);

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int eC = calendar.compareTo(endCalendar);

        // Checked first so that a one-day range, where both bounds match, is not reported as only
        // a start.
        if(bC == 0 && eC == 0) {
            selectionType = SelectionType.SINGLE_SELECTION;
        } else if(bC == 0) {
            selectionType = SelectionType.RANGE_START;
        } else if(eC == 0) {
            selectionType = SelectionType.RANGE_END;
        } else if(bC > 0 && eC < 0) {
            selectionType = SelectionType.RANGE_MIDDLE;
        }
        return selectionType;

    }
    public Date getBeginDate(){
        return this.beginDate;
    }
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
        beginCalendar.setTime(beginDate);
        beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
        beginCalendar.set(Calendar.MINUTE,0);
        beginCalendar.set(Calendar.MILLISECOND, 0);
        beginCalendar.set(Calendar.SECOND, 0);
    }

    public Date getEndDate(){
        return this.endDate;
    }
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        endCalendar.setTime(endDate);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.set(Calendar.SECOND, 0);
    }
    public boolean isInEdit(){
        return  this.inEdit;
    }

    public void setInEdit(boolean edit){
        this.inEdit = edit;
    }

    public boolean isEditable() {
        return isEditable;
    }
}
