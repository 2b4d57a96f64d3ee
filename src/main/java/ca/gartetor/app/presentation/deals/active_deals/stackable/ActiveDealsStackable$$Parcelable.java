/*
 * Lets ActiveDealsStackable travel through an Android Parcel by wrapping it. Writing stores an int
 * marker, -1 for a null stackable and 1 otherwise, and reading rebuilds the wrapper from that
 * marker. The stackable declares no fields, so nothing follows the marker and reading simply
 * constructs a new instance. Example: wrapping null writes only -1 and reads back as null, and
 * wrapping any stackable writes 1 and reads back as a fresh ActiveDealsStackable.
 */
package ca.gartetor.app.presentation.deals.active_deals.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ActiveDealsStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable> {

  private ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable activeDealsStackable$$0;

  /**
   * Reads the marker that writeToParcel wrote, so both sides must keep the same format.
   */
  public ActiveDealsStackable$$Parcelable(android.os.Parcel parcel$$3) {
    ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable activeDealsStackable$$2;
    if (parcel$$3.readInt() == -1) {
        activeDealsStackable$$2 = null;
    } else {
        activeDealsStackable$$2 = readca_gartetor_app_presentation_deals_active_deals_stackable_ActiveDealsStackable(parcel$$3);
    }
    activeDealsStackable$$0 = activeDealsStackable$$2;
  }

  public ActiveDealsStackable$$Parcelable(ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable activeDealsStackable$$1) {
    activeDealsStackable$$0 = activeDealsStackable$$1;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$4, int flags$$1) {
    if (activeDealsStackable$$0 == null) {
        parcel$$4.writeInt(-1);
    } else {
        parcel$$4.writeInt(1);
        writeca_gartetor_app_presentation_deals_active_deals_stackable_ActiveDealsStackable(activeDealsStackable$$0, parcel$$4, flags$$1);
    }
  }

  private ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable readca_gartetor_app_presentation_deals_active_deals_stackable_ActiveDealsStackable(android.os.Parcel parcel$$1) {
    // The parcel is not read further because nothing beyond the marker was written for this type.
    ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable activeDealsStackable$$1 = new ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable();
    return activeDealsStackable$$1;
  }

  private void writeca_gartetor_app_presentation_deals_active_deals_stackable_ActiveDealsStackable(ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable activeDealsStackable$$2, android.os.Parcel parcel$$3, int flags$$0) {
  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public ca.gartetor.app.presentation.deals.active_deals.stackable.ActiveDealsStackable getParcel() {
    return activeDealsStackable$$0;
  }

  /**
   * Android looks up this public static field by the name CREATOR when unparceling, so the name
   * must not change.
   */
  public static final Creator$$5 CREATOR = new Creator$$5();

  public static final class Creator$$5 implements android.os.Parcelable.Creator<ActiveDealsStackable$$Parcelable> {
    @Override
    public ActiveDealsStackable$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
      return new ActiveDealsStackable$$Parcelable(parcel$$2);
    }

    @Override
    public ActiveDealsStackable$$Parcelable[] newArray(int size) {
      return new ActiveDealsStackable$$Parcelable[size];
    }
  }
}
