/*
 * Lets a MyDealsStackable travel through an Android Parcel by wrapping it. writeToParcel writes an
 * int marker, -1 for null and 1 otherwise, followed by the object's content. The Parcel
 * constructor reads that marker back and either restores null or builds the object. No fields of
 * MyDealsStackable are written, so a read yields a newly constructed default instance. The
 * platform rebuilds the wrapper through CREATOR, and getParcel hands back the wrapped object.
 */
package ca.gartetor.app.presentation.deals.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyDealsStackable$$Parcelable
    implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.deals.stackable.MyDealsStackable>
{

  private ca.gartetor.app.presentation.deals.stackable.MyDealsStackable myDealsStackable$$0;

  /**
   * Android's Parcelable contract looks up this static field by the name CREATOR to rebuild
   * wrappers from a parcel.
   */
  public static final Creator$$14 CREATOR = new Creator$$14();

  public MyDealsStackable$$Parcelable(Parcel parcel$$0) {
    ca.gartetor.app.presentation.deals.stackable.MyDealsStackable myDealsStackable$$1;
    // This reads the presence marker written by writeToParcel: -1 stands for a null object, and
    // any other value means content follows.
    if ((parcel$$0 .readInt()) == (-1)) {
      myDealsStackable$$1 = null;
    } else {
      myDealsStackable$$1= readMyDealsStackable(parcel$$0);
    }
    myDealsStackable$$0 = myDealsStackable$$1;
  }

  private ca.gartetor.app.presentation.deals.stackable.MyDealsStackable readMyDealsStackable(Parcel parcel$$4) {
    // Nothing is read after the marker, which matches writeMyDealsStackable writing nothing, so
    // the parcel position stays in step for whatever follows.
    ca.gartetor.app.presentation.deals.stackable.MyDealsStackable myDealsStackable$$2 = new ca.gartetor.app.presentation.deals.stackable.MyDealsStackable();

    return myDealsStackable$$2;
  }

  public MyDealsStackable$$Parcelable(ca.gartetor.app.presentation.deals.stackable.MyDealsStackable myDealsStackable$$3) {
    myDealsStackable$$0 = myDealsStackable$$3;
  }

  @Override
  public void writeToParcel(Parcel parcel$$5, int flags) {
    if (myDealsStackable$$0 == null) {
      parcel$$5 .writeInt(-1);
    } else {
      parcel$$5 .writeInt(1);
      writeMyDealsStackable(myDealsStackable$$0, parcel$$5, flags);
    }
  }

  private void writeMyDealsStackable(ca.gartetor.app.presentation.deals.stackable.MyDealsStackable myDealsStackable$$6, Parcel parcel$$8, int flags) {
  }

  @Override
  public int describeContents() {
    // Zero declares that no special objects such as file descriptors are contained.
    return 0;
  }

  @Override
  public ca.gartetor.app.presentation.deals.stackable.MyDealsStackable getParcel() {
    return myDealsStackable$$0;
  }

  public static final class Creator$$14 implements Parcelable.Creator<MyDealsStackable$$Parcelable> {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public MyDealsStackable$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new MyDealsStackable$$Parcelable(parcel$$2);
    }

    @Override
    public MyDealsStackable$$Parcelable[] newArray(int size) {
      return new MyDealsStackable$$Parcelable[size];
    }
  }

}
