/*
 * Lets a RedeemedTransactionsStackable travel through an Android Parcel via Parceler. Only a
 * presence marker is written: -1 for a null stackable and 1 otherwise. Reading builds a fresh
 * stackable whenever the marker is not -1. CREATOR is the static hook Android uses to rebuild the
 * wrapper from a parcel.
 */
package ca.gartetor.app.presentation.transactions.redeemed.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RedeemedTransactionsStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable> {

  private ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable redeemedTransactionsStackable$$0;

  public RedeemedTransactionsStackable$$Parcelable(ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable redeemedTransactionsStackable$$2) {
    redeemedTransactionsStackable$$0 = redeemedTransactionsStackable$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // The reading constructor tests for the same -1, so the marker values on the two sides must
    // stay in step.
    if (redeemedTransactionsStackable$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writeRedeemedTransactionsStackable(redeemedTransactionsStackable$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes nothing after the marker. This matches readRedeemedTransactionsStackable, which reads
   * nothing and only constructs a new instance.
   */
  private void writeRedeemedTransactionsStackable(ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable redeemedTransactionsStackable$$1, Parcel parcel$$1, int flags$$0) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable getParcel() {
    return redeemedTransactionsStackable$$0;
  }

  public static final Creator$$41 CREATOR = new Creator$$41();

  public static final class Creator$$41 implements Parcelable.Creator<ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable$$Parcelable> {
    @Override
    public ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable$$Parcelable(parcel$$3);
    }

    @Override
    public ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable$$Parcelable[] newArray(int size) {
      return new ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable$$Parcelable[size];
    }
  }

  public RedeemedTransactionsStackable$$Parcelable(Parcel parcel$$4) {
    ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable redeemedTransactionsStackable$$6;
    // Any marker other than -1, not only 1, yields a newly constructed stackable. The instance is
    // equal in state but is not the same object that was written.
    if (parcel$$4.readInt() == -1) {
      redeemedTransactionsStackable$$6 = null;
    } else {
      redeemedTransactionsStackable$$6 = readRedeemedTransactionsStackable(parcel$$4);
    }
    redeemedTransactionsStackable$$0 = redeemedTransactionsStackable$$6;
  }

  private ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable readRedeemedTransactionsStackable(Parcel parcel$$5) {
    ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable redeemedTransactionsStackable$$5 = new ca.gartetor.app.presentation.transactions.redeemed.stackable.RedeemedTransactionsStackable();
    return redeemedTransactionsStackable$$5;
  }
}
