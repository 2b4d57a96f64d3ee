/*
 * Carries a StripeConnectStackable through an Android Parcel as Parceler's wrapper. writeToParcel
 * emits one marker int, -1 when the path is null and 1 otherwise. The Parcel constructor, called
 * by CREATOR, reads it back to decide whether to leave the field null or build a new
 * StripeConnectStackable. No fields are written after the marker, so a parceled path always comes
 * back as a new instance.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class StripeConnectStackable$$Parcelable implements Parcelable, ParcelWrapper<StripeConnectStackable> {

    private StripeConnectStackable stripeConnectStackable;


    public StripeConnectStackable$$Parcelable(StripeConnectStackable stripeConnectStackable) {
        this.stripeConnectStackable = stripeConnectStackable;
    }

    public StripeConnectStackable$$Parcelable(Parcel parcel) {
        // The check tests for -1 only, so any other marker, not just 1, produces an instance.
        if (parcel.readInt() == -1) {
            stripeConnectStackable = null;
        } else {
            stripeConnectStackable = readStripeConnectStackable(parcel);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (stripeConnectStackable == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeStripeConnectStackable(stripeConnectStackable, out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StripeConnectStackable getParcel() {
        return stripeConnectStackable;
    }

    /**
     * Android reads this field by the name CREATOR when recreating the wrapper.
     */
    public static final Creator$$36 CREATOR = new Creator$$36();

    public static final class Creator$$36 implements Creator<StripeConnectStackable$$Parcelable> {
        @Override
        public StripeConnectStackable$$Parcelable createFromParcel(Parcel in) {
            return new StripeConnectStackable$$Parcelable(in);
        }

        @Override
        public StripeConnectStackable$$Parcelable[] newArray(int size) {
            return new StripeConnectStackable$$Parcelable[size];
        }
    }

    private StripeConnectStackable readStripeConnectStackable(Parcel in) {
        // Reads nothing past the marker, matching the empty write method.
        StripeConnectStackable stripeConnectStackable = new StripeConnectStackable();
        return stripeConnectStackable;
    }

    // StripeConnectStackable carries no state, so nothing is written
    private void writeStripeConnectStackable(StripeConnectStackable toWrite, Parcel out, int flags) {
    }
}
