/*
 * Parcel hooks for Tax; both bodies are empty, so no Tax fields are written or read.
 */
package ca.gartetor.app.model;

import android.os.Parcel;

public class TaxParcelablePlease {

    public static void writeToParcel(Tax source, Parcel parcel, int flags) {
    }

    public static void readFromParcel(Tax target, Parcel parcel) {
    }

}
