/*
 * Wraps a FindBusinessStackable so it can travel through an Android Parcel. writeToParcel writes a
 * presence marker and then five strings. The Parcel constructor, reached through CREATOR, reads
 * the marker and rebuilds the object from those strings in the same order. getParcel returns the
 * wrapped instance, which may be null.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class FindBusinessStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable> {

  private ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable findBusinessStackable;

  public FindBusinessStackable$$Parcelable(Parcel parcel$$0) {
    ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable findBusinessStackable$$0;
    // A -1 marker means the wrapped object was null when written, so no field strings follow it.
    if (parcel$$0.readInt() == -1) {
      findBusinessStackable$$0 = null;
    } else {
      findBusinessStackable$$0 = readca$gartetor$app$presentation$sign_up$stackable$FindBusinessStackable(parcel$$0);
    }
    findBusinessStackable = findBusinessStackable$$0;
  }

  public FindBusinessStackable$$Parcelable(ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable findBusinessStackable$$2) {
    findBusinessStackable = findBusinessStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    if (findBusinessStackable == null) {
      // Any non-null instance is written as the marker 1 followed by its fields. The reader only
      // tests for -1, so any other value means the fields are present.
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeca$gartetor$app$presentation$sign_up$stackable$FindBusinessStackable(findBusinessStackable, parcel$$1, flags);
    }
  }

  /**
   * The read order must match the write order exactly, because Parcel strings are positional.
   * Swapping two reads would silently exchange fields, for example email and phoneNumber.
   */
  private ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable readca$gartetor$app$presentation$sign_up$stackable$FindBusinessStackable(Parcel parcel$$3) {
    String firstName$$0;
    String lastName$$0;
    String email$$0;
    String phoneNumber$$0;
    String password$$0;
    firstName$$0 = parcel$$3.readString();
    lastName$$0 = parcel$$3.readString();
    email$$0 = parcel$$3.readString();
    phoneNumber$$0 = parcel$$3.readString();
    password$$0 = parcel$$3.readString();
    ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable findBusinessStackable$$1 = new ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable(firstName$$0, lastName$$0, email$$0, phoneNumber$$0, password$$0);
    return findBusinessStackable$$1;
  }

  /**
   * The package-private fields of FindBusinessStackable are read directly, so this class has to
   * stay in the same package.
   */
  private void writeca$gartetor$app$presentation$sign_up$stackable$FindBusinessStackable(ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable findBusinessStackable$$6, Parcel parcel$$5, int flags) {
    parcel$$5.writeString(findBusinessStackable$$6.firstName);
    parcel$$5.writeString(findBusinessStackable$$6.lastName);
    parcel$$5.writeString(findBusinessStackable$$6.email);
    parcel$$5.writeString(findBusinessStackable$$6.phoneNumber);
    parcel$$5.writeString(findBusinessStackable$$6.password);
  }

  @Override
  public int describeContents() {
    // A return of 0 signals that no file descriptors are among the parcelled contents.
    return 0;
  }

  @Override
  public ca.gartetor.app.presentation.sign_up.stackable.FindBusinessStackable getParcel() {
    return findBusinessStackable;
  }

  /**
   * Android looks up this static field by the name CREATOR to rebuild the wrapper. The field's
   * declared type is the nested Creator$$33.
   */
  public static final Creator$$33 CREATOR = new Creator$$33();

  public static final class Creator$$33 implements Parcelable.Creator<FindBusinessStackable$$Parcelable> {
    @Override
    public FindBusinessStackable$$Parcelable createFromParcel(Parcel parcel$$10) {
      return new FindBusinessStackable$$Parcelable(parcel$$10);
    }

    @Override
    public FindBusinessStackable$$Parcelable[] newArray(int size) {
      return new FindBusinessStackable$$Parcelable[size];
    }
  }
}
