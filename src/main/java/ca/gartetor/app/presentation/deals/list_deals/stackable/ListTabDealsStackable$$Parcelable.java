/*
 * Lets a ListTabDealsStackable cross an Android Parcel by wrapping it and writing its one nullable
 * grocery flag as integers. The Parcel constructor first reads a presence marker, where -1 means
 * the wrapped object was null, and only then calls readListTabDealsStackable. This mirrors
 * writeToParcel, so both sides must keep the same order of ints.
 */
package ca.gartetor.app.presentation.deals.list_deals.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ListTabDealsStackable$$Parcelable implements Parcelable, ParcelWrapper<ListTabDealsStackable> {
    private ListTabDealsStackable listTabDealsStackable;

    public ListTabDealsStackable$$Parcelable(Parcel in) {
        this.listTabDealsStackable = in.readInt() == -1 ? null :
                readListTabDealsStackable(in);
    }

    public ListTabDealsStackable$$Parcelable(ListTabDealsStackable listTabDealsStackable) {
        this.listTabDealsStackable = listTabDealsStackable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (listTabDealsStackable == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeListTabDealsStackable(listTabDealsStackable, dest, flags);
        }
    }

    private ListTabDealsStackable readListTabDealsStackable(Parcel parcel) {
        // Each flag takes up to two ints: a marker where a negative value means null, then 1 for
        // true, with any other value read as false. For example, grocery TRUE is written as 1, 1,
        // 1 and grocery null as 1, -1.
        Boolean grocery = (parcel.readInt() < 0) ? null : parcel.readInt() == 1;

        ListTabDealsStackable listTabDealsStackable = new ListTabDealsStackable(grocery);

        return listTabDealsStackable;
    }

    private void writeListTabDealsStackable(ListTabDealsStackable listTabDealsStackable, Parcel parcel, int flags) {
        if (listTabDealsStackable.grocery == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(listTabDealsStackable.grocery ? 1 : 0);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ListTabDealsStackable getParcel() {
        return this.listTabDealsStackable;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild wrappers from a Parcel.
     */
    public static final Creator$$9 CREATOR = new Creator$$9();

    public static final class Creator$$9 implements Parcelable.Creator<ListTabDealsStackable$$Parcelable> {
        @Override
        public ListTabDealsStackable$$Parcelable createFromParcel(Parcel source) {
            return new ListTabDealsStackable$$Parcelable(source);
        }

        @Override
        public ListTabDealsStackable$$Parcelable[] newArray(int size) {
            return new ListTabDealsStackable$$Parcelable[size];
        }
    }
}
