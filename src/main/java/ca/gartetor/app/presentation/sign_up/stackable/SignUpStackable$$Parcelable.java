/*
 * Wraps a SignUpStackable for Android's Parcel mechanism on Parceler's behalf. A leading int marks
 * the content, -1 for null and 1 for a present path. The Parcel constructor used by CREATOR reads
 * that marker to choose between null and a new SignUpStackable. No fields follow the marker, so a
 * restored path is always a fresh instance.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SignUpStackable$$Parcelable implements Parcelable, ParcelWrapper<SignUpStackable> {

    private SignUpStackable signUpStackable;


    public SignUpStackable$$Parcelable(SignUpStackable signUpStackable) {
        this.signUpStackable = signUpStackable;
    }

    public SignUpStackable$$Parcelable(Parcel parcel) {
        // Only -1 means null, and any other marker value builds an instance.
        if (parcel.readInt() == -1) {
            signUpStackable = null;
        } else {
            signUpStackable = readSignUpStackable(parcel);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (signUpStackable == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeSignUpStackable(signUpStackable, out, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SignUpStackable getParcel() {
        return signUpStackable;
    }

    /**
     * Android locates this field by the name CREATOR, so it must remain public static final.
     */
    public static final Creator$$35 CREATOR = new Creator$$35();

    public static final class Creator$$35 implements Creator<SignUpStackable$$Parcelable> {
        @Override
        public SignUpStackable$$Parcelable createFromParcel(Parcel in) {
            return new SignUpStackable$$Parcelable(in);
        }

        @Override
        public SignUpStackable$$Parcelable[] newArray(int size) {
            return new SignUpStackable$$Parcelable[size];
        }
    }

    private SignUpStackable readSignUpStackable(Parcel in) {
        // Nothing is read after the marker, mirroring the empty write.
        SignUpStackable signUpStackable = new SignUpStackable();
        return signUpStackable;
    }

    // SignUpStackable carries no state, so nothing is written
    private void writeSignUpStackable(SignUpStackable toWrite, Parcel out, int flags) {
    }
}
