/*
 * Wraps a ConfirmBusinessStackable so it can be written to and restored from an Android Parcel. A
 * leading int marks the stackable as absent (-1) or present (1). When it is present, eleven fields
 * follow in a fixed order: nine as strings, plus the location and the website as nested
 * parcelables. Reading must consume them in exactly that order, because the constructor arguments
 * are positional.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.ParcelWrapper;

public class ConfirmBusinessStackable$$Parcelable implements Parcelable, ParcelWrapper<ConfirmBusinessStackable> {

  private ConfirmBusinessStackable confirmBusinessStackable$$0;

  /**
   * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
   */
  public static final Creator$$32 CREATOR = new Creator$$32();

  public ConfirmBusinessStackable$$Parcelable(Parcel parcel$$2) {
    // Any marker other than -1 means a stackable follows, for example the 1 that writeToParcel
    // writes.
    this.confirmBusinessStackable$$0 = parcel$$2.readInt() == (-1) ? null : readConfirmBusinessStackable(parcel$$2);
  }

  public ConfirmBusinessStackable$$Parcelable(ConfirmBusinessStackable confirmBusinessStackable$$2) {
    this.confirmBusinessStackable$$0 = confirmBusinessStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    if (confirmBusinessStackable$$0 == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      writeConfirmBusinessStackable(confirmBusinessStackable$$0, parcel$$3, flags);
    }
  }

  private ConfirmBusinessStackable readConfirmBusinessStackable(Parcel parcel$$4) {
    ConfirmBusinessStackable confirmBusinessStackable$$1;
    // The argument order mirrors writeConfirmBusinessStackable. Reordering the writes without
    // changing this line would silently swap same-typed fields, such as email and phoneNumber.
    confirmBusinessStackable$$1 = new ConfirmBusinessStackable(parcel$$4.readString(), parcel$$4.readString(), parcel$$4.readString(), parcel$$4.readString(), parcel$$4.readString(), parcel$$4.readString(), parcel$$4.readString(), (LatLng) parcel$$4.readParcelable(ConfirmBusinessStackable$$Parcelable.class.getClassLoader()), parcel$$4.readString(), (Uri) parcel$$4.readParcelable(ConfirmBusinessStackable$$Parcelable.class.getClassLoader()), parcel$$4.readString());
    return confirmBusinessStackable$$1;
  }

  private void writeConfirmBusinessStackable(ConfirmBusinessStackable confirmBusinessStackable$$2, Parcel parcel$$5, int flags$$1) {
    parcel$$5.writeString(confirmBusinessStackable$$2.firstName);
    parcel$$5.writeString(confirmBusinessStackable$$2.lastName);
    parcel$$5.writeString(confirmBusinessStackable$$2.email);
    parcel$$5.writeString(confirmBusinessStackable$$2.phoneNumber);
    parcel$$5.writeString(confirmBusinessStackable$$2.password);
    parcel$$5.writeString(confirmBusinessStackable$$2.businessName);
    parcel$$5.writeString(confirmBusinessStackable$$2.businessAddress);
    // A null location or website goes through writeParcelable's own null handling, and
    // readParcelable turns that back into null.
    parcel$$5.writeParcelable(confirmBusinessStackable$$2.businessLocation, flags$$1);
    parcel$$5.writeString(confirmBusinessStackable$$2.businessPhoneNumber);
    parcel$$5.writeParcelable(confirmBusinessStackable$$2.businessWebsite, flags$$1);
    parcel$$5.writeString(confirmBusinessStackable$$2.businessPlaceId);
  }

  @Override
  public int describeContents() {
    // No file descriptors are carried, so the contents flags are 0.
    return 0;
  }

  @Override
  public ConfirmBusinessStackable getParcel() {
    // Returns the wrapped stackable, or null if it was absent when the parcel was written.
    return confirmBusinessStackable$$0;
  }

  public static final class Creator$$32 implements Parcelable.Creator<ConfirmBusinessStackable$$Parcelable> {

    @Override
    public ConfirmBusinessStackable$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new ConfirmBusinessStackable$$Parcelable(parcel$$0);
    }

    @Override
    public ConfirmBusinessStackable$$Parcelable[] newArray(int size) {
      return new ConfirmBusinessStackable$$Parcelable[size];
    }
  }
}
