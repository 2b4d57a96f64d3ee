/*
 * Parse-backed date range with begin and end dates and a link to its Deal, also Parcelable so it
 * can be passed between Android components. Parceling goes through DateRangeParcelablePlease,
 * which writes and reads nothing. The Parse fields therefore do not travel in the parcel, and a
 * recreated instance starts empty.
 */
package ca.gartetor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.parse.ParseClassName;
import com.parse.ParseObject;

import java.util.Date;

@ParseClassName("DateRange")
public class DateRange extends ParseObject implements Parcelable {

    public Date getBeginDate() {
        return getDate("beginDate");
    }

    public void setBeginDate(Date beginDate) {
        put("beginDate", beginDate);
    }

    public Date getEndDate() {
        return getDate("endDate");
    }

    public void setEndDate(Date endDate) {
        put("endDate", endDate);
    }

    public Deal getDeal() {
        return (Deal) get("deal");
    }

    public void setDeal(Deal deal) {
        put("deal", deal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        DateRangeParcelablePlease.writeToParcel(this, dest, flags);
    }

    /**
     * Rebuilds an instance by creating a new DateRange and filling it from the parcel through the
     * same helper that wrote it.
     */
    public static final Creator<DateRange> CREATOR = new Creator<DateRange>() {
        public DateRange createFromParcel(Parcel source) {
            DateRange target = new DateRange();
            DateRangeParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };
}
