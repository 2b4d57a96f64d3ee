/*
 * Lets a DealViewStackable travel inside an Android Parcel through Parceler's ParcelWrapper
 * interface. Writing puts -1 for a null path, or 1 followed by the deal as a Parcelable and
 * fromMap as the int 1 or 0. Reading consumes the same fields in the same order and rebuilds the
 * path through its constructor.
 */
package ca.gartetor.app.presentation.deals.deal_view.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import ca.gartetor.app.model.Deal;

import org.parceler.ParcelWrapper;

public class DealViewStackable$$Parcelable implements Parcelable, ParcelWrapper<DealViewStackable> {
    private DealViewStackable dealViewStackable;

    public static final Creator$$8 CREATOR = new Creator$$8();

    public DealViewStackable$$Parcelable(Parcel p) {
        // The leading int is a presence marker, so -1 yields a null wrapped path.
        dealViewStackable = p.readInt() == -1 ? null : readDealViewStackable(p);
    }

    public DealViewStackable$$Parcelable(DealViewStackable obj) {
        dealViewStackable = obj;
    }

    @Override public void writeToParcel(Parcel p, int flags) {
        if (dealViewStackable == null) {
            p.writeInt(-1);
        } else {
            p.writeInt(1);
            writeDealViewStackable(dealViewStackable, p, flags);
        }
    }

    private DealViewStackable readDealViewStackable(Parcel p) {
        // Fields are read in the order writeDealViewStackable writes them; changing one side alone
        // misaligns every later read.
        Deal deal = p.readParcelable(DealViewStackable$$Parcelable.class.getClassLoader());
        // Any stored value other than 1 reads back as false.
        boolean fromMap = p.readInt() == 1;
        DealViewStackable object = new DealViewStackable(deal, fromMap);
        return object;
    }

    private void writeDealViewStackable(DealViewStackable obj, Parcel p, int flags) {
        p.writeParcelable(obj.deal, flags);
        p.writeInt(obj.fromMap ? 1 : 0);
    }

    @Override public int describeContents() { return 0; }

    @Override public DealViewStackable getParcel() { return dealViewStackable; }

    public static final class Creator$$8 implements Parcelable.Creator<DealViewStackable$$Parcelable> {
        @Override public DealViewStackable$$Parcelable createFromParcel(Parcel p) {
            return new DealViewStackable$$Parcelable(p);
        }

        @Override public DealViewStackable$$Parcelable[] newArray(int size) {
            return new DealViewStackable$$Parcelable[size];
        }
    }
}
