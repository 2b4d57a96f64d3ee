/*
 * Lets a PendingTransactionsStackable travel through an Android Parcel. The wrapper writes a
 * marker int, -1 for null and 1 otherwise, then calls a write helper that transfers no fields.
 * Reading mirrors this by checking the marker and building a fresh instance. CREATOR is what
 * Android uses to rebuild the wrapper from a parcel.
 */
package ca.gartetor.app.presentation.transactions.pending.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PendingTransactionsStackable$$Parcelable implements Parcelable, ParcelWrapper<PendingTransactionsStackable> {

  private PendingTransactionsStackable pendingTransactionsStackable;

  public PendingTransactionsStackable$$Parcelable(Parcel in) {
    // Reads the marker first: -1 restores null, and any other value builds a new stackable.
    this.pendingTransactionsStackable = in.readInt() == -1 ? null : readPendingTransactionsStackable(in);
  }

  public PendingTransactionsStackable$$Parcelable(PendingTransactionsStackable pendingTransactionsStackable) {
    this.pendingTransactionsStackable = pendingTransactionsStackable;
  }

  public void writeToParcel(Parcel dest, int flags) {
    if (pendingTransactionsStackable == null) {
      dest.writeInt(-1);
    } else {
      dest.writeInt(1);
      writePendingTransactionsStackable(pendingTransactionsStackable, dest, flags);
    }
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  public static final Creator$$40 CREATOR;

  @Override
  public PendingTransactionsStackable getParcel() {
    return pendingTransactionsStackable;
  }

  /**
   * Reads nothing from the parcel, so the marker int is the only data this wrapper consumes.
   */
  private PendingTransactionsStackable readPendingTransactionsStackable(Parcel in) {
    PendingTransactionsStackable pendingTransactionsStackable = new PendingTransactionsStackable() ;



    return pendingTransactionsStackable;
  }

  private void writePendingTransactionsStackable(PendingTransactionsStackable pendingTransactionsStackable, Parcel dest, int flags) {

  }

  public static final class Creator$$40 implements Parcelable.Creator<PendingTransactionsStackable$$Parcelable> {

    @Override
    public PendingTransactionsStackable$$Parcelable createFromParcel(Parcel source) {
      return new PendingTransactionsStackable$$Parcelable(source);
    }

    @Override
    public PendingTransactionsStackable$$Parcelable[] newArray(int size) {
      return new PendingTransactionsStackable$$Parcelable[size];
    }

  }

  static {
    // Assigned in the static initializer, so CREATOR is set as soon as the class loads.
    CREATOR = new Creator$$40();
  }

}
