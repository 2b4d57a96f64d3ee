/*
 * Wraps a ClosedDealsStackable so it can travel through an Android Parcel. writeToParcel writes a
 * marker int, -1 for null and 1 otherwise. The Parcel constructor reads that marker back and
 * either leaves the wrapped value null or builds a fresh ClosedDealsStackable. No fields of the
 * wrapped object are written or read, so the restored value is a new default instance. CREATOR is
 * what Android uses to rebuild the wrapper from a Parcel.
 */
package ca.gartetor.app.presentation.deals.closed_deals.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ClosedDealsStackable$$Parcelable implements Parcelable, ParcelWrapper<ClosedDealsStackable> {

  private ClosedDealsStackable closedDealsStackable$$0;

  public ClosedDealsStackable$$Parcelable(ClosedDealsStackable closedDealsStackable$$2) {
    closedDealsStackable$$0 = closedDealsStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // The null marker lets the reading constructor tell an absent value from a present one before
    // it reads anything else.
    if (closedDealsStackable$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeClosedDealsStackable(closedDealsStackable$$0, parcel$$0, flags);
    }
  }

  private void writeClosedDealsStackable(ClosedDealsStackable closedDealsStackable$$1, Parcel parcel$$1, int flags) {
  }

  @Override
  public int describeContents() {
    // Zero tells Android the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public ClosedDealsStackable getParcel() {
    return closedDealsStackable$$0;
  }

  /**
   * Android finds the creator by reflection on a public static field named exactly CREATOR, so
   * renaming it breaks unparcelling.
   */
  public static final Creator$$6 CREATOR = new Creator$$6();

  public static final class Creator$$6 implements Parcelable.Creator<ClosedDealsStackable$$Parcelable> {
    @Override
    public ClosedDealsStackable$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new ClosedDealsStackable$$Parcelable(parcel$$2);
    }

    @Override
    public ClosedDealsStackable$$Parcelable[] newArray(int size) {
      return new ClosedDealsStackable$$Parcelable[size];
    }
  }

  public ClosedDealsStackable$$Parcelable(Parcel parcel$$3) {
    // The same leading int must be read first to stay aligned with writeToParcel; any value other
    // than -1, not just 1, counts as present.
    if (parcel$$3.readInt() == -1) {
      closedDealsStackable$$0 = null;
    } else {
      closedDealsStackable$$0 = readClosedDealsStackable(parcel$$3);
    }
  }

  private ClosedDealsStackable readClosedDealsStackable(Parcel parcel$$4) {
    ClosedDealsStackable closedDealsStackable$$2 = new ClosedDealsStackable();
    return closedDealsStackable$$2;
  }
}
