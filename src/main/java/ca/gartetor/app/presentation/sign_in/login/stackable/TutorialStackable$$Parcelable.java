/*
 * Lets a TutorialStackable travel through an Android Parcel. TutorialStackable carries no fields,
 * so only a marker int is written: -1 for null and 1 otherwise. Reading builds a fresh
 * TutorialStackable for any marker other than -1, and CREATOR is the hook Android calls to rebuild
 * the wrapper.
 */
package ca.gartetor.app.presentation.sign_in.login.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TutorialStackable$$Parcelable implements Parcelable, ParcelWrapper<TutorialStackable> {

    @SuppressWarnings("UnusedDeclaration")
    public static final Creator$$30 CREATOR = new Creator$$30();
    private TutorialStackable tutorialStackable$$7;

    public TutorialStackable$$Parcelable(Parcel parcel$$3) {
        // Only the marker is read. A parcel holding 1 yields a new TutorialStackable, while one
        // holding -1 yields null.
        tutorialStackable$$7 = parcel$$3.readInt() == -1 ? null : readTutorialStackable(parcel$$3);
    }

    public TutorialStackable$$Parcelable(TutorialStackable tutorialStackable$$9) {
        tutorialStackable$$7 = tutorialStackable$$9;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (tutorialStackable$$7 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeTutorialStackable(tutorialStackable$$7, parcel$$4, flags);
        }
    }

    private TutorialStackable readTutorialStackable(Parcel parcel$$2) {
        // Always returns a new default instance, since nothing beyond the marker is stored.
        TutorialStackable tutorialStackable$$8 = new TutorialStackable();
        return tutorialStackable$$8;
    }

    /**
     * Writes nothing, which matches readTutorialStackable reading nothing. Any field added later
     * must be written here and read there in the same order.
     */
    private void writeTutorialStackable(TutorialStackable tutorialStackable$$10, Parcel parcel$$5, int flags$$1) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TutorialStackable getParcel() {
        return tutorialStackable$$7;
    }

    public static final class Creator$$30 implements Parcelable.Creator<TutorialStackable$$Parcelable> {


        public TutorialStackable$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new TutorialStackable$$Parcelable(parcel$$0);
        }

        public TutorialStackable$$Parcelable[] newArray(int size) {
            return new TutorialStackable$$Parcelable[size];
        }
    }
}
