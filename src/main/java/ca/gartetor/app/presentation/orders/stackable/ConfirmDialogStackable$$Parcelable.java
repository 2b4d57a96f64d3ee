/*
 * Wraps a ConfirmDialogStackable so Android can write it into a Parcel and rebuild it.
 * writeToParcel emits an int flag of -1 for a null value, or 1 followed by the Deal and then the
 * quantity. The Parcel constructor, reached through CREATOR, reads the flag and fields back in
 * that same order, so the write and read methods must change together. getParcel returns the
 * rebuilt object through Parceler's ParcelWrapper interface.
 */
package ca.gartetor.app.presentation.orders.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import ca.gartetor.app.model.Deal;

import org.parceler.ParcelWrapper;

public class ConfirmDialogStackable$$Parcelable implements Parcelable, ParcelWrapper<ConfirmDialogStackable> {

    private ConfirmDialogStackable confirmDialogStackable;

    public ConfirmDialogStackable$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other flag means the Deal and quantity follow and are read next.
        confirmDialogStackable = parcel.readInt() == -1 ? null : readConfirmDialogStackable(parcel);
    }

    public ConfirmDialogStackable$$Parcelable(ConfirmDialogStackable confirmDialogStackable) {
        this.confirmDialogStackable = confirmDialogStackable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (confirmDialogStackable == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeConfirmDialogStackable(confirmDialogStackable, parcel, flags);
        }
    }

    private ConfirmDialogStackable readConfirmDialogStackable(Parcel parcel) {
        // The Deal is read with this class's loader and must come before the quantity, matching
        // writeConfirmDialogStackable.
        Deal deal = (Deal) parcel.readParcelable((ConfirmDialogStackable$$Parcelable.class.getClassLoader()));
        int quantity = parcel.readInt();
        ConfirmDialogStackable confirmDialogStackable = new ConfirmDialogStackable(deal, quantity);
        return confirmDialogStackable;
    }

    private void writeConfirmDialogStackable(ConfirmDialogStackable confirmDialogStackable, Parcel parcel, int flags) {
        // This order is the stored layout that readConfirmDialogStackable expects: Deal first,
        // then quantity.
        parcel.writeParcelable(confirmDialogStackable.deal, flags);
        parcel.writeInt(confirmDialogStackable.quantity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ConfirmDialogStackable getParcel() {
        return confirmDialogStackable;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the wrapper from a
     * Parcel.
     */
    public static final Creator$$18 CREATOR = new Creator$$18();

    public static final class Creator$$18 implements Parcelable.Creator<ConfirmDialogStackable$$Parcelable> {
        @Override
        public ConfirmDialogStackable$$Parcelable createFromParcel(Parcel parcel) {
            return new ConfirmDialogStackable$$Parcelable(parcel);
        }

        @Override
        public ConfirmDialogStackable$$Parcelable[] newArray(int size) {
            return new ConfirmDialogStackable$$Parcelable[size];
        }
    }
}
