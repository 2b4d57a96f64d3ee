/*
 * Carries a MapTabDealsStackable across an Android Parcel. The type holds no state, so the parcel
 * holds only an int marker: -1 for null, 1 for present. Reading a present marker simply makes a
 * fresh instance.
 */
package ca.gartetor.app.presentation.deals.map_deals.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MapTabDealsStackable$$Parcelable implements Parcelable, ParcelWrapper<MapTabDealsStackable> {

    private MapTabDealsStackable mapTabDealsStackable;

    public MapTabDealsStackable$$Parcelable(MapTabDealsStackable mapTabDealsStackable) {
        this.mapTabDealsStackable = mapTabDealsStackable;
    }

    @SuppressWarnings("unchecked")
    public MapTabDealsStackable$$Parcelable(Parcel parcel$$0) {
        MapTabDealsStackable deals$MapTabDealsStackable$$0;
        // Only -1 yields null; the 1 written for a present path leads to a new default instance.
        if (parcel$$0.readInt() == -1) {
            deals$MapTabDealsStackable$$0 = null;
        } else {
            deals$MapTabDealsStackable$$0 = readMapTabDealsStackable(parcel$$0);
        }
        mapTabDealsStackable = deals$MapTabDealsStackable$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (mapTabDealsStackable == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeMapTabDealsStackable(mapTabDealsStackable, parcel$$1, flags);
        }
    }

    private MapTabDealsStackable readMapTabDealsStackable(Parcel parcel$$2) {
        // Nothing follows the marker, so the parcel is not read further.
        MapTabDealsStackable deals$MapTabDealsStackable$$1 = new MapTabDealsStackable();
        return deals$MapTabDealsStackable$$1;
    }

    /**
     * The path has no fields, so there is nothing to write after the marker.
     */
    private void writeMapTabDealsStackable(MapTabDealsStackable mapTabDealsStackable, Parcel parcel$$3, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MapTabDealsStackable getParcel() {
        return mapTabDealsStackable;
    }

    public static final Creator$$12 CREATOR = new Creator$$12();

    public static final class Creator$$12 implements Parcelable.Creator<MapTabDealsStackable$$Parcelable> {
        @Override
        public MapTabDealsStackable$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new MapTabDealsStackable$$Parcelable(parcel$$4);
        }

        @Override
        public MapTabDealsStackable$$Parcelable[] newArray(int size) {
            return new MapTabDealsStackable$$Parcelable[size];
        }
    }
}
