/*
 * Wraps a PersonalInformationStackable so it can travel through an Android Parcel and be rebuilt
 * afterwards. writeToParcel writes a one-int marker, -1 for a null value and 1 otherwise, and the
 * Parcel constructor reads that marker back before deciding whether to call read. Since write puts
 * nothing after the marker and read builds a fresh instance with the no-argument constructor, the
 * wrapped object carries no field state across the round trip. CREATOR is the Parcelable.Creator
 * the platform uses to rebuild the wrapper.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PersonalInformationStackable$$Parcelable
    implements Parcelable, ParcelWrapper<PersonalInformationStackable>
{

    private PersonalInformationStackable personalInformationStackable$$11;

    public static final Creator$$25 CREATOR = new Creator$$25();

    public PersonalInformationStackable$$Parcelable(Parcel parcel$$38) {
        // The marker must be read before anything else: -1 yields a null wrapped value, and any
        // other int rebuilds one. For example, a null value is written as -1 and comes back as
        // null.
        personalInformationStackable$$11 = parcel$$38 .readInt() == -1 ? null : read(parcel$$38);
    }

    public PersonalInformationStackable$$Parcelable(PersonalInformationStackable personalInformationStackable$$12) {
        personalInformationStackable$$11 = personalInformationStackable$$12;
    }

    @Override
    public void writeToParcel(Parcel parcel$$39, int flags) {
        if (personalInformationStackable$$11 == null) {
            // -1 is the only value the Parcel constructor treats as null.
            parcel$$39.writeInt(-1);
        } else {
            parcel$$39.writeInt(1);
            write(personalInformationStackable$$11, parcel$$39, flags);
        }
    }

    private PersonalInformationStackable read(Parcel parcel$$40) {
        PersonalInformationStackable personalInformationStackable$$13 = new PersonalInformationStackable();
        return personalInformationStackable$$13;
    }

    private void write(PersonalInformationStackable personalInformationStackable$$14, Parcel parcel$$41, int flags) {
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are held, so no content flags are set.
        return 0;
    }

    @Override
    public PersonalInformationStackable getParcel() {
        // Returns the wrapped value, which is null when the marker read was -1.
        return personalInformationStackable$$11;
    }

    public static final class Creator$$25 implements Parcelable.Creator<PersonalInformationStackable$$Parcelable> {
        @Override
        public PersonalInformationStackable$$Parcelable createFromParcel(Parcel in) {
            return new PersonalInformationStackable$$Parcelable(in);
        }

        @Override
        public PersonalInformationStackable$$Parcelable[] newArray(int size) {
            return new PersonalInformationStackable$$Parcelable[size];
        }
    }

}
