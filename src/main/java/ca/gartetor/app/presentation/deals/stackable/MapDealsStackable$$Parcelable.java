/*
 * Wraps a MapDealsStackable so it can travel in an Android Parcel. writeToParcel writes a presence
 * marker, -1 for null and 1 otherwise. The Parcel constructor, reached through CREATOR, reads that
 * marker and builds a new instance unless it is -1. No fields of the path are written or read, so
 * a restored path is always a freshly constructed default instance.
 */
package ca.gartetor.app.presentation.deals.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MapDealsStackable$$Parcelable
    implements Parcelable, ParcelWrapper<MapDealsStackable>
{

  private MapDealsStackable mapDealsStackable$$0;

  public MapDealsStackable$$Parcelable(MapDealsStackable mapDealsStackable$$2) {
    mapDealsStackable$$0 = mapDealsStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (mapDealsStackable$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeMapDealsStackable(mapDealsStackable$$0, parcel$$0, flags);
    }
  }

  /**
   * The body is empty, so for a non-null path only the marker int is written.
   */
  private void writeMapDealsStackable(MapDealsStackable mapDealsStackable$$1, Parcel parcel$$1, int flags) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public MapDealsStackable getParcel() {
    return mapDealsStackable$$0;
  }

  /**
   * Android finds the unmarshalling creator through this static field's name, so it must stay
   * CREATOR.
   */
  public static final Creator$$13 CREATOR = new Creator$$13();

  public static final class Creator$$13 implements Parcelable.Creator<MapDealsStackable$$Parcelable> {


    @Override
    public MapDealsStackable$$Parcelable[] newArray(int size) {
      return new MapDealsStackable$$Parcelable[size];
    }

    @Override
    public MapDealsStackable$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new MapDealsStackable$$Parcelable(parcel$$0);
    }

  }

  public MapDealsStackable$$Parcelable(Parcel parcel$$0) {
    MapDealsStackable mapDealsStackable$$0;
    // Only -1 means null; any other marker, including the written 1, rebuilds a path.
    if (parcel$$0 .readInt() == -1) {
      mapDealsStackable$$0 = null;
    } else {
      mapDealsStackable$$0 = readMapDealsStackable(parcel$$0);
    }
    this.mapDealsStackable$$0 = mapDealsStackable$$0;
  }

  private MapDealsStackable readMapDealsStackable(Parcel parcel$$1) {
    MapDealsStackable mapDealsStackable$$2;
    mapDealsStackable$$2 = new MapDealsStackable();
    return mapDealsStackable$$2;
  }

}
