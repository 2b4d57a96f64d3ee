/*
 * Wraps a BusinessInformationStackable so it can travel through an Android Parcel. writeToParcel
 * puts one int marker, -1 for a null path and 1 otherwise, and the Parcel constructor reads that
 * marker back: -1 gives null, and any other value gives a new path built by read. Since write adds
 * nothing after the marker, both sides stay in step with exactly one int each. CREATOR is what
 * Android calls to rebuild the wrapper, and getParcel returns the path it holds.
 */
package ca.gartetor.app.presentation.settings.business_information.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper for BusinessInformationStackable. The path holds no state, so only a presence
 * marker goes into the parcel.
 */
public class BusinessInformationStackable$$Parcelable
    implements Parcelable, ParcelWrapper<BusinessInformationStackable>
{

    private BusinessInformationStackable businessInformationStackable$$11;

    public static final Creator$$23 CREATOR = new Creator$$23();

    public BusinessInformationStackable$$Parcelable(Parcel parcel$$38) {
        // The marker is the whole payload, so this single readInt consumes everything
        // writeToParcel wrote.
        businessInformationStackable$$11 = parcel$$38 .readInt() == -1 ? null : read(parcel$$38);
    }

    public BusinessInformationStackable$$Parcelable(BusinessInformationStackable businessInformationStackable$$12) {
        businessInformationStackable$$11 = businessInformationStackable$$12;
    }

    @Override
    public void writeToParcel(Parcel parcel$$39, int flags) {
        if (businessInformationStackable$$11 == null) {
            parcel$$39.writeInt(-1);
        } else {
            parcel$$39.writeInt(1);
            // Writes no bytes, so a non-null path costs only the marker.
            write(businessInformationStackable$$11, parcel$$39, flags);
        }
    }

    private BusinessInformationStackable read(Parcel parcel$$40) {
        // Each restore yields a new instance, not the one that was written.
        BusinessInformationStackable businessInformationStackable$$13 = new BusinessInformationStackable();
        return businessInformationStackable$$13;
    }

    private void write(BusinessInformationStackable businessInformationStackable$$14, Parcel parcel$$41, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BusinessInformationStackable getParcel() {
        return businessInformationStackable$$11;
    }

    public static final class Creator$$23 implements Parcelable.Creator<BusinessInformationStackable$$Parcelable> {
        @Override
        public BusinessInformationStackable$$Parcelable createFromParcel(Parcel in) {
            return new BusinessInformationStackable$$Parcelable(in);
        }

        @Override
        public BusinessInformationStackable$$Parcelable[] newArray(int size) {
            return new BusinessInformationStackable$$Parcelable[size];
        }
    }

}
