/*
 * Lets a MyDashboardStackable travel through an Android Parcel by wrapping it as a Parceler
 * ParcelWrapper. writeToParcel writes an int marker, -1 for a null stackable and 1 otherwise, and
 * writes no further data for the object. The Parcel constructor, which CREATOR calls, reads that
 * marker back and builds a fresh MyDashboardStackable unless the marker is -1.
 */
package ca.gartetor.app.presentation.dashboard.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyDashboardStackable$$Parcelable
    implements Parcelable, ParcelWrapper<MyDashboardStackable> {

  private MyDashboardStackable myDashboardStackable;

  public MyDashboardStackable$$Parcelable(MyDashboardStackable myDashboardStackable) {
    this.myDashboardStackable = myDashboardStackable;
  }

  @SuppressWarnings("unchecked")
  private MyDashboardStackable readStackable(Parcel parcel) {
    MyDashboardStackable myDashboardStackable2;
    // The restored stackable is a new instance built with the no-arg constructor, not the object
    // that was written, and no more data is read from the parcel.
    myDashboardStackable2 = new MyDashboardStackable();

    return myDashboardStackable2;
  }

  @SuppressWarnings("unchecked")
  private void writeStackable(MyDashboardStackable myDashboardStackable, Parcel parcel, int flags) {
  }

  @Override 
  public int describeContents() {
    return 0;
  }

  @Override
  public MyDashboardStackable getParcel() {
    return myDashboardStackable;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    if (myDashboardStackable == null) {
      // The marker lets the reading side tell null apart from a present object; the int it writes
      // is matched by the readInt in the Parcel constructor.
      out.writeInt(-1);
    } else {
      out.writeInt(1);
      writeStackable(myDashboardStackable, out, flags);
    }
  }

  /**
   * Android's Parcelable contract requires this public static CREATOR field to rebuild wrappers
   * from a parcel.
   */
  public static final Creator$$2 CREATOR = new Creator$$2();

  public static final class Creator$$2 implements Parcelable.Creator<MyDashboardStackable$$Parcelable> {
    @Override
    public MyDashboardStackable$$Parcelable createFromParcel(Parcel parcel) {
      return new MyDashboardStackable$$Parcelable(parcel);
    }

    @Override
    public MyDashboardStackable$$Parcelable[] newArray(int size) {
      return new MyDashboardStackable$$Parcelable[size];
    }
  }

  @SuppressWarnings("unchecked")
  public MyDashboardStackable$$Parcelable(Parcel parcel) {
    MyDashboardStackable myDashboardStackable;
    // Only -1 maps to null; any other marker value is treated as a present object.
    if (parcel.readInt() == -1) {
      myDashboardStackable = null;
    } else {
      myDashboardStackable = readStackable(parcel);
    }
    this.myDashboardStackable = myDashboardStackable;
  }
}
