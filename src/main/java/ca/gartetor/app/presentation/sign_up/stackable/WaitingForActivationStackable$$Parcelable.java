/*
 * Wraps a WaitingForActivationStackable so it can be stored in and restored from an Android
 * Parcel, acting as Parceler's wrapper for that path. The format is a single int: writeToParcel
 * puts -1 for a null path and 1 otherwise. The Parcel constructor used by CREATOR reads that int
 * back and either keeps null or builds a new WaitingForActivationStackable. No fields follow the
 * marker, so the restored object is always a new instance rather than the one written.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WaitingForActivationStackable$$Parcelable implements Parcelable, ParcelWrapper<WaitingForActivationStackable> {

    private WaitingForActivationStackable waitingForActivationStackable;


    public WaitingForActivationStackable$$Parcelable(WaitingForActivationStackable waitingForActivationStackable) {
        this.waitingForActivationStackable = waitingForActivationStackable;
    }

    public WaitingForActivationStackable$$Parcelable(Parcel parcel) {
        // Only -1 is treated as null, and any other marker value leads to a new instance.
        if (parcel.readInt() == -1) {
            waitingForActivationStackable = null;
        } else {
            waitingForActivationStackable = readWaitingForActivationStackable(parcel);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (waitingForActivationStackable == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeWaitingForActivationStackable(waitingForActivationStackable, out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WaitingForActivationStackable getParcel() {
        return waitingForActivationStackable;
    }

    /**
     * Android locates this field by its name, CREATOR, when unparceling, so it must stay public
     * static final.
     */
    public static final Creator$$37 CREATOR = new Creator$$37();

    public static final class Creator$$37 implements Creator<WaitingForActivationStackable$$Parcelable> {
        @Override
        public WaitingForActivationStackable$$Parcelable createFromParcel(Parcel in) {
            return new WaitingForActivationStackable$$Parcelable(in);
        }

        @Override
        public WaitingForActivationStackable$$Parcelable[] newArray(int size) {
            return new WaitingForActivationStackable$$Parcelable[size];
        }
    }

    private WaitingForActivationStackable readWaitingForActivationStackable(Parcel in) {
        // No further reads follow the marker, in step with the empty write.
        WaitingForActivationStackable waitingForActivationStackable = new WaitingForActivationStackable();
        return waitingForActivationStackable;
    }

    // WaitingForActivationStackable carries no state, so nothing is written
    private void writeWaitingForActivationStackable(WaitingForActivationStackable toWrite, Parcel out, int flags) {
    }
}
