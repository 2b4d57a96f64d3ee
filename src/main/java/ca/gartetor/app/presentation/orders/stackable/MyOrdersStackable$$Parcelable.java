/*
 * Lets a MyOrdersStackable travel through an Android Parcel by wrapping it. writeToParcel writes a
 * presence flag, -1 for null and 1 otherwise, and then writes no field data. The Parcel
 * constructor, reached through CREATOR, reads that flag back and either keeps null or builds a new
 * instance with the no-argument constructor. The restored object is therefore a fresh instance
 * with default state, not the one that was written.
 */
package ca.gartetor.app.presentation.orders.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyOrdersStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable> {

    private ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable myOrdersStackable;

    public MyOrdersStackable$$Parcelable(Parcel parcel) {
        ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable value;
        // -1 marks a null instance
        if(parcel.readInt() == -1) {
            value = null;
        } else {
            // Any flag other than -1, normally 1, leads to a new object; nothing further is read
            // from the parcel.
            value = this.readMyOrdersStackable(parcel);
        }
        this.myOrdersStackable = value;
    }

    public MyOrdersStackable$$Parcelable(ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable myOrdersStackable) {
        this.myOrdersStackable = myOrdersStackable;
    }

    private ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable readMyOrdersStackable(Parcel parcel) {
        ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable myOrdersStackableInner;
        myOrdersStackableInner = new ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable();
        return myOrdersStackableInner;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if((this.myOrdersStackable) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeMyOrdersStackable(this.myOrdersStackable, parcel, flags);
        }
    }

    /**
     * Empty body: nothing is written after the flag, which matches readMyOrdersStackable reading
     * nothing.
     */
    private void writeMyOrdersStackable(ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable myOrdersStackableInner, Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable getParcel() {
        return this.myOrdersStackable;
    }

    /**
     * Android reads this static CREATOR field to rebuild the wrapper from a Parcel and to allocate
     * typed arrays of it.
     */
    public static final Creator$$21 CREATOR = new Creator$$21();

    public static final class Creator$$21 implements Parcelable.Creator<MyOrdersStackable$$Parcelable> {
        @Override
        public MyOrdersStackable$$Parcelable createFromParcel(Parcel parcel) {
            return new MyOrdersStackable$$Parcelable(parcel);
        }

        @Override
        public MyOrdersStackable$$Parcelable[] newArray(int size) {
            return new MyOrdersStackable$$Parcelable[size];
        }
    }
}
