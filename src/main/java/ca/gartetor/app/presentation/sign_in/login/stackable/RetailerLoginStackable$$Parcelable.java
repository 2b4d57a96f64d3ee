/*
 * Lets a RetailerLoginStackable travel through an Android Parcel, carrying only its orderId. The
 * stream begins with a marker int, -1 for a null wrapped object and 1 otherwise, followed by the
 * orderId string when present. The Parcel constructor reads in exactly that order. CREATOR is the
 * hook Android calls to rebuild the wrapper.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RetailerLoginStackable$$Parcelable implements Parcelable, ParcelWrapper<RetailerLoginStackable> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator$$29 CREATOR = new Creator$$29();
    private RetailerLoginStackable retailerLoginStackable$$19;

    public RetailerLoginStackable$$Parcelable(Parcel parcel$$4) {
        // Any marker other than -1 counts as present. For example, a parcel holding 1 and then a
        // string yields a new RetailerLoginStackable with that string as orderId.
        retailerLoginStackable$$19 = parcel$$4.readInt() == -1 ? null : readRetailerLoginStackable(parcel$$4);
    }

    public RetailerLoginStackable$$Parcelable(RetailerLoginStackable retailerLoginStackable$$22) {
        retailerLoginStackable$$19 = retailerLoginStackable$$22;
    }

    @Override
    public void writeToParcel(Parcel parcel$$5, int flags) {
        if (retailerLoginStackable$$19 == null) {
            parcel$$5.writeInt(-1);
        } else {
            parcel$$5.writeInt(1);
            writeRetailerLoginStackable(retailerLoginStackable$$19, parcel$$5, flags);
        }
    }

    private RetailerLoginStackable readRetailerLoginStackable(Parcel parcel$$3) {
        // Must read the same fields in the same order as writeRetailerLoginStackable writes them.
        // A null orderId written as a null string comes back as null.
        String orderId$$2 = parcel$$3.readString();
        RetailerLoginStackable retailerLoginStackable$$21 = new RetailerLoginStackable(orderId$$2);
        return retailerLoginStackable$$21;
    }

    private void writeRetailerLoginStackable(RetailerLoginStackable retailerLoginStackable$$20, Parcel parcel$$6, int flags$$1) {
                // The only field saved. Any state added to RetailerLoginStackable is lost across
                // the parcel unless it is written here and read back in
                // readRetailerLoginStackable.
                parcel$$6.writeString(retailerLoginStackable$$20.orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RetailerLoginStackable getParcel() {
        return retailerLoginStackable$$19;
    }

    public static final class Creator$$29 implements Parcelable.Creator<RetailerLoginStackable$$Parcelable> {


        public RetailerLoginStackable$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new RetailerLoginStackable$$Parcelable(parcel$$1);
        }

        public RetailerLoginStackable$$Parcelable[] newArray(int size) {
            return new RetailerLoginStackable$$Parcelable[size];
        }
    }
}
