/*
 * Lets a PaymentStackable travel through an Android Parcel, acting as Parceler's wrapper for that
 * path. writeToParcel puts one marker int first, -1 for a null path and 1 otherwise. The Parcel
 * constructor, reached through CREATOR, reads that int back to choose between null and a new
 * instance. Nothing follows the marker, so unparceling always yields a newly built
 * PaymentStackable, not the object that was written.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PaymentStackable$$Parcelable implements Parcelable, ParcelWrapper<PaymentStackable> {

    private PaymentStackable paymentStackable;


    public PaymentStackable$$Parcelable(PaymentStackable paymentStackable) {
        this.paymentStackable = paymentStackable;
    }

    public PaymentStackable$$Parcelable(Parcel parcel) {
        // Only -1 means null, so any other marker value builds an instance.
        if (parcel.readInt() == -1) {
            paymentStackable = null;
        } else {
            paymentStackable = readPaymentStackable(parcel);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (paymentStackable == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writePaymentStackable(paymentStackable, out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PaymentStackable getParcel() {
        return paymentStackable;
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named this way.
     */
    public static final Creator$$34 CREATOR = new Creator$$34();

    public static final class Creator$$34 implements Creator<PaymentStackable$$Parcelable> {
        @Override
        public PaymentStackable$$Parcelable createFromParcel(Parcel in) {
            return new PaymentStackable$$Parcelable(in);
        }

        @Override
        public PaymentStackable$$Parcelable[] newArray(int size) {
            return new PaymentStackable$$Parcelable[size];
        }
    }

    private PaymentStackable readPaymentStackable(Parcel in) {
        // Nothing beyond the marker is read, which matches the empty write.
        PaymentStackable paymentStackable = new PaymentStackable();
        return paymentStackable;
    }

    // PaymentStackable carries no state, so nothing is written
    private void writePaymentStackable(PaymentStackable toWrite, Parcel out, int flags) {
    }
}
