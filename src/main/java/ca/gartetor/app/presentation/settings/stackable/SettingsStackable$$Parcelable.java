/*
 * Lets a SettingsStackable pass through an Android Parcel by wrapping it. Writing puts an int
 * marker into the parcel, -1 for null and 1 otherwise, and the Parcel constructor reads that
 * marker to choose between null and read. The write helper adds nothing after the marker and read
 * returns a new SettingsStackable, so the value that comes back is a fresh instance that matches
 * the original only in type.
 */
package ca.gartetor.app.presentation.settings.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SettingsStackable$$Parcelable
    implements Parcelable, ParcelWrapper<SettingsStackable>
{

    private SettingsStackable settingsStackable$$44;

    public static final Creator$$26 CREATOR = new Creator$$26();

    public SettingsStackable$$Parcelable(Parcel parcel$$75) {
        // For example, a parcel holding 1 gives a new SettingsStackable, and one holding -1 gives
        // null.
        settingsStackable$$44 = parcel$$75 .readInt() == -1 ? null : read(parcel$$75);
    }

    public SettingsStackable$$Parcelable(SettingsStackable settingsStackable$$45) {
        settingsStackable$$44 = settingsStackable$$45;
    }

    @Override
    public void writeToParcel(Parcel parcel$$76, int flags) {
        if (settingsStackable$$44 == null) {
            parcel$$76.writeInt(-1);
        } else {
            parcel$$76.writeInt(1);
            // Nothing follows the marker, because write has an empty body.
            write(settingsStackable$$44, parcel$$76, flags);
        }
    }

    private SettingsStackable read(Parcel parcel$$77) {
        SettingsStackable settingsStackable$$46 = new SettingsStackable();
        return settingsStackable$$46;
    }

    private void write(SettingsStackable settingsStackable$$47, Parcel parcel$$78, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SettingsStackable getParcel() {
        return settingsStackable$$44;
    }

    public static final class Creator$$26 implements Parcelable.Creator<SettingsStackable$$Parcelable> {
        @Override
        public SettingsStackable$$Parcelable createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the marker.
            return new SettingsStackable$$Parcelable(in);
        }

        @Override
        public SettingsStackable$$Parcelable[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SettingsStackable$$Parcelable[size];
        }
    }

}
