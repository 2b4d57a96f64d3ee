/*
 * Parcel read and write hooks for DateRange; both bodies are empty, so no fields cross the parcel.
 */
package ca.gartetor.app.model;

import android.os.Parcel;

public class DateRangeParcelablePlease {

    public static void writeToParcel(DateRange source, Parcel parcel, int flags) {
    }

    public static void readFromParcel(DateRange target, Parcel parcel) {
    }

}
