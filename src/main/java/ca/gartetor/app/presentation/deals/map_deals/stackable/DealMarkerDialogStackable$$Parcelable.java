/*
 * Carries a DealMarkerDialogStackable across an Android Parcel. The parcel starts with an int
 * marker: -1 for a null path, 1 otherwise. After it comes the deals list, written as a size
 * followed by each Deal as a Parcelable. The reading constructor mirrors writeToParcel field for
 * field, and CREATOR is the entry point Android uses to rebuild the wrapper.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import ca.gartetor.app.model.Deal;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelWrapper;

public class DealMarkerDialogStackable$$Parcelable implements Parcelable, ParcelWrapper<DealMarkerDialogStackable> {

    private DealMarkerDialogStackable dealMarkerDialogStackable;

    public DealMarkerDialogStackable$$Parcelable(DealMarkerDialogStackable dealMarkerDialogStackable) {
        this.dealMarkerDialogStackable = dealMarkerDialogStackable;
    }

    @SuppressWarnings("unchecked")
    public DealMarkerDialogStackable$$Parcelable(Parcel parcel$$0) {
        DealMarkerDialogStackable deals$DealMarkerDialogStackable$$0;
        // Any marker other than -1 is treated as present, matching the 1 written below.
        if (parcel$$0.readInt() == -1) {
            deals$DealMarkerDialogStackable$$0 = null;
        } else {
            deals$DealMarkerDialogStackable$$0 = readDealMarkerDialogStackable(parcel$$0);
        }
        dealMarkerDialogStackable = deals$DealMarkerDialogStackable$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (dealMarkerDialogStackable == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeDealMarkerDialogStackable(dealMarkerDialogStackable, parcel$$1, flags);
        }
    }

    private DealMarkerDialogStackable readDealMarkerDialogStackable(Parcel parcel$$2) {
        List<Deal> list$0;
        // A negative count means the list was null when written. For example, a list of two deals
        // arrives as 2 followed by two Parcelables and is rebuilt as a new two-element ArrayList;
        // an empty list gives 0 and an empty ArrayList.
        int int$0 = parcel$$2.readInt();
        if (int$0 < 0) {
            list$0 = null;
        } else {
            list$0 = new ArrayList<Deal>();
            for (int int$1 = 0; int$1 < int$0; int$1++) {
                // Deals are loaded with this class's class loader, and the cast assumes each
                // stored Parcelable is a Deal.
                list$0.add((Deal) parcel$$2.readParcelable(DealMarkerDialogStackable$$Parcelable.class.getClassLoader()));
            }
        }
        DealMarkerDialogStackable deals$DealMarkerDialogStackable$$1 = new DealMarkerDialogStackable(list$0);
        return deals$DealMarkerDialogStackable$$1;
    }

    private void writeDealMarkerDialogStackable(DealMarkerDialogStackable dealMarkerDialogStackable, Parcel parcel$$3, int flags) {
        // Writing -1 for a null list keeps the reader able to tell null apart from empty, which is
        // written as 0.
        if (dealMarkerDialogStackable.deals == null) {
            parcel$$3.writeInt(-1);
        } else {
            parcel$$3.writeInt(dealMarkerDialogStackable.deals.size());
            for (Deal deal : dealMarkerDialogStackable.deals) {
                parcel$$3.writeParcelable(deal, flags);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DealMarkerDialogStackable getParcel() {
        return dealMarkerDialogStackable;
    }

    /**
     * Android locates this static field by name to rebuild the wrapper from a parcel.
     */
    public static final Creator$$11 CREATOR = new Creator$$11();

    public static final class Creator$$11 implements Parcelable.Creator<DealMarkerDialogStackable$$Parcelable> {
        @Override
        public DealMarkerDialogStackable$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new DealMarkerDialogStackable$$Parcelable(parcel$$4);
        }

        @Override
        public DealMarkerDialogStackable$$Parcelable[] newArray(int size) {
            return new DealMarkerDialogStackable$$Parcelable[size];
        }
    }
}
