/*
 * Wraps an AlertDialogStackable so it can travel in a Parcel. writeToParcel writes a presence
 * marker, then the seven fields in a fixed order. The Parcel constructor, reached through CREATOR,
 * reads the marker and rebuilds the object in that same order. getParcel returns the wrapped
 * instance.
 */
package ca.gartetor.app.presentation.custom.stackable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AlertDialogStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable> {

  private ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable alertDialogStackable$$0;

  public AlertDialogStackable$$Parcelable(ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable alertDialogStackable$$2) {
    alertDialogStackable$$0 = alertDialogStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A null stackable is written as the single marker -1 and nothing else. A present one is
    // marked 1 and followed by its fields.
    if (alertDialogStackable$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      parcel$$0.writeString(alertDialogStackable$$0.title);
      parcel$$0.writeString(alertDialogStackable$$0.message);
      parcel$$0.writeString(alertDialogStackable$$0.id);
      parcel$$0.writeString(alertDialogStackable$$0.noLabel);
      parcel$$0.writeString(alertDialogStackable$$0.yesLabel);
      // cancelable is stored as an int, 1 for true and 0 for false, and is read back as readInt()
      // == 1.
      if (alertDialogStackable$$0.cancelable) {
        parcel$$0.writeInt(1);
      } else {
        parcel$$0.writeInt(0);
      }
      // The bundle may be null; writeBundle records that, and readBundle gives null back.
      parcel$$0.writeBundle(alertDialogStackable$$0.data);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable getParcel() {
    return alertDialogStackable$$0;
  }

  /**
   * Android finds this static CREATOR field by name to rebuild the wrapper.
   */
  public static final Creator$$0 CREATOR = new Creator$$0();
  public static final class Creator$$0 implements Parcelable.Creator<ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable$$Parcelable> {
    @Override
    public ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable$$Parcelable(parcel$$1);
    }

    @Override
    public ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable$$Parcelable[] newArray(int size) {
      return new ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable$$Parcelable[size];
    }
  }

  public AlertDialogStackable$$Parcelable(Parcel parcel$$3) {
    ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable alertDialogStackable$$1;
    // Only -1 means null; any other marker is taken as present, and the fields are read.
    if (parcel$$3.readInt() == -1) {
      alertDialogStackable$$1 = null;
    } else {
      alertDialogStackable$$1 = readAlertDialogStackable(parcel$$3);
    }
    alertDialogStackable$$0 = alertDialogStackable$$1;
  }

  /**
   * Reads must match the write order exactly: title, message, id, noLabel, yesLabel, cancelable,
   * data. Changing the order on either side shifts every later value. The values then go to the
   * constructor in the same order.
   */
  private ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable readAlertDialogStackable(Parcel parcel$$4) {
    java.lang.String string$$3;
    string$$3 = parcel$$4.readString();
    java.lang.String string$$4;
    string$$4 = parcel$$4.readString();
    java.lang.String string$$5;
    string$$5 = parcel$$4.readString();
    java.lang.String string$$6;
    string$$6 = parcel$$4.readString();
    java.lang.String string$$7;
    string$$7 = parcel$$4.readString();
    boolean aBoolean$$0;
    aBoolean$$0 = parcel$$4.readInt() == 1;
    Bundle data$$0;
    // The wrapper's class loader is passed so the bundle can unparcel custom classes stored in it.
    data$$0 = parcel$$4.readBundle(AlertDialogStackable$$Parcelable.class.getClassLoader());
    ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable alertDialogStackable$$3;
    alertDialogStackable$$3 = new ca.gartetor.app.presentation.custom.stackable.AlertDialogStackable(string$$3, string$$4, string$$5, string$$6, string$$7, aBoolean$$0, data$$0);
    return alertDialogStackable$$3;
  }
}
