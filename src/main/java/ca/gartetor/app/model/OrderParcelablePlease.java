/*
 * Parcel hooks for Order; both methods are empty, so parceling carries no Order fields.
 */
package ca.gartetor.app.model;

import android.os.Parcel;

public class OrderParcelablePlease {

    public static void writeToParcel(Order source, Parcel parcel, int flags) {
    }

    public static void readFromParcel(Order target, Parcel parcel) {
    }

}
