/*
 * Writes a DatesPickerStackable into a Parcel and reads it back. The layout is an int marker, -1
 * for a null stackable or 1 otherwise, then the range count, -1 for a null list, then each
 * DayRange written as a parcelable. The reader mirrors this order, so a null list comes back null
 * and an empty list comes back empty. For example, two ranges are written as 1, 2, range, range.
 */
package ca.gartetor.app.presentation.deals.new_deal.dates_picker.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import com.nordeto.DayRange;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Parcel wrapper that handles the serialization of DatesPickerStackable
 */
public class DatesPickerStackable$$Parcelable implements Parcelable, ParcelWrapper<DatesPickerStackable> {

    /**
     * Android finds this field by name to recreate the wrapper from a Parcel.
     */
    public static final Creator$$15 CREATOR = new Creator$$15();

    private DatesPickerStackable datesPickerStackable;

    public DatesPickerStackable$$Parcelable(Parcel in) {
        // Any marker other than -1 is read as a present stackable.
        if (in.readInt() == -1) {
            datesPickerStackable = null;
        } else {
            datesPickerStackable = readDatesPickerStackable(in);
        }
    }

    public DatesPickerStackable$$Parcelable(DatesPickerStackable datesPickerStackable) {
        this.datesPickerStackable = datesPickerStackable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (datesPickerStackable == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeDatesPickerStackable(this.datesPickerStackable, dest, flags);
        }
    }

    private DatesPickerStackable readDatesPickerStackable(Parcel in) {
        int dayRangesSize = in.readInt();
        ArrayList<DayRange> dayRanges = null;
        // A negative size restores a null list, and a size of 0 gives an empty list.
        if (dayRangesSize >= 0) {
            dayRanges = new ArrayList<>();
            for (int i = 0; i < dayRangesSize; i++) {
                // DayRange classes are resolved with this wrapper's class loader.
                dayRanges.add(in.<DayRange>readParcelable(DatesPickerStackable$$Parcelable.class.getClassLoader()));
            }
        }
        return new DatesPickerStackable(
                dayRanges
        );
    }
    private void writeDatesPickerStackable(DatesPickerStackable datesPickerStackable, Parcel dest, int flags) {
        // Must write in exactly the order readDatesPickerStackable reads.
        if (datesPickerStackable.dayRanges == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(datesPickerStackable.dayRanges.size());
            for (DayRange dayRange : datesPickerStackable.dayRanges) {
                dest.writeParcelable(dayRange, flags);
            }
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public DatesPickerStackable getParcel() {
        return datesPickerStackable;
    }

    public static final class Creator$$15 implements Parcelable.Creator<DatesPickerStackable$$Parcelable> {

        @Override
        public DatesPickerStackable$$Parcelable createFromParcel(Parcel in) {
            return new DatesPickerStackable$$Parcelable(in);
        }

        @Override
        public DatesPickerStackable$$Parcelable[] newArray(int size) {
            return new DatesPickerStackable$$Parcelable[size];
        }
    }

}
