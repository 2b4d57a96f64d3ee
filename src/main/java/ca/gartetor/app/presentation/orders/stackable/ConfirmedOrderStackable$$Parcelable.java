/*
 * Wraps a ConfirmedOrderStackable so it can travel in an Android Parcel and be rebuilt later. It
 * writes an int flag, -1 for null or 1 for present, followed by the Deal and then the Order. The
 * Parcel constructor, invoked through CREATOR, reads the same sequence back, so
 * writeConfirmedOrderStackable and readConfirmedOrderStackable must keep matching orders.
 * getParcel returns the held object to Parceler callers.
 */
package ca.gartetor.app.presentation.orders.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;

import org.parceler.ParcelWrapper;

public class ConfirmedOrderStackable$$Parcelable implements Parcelable, ParcelWrapper<ConfirmedOrderStackable> {

    private ConfirmedOrderStackable confirmedOrderStackable;

    public ConfirmedOrderStackable$$Parcelable(Parcel parcel) {
        // On -1 the field stays null and nothing more is read from the parcel.
        confirmedOrderStackable = parcel.readInt() == -1 ? null : readConfirmedOrderStackable(parcel);
    }

    public ConfirmedOrderStackable$$Parcelable(ConfirmedOrderStackable confirmedOrderStackable) {
        this.confirmedOrderStackable = confirmedOrderStackable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (confirmedOrderStackable == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeConfirmedOrderStackable(confirmedOrderStackable, parcel, flags);
        }
    }

    private ConfirmedOrderStackable readConfirmedOrderStackable(Parcel parcel) {
        // Both values use this class's loader. The Deal is read first because it was written
        // first; swapping these two reads would make the casts fail.
        Deal deal = (Deal) parcel.readParcelable((ConfirmedOrderStackable$$Parcelable.class.getClassLoader()));
        Order order = (Order) parcel.readParcelable((ConfirmedOrderStackable$$Parcelable.class.getClassLoader()));
        ConfirmedOrderStackable confirmedOrderStackable = new ConfirmedOrderStackable(deal, order);
        return confirmedOrderStackable;
    }

    private void writeConfirmedOrderStackable(ConfirmedOrderStackable confirmedOrderStackable, Parcel parcel, int flags) {
        // The write order must mirror readConfirmedOrderStackable: Deal first, then Order.
        parcel.writeParcelable(confirmedOrderStackable.deal, flags);
        parcel.writeParcelable(confirmedOrderStackable.order, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ConfirmedOrderStackable getParcel() {
        return confirmedOrderStackable;
    }

    /**
     * Android looks up this field by the name CREATOR when it unparcels the wrapper.
     */
    public static final Creator$$19 CREATOR = new Creator$$19();

    public static final class Creator$$19 implements Parcelable.Creator<ConfirmedOrderStackable$$Parcelable> {
        @Override
        public ConfirmedOrderStackable$$Parcelable createFromParcel(Parcel parcel) {
            return new ConfirmedOrderStackable$$Parcelable(parcel);
        }

        @Override
        public ConfirmedOrderStackable$$Parcelable[] newArray(int size) {
            return new ConfirmedOrderStackable$$Parcelable[size];
        }
    }
}
