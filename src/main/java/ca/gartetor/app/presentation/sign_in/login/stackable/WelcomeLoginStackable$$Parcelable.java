/*
 * Lets a WelcomeLoginStackable travel through an Android Parcel. WelcomeLoginStackable has no
 * fields, so the stream is just one marker int: -1 when the wrapped object is null and 1 when it
 * is present. The Parcel constructor reads that marker and builds a fresh instance. CREATOR is the
 * static hook Android calls to do so.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WelcomeLoginStackable$$Parcelable implements Parcelable, ParcelWrapper<WelcomeLoginStackable> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator$$31 CREATOR = new Creator$$31();
    private WelcomeLoginStackable welcomeLoginStackable$$7;

    public WelcomeLoginStackable$$Parcelable(Parcel parcel$$3) {
        // Any marker except -1 produces a new WelcomeLoginStackable. For example, 1 gives an
        // instance and -1 gives null.
        welcomeLoginStackable$$7 = parcel$$3.readInt() == -1 ? null : readWelcomeLoginStackable(parcel$$3);
    }

    public WelcomeLoginStackable$$Parcelable(WelcomeLoginStackable welcomeLoginStackable$$9) {
        welcomeLoginStackable$$7 = welcomeLoginStackable$$9;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (welcomeLoginStackable$$7 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeWelcomeLoginStackable(welcomeLoginStackable$$7, parcel$$4, flags);
        }
    }

    private WelcomeLoginStackable readWelcomeLoginStackable(Parcel parcel$$2) {
        // Nothing is read back because nothing but the marker was written.
        WelcomeLoginStackable welcomeLoginStackable$$8 = new WelcomeLoginStackable();
        return welcomeLoginStackable$$8;
    }

    /**
     * Intentionally empty to match readWelcomeLoginStackable. Adding state to
     * WelcomeLoginStackable requires writing it here and reading it there in the same order.
     */
    private void writeWelcomeLoginStackable(WelcomeLoginStackable welcomeLoginStackable$$10, Parcel parcel$$5, int flags$$1) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WelcomeLoginStackable getParcel() {
        return welcomeLoginStackable$$7;
    }

    public static final class Creator$$31 implements Parcelable.Creator<WelcomeLoginStackable$$Parcelable> {


        public WelcomeLoginStackable$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new WelcomeLoginStackable$$Parcelable(parcel$$0);
        }

        public WelcomeLoginStackable$$Parcelable[] newArray(int size) {
            return new WelcomeLoginStackable$$Parcelable[size];
        }
    }
}
