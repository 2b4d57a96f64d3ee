/*
 * Wraps a ListDealsStackable so it can travel in an Android Parcel. writeToParcel writes a
 * presence marker, -1 for null and 1 otherwise. The Parcel constructor, reached through CREATOR,
 * reads that marker back and builds a new instance unless it is -1. No fields of the path are
 * written or read, so the restored path is always a freshly constructed default instance.
 */
package ca.gartetor.app.presentation.deals.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ListDealsStackable$$Parcelable
    implements Parcelable, ParcelWrapper<ListDealsStackable>
{

  private ListDealsStackable listDealsStackable$$0;

  public ListDealsStackable$$Parcelable(ListDealsStackable listDealsStackable$$2) {
    listDealsStackable$$0 = listDealsStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (listDealsStackable$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeListDealsStackable(listDealsStackable$$0, parcel$$0, flags);
    }
  }

  /**
   * The body is empty, so for a non-null path only the marker int reaches the parcel.
   */
  private void writeListDealsStackable(ListDealsStackable listDealsStackable$$1, Parcel parcel$$1, int flags) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ListDealsStackable getParcel() {
    return listDealsStackable$$0;
  }

  /**
   * Android unmarshals this class through a static field named CREATOR, so the name must stay.
   */
  public static final Creator$$10 CREATOR = new Creator$$10();

  public static final class Creator$$10 implements Parcelable.Creator<ListDealsStackable$$Parcelable> {


    @Override
    public ListDealsStackable$$Parcelable[] newArray(int size) {
      return new ListDealsStackable$$Parcelable[size];
    }

    @Override
    public ListDealsStackable$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new ListDealsStackable$$Parcelable(parcel$$0);
    }

  }

  public ListDealsStackable$$Parcelable(Parcel parcel$$0) {
    ListDealsStackable listDealsStackable$$0;
    // Any value other than -1 counts as present, which matches the 1 written by writeToParcel.
    if (parcel$$0 .readInt() == -1) {
      listDealsStackable$$0 = null;
    } else {
      listDealsStackable$$0 = readListDealsStackable(parcel$$0);
    }
    this.listDealsStackable$$0 = listDealsStackable$$0;
  }

  private ListDealsStackable readListDealsStackable(Parcel parcel$$1) {
    ListDealsStackable listDealsStackable$$2;
    listDealsStackable$$2 = new ListDealsStackable();
    return listDealsStackable$$2;
  }

}
