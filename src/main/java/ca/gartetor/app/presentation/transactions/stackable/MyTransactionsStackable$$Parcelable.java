/*
 * Wraps a MyTransactionsStackable so Android can put it in a Parcel through the Parceler
 * ParcelWrapper contract. Writing stores a marker int, -1 for null or 1 otherwise, and nothing
 * else, because the write helper has an empty body. Reading checks the marker and, for any value
 * other than -1, constructs a new MyTransactionsStackable with its no-arg constructor. A round
 * trip therefore keeps only whether the wrapped object was null.
 */
package ca.gartetor.app.presentation.transactions.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MyTransactionsStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable> {

  private ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable myTransactionsStackable$$0;

  public MyTransactionsStackable$$Parcelable(Parcel parcel$$0) {
    ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable myTransactionsStackable$$1;
    // The marker must be read before anything else to mirror writeToParcel. For example, a marker
    // of 1 leads to a fresh instance and -1 leads to null.
    if (parcel$$0.readInt() == -1) {
      myTransactionsStackable$$1 = null;
    } else {
      myTransactionsStackable$$1 = readca_gartetor_app_presentation_transactions_stackable_MyTransactionsStackable(parcel$$0);
    }
    myTransactionsStackable$$0 = myTransactionsStackable$$1;
  }

  public MyTransactionsStackable$$Parcelable(ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable myTransactionsStackable$$2) {
    myTransactionsStackable$$0 = myTransactionsStackable$$2;
  }

  @Override
  public int describeContents() {
    // Zero means the contents hold no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
    // Writes must follow the same order as the constructor's reads, with the marker int always
    // first.
    if (myTransactionsStackable$$0 == null) {
      parcel$$1.writeInt(-1);
    } else {
      parcel$$1.writeInt(1);
      writeca_gartetor_app_presentation_transactions_stackable_MyTransactionsStackable(myTransactionsStackable$$0, parcel$$1, flags);
    }
  }

  private ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable readca_gartetor_app_presentation_transactions_stackable_MyTransactionsStackable(Parcel parcel$$2) {
    ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable myTransactionsStackable$$3 = new ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable();
    return myTransactionsStackable$$3;
  }

  private void writeca_gartetor_app_presentation_transactions_stackable_MyTransactionsStackable(ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable myTransactionsStackable$$4, Parcel parcel$$3, int flags) {
  }

  @Override
  public ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable getParcel() {
    return myTransactionsStackable$$0;
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel.
   */
  public static final Creator$$39 CREATOR = new Creator$$39();

  public static final class Creator$$39 implements Parcelable.Creator<MyTransactionsStackable$$Parcelable> {
    @Override
    public MyTransactionsStackable$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new MyTransactionsStackable$$Parcelable(parcel$$5);
    }

    @Override
    public MyTransactionsStackable$$Parcelable[] newArray(int size) {
      return new MyTransactionsStackable$$Parcelable[size];
    }
  }
}
