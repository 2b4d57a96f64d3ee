/*
 * Writes and reads a Deal's in-memory fields in a fixed order: redeemed, sold, picture Uri, then a
 * presence byte and the date-range list. The reader must mirror this order exactly, or every later
 * field is misread.
 */
package ca.gartetor.app.model;

import android.os.Parcel;

public class DealParcelablePlease {

    public static void writeToParcel(Deal source, Parcel parcel, int flags) {
        parcel.writeInt(source.mRedeemed);
        parcel.writeInt(source.mSold);
        parcel.writeParcelable(source.mPictureUri, flags);
        // Byte 1 marks a non-null list; 0 means the list is omitted and is read back as null.
        parcel.writeByte((byte) (source.dateRanges != null ? 1 : 0));
        if (source.dateRanges != null) parcel.writeList(source.dateRanges);
    }

    public static void readFromParcel(Deal target, Parcel parcel) {
        target.mRedeemed = parcel.readInt();
        target.mSold = parcel.readInt();
        target.mPictureUri = parcel.readParcelable(android.net.Uri.class.getClassLoader());
        java.util.ArrayList<ca.gartetor.app.model.DateRange> dateRangesListHelper;
        boolean dateRangesNullHelper = parcel.readByte() == 1;
        if (dateRangesNullHelper) {
            dateRangesListHelper = new java.util.ArrayList<ca.gartetor.app.model.DateRange>();
            parcel.readList(dateRangesListHelper, ca.gartetor.app.model.DateRange.class.getClassLoader());
            target.dateRanges = dateRangesListHelper;
        } else target.dateRanges = null;
    }

}
