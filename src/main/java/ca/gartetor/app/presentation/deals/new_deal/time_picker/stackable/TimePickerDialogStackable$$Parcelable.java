/*
 * Lets a time picker stackable travel through an Android Parcel. The wrapper holds one stackable
 * and writes a presence flag followed by the stackable's three ints. The Parcel constructor reads
 * them back in the same order to rebuild it. CREATOR is the entry point Android uses to recreate
 * the wrapper from a parcel, and getParcel returns the wrapped stackable.
 */
package ca.gartetor.app.presentation.deals.new_deal.time_picker.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TimePickerDialogStackable$$Parcelable implements Parcelable, ParcelWrapper<TimePickerDialogStackable> {

    public static final Creator$$17 CREATOR = new Creator$$17();

    private TimePickerDialogStackable timePickerDialogStackable;

    public TimePickerDialogStackable$$Parcelable(Parcel in) {
        // A leading -1 marks a null stackable; any other flag value means three ints follow.
        this.timePickerDialogStackable = in.readInt() == -1 ? null : readTimePickerDialogStackable(in);
    }

    public TimePickerDialogStackable$$Parcelable(TimePickerDialogStackable timePickerDialogStackable) {
        this.timePickerDialogStackable = timePickerDialogStackable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(timePickerDialogStackable == null) {
            dest.writeInt(-1);
        } else {
            // For a stackable with resultCode 3, hour 14 and minute 30, the parcel receives 1, 3,
            // 14, 30 in that order.
            dest.writeInt(1);
            writeTimePickerDialogStackable(timePickerDialogStackable, dest, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TimePickerDialogStackable getParcel() {
        return timePickerDialogStackable;
    }

    private TimePickerDialogStackable readTimePickerDialogStackable(Parcel in) {
        // Reads must follow the order used by writeTimePickerDialogStackable; because all three
        // values are plain ints, swapping two reads would silently swap the values rather than
        // fail.
        int resultCode = in.readInt();
        int hour = in.readInt();
        int minute = in.readInt();
        return new TimePickerDialogStackable(resultCode, hour, minute);
    }

    private void writeTimePickerDialogStackable(TimePickerDialogStackable timePickerDialogStackable, Parcel out, int flags) {
        out.writeInt(timePickerDialogStackable.resultCode);
        out.writeInt(timePickerDialogStackable.hour);
        out.writeInt(timePickerDialogStackable.minute);
    }

    public static final class Creator$$17 implements Parcelable.Creator<TimePickerDialogStackable$$Parcelable>
    {
        @Override
        public TimePickerDialogStackable$$Parcelable createFromParcel(Parcel source) {
            return new TimePickerDialogStackable$$Parcelable(source);
        }

        @Override
        public TimePickerDialogStackable$$Parcelable[] newArray(int size) {
            return new TimePickerDialogStackable$$Parcelable[size];
        }
    }
}
